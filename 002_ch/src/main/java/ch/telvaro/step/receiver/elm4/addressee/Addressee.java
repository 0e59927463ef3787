package ch.telvaro.step.receiver.elm4.addressee;

import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;

/**
 * Sets out an addressee which can identify itself and decide whether a request is addressed to it.
 * 
 */
public interface Addressee  {

	/**
	 * Verifies if the request is intended for a customer/domain listed in the supported functions of the distributor.
	 * @param request the web service request entering the process
	 * @return true if the client identified in the request is supported by this adapter.
	 */
	public boolean isAddressed(DeclareSalaryConsumerType request);

	/**
	 * Verifies if the request is intended for a customer/domain listed in the supported functions of the distributor.
	 * @param request the web service request entering the process
	 * @return true if the client identified in the request is supported by this adapter.
	 */
	public boolean isAddressed(GetResultFromDeclareSalaryConsumerType request);
	
	/**
	 * Returns the domain served by this addressee.
	 * @return the domain of this addressee.
	 */
	public String getDomain();

	/**
	 * Returns the ID for this addressee.
	 * @return the identifier for the addressee.
	 */
	public String getInstitutionId();

}
