/*
 * JAX-WS client-side service that builds typed proxies for SalaryDeclarationConsumerPort. A static
 * block resolves a default WSDL URL once, when the class loads. The no-argument and features-only
 * constructors use that URL with the SERVICE name, while the others take a caller-supplied
 * location and optionally a service QName. Both getSalaryDeclarationConsumer methods ask
 * Service.getPort for the port named by the SalaryDeclarationConsumer QName, so that name must
 * match a port in whichever WSDL the instance was built with.
 */
package ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "SalaryDeclarationConsumerService", targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", wsdlLocation = "file:/opt/jenkins/workspace/steprx-dorrenoAdapter-release/dorrenoAdapter-receiver/src/main/resources/20130514/SalaryDeclarationConsumerService.wsdl")
public class SalaryDeclarationConsumerService
    extends Service
{

    /**
     * Either the parsed default URL or null, if conversion failed during class loading.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", "SalaryDeclarationConsumerService");
    /**
     * Port QName that getPort looks up; it must match the port name in the WSDL.
     */
    public final static QName SalaryDeclarationConsumer = new QName("http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", "SalaryDeclarationConsumer");
    static {
        // Starting from null lets the final static field be assigned exactly once, whether or not
        // toURL succeeds.
        URL url = null;
        try {
            url = URI.create("file:/opt/jenkins/workspace/steprx-dorrenoAdapter-release/dorrenoAdapter-receiver/src/main/resources/20130514/SalaryDeclarationConsumerService.wsdl").toURL();
        } catch (MalformedURLException e) {
            // The failure is only logged and not rethrown, so the class still loads and
            // WSDL_LOCATION ends up null.
            Logger.getLogger(SalaryDeclarationConsumerService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/opt/jenkins/workspace/steprx-dorrenoAdapter-release/dorrenoAdapter-receiver/src/main/resources/20130514/SalaryDeclarationConsumerService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Uses a caller-chosen WSDL URL but keeps the default SERVICE name.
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
     * The features are passed to Service along with the default location and name.
     */
    public SalaryDeclarationConsumerService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
*
*     returns SalaryDeclarationConsumerPort
*/
    @WebEndpoint(name = "SalaryDeclarationConsumer")
    public SalaryDeclarationConsumerPort getSalaryDeclarationConsumer() {
        // Returns a dynamic proxy that implements the port interface, so each method call becomes
        // a SOAP request to the endpoint described in the WSDL.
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
        // These features configure only the proxy returned here, not others from the same service.
        return super.getPort(SalaryDeclarationConsumer, SalaryDeclarationConsumerPort.class, features);
    }

}
