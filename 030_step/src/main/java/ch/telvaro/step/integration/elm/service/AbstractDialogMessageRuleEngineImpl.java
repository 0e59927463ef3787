/*
 * Builds dialog messages for a person in two steps: generateDialog picks a set of standard dialogs
 * for the person, version and language, and each dialog in that set is then turned into a message
 * by the injected StandardDialogMessages. detectDorrenoVersion does not read the persons it is
 * given and returns a fixed version.
 */
package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.integration.elm.bi.DialogMessageRuleEngine;
import ch.telvaro.step.shared.bi.integration.DialogMessageType;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.DorrenoVersionType;
import ch.telvaro.step.shared.elm.bi.integration.PersonType;
import ch.telvaro.step.shared.elm.bi.integration.PersonsType;
import ch.telvaro.step.shared.elm.util.StandardDialogMessages;
import ch.telvaro.step.shared.elm.util.StandardDialogMessages.StandardDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

/**
 * The abstract class for the engine to generate dialog messages.
 *
 * @see DialogMessageRuleEngine
 */
public abstract class AbstractDialogMessageRuleEngineImpl implements DialogMessageRuleEngine {

	@Resource
	private StandardDialogMessages standardDialogMessages;

	@Override
	public List<DialogMessageType> generateDialogMessages(PersonType person, DorrenoVersionType version, LanguageCodeType language) {
		Set<StandardDialog> dialogs = generateDialog(person, version, language);
		// The person and language passed in here are the ones each dialog is rendered with.
		return generateDialogMessages(dialogs, person, language);
	}

	@Override
	public List<DialogMessageType> generateDialogMessages(Set<StandardDialog> dialogs, PersonType person, LanguageCodeType language) {
		List<DialogMessageType> dialogMessageTypes = new ArrayList<>();
		// The output follows the set's iteration order and has exactly one message per dialog; an
		// empty set gives an empty list.
		for(final StandardDialog dialog : dialogs) {
			dialogMessageTypes.add(standardDialogMessages.createDialogMessage(dialog, person, language));
		}
		return dialogMessageTypes;
	}

	@Override
	public DorrenoVersionType detectDorrenoVersion(PersonsType persons) {
		// A new object is built on every call, so callers may change the result freely.
		DorrenoVersionType version = new DorrenoVersionType();
		version.setVersion(20200220);
		version.setMinor(BigDecimal.ZERO);
		return version;
	}

}
