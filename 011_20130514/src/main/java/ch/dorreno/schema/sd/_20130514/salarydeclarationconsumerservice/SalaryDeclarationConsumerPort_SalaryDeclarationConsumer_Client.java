/*
 * Runs a command-line check against the salary declaration consumer endpoint. main first decides
 * which WSDL to load: the default held by SalaryDeclarationConsumerService, or one named by the
 * first argument. It then builds the service and gets a port proxy from it. Five port operations
 * are called in a fixed sequence, each with a null request, and each result is printed; for the
 * first four, any SalaryDeclarationConsumerFault is printed instead. The JVM is then shut down
 * explicitly.
 */
package ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;

public final class SalaryDeclarationConsumerPort_SalaryDeclarationConsumer_Client {

    /**
     * Has the same namespace and local name as SalaryDeclarationConsumerService.SERVICE, so the
     * service is requested under that name whichever WSDL is loaded.
     */
    private static final QName SERVICE_NAME = new QName("http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService", "SalaryDeclarationConsumerService");

    /**
     * The constructor is private because the class is only meant to be used through main.
     */
    private SalaryDeclarationConsumerPort_SalaryDeclarationConsumer_Client() {
    }

    public static void main(String args[]) throws Exception {
        URL wsdlURL = SalaryDeclarationConsumerService.WSDL_LOCATION;
        // A missing, null or empty first argument leaves the default WSDL in place.
        if (args.length > 0 && args[0] != null && !"".equals(args[0])) {
            File wsdlFile = new File(args[0]);
            try {
                // An existing local path takes precedence, and anything else is parsed as a URL.
                // For example, "service.wsdl" that is absent on disk has no protocol, so new URL
                // throws MalformedURLException.
                if (wsdlFile.exists()) {
                    wsdlURL = wsdlFile.toURI().toURL();
                } else {
                    wsdlURL = new URL(args[0]);
                }
            } catch (MalformedURLException e) {
                // After the stack trace is printed, wsdlURL still holds the default, so the run
                // goes on against the default WSDL instead of stopping.
                e.printStackTrace();
            }
        }

        SalaryDeclarationConsumerService ss = new SalaryDeclarationConsumerService(wsdlURL, SERVICE_NAME);
        // Every call below goes through this one proxy.
        SalaryDeclarationConsumerPort port = ss.getSalaryDeclarationConsumer();
        
        {
        System.out.println("Invoking getResultFromSynchronizeContractConsumer...");
        // The request passed here is null, as in each block below. What gets printed is the
        // reply's toString, or "null" if the reply is null.
        ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType _getResultFromSynchronizeContractConsumer_parameters = null;
        try {
            ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType _getResultFromSynchronizeContractConsumer__return = port.getResultFromSynchronizeContractConsumer(_getResultFromSynchronizeContractConsumer_parameters);
            System.out.println("getResultFromSynchronizeContractConsumer.result=" + _getResultFromSynchronizeContractConsumer__return);


        } catch (SalaryDeclarationConsumerFault e) { 
            // Only this fault type is caught, so the next block still runs. Any other exception
            // leaves main through its throws clause and skips System.exit.
            System.out.println("Expected exception: SalaryDeclarationConsumerFault has occurred.");
            System.out.println(e.toString());
        }
        }
        {
        System.out.println("Invoking declareSalaryConsumer...");
        ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType _declareSalaryConsumer_parameters = null;
        try {
            ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType _declareSalaryConsumer__return = port.declareSalaryConsumer(_declareSalaryConsumer_parameters);
            System.out.println("declareSalaryConsumer.result=" + _declareSalaryConsumer__return);


        } catch (SalaryDeclarationConsumerFault e) { 
            System.out.println("Expected exception: SalaryDeclarationConsumerFault has occurred.");
            System.out.println(e.toString());
        }
        }
        {
        System.out.println("Invoking getResultFromDeclareSalaryConsumer...");
        ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType _getResultFromDeclareSalaryConsumer_parameters = null;
        try {
            ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType _getResultFromDeclareSalaryConsumer__return = port.getResultFromDeclareSalaryConsumer(_getResultFromDeclareSalaryConsumer_parameters);
            System.out.println("getResultFromDeclareSalaryConsumer.result=" + _getResultFromDeclareSalaryConsumer__return);


        } catch (SalaryDeclarationConsumerFault e) { 
            System.out.println("Expected exception: SalaryDeclarationConsumerFault has occurred.");
            System.out.println(e.toString());
        }
        }
        {
        System.out.println("Invoking synchronizeContractConsumer...");
        ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType _synchronizeContractConsumer_parameters = null;
        try {
            ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType _synchronizeContractConsumer__return = port.synchronizeContractConsumer(_synchronizeContractConsumer_parameters);
            System.out.println("synchronizeContractConsumer.result=" + _synchronizeContractConsumer__return);


        } catch (SalaryDeclarationConsumerFault e) { 
            System.out.println("Expected exception: SalaryDeclarationConsumerFault has occurred.");
            System.out.println(e.toString());
        }
        }
        {
        System.out.println("Invoking pingConsumer...");
        ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.PingConsumerType _pingConsumer_parameters = null;
        // Unlike the four blocks above, this call is in no try block, so any exception it raises
        // ends main at once.
        ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.PingConsumerResponseType _pingConsumer__return = port.pingConsumer(_pingConsumer_parameters);
        System.out.println("pingConsumer.result=" + _pingConsumer__return);


        }

        // This is reached only when no call threw an uncaught exception, and it ends the JVM with
        // status 0.
        System.exit(0);
    }

}
