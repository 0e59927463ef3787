package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationCompleted;
import ch.telvaro.step.shared.exception.NotFoundException;

/**
 * Is used to generate a PDF of an already <em>completed</em> salary declaration
 */
public interface CompletionReceiptService {

    /**
     * Gets the marshaled Object of the SalaryDeclarationCompleted. Is a PDF
     * document of an already <em>completed</em> salary declaration. The recipient of the data is the employer.
     *
     * @param salaryDeclarationCompleted the salaryDeclaration
     * @return an array of byte[]
     * @throws ch.telvaro.step.shared.exception.NotFoundException the salary declaration is not found
     */
    public byte[] findCompletionReceipt(SalaryDeclarationCompleted salaryDeclarationCompleted)
            throws NotFoundException;

    /**
    * Saves the marshaled Object of the SalaryDeclarationCompleted. Is a PDF
    * document of an already <em>completed</em> salary declaration. The recipient of the data is the employer.
    *
    * @param salaryDeclarationCompleted the salaryDeclaration
    * @throws ch.telvaro.step.shared.exception.NotFoundException the salary declaration is not found
    */
   public void saveCompletionReceipt(final SalaryDeclarationCompleted salaryDeclarationCompleted)
           throws NotFoundException;
}
