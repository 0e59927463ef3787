package ch.telvaro.step.receiver.elm.addressee;

import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSCustomerIdentificationConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSCustomerIdentificationNormalType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSCustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.InstitutionsMonthTotalType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.AddresseeDeclareMonthTotalType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.AddresseeType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.DeclareMonthTotalDomainIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.DomainIdentificationType;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * The id and enabled fields are bound from the elm.ahv configuration properties.
 */
@Component("elmAhvAddressee")
@ConfigurationProperties("elm.ahv")
public class AhvAddressee extends AbstractAddressee {

	@Override
	public String getDomain() {

		return DomainType.AHV.value();
	}

	@Override
	protected boolean isCustomerIdentified(final CustomerIdentificationType customer) {

		// Index 0 is the only entry, because isIdentifierUnique has already required exactly one
		// identification. An empty list means another domain's identification: not addressed.
		return !customer.getAHVAVS().isEmpty() && isAhvAddressed(customer.getAHVAVS().get(0));
	}

	@Override
	protected boolean isCustomerIdentified(InstitutionsMonthTotalType customer) {

		// Month totals are matched on the AKCC branch number of the normal identification type.
		return !customer.getAHVAVS().isEmpty() && isAhvAddressedNormal(customer.getAHVAVS().get(0));
	}

	@Override
	protected boolean isDomainIdentified(final DomainIdentificationType domain) {

		// Both domain identification variants match against the consumer identification type's
		// branch number.
		return isAhvAddressedConsumer(domain.getAHVAVSIdentification().getInstitution());
	}

	@Override
	protected boolean isDomainIdentified(DeclareMonthTotalDomainIdentificationType domain) {

		return isAhvAddressedConsumer(domain.getAHVAVSIdentification().getInstitution());
	}

	@Override
	protected boolean isAddressed(final AddresseeType addressee) {

		// Returns whether this single AHV AVS entry has processByDistributor set; uniqueness
		// across domains was checked beforehand.
		return isAddresseeSetProcessed(addressee.getAHVAVS().get(0));
	}

	@Override
	protected boolean isAddressed(AddresseeDeclareMonthTotalType addressee) {

		return isAddresseeSetProcessed(addressee.getAHVAVS().get(0));
	}

	/**
	 * Check if the given ahv customer identification is addressed to this
	 * institution.
	 *
	 * @param customer ahv customer identification selector
	 * @return true if customer identification is addressed, otherwise false.
	 */
	private boolean isAhvAddressed(final AHVAVSCustomerIdentificationType customer) {

		// The branch number is compared ignoring case with the configured institution id.
		return getInstitutionId().equalsIgnoreCase(customer.getAKCCBranchNumber());
	}

	/**
	 * Check if the given ahv customer identification is addressed to this
	 * institution.
	 *
	 * @param customer ahv customer identification selector
	 * @return true if customer identification is addressed, otherwise false.
	 */
	private boolean isAhvAddressedConsumer(final AHVAVSCustomerIdentificationConsumerType customer) {

		return getInstitutionId().equalsIgnoreCase(customer.getAKCCBranchNumber());
	}

	private boolean isAhvAddressedNormal(final AHVAVSCustomerIdentificationNormalType customer) {

		return getInstitutionId().equalsIgnoreCase(customer.getAKCCBranchNumber());
	}
}
