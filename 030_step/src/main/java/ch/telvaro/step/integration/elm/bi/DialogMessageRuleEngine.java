package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.shared.bi.integration.DialogMessageType;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.DorrenoVersionType;
import ch.telvaro.step.shared.elm.bi.integration.PersonType;
import ch.telvaro.step.shared.elm.bi.integration.PersonsType;
import ch.telvaro.step.shared.elm.util.StandardDialogMessages;

import java.util.List;
import java.util.Set;

/**
 * This interface provides the methods to generate dialog messages.
 */
public interface DialogMessageRuleEngine {

    /**
     * Returns dialog messages based on different parameters.
     *
     * @return Set<StandardDialogMessages.StandardDialog>
     */
    public Set<StandardDialogMessages.StandardDialog> generateDialog(PersonType person, DorrenoVersionType version, LanguageCodeType eLanguageCodeType);

    /**
     * Returns dialog messages from the rule engine based on the Dorreno version.
     *
     * @return List<DialogMessageType>
     */
    public List<DialogMessageType> generateDialogMessages(PersonType person, DorrenoVersionType version, LanguageCodeType eLanguageCodeType);

    /**
     * Returns dialog messages from the rule engine based on a language and person.
     *
     * @return List<DialogMessageType>
     */
    public List<DialogMessageType> generateDialogMessages(Set<StandardDialogMessages.StandardDialog> dialogs, PersonType person, LanguageCodeType eLanguageCodeType);

    /**
     * Returns the Dorreno version based on the persons.
     *
     * @return DorrenoVersionType
     */
    public DorrenoVersionType detectDorrenoVersion(PersonsType persons);

}
