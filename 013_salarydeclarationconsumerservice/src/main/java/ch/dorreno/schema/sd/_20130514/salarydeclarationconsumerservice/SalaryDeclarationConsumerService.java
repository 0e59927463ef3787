/*
 * Builds JAX-WS client proxies for one salary declaration consumer endpoint. A static block sets a
 * default WSDL file URL, and the constructors pass either that URL or a caller-supplied one to the
 * javax.xml.ws.Service base, together with a service QName and optional features. The getters then
 * ask the base for a proxy bound to the single port QName.
 */
package ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "SalaryDeclarationConsumerService",
                  wsdlLocation = "file:/home/jdoe/projects/acmecorp/step/tags/dorrenoAdapter-3.0_5c-RC1-20220215/testtool/testtool-20130514/src/main/resources/20130514/SalaryDeclarationConsumerService.wsdl",
                  targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService")
public class SalaryDeclarationConsumerService extends Service {

    /**
     * Stays null if the fixed file URL fails to parse, and the constructors without a URL then
     * pass that null to Service.
     */
    public static final URL WSDL_LOCATION;

    /**
     * Namespace and local part must match a service element in the WSDL, or the Service base
     * cannot resolve the service.
     */
    public static final QName SERVICE = new QName("http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", "SalaryDeclarationConsumerService");
    public static final QName SalaryDeclarationConsumer = new QName("http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", "SalaryDeclarationConsumer");
    static {
        // Starts at null so the final field gets exactly one assignment after the try, even when
        // the URL constructor throws.
        URL url = null;
        try {
            url = new URL("file:/home/jdoe/projects/acmecorp/step/tags/dorrenoAdapter-3.0_5c-RC1-20220215/testtool/testtool-20130514/src/main/resources/20130514/SalaryDeclarationConsumerService.wsdl");
        } catch (MalformedURLException e) {
            // The failure is only logged at INFO, so class loading still finishes with a null
            // WSDL_LOCATION.
            Logger.getLogger(SalaryDeclarationConsumerService.class.getName())
                .log(Level.INFO,
                     "Can not initialize the default wsdl from {0}", "file:/home/jdoe/projects/acmecorp/step/tags/dorrenoAdapter-3.0_5c-RC1-20220215/testtool/testtool-20130514/src/main/resources/20130514/SalaryDeclarationConsumerService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Uses the caller's WSDL but keeps the default SERVICE name.
     */
    public SalaryDeclarationConsumerService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public SalaryDeclarationConsumerService() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * Takes the default WSDL and SERVICE, with features applied to the service.
     */
    public SalaryDeclarationConsumerService(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     *
     * @return
     *     returns SalaryDeclarationConsumerPort
     */
    @WebEndpoint(name = "SalaryDeclarationConsumer")
    public SalaryDeclarationConsumerPort getSalaryDeclarationConsumer() {
        // getPort returns a proxy implementing SalaryDeclarationConsumerPort, bound to the port
        // named by SalaryDeclarationConsumer.
        return super.getPort(SalaryDeclarationConsumer, SalaryDeclarationConsumerPort.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SalaryDeclarationConsumerPort
     */
    @WebEndpoint(name = "SalaryDeclarationConsumer")
    public SalaryDeclarationConsumerPort getSalaryDeclarationConsumer(WebServiceFeature... features) {
        // Same port lookup, but the given features configure the proxy and unlisted features keep
        // their defaults.
        return super.getPort(SalaryDeclarationConsumer, SalaryDeclarationConsumerPort.class, features);
    }

}
