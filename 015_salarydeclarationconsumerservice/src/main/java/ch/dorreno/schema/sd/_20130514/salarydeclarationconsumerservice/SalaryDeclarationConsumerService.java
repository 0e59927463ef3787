/*
 * A JAX-WS client entry point for one web service. At class load it fixes a default WSDL URL and
 * the service and port qualified names. The constructors hand either caller-supplied or default
 * values to javax.xml.ws.Service. Callers build an instance first, then call a getter to obtain a
 * typed proxy for the single port.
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
                  wsdlLocation = "file:/home/developer/projects/acme/step/tags/dorrenoAdapter-3.0_5d-RC3-20231026/testtool/testtool-20130514/src/main/resources/20130514/SalaryDeclarationConsumerService.wsdl",
                  targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService")
public class SalaryDeclarationConsumerService extends Service {

    /**
     * Assigned only in the static block below. It is null when the URL text fails to parse, and
     * the no-argument and features-only constructors then pass that null on.
     */
    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", "SalaryDeclarationConsumerService");
    /**
     * Shares the service namespace. Both getters use it to choose which WSDL port the proxy binds
     * to.
     */
    public final static QName SalaryDeclarationConsumer = new QName("http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", "SalaryDeclarationConsumer");
    static {
        URL url = null;
        try {
            // Constructing a URL only parses the text and does not open the file. A missing file
            // therefore surfaces later, when Service reads the WSDL.
            url = new URL("file:/home/developer/projects/acme/step/tags/dorrenoAdapter-3.0_5d-RC3-20231026/testtool/testtool-20130514/src/main/resources/20130514/SalaryDeclarationConsumerService.wsdl");
        } catch (MalformedURLException e) {
            // The parse failure is logged at INFO level and swallowed, so class loading still
            // succeeds.
            Logger.getLogger(SalaryDeclarationConsumerService.class.getName())
                .log(Level.INFO,
                     "Can not initialize the default wsdl from {0}", "file:/home/developer/projects/acme/step/tags/dorrenoAdapter-3.0_5d-RC3-20231026/testtool/testtool-20130514/src/main/resources/20130514/SalaryDeclarationConsumerService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * The given name must match a service declared in the supplied WSDL.
     */
    public SalaryDeclarationConsumerService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Uses the class-load defaults for both the WSDL and the service name.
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
        // getPort returns a proxy implementing the port interface, bound to the named port.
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
        // The features apply only to this proxy, and any feature not given keeps its default.
        return super.getPort(SalaryDeclarationConsumer, SalaryDeclarationConsumerPort.class, features);
    }

}
