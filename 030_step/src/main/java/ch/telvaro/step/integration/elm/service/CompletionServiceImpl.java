/*
 * Exposes the completion workflow both as a transactional Spring service and as a SOAP web
 * service. A caller presents a key and password. The matching completion is checked for state and
 * expiry and loaded as an integration object. The declarations of any other domains it depends on
 * are resolved, checked and merged in, and the persons are filtered. Further operations serve
 * already released completions: the completed declaration with its credentials, the completion
 * result document, the staff quittance and the receipt. Before any state check, a missing internal
 * state is filled in from the legacy data and stored on the entity. The repositories and
 * salaryDeclarationComponent come from AbstractSalaryDeclarationService.
 */
package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.integration.elm.bi.CompletionPersonFilter;
import ch.telvaro.step.integration.elm.bi.CompletionReceiptService;
import ch.telvaro.step.integration.elm.bi.CompletionService;
import ch.telvaro.step.integration.elm.bi.SalaryDeclarationService;
import ch.telvaro.step.integration.elm.persistence.model.Complement;
import ch.telvaro.step.integration.elm.persistence.model.Completion;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.transformer.ElmSalarydeclarationTransformer;
import ch.telvaro.step.integration.elm.properties.OtherDomainNeededProperties;
import ch.telvaro.step.shared.bi.integration.AddressType;
import ch.telvaro.step.shared.bi.integration.CompanyNameType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.elm.InternalState;
import ch.telvaro.step.shared.elm.bi.integration.AccessInformationType;
import ch.telvaro.step.shared.elm.bi.integration.CompanyType;
import ch.telvaro.step.shared.elm.bi.integration.ComplementCategoryType;
import ch.telvaro.step.shared.elm.bi.integration.ComplementGroupType;
import ch.telvaro.step.shared.elm.bi.integration.ComplementsType;
import ch.telvaro.step.shared.elm.bi.integration.CompletionResultType;
import ch.telvaro.step.shared.elm.bi.integration.ContractType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultStaff;
import ch.telvaro.step.shared.elm.bi.integration.NeedOtherDomainType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationCompleted;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.exception.CompletionExpiredException;
import ch.telvaro.step.shared.elm.exception.SalarydeclarationIncompleteException;
import ch.telvaro.step.shared.elm.util.ElmUtil;
import ch.telvaro.step.shared.exception.NotFoundException;
import ch.telvaro.step.shared.util.XMLUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Resource;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Completion API
 */
@Service
@Transactional
@WebService(targetNamespace = "http://www.telvaro.ch/step/elm", name = "CompletionService", serviceName = "CompletionService")
public class CompletionServiceImpl extends AbstractSalaryDeclarationService implements CompletionService
{
	
	private static final Logger LOG = LoggerFactory.getLogger(CompletionServiceImpl.class);

	@Resource
	private SalaryDeclarationService salaryDeclarationService;
	@Resource
	private CompletionReceiptService completionReceipt;
	@Resource
	private ElmSalarydeclarationTransformer elmSalarydeclarationTransformer;
	@Resource
	private CompletionPersonFilter completionPersonFilter;
	@Resource
	private OtherDomainNeededProperties otherDomainNeededProperties;

	@Override
	@WebMethod(operationName = "findReadyForCompletionWithCredentials")
	@WebResult(name = "SalaryDeclarationIntegration")
	public SalaryDeclarationIntegration findReadyForCompletion(@WebParam(name = "Key") final String key, @WebParam(name = "Password") final String password) throws NotFoundException,
																										CompletionExpiredException,
																										SalarydeclarationIncompleteException
	{
		// The credentials must identify exactly one completion. Zero matches and more than one
		// match both end in NotFoundException.
		List<Completion> completions = completionRepository.findAllByCkeyAndPassword(key, password);

		if (completions.isEmpty()) {
			throw new NotFoundException("No Salarydeclaration found with Credentials!");
		}
		if (completions.size() > 1) {
			throw new NotFoundException("Multiple Salarydeclarations found!");
		}

		return findReadyForCompletion(completions.get(0));
	}

	/**
	 * Load the salary declaration to be completed and do some sanity checks first.
	 * @param completion the full completion entity from database
	 * @return the salary declaration from database
	 */
	private SalaryDeclarationIntegration findReadyForCompletion(Completion completion) throws NotFoundException,
																							  CompletionExpiredException,
																							  SalarydeclarationIncompleteException
	{
		// The legacy state is written onto the entity, so the check below and later reads in this
		// transaction see a value.
		if (completion.getSalarydeclaration().getInternalState() == null) {
			completion.getSalarydeclaration().setInternalState(readLegacyInternalState(completion.getSalarydeclaration()));
		}

		// Any state other than READYFORCOMPLETION gets the same message as unknown credentials, so
		// a caller cannot tell the two cases apart.
		if (!completion.getSalarydeclaration().getInternalState().equals(InternalState.READYFORCOMPLETION.toInteger())) {
			throw new NotFoundException("No Salarydeclaration found with Credentials!");
		}
		// The completion is still valid up to and including its expiry instant; only a strictly
		// earlier expiry is rejected.
		if (completion.getExpirydate().isBefore(LocalDateTime.now())) {
			throw new CompletionExpiredException(XMLUtils.getXMLGregorianCalendar(completion.getExpirydate()));
		}

		DomainType domain = DomainType.fromValue(completion.getSalarydeclaration().getDomain());
		// Person data is loaded only for AHV and FAK declarations.
		boolean loadPersons = domain.equals(DomainType.AHV) || domain.equals(DomainType.FAK);
		SalaryDeclarationIntegration salaryDeclarationIntegration = this.elmSalarydeclarationTransformer.readSalaryDeclarationIntegration(completion.getSalarydeclaration(), loadPersons);
		if (salaryDeclarationIntegration == null) {
			throw new NotFoundException();
		}

		try {
			List<NeedOtherDomainType> otherDomainsNeeded = salaryDeclarationIntegration.getNeedOtherDomain();
			List<NeedOtherDomainType> needOtherDomainTypes = new ArrayList<>();
			// The set holds the declaration's own domain plus every domain it needs, with
			// duplicates removed. The own domain is therefore also looked up and validated.
			if (!otherDomainsNeeded.isEmpty()) {
				Set<DomainType> domains = new HashSet<>();
				domains.add(salaryDeclarationIntegration.getDomain());
				for (NeedOtherDomainType otherDomain : otherDomainsNeeded) {
					domains.add(otherDomain.getDomain());
				}
				// This call can throw SalarydeclarationIncompleteException at the first domain
				// that fails. The catch block below then decides whether completion may go on.
				needOtherDomainTypes = readOtherDomainTypes(domains,
															salaryDeclarationComponent.isEma(completion.getSalarydeclaration()),
															salaryDeclarationIntegration.getTestCase(),
															salaryDeclarationIntegration.getAccountingPeriod(),
															salaryDeclarationIntegration.getContract());
			}
			// The incoming entries are replaced by the resolved ones, which carry the IDs and
			// dates of the declarations actually found. If no other domains were needed, the list
			// simply stays empty.
			salaryDeclarationIntegration.getNeedOtherDomain().clear();
			salaryDeclarationIntegration.getNeedOtherDomain().addAll(needOtherDomainTypes);
			if (!needOtherDomainTypes.isEmpty()) {
				for (NeedOtherDomainType needOtherDomainType : needOtherDomainTypes) {
					// The own domain's entry is skipped here. For each other domain, the newest
					// declaration with that distributor request ID is merged into this integration
					// object.
					if (!needOtherDomainType.getDomain().equals(salaryDeclarationIntegration.getDomain())) {
						Salarydeclaration otherSalarydeclaration = this.salarydeclarationRepository.findFirstByDistrirequestidOrderByIdDesc(needOtherDomainType.getDistributorRequestID());
						this.elmSalarydeclarationTransformer.mergeSalaryDeclarationType(salaryDeclarationIntegration, otherSalarydeclaration);
					}
				}
			}
		} catch (SalarydeclarationIncompleteException e) {
			// The exception is classified by its message text. Messages without "optional" are
			// rethrown; these come from a missing declaration when enforcement is on, or from an
			// ema mismatch. Example: "salarydeclaration.incomplete.bvg" is rethrown,
			// "salarydeclaration.incomplete.optional.bvg" takes the warning branch, and
			// "salarydeclaration.incomplete.optional.delivered.bvg" takes the delivered branch.
			if (!e.getMessage().contains("optional")) {
				throw e;
			}

			// if salarydeclaration is optional and missing, completion is allowed
			if (!e.getMessage().contains("delivered")) {
				// The exception was thrown before the list was replaced above, so it still holds
				// the original entries. Clearing it leaves no other domain to be merged or
				// reported.
				NotificationType warning = new NotificationType();
				warning.setDescriptionCode(ElmUtil.COMPLETION_WARNING_CODE);
				warning.setQualityLevel(ElmUtil.COMPLETION_WARNING_QUALITY);
				warning.setDescription(e.getMessage());
				salaryDeclarationIntegration.getGeneralComments().add(warning);
				salaryDeclarationIntegration.getNeedOtherDomain().clear();
			}
			// if salarydeclaration is optional and already delivered, completion is allowed with a delivered notice
			else {
				// This branch is the same as the warning branch, but uses the delivered code and
				// quality level.
				NotificationType warning = new NotificationType();
				warning.setDescriptionCode(ElmUtil.COMPLETION_DELIVERED_CODE);
				warning.setQualityLevel(ElmUtil.COMPLETION_DELIVERED_QUALITY);
				warning.setDescription(e.getMessage());
				salaryDeclarationIntegration.getGeneralComments().add(warning);
				salaryDeclarationIntegration.getNeedOtherDomain().clear();
			}
		}
		// Persons are filtered against the stored declaration. An empty result is turned into null
		// so that no empty persons element is returned.
		if (salaryDeclarationIntegration.getPersons() != null) {
			this.completionPersonFilter.filterPersons(salaryDeclarationIntegration.getPersons().getPerson(), completion.getSalarydeclaration());
			if (salaryDeclarationIntegration.getPersons().getPerson().isEmpty()) {
				// no persons left after filtering
				salaryDeclarationIntegration.setPersons(null);
			}
		}

		return salaryDeclarationIntegration;
	}

	/**
	 * For each domain, the newest declaration (highest id) is looked up by domain, test flag,
	 * accounting period, customer and contract. The test flag is 0 when testcase is null and 1
	 * otherwise. Because domains is a HashSet, the order is undefined, so when several domains
	 * fail, which one is reported is not fixed.
	 */
	private List<NeedOtherDomainType> readOtherDomainTypes(Set<DomainType> domains, 
														   boolean ema, 
														   EmptyType testcase,
														   Integer accountingPeriod,
														   ContractType contractType) throws SalarydeclarationIncompleteException
	{
		List<NeedOtherDomainType> result = new ArrayList<>();

		for (DomainType domain : domains) {
			NeedOtherDomainType needOtherDomainType = new NeedOtherDomainType();
			needOtherDomainType.setDomain(domain);

			Optional<Salarydeclaration> optional = this.salarydeclarationRepository.findFirstByDomainAndTestcaseAndAccountingperiodAndCustomeridAndContractidOrderByIdDesc(domain.value(),
																																									   testcase == null ? 0 : 1,
																																									   accountingPeriod,
																																									   contractType.getCustomerIdentity(),
																																									   contractType.getContractIdentity());
			if (!optional.isPresent()) {
				// With enforcement on, a missing declaration is a hard failure. Otherwise the
				// message is marked optional, which the caller accepts with a warning.
				if (otherDomainNeededProperties.isEnforce()) {
					throw new SalarydeclarationIncompleteException("salarydeclaration.incomplete." + domain.value().toLowerCase());
				}
				throw new SalarydeclarationIncompleteException("salarydeclaration.incomplete.optional." + domain.value().toLowerCase());
			}
			Salarydeclaration sd = optional.get();

			// Compare ema - we do not allow to have a non ema and an ema declaration
			if (ema != this.salaryDeclarationComponent.isEma(sd)) {
				throw new SalarydeclarationIncompleteException("salarydeclaration.incomplete." + domain.value().toLowerCase());
			}

			// check if salarydeclaration was released yet
			if (sd.getReleasedate() != null) {
				// A declaration that is already released cannot take part in a joint completion.
				// It is reported as optional and delivered, which the caller turns into a notice.
				throw new SalarydeclarationIncompleteException("salarydeclaration.incomplete.optional.delivered." + domain.value().toLowerCase());
			}

			needOtherDomainType.setPkId(sd.getId());
			needOtherDomainType.setProducerRequestID(sd.getProducerrequestid());
			needOtherDomainType.setDistributorRequestID(sd.getDistrirequestid());
			needOtherDomainType.setDeclarationID(sd.getDeclarationid());
			needOtherDomainType.setCreationDate(XMLUtils.getXMLGregorianCalendar(sd.getCreationdate()));
			needOtherDomainType.setTransmissionDate(XMLUtils.getXMLGregorianCalendar(sd.getTransmissiondate()));
			needOtherDomainType.setReceivingDate(XMLUtils.getXMLGregorianCalendar(sd.getReceivets()));
			result.add(needOtherDomainType);
		}

		return result;
	}

	@Override
	@WebMethod(operationName = "findCompletionReceiptWithCredentials")
	@WebResult(name = "CompletionReceipt")
	public byte[] findCompletionReceipt(@WebParam(name = "Domain") DomainType domain, @WebParam(name = "Key") final String key, @WebParam(name = "Password") final String password) throws NotFoundException
	{
		// The credentials and domain are resolved to the declaration key, narrowed to int, and
		// passed to the key-based overload.
		return findCompletionReceipt(getSalaryDeclarationId(domain, key, password).intValue());
	}

	@Override
	@WebMethod(operationName = "findCompletionReceipt")
	@WebResult(name = "CompletionReceipt")
	public byte[] findCompletionReceipt(@WebParam(name = "SalarydeclarationPkId") int salarydeclarationPkID) throws NotFoundException
	{
		return completionReceipt.findCompletionReceipt(salarydeclarationPkID);
	}

	/**
	 * This method is excluded from the web service and serves Java callers that already hold the
	 * entity. Only states at or after completion release are accepted; anything else throws
	 * NotFoundException.
	 */
	@Override
	@WebMethod(exclude = true)
	public SalaryDeclarationCompleted findReleasedCompletion(Salarydeclaration salarydeclaration) throws NotFoundException
	{
		List<InternalState> acceptedStates = List.of(InternalState.COMPLETIONRELEASED,
													 InternalState.DIALOGREPLIED,
													 InternalState.READYFORPROCESSING,
													 InternalState.PROCESSED);
		if (salarydeclaration.getInternalState() == null) {
			salarydeclaration.setInternalState(readLegacyInternalState(salarydeclaration));
		}

		if (!acceptedStates.contains(InternalState.create(salarydeclaration.getInternalState()))) {
			throw new NotFoundException("SalaryDeclaration is not released yet");
		}

		SalaryDeclarationCompleted completed = new SalaryDeclarationCompleted();
		completed.setSalaryDeclarationIntegration(this.elmSalarydeclarationTransformer.readSalaryDeclarationIntegration(salarydeclaration));
		// Only the first completion is used. An empty list gives null, so the credentials part
		// is skipped.
		Completion completion = salarydeclaration.getCompletion().isEmpty() ? null : salarydeclaration.getCompletion().get(0);
		if (completion != null) {
			completed.setCredentials(new AccessInformationType());
			completed.getCredentials().setKey(completion.getCkey());
			completed.getCredentials().setPassword(completion.getPassword());
			completed.setCompletionResult(createCompletionResultDocument(completion));
		}

		// Staff data is optional. Per the log text, NotFoundException here is expected for non-BVG
		// declarations, so it is logged at debug level and results in a null staff part instead of
		// failing the call.
		try {
			GetResultStaff staffDocument = this.findStaff(salarydeclaration);
			completed.setGetResultStaff(staffDocument);
		} catch (NotFoundException e) {
			LOG.debug("no staff found (not bvg?)", e);
			completed.setGetResultStaff(null);
		}

		return completed;
	}

	@Override
	@WebMethod(operationName = "findReleasedCompletion")
	@WebResult(name = "CompletedSalaryDeclaration")
	public SalaryDeclarationCompleted findReleasedCompletion(@WebParam(name = "SalarydeclarationPkId") int salarydeclarationPkId) throws NotFoundException
	{
		// An unknown key throws NotFoundException.
		Optional<Salarydeclaration> optional = this.salarydeclarationRepository.findById(salarydeclarationPkId);
		if (optional.isPresent()) {
			return findReleasedCompletion(optional.get());
		}
		throw new NotFoundException();
	}

	public CompletionResultType findCompletionResult(int salarydeclarationPkId) throws NotFoundException
	{
		// Unlike findReleasedCompletion, this path applies no state check before building the
		// result document.
		Completion completion = getCompletion(salarydeclarationPkId);
		return createCompletionResultDocument(completion);
	}

	/**
	 * Builds the result document from the stored completion data. The company part is added only
	 * when a company name exists. The address is added only when a city exists, and the ZIP code
	 * is copied with the city even if it is null. Street, postbox and UID are each added only when
	 * present.
	 */
	private CompletionResultType createCompletionResultDocument(Completion completion)
	{
		CompletionResultType completionResultType = new CompletionResultType();
		completionResultType.setDomain(DomainType.fromValue(completion.getSalarydeclaration().getDomain()));
		completionResultType.setLanguageCode(LanguageCodeType.fromValue(completion.getLanguage()));
		if (completion.getCompanyname() != null) {
			CompanyType companyType = new CompanyType();
			CompanyNameType companyNameType = new CompanyNameType();
			companyNameType.setHRRCName(completion.getCompanyname());
			companyType.setName(companyNameType);
			if (completion.getCompanycity() != null) {
				AddressType addressType = new AddressType();
				addressType.setCity(completion.getCompanycity());
				addressType.setZIPCode(completion.getCompanyplz());
				if (completion.getCompanystreet() != null) {
					addressType.setStreet(completion.getCompanystreet());
				}
				if (completion.getCompanypo() != null) {
					addressType.setPostbox(completion.getCompanypo());
				}
				companyType.setAddress(addressType);
			}
			if (completion.getUidbfs() != null) {
				companyType.setUIDBFS(completion.getUidbfs());
			}
			completionResultType.setCompany(companyType);
		}
		// Each complement becomes its own group with exactly one category, and groups are never
		// combined. Example: two complements with group code A give two A groups of one category
		// each. With no complements, the complements element stays unset.
		if (!completion.getSalarydeclaration().getComplements().isEmpty()) {
			completionResultType.setComplements(new ComplementsType());
			for (final Complement complement : completion.getSalarydeclaration().getComplements()) {
				ComplementGroupType group = new ComplementGroupType();
				group.setCode(complement.getGroupcode());
				ComplementCategoryType category = new ComplementCategoryType();
				category.setCode(complement.getCategorycode());
				category.setText(complement.getCompletiontext());
				category.setAmountFemale(complement.getFemale());
				category.setAmountMale(complement.getMale());
				group.getCategory().add(category);
				completionResultType.getComplements().getGroup().add(group);
			}
		}
		return completionResultType;
	}

	public GetResultStaff findStaff(int salarydeclarationPkId) throws NotFoundException
	{
		return findStaff(getSalaryDeclaration(salarydeclarationPkId));
	}

	protected GetResultStaff findStaff(Salarydeclaration sd) throws NotFoundException
	{
		// The full declaration is loaded before the state check, and its totals are used only when
		// the quittance applies.
		SalaryDeclarationIntegration salaryDeclaration = salaryDeclarationService.findSalaryDeclaration(sd.getId().intValue());
		GetResultStaff staff = new GetResultStaff();

		if (sd.getInternalState() == null) {
			sd.setInternalState(readLegacyInternalState(sd));
		}

		// The quittance totals are set only when the declaration is past READYFORCOMPLETION and
		// completion was marked unwanted (flag 1). Otherwise an empty staff object is returned,
		// not an exception.
		if (!InternalState.create(sd.getInternalState()).equals(InternalState.READYFORCOMPLETION) &&
			sd.getCompletionunwanted() == 1)
		{
			staff.setQuittance(salaryDeclaration.getTotals());
		}
		return  staff;
	}

}
