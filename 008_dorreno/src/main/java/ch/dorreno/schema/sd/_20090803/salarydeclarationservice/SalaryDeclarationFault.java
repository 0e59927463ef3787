/*
 * Checked exception that a JAX-WS runtime maps to the SalaryDeclarationFault SOAP fault element,
 * carrying an optional SalaryDeclarationFaultType detail beside the usual message and cause.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationservice;

import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.SalaryDeclarationFaultType;

import javax.xml.ws.WebFault;

@WebFault(name="SalaryDeclarationFault", targetNamespace="http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes")
public class SalaryDeclarationFault extends Exception {
	/**
	 * Fault detail; stays null when one of the three constructors without a fault type is used.
	 */
	private SalaryDeclarationFaultType salaryDeclarationFault;
	public SalaryDeclarationFault() {}
	public SalaryDeclarationFault(String message) {super(message);}
	public SalaryDeclarationFault(String message, Throwable cause) {super(message, cause);}
	public SalaryDeclarationFault(String message, SalaryDeclarationFaultType salaryDeclarationFault) {
		super(message);
		this.salaryDeclarationFault = salaryDeclarationFault;
	}
	public SalaryDeclarationFault(String message, SalaryDeclarationFaultType salaryDeclarationFault, Throwable cause) {
		super(message, cause);
		this.salaryDeclarationFault = salaryDeclarationFault;
	}
	/**
	 * The JAX-WS fault mapping reads the detail through this accessor; it may return null.
	 */
	public SalaryDeclarationFaultType getFaultInfo() { return salaryDeclarationFault; }
}
