package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationCompleted;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.exception.CompletionExpiredException;
import ch.telvaro.step.shared.elm.exception.SalarydeclarationIncompleteException;
import ch.telvaro.step.shared.exception.NotFoundException;

/**
 * This service provides all methods to complete a salary declaration.
 */
public interface CompletionService {

    /**
     * Finds and returns a salary declaration if the status is set to
     * ready for completion.
     *
     * @return SalaryDeclarationIntegration
     * @throws NotFoundException Thrown if no salary declaration exists.
     * @throws CompletionExpiredException Thrown if the salary declaration
     * is already finished.
     */
    public SalaryDeclarationIntegration findReadyForCompletion(String groupContract,
            String personContract) throws NotFoundException, CompletionExpiredException, SalarydeclarationIncompleteException;

    /**
     * Finds the completed salary declaration of a given salary declaration.
     */
    public SalaryDeclarationCompleted findReleasedCompletion(Salarydeclaration salaryDeclaration) throws NotFoundException;

    /**
     * Finds the completed salary declaration of a given salary declaration id.
     */
    public SalaryDeclarationCompleted findReleasedCompletion(int salaryDeclarationId) throws NotFoundException;

    /**
     * Finds the completion receipt for a completed salary declaration.
     */
    public byte[] findCompletionReceipt(DomainType regionalPortalType, String groupContract, String personContract) throws NotFoundException;

    /**
     * Finds the completion receipt for a completed salary declaration.
     */
    public byte[] findCompletionReceipt(int salaryDeclarationId) throws NotFoundException;
}
