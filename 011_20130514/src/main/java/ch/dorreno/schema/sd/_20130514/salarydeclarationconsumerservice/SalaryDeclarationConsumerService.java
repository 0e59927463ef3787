/*
 * Acts as the JAX-WS client entry point: it extends Service, fixes the service and port qualified
 * names, and returns proxies that implement SalaryDeclarationConsumerPort. A static initializer
 * resolves the default WSDL location once. Constructors that take no URL pass that shared value to
 * Service, while the others let callers give a different WSDL or service name and add
 * WebServiceFeatures.
 */
package ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "SalaryDeclarationConsumerService",
                  targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService",
                  wsdlLocation = "file:/home/developer/workspace/testtool-20130514/src/main/resources/20130514/SalaryDeclarationConsumerService.wsdl")
public class SalaryDeclarationConsumerService extends Service {

    /**
     * Holds null when the fixed default location cannot be parsed as a URL. The constructors that
     * rely on it then pass a null WSDL location to Service.
     */
    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", "SalaryDeclarationConsumerService");
    /**
     * This is the qualified name of the port that both getSalaryDeclarationConsumer variants
     * request.
     */
    public final static QName SalaryDeclarationConsumer = new QName("http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", "SalaryDeclarationConsumer");
    static {
        URL url = null;
        try {
            url = new URL("file:/home/developer/workspace/testtool-20130514/src/main/resources/20130514/SalaryDeclarationConsumerService.wsdl");
        } catch (MalformedURLException e) {
            // The failure is only logged at INFO level, so the class still loads.
            java.util.logging.Logger.getLogger(SalaryDeclarationConsumerService.class.getName())
                .log(java.util.logging.Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/home/developer/workspace/testtool-20130514/src/main/resources/20130514/SalaryDeclarationConsumerService.wsdl");
        }
        // The field is assigned in one place after the try, so the final field is set exactly once
        // whether or not parsing failed.
        WSDL_LOCATION = url;
    }

    /**
     * This constructor keeps the fixed SERVICE name and takes the WSDL location from the caller.
     */
    public SalaryDeclarationConsumerService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Depends on WSDL_LOCATION being non-null for the WSDL to be found.
     */
    public SalaryDeclarationConsumerService() {
        super(WSDL_LOCATION, SERVICE);
    }
    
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
        // Service.getPort builds a proxy for the SalaryDeclarationConsumer port, typed to the
        // SalaryDeclarationConsumerPort interface.
        return super.getPort(SalaryDeclarationConsumer, SalaryDeclarationConsumerPort.class);
    }

    /**
     *
     * @param features
     *     A list of {@link WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SalaryDeclarationConsumerPort
     */
    @WebEndpoint(name = "SalaryDeclarationConsumer")
    public SalaryDeclarationConsumerPort getSalaryDeclarationConsumer(WebServiceFeature... features) {
        return super.getPort(SalaryDeclarationConsumer, SalaryDeclarationConsumerPort.class, features);
    }

}
