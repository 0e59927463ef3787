/*
 * Decides for the TAC domain whether a salary declaration is addressed to the configured tax
 * authority. The three AbstractAddressee hooks each select the TaxCrossborder part of the customer
 * identification, domain identification or addressee set and pass it to an inherited check. Spring
 * registers it as elmTacAddressee with properties bound under elm.tac.
 */
package ch.telvaro.step.receiver.elm.addressee;

import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.AddresseeType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.DomainIdentificationType;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Address handler for {@link DomainType#TAC} domain of elm programs.
 */
@Component("elmTacAddressee")
@ConfigurationProperties("elm.tac")
public class TacAddressee extends AbstractAddressee {

    @Override
    public String getDomain() {
        return DomainType.TAC.value();
    }

    @Override
    protected boolean isCustomerIdentified(final CustomerIdentificationType identification) {
        // Only the first TaxCrossborder entry is checked; an empty list yields false.
        return !identification.getTaxCrossborder().isEmpty() && isTaxAddressed(identification.getTaxCrossborder().get(0));
    }

    @Override
    protected boolean isDomainIdentified(final DomainIdentificationType domain) {
        // The institution of the TaxCrossborder identification goes through the same
        // isTaxAddressed check as the customer entry.
        return isTaxAddressed(domain.getTaxCrossborderIdentification().getInstitution());
    }

    @Override
    protected boolean isAddressed(final AddresseeType addressee) {
        // No emptiness check here, so the TaxCrossborder addressee list must hold at least one
        // entry; later entries are ignored.
        return isAddresseeSetProcessed(addressee.getTaxCrossborder().get(0));
    }

}
