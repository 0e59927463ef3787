/*
 * Decides for the UVGZ domain whether a salary declaration is addressed to the configured
 * institution. Each of the three AbstractAddressee hooks selects the UVGZLAAC part of the customer
 * identification, domain identification or addressee set and passes it to an inherited check.
 * Spring registers it as elmUvgzAddressee with properties bound under elm.uvgz.
 */
package ch.telvaro.step.receiver.elm.addressee;

import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.AddresseeType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.DomainIdentificationType;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Address handler for {@link DomainType#UVGZ} domain of elm programs.
 */
@Component("elmUvgzAddressee")
@ConfigurationProperties("elm.uvgz")
public class UvgzAddressee extends AbstractAddressee {

    @Override
    public String getDomain() {
        return DomainType.UVGZ.value();
    }

    @Override
    protected boolean isCustomerIdentified(final CustomerIdentificationType identification) {
        // Only the first UVGZLAAC entry is checked; an empty list yields false.
        return !identification.getUVGZLAAC().isEmpty() && isInstitutionAddressed(identification.getUVGZLAAC().get(0));
    }

    @Override
    protected boolean isDomainIdentified(final DomainIdentificationType domain) {
        // Only the institution element of the UVGZLAAC domain identification is compared, by the
        // same rule as the customer entry.
        return isInstitutionAddressed(domain.getUVGZLAACIdentification().getInstitution());
    }

    @Override
    protected boolean isAddressed(final AddresseeType addressee) {
        // There is no emptiness guard here, so the UVGZLAAC addressee list needs at least one
        // entry; only the first is examined.
        return isAddresseeSetProcessed(addressee.getUVGZLAAC().get(0));
    }

}
