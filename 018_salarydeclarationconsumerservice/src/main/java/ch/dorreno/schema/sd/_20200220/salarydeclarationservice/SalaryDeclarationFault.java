/*
 * Defines a checked exception that a JAX-WS web service can raise as a SOAP fault for salary
 * declarations. It carries a SalaryDeclarationFaultType bean as the fault detail, set only by the
 * constructors that take one and read back through getFaultInfo.
 */
package ch.dorreno.schema.sd._20200220.salarydeclarationservice;

import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SalaryDeclarationFaultType;

import javax.xml.ws.WebFault;

/**
 * The name and targetNamespace give the qualified name of the fault detail element.
 */
@WebFault(name = "SalaryDeclarationFault", targetNamespace = "http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationServiceTypes")
public class SalaryDeclarationFault extends Exception {

	/**
	 * Java type that goes as soapenv:Fault detail element.
	 * 
	 */
	private SalaryDeclarationFaultType faultInfo;

	/**
	 * This constructor and the next two leave faultInfo null.
	 */
	public SalaryDeclarationFault() {
	}

	public SalaryDeclarationFault(String message) {
		super(message);
	}

	public SalaryDeclarationFault(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * 
	 * @param message
	 * @param salaryDeclarationFault
	 */
	public SalaryDeclarationFault(String message, SalaryDeclarationFaultType salaryDeclarationFault) {
		super(message);
		this.faultInfo = salaryDeclarationFault;
	}

	/**
	 * 
	 * @param message
	 * @param salaryDeclarationFault
	 * @param cause
	 */
	public SalaryDeclarationFault(String message, SalaryDeclarationFaultType salaryDeclarationFault,
			Throwable cause) {
		super(message, cause);
		this.faultInfo = salaryDeclarationFault;
	}

	/**
	 * 
	 * @return returns fault bean: ch.dorreno.schema.sd._20200220.
	 *         salarydeclarationcontainer.SalaryDeclarationFaultType
	 */
	public SalaryDeclarationFaultType getFaultInfo() {
		// Returns null unless a constructor that takes a fault bean was used.
		return faultInfo;
	}

}
