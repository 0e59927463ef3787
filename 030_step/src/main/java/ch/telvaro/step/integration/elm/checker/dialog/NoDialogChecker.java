/*
 * Implements the dialog check as a no-op: for any declaration id it reads and stores nothing.
 */
package ch.telvaro.step.integration.elm.checker.dialog;

import ch.telvaro.step.integration.elm.bi.DialogCheckerService;

import org.springframework.stereotype.Service;

@Service
public class NoDialogChecker implements DialogCheckerService {

    @Override
    public void dialogChecker(Integer salarydeclarationPkId) {
    }
}
