/*
 * Maps incoming UVG supplementary (UVGZLAAC) salary-declaration requests into the internal
 * integration model for the UVGZ domain. It plugs into AbstractRequestTransformer: the get-dialog
 * and reply-dialog transforms extend the results of the superclass methods, while the hook methods
 * fill contracts, incomplete flags, category totals, persons, salaries and comments. Every hook
 * that reads the customer identification or salary totals uses only the first UVGZLAAC entry. Two
 * configuration flags can turn off the mapping of persons and of salary totals, in which case
 * those hooks return null.
 */
package ch.telvaro.step.receiver.elm.transformer.request;

import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.elm.bi.integration.CategoryType;
import ch.telvaro.step.shared.elm.bi.integration.ContractType;
import ch.telvaro.step.shared.elm.bi.integration.CredentialsIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GroupType;
import ch.telvaro.step.shared.elm.bi.integration.PersonsType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalariesType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.UVGZSalaryType;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.GenericCategoryTotalType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.SalaryTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.UVGZLAACSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component("elmUvgzRequestTransformer")
public class UvgzRequestTransformer extends AbstractRequestTransformer {

    /**
     * Read from configuration; when false, createPersons returns null without calling the
     * superclass, so no person data is mapped.
     */
    @Value("${elm.uvgz.map.persons}")
    private boolean mapPersons;
    /**
     * Read from configuration; when false, createTotals returns null and the category totals are
     * never read.
     */
    @Value("${elm.uvgz.map.salarytotals}")
    private boolean mapSalaryTotals;

    @Override
    public DomainType getDomain() {
        return DomainType.UVGZ;
    }

    @Override
    public GetResultIntegrationType transformGetResult(GetResultFromDeclareSalaryConsumerType request) throws ApplicationException {
        GetResultIntegrationType getResult = new GetResultIntegrationType();
        getResult.setDistributorRequest(createDistributorRequest(request.getDistributorRequestContext(), request.getGetResultFromDeclareSalary().getRequestContext()));
        getResult.setDomain(getDomain());
        getResult.setKey(request.getGetResultFromDeclareSalary().getDomain().getUVGZLAACIdentification().getKey());
        getResult.setPassword(request.getGetResultFromDeclareSalary().getDomain().getUVGZLAACIdentification().getPassword());
        return getResult;
    }

    @Override
    public CredentialsIntegrationType transformGetDialog(GetDialogConsumerType request) throws ApplicationException {
        // The superclass builds the base credentials object; only key and password are filled
        // here, from the UVGZLAAC identification of the dialog domain.
        CredentialsIntegrationType credentialsIntegration = super.transformGetDialog(request);
        credentialsIntegration.setKey(request.getGetDialog().getDomain().getUVGZLAACIdentification().getKey());
        credentialsIntegration.setPassword(request.getGetDialog().getDomain().getUVGZLAACIdentification().getPassword());
        return credentialsIntegration;
    }

    @Override
    public ReplyDialogIntegrationType transformReplyDialog(ReplyDialogConsumerType request) throws ApplicationException {
        // Same pattern as transformGetDialog: the superclass result is extended with key and
        // password from the reply's UVGZLAAC identification.
        ReplyDialogIntegrationType replyDialogConsumer = super.transformReplyDialog(request);
        replyDialogConsumer.setKey(request.getReplyDialog().getDomain().getUVGZLAACIdentification().getKey());
        replyDialogConsumer.setPassword(request.getReplyDialog().getDomain().getUVGZLAACIdentification().getPassword());
        return replyDialogConsumer;
    }

    @Override
    protected void createContract(ContractType contract, CustomerIdentificationType identification) {
        // Only the first UVGZLAAC identification is used, so any further entries are ignored and
        // an empty list throws IndexOutOfBoundsException.
        contract.setContractIdentity(identification.getUVGZLAAC().get(0).getContractIdentity());
        contract.setCustomerIdentity(identification.getUVGZLAAC().get(0).getCustomerIdentity());
    }

    @Override
    protected void createIncompleteDeclaration(SalaryDeclarationIntegration integration, CustomerIdentificationType identification) {
        // Any non-null DeclarationIncomplete counts, whatever it contains; when it is absent the
        // integration field is left as it was, not cleared.
        if(identification.getUVGZLAAC().get(0).getDeclarationIncomplete() != null) {
            integration.setIncompleteDeclaration(new EmptyType());
        }
    }

    @Override
    protected ProductsType createTotals(SalaryTotalsType salaryTotalsType) {
        if(mapSalaryTotals == false) {
            return null;
        }

        ProductsType result = new ProductsType();
        // Lookup maps let repeated codes reuse the objects already added to the result; categories
        // are keyed by group plus category, so one category letter under two different groups
        // stays separate.
        Map<String, GroupType> groups = new HashMap<String, GroupType>();
        Map<String, CategoryType> categories = new HashMap<String, CategoryType>();

        List<GenericCategoryTotalType> totals = salaryTotalsType.getUVGZLAACTotals().get(0).getUVGZLAACCategoryTotals().getUVGZLAACCategoryTotal();
        for (GenericCategoryTotalType total: totals) {
            String code = total.getCategoryCode();
            // The first character is the group, so an empty category code throws
            // StringIndexOutOfBoundsException and a null code throws NullPointerException.
            String groupCode = String.valueOf(code.charAt(0));
            GroupType group = groups.get(groupCode);
            if(null == group) {
                group = new GroupType();
                result.getGroup().add(group);
                group.setCode(groupCode);
                groups.put(groupCode, group);
            }

            String categoryCode;
            // Only two-character codes carry a category: "A1" gives group A, category 1, while "A"
            // or "A12" gives category "-".
            if(code.length() == 2) {
                categoryCode = String.valueOf(code.charAt(1));
            } else {
                categoryCode = "-";
            }
            CategoryType category = categories.get(groupCode + categoryCode);
            if(null == category) {
                category = new CategoryType();
                group.getCategory().add(category);
                category.setCode(categoryCode);
                // Both amounts start at zero with scale 2, so a category seen only once still
                // holds a two-decimal sum.
                category.setAmountFemale(new BigDecimal(BigInteger.ZERO, 2));
                category.setAmountMale(new BigDecimal(BigInteger.ZERO, 2));
                categories.put(groupCode + categoryCode, category);
            }
            // Running sum per category: totals "B2" male 100.50 and "B2" male 20.25 give 120.75;
            // setScale(2) without a rounding mode throws ArithmeticException if a total has more
            // than two decimals.
            category.setAmountMale(category.getAmountMale().add(total.getMaleTotal()).setScale(2));
            category.setAmountFemale(category.getAmountFemale().add(total.getFemaleTotal()).setScale(2));
        }

        return result;
    }

    @Override
    protected PersonsType createPersons(DistributorRequestType distributorRequest, ch.dorreno.schema.sd._20200220.salarydeclaration.PersonsType staff) {
        if(mapPersons == false) {
            return null;
        }

        return super.createPersons(distributorRequest, staff);
    }

    @Override
    protected SalariesType createPersonSalaries(DistributorRequestType distributorRequest, PersonType personType) {
        if(personType.getUVGZLAACSalaries() != null) {
            SalariesType salariesType = new SalariesType();

            for(UVGZLAACSalaryType salaryType : personType.getUVGZLAACSalaries().getUVGZLAACSalary()) {
                UVGZSalaryType salary = new UVGZSalaryType();
                // Every mapped salary is marked with the DORRENO data source, whatever the request
                // contains.
                salary.setDatasource(DataSource.DORRENO);
                salary.setFrom(salaryType.getAccountingTime().getFrom());
                salary.setUntil(salaryType.getAccountingTime().getUntil());
                salary.setCode(salaryType.getUVGZLAACCode());
                salary.setContributory(salaryType.getUVGZLAACContributorySalary());
                salary.setBase(salaryType.getUVGZLAACBaseSalary());

                salariesType.getUVGZSalaries().add(salary);
            }

            return salariesType;
        }

        return null;
    }

    @Override
    protected List<NotificationType> createComments(CustomerIdentificationType institutions) {
        // Comments come only from the first UVGZLAAC identification entry.
        return transformRequestNotifications(institutions.getUVGZLAAC().get(0).getComment());
    }
}
