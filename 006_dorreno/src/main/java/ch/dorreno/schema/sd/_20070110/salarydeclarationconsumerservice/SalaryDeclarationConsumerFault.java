/*
 * Checked exception for the consumer service's SOAP fault. It pairs a message and an optional
 * cause with a SalaryDeclarationConsumerFaultType detail object, which getFaultInfo hands back.
 */
package ch.dorreno.schema.sd._20070110.salarydeclarationconsumerservice;

import javax.xml.ws.WebFault;

/**
 * WebFault ties this exception to the SalaryDeclarationConsumerFault element in the service types
 * namespace, so the JAX-WS runtime maps that fault detail to and from this class.
 */
@WebFault(name = "SalaryDeclarationConsumerFault", 
targetNamespace = "http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerServiceTypes")
public class SalaryDeclarationConsumerFault extends Exception {
    
    /**
     * Fault detail payload; it stays null when one of the first three constructors is used.
     */
    private ch.dorreno.schema.sd._20070110.salarydeclarationconsumercontainer.SalaryDeclarationConsumerFaultType salaryDeclarationConsumerFault;

    public SalaryDeclarationConsumerFault() {
        super();
    }
    
    public SalaryDeclarationConsumerFault(String message) {
        super(message);
    }
    
    public SalaryDeclarationConsumerFault(String message, Throwable cause) {
        super(message, cause);
    }

    public SalaryDeclarationConsumerFault(String message, ch.dorreno.schema.sd._20070110.salarydeclarationconsumercontainer.SalaryDeclarationConsumerFaultType salaryDeclarationConsumerFault) {
        super(message);
        this.salaryDeclarationConsumerFault = salaryDeclarationConsumerFault;
    }

    public SalaryDeclarationConsumerFault(String message, ch.dorreno.schema.sd._20070110.salarydeclarationconsumercontainer.SalaryDeclarationConsumerFaultType salaryDeclarationConsumerFault, Throwable cause) {
        super(message, cause);
        this.salaryDeclarationConsumerFault = salaryDeclarationConsumerFault;
    }

    /**
     * Returns the detail object as it was passed in, or null if none was supplied.
     */
    public ch.dorreno.schema.sd._20070110.salarydeclarationconsumercontainer.SalaryDeclarationConsumerFaultType getFaultInfo() {
        return this.salaryDeclarationConsumerFault;
    }
}
