/*
 * Records second-pillar contributions sent back by a backend for a stored salary declaration. The
 * declaration is looked up first. One Contribution is then built, with a ContributionBVG per known
 * person, a ContributionBVGEntry per contribution line and the person's info and warning
 * notifications. The Contribution is saved, the declaration is set to PROCESSED, and the domain's
 * mailer tells the contact person. The state change and the mail come only after the save, so a
 * failed save leaves the declaration unchanged and sends no mail.
 */
package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.integration.elm.SalaryDeclarationComponent;
import ch.telvaro.step.integration.elm.bi.BVGContributionService;
import ch.telvaro.step.integration.elm.bi.SalaryDeclarationService;
import ch.telvaro.step.integration.elm.checker.mailer.MailerMap;
import ch.telvaro.step.integration.elm.persistence.model.Contribution;
import ch.telvaro.step.integration.elm.persistence.model.ContributionBVG;
import ch.telvaro.step.integration.elm.persistence.model.ContributionBVGEntry;
import ch.telvaro.step.integration.elm.persistence.model.ElmNotification;
import ch.telvaro.step.integration.elm.persistence.model.Lobuperson;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.repository.ContributionRepository;
import ch.telvaro.step.integration.elm.persistence.repository.LobupersonRepository;
import ch.telvaro.step.integration.elm.persistence.repository.SalarydeclarationRepository;
import ch.telvaro.step.shared.Severity;
import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.elm.InternalState;
import ch.telvaro.step.shared.elm.bi.integration.BVGContributionPersonType;
import ch.telvaro.step.shared.elm.bi.integration.BVGContributionType;
import ch.telvaro.step.shared.elm.bi.integration.BVGContributionsType;
import ch.telvaro.step.shared.exception.NotFoundException;
import ch.telvaro.step.shared.util.DatePattern;
import ch.telvaro.step.shared.util.XMLUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * The BVGContributionService stores 2nd pillar contributions for a salary declaration.
 */
@Service
public class BVGContributionsServiceImpl implements BVGContributionService {

	private static final Logger LOG = LoggerFactory.getLogger(BVGContributionsServiceImpl.class);

	@Resource
	private SalaryDeclarationComponent	salaryDeclarationComponent;

	@Resource
	private SalarydeclarationRepository salarydeclarationRepository;
	@Resource
	private LobupersonRepository lobupersonRepository;
	@Resource
	private ContributionRepository contributionRepository;
	@Resource
	private SalaryDeclarationService salaryDeclarationService;
	@Resource
	private MailerMap mailerMap;

	/**
	 * @see BVGContributionService
	 *
	 * @param contributions
	 * @throws Exception
	 */
	@Override
	public void sendBVGContributions(final BVGContributionsType contributions) throws Exception {
		// The declaration, customer and contract ids together identify the declaration, and a null
		// result means none matched.
		final Salarydeclaration sd = this.salarydeclarationRepository.findByDeclarationidAndCustomeridAndContractid(
				contributions.getDeclarationID(),
				contributions.getCustomerIdentity(),
				contributions.getContractIdentity()
				);

		if (sd == null) {
			// Nothing has been built or written yet, so a miss leaves no partial data behind.
			throw new NotFoundException("Salarydeclaration not found!");
		}

		Contribution con = new Contribution();

		con.setDatasource(DataSource.BACKEND.value());
		con.setSalarydeclaration(sd);

		// The XML date up to which the backend considered changes is converted to a LocalDate.
		con.setChangesConsideredUpTo(XMLUtils.getLocalDate(contributions.getChangesConsideredUpTo()));

		for (BVGContributionPersonType cptype: contributions.getContributionPersons()) {
			Optional<Lobuperson> optional = this.lobupersonRepository.findById(cptype.getPersonId());

		    // Unknown person ids are logged and skipped, so the saved contribution may hold fewer
		    // persons than the input. If none match, an empty contribution is still saved and the
		    // state still changes.
		    if (!optional.isPresent()) {
				LOG.warn("Person mit ID={} nicht gefunden!", cptype.getPersonId());
				continue;
		    }

		    Lobuperson per = optional.get();

		    ContributionBVG cb = new ContributionBVG();
		    cb.setPerson(per);
		    cb.setContribution(con);
			cb.setProcess(cptype.getBVGProcess().value());
			// Sex, name, birth date and civil status come from the stored person rather than the
			// incoming message, and sex is stored as its string form.
			cb.setSex(String.valueOf(per.getSex()));
			cb.setSvNr(per.getSvnumber());

			cb.setLastname(per.getLastname());
			cb.setFirstname(per.getFirstname());
			cb.setDateOfBirth(per.getDateofbirth());
			cb.setCivilStatus(per.getCivilState());
			cb.setCivilStatusValidAsOf(per.getCivilStateValidAsOf());

		    // The child is linked both ways, because only con is passed to save at the end and the
		    // children are reachable only through its list.
		    con.getContributionBVGs().add(cb);

		    // Employee, employer and third-party amounts are copied unchanged, one entry per line
		    // with its own valid-as-of date.
		    for (BVGContributionType bvgcon: cptype.getContributions()) {
		    	ContributionBVGEntry cbentry = new ContributionBVGEntry();
		    	cbentry.setContributionBVG(cb);
		    	cbentry.setCode(bvgcon.getBVGCode());
		    	cbentry.setValidAsOf(XMLUtils.getLocalDate(bvgcon.getValidAsOf()));
		    	cbentry.setEmployee(bvgcon.getEmployeeContribution());
		    	cbentry.setEmployer(bvgcon.getEmployerContribution());
		    	cbentry.setThirdparty(bvgcon.getThirdPartyContribution());

		    	cb.getEntries().add(cbentry);
		    }

		    // The info and warning sections are optional, and a null section is skipped.
		    // Notifications go onto the person's list, not onto the contribution.
		    if (cptype.getInfo() != null) {
		    	for (NotificationType notification: cptype.getInfo().getNotification()) {
		    		per.getNotifications().add(saveNotification(per, notification, Severity.INFO));
		    	}
		    }
		    if (cptype.getWarning() != null) {
		    	for (NotificationType notification: cptype.getWarning().getNotification()) {
		    		per.getNotifications().add(saveNotification(per, notification, Severity.WARNING));
		    	}
		    }

			LOG.info("Contributions saved DeclarationID={} for {} {} (SV-Nr={})", sd.getDeclarationid(), per.getFirstname(), per.getLastname(), per.getSvnumber());
		}

		// This is the only save call in the method; everything built above is handed over through
		// con.
		this.contributionRepository.save(con);

		LOG.info("Contributions saved for DeclarationID={}", sd.getDeclarationid());

		this.salaryDeclarationComponent.changeInternalState(sd, InternalState.PROCESSED);

		// The mailer of the domain tells the contact person of the declaration that the contributions are ready.
		Map<String, Object> model = new HashMap<>();
		// The template model carries the declaration as found by the declaration service and the
		// receive timestamp formatted with the DATE pattern.
		model.put("salaryDeclaration", this.salaryDeclarationService.findSalaryDeclaration(sd));
		model.put("formattedReceivingDate", sd.getReceivets().format(DatePattern.DATE));
		// The mailer is chosen by the declaration's domain, and it sends to the stored contact
		// email in the stored language.
		this.mailerMap.get(DomainType.fromValue(sd.getDomain())).send(sd.getContactemail(), LanguageCodeType.fromValue(sd.getLanguage()), model);
	}

	/**
	 * Builds the notification in memory and returns it without writing it. The severity code comes
	 * from the caller, and the code, text and quality level come from the incoming notification.
	 */
	private ElmNotification saveNotification(Lobuperson per, NotificationType notification, Severity infoWarning) {
		ElmNotification in = new ElmNotification();
		in.setPerson(per);
		in.setSeverity(infoWarning.toInteger());
		in.setCode(notification.getDescriptionCode());
		in.setDescription(notification.getDescription());
		in.setLevel(notification.getQualityLevel().value());

		return in;
	}

}
