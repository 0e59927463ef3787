package ch.telvaro.step.receiver.elm4.addressee;

import ch.dorreno.schema.sd._20130514.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceCustomerIdentificationConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceCustomerIdentificationType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.AddresseeType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.ControlsMultiType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.DomainIdentificationType;
import ch.telvaro.step.shared.bi.integration.DomainType;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
* Configurable {@link Addressee} for TAS operations
*
*/
 
@ConfigurationProperties("elm4.tas")
@Component("elm4TasAddressee") 
public class TasAddressee extends AbstractInstitutionAddressee {

	 
	/**
	 * This value also sets the endpoint path and decides the TAX-specific cases in
	 * isIdentifierUnique.
	 */
	@Override
	public String getDomain() {
		return DomainType.TAS.value();
	}
	
	@Override
	protected boolean isCustomerIdentified(
			CustomerIdentificationType identification) {
		// Only the first entry is read. An empty list means the identification belongs to
		// another domain, so it is not addressed here. The id must be set, or getId() returns null and
		// the call throws.
		if (identification.getTaxAtSource().isEmpty()) {
			return false;
		}
		return isTaxAtSourceAddressed((TaxAtSourceCustomerIdentificationType) identification.getTaxAtSource().get(0));
	}

	@Override
	protected boolean isDomainIdentified(DomainIdentificationType domain) {
		return isTaxAtSourceAddressed(domain.getTaxAtSourceIdentification().getInstitution());
	}

	@Override
	protected boolean isAddressed(AddresseeType addressee) {
		// Only the first TaxAtSource control is checked. It must exist and carry
		// ProcessByDistributor.
		return isAddresseeSetProcessed((ControlsMultiType) addressee.getTaxAtSource()
				.get(0));
	}

	private boolean isTaxAtSourceAddressed(TaxAtSourceCustomerIdentificationType customer) {
		// The canton comparison ignores case, so an id of "zh" matches canton "ZH".
		return this.getId().equalsIgnoreCase(customer.getCantonID().value());
	}

	private boolean isTaxAtSourceAddressed(TaxAtSourceCustomerIdentificationConsumerType customer) {
		return this.getId().equalsIgnoreCase(customer.getCantonID().value());
	}
	
}
