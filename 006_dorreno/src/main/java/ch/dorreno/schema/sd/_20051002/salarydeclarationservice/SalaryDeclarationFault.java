/*
 * Checked exception that carries a SalaryDeclarationFaultType fault bean; the WebFault annotation
 * maps it to the SalaryDeclarationFault element of the service types namespace, and getFaultInfo
 * hands the stored bean back to callers.
 */
package ch.dorreno.schema.sd._20051002.salarydeclarationservice;

import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.SalaryDeclarationFaultType;

import javax.xml.ws.WebFault;

@WebFault(name = "SalaryDeclarationFault", targetNamespace = "http://www.dorreno.ch/schema/sd/20051002/SalaryDeclarationServiceTypes")
public class SalaryDeclarationFault
    extends Exception
{

    /**
     * Stays null when one of the first three constructors is used, since only the two constructors
     * taking faultInfo assign it.
     */
    private SalaryDeclarationFaultType salaryDeclarationFault;

    public SalaryDeclarationFault() {
        super();
    }

    public SalaryDeclarationFault(String message) {
        super(message);
    }

    public SalaryDeclarationFault(String message, Throwable cause) {
        super(message, cause);
    }

    public SalaryDeclarationFault(String message, SalaryDeclarationFaultType faultInfo) {
        super(message);
        this.salaryDeclarationFault = faultInfo;
    }

    public SalaryDeclarationFault(String message, SalaryDeclarationFaultType faultInfo, Throwable cause) {
        super(message, cause);
        this.salaryDeclarationFault = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: SalaryDeclarationFaultType
     */
    public SalaryDeclarationFaultType getFaultInfo() {
        // Returns the bean as it was passed in, or null when none was given.
        return salaryDeclarationFault;
    }

}
