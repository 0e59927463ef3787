/*
 * Turns salary-declaration consumer requests into integration objects for the UVG domain,
 * extending the shared request transformer. Two boolean Spring properties can switch off person
 * mapping and totals mapping. When totals mapping is on, it builds one group per branch
 * identifier, sums that branch's male and female amounts into two categories, and appends a
 * master-total group. Every lookup of contract data, the incomplete-declaration flag, comments and
 * totals reads only the first UVGLAA entry. For get-result, get-dialog and reply-dialog, key and
 * password come from the UVGLAA identification; the two dialog methods first let the base class
 * build the object and then overwrite both fields.
 */
package ch.telvaro.step.receiver.elm.transformer.request;

import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.elm.SalaryCategory;
import ch.telvaro.step.shared.elm.SalaryGroup;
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
import ch.telvaro.step.shared.elm.bi.integration.UVGSalaryType;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BaseCustomerIdentificationMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.SalaryTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.UVGLAABranchTotalType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.UVGLAASalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.UVGLAATotalsType;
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

@Component("elmUvgRequestTransformer")
public class UvgRequestTransformer extends AbstractRequestTransformer {
    /**
     * Read from elm.uvg.map.persons; when false, createPersons returns null instead of delegating
     * to the base class.
     */
    @Value("${elm.uvg.map.persons}")
    private boolean mapPersons;
    /**
     * Read from elm.uvg.map.salarytotals; when false, createTotals returns null without reading
     * the totals block.
     */
    @Value("${elm.uvg.map.salarytotals}")
    private boolean mapSalaryTotals;

    @Override
    public DomainType getDomain() {
        // Gives the UVG domain that transformGetResult copies into its result.
        return DomainType.UVG;
    }

    @Override
    public GetResultIntegrationType transformGetResult(
            GetResultFromDeclareSalaryConsumerType request)
            throws ApplicationException {
        GetResultIntegrationType getResult = new GetResultIntegrationType();
        getResult.setDistributorRequest(createDistributorRequest(request.getDistributorRequestContext(),
                request.getGetResultFromDeclareSalary().getRequestContext()));
        getResult.setDomain(getDomain());
        // Key and password come from the UVGLAA identification; a request without it throws
        // NullPointerException here.
        getResult.setKey(request.getGetResultFromDeclareSalary().getDomain().getUVGLAAIdentification().getKey());
        getResult.setPassword(request.getGetResultFromDeclareSalary().getDomain().getUVGLAAIdentification().getPassword());
        return getResult;
    }

    @Override
    public CredentialsIntegrationType transformGetDialog(
            GetDialogConsumerType request)
            throws ApplicationException {
        // The base class builds the credentials first, then key and password are overwritten with
        // the UVGLAA values, so these replace whatever the base class set.
        CredentialsIntegrationType credentialsIntegration = super.transformGetDialog(request);
        credentialsIntegration.setKey(request.getGetDialog().getDomain().getUVGLAAIdentification().getKey());
        credentialsIntegration.setPassword(request.getGetDialog().getDomain().getUVGLAAIdentification().getPassword());
        return credentialsIntegration;
    }

    @Override
    public ReplyDialogIntegrationType transformReplyDialog(
            ReplyDialogConsumerType request)
            throws ApplicationException {
        // Same order as transformGetDialog: the base class builds the object, then the UVGLAA key
        // and password replace the credentials.
        ReplyDialogIntegrationType replyDialogConsumer = super.transformReplyDialog(request);
        replyDialogConsumer.setKey(request.getReplyDialog().getDomain().getUVGLAAIdentification().getKey());
        replyDialogConsumer.setPassword(request.getReplyDialog().getDomain().getUVGLAAIdentification().getPassword());
        return replyDialogConsumer;
    }

    @Override
    protected void createContract(ContractType contract, CustomerIdentificationType identification) {
        // Only the first UVGLAA entry is used and later entries are ignored; an empty list makes
        // get(0) throw IndexOutOfBoundsException.
        contract.setContractIdentity(identification.getUVGLAA().get(0).getContractIdentity());
        contract.setCustomerIdentity(identification.getUVGLAA().get(0).getCustomerIdentity());
    }

    @Override
    protected void createIncompleteDeclaration(
            SalaryDeclarationIntegration integration,
            CustomerIdentificationType identification) {
        // Only the presence of the element matters. When it is absent, the incomplete-declaration
        // field is left as the caller had it.
        if (identification.getUVGLAA().get(0).getDeclarationIncomplete() != null) {
            integration.setIncompleteDeclaration(new EmptyType());
        }
    }

    @Override
    protected ProductsType createTotals(SalaryTotalsType salaryTotalsType) {
        if (!mapSalaryTotals) {
            return null;
        }
        ProductsType productsType = new ProductsType();
        // groups is keyed by branch identifier, and categories by branch identifier followed by
        // category code. Repeated rows for one branch therefore add into the same objects, and the
        // output list keeps branches in first-seen order.
        Map<String, GroupType> groups = new HashMap<>();
        Map<String, CategoryType> categories = new HashMap<>();

        // Create/add branches
        for (UVGLAABranchTotalType catTotalType : salaryTotalsType.getUVGLAATotals().get(0).getUVGLAABranchTotals().getUVGLAABranchTotal()) {
            String groupCode = catTotalType.getBranchIdentifier();
            GroupType groupType = groups.get(groupCode);
            if (null == groupType) {
                groupType = new GroupType();
                // The group goes into the output list once, when its branch is first seen; later
                // rows for the same branch only look it up.
                productsType.getGroup().add(groupType);
                groupType.setCode(groupCode);
                groups.put(groupCode, groupType);
            }
            // UVG_NBU
            String categoryCode = SalaryCategory.UVG_NBU.getValue();
            CategoryType categoryType = categories.get(groupCode + categoryCode);
            if (null == categoryType) {
                categoryType = new CategoryType();
                groupType.getCategory().add(categoryType);
                categoryType.setCode(categoryCode);
                // Both amounts start at 0.00 with scale 2, so the additions below never meet a
                // null amount.
                categoryType.setAmountFemale(new BigDecimal(BigInteger.ZERO, 2));
                categoryType.setAmountMale(new BigDecimal(BigInteger.ZERO, 2));
                categories.put(groupCode + categoryCode, categoryType);
            }
            // Keeps a running sum per branch. Example: two rows for branch A with male
            // getNBUBUANPAPTotal values 100.00 and 50.50 give 150.50. setScale(2) without a
            // rounding mode throws ArithmeticException if a sum has nonzero digits past the second
            // decimal.
            categoryType.setAmountMale(categoryType.getAmountMale().add(
                    catTotalType.getMaleTotals().getNBUBUANPAPTotal()).setScale(2));
            categoryType.setAmountFemale(categoryType.getAmountFemale().add(
                    catTotalType.getFemaleTotals().getNBUBUANPAPTotal()).setScale(2));
            // UVG_BU
            categoryCode = SalaryCategory.UVG_BU.getValue();
            categoryType = categories.get(groupCode + categoryCode);
            if (null == categoryType) {
                categoryType = new CategoryType();
                groupType.getCategory().add(categoryType);
                categoryType.setCode(categoryCode);
                categoryType.setAmountFemale(new BigDecimal(BigInteger.ZERO, 2));
                categoryType.setAmountMale(new BigDecimal(BigInteger.ZERO, 2));
                categories.put(groupCode + categoryCode, categoryType);
            }
            categoryType.setAmountMale(categoryType.getAmountMale().add(
                    catTotalType.getMaleTotals().getBUAPTotal()).setScale(2));
            categoryType.setAmountFemale(categoryType.getAmountFemale().add(
                    catTotalType.getFemaleTotals().getBUAPTotal()).setScale(2));
        }

        // Add group UVG_MASTER_TOTAL
        GroupType groupTotals = new GroupType();
        groupTotals.setCode(SalaryGroup.UVG_MASTER_TOTAL.getValue());
        // Add category UVG_MASTER_TOTAL
        CategoryType masterTotals = new CategoryType();
        masterTotals.setCode(SalaryCategory.UVG_MASTER_TOTAL.getValue());
        // The single master total fills both the male and the female amount; it is not split by
        // sex.
        masterTotals.setAmountMale(
                salaryTotalsType.getUVGLAATotals().get(0).getUVGLAAMasterTotal().setScale(2));
        masterTotals.setAmountFemale(
                salaryTotalsType.getUVGLAATotals().get(0).getUVGLAAMasterTotal().setScale(2));
        groupTotals.getCategory().add(masterTotals);
        // Add category UVG_NUMBER_OF_PERSONS
        CategoryType numberPersons = new CategoryType();
        numberPersons.setCode(SalaryCategory.UVG_NUMBER_OF_PERSONS.getValue());
        // Person counts become two-decimal amounts, so 12 male persons give 12.00 in the male
        // amount.
        numberPersons.setAmountMale(
                new BigDecimal(salaryTotalsType.getUVGLAATotals().get(0).getNumberOfMalePersons()).setScale(2));
        numberPersons.setAmountFemale(
                new BigDecimal(salaryTotalsType.getUVGLAATotals().get(0).getNumberOfFemalePersons()).setScale(2));
        groupTotals.getCategory().add(numberPersons);
        // Add group to root
        productsType.getGroup().add(groupTotals);
        return productsType;
    }

    @Override
    protected PersonsType createPersons(
            DistributorRequestType distributorRequest,
            ch.dorreno.schema.sd._20200220.salarydeclaration.PersonsType staff) {
        // When person mapping is off, the result holds no persons, but createPersonSalaries can
        // still be reached only through the base class.
        if (!mapPersons) {
            return null;
        }
        return super.createPersons(distributorRequest, staff);
    }

    @Override
    protected SalariesType createPersonSalaries(
            DistributorRequestType distributorRequest, PersonType personType) {
        // A person without UVGLAA salaries yields null, not an empty SalariesType.
        if (personType.getUVGLAASalaries() != null) {
            SalariesType salariesType = new SalariesType();
            for (UVGLAASalaryType salaryType : personType.getUVGLAASalaries().getUVGLAASalary()) {
                UVGSalaryType salary = new UVGSalaryType();
                // Each salary line is copied one to one, tagged as Dorreno-sourced, with its
                // accounting period and amounts unchanged.
                salary.setDatasource(DataSource.DORRENO);
                salary.setFrom(salaryType.getAccountingTime().getFrom());
                salary.setUntil(salaryType.getAccountingTime().getUntil());
                salary.setCode(salaryType.getUVGLAACode());
                salary.setGross(salaryType.getUVGLAAGrossSalary());
                salary.setBase(salaryType.getUVGLAABaseSalary());
                salary.setContributory(salaryType.getUVGLAAContributorySalary());
                salariesType.getUVGSalaries().add(salary);
            }
            return salariesType;
        }
        return null;
    }

    @Override
    protected List<NotificationType> createComments(
            CustomerIdentificationType institutions) {
        // Comments come from the first UVGLAA entry only and are converted by the inherited
        // transformRequestNotifications.
        return transformRequestNotifications(institutions.getUVGLAA().get(0).getComment());
    }
}
