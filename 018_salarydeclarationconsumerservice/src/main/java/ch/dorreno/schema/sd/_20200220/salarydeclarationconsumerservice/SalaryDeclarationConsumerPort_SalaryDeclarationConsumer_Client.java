/*
 * A command-line program that builds a JAX-WS service from a WSDL location, gets one port proxy
 * from it and calls each of the seven port operations once in a fixed order, printing every
 * result. The WSDL comes from the first argument when it is a non-empty string naming an existing
 * file or parsing as a URL; otherwise the service class's default location is used. Every call
 * sends a null request. Six of the calls catch SalaryDeclarationConsumerFault, print it and go on.
 * The final pingConsumer call has no handler, so anything it throws leaves main before
 * System.exit(0) is reached.
 */
package ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice;

import ch.dorreno.schema.common._20200220.common.PingConsumerResponseType;
import ch.dorreno.schema.common._20200220.common.PingConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareMonthTotalConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareMonthTotalConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareMonthTotalConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareMonthTotalConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;

public final class SalaryDeclarationConsumerPort_SalaryDeclarationConsumer_Client {

    /**
     * Names the service to look up in the WSDL; its namespace and local part match SERVICE in the
     * service class, so either works here.
     */
    private static final QName SERVICE_NAME = new QName("http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerService", "SalaryDeclarationConsumerService");

    /**
     * The class is only run through its static main, so no instances are allowed.
     */
    private SalaryDeclarationConsumerPort_SalaryDeclarationConsumer_Client() {
    }

    public static void main(String args[]) throws java.lang.Exception {
        // Starts from the service class's static default, which is null if that built-in URL could
        // not be parsed.
        URL wsdlURL = SalaryDeclarationConsumerService.WSDL_LOCATION;
        // The argument is used only when present and non-empty. For example, a name of an existing
        // local file becomes a file: URL, while any string that names no existing file is parsed
        // as a URL directly.
        if (args.length > 0 && args[0] != null && !"".equals(args[0])) { 
            File wsdlFile = new File(args[0]);
            try {
                if (wsdlFile.exists()) {
                    wsdlURL = wsdlFile.toURI().toURL();
                } else {
                    wsdlURL = new URL(args[0]);
                }
            } catch (MalformedURLException e) {
              // On a malformed URL only the stack trace is printed, and wsdlURL keeps the default
              // from above, so the program still goes on.
              e.printStackTrace();
            }
        }
      
        // The JAX-WS Service constructor reads the WSDL from wsdlURL here, so a bad location fails
        // at this point, before any operation is called.
        SalaryDeclarationConsumerService ss = new SalaryDeclarationConsumerService(wsdlURL, SERVICE_NAME);
        // All of the calls below share this single port proxy.
        SalaryDeclarationConsumerPort port = ss.getSalaryDeclarationConsumer();  
        
        {
        System.out.println("Invoking getDialogConsumer...");
        // The request is null and is never filled in before the call.
        GetDialogConsumerType _getDialogConsumer_parameters = null;
        try {
            GetDialogConsumerResponseType _getDialogConsumer__return = port.getDialogConsumer(_getDialogConsumer_parameters);
            System.out.println("getDialogConsumer.result=" + _getDialogConsumer__return);


        } catch (SalaryDeclarationConsumerFault e) { 
            // Catching the fault here lets the next block run, so one failing operation does not
            // stop the remaining ones.
            System.out.println("Expected exception: SalaryDeclarationConsumerFault has occurred.");
            System.out.println(e.toString());
        }
        }
        {
        System.out.println("Invoking replyDialogConsumer...");
        // Again a null request is sent.
        ReplyDialogConsumerType _replyDialogConsumer_parameters = null;
        try {
            ReplyDialogConsumerResponseType _replyDialogConsumer__return = port.replyDialogConsumer(_replyDialogConsumer_parameters);
            System.out.println("replyDialogConsumer.result=" + _replyDialogConsumer__return);


        } catch (SalaryDeclarationConsumerFault e) { 
            // The fault is reported and execution continues with declareSalaryConsumer.
            System.out.println("Expected exception: SalaryDeclarationConsumerFault has occurred.");
            System.out.println(e.toString());
        }
        }
        {
        System.out.println("Invoking declareSalaryConsumer...");
        // Null request, as in the other blocks.
        DeclareSalaryConsumerType _declareSalaryConsumer_parameters = null;
        try {
            DeclareSalaryConsumerResponseType _declareSalaryConsumer__return = port.declareSalaryConsumer(_declareSalaryConsumer_parameters);
            System.out.println("declareSalaryConsumer.result=" + _declareSalaryConsumer__return);


        } catch (SalaryDeclarationConsumerFault e) { 
            // Reported and skipped; declareMonthTotalConsumer still runs next.
            System.out.println("Expected exception: SalaryDeclarationConsumerFault has occurred.");
            System.out.println(e.toString());
        }
        }
        {
        System.out.println("Invoking declareMonthTotalConsumer...");
        // Null request, as in the other blocks.
        DeclareMonthTotalConsumerType _declareMonthTotalConsumer_parameters = null;
        try {
            DeclareMonthTotalConsumerResponseType _declareMonthTotalConsumer__return = port.declareMonthTotalConsumer(_declareMonthTotalConsumer_parameters);
            System.out.println("declareMonthTotalConsumer.result=" + _declareMonthTotalConsumer__return);


        } catch (SalaryDeclarationConsumerFault e) { 
            // Reported and skipped, so the result-fetching calls below still run.
            System.out.println("Expected exception: SalaryDeclarationConsumerFault has occurred.");
            System.out.println(e.toString());
        }
        }
        {
        System.out.println("Invoking getResultFromDeclareMonthTotalConsumer...");
        // Null request, as in the other blocks.
        GetResultFromDeclareMonthTotalConsumerType _getResultFromDeclareMonthTotalConsumer_parameters = null;
        try {
            GetResultFromDeclareMonthTotalConsumerResponseType _getResultFromDeclareMonthTotalConsumer__return = port.getResultFromDeclareMonthTotalConsumer(_getResultFromDeclareMonthTotalConsumer_parameters);
            System.out.println("getResultFromDeclareMonthTotalConsumer.result=" + _getResultFromDeclareMonthTotalConsumer__return);


        } catch (SalaryDeclarationConsumerFault e) { 
            // Reported and skipped; the salary result call still runs next.
            System.out.println("Expected exception: SalaryDeclarationConsumerFault has occurred.");
            System.out.println(e.toString());
        }
        }
        {
        System.out.println("Invoking getResultFromDeclareSalaryConsumer...");
        // Null request, as in the other blocks.
        GetResultFromDeclareSalaryConsumerType _getResultFromDeclareSalaryConsumer_parameters = null;
        try {
            GetResultFromDeclareSalaryConsumerResponseType _getResultFromDeclareSalaryConsumer__return = port.getResultFromDeclareSalaryConsumer(_getResultFromDeclareSalaryConsumer_parameters);
            System.out.println("getResultFromDeclareSalaryConsumer.result=" + _getResultFromDeclareSalaryConsumer__return);


        } catch (SalaryDeclarationConsumerFault e) { 
            // Reported and skipped; pingConsumer runs last.
            System.out.println("Expected exception: SalaryDeclarationConsumerFault has occurred.");
            System.out.println(e.toString());
        }
        }
        {
        System.out.println("Invoking pingConsumer...");
        PingConsumerType _pingConsumer_parameters = null;
        // This call has no try/catch, so an exception here ends main through its throws clause
        // without reaching System.exit.
        PingConsumerResponseType _pingConsumer__return = port.pingConsumer(_pingConsumer_parameters);
        System.out.println("pingConsumer.result=" + _pingConsumer__return);


        }

        // Status 0 ends the JVM even if non-daemon threads started during the calls are still
        // running.
        System.exit(0);
    }

}
