package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.bi.integration.CompletionResultType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationCompleted;
import ch.telvaro.step.shared.elm.exception.SalarydeclarationIncompleteException;
import ch.telvaro.step.shared.exception.NotFoundException;

/**
 * This service provides the methods to release a completion.
 */
public interface CompletionReleaseService {

    /**
     * Releases a salary declaration based on an approval code and key.
     */
    public void releaseCompletion(String approvalCode, String approvalKey, CompletionResultType result) throws NotFoundException, SalarydeclarationIncompleteException;

    /**
     * Releases a salary declaration based on internal salary declaration id.
     */
    public void releaseCompletion(int salaryDeclarationId, CompletionResultType result) throws NotFoundException;

    /**
     * Releases a salary declaration based on internal salary declaration id.
     */
    public void releaseCompletion(int salaryDeclarationId) throws NotFoundException;

    /**
     * Denies a salary declaration based on a domain and its contracts.
     */
    public void denyCompletion(DomainType domain, String groupContract, String personContract) throws NotFoundException;

    /**
     * Denies a salary declaration based on internal salary declaration id.
     */
    public void denyCompletion(int salaryDeclarationId) throws NotFoundException;

    /**
     * Persistent the complete salary declaration.
     */
    public void releaseCompletedSalarydeclaration(Salarydeclaration salarydeclaration, SalaryDeclarationCompleted completed) throws NotFoundException;

    /**
     * Persistent the complete salary declaration.
     */
    public void releaseCompletedSalarydeclaration(SalaryDeclarationCompleted completed) throws NotFoundException;

    /**
     * Exports the completed salary declaration.
     */
    public void exportCompletedSalarydeclaration(Salarydeclaration salarydeclaration, SalaryDeclarationCompleted completed) throws NotFoundException;

    /**
     * Releases the completed salary declaration again.
     */
    public void reReleaseCompletedSalarydeclaration(SalaryDeclarationCompleted completed) throws NotFoundException;

    /**
     * Releases the completed salary declaration again.
     */
    public void reReleaseCompletedSalarydeclaration(int salaryDeclarationId) throws NotFoundException;
}
