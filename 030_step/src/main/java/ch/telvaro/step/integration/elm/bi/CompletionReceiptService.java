package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationCompleted;
import ch.telvaro.step.shared.exception.NotFoundException;

/**
 * The implementation is responsible for storing the completion receipt.
 */
public interface CompletionReceiptService {

    /**
     * Stores the completion receipt.
     */
    public void saveCompletionReceipt(SalaryDeclarationCompleted sdc) throws NotFoundException;

    /**
     * Retrieves the completion receipt for a given completed salary declaration id.
     */
    public byte[] findCompletionReceipt(Integer salaryDeclarationCompletedId) throws NotFoundException;
}
