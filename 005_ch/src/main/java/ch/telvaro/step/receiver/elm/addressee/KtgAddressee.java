/*
 * Decides for the KTG domain whether an incoming salary declaration is addressed to the configured
 * institution. It fills three AbstractAddressee hooks, each picking the KTG-specific part of the
 * customer identification, domain identification or addressee set and passing it to an inherited
 * check. Spring registers it as bean elmKtgAddressee and binds properties under the elm.ktg
 * prefix.
 */
package ch.telvaro.step.receiver.elm.addressee;

import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.AddresseeType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.DomainIdentificationType;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Address handler for {@link DomainType#KTG} domain of elm programs.
 */
@Component("elmKtgAddressee")
@ConfigurationProperties("elm.ktg")
public class KtgAddressee extends AbstractAddressee {

    @Override
    public String getDomain() {
        return DomainType.KTG.value();
    }

    @Override
    protected boolean isCustomerIdentified(final CustomerIdentificationType identification) {
        // Only the first KTGAMC entry of the customer identification is checked; an empty list
        // is not addressed.
        return !identification.getKTGAMC().isEmpty() && isInstitutionAddressed(identification.getKTGAMC().get(0));
    }

    @Override
    protected boolean isDomainIdentified(final DomainIdentificationType domain) {
        // Only the institution element of the KTGAMC domain identification takes part in the
        // check.
        return isInstitutionAddressed(domain.getKTGAMCIdentification().getInstitution());
    }

    @Override
    protected boolean isAddressed(final AddresseeType addressee) {
        // Unlike isCustomerIdentified, there is no emptiness check here, so the KTGAMC list must
        // hold at least one entry; only that first entry is examined.
        return isAddresseeSetProcessed(addressee.getKTGAMC().get(0));
    }

}
