package ch.telvaro.step.receiver.elm.addressee;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.AddresseeType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.DomainIdentificationType;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Address handler for {@link DomainType#TAX} domain of elm programs.
 */
@Component("elmTaxAddressee")
@ConfigurationProperties("elm.tax")
public class TaxAddressee extends AbstractAddressee {

    private static final Logger LOG = LoggerFactory.getLogger(TaxAddressee.class);

    /**
     * Bound from the tax.accept.ex property, so the bean fails to start if that property is
     * absent; it also has a setter for binding or tests.
     */
    @Value("${tax.accept.ex}")
    private boolean acceptEx;

    @Override
    public boolean isAddressed(final DeclareSalaryConsumerType declareSalaryConsumerType) {
        // The generic checks run first, so the per-person canton check and its warning happen only
        // for declarations already addressed to this domain.
        if (!super.isAddressed(declareSalaryConsumerType)) {
            return false;
        }
        // Every person in the staff list must match; an empty staff list passes, since the loop
        // never runs.
        if (!isTaxAddressed(
                declareSalaryConsumerType.getDeclareSalary().
                        getSalaryDeclaration().
                        getCompany().
                        getStaff().
                        getPerson())) {
            LOG.warn(Notification.ERROR_3001_NOT_ADDRESSED.toString());
            return false;
        }
        return true;
    }

    @Override
    public String getDomain() {
        return DomainType.TAX.value();
    }

    @Override
    protected boolean isCustomerIdentified(final CustomerIdentificationType identification) {
        // The customer identification is not checked for this domain.
        return true;
    }

    @Override
    protected boolean isDomainIdentified(final DomainIdentificationType domain) {
        // Exact, case-sensitive match on the canton ID, unlike the case-insensitive per-person
        // comparison below.
        return getInstitutionId().equals(
                domain.getTaxIdentification().
                        getInstitution().
                        getCantonID().value());
    }

    @Override
    protected boolean isAddressed(final AddresseeType addressee) {
        // Unlike the other domains, the tax addressee is a single element, not a list, so no
        // first-entry selection happens here.
        return isAddresseeSetProcessed(addressee.getTax());
    }


    /**
     * Checks if tax is addressed by a given list of {@link PersonType}s.
     *
     * @param persons {@link List} of {@link PersonType} to check.
     * @return true if all {@link PersonType#particulars}'s {@link ParticularsType#residenceCanton} is equal to the {@link #getInstitutionId() institutionId of this instance}
     * or if acceptEx is true but the {@link PersonType#particulars}'s {@link ParticularsType#residenceCanton} equals "EX".
     */
    private boolean isTaxAddressed(final List<PersonType> persons) {
        // Stops at the first mismatching person and logs only that one; later persons are not
        // examined.
        for (PersonType person : persons) {
            if (isAcceptEx()) {
                // With acceptEx set, a residence canton of "EX" (any case) passes as well as the
                // own canton; e.g. institution "ZH" accepts "zh" and "ex" but rejects "BE".
                if (!getInstitutionId().equalsIgnoreCase(person.getParticulars().getResidenceCanton().value()) && !"EX".equalsIgnoreCase(person.getParticulars().getResidenceCanton().value())) {
                    LOG.warn("Person " + person.getParticulars().getLastname() + " " + person.getParticulars().getFirstname() + " has residence canton set to " + person.getParticulars().getResidenceCanton().value());
                    return false;
                }
            } else {
                if (!getInstitutionId().equalsIgnoreCase(person.getParticulars().getResidenceCanton().value())) {
                    LOG.warn("Person " + person.getParticulars().getLastname() + " " + person.getParticulars().getFirstname() + " has residence canton set to " + person.getParticulars().getResidenceCanton().value());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * @param acceptEx true if tax.accept.ex property is set to true
     */
    public void setAcceptEx(boolean acceptEx) {
        this.acceptEx = acceptEx;
    }

    /**
     * @return true if tax.accept.ex property is set to true
     */
    public boolean isAcceptEx() {
        return acceptEx;
    }
}
