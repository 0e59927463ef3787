/*
 * Builds JAX-WS client proxies for the SalaryDeclarationConsumer port. A static block resolves the
 * default WSDL URL once, at class load. Each constructor hands javax.xml.ws.Service either that
 * default or a caller-supplied WSDL location, along with a service QName and optional features.
 * The two getters then ask Service.getPort for a proxy implementing SalaryDeclarationConsumerPort,
 * bound to the port QName.
 */
package ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "SalaryDeclarationConsumerService", targetNamespace="http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", wsdlLocation = "file:/home/developer/projects/sampleco/step/tags/dorrenoAdapter-3.0_5b-RC1-20211105/testtool/testtool-20130514/src/main/resources/20130514/SalaryDeclarationConsumerService.wsdl")
public class SalaryDeclarationConsumerService
    extends Service
{

    /**
     * Set only in the static block below; it stays null if the URL is malformed, because that
     * exception is logged at INFO level rather than rethrown.
     */
    public final static java.net.URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", "SalaryDeclarationConsumerService");
    /**
     * Port QName in the same namespace as SERVICE; both getters pass it to getPort, so it must
     * match a port name declared in the WSDL.
     */
    public final static QName SalaryDeclarationConsumer = new QName("http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", "SalaryDeclarationConsumer");
    static {
        // A local variable is used because a static final field may be assigned only once;
        // assigning it after the try/catch keeps that single assignment on both paths.
        java.net.URL url = null;
        try {
            url = new java.net.URL("file:/home/developer/projects/sampleco/step/tags/dorrenoAdapter-3.0_5b-RC1-20211105/testtool/testtool-20130514/src/main/resources/20130514/SalaryDeclarationConsumerService.wsdl");
        } catch (MalformedURLException e) {
            java.util.logging.Logger.getLogger(SalaryDeclarationConsumerService.class.getName()).log(java.util.logging.Level.INFO, "Can not initialize the default wsdl from {0}", "file:/home/developer/projects/sampleco/step/tags/dorrenoAdapter-3.0_5b-RC1-20211105/testtool/testtool-20130514/src/main/resources/20130514/SalaryDeclarationConsumerService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Falls back to the default WSDL_LOCATION and SERVICE, so any failure to resolve the default
     * URL shows up here.
     */
    public SalaryDeclarationConsumerService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public SalaryDeclarationConsumerService(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    /**
     * Keeps the service name fixed at SERVICE while the location varies; the next overload also
     * lets the caller replace the service name.
     */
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
        // These features configure this one proxy, apart from any features given to the
        // constructor.
        return super.getPort(SalaryDeclarationConsumer, SalaryDeclarationConsumerPort.class, features);
    }

}
