package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.AccessInformationType;

/**
 * This service provides the methods to hand over completion data.
 */
public interface CompletionDelegateService {

    /**
     * Saves the completion data of a salary declaration.
     */
    public void saveForCompletion(int salaryDeclarationId, AccessInformationType accessInformation);

}
