/*
 * Decides for the UVG domain whether a salary declaration is addressed to the configured
 * institution. The three AbstractAddressee hooks each pick the UVGLAA part of the customer
 * identification, domain identification or addressee set and pass it to an inherited institution
 * check. Spring registers it as elmUvgAddressee, binding properties under elm.uvg.
 */
package ch.telvaro.step.receiver.elm.addressee;

import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.AddresseeType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.DomainIdentificationType;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Address handler for {@link DomainType#UVG} domain of elm programs.
 */
@Component("elmUvgAddressee")
@ConfigurationProperties("elm.uvg")
public class UvgAddressee extends AbstractAddressee {

    @Override
    public String getDomain() {
        return DomainType.UVG.value();
    }

    @Override
    protected boolean isCustomerIdentified(final CustomerIdentificationType identification) {
        // Only the first UVGLAA entry is checked; an empty list yields false.
        return !identification.getUVGLAA().isEmpty() && isInstitutionAddressed(identification.getUVGLAA().get(0));
    }

    @Override
    protected boolean isDomainIdentified(final DomainIdentificationType domain) {
        // The domain side checks the institution of the UVGLAA identification with the same
        // isInstitutionAddressed rule as the customer side.
        return isInstitutionAddressed(domain.getUVGLAAIdentification().getInstitution());
    }

    @Override
    protected boolean isAddressed(final AddresseeType addressee) {
        // The UVGLAA addressee list must hold at least one entry, because get(0) runs without an
        // emptiness check.
        return isAddresseeSetProcessed(addressee.getUVGLAA().get(0));
    }
}
