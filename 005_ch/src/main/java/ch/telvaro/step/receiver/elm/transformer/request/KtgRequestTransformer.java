/*
 * Converts KTG-domain salary-declaration requests into the internal integration types by
 * overriding the hooks of AbstractRequestTransformer. The three public transforms take the key and
 * password from the KTGAMC identification in the request's domain element. Get-result builds its
 * distributor request itself, while the two dialog transforms add these fields to what the
 * superclass returns. The protected hooks read only the first KTGAMC entry of each identification
 * or totals list, so an empty list fails with IndexOutOfBoundsException. Two Spring properties can
 * switch off the mapping of persons and of salary totals; the matching hooks then return null.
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
import ch.telvaro.step.shared.elm.bi.integration.KTGSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.PersonsType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalariesType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BaseCustomerIdentificationMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.GenericCategoryTotalType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.KTGAMCSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.KTGAMCTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.SalaryTotalsType;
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

/**
 * This class is responsible for converting the ELM Dorreno data to the ELM
 * "internal" data, represented by generated JAXB classes from the ELM XSD.
 */
@Component("elmKtgRequestTransformer")
public class KtgRequestTransformer extends AbstractRequestTransformer {

    /**
     * Read from the elm.ktg.map.persons property; when false, createPersons returns null instead
     * of delegating to the superclass.
     */
    @Value("${elm.ktg.map.persons}")
    private boolean mapPersons;

    /**
     * Read from the elm.ktg.map.salarytotals property; when false, createTotals returns null and
     * no KTG category totals are mapped.
     */
    @Value("${elm.ktg.map.salarytotals}")
    private boolean mapSalaryTotals;

    @Override
    public DomainType getDomain() {
        return DomainType.KTG;
    }

    @Override
    public GetResultIntegrationType transformGetResult(final GetResultFromDeclareSalaryConsumerType request)
        throws ApplicationException {
        // Built without calling super. The distributor request combines the outer distributor
        // context with the inner request context, then domain, key and password are set. A missing
        // element anywhere on the path to the KTGAMC identification makes the chained getters
        // throw NullPointerException.
        GetResultIntegrationType getResult = new GetResultIntegrationType();
        // step1: distrReq
        getResult.setDistributorRequest(createDistributorRequest(request.getDistributorRequestContext(), request.getGetResultFromDeclareSalary()
            .getRequestContext()));
        // step2: setDomain
        getResult.setDomain(getDomain());
        // step3: key
        getResult.setKey(request.getGetResultFromDeclareSalary().getDomain().getKTGAMCIdentification().getKey());
        // step4: password
        getResult.setPassword(request.getGetResultFromDeclareSalary().getDomain().getKTGAMCIdentification().getPassword());
        return getResult;
    }

    @Override
    public CredentialsIntegrationType transformGetDialog(final GetDialogConsumerType request) throws ApplicationException {
        // The superclass call supplies the common part of the credentials; only key and password
        // are then taken from the KTGAMC identification of the dialog's domain.
        CredentialsIntegrationType credentialsIntegration = super.transformGetDialog(request);
        // step2: key
        credentialsIntegration.setKey(request.getGetDialog().getDomain().getKTGAMCIdentification().getKey());
        // step3: password
        credentialsIntegration.setPassword(request.getGetDialog().getDomain().getKTGAMCIdentification().getPassword());
        return credentialsIntegration;
    }

    @Override
    public ReplyDialogIntegrationType transformReplyDialog(final ReplyDialogConsumerType request) throws ApplicationException {
        // Same pattern as transformGetDialog: the superclass builds the reply, and this method
        // adds the KTGAMC key and password to it.
        ReplyDialogIntegrationType replyDialogConsumer = super.transformReplyDialog(request);
        // step2: key
        replyDialogConsumer.setKey(request.getReplyDialog().getDomain().getKTGAMCIdentification().getKey());
        // step3: password
        replyDialogConsumer.setPassword(request.getReplyDialog().getDomain().getKTGAMCIdentification().getPassword());
        return replyDialogConsumer;
    }

    @Override
    protected void createContract(final ContractType contract, final CustomerIdentificationType identification) {
        // Only the first KTGAMC identification supplies contract and customer identity; any
        // further entries are ignored.
        contract.setContractIdentity(identification.getKTGAMC().get(0).getContractIdentity());
        contract.setCustomerIdentity(identification.getKTGAMC().get(0).getCustomerIdentity());
    }

    @Override
    protected void createIncompleteDeclaration(final SalaryDeclarationIntegration integration, final CustomerIdentificationType identification) {
        // The flag depends on presence alone: any non-null DeclarationIncomplete value, whatever
        // its content, sets an empty marker element; otherwise the integration is left unchanged.
        if (identification.getKTGAMC().get(0).getDeclarationIncomplete() != null) {
            integration.setIncompleteDeclaration(new EmptyType());
        }
    }

    @Override
    protected ProductsType createTotals(final SalaryTotalsType salaryTotalsType) {
        if (!mapSalaryTotals) {
            return null;
        }
        final ProductsType result;
        result = new ProductsType();

        // The lookup maps keep one GroupType per group code and one CategoryType per
        // group-plus-category key, so repeated codes add up into the same objects. Each object is
        // added to the result only once, in first-seen order.
        Map<String, GroupType> groups = new HashMap<String, GroupType>();
        Map<String, CategoryType> categories = new HashMap<String, CategoryType>();

        // Only the first KTGAMC totals entry is used; an empty list throws
        // IndexOutOfBoundsException.
        KTGAMCTotalsType totals = salaryTotalsType.getKTGAMCTotals().get(0);
        List<GenericCategoryTotalType> catTotalsList = totals.getKTGAMCCategoryTotals().getKTGAMCCategoryTotal();

        for (GenericCategoryTotalType catTotalType : catTotalsList) {
            String code;
            GroupType group;
            CategoryType category;
            // ****************
            // * GROUP
            // ****************
            code = catTotalType.getCategoryCode();

            // The first character of the category code becomes the group code. An empty code would
            // make charAt(0) throw StringIndexOutOfBoundsException.
            String groupCode = String.valueOf(code.charAt(0));
            group = groups.get(groupCode);
            if (null == group) {
                group = new GroupType();
                result.getGroup().add(group);
                group.setCode(groupCode);
                groups.put(groupCode, group);
            }

            // ****************
            // * CATEGORY
            // ****************
            String categoryCode;
            // A two-character code such as A1 yields its second character as the category. Any
            // other length, for example B or A12, falls into the '-' category of its group.
            if (code.length() == 2) {
                categoryCode = String.valueOf(code.charAt(1));
            } else {
                categoryCode = "-";
            }
            // The key joins the group and category codes, e.g. A + 1 = A1, so category 1 in group
            // A and category 1 in group B stay separate.
            category = categories.get(groupCode + categoryCode);
            if (null == category) {
                category = new CategoryType();
                group.getCategory().add(category);
                category.setCode(categoryCode);
                // New categories start at zero with scale 2 (0.00), so the additions below produce
                // two-decimal sums.
                category.setAmountFemale(new BigDecimal(BigInteger.ZERO, 2));
                category.setAmountMale(new BigDecimal(BigInteger.ZERO, 2));
                categories.put(groupCode + categoryCode, category);
            }
            // Worked example: two entries with code A1 and male totals 100.00 and 50.50 give 0.00
            // + 100.00 + 50.50 = 150.50 in category 1 of group A. setScale(2) without a rounding
            // mode throws ArithmeticException if a sum has non-zero digits beyond two decimals. A
            // null total makes add throw NullPointerException.
            category.setAmountMale(category.getAmountMale().add(catTotalType.getMaleTotal()).setScale(2));
            category.setAmountFemale(category.getAmountFemale().add(catTotalType.getFemaleTotal()).setScale(2));
        }
        return result;
    }

    @Override
    protected PersonsType createPersons(final DistributorRequestType distributorRequest,
        final ch.dorreno.schema.sd._20200220.salarydeclaration.PersonsType staff) {
        if (!mapPersons) {
            return null;
        }
        return super.createPersons(distributorRequest, staff);
    }

    @Override
    protected SalariesType createPersonSalaries(final DistributorRequestType distributorRequest, final PersonType personType) {
        // A person without a KTGAMC salaries element yields null; an element with no salary
        // entries yields an empty SalariesType.
        if (personType.getKTGAMCSalaries() != null) {
            SalariesType salariesType = new SalariesType();
            for (KTGAMCSalaryType salaryType : personType.getKTGAMCSalaries().getKTGAMCSalary()) {
                KTGSalaryType salary = new KTGSalaryType();
                // Each converted salary is tagged with the DataSource.DORRENO constant. It copies
                // the accounting period, the KTGAMC code, the contributory salary and the
                // ReferenceAHVAVSSalary value one to one.
                salary.setDatasource(DataSource.DORRENO);
                salary.setFrom(salaryType.getAccountingTime().getFrom());
                salary.setUntil(salaryType.getAccountingTime().getUntil());
                salary.setCode(salaryType.getKTGAMCCode());
                salary.setContributory(salaryType.getKTGAMCContributorySalary());
                salary.setReference(salaryType.getReferenceAHVAVSSalary());
                salariesType.getKTGSalaries().add(salary);
            }
            return salariesType;
        } else {
            return null;
        }
    }

    @Override
    protected List<NotificationType> createComments(final CustomerIdentificationType institutions) {
        // Comments come only from the first KTGAMC identification and are converted by the
        // inherited transformRequestNotifications.
        return transformRequestNotifications(institutions.getKTGAMC().get(0).getComment());
    }
}
