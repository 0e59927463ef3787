package ch.telvaro.step.receiver.elm.addressee;

import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.FAKCAFCustomerIdentificationConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.FAKCAFCustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.InstitutionsMonthTotalType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.AddresseeDeclareMonthTotalType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.AddresseeType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.DeclareMonthTotalDomainIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.DomainIdentificationType;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * The id and enabled fields are bound from the elm.fak configuration properties.
 */
@Component("elmFakAddressee")
@ConfigurationProperties("elm.fak")
public class FakAddressee extends AbstractAddressee {

	@Override
	public String getDomain() {

		return DomainType.FAK.value();
	}

	@Override
	protected boolean isCustomerIdentified(final CustomerIdentificationType customer) {

		// The uniqueness check has already required exactly one identification; an empty FAK CAF
		// list means it belongs to another domain.
		return !customer.getFAKCAF().isEmpty() && isFakAddressed(customer.getFAKCAF().get(0));
	}

	@Override
	protected boolean isCustomerIdentified(InstitutionsMonthTotalType customer) {
		// Month totals use the same branch number comparison as salary declarations.
		return !customer.getFAKCAF().isEmpty() && isFakAddressed(customer.getFAKCAF().get(0));
	}

	@Override
	protected boolean isDomainIdentified(final DomainIdentificationType domain) {

		return isFakAddressed(domain.getFAKCAFIdentification().getInstitution());
	}

	@Override
	protected boolean isDomainIdentified(DeclareMonthTotalDomainIdentificationType domain) {
		return isFakAddressed(domain.getFAKCAFIdentification().getInstitution());
	}

	@Override
	protected boolean isAddressed(final AddresseeType addressees) {

		// Returns whether the single FAK CAF entry has processByDistributor set.
		return isAddresseeSetProcessed(addressees.getFAKCAF().get(0));
	}

	@Override
	protected boolean isAddressed(AddresseeDeclareMonthTotalType addressees) {

		return isAddresseeSetProcessed(addressees.getFAKCAF().get(0));
	}

	/**
	 * Check if the given fak customer identification is addressed to this
	 * institution.
	 *
	 * @param customer fak customer identification selector
	 * @return true if customer identification is addressed, otherwise false.
	 */
	public boolean isFakAddressed(final FAKCAFCustomerIdentificationType customer) {
			
		// The FAK CAF branch number is compared ignoring case with the configured institution id.
		return this.getInstitutionId().equalsIgnoreCase(customer.getFAKCAFBranchNumber());

	}

	/**
	 * Check if the given fak customer identification is addressed to this
	 * institution.
	 *
	 * @param customer fak customer identification selector
	 * @return true if customer identification is addressed, otherwise false.
	 */
	private boolean isFakAddressed(final FAKCAFCustomerIdentificationConsumerType customer) {

		return this.getInstitutionId().equalsIgnoreCase(customer.getFAKCAFBranchNumber());
	}
}
