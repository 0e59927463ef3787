/*
 * Moves an accepted salary declaration on to completion. saveForCompletion loads the declaration
 * and, when access data is given, attaches a new Completion that carries the key, password, expiry
 * and the declaration's language, contract and customer ids. In every case where the lookup
 * succeeds, it then sets the state to READYFORCOMPLETION, and the class-level transaction covers
 * both steps.
 */
package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.integration.elm.bi.CompletionDelegateService;
import ch.telvaro.step.integration.elm.persistence.model.Completion;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.shared.elm.InternalState;
import ch.telvaro.step.shared.elm.bi.integration.AccessInformationType;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.exception.NotFoundException;
import ch.telvaro.step.shared.util.XMLUtils;

import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class CompletionDelegateServiceImpl extends AbstractSalaryDeclarationService implements CompletionDelegateService {

	private static final Logger LOG = LoggerFactory.getLogger(CompletionDelegateServiceImpl.class);

	@Override
	public void saveForCompletion(int salarydeclarationPkId, AccessInformationType accessInformation) {
		Salarydeclaration sd;
		try {
			// Only the two accepted states are passed to the inherited lookup, so a declaration in
			// any other state cannot enter completion here.
			sd = getSalaryDeclaration(salarydeclarationPkId, InternalState.ACCEPTED,
					InternalState.ACCEPTED_WITHWARNING);
		} catch (NotFoundException exception) {
			// The checked NotFoundException is rethrown as an unchecked ApplicationException, so
			// saveForCompletion declares no checked exception.
			throw new ApplicationException(exception.getMessage(), exception);
		}

		// Without access information no Completion is created, but the state change below still
		// runs.
		if (accessInformation != null) {
			Completion completion = new Completion();
			completion.setSalarydeclaration(sd);
			completion.setCkey(accessInformation.getKey());
			completion.setPassword(accessInformation.getPassword());
			// The XML date type from the integration object is converted to LocalDateTime for the
			// entity.
			completion.setExpirydate(XMLUtils.getLocalDateTime(accessInformation.getExpiryDate()));
			completion.setLanguage(sd.getLanguage());
			completion.setContractid(sd.getContractid());
			completion.setCustomerid(sd.getCustomerid());

			// The new record is only linked through the declaration's completion collection; no
			// repository save is called in this method.
			sd.getCompletion().add(completion);
		}

		salaryDeclarationComponent.changeInternalState(sd, InternalState.READYFORCOMPLETION);
		LOG.debug("Completion data successfully saved in database");
	}

}
