package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.elm.bi.integration.ContractCheckerResult;
import ch.telvaro.step.shared.exception.NotFoundException;

public interface DeferredCompletionDelegateService extends CompletionDelegateService {

    /**
     * Checks whether the salary declaration is ready for completion.
     *
     * @param pkId
     * @return true if the salary declaration can be completed
     * @throws ch.telvaro.step.shared.exception.NotFoundException if the Salary Declaration cannot be found
     */
    boolean isReadyForCompletion(int pkId) throws NotFoundException;
    
    /**
     * Adds a completion warning for the salary declaration.
     *
     * @param pkId
     * @param contractCheckerResult
     * @param languageCode
     * @throws ch.telvaro.step.shared.exception.NotFoundException if the Salary Declaration cannot be found
     */
    void addCompletionWarning(final int pkId, ContractCheckerResult contractCheckerResult, LanguageCodeType languageCode) throws NotFoundException;
}
