/*
 * Applies a completion result to salary declarations and releases them for processing. A release
 * starts from credentials or a primary key. saveCompletionResult checks the state, gathers the
 * newest declarations of any listed other domains and applies the result to each one: language,
 * complements, AHV persons and insurances. It then sets COMPLETIONRELEASED, rebuilds the released
 * data, stores a receipt and hands over to releaseCompletedSalarydeclaration. That method sets
 * READYFORPROCESSING, then either marks the declaration PROCESSED or sends a mail and queues
 * backend work, and finally exports XML when enabled. denyCompletion marks a declaration waiting
 * for completion as REMOVED.
 */
package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.integration.bi.BackendService;
import ch.telvaro.step.integration.elm.bi.CompletionReceiptService;
import ch.telvaro.step.integration.elm.bi.CompletionReleaseService;
import ch.telvaro.step.integration.elm.bi.CompletionService;
import ch.telvaro.step.integration.elm.bi.MailService;
import ch.telvaro.step.integration.elm.bi.OtherDomainNeededService;
import ch.telvaro.step.integration.elm.persistence.model.Complement;
import ch.telvaro.step.integration.elm.persistence.model.Completion;
import ch.telvaro.step.integration.elm.persistence.model.Lobuperson;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.repository.LobupersonRepository;
import ch.telvaro.step.integration.elm.persistence.transformer.ElmComplementTransformer;
import ch.telvaro.step.integration.elm.persistence.transformer.ElmPersonTransformer;
import ch.telvaro.step.integration.elm.properties.OtherDomainNeededProperties;
import ch.telvaro.step.integration.properties.BackendQueueProperties;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.elm.InternalState;
import ch.telvaro.step.shared.elm.SalaryGroup;
import ch.telvaro.step.shared.elm.bi.ProcessingRequiredService;
import ch.telvaro.step.shared.elm.bi.integration.CategoryType;
import ch.telvaro.step.shared.elm.bi.integration.ComplementCategoryType;
import ch.telvaro.step.shared.elm.bi.integration.ComplementGroupType;
import ch.telvaro.step.shared.elm.bi.integration.ComplementsPersonType;
import ch.telvaro.step.shared.elm.bi.integration.CompletionResultType;
import ch.telvaro.step.shared.elm.bi.integration.GroupType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationCompleted;
import ch.telvaro.step.shared.elm.exception.SalarydeclarationIncompleteException;
import ch.telvaro.step.shared.elm.jaxb.XMLUtils;
import ch.telvaro.step.shared.elm.util.ElmValidator;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.exception.NotFoundException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Service
@Transactional
public class CompletionReleaseImpl extends AbstractSalaryDeclarationService implements CompletionReleaseService {

	private static final Logger LOG = LoggerFactory.getLogger(CompletionReleaseImpl.class);

	@Resource
	private OtherDomainNeededService otherDomainNeededService;

	@Resource
	private CompletionReceiptService completionReceiptService;

	@Resource
	private ProcessingRequiredService processingRequiredService;

	@Resource
	protected CompletionService completionService;

	@Resource
	private ElmPersonTransformer elmPersonTransformer;

	@Resource
	private LobupersonRepository lobupersonRepository;

	@Resource
	private ElmComplementTransformer elmComplementTransformer;

	@Resource
	private OtherDomainNeededProperties otherDomainNeededProperties;

	/**
	 * The mailer is chosen by bean name because more than one MailService implementation can be
	 * injected.
	 */
	@Resource(name = "readyForProcessingMailerImpl")
	private MailService readyForProcessingMailerImpl;

	@Resource
	private BackendService backendService;

	@Resource
	private BackendQueueProperties backendQueueProperties;

	/**
	 * Switches the XML export in exportCompletedSalarydeclaration on or off; when false, nothing
	 * is written.
	 */
	@Value("${step.integration.elm.export.enabled}")
	private boolean export;

	/**
	 * The base folder for exported files; it is created on demand.
	 */
	@Value("${step.integration.elm.export.folder}")
	private String exportFolder;

	@Override
	public void reReleaseCompletedSalarydeclaration(SalaryDeclarationCompleted completedSalaryDeclaration) throws NotFoundException {
		// A re-release only exports the XML again; it repeats no state check, mail or backend
		// queueing.
		Salarydeclaration sd = salaryDeclarationComponent.getSalarydeclaration(completedSalaryDeclaration.getSalaryDeclarationIntegration().getPkId());

		exportCompletedSalarydeclaration(sd, completedSalaryDeclaration);
	}

	@Override
	public void releaseCompletedSalarydeclaration(Salarydeclaration salarydeclaration,
			SalaryDeclarationCompleted completedSalaryDeclaration) throws NotFoundException {

		// Only a declaration that was just released or had its dialog replied to may go on to
		// processing.
		List<InternalState> accepted = List.of(InternalState.COMPLETIONRELEASED, InternalState.DIALOGREPLIED);
		// A missing internal state is derived by readLegacyInternalState and stored on the entity
		// before the check, so older rows are checked the same way.
		if (salarydeclaration.getInternalState() == null) {
			salarydeclaration.setInternalState(readLegacyInternalState(salarydeclaration)); 
		}
		
		if (!accepted.contains(InternalState.create(salarydeclaration.getInternalState()))) {
			throw new NotFoundException();
		}
		// The state moves to READYFORPROCESSING before the processing decision, so both branches
		// below start from that state.
		salaryDeclarationComponent.changeInternalState(salarydeclaration, InternalState.READYFORPROCESSING);

		// PROCESSED is set only when processing is not required and the state read after the
		// change above is not already PROCESSED; every other case takes the mail-and-queue branch.
		if (!processingRequiredService.processingRequired(completedSalaryDeclaration.getSalaryDeclarationIntegration())
				&& !InternalState.create(salarydeclaration.getInternalState()).equals(InternalState.PROCESSED)) {
			// if processing is not required change internal state to processed
			salaryDeclarationComponent.changeInternalState(salarydeclaration, InternalState.PROCESSED);
		} else {
			// ready for processing: the processing recipients are told and the backend work is queued
			readyForProcessingMailerImpl.send(LanguageCodeType.fromValue(salarydeclaration.getLanguage()),
					Map.of("salaryDeclaration", completedSalaryDeclaration.getSalaryDeclarationIntegration()));
			// One backend job is initialised per configured service, each one keyed by the
			// declaration id.
			backendQueueProperties.getServices().forEach(service -> backendService.init(service, salarydeclaration.getId()));
		}

		// The export runs after either branch, so it happens whether or not processing is
		// required.
		exportCompletedSalarydeclaration(salarydeclaration, completedSalaryDeclaration);
	}

	@Override
	public void exportCompletedSalarydeclaration(Salarydeclaration salarydeclaration, SalaryDeclarationCompleted completedSalaryDeclaration) throws NotFoundException {
		if (export) {
			File folder = new File(exportFolder);
			if (!folder.exists()) {
				// A failed mkdirs is not reported here; writeFile then tries again and logs the
				// outcome.
				boolean created = folder.mkdirs();
				if (created) {
					LOG.debug("Folder {} created", exportFolder);
				}
			}

			// The file name is the lower-cased domain value, an underscore, the declaration ID and
			// ".xml"; for a domain value ABC and ID 42 it becomes exportFolder/abc_42.xml.
			String filename = completedSalaryDeclaration.getSalaryDeclarationIntegration().getDomain().value().toLowerCase().concat("_")
					.concat(completedSalaryDeclaration.getSalaryDeclarationIntegration().getDeclarationID()).concat(".xml");
			writeFile(ElmValidator.marshall(completedSalaryDeclaration), exportFolder.concat("/").concat(filename));
		}
	}

	@Override
	public void releaseCompletedSalarydeclaration(SalaryDeclarationCompleted completedSalaryDeclaration) throws NotFoundException {
		Optional<Salarydeclaration> optional = salarydeclarationRepository.findById(completedSalaryDeclaration.getSalaryDeclarationIntegration().getPkId());
		if (optional.isPresent()) {
			releaseCompletedSalarydeclaration(optional.get(), completedSalaryDeclaration);
		} else {
			throw new NotFoundException();
		}
	}

	@Override
	public void reReleaseCompletedSalarydeclaration(int salarydeclarationPkId) throws NotFoundException {
		// The completed document is rebuilt from stored data by the completion service and then
		// only exported again.
		SalaryDeclarationCompleted completed = completionService.findReleasedCompletion(salarydeclarationPkId);
		reReleaseCompletedSalarydeclaration(completed);
	}

	@Override
	public void releaseCompletion(String key, String password, CompletionResultType completionResult)
			throws NotFoundException, SalarydeclarationIncompleteException {
		List<Completion> completions = completionRepository.findAllByCkeyAndPassword(key, password);

		// No match and several matches both raise the same NotFoundException message. The
		// ambiguous case can only be told apart in the error log.
		if (completions.isEmpty()) {
			throw new NotFoundException("No Salarydeclaration found with Credentials!");

		} else if (completions.size() > 1) {
			LOG.error("Multiple Salarydeclarations found with those Credentials!");

			throw new NotFoundException("No Salarydeclaration found with Credentials!");

		}

		saveCompletionResult(completions.get(0), completionResult);
	}

	@Override
	public void releaseCompletion(int salarydeclarationPkId, CompletionResultType completionResult) throws NotFoundException {
		Optional<Salarydeclaration> optional = salarydeclarationRepository.findById(salarydeclarationPkId);

		if (optional.isPresent()) {
			// A release by primary key always acts on the declaration's first completion.
			saveCompletionResult(optional.get().getCompletion().get(0), completionResult);
		} else {
			throw new NotFoundException();
		}
	}

	@Override
	public void releaseCompletion(int salarydeclarationPkId) throws NotFoundException {
		// A null result skips all corrections, so only the state change and the release run.
		releaseCompletion(salarydeclarationPkId, null);
	}

	private void saveCompletionResult(Completion completion, CompletionResultType completionResult)
			throws NotFoundException {
		// Besides the completion states, the accepted states and the two released states are
		// allowed, so a declaration can be released again.
		List<InternalState> acceptedStates = List.of(InternalState.READYFORCOMPLETION, InternalState.ACCEPTED,
				InternalState.ACCEPTED_WITHWARNING, InternalState.COMPLETIONRELEASED, InternalState.DIALOGREPLIED);
		if (completion.getSalarydeclaration().getInternalState() == null) {
			// check legacy State
			completion.getSalarydeclaration().setInternalState(readLegacyInternalState(completion.getSalarydeclaration()));
		}

		if (!acceptedStates.contains(InternalState.create(completion.getSalarydeclaration().getInternalState()))) {
			LOG.error("Salarydeclaration is not in a State to be Released!");

			throw new NotFoundException("Should not happen!");
		}
		List<Salarydeclaration> salarydeclarations = new ArrayList<>();

		Salarydeclaration sd = completion.getSalarydeclaration();
		salarydeclarations.add(sd);

		// otherdomains is a semicolon-separated list. With "A;B", two lookups run, each taking the
		// highest-id declaration of that domain that has the same testcase, accounting period,
		// customer and contract. A domain without a match is skipped without error.
		if (StringUtils.hasText(sd.getOtherdomains())) {
			List<String> domains = List.of(sd.getOtherdomains().split(";"));
			for (String domain : domains) {
				Optional<Salarydeclaration> optional = salarydeclarationRepository.findFirstByDomainAndTestcaseAndAccountingperiodAndCustomeridAndContractidOrderByIdDesc(domain,
						sd.getTestcase(), sd.getAccountingperiod(), sd.getCustomerid(), sd.getContractid());

				optional.ifPresent(salarydeclarations::add);
			}
		}

		// The same result is applied to the primary declaration first and then to each
		// other-domain declaration, and each one is released on its own.
		for (Salarydeclaration salarydeclaration : salarydeclarations) {
			saveCompletionResult(salarydeclaration, completionResult);
		}

	}

	private void saveCompletionResult(Salarydeclaration sd, CompletionResultType completionResult)
			throws NotFoundException {
		if (completionResult != null) {
			if (completionResult.getLanguageCode() != null) {
				// The language from the result overrides the language stored on the first
				// completion.
				sd.getCompletion().get(0).setLanguage(completionResult.getLanguageCode().value());
			}

			// Clearing otherdomains is persisted on the entity, but it does not shrink the list
			// already built by the caller.
			if (completionResult.getUnique() != null) {
				// others domains no more needed, or not needed
				sd.setOtherdomains(null);
			}

			// Complements are appended to the existing ones; a later insurance list below can
			// replace them.
			if (completionResult.getComplements() != null) {
				for (ComplementGroupType group : completionResult.getComplements().getGroup()) {
					for (ComplementCategoryType category : group.getCategory()) {
						Complement complement = new Complement();
						complement.setSalarydeclaration(sd);
						complement.setGroupcode(group.getCode());
						complement.setCategorycode(category.getCode());
						complement.setCompletiontext(category.getText());
						complement.setMale(category.getAmountMale());
						complement.setFemale(category.getAmountFemale());

						sd.getComplements().add(complement);
					}
				}
			}
			// The AHV block runs when the declaration is itself AHV or its otherdomains text
			// contains "AHV"; a value already cleared above fails the second test.
			if (sd.getDomain().equals(DomainType.AHV.value()) || (sd.getOtherdomains() != null && sd.getOtherdomains().contains("AHV"))) {
				try {
					if (completionResult.getPersons() != null) {
						Salarydeclaration salarydeclarationAHV = otherDomainNeededService.getSalarydeclarationOfDomain(sd, DomainType.AHV);
						for (ComplementsPersonType person : completionResult.getPersons()) {
							// A person with AHV salaries updates every stored AHV person that
							// matches on all six fields, with null equal to null. A person without
							// AHV salaries is created as a new person on this declaration.
							if (person.getSalary() != null && !person.getSalary().getAHVSalaries().isEmpty()) {
								for (Lobuperson lobuperson : salarydeclarationAHV.getLobupersons()) {
									// Sex is compared as text, with String.valueOf applied to the
									// stored value.
									if (ObjectUtils.nullSafeEquals(lobuperson.getEmployeeumber(), person.getEmployeeNumber()) &&
											ObjectUtils.nullSafeEquals(lobuperson.getSvnumber(), person.getSVNumber()) &&
											ObjectUtils.nullSafeEquals(String.valueOf(lobuperson.getSex()), person.getSex().value()) &&
											ObjectUtils.nullSafeEquals(lobuperson.getFirstname(), person.getFirstname()) &&
											ObjectUtils.nullSafeEquals(lobuperson.getLastname(), person.getLastname()) &&
											ObjectUtils.nullSafeEquals(lobuperson.getDateofbirth(), XMLUtils.getLocalDate(person.getDateOfBirth()))
									) {
										elmPersonTransformer.updatePerson(lobuperson, person);
										lobupersonRepository.save(lobuperson);
									}
								}
							} else {
								Lobuperson lobuperson = elmPersonTransformer.savePerson(sd, person);
								sd.getLobupersons().add(lobuperson);
								lobupersonRepository.save(lobuperson);
							}
						}
					}

					// A non-empty insurance list replaces all complements, including those added
					// from the complement groups above.
					if (!completionResult.getInsurances().isEmpty()) {
						sd.getComplements().clear();
						sd.getComplements().addAll(elmComplementTransformer.saveComplements(sd, completionResult.getInsurances()));
					}
				} catch (SalarydeclarationIncompleteException e) {
					// An incomplete AHV declaration is ignored unless enforcement is on. Any other
					// exception in this block becomes a NotFoundException without a message.
					if (otherDomainNeededProperties.isEnforce()) {
						throw new NotFoundException("AHV-AVS is not sent!");
					}
				} catch (Exception e) {
					throw new NotFoundException();
				}
			}

			LOG.debug("Completion corrections saved");
		}


		// The state must be COMPLETIONRELEASED before releaseCompletion runs, because
		// releaseCompletedSalarydeclaration accepts only that state or DIALOGREPLIED.
		salaryDeclarationComponent.changeInternalState(sd, InternalState.COMPLETIONRELEASED);
		releaseCompletion(sd.getCompletion().get(0));
	}

	private void releaseCompletion(Completion completion) {
		try {
			// The completed document is rebuilt from the now-updated stored data, so the
			// corrections made above are included.
			SalaryDeclarationCompleted completedSalaryDeclaration = completionService.findReleasedCompletion(completion.getSalarydeclaration());

			// Every complement category gets an entry in the totals, added with zero amounts if it
			// is missing, so it appears in the receipt.
			if (completedSalaryDeclaration.getCompletionResult().getComplements() != null
					&& completedSalaryDeclaration.getSalaryDeclarationIntegration().getTotals() != null) {
				for (ComplementGroupType group : completedSalaryDeclaration.getCompletionResult().getComplements().getGroup()) {

					for (ComplementCategoryType category : group.getCategory()) {
						updateProducts(completedSalaryDeclaration.getSalaryDeclarationIntegration().getTotals(), group.getCode(), category.getCode());
					}
				}
			}
			if (completedSalaryDeclaration.getSalaryDeclarationIntegration().getTotals() != null) {
				List<GroupType> removeGroups = new ArrayList<>();
				for (GroupType groupType : completedSalaryDeclaration.getSalaryDeclarationIntegration().getTotals().getGroup()) {
					// Groups not used in completion are removed after the zero entries are added,
					// so a complement in such a group is dropped as well.
					if (!SalaryGroup.usedInCompletion(groupType.getCode())) {
						removeGroups.add(groupType);
					}
				}
				completedSalaryDeclaration.getSalaryDeclarationIntegration().getTotals().getGroup().removeAll(removeGroups);
			}

			// The receipt is stored before the release, and the release may then export and queue
			// processing.
			completionReceiptService.saveCompletionReceipt(completedSalaryDeclaration);
			releaseCompletedSalarydeclaration(completion.getSalarydeclaration(), completedSalaryDeclaration);
		} catch (NotFoundException exception) {
			// The checked NotFoundException is wrapped unchecked, so the private method declares
			// none.
			throw new ApplicationException(exception.getMessage(), exception);
		}

	}

	@Override
	public void denyCompletion(DomainType domain, String key, String password) throws NotFoundException {
		// The primary key is resolved from the domain and credentials by the inherited lookup.
		denyCompletion(getSalaryDeclarationId(domain, key, password).intValue());
	}

	@Override
	public void denyCompletion(int salarydeclarationPkId) throws NotFoundException {
		// Only a declaration still waiting in READYFORCOMPLETION can be denied.
		Salarydeclaration sd = getSalaryDeclaration(salarydeclarationPkId, InternalState.READYFORCOMPLETION);
		salaryDeclarationComponent.changeInternalState(sd, InternalState.REMOVED);
	}

	/**
	 * Adds a zero-amount category under a group if either one is missing. With a group G1 holding
	 * C1, the call (G1, C2) adds C2 with 0.00 male and 0.00 female. The call (G2, C1) adds a new
	 * group G2 that already holds C1, so the category search then finds C1 and adds it no second
	 * time.
	 */
	private void updateProducts(ProductsType productsType, String group, String category) {
		CategoryType currentCategory = new CategoryType();
		currentCategory.setCode(category);
		currentCategory.setAmountMale(BigDecimal.ZERO.setScale(2));
		currentCategory.setAmountFemale(BigDecimal.ZERO.setScale(2));

		GroupType currentGroup = new GroupType();
		currentGroup.setCode(group);
		currentGroup.getCategory().add(currentCategory);

		// Adding new group
		boolean createGroup = true;
		for (GroupType groupType : productsType.getGroup()) {
			if (groupType.getCode().equals(group)) {
				createGroup = false;
			}
		}
		if (createGroup) {
			productsType.getGroup().add(currentGroup);
		}

		// Adding new category
		boolean createCategory = true;
		for (GroupType groupType : productsType.getGroup()) {
			if (groupType.getCode().equals(group)) {
				for (CategoryType categoryType : groupType.getCategory()) {
					if (categoryType.getCode().equals(category)) {
						createCategory = false;
					}
				}
			}
		}
		if (createCategory) {
			for (GroupType groupType : productsType.getGroup()) {
				if (groupType.getCode().equals(group)) {
					groupType.getCategory().add(currentCategory);
				}
			}
		}
	}

	/**
	 * Missing parent folders are created, and any existing file is overwritten using the
	 * platform's default charset. Write errors are only logged, so an export failure never stops a
	 * release.
	 */
	protected void writeFile(String xml, String filename) {
		File file = new File(filename);
		File parentDir = file.getParentFile();

		try {
			if (parentDir != null && !parentDir.exists()) {
				if (parentDir.mkdirs()) {
					LOG.debug("Created directories for path: {}", parentDir.getAbsolutePath());
				} else {
					LOG.warn("Failed to create directories for path: {}", parentDir.getAbsolutePath());
				}
			}

			try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
				writer.write(xml);
			}

			LOG.debug("XML content written to file: {} successfully.", filename);
		} catch (IOException e) {
			LOG.error("Error while writing to file: {}", filename, e);
		}
	}
}
