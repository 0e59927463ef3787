/*
 * Checked exception that a JAX-WS client or endpoint uses to carry a SOAP fault for the salary
 * declaration consumer operations. The @WebFault name and namespace tie the class to the fault
 * element in the service description, and faultInfo holds the bean that becomes the fault's detail
 * element. The constructors mirror those of Exception, two of them also store that bean, and
 * getFaultInfo hands it back.
 */
package ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice;

import ch.telvaro.lohnstandard.receiver.webservice.binding.salarydeclarationconsumercontainer._20130514.SalaryDeclarationConsumerFaultType;

import javax.xml.ws.WebFault;

@WebFault(name = "SalaryDeclarationConsumerFault", targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerServiceTypes")
public class SalaryDeclarationConsumerFault extends Exception {

	/**
	 * Java type that goes as soapenv:Fault detail element.
	 * 
	 */
	private SalaryDeclarationConsumerFaultType faultInfo;

	/**
	 * This constructor and the message-only and message-plus-cause ones leave faultInfo null.
	 */
	public SalaryDeclarationConsumerFault() {
		super();
	}

	/**
	 * 
	 * @param message
	 */
	public SalaryDeclarationConsumerFault(String message) {
		super(message);
	}

	/**
	 * 
	 * @param message
	 * @param cause
	 */
	public SalaryDeclarationConsumerFault(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * 
	 * @param message
	 * @param salaryDeclarationConsumerFault
	 */
	public SalaryDeclarationConsumerFault(String message, SalaryDeclarationConsumerFaultType salaryDeclarationConsumerFault) {
		super(message);
		// The bean is stored as given, and a null argument is kept as null.
		this.faultInfo = salaryDeclarationConsumerFault;
	}

	/**
	 * 
	 * @param message
	 * @param salaryDeclarationConsumerFault
	 * @param cause
	 */
	public SalaryDeclarationConsumerFault(String message, SalaryDeclarationConsumerFaultType salaryDeclarationConsumerFault, Throwable cause) {
		super(message, cause);
		this.faultInfo = salaryDeclarationConsumerFault;
	}

	/**
	 * 
	 * @return
	 * returns fault bean: SalaryDeclarationConsumerFaultType
	 */
	public SalaryDeclarationConsumerFaultType getFaultInfo() {
		// Returns null when the fault was built by a constructor that takes no fault bean, so
		// callers must check for it.
		return faultInfo;
	}

}
