/*
 * Copies a dorreno salary-declaration company into the shared integration model.
 * getContractDetails builds a ContractType holding only the company's address, name and UID, and
 * getPersons builds one integration person for each staff member. Optional text fields are copied
 * only when StringUtils.hasText finds non-whitespace text, so blank source values leave the target
 * field unset instead of writing an empty string. The two public methods read the given company
 * independently and share no state besides the static DatatypeFactory created when the class
 * loads.
 */
package ch.telvaro.step.receiver.elm4.transformer;

import ch.dorreno.schema.sd._20130514.salarydeclaration.CompanyDescriptionType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.CompanyType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.ParticularsType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.PersonType;
import ch.telvaro.step.shared.bi.integration.AddressType;
import ch.telvaro.step.shared.bi.integration.CivilStatusType;
import ch.telvaro.step.shared.bi.integration.CompanyNameType;
import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.SexType;
import ch.telvaro.step.shared.elm.bi.integration.ContractType;
import ch.telvaro.step.shared.elm.bi.integration.PersonsType;
import ch.telvaro.step.shared.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import org.springframework.util.StringUtils;

/**
 * Base for transformers that copy dorreno salary-declaration company and staff data into the
 * shared integration model. Subclasses still supply the Transformer methods.
 */
public abstract class AbstractTransformer implements Transformer {

    private static DatatypeFactory datatypeFactory;

    static {
        // The factory is created once per class load. Because a static initializer may throw only
        // unchecked exceptions, the checked configuration error is rethrown as
        // ApplicationException, which makes loading the class fail instead of leaving the field
        // null.
        try {
            datatypeFactory = DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            throw new ApplicationException("Unexpected exception occured", e);
        }
    }

    /**
     * Only the company of the contract is set. The company, its description, and that
     * description's address and name are dereferenced without checks, so each must be non-null.
     */
    public ContractType getContractDetails(CompanyType company) {
        ContractType result = new ContractType();
        result.setCompany(getCompanyType(company.getCompanyDescription()));
        return result;
    }

    private ch.telvaro.step.shared.elm.bi.integration.CompanyType getCompanyType(CompanyDescriptionType companyDesc) {
        ch.telvaro.step.shared.elm.bi.integration.CompanyType company = new ch.telvaro.step.shared.elm.bi.integration.CompanyType();
        AddressType address = new AddressType();
        company.setAddress(address);
        // hasText is false for null, empty and whitespace-only strings. For example, a city of "
        // " is not copied, and the target city is left as the new AddressType had it.
        if (StringUtils.hasText(companyDesc.getAddress().getCity())) {
            address.setCity(companyDesc.getAddress().getCity());
        }
        if (StringUtils.hasText(companyDesc.getAddress().getComplementaryLine())) {
            address.setComplementaryLine(companyDesc.getAddress().getComplementaryLine());
        }
        if (StringUtils.hasText(companyDesc.getAddress().getCountry())) {
            address.setCountry(companyDesc.getAddress().getCountry());
        }
        if (StringUtils.hasText(companyDesc.getAddress().getLocality())) {
            address.setLocality(companyDesc.getAddress().getLocality());
        }
        if (StringUtils.hasText(companyDesc.getAddress().getPostbox())) {
            address.setPostbox(companyDesc.getAddress().getPostbox());
        }
        if (StringUtils.hasText(companyDesc.getAddress().getStreet())) {
            address.setStreet(companyDesc.getAddress().getStreet());
        }
        if (StringUtils.hasText(companyDesc.getAddress().getZIPCode())) {
            address.setZIPCode(companyDesc.getAddress().getZIPCode());
        }

        CompanyNameType name = new CompanyNameType();
        company.setName(name);
        // Complementary lines are appended in source order onto the new name's list, and an empty
        // source list leaves it empty.
        List<String> complLines = companyDesc.getName().getComplementaryLine();
        for (String complLine : complLines) {
            name.getComplementaryLine().add(complLine);
        }
        // Unlike the guarded fields, HRRCName is copied as it is, even when it is null or blank.
        name.setHRRCName(companyDesc.getName().getHRRCName());
        if (StringUtils.hasText(companyDesc.getUIDBFS())) {
            company.setUIDBFS(companyDesc.getUIDBFS());
        }
        return company;
    }

    /**
     * Persons come out in staff-list order, and an empty staff list gives an empty PersonsType.
     * Staff and, for each person, particulars, social insurance identification, sex, civil status,
     * work and address are dereferenced without checks, so all must be present.
     */
    public PersonsType getPersons(CompanyType company) {
        PersonsType result = new PersonsType();
        for (PersonType dorrenoPerson : company.getStaff().getPerson()) {
            ch.telvaro.step.shared.elm.bi.integration.PersonType person = new ch.telvaro.step.shared.elm.bi.integration.PersonType();
            result.getPerson().add(person);
            ParticularsType particulars = dorrenoPerson.getParticulars();
            if (StringUtils.hasText(particulars.getSocialInsuranceIdentification().getSVASNumber())) {
                person.setSVNumber(particulars.getSocialInsuranceIdentification().getSVASNumber());
            }
            // Only null is filtered here, so an empty or blank employee number is still copied,
            // unlike the hasText-guarded fields.
            if (null != particulars.getEmployeeNumber()) {
                person.setEmployeeNumber(particulars.getEmployeeNumber());
            }
            // Every person built here is tagged with the DORRENO data source, whatever else the
            // source record holds.
            person.setDatasource(DataSource.DORRENO);
            person.setLastname(particulars.getLastname());
            person.setFirstname(particulars.getFirstname());
            // Sex and civil status move between the two enum types by their string value, so each
            // source literal must also exist in the target enum.
            person.setSex(SexType.fromValue(particulars.getSex().value()));
            person.setDateOfBirth(particulars.getDateOfBirth());
            person.setNationality(particulars.getNationality());
            person.setCivilStatus(CivilStatusType.fromValue(particulars.getCivilStatus().getStatus().value()));
            person.setCivilStatusValidAsOf(particulars.getCivilStatus().getValidAsOf());

            if (dorrenoPerson.getWork().getWithdrawalDate() != null) {
                person.setWithdrawalDate(dorrenoPerson.getWork().getWithdrawalDate());
            }
            if (dorrenoPerson.getWork().getActivityRate() != null) {
                // intValue drops any fractional part toward zero before wrapping, so a rate of
                // 80.5 becomes 80 and 99.9 becomes 99.
                person.setActivityRate(BigDecimal.valueOf(dorrenoPerson.getWork().getActivityRate().intValue()));
            }

            AddressType address = new AddressType();
            person.setAddress(address);
            // City and ZIP code are copied unconditionally, so null or blank values pass through.
            // The company address instead guards them with hasText.
            address.setCity(particulars.getAddress().getCity());
            address.setZIPCode(particulars.getAddress().getZIPCode());
            if (StringUtils.hasText(particulars.getAddress().getComplementaryLine())) {
                address.setComplementaryLine(particulars.getAddress().getComplementaryLine());
            }
            if (StringUtils.hasText(particulars.getAddress().getCountry())) {
                address.setCountry(particulars.getAddress().getCountry());
            }
            if (StringUtils.hasText(particulars.getAddress().getLocality())) {
                address.setLocality(particulars.getAddress().getLocality());
            }
            if (StringUtils.hasText(particulars.getAddress().getPostbox())) {
                address.setPostbox(particulars.getAddress().getPostbox());
            }
            if (StringUtils.hasText(particulars.getAddress().getStreet())) {
                address.setStreet(particulars.getAddress().getStreet());
            }
        }
        return result;
    }

}
