/*
 * Builds JAX-WS client proxies for the SalaryDeclarationConsumer port. When the class loads, a
 * static initializer turns a fixed local WSDL file path into WSDL_LOCATION. Constructors without a
 * URL use that default, and the others take a caller-supplied WSDL and, optionally, a service
 * name. Both getters ask the Service superclass for a proxy typed as
 * SalaryDeclarationConsumerPort, selected by the port QName.
 */
package ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice;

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

@WebServiceClient(name = "SalaryDeclarationConsumerService", targetNamespace = "http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerService", wsdlLocation = "file:/opt/jenkins/workspace/step-core-3.1.x/tools/testdata/testdata-20200220/src/main/resources/20200220/wsdl/SalaryDeclarationConsumerService.wsdl")
public class SalaryDeclarationConsumerService
    extends Service
{

    public final static URL WSDL_LOCATION;
    /**
     * Service name passed to Service by every constructor that takes no serviceName argument, so
     * the WSDL being read must declare a service with this namespace and local part.
     */
    public final static QName SERVICE = new QName("http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerService", "SalaryDeclarationConsumerService");
    /**
     * Port QName that both getters use to pick the endpoint out of the service.
     */
    public final static QName SalaryDeclarationConsumer = new QName("http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerService", "SalaryDeclarationConsumer");
    static {
        // A local variable is used so the final static field is assigned exactly once, after the
        // try; if the conversion fails, url stays null and so does WSDL_LOCATION.
        URL url = null;
        try {
            url = URI.create("file:/opt/jenkins/workspace/step-core-3.1.x/tools/testdata/testdata-20200220/src/main/resources/20200220/wsdl/SalaryDeclarationConsumerService.wsdl").toURL();
        } catch (MalformedURLException e) {
            // The failure is only logged at INFO level, so class loading still goes on.
            Logger.getLogger(SalaryDeclarationConsumerService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/opt/jenkins/workspace/step-core-3.1.x/tools/testdata/testdata-20200220/src/main/resources/20200220/wsdl/SalaryDeclarationConsumerService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public SalaryDeclarationConsumerService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public SalaryDeclarationConsumerService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation, WebServiceFeature... features) {
        // Pairs the caller's WSDL with the default SERVICE name, unlike the next constructor.
        super(wsdlLocation, SERVICE, features);
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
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
        // Same port lookup as the no-argument getter, with the given features applied to the
        // proxy.
        return super.getPort(SalaryDeclarationConsumer, SalaryDeclarationConsumerPort.class, features);
    }

}
