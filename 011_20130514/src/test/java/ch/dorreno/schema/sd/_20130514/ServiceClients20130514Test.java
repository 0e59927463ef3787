/*
 * Builds a CXF client proxy for each of the two 20130514 services and counts the operations of
 * each binding. The consumer service is built from a WSDL on the classpath and must show five
 * operations. The producer service is built with its no-argument constructor and must show eight.
 */
package ch.dorreno.schema.sd._20130514;

import static org.assertj.core.api.Assertions.assertThat;

import ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerService;

import org.apache.cxf.frontend.ClientProxy;
import org.junit.jupiter.api.Test;

/**
 * Both 20130514 WSDLs build client proxies the way their callers create them.
 */
class ServiceClients20130514Test {

    @Test
    void consumerServiceYieldsProxyFromClasspathWsdl() {
        SalaryDeclarationConsumerPort port = new SalaryDeclarationConsumerService(
                Thread.currentThread().getContextClassLoader().getResource("20130514/wsdl/SalaryDeclarationConsumerService.wsdl"))
                .getSalaryDeclarationConsumer();

        // ClientProxy.getClient reaches the CXF client behind the proxy; the operations are read
        // from the binding parsed out of the WSDL.
        assertThat(ClientProxy.getClient(port).getEndpoint().getEndpointInfo().getBinding().getOperations()).hasSize(5);
    }

    @Test
    void producerServiceYieldsProxyFromDefaultWsdl() {
        SalaryDeclarationPort port = new SalaryDeclarationService().getSalaryDeclaration();

        assertThat(ClientProxy.getClient(port).getEndpoint().getEndpointInfo().getBinding().getOperations()).hasSize(8);
    }
}
