/*
 * Builds JAX-WS client proxies for a single salary declaration endpoint. A static block resolves a
 * default WSDL URL once, when the class loads. The constructors pass either that default or a
 * caller-supplied WSDL URL, and optionally a service name and features, to the Service base class.
 * The two getter methods then ask the base class for a typed port proxy bound to the fixed port
 * QName.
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
                  wsdlLocation = "file:/home/developer/projects/vendor/step/tags/dorrenoAdapter-3.0_5-20210728/testtool/testtool-20130514/src/main/resources/20130514/SalaryDeclarationConsumerService.wsdl",
                  targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService") 
public class SalaryDeclarationConsumerService extends Service
{

    /**
     * Assigned exactly once in the static block and left null if the URL cannot be parsed. The
     * no-argument and features-only constructors pass it on unchanged.
     */
    public final static URL WSDL_LOCATION;

    /**
     * Both QNames share one namespace; constructors without a serviceName argument use SERVICE.
     */
    public final static QName SERVICE = new QName("http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", "SalaryDeclarationConsumerService");
    /**
     * Port name that both getter methods hand to getPort.
     */
    public final static QName SalaryDeclarationConsumer = new QName("http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", "SalaryDeclarationConsumer");

    static {
        // Starting at null lets the final static field be assigned on both the success and the
        // exception path.
        URL url = null;
        try {
            url = new URL("file:/home/developer/projects/vendor/step/tags/dorrenoAdapter-3.0_5-20210728/testtool/testtool-20130514/src/main/resources/20130514/SalaryDeclarationConsumerService.wsdl");
        } catch (MalformedURLException e) {
            // The failure is only logged at INFO level, so class loading still completes, with
            // WSDL_LOCATION null.
            Logger.getLogger(SalaryDeclarationConsumerService.class.getName())
                .log(Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/home/developer/projects/vendor/step/tags/dorrenoAdapter-3.0_5-20210728/testtool/testtool-20130514/src/main/resources/20130514/SalaryDeclarationConsumerService.wsdl");
        }        
        WSDL_LOCATION = url;
    }

    /**
     * Caller chooses the WSDL, but the service name stays fixed to SERVICE.
     */
    public SalaryDeclarationConsumerService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Depends on the default WSDL resolved in the static block.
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
        // The proxy is typed to the port interface and bound to the single named port.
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
        return super.getPort(SalaryDeclarationConsumer, SalaryDeclarationConsumerPort.class, features);
    }

}
