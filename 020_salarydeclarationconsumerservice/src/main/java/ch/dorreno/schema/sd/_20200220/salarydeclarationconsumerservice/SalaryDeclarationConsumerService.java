/*
 * Builds JAX-WS client proxies for one SOAP service. A static initializer resolves a fixed default
 * WSDL URL once when the class loads. Each constructor hands either that default or a
 * caller-supplied WSDL URL, along with a service QName, to javax.xml.ws.Service. A created
 * instance then yields typed port proxies through the two getters, which share the static QNames
 * declared here.
 */
package ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice;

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
                  wsdlLocation = "file:/home/devuser/projects/acmeproj/step/tags/dorrenoAdapter-3.0_3-20201125/testtool/testtool-20200220/src/main/resources/20200220/SalaryDeclarationConsumerService.wsdl",
                  targetNamespace = "http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerService") 
public class SalaryDeclarationConsumerService extends Service {

    /**
     * Holds null when the default URL fails to parse, and the no-argument and features-only
     * constructors then pass that null on.
     */
    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerService", "SalaryDeclarationConsumerService");
    public final static QName SalaryDeclarationConsumer = new QName("http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerService", "SalaryDeclarationConsumer");
    static {
        // Starting at null ensures the final static field is assigned exactly once even when the
        // URL constructor throws.
        URL url = null;
        try {
            url = new URL("file:/home/devuser/projects/acmeproj/step/tags/dorrenoAdapter-3.0_3-20201125/testtool/testtool-20200220/src/main/resources/20200220/SalaryDeclarationConsumerService.wsdl");
        } catch (MalformedURLException e) {
            // A parse failure is only logged at INFO level, so class loading still completes.
            Logger.getLogger(SalaryDeclarationConsumerService.class.getName())
                .log(Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/home/devuser/projects/acmeproj/step/tags/dorrenoAdapter-3.0_3-20201125/testtool/testtool-20200220/src/main/resources/20200220/SalaryDeclarationConsumerService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * This pairs a caller-supplied WSDL with the default SERVICE name, so that WSDL must declare a
     * service under this name.
     */
    public SalaryDeclarationConsumerService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * This relies on the static WSDL_LOCATION and so on the initializer above having succeeded.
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
        // The port QName has to match a port in the loaded WSDL, and the proxy implements
        // SalaryDeclarationConsumerPort.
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
        // The given features apply only to this proxy, and any left out keep their defaults.
        return super.getPort(SalaryDeclarationConsumer, SalaryDeclarationConsumerPort.class, features);
    }

}
