/*
 * Tests how ServiceController turns its application and endpoint maps into CXF client settings.
 * The client address joins the application URL with the endpoint's context. The receive timeout
 * comes from the endpoint's timeout in seconds. Schema validation uses the endpoint's validate
 * value, or the default when the endpoint has none.
 */
package ch.telvaro.step.shared.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ch.telvaro.step.shared.bi.SysInfoService;

import java.util.Map;

import org.apache.cxf.BusFactory;
import org.apache.cxf.annotations.SchemaValidation.SchemaValidationType;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.transport.http.HTTPConduit;
import org.junit.jupiter.api.Test;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * Endpoint addresses, schema validation and timeouts come from steprx.services.*.
 */
class ServiceControllerTest {

    private static ServiceController controller() {
        ServiceController controller = new ServiceController();
        controller.setBus(BusFactory.getDefaultBus());
        // The base URL ends in a slash, so adding the context sysinfo gives the address checked
        // below with no doubled or missing separator.
        controller.setApplications(Map.of("integration", Map.of("url", "http://localhost:8080/services/")));
        // RequestService is given a validate value that names no validation type, so the fallback
        // to BOTH can be checked.
        controller.setEndpoints(Map.of(
                "SysInfoService", Map.of("context", "sysinfo", "validate", "in", "timeout", "30"),
                "RequestService", Map.of("validate", "sometimes")));
        controller.setDefaultValidate("none");
        controller.setDefaultTimeout(60);
        return controller;
    }

    @Test
    void clientAddressAndTimeoutFollowTheEndpointSettings() {
        ServiceController controller = controller();

        JaxWsProxyFactoryBean factory = controller.createClient(SysInfoService.class);
        assertEquals("http://localhost:8080/services/sysinfo", factory.getAddress());

        Client client = ClientProxy.getClient(factory.create());
        controller.setTimeouts(client, "SysInfoService");
        // The endpoint's timeout of 30 seconds becomes 30000 ms, which wins over the default of
        // 60.
        assertEquals(30000L, ((HTTPConduit) client.getConduit()).getClient().getReceiveTimeout());
    }

    @Test
    void schemaValidationFallsBackToDefaultOrBoth() {
        ServiceController controller = controller();

        assertEquals(SchemaValidationType.IN, ReflectionTestUtils.invokeMethod(controller, "getValidation", "SysInfoService"));
        // SettingService has no entry in the endpoint map, so defaultValidate "none" applies.
        assertEquals(SchemaValidationType.NONE, ReflectionTestUtils.invokeMethod(controller, "getValidation", "SettingService"));
        // The value "sometimes" matches no validation type, and the test expects BOTH rather than
        // the default.
        assertEquals(SchemaValidationType.BOTH, ReflectionTestUtils.invokeMethod(controller, "getValidation", "RequestService"));
    }
}
