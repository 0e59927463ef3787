/*
 * Matches BVG LPP deliveries by comparing the configured id with an insurance id through the base
 * class's case-sensitive equals, unlike the case-insensitive checks used for AHV and FAK. The
 * month-total overloads are not overridden, so the base versions that return false apply.
 */
package ch.telvaro.step.receiver.elm.addressee;

import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.AddresseeType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.DomainIdentificationType;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component("elmBvgAddressee")
@ConfigurationProperties("elm.bvg")
public class BvgAddressee extends AbstractAddressee {

	@Override
	public String getDomain() {
			
		return DomainType.BVG.value();
	}

	@Override
	protected boolean isCustomerIdentified(final CustomerIdentificationType customer) {

		// An empty BVG LPP list means the single identification belongs to another domain, so
		// false is returned before index 0 is read.
		return !customer.getBVGLPP().isEmpty() && isInstitutionAddressed(customer.getBVGLPP().get(0));
	}

	@Override
	protected boolean isDomainIdentified(final DomainIdentificationType domain) {

		return isInstitutionAddressed(domain.getBVGLPPIdentification().getInstitution());
	}

	@Override
	protected boolean isAddressed(final AddresseeType addressees) {

		return isAddresseeSetProcessed(addressees.getBVGLPP().get(0));
	}
}
