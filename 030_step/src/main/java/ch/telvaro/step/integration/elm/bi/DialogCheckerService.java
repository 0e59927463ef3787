package ch.telvaro.step.integration.elm.bi;

/**
 * This interface provides the methods to check if there are open dialogs.
 */
public interface DialogCheckerService {

    /**
     * Checks for dialogs that aren't answered yet.
     */
    public void dialogChecker(Integer dialogDeclarationId);
}
