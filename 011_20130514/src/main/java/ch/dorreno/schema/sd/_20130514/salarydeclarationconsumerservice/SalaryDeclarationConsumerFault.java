/*
 * A checked exception that JAX-WS maps, through @WebFault, to the SalaryDeclarationConsumerFault
 * element in the consumer service types namespace. It carries an optional
 * SalaryDeclarationConsumerFaultType bean. Only the constructors that take that bean set it, and
 * getFaultInfo exposes it.
 */
package ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice;

import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.SalaryDeclarationConsumerFaultType;

import javax.xml.ws.WebFault;

@WebFault(name = "SalaryDeclarationConsumerFault", targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerServiceTypes")
public class SalaryDeclarationConsumerFault
    extends Exception
{

	/**
	 * Stays null unless one of the two bean-taking constructors was used.
	 */
	private SalaryDeclarationConsumerFaultType faultInfo;

    public SalaryDeclarationConsumerFault() {
    }

    public SalaryDeclarationConsumerFault(String message) {
        super(message);
    }

    public SalaryDeclarationConsumerFault(String message, Throwable cause) {
        super(message, cause);
    }

    public SalaryDeclarationConsumerFault(String message, SalaryDeclarationConsumerFaultType faultInfo) {
        super(message);
        // Stores the caller's reference as given.
        this.faultInfo = faultInfo;
    }

    public SalaryDeclarationConsumerFault(String message, SalaryDeclarationConsumerFaultType faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.SalaryDeclarationConsumerFaultType
     */
    public SalaryDeclarationConsumerFaultType getFaultInfo() {
        // Returns null when the fault was built without a bean.
        return faultInfo;
    }

}
