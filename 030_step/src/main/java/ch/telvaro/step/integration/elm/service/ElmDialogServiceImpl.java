/*
 * Serves the dialog exchange for a salary declaration found by domain, key and password. getDialog
 * returns every message not yet answered, marks each transmitted and puts the declaration into
 * DIALOGPENDING. replyDialog matches each incoming message to its stored question through the
 * previous response story id, copies typed answers into the question's answer paragraphs, and
 * marks a message answered once none of those remain open. After saving, if no unanswered message
 * is left in the declaration, it moves to DIALOGREPLIED and completion is released. Otherwise the
 * open messages are sent back exactly as getDialog does.
 */
package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.integration.elm.bi.CompletionReleaseService;
import ch.telvaro.step.integration.elm.bi.ElmDialogService;
import ch.telvaro.step.integration.elm.persistence.model.ElmDialogMessage;
import ch.telvaro.step.integration.elm.persistence.model.ElmDialogMessageParagraph;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.repository.ElmDialogMessageRepository;
import ch.telvaro.step.integration.elm.persistence.transformer.ElmDialogMessageTransformer;
import ch.telvaro.step.shared.bi.integration.DialogMessageType;
import ch.telvaro.step.shared.bi.integration.ParagraphType;
import ch.telvaro.step.shared.bi.integration.YesNoUnknownType;
import ch.telvaro.step.shared.elm.DialogStateEnum;
import ch.telvaro.step.shared.elm.InternalState;
import ch.telvaro.step.shared.elm.bi.integration.CredentialsIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.DialogIntegrationResultType;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.exception.NotFoundException;
import ch.telvaro.step.shared.util.XMLUtils;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class ElmDialogServiceImpl extends AbstractSalaryDeclarationService implements ElmDialogService {

    private static final Logger LOG = LoggerFactory.getLogger(ElmDialogServiceImpl.class);

    @Resource
    private ElmDialogMessageRepository dialogMessageRepository;

    @Resource
    private ElmDialogMessageTransformer transformer;

    @Resource
    private CompletionReleaseService completionReleaseService;

    /**
     * When false, YES/NO/UNKNOWN answers of UNKNOWN are ignored, so their paragraph stays open and
     * the message is not answered.
     */
    @Value("${step.integration.elm.dialog.accept.unknown}")
    private boolean acceptUnknown;

    @Override
    public DialogIntegrationResultType getDialog(CredentialsIntegrationType getDialog) throws NotFoundException {
        Salarydeclaration salarydeclaration = getSalaryDeclaration(getSalaryDeclarationId(getDialog.getDomain(), getDialog.getKey(), getDialog.getPassword()).intValue());

        DialogIntegrationResultType result = new DialogIntegrationResultType();
        result.setRequestContext(salaryDeclarationComponent.createDorrenoResponseContext(getDialog.getRequestContext()));
        result.setDeclarationIdentifier(salaryDeclarationComponent.createDeclarationIdentifier(salarydeclaration));
        // send all unanswered dialog messages, as on reply
        List<ElmDialogMessage> dialogMessages = dialogMessageRepository.findAllBySalarydeclarationAndStateIsNot(salarydeclaration, DialogStateEnum.ANSWERED.getValue());
        for(ElmDialogMessage dialogMessage : dialogMessages){
            result.getDialogMessage().add(transformer.readDialogMessageType(dialogMessage));

            dialogMessage.setState(DialogStateEnum.TRANSMITTED.getValue());
        }
        // Set even when no message is returned.
        salaryDeclarationComponent.changeInternalState(salarydeclaration, InternalState.DIALOGPENDING);
        return result;
    }

    @Override
    public DialogIntegrationResultType replyDialog(ReplyDialogIntegrationType replyDialog) throws NotFoundException {
        Salarydeclaration salarydeclaration = getSalaryDeclaration(getSalaryDeclarationId(replyDialog.getDomain(), replyDialog.getKey(), replyDialog.getPassword()).intValue());

        DialogIntegrationResultType result = new DialogIntegrationResultType();
        result.setRequestContext(salaryDeclarationComponent.createDorrenoResponseContext(replyDialog.getRequestContext()));
        result.setDeclarationIdentifier(salaryDeclarationComponent.createDeclarationIdentifier(salarydeclaration));

        for(DialogMessageType dialogMessageType : replyDialog.getDialogMessage()){
            ElmDialogMessage dialogMessage = null;
            // Without a Previous element the question cannot be found; dialogMessage stays null
            // and the message is skipped below.
            if(null != dialogMessageType.getPrevious()){
                dialogMessage = dialogMessageRepository.findByStoryId(dialogMessageType.getPrevious().getResponseStoryID());
            }
            else{
                LOG.warn("Could not handle DialogMessage with ID={}. No Previous element found.", dialogMessageType.getStoryID());
            }

            // without the question message the answer cannot be handled
            if(dialogMessage == null){
                LOG.warn("Could not handle Story with ID={}. We don't now the Question to this Answer", dialogMessageType.getStoryID());
                continue;
            }

            // the question must belong to this salary declaration
            if(dialogMessage.getSalarydeclaration() == null || !salarydeclaration.getId().equals(dialogMessage.getSalarydeclaration().getId())){
                LOG.warn("Could not handle Story with ID={}. The Question does not belong to this Salary Declaration", dialogMessageType.getStoryID());
                continue;
            }

            // get all Paragraphs with answers
            HashMap<Short, ElmDialogMessageParagraph> answerParagraphs = new HashMap<>();
            for(ElmDialogMessageParagraph paragraph : dialogMessage.getParagraphs()){
                if(paragraph.isAnswerType()){
                    answerParagraphs.put(paragraph.getParagraphId(), paragraph);
                }
            }

            // set answers
            for(ParagraphType paragraphType : dialogMessageType.getParagraph()){
                // Paragraphs without an answer leave their entry open.
                if(paragraphType.getAnswer() != null){
                    ElmDialogMessageParagraph paragraph = answerParagraphs.get(paragraphType.getID());

                    // Null when the id is unknown, is not an answer type, or was already answered
                    // earlier in this same reply. A duplicate id in one message is logged and
                    // skipped.
                    if(paragraph == null){
                        LOG.warn("Could not handle Paragraph with ID={} from Story with ID={}. We don't now the Question to this Answer", paragraphType.getID(), dialogMessageType.getStoryID());
                        continue;
                    }

                    // all the different types
                    if(paragraphType.getAnswer().getString() != null){
                        paragraph.setAnswerString(paragraphType.getAnswer().getString().getValue());
                        answerParagraphs.remove(paragraphType.getID());
                    }
                    else if(paragraphType.getAnswer().getInteger() != null){
                        paragraph.setAnswerInteger(paragraphType.getAnswer().getInteger().getValue());
                        answerParagraphs.remove(paragraphType.getID());
                    }
                    else if(paragraphType.getAnswer().getBoolean() != null){
                        paragraph.setAnswerBoolean(paragraphType.getAnswer().getBoolean().isValue());
                        answerParagraphs.remove(paragraphType.getID());
                    }
                    else if(paragraphType.getAnswer().getDouble() != null){
                        paragraph.setAnswerDouble(paragraphType.getAnswer().getDouble().getValue());
                        answerParagraphs.remove(paragraphType.getID());
                    }
                    else if(paragraphType.getAnswer().getDate() != null){
                        paragraph.setAnswerDate(XMLUtils.getLocalDate(paragraphType.getAnswer().getDate().getValue()));
                        answerParagraphs.remove(paragraphType.getID());
                    }
                    else if(paragraphType.getAnswer().getDateTime() != null){
                        paragraph.setAnswerDateTime(XMLUtils.getLocalDateTime(paragraphType.getAnswer().getDateTime().getValue()));
                        answerParagraphs.remove(paragraphType.getID());
                    }
                    else if(paragraphType.getAnswer().getYesNoUnknown() != null && paragraphType.getAnswer().getYesNoUnknown().getValue() != null){
                        // skip unknown answers unless they are accepted
                        if(!acceptUnknown && paragraphType.getAnswer().getYesNoUnknown().getValue().equals(YesNoUnknownType.UNKNOWN)){
                            continue;
                        }
                        // The enum's value() string is stored, not the enum itself.
                        paragraph.setAnswerYesNoUnknown(paragraphType.getAnswer().getYesNoUnknown().getValue().value());
                        answerParagraphs.remove(paragraphType.getID());
                    }
                    else if(paragraphType.getAnswer().getAmount() != null){
                        paragraph.setAnswerAmount(paragraphType.getAnswer().getAmount().getValue());
                        answerParagraphs.remove(paragraphType.getID());
                    }
                }
            }
            // set answered if all paras answered
            if(answerParagraphs.isEmpty()){
                dialogMessage.setState(DialogStateEnum.ANSWERED.getValue());
            }
            // Saved even when only some paragraphs were answered, so partial answers persist.
            dialogMessageRepository.save(dialogMessage);
        }

        // search for unanswered dialogs; release the completion if none are left
        List<ElmDialogMessage> dialogMessages = dialogMessageRepository.findAllBySalarydeclarationAndStateIsNot(salarydeclaration, DialogStateEnum.ANSWERED.getValue());
        if(dialogMessages.isEmpty()){
            salaryDeclarationComponent.changeInternalState(salarydeclaration, InternalState.DIALOGREPLIED);
            completionReleaseService.releaseCompletion(salarydeclaration.getId().intValue());
            return result;
        }
        // otherwise set all as transmitted...
        else{
            // Same handling as getDialog: resend the open messages, mark each transmitted, and
            // keep the declaration pending.
            for(ElmDialogMessage dialogMessage : dialogMessages){
                result.getDialogMessage().add(transformer.readDialogMessageType(dialogMessage));

                dialogMessage.setState(DialogStateEnum.TRANSMITTED.getValue());
            }
            salaryDeclarationComponent.changeInternalState(salarydeclaration, InternalState.DIALOGPENDING);
            return result;
        }
    }
}
