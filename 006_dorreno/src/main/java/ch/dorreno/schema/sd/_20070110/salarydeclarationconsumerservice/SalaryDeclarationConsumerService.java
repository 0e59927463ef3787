/*
 * JAX-WS client factory for the consumer service. A static block fixes a default WSDL URL. The
 * constructors hand that URL, or a caller's location, service QName and features, to
 * javax.xml.ws.Service. The getSalaryDeclarationConsumer methods then return a proxy implementing
 * SalaryDeclarationConsumerPort for the SalaryDeclarationConsumer port. Callers needing another
 * WSDL use the URL-taking constructors.
 */
package ch.dorreno.schema.sd._20070110.salarydeclarationconsumerservice;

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
                  wsdlLocation = "file:/C:/projects/dorreno/suite/branches/2018.11-viewgen/shared/20051002/src/main/resources/20051002/wsdl/wsdl/SalaryDeclarationConsumerService.wsdl",
                  targetNamespace = "http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerService") 
public class SalaryDeclarationConsumerService extends Service {

    /**
     * Default WSDL location, assigned once in the static block; it is null if the fixed URL string
     * could not be parsed.
     */
    public final static URL WSDL_LOCATION;

    /**
     * Qualified service name in the WSDL, used by every constructor that takes no serviceName
     * argument.
     */
    public final static QName SERVICE = new QName("http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerService", "SalaryDeclarationConsumerService");
    /**
     * Port name that both getSalaryDeclarationConsumer methods pass to getPort to select the
     * endpoint.
     */
    public final static QName SalaryDeclarationConsumer = new QName("http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerService", "SalaryDeclarationConsumer");
    static {
        // Holding the result in a local lets the final static field be assigned exactly once,
        // after the try.
        URL url = null;
        try {
            url = new URL("file:/C:/projects/dorreno/suite/branches/2018.11-viewgen/shared/20051002/src/main/resources/20051002/wsdl/wsdl/SalaryDeclarationConsumerService.wsdl");
        } catch (MalformedURLException e) {
            // A parse failure is only logged at INFO level rather than thrown, so class loading
            // still succeeds.
            Logger.getLogger(SalaryDeclarationConsumerService.class.getName())
                .log(Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/C:/projects/dorreno/suite/branches/2018.11-viewgen/shared/20051002/src/main/resources/20051002/wsdl/wsdl/SalaryDeclarationConsumerService.wsdl");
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
     * Uses the default WSDL location and service name, so it depends on the static block having
     * set WSDL_LOCATION.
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
        // Looks up the SalaryDeclarationConsumer port and returns a proxy typed as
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
        // Same lookup, with the given features applied to the returned proxy.
        return super.getPort(SalaryDeclarationConsumer, SalaryDeclarationConsumerPort.class, features);
    }

}
