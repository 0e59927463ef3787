/*
 * Decides whether a TAX salary declaration belongs to this receiver. It runs the shared base
 * checks first, then requires every staff member's residence canton to match the configured id,
 * ignoring case, or to be "EX" when tax.accept.ex is true. Customer identification is never
 * required for TAX. A result lookup is accepted when the canton of the tax institution equals the
 * id, and this comparison is case-sensitive.
 */
package ch.telvaro.step.receiver.elm4.addressee;

import ch.dorreno.schema.sd._20130514.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.AddresseeType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.DomainIdentificationType;
import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.DomainType;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
* Configurable {@link Addressee} for TAX operations
*
*/
 
@ConfigurationProperties("elm4.tax")
@Component("elm4TaxAddressee") 
public class TaxAddressee extends AbstractInstitutionAddressee {

	private static final Logger LOG = LoggerFactory
			.getLogger(TaxAddressee.class);
	
	/**
	 * There is no default, so startup fails if tax.accept.ex is not defined.
	 */
	@Value("${tax.accept.ex}")
	private boolean acceptEx;
	
	
	@Override
	public boolean isAddressed(DeclareSalaryConsumerType request) {
		// The base checks cover enabled state, uniqueness and the addressee flags; the canton
		// check below runs only after they pass.
		if(!super.isAddressed(request)) return false;
		
		super.isAddressed(request);
		
		if (!isTaxAddressed(request.getDeclareSalary().getSalaryDeclaration()
		.getCompany().getStaff().getPerson())) {
			LOG.warn(Notification.ERROR_3800_ADDRESSING_ERROR.toString());
			return false;
		}
		
		return true;

	}
	
	@Override
	public String getDomain() {
		return DomainType.TAX.value();
	}
	
	@Override
	protected boolean isCustomerIdentified(
			CustomerIdentificationType identification) {
		// TAX needs no customer identification, which matches the TAX case in isIdentifierUnique.
		return true;
	}
	
	@Override
	protected boolean isDomainIdentified(DomainIdentificationType domain) {
		return this.getId().equals(domain.getTaxIdentification().getInstitution().getCantonID().value());
	}
	
	@Override
	protected boolean isAddressed(AddresseeType addressee) {
		// Reads the single Tax control, unlike TAS, which takes the first entry of a list.
		return isAddresseeSetProcessed(addressee.getTax());
	} 
	
	/**
	 * Checks if the residence canton of every staff member equals the ID of
	 * this addressee (or is "EX" when that is accepted).
	 * 
	 * @param persons staff members to check
	 * @return true if all staff members match the ID of this addressee
	 */
	protected boolean isTaxAddressed(List<PersonType> persons) {

		// An empty staff list passes. The first person who does not match is logged and ends the
		// check with false.
		for (PersonType person : persons) {
			// With id "XY" and acceptEx true, a residence canton of "EX" or "xy" passes and "AB"
			// fails. With acceptEx false, "EX" fails as well.
			if (this.isAcceptEx()) {
				if (!this.getId().equalsIgnoreCase(
						person.getParticulars().getResidenceCanton().value())
						&& !"EX".equalsIgnoreCase(person.getParticulars().getResidenceCanton().value())) {
					LOG.warn("Person "
							+ person.getParticulars().getLastname()
							+ " "
							+ person.getParticulars().getFirstname()
							+ " has residence canton set to "
							+ person.getParticulars().getResidenceCanton()
									.value());
					return false;
				}
			} else {
				if (!this.getId().equalsIgnoreCase(
						person.getParticulars().getResidenceCanton().value())) {
					LOG.warn("Person "
							+ person.getParticulars().getLastname()
							+ " "
							+ person.getParticulars().getFirstname()
							+ " has residence canton set to "
							+ person.getParticulars().getResidenceCanton()
									.value());
					return false;
				}
			}
		}
		
		return true;

	}
	
	public boolean isAcceptEx() {
		return acceptEx;
	}

	public void setAcceptEx(boolean acceptEx) {
		this.acceptEx = acceptEx;
	}

}
