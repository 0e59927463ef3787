package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.integration.elm.SalaryDeclarationComponent;
import ch.telvaro.step.integration.elm.persistence.model.Completion;
import ch.telvaro.step.integration.elm.persistence.model.Internalstate;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.repository.CompletionRepository;
import ch.telvaro.step.integration.elm.persistence.repository.InternalstateRepository;
import ch.telvaro.step.integration.elm.persistence.repository.SalarydeclarationRepository;
import ch.telvaro.step.integration.services.AbstractIntegrationService;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.InternalState;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.exception.NotFoundException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * Abstract Service to work with the salary declarations.
 * Contains convenience functions to search for an salary declaration.
 */
public abstract class AbstractSalaryDeclarationService extends AbstractIntegrationService {

	private static final Logger LOG = LoggerFactory.getLogger(AbstractSalaryDeclarationService.class);

	@Resource
	protected SalaryDeclarationComponent salaryDeclarationComponent;

	@Resource
	protected SalarydeclarationRepository salarydeclarationRepository;

	@Resource
	protected CompletionRepository completionRepository;

	@Resource
	private InternalstateRepository internalstateRepository;

	/**
	 * Reads the legacy internalstate from the salarydeclaration.
	 */
	protected Integer readLegacyInternalState(Salarydeclaration salarydeclaration) {
		// A stored state on the declaration wins over the state history.
		if (salarydeclaration.getInternalState() != null) {
			return salarydeclaration.getInternalState();
		}

		// workarround for legacy data which don't have a stored internal state
		final Internalstate internalstate = this.internalstateRepository.findFirstBySalarydeclarationOrderByIdDesc(salarydeclaration);
		if (internalstate == null) {
			return InternalState.UNKNOWN.toInteger();
		}
		return internalstate.getState();
	}

	/**
	 * @see #getSalaryDeclaration(int, InternalState...)
	 *
	 * @throws NotFoundException If no salary declaration with this id can be found.
	 */
	protected Salarydeclaration getSalaryDeclaration(int salarydeclarationPkId) throws NotFoundException {
		final Optional<Salarydeclaration> optional = this.salarydeclarationRepository.findById(salarydeclarationPkId);
		if (optional.isPresent()) {
			return optional.get();
		}
		throw new NotFoundException("No Salarydeclaration found with PkId=" + salarydeclarationPkId);
	}

	/**
	 * Get the salary declaration with the matching internal state.
	 *
	 * @param salarydeclarationPkId The id of the salary declaration to search.
	 * @param internalstate The internal state the salary declaration needs to have.
	 * @return the salary declaration
	 * @throws NotFoundException If no salary declaration with this id can be found and this state.
	 */
	protected Salarydeclaration getSalaryDeclaration(int salarydeclarationPkId, final InternalState internalstate) throws NotFoundException {
		// The state is matched against the stored state column, not the state history, unlike the
		// list variant below.
		final Optional<Salarydeclaration> optional = this.salarydeclarationRepository.findByIdAndInternalState(salarydeclarationPkId, internalstate.toInteger());
		if (optional.isPresent()) {
			return optional.get();
		}
		throw new NotFoundException("No Salarydeclaration found with PkId=" + salarydeclarationPkId + " and State=" + internalstate.getName());
	}

	/**
	 * @see #getSalaryDeclaration(int, List)
	 *
	 * @throws NotFoundException If no salary declaration with this id can be found and one of these states.
	 */
	protected Salarydeclaration getSalaryDeclaration(int salarydeclarationPkId, final InternalState... internalStates) throws NotFoundException {
		return getSalaryDeclaration(salarydeclarationPkId, Arrays.asList(internalStates));
	}

	/**
	 * Get the salary declaration having one of the given internal states.
	 *
	 * @throws NotFoundException If no salary declaration with this id can be found and one of these states.
	 */
	protected Salarydeclaration getSalaryDeclaration(int salarydeclarationPkId, final List<InternalState> internalStates) throws NotFoundException {
		LOG.debug("Searching salarydeclaration {} and states={}", salarydeclarationPkId, internalStates);
		// Reuses the list lookup, so the state filter here is the last entry of the state history.
		final List<Salarydeclaration> list = getSalaryDeclarations(Collections.singletonList(salarydeclarationPkId), internalStates);

		// The lookup is by primary key, so more than one hit is an application error rather than a
		// missing record.
		switch (list.size()) {
			case 0:
				throw new NotFoundException("Salarydeclaration not found:" + salarydeclarationPkId);
			case 1:
				return list.get(0);
			default:
				throw new ApplicationException("Salarydeclaration " + salarydeclarationPkId + " not unique");
		}
	}

	/**
	 * Filtes the list of salary declarations by the internal state.
	 */
	protected List<Salarydeclaration> getSalaryDeclarations(final List<Integer> salarydeclarationPkIds, final List<InternalState> internalStates) {
		final List<Salarydeclaration> salaryDeclarations = this.salarydeclarationRepository.findAllByIdIsIn(salarydeclarationPkIds);
		// An empty state list means no filtering; declarations without any state history then pass
		// instead of throwing.
		if (!internalStates.isEmpty()) {
			// getLastInternalState throws if a declaration has no state history, which aborts the
			// whole lookup.
			salaryDeclarations.removeIf(next -> !internalStates.contains(getLastInternalState(next)));
		}
		return salaryDeclarations;
	}

	protected Completion getCompletion(final int salarydeclarationPkId) throws NotFoundException {
		// Throws NotFoundException first if the declaration itself is missing.
		final List<Completion> list = getSalaryDeclaration(salarydeclarationPkId).getCompletion();
		if (list.isEmpty()) {
			throw new NotFoundException("Completion " + salarydeclarationPkId + " not found");
		}
		if (list.size() != 1) {
			throw new ApplicationException("Completion " + salarydeclarationPkId + " not unique");
		}
		return list.get(0);
	}

	/**
	 * Find the last internal state of the given salary declaration.
	 *
	 * @param sd the Salarydeclaration
	 * @return the last InternalState
	 */
	protected InternalState getLastInternalState(final Salarydeclaration sd) {
		// Picks the entry with the highest id, independent of the collection's order.
		Internalstate lastinternalstate = null;
		for (final Internalstate i : sd.getInternalstates()) {
			if (lastinternalstate == null) {
				lastinternalstate = i;
				continue;
			}
			// The id order defines "last"; state values are never compared.
			if (lastinternalstate.getId() < i.getId()) {
				lastinternalstate = i;
			}
		}
		if (null == lastinternalstate) {
			throw new ApplicationException("No internal state set for Salarydeclaration " + sd.getId());
		}
		return InternalState.create(lastinternalstate.getState());
	}

	/**
	 * Find the salary declaration by completion key.
	 *
	 * @param domain the DomainType
	 * @param key the completion key
	 * @param password the password
	 * @return the Salarydeclaration id
	 * @throws NotFoundException If no unique salary declaration can be found.
	 */
	protected Integer getSalaryDeclarationId(DomainType domain, String key, final String password) throws NotFoundException {
		LOG.debug("Searching salarydeclaration for completion key{}", key);
		final List<Completion> list = this.completionRepository.findAllByCkeyAndPassword(key, password);

		switch (list.size()) {
			case 0:
				throw new NotFoundException("Completion " + key + " not found");
			case 1:
				Salarydeclaration sd = list.get(0).getSalarydeclaration();
				// A null domain skips the domain check; a mismatch is reported as not found so the
				// caller cannot tell the key exists.
				if (domain != null && !domain.equals(DomainType.fromValue(sd.getDomain()))) {
					throw new NotFoundException("Completion " + key + " not found");
				}
				return sd.getId();

			// Several matches are always rejected here, even when they differ by domain.
			default:
				LOG.debug("Multiple Salarydeclarations found. Checking for NeedOtherDomains");
				throw new NotFoundException("Completion " + key + " not unique");
		}
	}

	/**
	 * Find the first salary declaration by completion key and password.
	 * It also checks for the domain.
	 *
	 * @param domainType The domain type the salary declaration has to be for.
	 * @param key The key to search for.
	 * @param password The password.
	 * @return The salary declaration intergation object.
	 * @throws NotFoundException If no salary declaration can be found.
	 */
	protected SalaryDeclarationIntegration getSalaryDeclaration(DomainType domainType, String key, String password) throws NotFoundException {
		LOG.debug("Searching Salarydeclarations with Key={} and Password=*****", key);
		final List<Completion> completions = this.completionRepository.findAllByCkeyAndPassword(key, password);

		switch (completions.size()) {
		case 0:
			throw new NotFoundException("No Salarydeclarations for " + key + " and password = ***** not found");
		case 1:
			final Salarydeclaration salarydeclaration = completions.get(0).getSalarydeclaration();
			// Here the domain is compared by its string value, unlike the other lookup, which
			// parses the stored domain.
			if ((domainType != null) && !salarydeclaration.getDomain().equals(domainType.value())) {
				throw new NotFoundException("No Salarydeclarations for " + key + " and password = ***** not found");
			}
			return this.salaryDeclarationComponent.getSalaryDeclarationIntegration(salarydeclaration);

		default:
			// Check for "NeedOtherDomains"
			LOG.debug("Multiple Salarydeclarations found. Checking for NeedOtherDomains");
			final List<Salarydeclaration> salarydeclarations = new ArrayList<>();
			for (final Completion completion : completions) {
				final Salarydeclaration salarydeclaration2 = completion.getSalarydeclaration();
				// Multiple matches are only accepted if every declaration lists other domains; the
				// first one without them aborts the lookup.
				if (!StringUtils.hasText(salarydeclaration2.getOtherdomains())) {
					throw new NotFoundException("Completion " + key + " not unique! Should not happen!");
				}
				salarydeclarations.add(completion.getSalarydeclaration());
			}

			return null;
		}
	}

}
