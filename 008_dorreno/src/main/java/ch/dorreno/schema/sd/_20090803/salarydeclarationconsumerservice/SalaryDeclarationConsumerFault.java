/*
 * Checked exception that JAX-WS maps to and from the SalaryDeclarationConsumerFault SOAP fault
 * element named in the annotation. It carries an optional detail object next to the usual message
 * and cause, and getFaultInfo hands that detail to callers of port operations that declare the
 * exception.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationconsumerservice;

import javax.xml.ws.WebFault;

@WebFault(name = "SalaryDeclarationConsumerFault", targetNamespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationConsumerServiceTypes")
public class SalaryDeclarationConsumerFault extends Exception {
    
    /**
     * Fault detail. It stays null when one of the first three constructors is used, so callers of
     * getFaultInfo must handle null.
     */
    private ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer.SalaryDeclarationConsumerFaultType salaryDeclarationConsumerFault;

    public SalaryDeclarationConsumerFault() {
        super();
    }
    
    public SalaryDeclarationConsumerFault(String message) {
        super(message);
    }
    
    public SalaryDeclarationConsumerFault(String message, Throwable cause) {
        super(message, cause);
    }

    public SalaryDeclarationConsumerFault(String message, ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer.SalaryDeclarationConsumerFaultType salaryDeclarationConsumerFault) {
        super(message);
        this.salaryDeclarationConsumerFault = salaryDeclarationConsumerFault;
    }

    public SalaryDeclarationConsumerFault(String message, ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer.SalaryDeclarationConsumerFaultType salaryDeclarationConsumerFault, Throwable cause) {
        super(message, cause);
        this.salaryDeclarationConsumerFault = salaryDeclarationConsumerFault;
    }

    /**
     * Returns the very instance passed at construction, so changes made through it are seen by
     * every later reader.
     */
    public ch.dorreno.schema.sd._20090803.salarydeclarationconsumercontainer.SalaryDeclarationConsumerFaultType getFaultInfo() {
        return this.salaryDeclarationConsumerFault;
    }
}
