/*
 * A checked exception that @WebFault ties to the SalaryDeclarationFault element in the service
 * types namespace. It holds an optional SalaryDeclarationFaultType bean, which only the two
 * bean-taking constructors set.
 */
package ch.dorreno.schema.sd._20130514.salarydeclarationservice;

import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.SalaryDeclarationFaultType;

import javax.xml.ws.WebFault;

@WebFault(name = "SalaryDeclarationFault", targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationServiceTypes")
public class SalaryDeclarationFault
    extends Exception
{

	/**
	 * Null for the three constructors that take no bean.
	 */
	private SalaryDeclarationFaultType faultInfo;

    public SalaryDeclarationFault() {
    }

    public SalaryDeclarationFault(String message) {
        super(message);
    }

    public SalaryDeclarationFault(String message, Throwable cause) {
        super(message, cause);
    }

    public SalaryDeclarationFault(String message, SalaryDeclarationFaultType faultInfo) {
        super(message);
        // Keeps the reference the caller passed.
        this.faultInfo = faultInfo;
    }

    public SalaryDeclarationFault(String message, SalaryDeclarationFaultType faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.SalaryDeclarationFaultType
     */
    public SalaryDeclarationFaultType getFaultInfo() {
        // May be null, so callers should check it before reading fault details.
        return faultInfo;
    }

}
