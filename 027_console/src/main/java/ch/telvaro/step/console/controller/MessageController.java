/*
 * Extends the shared faces message controller with the console's list of message bundle base
 * names, and stores language changes in the user's profile. Saving the profile goes through
 * UserManagementService for the current user. A failure is only logged, so the language still
 * changes for the session through the parent implementation.
 */
package ch.telvaro.step.console.controller;

import ch.telvaro.step.shared.bi.UserManagementService;
import ch.telvaro.step.shared.controller.AbstractFacesMessageController;
import ch.telvaro.step.shared.controller.MessageControllerService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Controller;

@Controller
public class MessageController extends AbstractFacesMessageController implements MessageControllerService {

    private static final Logger LOG = LoggerFactory.getLogger(MessageController.class);

    /**
     * Injected lazily, so it is resolved on first use rather than when this controller is created.
     */
    @Resource
    @Lazy
    private AuthenticationController authenticationController;
    @Resource
    private UserManagementService userManagementService;

    @Override
    public String[] getBundles() {
        return new String[]{
                "messages.console",
                "messages.console-elm",
                "messages.console-kle",
                "messages.console-kleplus",
                "messages.console-sua",
                "messages.console-epo",
                "messages.shared-customer",
                "messages.console-customer",
        };
    }

    @Override
    public void changeLanguage(final String language) {
        // Any exception while saving is logged and ignored so that super.changeLanguage still
        // runs.
        try {
            userManagementService.changeLocale(authenticationController.getUsername(), language);
        } catch (Exception e) {
            LOG.warn("Could not save language to Profile");
        }
        super.changeLanguage(language);
    }
}
