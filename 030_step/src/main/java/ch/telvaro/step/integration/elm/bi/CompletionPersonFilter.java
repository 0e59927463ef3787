package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.shared.elm.bi.integration.PersonType;

import java.util.List;

/**
 * This interface is used to filter persons from completion notifications.
 */
public interface CompletionPersonFilter {

    /**
     * Filters persons that can't perform a completion.
     */
    public void filterPersons(List<PersonType> reviewPersons, Salarydeclaration sd);

}
