/*
 * Fits the string fields of ELM persistence entities to per-column limits before they are stored.
 * Each value is passed with its table name, column name and limit to the inherited truncate
 * method, and the result is written back through the setter. A Salarydeclaration is handled as a
 * whole graph: its own columns, then its companies, persons, completions and notifications, and
 * the producer and consumer notifications of its request. ElmNotification and ElmDialogMessage
 * objects are handled alone, each through a single description column. The entity is changed in
 * place and nothing is returned, so it must be passed here before it is persisted.
 */
package ch.telvaro.step.integration.elm.persistence;

import ch.telvaro.step.integration.elm.SalaryDeclarationComponent;
import ch.telvaro.step.integration.elm.persistence.model.Completion;
import ch.telvaro.step.integration.elm.persistence.model.ElmCompany;
import ch.telvaro.step.integration.elm.persistence.model.ElmDialogMessage;
import ch.telvaro.step.integration.elm.persistence.model.ElmNotification;
import ch.telvaro.step.integration.elm.persistence.model.Lobuperson;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.persistence.AbstractEntityTruncate;
import ch.telvaro.step.integration.persistence.model.Consumernotification;
import ch.telvaro.step.integration.persistence.model.Producernotification;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

//todo Rollback when an error occurs
@Component
public class ElmEntityTruncate extends AbstractEntityTruncate {
    /**
     * Used only to record at debug level that a salary declaration graph has been walked.
     */
    private static final Logger LOG = LoggerFactory.getLogger(ElmEntityTruncate.class);

    @Resource
    private SalaryDeclarationComponent salaryDeclarationComponent;

    /**
     * Dispatches on the runtime type of entity. Salarydeclaration, ElmNotification and
     * ElmDialogMessage each get their own branch, and the latter two use a description limit of
     * 2000. Any other object, including null, matches no instanceof test and is left untouched.
     * Each limit is a literal in its own call, so a changed column size must be updated in the
     * matching call.
     */
    public void checkTruncate(Object entity) {
        if (entity instanceof Salarydeclaration) {
            final Salarydeclaration salarydeclaration = (Salarydeclaration) entity;

            // Identifier columns of salarydeclaration all use the limit 255. The first argument to
            // truncate is the declaration itself. The completion, notification and request loops
            // below also pass the declaration, while the company and person loops pass the child
            // object.
            salarydeclaration.setDeclarationid(truncate(entity, "salarydeclaration", "declarationid", salarydeclaration.getDeclarationid(), 255));
            salarydeclaration.setDistrirequestid(truncate(entity, "salarydeclaration", "distrirequestid", salarydeclaration.getDistrirequestid(), 255));
            salarydeclaration.setDistriresponseid(truncate(entity, "salarydeclaration", "distriresponseid", salarydeclaration.getDistriresponseid(), 255));
            salarydeclaration.setProducerrequestid(truncate(entity, "salarydeclaration", "producerrequestid", salarydeclaration.getProducerrequestid(), 255));
            salarydeclaration.setProducerresponseid(truncate(entity, "salarydeclaration", "producerresponseid", salarydeclaration.getProducerresponseid(), 255));
            salarydeclaration.setInstitutionId(truncate(entity,"salarydeclaration",  "institutionid",salarydeclaration.getInstitutionId(),  255));
            salarydeclaration.setCustomerid(truncate(entity, "salarydeclaration", "customerid", salarydeclaration.getCustomerid(), 255));
            salarydeclaration.setContractid(truncate(entity, "salarydeclaration", "contractid", salarydeclaration.getContractid(), 255));
            // Limits differ from column to column; payrollunit gets 50 and companyname 1000.
            salarydeclaration.setPayrollunit(truncate(entity, "salarydeclaration", "payrollunit", salarydeclaration.getPayrollunit(), 50));
            salarydeclaration.setCompanyname(truncate(entity, "salarydeclaration", "companyname", salarydeclaration.getCompanyname(), 1000));

            // Company name and address columns of the declaration use 100, except the zip column,
            // which uses 20.
            salarydeclaration.setCompanynamecl1(truncate(entity, "salarydeclaration", "companynamecl1", salarydeclaration.getCompanynamecl1(), 100));
            salarydeclaration.setCompanynamecl2(truncate(entity, "salarydeclaration", "companynamecl2", salarydeclaration.getCompanynamecl2(), 100));
            salarydeclaration.setCompanyaddrlocal(truncate(entity, "salarydeclaration", "companyaddlocal", salarydeclaration.getCompanyaddrlocal(), 100));
            salarydeclaration.setCompanyaddrpostbox(truncate(entity, "salarydeclaration", "companyaddrpostbox", salarydeclaration.getCompanyaddrpostbox(), 100));
            salarydeclaration.setCompanyaddrstreet(truncate(entity, "salarydeclaration", "companyaddrstreet", salarydeclaration.getCompanyaddrstreet(), 100));
            salarydeclaration.setCompanyaddrcl1(truncate(entity, "salarydeclaration", "companyaddrcl1", salarydeclaration.getCompanyaddrcl1(), 100));
            salarydeclaration.setCompanyaddrzip(truncate(entity, "salarydeclaration", "companyaddrzip", salarydeclaration.getCompanyaddrzip(), 20));
            salarydeclaration.setCompanycity(truncate(entity, "salarydeclaration", "companycity", salarydeclaration.getCompanycity(), 100));
            salarydeclaration.setCompanycountry(truncate(entity, "salarydeclaration", "companycountry", salarydeclaration.getCompanycountry(), 100));
            salarydeclaration.setContactname(truncate(entity, "salarydeclaration", "contactname", salarydeclaration.getContactname(), 100));

            // The phone, mobile and email contact columns share the limit 100, like contactname
            // above.
            salarydeclaration.setContactphone(truncate(entity, "salarydeclaration", "contactphone", salarydeclaration.getContactphone(), 100));
            salarydeclaration.setContactmobile(truncate(entity, "salarydeclaration", "contactmobile", salarydeclaration.getContactmobile(), 100));
            salarydeclaration.setContactemail(truncate(entity, "salarydeclaration", "contactemail", salarydeclaration.getContactemail(), 100));

            // Each ElmCompany is passed as the first argument for its own fields, all limited to
            // 255 in elm_company. getCompanies() is iterated without a null check, so the
            // declaration must return a collection here, even if it is empty.
            for (ElmCompany elmCompany : salarydeclaration.getCompanies()) {
                elmCompany.setName(truncate(elmCompany, "elm_company", "name", elmCompany.getName(), 255));
                elmCompany.setComplementaryName1(truncate(elmCompany, "elm_company", "complementary_name1", elmCompany.getComplementaryName1(), 255));
                elmCompany.setComplementaryName2(truncate(elmCompany, "elm_company", "complementary_name2", elmCompany.getComplementaryName2(), 255));
                elmCompany.setFirstname(truncate(elmCompany, "elm_company", "firstname", elmCompany.getFirstname(), 255));
                elmCompany.setLastname(truncate(elmCompany, "elm_company", "lastname", elmCompany.getLastname(), 255));
                elmCompany.setComplementaryLine(truncate(elmCompany, "elm_company", "complementary_line", elmCompany.getComplementaryLine(), 255));
                elmCompany.setLocality(truncate(elmCompany, "elm_company", "locality", elmCompany.getLocality(), 255));
                elmCompany.setPostbox(truncate(elmCompany, "elm_company", "postbox", elmCompany.getPostbox(), 255));
                elmCompany.setZip(truncate(elmCompany, "elm_company", "zip", elmCompany.getZip(), 255));
                elmCompany.setStreet(truncate(elmCompany, "elm_company", "street", elmCompany.getStreet(), 255));
                elmCompany.setCity(truncate(elmCompany, "elm_company", "city", elmCompany.getCity(), 255));
                elmCompany.setCountry(truncate(elmCompany, "elm_company", "country", elmCompany.getCountry(), 255));
            }
            // Person fields in elm_lobuperson mostly use 100; zip uses 15, nationality 2, and
            // email, mobile and phone 255. As with companies, getLobupersons() is iterated
            // directly and must not return null.
            for (Lobuperson person : salarydeclaration.getLobupersons()) {
                person.setFirstname(truncate(person, "elm_lobuperson", "firstname", person.getFirstname(), 100));
                person.setLastname(truncate(person, "elm_lobuperson", "lastname", person.getLastname(), 100));
                person.setComplementaryline(truncate(person, "elm_lobuperson", "complementaryline", person.getComplementaryline(), 100));
                person.setLocality(truncate(person, "elm_lobuperson", "locality", person.getLocality(), 100));
                person.setStreet(truncate(person, "elm_lobuperson", "street", person.getStreet(), 100));
                person.setPostbox(truncate(person, "elm_lobuperson", "postbox", person.getPostbox(), 100));
                person.setZip(truncate(person, "elm_lobuperson", "zip", person.getZip(), 15));
                person.setCity(truncate(person, "elm_lobuperson", "city", person.getCity(), 100));
                person.setCountry(truncate(person, "elm_lobuperson", "country", person.getCountry(), 100));
                person.setEmail(truncate(person, "elm_lobuperson", "email", person.getEmail(), 255));
                person.setMobile(truncate(person, "elm_lobuperson", "mobile", person.getMobile(), 255));
                person.setPhone(truncate(person, "elm_lobuperson", "phone", person.getPhone(), 255));
                person.setNationality(truncate(person, "elm_lobuperson", "nationality", person.getNationality(), 2));
                person.setEmployeeumber(truncate(person, "elm_lobuperson", "employeeumber", person.getEmployeeumber(), 100));
            }
            // Completions, notifications and the request may be absent, so each is checked for
            // null before its loop; an empty collection just skips the loop.
            if (salarydeclaration.getCompletion() != null) {
                // The four contact columns of each completion use the limit 100, and the enclosing
                // declaration is passed as the first argument.
                for(Completion completion: salarydeclaration.getCompletion()){
                    completion.setContactname(truncate(entity, "completion", "contactname", completion.getContactname(), 100));
                    completion.setContactphone(truncate(entity, "completion", "contactphone", completion.getContactphone(), 100));
                    completion.setContactemail(truncate(entity,"completion", "contactemail", completion.getContactemail(), 100));
                    completion.setContactmobile(truncate(entity,"completion", "contactmobile", completion.getContactmobile(), 100));
                }
            }
            if (salarydeclaration.getNotifications() != null) {
                // Notification descriptions use 2000, the same limit as the standalone
                // ElmNotification branch, so both paths treat this column alike.
                for (ElmNotification elmNotification : salarydeclaration.getNotifications()) {
                    elmNotification.setDescription(truncate(entity, "elm_notification", "description", elmNotification.getDescription(), 2000));

                }
            }
            // Only the request reference is checked for null. Its producer and consumer
            // notification collections are iterated directly, so they must not be null once a
            // request exists.
            if (salarydeclaration.getRequest() != null) {
                for (Producernotification producernotification : salarydeclaration.getRequest().getProducerNotifications()) {
                    producernotification.setDescription(truncate(entity, "step_producernotification", "description", producernotification.getDescription(), 2000));
                }
                for (Consumernotification consumernotification : salarydeclaration.getRequest().getConsumernotifications()) {
                    consumernotification.setDescription(truncate(entity, "step_consumernotification", "description", consumernotification.getDescription(), 2000));
                }
            }
            // Logged only after the whole graph has been walked. An exception from truncate or a
            // getter ends the method before this line, and the fields already handled stay
            // changed.
            LOG.debug("Checked Salarydeclaration");
        } else if (entity instanceof ElmNotification) {
            ((ElmNotification) entity).setDescription(truncate(entity, "elm_notification", "description", ((ElmNotification) entity).getDescription(), 2000));
        } else if (entity instanceof ElmDialogMessage) {
            ((ElmDialogMessage) entity).setDescription(truncate(entity, "elm_dialog_message", "description", ((ElmDialogMessage) entity).getDescription(), 2000));
        }
    }

    public void addNotification(final Object entity, final String description) {
        //todo send parameters as template model to mail notification
        //todo add the Entity text to the description
    }
}
