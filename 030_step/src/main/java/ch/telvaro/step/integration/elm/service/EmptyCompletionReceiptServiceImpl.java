/*
 * No-op receipt service: saving discards the completed declaration, and lookup returns an empty
 * byte array instead of throwing NotFoundException.
 */
package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.shared.elm.bi.CompletionReceiptService;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationCompleted;
import ch.telvaro.step.shared.exception.NotFoundException;

import org.springframework.stereotype.Service;

@Service
public class EmptyCompletionReceiptServiceImpl implements CompletionReceiptService {
    @Override
    public byte[] findCompletionReceipt(SalaryDeclarationCompleted completedSalaryDeclarationDocument) throws NotFoundException {
        // Returns a zero-length array, never null, so callers can use the result directly.
        return new byte[0];
    }

    @Override
    public void saveCompletionReceipt(SalaryDeclarationCompleted completedSalaryDeclarationDocument) {

    }
}
