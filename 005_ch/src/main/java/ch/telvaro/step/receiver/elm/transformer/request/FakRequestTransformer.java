/*
 * Maps an incoming FAK/CAF salary declaration request from the consumer schema into the
 * integration types through the parent transformer's hooks. Get-result takes key and password from
 * the FAK/CAF identification, while get-dialog and reply-dialog are always rejected with
 * ERROR_3101. Contract data and comments read only the first FAK/CAF customer identification
 * entry. Totals become one group per canton, and each person's FAK/CAF salaries become period
 * salaries with a workplace canton and an optional entry or withdrawal category.
 */
package ch.telvaro.step.receiver.elm.transformer.request;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.CantonAddressType;
import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.TimePeriodType;
import ch.telvaro.step.shared.elm.SalaryCategory;
import ch.telvaro.step.shared.elm.bi.integration.CategoryType;
import ch.telvaro.step.shared.elm.bi.integration.ContractType;
import ch.telvaro.step.shared.elm.bi.integration.CredentialsIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.DeclarationCategoryDetailBaseType;
import ch.telvaro.step.shared.elm.bi.integration.DeclarationCategoryType;
import ch.telvaro.step.shared.elm.bi.integration.FAKSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GroupType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.ReasonType;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalariesType;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.FAKCAFCustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.FAKCAFSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.FAKCAFTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.SalaryTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TotalFAKCAFPerCantonType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * ELM Transformer for FAK Requests.
 */
@Component(value = "elmFakRequestTransformer")
public class FakRequestTransformer extends AbstractRequestTransformer {

	@Override
	public DomainType getDomain() {
		return DomainType.FAK;
	}

	@Override
	public GetResultIntegrationType transformGetResult(
			GetResultFromDeclareSalaryConsumerType request) throws ApplicationException {

		GetResultIntegrationType getResult = new GetResultIntegrationType();
		// The parent builds the distributor request from the outer distributor context and the
		// inner request context; key and password then come from the FAK/CAF identification, which
		// must be present.
		getResult.setDistributorRequest(createDistributorRequest(request.getDistributorRequestContext(), request.getGetResultFromDeclareSalary().getRequestContext()));
		getResult.setDomain(getDomain());
		getResult.setKey(request.getGetResultFromDeclareSalary().getDomain().getFAKCAFIdentification().getKey());
		getResult.setPassword(request.getGetResultFromDeclareSalary().getDomain().getFAKCAFIdentification().getPassword());

		return getResult;
	}

	@Override
	public CredentialsIntegrationType transformGetDialog(GetDialogConsumerType request) throws ApplicationException {
		// Dialogs are not supported for this domain: the method always throws and never calls the
		// parent.
		throw new ApplicationException(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED);
	}

	@Override
	public ReplyDialogIntegrationType transformReplyDialog(ReplyDialogConsumerType request) throws ApplicationException {
		throw new ApplicationException(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED);
	}

	@Override
	protected void createContract(ContractType contract, CustomerIdentificationType identification) {
		
		// Only the first FAK/CAF entry is read: the customer number becomes the customer identity
		// and the sub-number the contract identity; institution ID and payroll unit stay unset.
		contract.setCustomerIdentity(((FAKCAFCustomerIdentificationType)identification.getFAKCAF().get(0)).getFAKCAFCustomerNumber());		
		contract.setContractIdentity(((FAKCAFCustomerIdentificationType)identification.getFAKCAF().get(0)).getFAKCAFSubNumber());
	}

	@Override
	protected ProductsType createTotals(SalaryTotalsType salaryTotalsType) {
		
		// Returns null when totals are absent or empty; only the per-canton list of the first
		// FAK/CAF totals entry is mapped.
		if(salaryTotalsType != null 
				&& salaryTotalsType.getFAKCAFTotals() != null
				&& !salaryTotalsType.getFAKCAFTotals().isEmpty()) {

			ProductsType totals = new ProductsType();
			
			FAKCAFTotalsType totalsType = salaryTotalsType.getFAKCAFTotals().get(0);
			
			for(TotalFAKCAFPerCantonType perCantonType : totalsType.getTotalFAKCAFPerCanton()) {
			
				GroupType groupType = new GroupType();				
				// The group code is the canton's string value, and each canton gets two
				// categories, contributory salary and family income supplement, both stored as the
				// male amount; two cantons give two groups with four categories.
				groupType.setCode(perCantonType.getCanton().value());
				
				CategoryType contributory = new CategoryType();
				contributory.setCode(SalaryCategory.FAK_SALARY.getValue());
				contributory.setAmountMale(perCantonType.getTotalFAKCAFContributorySalary());
				groupType.getCategory().add(contributory);

				CategoryType family = new CategoryType();
				family.setCode(SalaryCategory.FAK_FAMILY.getValue());
				family.setAmountMale(perCantonType.getTotalFAKCAFFamilyIncomeSupplement());
				groupType.getCategory().add(family);
				
				totals.getGroup().add(groupType);
			}
			
			return totals;
		} else {
			return null;
		}
	}

	@Override
	protected SalariesType createPersonSalaries(
			DistributorRequestType distributorRequest, PersonType personType) {
		
		// An empty salary list also yields null rather than an empty SalariesType.
		if(personType.getFAKCAFSalaries() != null 
				&& personType.getFAKCAFSalaries().getFAKCAFSalary() != null
				&& !personType.getFAKCAFSalaries().getFAKCAFSalary().isEmpty()) {
			
			SalariesType salariesType = new SalariesType();
			
			for(FAKCAFSalaryType fakcafSalaryType : personType.getFAKCAFSalaries().getFAKCAFSalary()) {
				
				FAKSalaryType fakSalaryType = new FAKSalaryType();
				fakSalaryType.setDatasource(DataSource.DORRENO);
				fakSalaryType.setPeriod(new TimePeriodType());
				// The getter chain has no null checks, so each salary must carry a FAK/CAF period.
				fakSalaryType.getPeriod().setFrom(fakcafSalaryType.getFAKCAFPeriod().getFrom());
				fakSalaryType.getPeriod().setUntil(fakcafSalaryType.getFAKCAFPeriod().getUntil());
				
				fakSalaryType.setFAKCAFContributory(fakcafSalaryType.getFAKCAFContributorySalary());
				// The workplace canton is converted between enum types by its string value, so
				// that value must exist in CantonAddressType.
				fakSalaryType.setFAKCAFWorkplace(CantonAddressType.fromValue(fakcafSalaryType.getFAKCAFWorkplaceCanton().value()));
				
				// Entry and withdrawal are each mapped only when present, with the reason
				// converted by string value; a category with neither still yields an empty
				// DeclarationCategoryType.
				if(fakcafSalaryType.getDeclarationCategory() != null) {
					DeclarationCategoryType declaration = new DeclarationCategoryType();
					if(fakcafSalaryType.getDeclarationCategory().getEntry() != null) {
						declaration.setEntry(new DeclarationCategoryDetailBaseType());
						declaration.getEntry().setReason(ReasonType.fromValue(fakcafSalaryType.getDeclarationCategory().getEntry().getReason().value()));
						declaration.getEntry().setValidAsOf(fakcafSalaryType.getDeclarationCategory().getEntry().getValidAsOf());
					}
					if(fakcafSalaryType.getDeclarationCategory().getWithdrawal() != null) {
						declaration.setWithdrawal(new DeclarationCategoryDetailBaseType());
						declaration.getWithdrawal().setReason(ReasonType.fromValue(fakcafSalaryType.getDeclarationCategory().getWithdrawal().getReason().value()));
						declaration.getWithdrawal().setValidAsOf(fakcafSalaryType.getDeclarationCategory().getWithdrawal().getValidAsOf());
					}
					
					fakSalaryType.setDeclarationCategory(declaration);
				}
				
				salariesType.getFAKSalaries().add(fakSalaryType);
			}
			
			return salariesType;
			
		} else {
			return null;
		}
	}
	
	@Override
	protected List<NotificationType> createComments(CustomerIdentificationType institutions) {
		
		// Comments come from the first FAK/CAF identification entry and are converted by the
		// parent's transformRequestNotifications.
		return transformRequestNotifications(((FAKCAFCustomerIdentificationType)institutions.getFAKCAF().get(0)).getComment());
	}
}
