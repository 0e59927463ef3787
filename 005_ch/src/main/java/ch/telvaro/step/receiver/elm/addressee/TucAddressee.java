/*
 * Decides for the TUC domain whether a salary declaration is addressed to the configured canton.
 * It fills the AbstractAddressee hooks, accepting any customer identification and comparing the
 * canton of the unemployment-certificate domain identification. It also adds a second stage to
 * isAddressed: after the inherited check passes, every declared person must live in that canton.
 * Spring registers it as elmTucAddressee with properties bound under elm.tuc.
 */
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
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Address handler for {@link DomainType#TUC} domain of elm programs.
 */
@Component("elmTucAddressee")
@ConfigurationProperties("elm.tuc")
public class TucAddressee extends AbstractAddressee {

    private static final Logger LOG = LoggerFactory.getLogger(TucAddressee.class);

    @Override
    public boolean isAddressed(final DeclareSalaryConsumerType declareSalaryConsumerType) {
        // The inherited checks run first; if they fail, the method returns false at once without
        // looking at any person.
        if (!super.isAddressed(declareSalaryConsumerType)) {
            return false;
        }
        // The persons checked are the staff of the declaring company inside the salary
        // declaration.
        if (!isTucAddressed(
                declareSalaryConsumerType.getDeclareSalary().
                        getSalaryDeclaration().
                        getCompany().
                        getStaff().
                        getPerson())) {
            // One summary warning for the rejected declaration, logged after isTucAddressed has
            // already named the offending person.
            LOG.warn(Notification.ERROR_3001_NOT_ADDRESSED.toString());
            return false;
        }
        return true;
    }

    @Override
    public String getDomain() {
        return DomainType.TUC.value();
    }

    @Override
    protected boolean isCustomerIdentified(final CustomerIdentificationType identification) {
        // The customer identification is not checked for this domain.
        return true;
    }

    @Override
    protected boolean isDomainIdentified(final DomainIdentificationType domain) {
        // This is an exact, case-sensitive match of the institution id against the canton ID,
        // unlike the case-insensitive residence check in isTucAddressed.
        return getInstitutionId().equals(
                domain.getUnemploymentCertificateIdentification().
                        getInstitution().
                        getCantonID().value());
    }

    @Override
    protected boolean isAddressed(final AddresseeType addressee) {
        // The whole unemployment-certificates element is passed on, not a first list entry.
        return isAddresseeSetProcessed(addressee.getUnemploymentCertificates());
    }


    /**
     * Checks if tuc is addressed by a given list of {@link PersonType}s.
     *
     * @param persons {@link List} of {@link PersonType} to check.
     * @return true if all {@link PersonType#particulars}'s {@link ParticularsType#residenceCanton} is equal to the {@link #getInstitutionId() institutionId of this instance}.
     */
    private boolean isTucAddressed(final List<PersonType> persons) {
        // Stops at the first person whose residence canton differs, and an empty list returns
        // true. Example: with institution id BE and cantons be then ZH, be matches ignoring case,
        // but ZH fails, so that person is logged and false is returned.
        for (PersonType person : persons) {
            if (!getInstitutionId().equalsIgnoreCase(person.getParticulars().getResidenceCanton().value())) {
                LOG.warn("Person " + person.getParticulars().getLastname() + " " + person.getParticulars().getFirstname() + " has residence canton set to " + person.getParticulars().getResidenceCanton().value());
                return false;
            }
        }
        return true;
    }
}
