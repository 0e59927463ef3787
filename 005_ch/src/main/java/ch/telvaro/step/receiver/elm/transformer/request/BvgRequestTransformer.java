/*
 * Maps an incoming BVG/LPP salary declaration request from the consumer schema into the
 * integration types by filling in the domain-specific hooks of the parent transformer. Get-result,
 * get-dialog and reply-dialog requests take their key and password from the BVG/LPP identification
 * block; get-dialog and reply-dialog first let the parent build the shared part. Contract data,
 * the incomplete flag, the valid-as-of date and comments are read only from the first BVG/LPP
 * customer identification entry. Three boolean properties decide whether totals are mapped, and
 * whether period salaries and salaries without a declaration category are accepted or rejected
 * with an ApplicationException.
 */
package ch.telvaro.step.receiver.elm.transformer.request;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.TimePeriodType;
import ch.telvaro.step.shared.elm.SalaryGroup;
import ch.telvaro.step.shared.elm.bi.integration.BVGSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.CategoryType;
import ch.telvaro.step.shared.elm.bi.integration.ContractType;
import ch.telvaro.step.shared.elm.bi.integration.CredentialsIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.DeclarationCategoryDetailBaseType;
import ch.telvaro.step.shared.elm.bi.integration.DeclarationCategoryType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GroupType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.ReasonType;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalariesType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BVGLPPCustomerIdentificationMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BVGLPPDeclarationCategoryDetailMutationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BVGLPPDeclarationCategoryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BVGLPPPeriodSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BVGLPPPeriodTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BVGLPPSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.SalaryTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * ELM Transformer for BVG Requests.
 */
@Component(value = "elmBvgRequestTransformer")
public class BvgRequestTransformer extends AbstractRequestTransformer {

	private static final Logger LOG = LoggerFactory.getLogger(BvgRequestTransformer.class);
	
	/**
	 * When false, the totals section is not mapped at all by this transformer's own rule; the flag
	 * is read in createTotals.
	 */
	@Value("${elm.bvg.map.salarytotals}")
	private boolean mapSalaryTotals;
	
	/**
	 * When false, any BVGLPPPeriodSalary entry on a person makes createPersonSalaries throw
	 * ERROR_3101 rather than skip it. The check sits inside the loop, so a person with no period
	 * salaries passes even when the flag is off.
	 */
	@Value("${elm.bvg.map.periodSalaries}")
	private boolean acceptPeriodSalaries;
	
	/**
	 * When false, createDeclarationCategory throws ERROR_3101 for any salary whose declaration
	 * category is absent, whether that salary is a yearly or a period entry.
	 */
	@Value("${elm.bvg.map.yearlySalaries}")
	private boolean acceptYearlySalaries;

	@Override
	public DomainType getDomain() {
		return DomainType.BVG;
	}
	
	@Override
	public GetResultIntegrationType transformGetResult(
			 GetResultFromDeclareSalaryConsumerType request) throws ApplicationException {
		
		GetResultIntegrationType getResult = new GetResultIntegrationType();
		// The parent builds the distributor request from both the outer distributor context and
		// the inner request context.
		getResult.setDistributorRequest(createDistributorRequest(request.getDistributorRequestContext(), request.getGetResultFromDeclareSalary().getRequestContext()));
		getResult.setDomain(getDomain());
		// The getter chain has no null checks, so the domain block must carry a BVG/LPP
		// identification for key and password to be read.
		getResult.setKey(request.getGetResultFromDeclareSalary().getDomain().getBVGLPPIdentification().getKey());
		getResult.setPassword(request.getGetResultFromDeclareSalary().getDomain().getBVGLPPIdentification().getPassword());
		
		return getResult;
	}

	@Override
	public CredentialsIntegrationType transformGetDialog(GetDialogConsumerType request) throws ApplicationException {
		// The parent builds the shared credentials; only key and password are domain specific and
		// are overwritten here.
		CredentialsIntegrationType credentialsIntegration = super.transformGetDialog(request);
		
		credentialsIntegration.setKey(request.getGetDialog().getDomain().getBVGLPPIdentification().getKey());
		credentialsIntegration.setPassword(request.getGetDialog().getDomain().getBVGLPPIdentification().getPassword());
		
		return credentialsIntegration;
	}
	
	@Override
	public ReplyDialogIntegrationType transformReplyDialog(ReplyDialogConsumerType request) throws ApplicationException {
		// Same split as for get-dialog: the parent maps the reply itself, and this override adds
		// the BVG/LPP key and password.
		ReplyDialogIntegrationType replyDialogConsumer = super.transformReplyDialog(request);
		
		replyDialogConsumer.setKey(request.getReplyDialog().getDomain().getBVGLPPIdentification().getKey());
		replyDialogConsumer.setPassword(request.getReplyDialog().getDomain().getBVGLPPIdentification().getPassword());
		
		return replyDialogConsumer;
	}

	@Override
	protected void createContract(ContractType contract,
			CustomerIdentificationType identification) {
		
		// Only the first BVG/LPP customer identification is read; further entries are ignored, the
		// cast requires the multi type, and an empty list throws IndexOutOfBoundsException.
		contract.setInstitutionID(
				((BVGLPPCustomerIdentificationMultiType)identification.getBVGLPP().get(0)).getInstitutionID());
		
		contract.setContractIdentity(
				((BVGLPPCustomerIdentificationMultiType)identification.getBVGLPP().get(0)).getContractIdentity());

		contract.setCustomerIdentity(
				((BVGLPPCustomerIdentificationMultiType)identification.getBVGLPP().get(0)).getCustomerIdentity());
		
		contract.setPayrollUnit(
				((BVGLPPCustomerIdentificationMultiType)identification.getBVGLPP().get(0)).getPayrollUnit());
	}

	@Override
	protected void createIncompleteDeclaration(
			SalaryDeclarationIntegration integration,
			CustomerIdentificationType identification) {
		
		// Only presence matters: any non-null declaration-incomplete marker becomes an EmptyType
		// flag, and when it is absent the integration field is left as it was.
		if(((BVGLPPCustomerIdentificationMultiType)identification.getBVGLPP().get(0)).getDeclarationIncomplete() != null) {
			integration.setIncompleteDeclaration(new EmptyType());
		}
		
	}

	@Override
	protected void createGeneralValidAsOf(
			SalaryDeclarationIntegration integration,
			CustomerIdentificationType identification) {
		
		// The date is copied from the first identification entry as is, including null.
		integration.setGeneralValidAsOf(((BVGLPPCustomerIdentificationMultiType)identification.getBVGLPP().get(0)).getGeneralValidAsOf());
	}

	@Override
	protected ProductsType createTotals(SalaryTotalsType salaryTotalsType) {
		// Totals are mapped only when the flag is on and at least one BVG/LPP totals entry exists;
		// returning null means no totals section. Only the first totals entry is used.
		if(mapSalaryTotals && salaryTotalsType != null && !salaryTotalsType.getBVGLPPTotals().isEmpty()) {

			BVGLPPPeriodTotalsType totals = salaryTotalsType.getBVGLPPTotals().get(0);
			
			ProductsType productsType = new ProductsType();
			GroupType masterTotal = new GroupType();
			masterTotal.setCode(SalaryGroup.BVG.getValue());
			masterTotal.getCategory().add(new CategoryType());
			// The master total becomes one group coded with the BVG salary group holding one
			// category, stored as the male amount. BigDecimal.setScale(2) without a rounding mode
			// pads 1500.5 to 1500.50 but throws ArithmeticException for 1500.505.
			masterTotal.getCategory().get(0).setAmountMale(totals.getBVGLPPPeriodMasterTotal().setScale(2));
			
			productsType.getGroup().add(masterTotal);
			
			return productsType;
		} else {
			return null;
		}
	}

	@Override
	protected SalariesType createPersonSalaries(
			DistributorRequestType distributorRequest, PersonType personType) {
		
		// Returns null when the person has no BVG/LPP salaries block; otherwise yearly entries
		// come first, then period entries, all in one BVG salary list.
		if(personType.getBVGLPPSalaries() != null) {
			SalariesType salariesType = new SalariesType();
			
			for(BVGLPPSalaryType salary : personType.getBVGLPPSalaries().getBVGLPPSalary()) {
				BVGSalaryType salaryType = new BVGSalaryType();
				salaryType.setDatasource(DataSource.DORRENO);
				salaryType.setDeclarationCategory(createDeclarationCategory(salary.getDeclarationCategory()));
				salaryType.setBVGCode(salary.getBVGLPPCode());
				// Yearly entries carry the annual basis as their salary and have no period.
				salaryType.setSalary(salary.getBVGLPPAnnualBasis());
				
				salariesType.getBVGSalaries().add(salaryType);
			}
			
			for(BVGLPPPeriodSalaryType salary : personType.getBVGLPPSalaries().getBVGLPPPeriodSalary()) {
				
				// Thrown on the first period entry found, so the whole person, not just this
				// entry, fails when period salaries are disabled.
				if(!acceptPeriodSalaries) {
					throw new ApplicationException(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED, "PeriodSalaries are not supported!");
				}
				
				BVGSalaryType salaryType = new BVGSalaryType();
				salaryType.setDatasource(DataSource.DORRENO);
				salaryType.setDeclarationCategory(createDeclarationCategory(salary.getDeclarationCategory()));
				salaryType.setBVGCode(salary.getBVGLPPCode());
				salaryType.setPeriod(new TimePeriodType());
				salaryType.getPeriod().setFrom(salary.getAccountingTime().getFrom());
				salaryType.getPeriod().setUntil(salary.getAccountingTime().getUntil());
				
				// A period basis, when present, is the only amount mapped; otherwise the
				// contributory salary and the employee, employer and third-party contributions are
				// copied, each possibly null.
				if(salary.getBVGLPPPeriodBasis() != null) {
					salaryType.setPeriodSalary(salary.getBVGLPPPeriodBasis());
				} else {
					salaryType.setContributorySalary(salary.getBVGLPPPeriodContributorySalary());
					salaryType.setEmployee(salary.getEmployeePeriodContribution());
					salaryType.setEmployer(salary.getEmployerPeriodContribution());
					salaryType.setThirdParty(salary.getThirdPartyPeriodContribution());
				}
				
				salariesType.getBVGSalaries().add(salaryType);
			}
			
			return salariesType;
		} else {
			return null;
		}
	}
	
	private DeclarationCategoryType createDeclarationCategory(BVGLPPDeclarationCategoryType declarationCategoryType) {

		// This runs before the null return, so a missing category is rejected when yearly salaries
		// are disabled and maps to a null category when they are enabled.
		if(declarationCategoryType == null && !acceptYearlySalaries) {
			throw new ApplicationException(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED, "Yearly Salaries are not supported. EMA only!");
		}
		
		if(declarationCategoryType == null) {
			return null;
		}
		
		DeclarationCategoryType declarationCategory = new DeclarationCategoryType();
		
		if(declarationCategoryType.getEntry() != null) {
			DeclarationCategoryDetailBaseType detail = new DeclarationCategoryDetailBaseType();
			detail.setValidAsOf(declarationCategoryType.getEntry().getValidAsOf());
			// The reason is converted by matching the source enum's string value against the
			// integration ReasonType.
			detail.setReason(ReasonType.fromValue(declarationCategoryType.getEntry().getReason().value()));
			if(declarationCategoryType.getEntry().getFullyFitForWork() != null) {
				// When fully-fit-for-work is present, the reason set just above is replaced by the
				// same value with "FullyFit" appended, so ReasonType must define that combined
				// value.
				detail.setReason(ReasonType.fromValue(declarationCategoryType.getEntry().getReason().value().concat("FullyFit")));
			}
			declarationCategory.setEntry(detail);
		}
		
		if(declarationCategoryType.getWithdrawal() != null) {
			DeclarationCategoryDetailBaseType detail = new DeclarationCategoryDetailBaseType();
			detail.setValidAsOf(declarationCategoryType.getWithdrawal().getValidAsOf());
			detail.setReason(ReasonType.fromValue(declarationCategoryType.getWithdrawal().getReason().value()));
			declarationCategory.setWithdrawal(detail);
		}
		
		// Each mutation becomes its own detail in source order; the isEmpty guard only skips the
		// loop.
		if(!declarationCategoryType.getMutation().isEmpty()) {
			for(BVGLPPDeclarationCategoryDetailMutationType mutation : declarationCategoryType.getMutation()) {
				DeclarationCategoryDetailBaseType detail = new DeclarationCategoryDetailBaseType();
				detail.setValidAsOf(mutation.getValidAsOf());
				detail.setReason(ReasonType.fromValue(mutation.getReason().value()));
				declarationCategory.getMutation().add(detail);
			}
		}
		
		return declarationCategory;
	}

	@Override
	protected List<NotificationType> createComments(CustomerIdentificationType institutions) {
		
		// Comments come from the first BVG/LPP identification entry and are converted by the
		// parent's transformRequestNotifications.
		return transformRequestNotifications(((BVGLPPCustomerIdentificationMultiType)institutions.getBVGLPP().get(0)).getComment());
	}
}
