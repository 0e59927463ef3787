package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.CredentialsIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.DialogIntegrationResultType;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.exception.NotFoundException;

/**
 * This service provides the method to respond to an employees Dorreno dialog.
 */
public interface ElmDialogService {

    /**
     * Returns the dialog for the given credentials.
     */
    public DialogIntegrationResultType getDialog(CredentialsIntegrationType request) throws NotFoundException;
    
    /**
     * Saves the replies of the user.
     */
    public DialogIntegrationResultType replyDialog(ReplyDialogIntegrationType request) throws NotFoundException;
}
