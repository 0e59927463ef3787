/*
 * Builds a JAX-WS client for the salary declaration consumer service and hands out typed port
 * proxies for calling it. The WSDL URL is resolved once, in the static initializer. Each
 * constructor passes a WSDL URL, a service QName and optional features to Service, filling in
 * WSDL_LOCATION or SERVICE where the caller gives none. The getters then look up the single port,
 * SalaryDeclarationConsumer, as a SalaryDeclarationConsumerPort.
 */
package ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "SalaryDeclarationConsumerService", targetNamespace = "http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerService",
    wsdlLocation = "file:/home/user/projects/adapter/testtool/testtool-20200220/src/main/resources/20200220/SalaryDeclarationConsumerService.wsdl")
public class SalaryDeclarationConsumerService extends Service
{

    /**
     * Default WSDL URL for the constructors that take no wsdlLocation; it is null if parsing the
     * fixed file URL failed.
     */
    public final static URL WSDL_LOCATION;

    static
    {
        // Starting from null lets the final field be assigned exactly once, after the try, whether
        // parsing succeeds or not.
        URL url = null;
        try
        {
            url = new URL("file:/home/user/projects/adapter/testtool/testtool-20200220/src/main/resources/20200220/SalaryDeclarationConsumerService.wsdl");
        }
        catch ( MalformedURLException e )
        {
            // A malformed URL is only logged at INFO level, so class loading continues with a null
            // default.
            java.util.logging.Logger.getLogger( SalaryDeclarationConsumerService.class.getName() )
                    .log( java.util.logging.Level.INFO,
                          "Can not initialize the default wsdl from {0}", "file:/home/user/projects/adapter/testtool/testtool-20200220/src/main/resources/20200220/SalaryDeclarationConsumerService.wsdl" );
        }
        WSDL_LOCATION = url;
    }

    /**
     * Keeps the caller's WSDL but always binds to the SERVICE name.
     */
    public SalaryDeclarationConsumerService( URL wsdlLocation )
    {
        super( wsdlLocation, SERVICE );
    }

    public SalaryDeclarationConsumerService( URL wsdlLocation, QName serviceName )
    {
        super( wsdlLocation, serviceName );
    }

    public SalaryDeclarationConsumerService()
    {
        super( WSDL_LOCATION, SERVICE );
    }

    public SalaryDeclarationConsumerService( WebServiceFeature... features )
    {
        super( WSDL_LOCATION, SERVICE, features );
    }

    public SalaryDeclarationConsumerService( URL wsdlLocation, WebServiceFeature... features )
    {
        super( wsdlLocation, SERVICE, features );
    }

    public SalaryDeclarationConsumerService( URL wsdlLocation, QName serviceName, WebServiceFeature... features )
    {
        super( wsdlLocation, serviceName, features );
    }

    /**
     * Each call asks Service for a new proxy bound to the SalaryDeclarationConsumer port of the
     * loaded WSDL.
     */
    @WebEndpoint(name = "SalaryDeclarationConsumer")
    public SalaryDeclarationConsumerPort getSalaryDeclarationConsumer()
    {
        return super.getPort( SalaryDeclarationConsumer, SalaryDeclarationConsumerPort.class );
    }

    /**
     * The features apply only to the returned proxy, not to the service instance.
     */
    @WebEndpoint(name = "SalaryDeclarationConsumer")
    public SalaryDeclarationConsumerPort getSalaryDeclarationConsumer( WebServiceFeature... features )
    {
        return super.getPort( SalaryDeclarationConsumer, SalaryDeclarationConsumerPort.class, features );
    }

    /**
     * Declared after the static block, but static fields are set during class initialization,
     * which finishes before any constructor can use them.
     */
    public final static QName SERVICE = new QName( "http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerService", "SalaryDeclarationConsumerService" );

    public final static QName SalaryDeclarationConsumer = new QName( "http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerService", "SalaryDeclarationConsumer" );

}
