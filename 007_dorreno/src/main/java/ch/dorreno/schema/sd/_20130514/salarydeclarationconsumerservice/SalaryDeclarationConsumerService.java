/*
 * Builds a JAX-WS client for the SalaryDeclarationConsumer endpoint. Each constructor hands a WSDL
 * URL, a service QName and optional features to javax.xml.ws.Service. Both getters then ask that
 * Service for a typed proxy implementing SalaryDeclarationConsumerPort. Constructors that take no
 * URL fall back to WSDL_LOCATION, which the static block resolves once when the class loads.
 * Constructors that take no QName use SERVICE.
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

@WebServiceClient(name = "SalaryDeclarationConsumerService", targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", wsdlLocation = "file:/C:/projects/dorreno/suite/branches/2018.11-viewgen/shared/20130514/src/main/resources/20130514/wsdl/SalaryDeclarationConsumerService.wsdl")
public class SalaryDeclarationConsumerService
    extends Service
{

    public final static QName SERVICE = new QName("http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", "SalaryDeclarationConsumerService");
    /**
     * Port QName that both getters pass to getPort to select the endpoint.
     */
    public final static QName SalaryDeclarationConsumer = new QName("http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", "SalaryDeclarationConsumer");
    public final static URL WSDL_LOCATION;

    // default wsdl location; stays null if the URL is malformed
    static {
        URL url = null;
        try {
            url = new URL("file:/C:/projects/dorreno/suite/branches/2018.11-viewgen/shared/20130514/src/main/resources/20130514/wsdl/SalaryDeclarationConsumerService.wsdl");
        }
        catch (MalformedURLException e) {
            // The exception is logged at INFO and swallowed; {0} is filled with the URL string
            // given as the single log parameter.
            Logger.getLogger(SalaryDeclarationConsumerService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/C:/projects/dorreno/suite/branches/2018.11-viewgen/shared/20130514/src/main/resources/20130514/wsdl/SalaryDeclarationConsumerService.wsdl");
        }
        // The field is assigned once, after the try, so the blank final is definitely assigned on
        // both the success and the failure path.
        WSDL_LOCATION = url;
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Uses both defaults, so it depends on the static block having already set WSDL_LOCATION.
     */
    public SalaryDeclarationConsumerService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public SalaryDeclarationConsumerService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    /**
     * Takes a caller-supplied WSDL URL but keeps the default SERVICE name and applies the given
     * features.
     */
    public SalaryDeclarationConsumerService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     * returns SalaryDeclarationConsumerPort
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
     * returns SalaryDeclarationConsumerPort
     */
    @WebEndpoint(name = "SalaryDeclarationConsumer")
    public SalaryDeclarationConsumerPort getSalaryDeclarationConsumer(WebServiceFeature... features) {
        // Same port lookup as the getter above, with the features passed through to
        // Service.getPort for this proxy.
        return super.getPort(SalaryDeclarationConsumer, SalaryDeclarationConsumerPort.class, features);
    }

}
