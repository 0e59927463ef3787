/*
 * Stores a dialog message for a salary declaration: the transformer turns the message type into an
 * entity, the entity is linked to the declaration fetched by its primary key, and the repository
 * then saves it.
 */
package ch.telvaro.step.integration.elm;

import ch.telvaro.step.integration.AbstractComponent;
import ch.telvaro.step.integration.elm.persistence.model.ElmDialogMessage;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.repository.ElmDialogMessageRepository;
import ch.telvaro.step.integration.elm.persistence.transformer.ElmDialogMessageTransformer;
import ch.telvaro.step.shared.bi.integration.DialogMessageType;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class DialogMessageComponent extends AbstractComponent {

    @Resource
    private SalaryDeclarationComponent salaryDeclarationComponent;

    @Resource
    private ElmDialogMessageRepository elmDialogMessageRepository;

    @Resource
    private ElmDialogMessageTransformer elmDialogMessageTransformer;

    /**
     * Save dialog message
     *
     * @param dialogMessageType the {@link DialogMessageType}
     * @param salaryDeclarationPkId the salary declaration pk id
     */
    public void saveDialogMessageType(DialogMessageType dialogMessageType, Integer salaryDeclarationPkId) {
        // The declaration is fetched before the message is built, so if this lookup throws,
        // nothing is transformed or saved.
        Salarydeclaration salarydeclaration = salaryDeclarationComponent.getSalarydeclaration(salaryDeclarationPkId);
        ElmDialogMessage elmDialogMessage = elmDialogMessageTransformer.saveElmDialogMessage(dialogMessageType);
        // The link is set on the transformed entity before the save, so the message is persisted
        // with its declaration reference.
        elmDialogMessage.setSalarydeclaration(salarydeclaration);
        elmDialogMessageRepository.save(elmDialogMessage);
    }

}
