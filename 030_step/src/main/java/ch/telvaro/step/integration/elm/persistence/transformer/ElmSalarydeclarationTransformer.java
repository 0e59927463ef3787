/*
 * Converts between the persisted Salarydeclaration entity and the SalaryDeclarationIntegration
 * exchange object, in both directions, and hands each sub-part to an injected transformer:
 * distributor request, contract, persons, dialog messages, totals, notifications and complements.
 * readSalaryDeclarationIntegration builds the integration object from an entity and can skip the
 * persons. mergeSalaryDeclarationType then folds a second entity's totals, persons and, for AHV,
 * insurances into an integration object that has already been read, appending to its lists.
 * saveSalarydeclaration works the other way: it builds a new entity and gives it to the child
 * transformers so the child rows can point back to it.
 */
package ch.telvaro.step.integration.elm.persistence.transformer;

import ch.telvaro.step.integration.elm.persistence.model.ElmNotification;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.shared.Constants;
import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.OperationType;
import ch.telvaro.step.shared.elm.ElmNotificationEnum;
import ch.telvaro.step.shared.elm.bi.integration.ContactPersonType;
import ch.telvaro.step.shared.elm.bi.integration.NeedOtherDomainType;
import ch.telvaro.step.shared.elm.bi.integration.PersonType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.ReferenceRequestType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.util.XMLUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class ElmSalarydeclarationTransformer {

    private static final Logger LOG = LoggerFactory.getLogger(ElmSalarydeclarationTransformer.class);

    @Resource
    private ElmDistributorRequestTransformer elmDistributorRequestTransformer;

    @Resource
    private ElmContractTransformer elmContractTransformer;

    @Resource
    private ElmPersonTransformer elmPersonTransformer;

    @Resource
    private ElmDialogMessageTransformer elmDialogMessageTransformer;

    @Resource
    private ElmProductsTransformer elmProductsTransformer;

    @Resource
    private ElmNotificationTransformer elmNotificationTransformer;

    @Resource
    private ElmComplementTransformer elmComplementTransformer;

    /**
     * Convenience overload that always loads the persons.
     */
    public SalaryDeclarationIntegration readSalaryDeclarationIntegration(Salarydeclaration sd) {
        return readSalaryDeclarationIntegration(sd, true);
    }

    /**
     * With loadPersons false the persons field stays null. mergeSalaryDeclarationType treats that
     * null as the signal to merge totals only.
     */
    public SalaryDeclarationIntegration readSalaryDeclarationIntegration(Salarydeclaration sd, boolean loadPersons) {
        SalaryDeclarationIntegration salaryDeclarationIntegration = new SalaryDeclarationIntegration();
        // A missing data source falls back to DORRENO, while operation and domain go straight to
        // fromValue with no fallback.
        salaryDeclarationIntegration.setDataSource(sd.getDatasource() != null ? DataSource.fromValue(sd.getDatasource()) : DataSource.DORRENO);
        salaryDeclarationIntegration.setDistributorRequest(elmDistributorRequestTransformer.readDistributorRequestType(sd));
        salaryDeclarationIntegration.setPkId(sd.getId());
        salaryDeclarationIntegration.setOperation(OperationType.fromValue(sd.getOperation()));
        salaryDeclarationIntegration.setDomain(DomainType.fromValue(sd.getDomain()));
        salaryDeclarationIntegration.setAccountingPeriod(sd.getAccountingperiod());
        salaryDeclarationIntegration.setDeclarationID(sd.getDeclarationid());
        // The int flags map to presence markers: only the value 1 produces an EmptyType, and any
        // other value leaves the element absent. saveSalarydeclaration writes back 1 or 0.
        salaryDeclarationIntegration.setIncompleteDeclaration(sd.getIncomplete() == 1 ? new EmptyType() : null);
        salaryDeclarationIntegration.setTestCase(sd.getTestcase() == 1 ? new EmptyType() : null);
        // The dependency value selects at most one of substitution, duplicate or existing, and all
        // three read the same parent declaration. If the dependency matches none of them, or the
        // parent is null, the field stays null.
        salaryDeclarationIntegration.setSubstitution(Constants.DEPENDENCY_TYPE_SUBSTITUTION == sd.getDependency() ? this.readReferenceRequest(sd.getParentDeclaration()) : null);
        salaryDeclarationIntegration.setDuplicate(Constants.DEPENDENCY_TYPE_DUPLICATE == sd.getDependency() ? this.readReferenceRequest(sd.getParentDeclaration()) : null);
        salaryDeclarationIntegration.setExisting(Constants.DEPENDENCY_TYPE_EXISTING == sd.getDependency() ? this.readReferenceRequest(sd.getParentDeclaration()) : null);
        salaryDeclarationIntegration.setReleaseDate(XMLUtils.getXMLGregorianCalendar(sd.getReleasedate()));
        salaryDeclarationIntegration.setContract(elmContractTransformer.readContractType(sd));

        if (loadPersons) {
            salaryDeclarationIntegration.setPersons(elmPersonTransformer.readPersonsType(sd.getLobupersons()));
        }

        salaryDeclarationIntegration.setTotals(elmProductsTransformer.readTotals(sd.getProductcodes()));

        // make sure the comment and notification lists are initialized
        salaryDeclarationIntegration.getGeneralComments();
        salaryDeclarationIntegration.getInstitutionComments();
        salaryDeclarationIntegration.getProductNotifications();

        // The contact person is built only when a name is stored. An email or phone number stored
        // without a name is not returned.
        if (sd.getContactname() != null) {
            ContactPersonType contactPerson = new ContactPersonType();
            contactPerson.setName(sd.getContactname());
            contactPerson.setEmailAddress(sd.getContactemail());
            contactPerson.setMobileNumber(sd.getContactmobile());
            contactPerson.setPhoneNumber(sd.getContactphone());
            salaryDeclarationIntegration.setContactPerson(contactPerson);
        }

        salaryDeclarationIntegration.setNumberOfMales(sd.getNumberOfMales());
        salaryDeclarationIntegration.setNumberOfFemales(sd.getNumberOfFemales());
        salaryDeclarationIntegration.setGeneralValidAsOf(XMLUtils.getXMLGregorianCalendar(sd.getGeneralvalidasof()));

        // getDialogMessages must not return null, since isEmpty is called on it directly.
        if (!sd.getDialogMessages().isEmpty()) {
            salaryDeclarationIntegration.getDialogMessageReplies().addAll(elmDialogMessageTransformer.readDialogMessageTypes(sd.getDialogMessages()));
        }

        // Other domains are stored as one semicolon-separated string. For example, "ahv;fak"
        // splits into "ahv" and "fak", which are upper-cased to "AHV" and "FAK" and give two
        // NeedOtherDomain entries in that order. String.split drops trailing empty segments, so a
        // trailing ";" adds no entry.
        if (StringUtils.hasText(sd.getOtherdomains())) {
            List<String> otherDomains = List.of(sd.getOtherdomains().split(";"));
            for (String otherDomain : otherDomains) {
                NeedOtherDomainType needOtherDomainType = new NeedOtherDomainType();
                needOtherDomainType.setDomain(DomainType.fromValue(otherDomain.toUpperCase()));
                salaryDeclarationIntegration.getNeedOtherDomain().add(needOtherDomainType);
            }
        }

        // Notifications of any type other than general or institution comment are skipped here.
        for (ElmNotification notification : sd.getNotifications()) {
            if (ElmNotificationEnum.GENERAL_COMMENT.getValue().equals(notification.getType())) {
                salaryDeclarationIntegration.getGeneralComments().add(elmNotificationTransformer.readNotificationType(notification));
            }
            if (ElmNotificationEnum.INSTITUTION_COMMENT.getValue().equals(notification.getType())) {
                salaryDeclarationIntegration.getInstitutionComments().add(elmNotificationTransformer.readNotificationType(notification));
            }
        }

        return salaryDeclarationIntegration;
    }

    /**
     * this method merges another salarydeclaration into the main salarydeclaration integration this works only with the same data otherwise it will produce garbage !
     */
    public void mergeSalaryDeclarationType(SalaryDeclarationIntegration salaryDeclarationIntegration, Salarydeclaration otherSalarydeclaration) {
        // totals
        ProductsType mergeTotals = elmProductsTransformer.readTotals(otherSalarydeclaration.getProductcodes());
        // The other declaration's totals groups are appended as they are, with no combining or
        // removal of duplicates. The target's totals must be non-null, which
        // readSalaryDeclarationIntegration ensures.
        salaryDeclarationIntegration.getTotals().getGroup().addAll(mergeTotals.getGroup());
        // Returning here also skips the AHV insurance merge below, so a target read without
        // persons gains only totals.
        if (salaryDeclarationIntegration.getPersons() == null) {
            // no persons loaded, only the totals are merged
            return;
        }

        // persons
        Set<PersonType> mergePersons = new HashSet<>(elmPersonTransformer.readPersonsType(otherSalarydeclaration.getLobupersons()).getPerson());
        // Copying into a HashSet drops duplicates according to PersonType's equals. HashSet
        // iteration order is unspecified, so unmatched persons are appended in no guaranteed
        // order.
        for (PersonType mergePerson : mergePersons) {
            boolean found = false;
            for (PersonType personType : salaryDeclarationIntegration.getPersons().getPerson()) {
                // A person matches only when employee number, SV number, sex, first name, last
                // name and birth date all agree. The two numbers go through compare, so two blank
                // values count as equal. The merge person's sex, names and birth date must be
                // non-null because equals is called on them. The inner loop does not stop at the
                // first match, so every matching person receives the salaries.
                if (this.compare(mergePerson.getEmployeeNumber(), personType.getEmployeeNumber())
                    && this.compare(mergePerson.getSVNumber(), personType.getSVNumber())
                    && mergePerson.getSex().equals(personType.getSex())
                    && mergePerson.getFirstname().equals(personType.getFirstname())
                    && mergePerson.getLastname().equals(personType.getLastname())
                    && XMLUtils.getLocalDate(mergePerson.getDateOfBirth()).equals(XMLUtils.getLocalDate(personType.getDateOfBirth()))
                ) {
                    // found, add the data to the person
                    switch (DomainType.fromValue(otherSalarydeclaration.getDomain())) {
                        // The other declaration's domain decides which salary list is extended.
                        // Any domain besides AHV or FAK throws, but only once some person matches;
                        // if nobody matches, persons are appended without the domain being
                        // checked.
                        case AHV -> personType.getSalaries().getAHVSalaries().addAll(mergePerson.getSalaries().getAHVSalaries());
                        case FAK -> personType.getSalaries().getFAKSalaries().addAll(mergePerson.getSalaries().getFAKSalaries());
                        default -> throw new IllegalStateException("Unexpected value: " + otherSalarydeclaration.getDomain());
                    }
                    found = true;
                }
            }
            if (!found) {
                // Persons without a match are added whole, salaries included.
                salaryDeclarationIntegration.getPersons().getPerson().add(mergePerson);
            }
        }

        // Insurances merge only for AHV. The check compares the stored domain string with the enum
        // constant name, so it depends on the string being exactly "AHV".
        if (otherSalarydeclaration.getDomain().equals(DomainType.AHV.name())) {
            // insurances
            salaryDeclarationIntegration.getContract().getInsurances().addAll(elmComplementTransformer.readInsurances(otherSalarydeclaration.getComplements()));
        }
    }

    /**
     * Returns true when both values have text and are equal, or when neither has text. For
     * example, null and "" give true, "123" and "123" give true, and "123" and null give false. A
     * whitespace-only string has no text for hasText, so " " matches null.
     */
    private boolean compare(String original, String compare) {
        if (StringUtils.hasText(original) && StringUtils.hasText(compare)) {
            return original.equals(compare);
        } else {
            return !(StringUtils.hasText(original) || StringUtils.hasText(compare));
        }
    }

    /**
     * Builds a reference to a parent declaration from its three identifiers; a null parent yields
     * null.
     */
    private ReferenceRequestType readReferenceRequest(Salarydeclaration salarydeclaration) {
        if (salarydeclaration == null) {
            return null;
        }
        ReferenceRequestType referenceRequestType = new ReferenceRequestType();
        referenceRequestType.setDeclarationID(salarydeclaration.getDeclarationid());
        referenceRequestType.setDistributorRequestID(salarydeclaration.getDistrirequestid());
        referenceRequestType.setConsumerResponseID(salarydeclaration.getDistriresponseid());
        return referenceRequestType;
    }

    /**
     * The integration object must carry a distributor request, a contract with company name and
     * address, data source, domain and operation, since all of these are dereferenced without
     * checks.
     */
    public Salarydeclaration saveSalarydeclaration(SalaryDeclarationIntegration sdi) {
        Salarydeclaration sd = new Salarydeclaration();

        sd.setDatasource(sdi.getDataSource().value());
        sd.setLanguage(sdi.getDistributorRequest().getLanguageCode().value());
        sd.setDomain(sdi.getDomain().value());
        sd.setOperation(sdi.getOperation().value());

        sd.setReceivets(XMLUtils.getLocalDateTime(sdi.getDistributorRequest().getReceivingDate())); // receivets
        sd.setDeclarationid(sdi.getDeclarationID());
        sd.setInstitutionId(sdi.getContract().getInstitutionID());
        // The original version is preferred over the current version and is formatted as version,
        // "-", then minor scaled to one decimal. For example, version 5 with minor 1 gives
        // "5-1.0". BigDecimal.setScale(1) without a rounding mode throws ArithmeticException if
        // the minor has a nonzero second decimal, such as 0.25.
        sd.setOriginalversion(sdi.getDistributorRequest().getOriginalVersion() != null ?
            sdi.getDistributorRequest().getOriginalVersion().getVersion() + "-" + sdi.getDistributorRequest().getOriginalVersion().getMinor().setScale(1) :
            sdi.getDistributorRequest().getVersion().getVersion() + "-" + sdi.getDistributorRequest().getVersion().getMinor().setScale(1));
        sd.setDistrirequestid(sdi.getDistributorRequest().getDistributorRequestID());
        sd.setDistriresponseid(sdi.getDistributorRequest().getConsumerResponseID());
        sd.setProducerrequestid(sdi.getDistributorRequest().getProducerRequestID());
        sd.setProducerresponseid(sdi.getDistributorRequest().getConsumerResponseID());
        // Presence markers become 1 or 0, the reverse of the mapping in
        // readSalaryDeclarationIntegration.
        sd.setTestcase(sdi.getTestCase() != null ? 1 : 0);
        sd.setIncomplete(sdi.getIncompleteDeclaration() != null ? 1 : 0);
        // A saved declaration is always stored with no dependency, whatever the integration object
        // holds. Reading it back therefore yields no substitution, duplicate or existing
        // reference.
        sd.setDependency(Constants.DEPENDENCY_TYPE_NONE);
        // Company name, ZIP code and city are also copied flat onto the declaration, in addition
        // to the company child row added further down.
        sd.setCompanyname(sdi.getContract().getCompany().getName().getHRRCName());
        sd.setCompanyaddrzip(sdi.getContract().getCompany().getAddress().getZIPCode());
        sd.setCompanycity(sdi.getContract().getCompany().getAddress().getCity());
        sd.setCustomerid(sdi.getContract().getCustomerIdentity());
        sd.setContractid(sdi.getContract().getContractIdentity());
        sd.setPayrollunit(sdi.getContract().getPayrollUnit());
        sd.setGeneralvalidasof(XMLUtils.getLocalDate(sdi.getGeneralValidAsOf()));
        sd.setAccountingperiod(sdi.getAccountingPeriod());
        sd.setCreationdate(XMLUtils.getLocalDateTime(sdi.getDistributorRequest().getCreationDate()));
        sd.setTransmissiondate(XMLUtils.getLocalDateTime(sdi.getDistributorRequest().getTransmissionDate()));
        sd.setReleasedate(XMLUtils.getLocalDateTime(sdi.getReleaseDate()));

        // Without a contact person the contact columns stay unset. A later read then omits the
        // contact, because it checks the name.
        if (sdi.getContactPerson() != null) {
            sd.setContactname(sdi.getContactPerson().getName());
            sd.setContactemail(sdi.getContactPerson().getEmailAddress());
            sd.setContactphone(sdi.getContactPerson().getPhoneNumber());
            sd.setContactmobile(sdi.getContactPerson().getMobileNumber());
        }

        // The main company is always added first and the delegate, if present, second.
        sd.getCompanies().add(elmContractTransformer.saveCompany(sd, sdi.getContract().getCompany()));
        if (sdi.getContract().getDelegate() != null) {
            sd.getCompanies().add(elmContractTransformer.saveCompanyDelegate(sd, sdi.getContract().getDelegate()));
        }

        sd.getProductcodes().addAll(elmProductsTransformer.saveTotals(sd, sdi.getTotals()));

        // Complements are written only when the contract has at least one insurance.
        if (!sdi.getContract().getInsurances().isEmpty()) {
            sd.getComplements().addAll(elmComplementTransformer.saveComplements(sd, sdi.getContract().getInsurances()));
        }

        // The persons are saved with the new entity passed in, so the person transformer can link
        // them to this declaration.
        sd.getLobupersons().addAll(elmPersonTransformer.savePersons(sd, sdi.getPersons()));

        sd.setNumberOfMales(sdi.getNumberOfMales());
        sd.setNumberOfFemales(sdi.getNumberOfFemales());

        // General and institution comments share one notifications collection and are told apart
        // only by their type. readSalaryDeclarationIntegration uses that type to sort them back
        // into separate lists. Each notification's back-reference is set here, not by the
        // notification transformer.
        for (NotificationType notificationType : sdi.getGeneralComments()) {
            ElmNotification notification = elmNotificationTransformer.saveElmNotification(notificationType, ElmNotificationEnum.GENERAL_COMMENT);
            notification.setSalarydeclaration(sd);
            sd.getNotifications().add(notification);
        }

        for (NotificationType notificationType : sdi.getInstitutionComments()) {
            ElmNotification notification = elmNotificationTransformer.saveElmNotification(notificationType, ElmNotificationEnum.INSTITUTION_COMMENT);
            notification.setSalarydeclaration(sd);
            sd.getNotifications().add(notification);
        }

        return sd;
    }
}
