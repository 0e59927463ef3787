/*
 * Client-side JAX-WS Service that binds a WSDL location and a qualified service name, then hands
 * out typed proxies for a single port. The static block builds the default WSDL URL once, and only
 * the no-argument and features-only constructors use it. The other constructors take a
 * caller-supplied URL and, optionally, a service name. Proxies come from Service.getPort, keyed by
 * the port QName and optionally configured with WebServiceFeature instances.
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

/**
 * Service for consuming salary declaration messages.
 */
@WebServiceClient(name = "SalaryDeclarationConsumerService", targetNamespace = "http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerService", wsdlLocation = "file:/home/developer/projects/acme/step/tags/dorrenoAdapter-3.0_5d-RC3-20231026/testtool/testtool-20200220/src/main/resources/20200220/SalaryDeclarationConsumerService.wsdl")
public class SalaryDeclarationConsumerService
    extends Service
{

  /**
   * Assigned exactly once by the static block; it stays null if the URL string fails to parse, and
   * the default constructors then pass that null to Service.
   */
  public final static URL WSDL_LOCATION;
  public final static QName SERVICE = new QName("http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerService", "SalaryDeclarationConsumerService");
  /**
   * Port name in the same namespace as SERVICE; getPort can only resolve the endpoint if this
   * matches a port declared in the WSDL.
   */
  public final static QName SalaryDeclarationConsumer = new QName("http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerService", "SalaryDeclarationConsumer");
  static {
    URL url = null;
    try {
      url = new URL("file:/home/developer/projects/acme/step/tags/dorrenoAdapter-3.0_5d-RC3-20231026/testtool/testtool-20200220/src/main/resources/20200220/SalaryDeclarationConsumerService.wsdl");
    } catch (MalformedURLException e) {
      // Logged at INFO instead of rethrown, so class loading still succeeds; the logger fills {0}
      // from the last argument.
      Logger.getLogger(SalaryDeclarationConsumerService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/home/developer/projects/acme/step/tags/dorrenoAdapter-3.0_5d-RC3-20231026/testtool/testtool-20200220/src/main/resources/20200220/SalaryDeclarationConsumerService.wsdl");
    }
    // Placed after the try so the final field is definitely assigned on both the success and the
    // failure path.
    WSDL_LOCATION = url;
  }

  public SalaryDeclarationConsumerService(URL wsdlLocation) {
    super(wsdlLocation, SERVICE);
  }

  /**
   * Overriding serviceName lets this class bind to a differently named service in another WSDL.
   */
  public SalaryDeclarationConsumerService(URL wsdlLocation, QName serviceName) {
    super(wsdlLocation, serviceName);
  }

  public SalaryDeclarationConsumerService() {
    super(WSDL_LOCATION, SERVICE);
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
    // These features configure only this proxy, while features given to a constructor go to the
    // Service itself.
    return super.getPort(SalaryDeclarationConsumer, SalaryDeclarationConsumerPort.class, features);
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

}
