/*
 * A JAX-WS client service that ties a WSDL document and a service QName to typed proxies for the
 * SalaryDeclarationConsumerPort endpoint. Each constructor picks the WSDL URL, service name and
 * optional features, falling back to the static WSDL_LOCATION and SERVICE where the caller gives
 * none. getSalaryDeclarationConsumer then asks the Service base class for a proxy bound to the
 * SalaryDeclarationConsumer port QName. The static initializer runs at class load, before any
 * constructor, so the defaults are set before they are read.
 */
package ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice;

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

@WebServiceClient(name = "SalaryDeclarationConsumerService", targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", wsdlLocation = "file:/opt/jenkins/workspace/step-core-3.1.x/tools/testdata/testdata-20130514/src/main/resources/wsdl/SalaryDeclarationConsumerService.wsdl")
public class SalaryDeclarationConsumerService
    extends Service
{

    /**
     * Default WSDL URL used by the constructors that take no URL; it stays null when the URL
     * conversion below fails.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", "SalaryDeclarationConsumerService");
    public final static QName SalaryDeclarationConsumer = new QName("http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", "SalaryDeclarationConsumer");
    static {
        // Starts as null so the final field is assigned exactly once even when the conversion
        // throws.
        URL url = null;
        try {
            // Only MalformedURLException from toURL is caught here; a syntax error rejected by
            // URI.create throws IllegalArgumentException, which would abort class initialization.
            url = URI.create("file:/opt/jenkins/workspace/step-core-3.1.x/tools/testdata/testdata-20130514/src/main/resources/wsdl/SalaryDeclarationConsumerService.wsdl").toURL();
        } catch (MalformedURLException e) {
            // Logs at INFO and carries on, so construction can still go ahead with a null default
            // location.
            Logger.getLogger(SalaryDeclarationConsumerService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/opt/jenkins/workspace/step-core-3.1.x/tools/testdata/testdata-20130514/src/main/resources/wsdl/SalaryDeclarationConsumerService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation) {
        // Pairs the caller's WSDL with the default SERVICE name.
        super(wsdlLocation, SERVICE);
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public SalaryDeclarationConsumerService() {
        // Both defaults come from the static fields, so this depends on WSDL_LOCATION having been
        // resolved.
        super(WSDL_LOCATION, SERVICE);
    }

    public SalaryDeclarationConsumerService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public SalaryDeclarationConsumerService(URL wsdlLocation, WebServiceFeature... features) {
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
        // The port QName picks the WSDL port, and the base Service builds a proxy that implements
        // the given interface.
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
        // Same lookup as the no-argument overload, but the features are applied to the returned
        // proxy.
        return super.getPort(SalaryDeclarationConsumer, SalaryDeclarationConsumerPort.class, features);
    }

}
