/*
 * Decides for the TAS domain whether a salary declaration is addressed to the configured tax
 * authority. Each of the three AbstractAddressee hooks takes the TaxAtSource part of the customer
 * identification, domain identification or addressee set and passes it to an inherited check.
 * Spring registers it as elmTasAddressee and binds properties under elm.tas.
 */
package ch.telvaro.step.receiver.elm.addressee;

import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.AddresseeType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.DomainIdentificationType;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Address handler for {@link DomainType#TAS} domain of elm programs.
 */
@Component("elmTasAddressee")
@ConfigurationProperties("elm.tas")
public class TasAddressee extends AbstractAddressee {

    @Override
    public String getDomain() {
        return DomainType.TAS.value();
    }

    @Override
    protected boolean isCustomerIdentified(final CustomerIdentificationType identification) {
        // Only the first TaxAtSource entry is checked; an empty list yields false.
        return !identification.getTaxAtSource().isEmpty() && isTaxAddressed(identification.getTaxAtSource().get(0));
    }

    @Override
    protected boolean isDomainIdentified(final DomainIdentificationType domain) {
        // Customer and domain identification share isTaxAddressed, so both are judged by the same
        // rule.
        return isTaxAddressed(domain.getTaxAtSourceIdentification().getInstitution());
    }

    @Override
    protected boolean isAddressed(final AddresseeType addressee) {
        // The TaxAtSource list must not be empty here, since get(0) is called without a check;
        // only the first entry counts.
        return isAddresseeSetProcessed(addressee.getTaxAtSource().get(0));
    }

}
