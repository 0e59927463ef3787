/*
 * A JAX-WS Service subclass that ties the service QName to a WSDL location and hands out typed
 * SalaryDeclarationConsumerPort proxies. A static block parses the built-in file URL into
 * WSDL_LOCATION once, at class load. If parsing fails, it logs at INFO and leaves the field null.
 * Constructors that take no URL use that default; the others take the caller's URL and,
 * optionally, a service QName and WebServiceFeatures. Both getters ask the base class for a port
 * by the endpoint QName.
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
                  wsdlLocation = "file:/home/developer/projects/sample/step/tags/dorrenoAdapter-3.0_5-20210728/testtool/testtool-20200220/src/main/resources/20200220/SalaryDeclarationConsumerService.wsdl",
                  targetNamespace = "http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerService") 
public class SalaryDeclarationConsumerService extends Service {

    /**
     * Assigned exactly once in the static block below. It is null when the built-in URL fails to
     * parse, and the no-URL constructors then pass that null on to Service.
     */
    public final static URL WSDL_LOCATION;

    /**
     * Used by every constructor that takes no serviceName argument.
     */
    public final static QName SERVICE = new QName("http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerService", "SalaryDeclarationConsumerService");
    public final static QName SalaryDeclarationConsumer = new QName("http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerService", "SalaryDeclarationConsumer");
    static {
        // Starts null so that the final field gets one assignment after the try, whether or not
        // parsing succeeded.
        URL url = null;
        try {
            url = new URL("file:/home/developer/projects/sample/step/tags/dorrenoAdapter-3.0_5-20210728/testtool/testtool-20200220/src/main/resources/20200220/SalaryDeclarationConsumerService.wsdl");
        } catch (MalformedURLException e) {
            Logger.getLogger(SalaryDeclarationConsumerService.class.getName())
                .log(Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/home/developer/projects/sample/step/tags/dorrenoAdapter-3.0_5-20210728/testtool/testtool-20200220/src/main/resources/20200220/SalaryDeclarationConsumerService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Uses the caller's WSDL with the fixed SERVICE name.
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
     * Features passed here apply to the service as a whole, with the built-in WSDL location.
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
        // getPort returns a proxy that implements the port interface and is bound to the port
        // named SalaryDeclarationConsumer in the WSDL.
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
        // The features given configure only this proxy; supported features left out keep their
        // defaults.
        return super.getPort(SalaryDeclarationConsumer, SalaryDeclarationConsumerPort.class, features);
    }

}
