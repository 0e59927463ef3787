/*
 * Client-side JAX-WS service that binds a WSDL location and a service QName, and hands out proxies
 * implementing SalaryDeclarationConsumerPort. A static block builds the default WSDL URL once,
 * when the class loads. The constructors that take no URL use that default, while the others let
 * the caller supply their own WSDL location, service name or WebServiceFeature set. Each getter
 * asks Service.getPort for a proxy bound to the SalaryDeclarationConsumer port.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationconsumerservice;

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
                  wsdlLocation = "file:/C:/projects/dorreno/suite/branches/2018.11-viewgen/shared/20090803/src/main/resources/20090803/wsdl/SalaryDeclarationConsumerService.wsdl",
                  targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerService") 
public class SalaryDeclarationConsumerService extends Service {

    /**
     * Stays null if the URL string cannot be parsed. The no-URL constructors then pass null on to
     * Service.
     */
    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerService", "SalaryDeclarationConsumerService");
    /**
     * Port QName. It must match a port in the WSDL for getPort to resolve an endpoint address.
     */
    public final static QName SalaryDeclarationConsumer = new QName("http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerService", "SalaryDeclarationConsumer");
    static {
        // Starting from null lets the final field be assigned exactly once, even when the URL
        // constructor throws.
        URL url = null;
        try {
            url = new URL("file:/C:/projects/dorreno/suite/branches/2018.11-viewgen/shared/20090803/src/main/resources/20090803/wsdl/SalaryDeclarationConsumerService.wsdl");
        } catch (MalformedURLException e) {
            // Logged at INFO only, so class loading goes on and leaves WSDL_LOCATION null.
            Logger.getLogger(SalaryDeclarationConsumerService.class.getName())
                .log(Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/C:/projects/dorreno/suite/branches/2018.11-viewgen/shared/20090803/src/main/resources/20090803/wsdl/SalaryDeclarationConsumerService.wsdl");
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
     * Relies on the default file URL pointing to a readable WSDL on the machine where this runs.
     */
    public SalaryDeclarationConsumerService() {
        super(WSDL_LOCATION, SERVICE);
    }
    
    public SalaryDeclarationConsumerService(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation, WebServiceFeature ... features) {
        // Keeps the default SERVICE name but reads the WSDL from the caller's location.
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
        // Looks up the port by its QName with no extra features.
        return super.getPort(SalaryDeclarationConsumer, SalaryDeclarationConsumerPort.class);
    }

    /**
     *
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SalaryDeclarationConsumerPort
     */
    @WebEndpoint(name = "SalaryDeclarationConsumer")
    public SalaryDeclarationConsumerPort getSalaryDeclarationConsumer(WebServiceFeature... features) {
        // Same lookup as the no-argument getter, with the given features applied to this proxy
        // only.
        return super.getPort(SalaryDeclarationConsumer, SalaryDeclarationConsumerPort.class, features);
    }

}
