/*
 * Builds an outgoing dorreno dialog message from an internal one. transformDialogMessageToDorreno
 * copies the header fields and the optional previous-story reference, then converts each section
 * and paragraph through private helpers. The answer and the value of each paragraph go through
 * their own helpers, which accept null. Enum values cross between the two models by their string
 * literal, and answer amounts are rescaled to two decimals. The component keeps no state between
 * calls.
 */
package ch.telvaro.step.receiver.elm.transformer;

import ch.telvaro.step.shared.bi.integration.ParagraphType;
import ch.telvaro.step.shared.bi.integration.SectionType;
import ch.dorreno.schema.common._20200220.common.AnswerAmountType;
import ch.dorreno.schema.common._20200220.common.AnswerBooleanType;
import ch.dorreno.schema.common._20200220.common.AnswerDateTimeType;
import ch.dorreno.schema.common._20200220.common.AnswerDateType;
import ch.dorreno.schema.common._20200220.common.AnswerDoubleType;
import ch.dorreno.schema.common._20200220.common.AnswerIntegerType;
import ch.dorreno.schema.common._20200220.common.AnswerStringType;
import ch.dorreno.schema.common._20200220.common.AnswerYesNoUnknownType;
import ch.dorreno.schema.common._20200220.common.DialogMessageType;
import ch.dorreno.schema.common._20200220.common.ParagraphAnswerType;
import ch.dorreno.schema.common._20200220.common.ParagraphValueType;
import ch.dorreno.schema.common._20200220.common.PreviousType;
import ch.dorreno.schema.common._20200220.common.YesNoUnknownType;

import org.springframework.stereotype.Component;

/**
 * Maps internal dialog messages to the dorreno schema for outgoing responses.
 */
@Component
public class DialogMessageTransformer {

    /**
     * The input must not be null. Sections and paragraphs keep their source order, and an empty
     * source list adds nothing to the target list.
     */
    public DialogMessageType transformDialogMessageToDorreno(ch.telvaro.step.shared.bi.integration.DialogMessageType dialogMessage) {
        final DialogMessageType dialogMessageType = new DialogMessageType();
        dialogMessageType.setStoryID(dialogMessage.getStoryID());
        dialogMessageType.setStandardDialogID(dialogMessage.getStandardDialogID());
        dialogMessageType.setTitle(dialogMessage.getTitle());
        dialogMessageType.setDescription(dialogMessage.getDescription());
        dialogMessageType.setCreation(dialogMessage.getCreation());
        // Previous is optional, and without this check the nested getters would throw; when it is
        // absent the target has no previous element.
        if (dialogMessage.getPrevious() != null) {
            dialogMessageType.setPrevious(new PreviousType());
            dialogMessageType.getPrevious().setRequestStoryID(dialogMessage.getPrevious().getRequestStoryID());
            dialogMessageType.getPrevious().setResponseStoryID(dialogMessage.getPrevious().getResponseStoryID());
        }
        for (SectionType section : dialogMessage.getSection()) {
            dialogMessageType.getSection().add(transformSectionToDorreno(section));
        }
        for (ParagraphType paragraph : dialogMessage.getParagraph()) {
            dialogMessageType.getParagraph().add(transformParagraphToDorreno(paragraph));
        }
        return dialogMessageType;
    }

    /**
     * Copies ID, label and section reference unchanged, and the reference is not checked against
     * the converted sections. Answer and value may each be null and then stay null.
     */
    private ch.dorreno.schema.common._20200220.common.ParagraphType transformParagraphToDorreno(ParagraphType paragraph) {
        final ch.dorreno.schema.common._20200220.common.ParagraphType paragraphType = new ch.dorreno.schema.common._20200220.common.ParagraphType();
        paragraphType.setID(paragraph.getID());
        paragraphType.setLabel(paragraph.getLabel());
        paragraphType.setSectionIDRef(paragraph.getSectionIDRef());
        paragraphType.setAnswer(transformParagraphAnswerToDorreno(paragraph.getAnswer()));
        paragraphType.setValue(transformPargraphValueToDorreno(paragraph.getValue()));
        return paragraphType;
    }

    /**
     * Returns null for a null value. Every field is copied directly, so several alternatives end
     * up set at once if the source has them; this method enforces no choice between them.
     */
    private ParagraphValueType transformPargraphValueToDorreno(ch.telvaro.step.shared.bi.integration.ParagraphValueType value) {
        if (value == null) {
            return null;
        }
        final ParagraphValueType valueType = new ParagraphValueType();
        valueType.setString(value.getString());
        valueType.setInteger(value.getInteger());
        valueType.setDouble(value.getDouble());
        valueType.setBoolean(value.isBoolean());
        valueType.setDate(value.getDate());
        valueType.setDateTime(value.getDateTime());
        // Enum converted by string value, so the internal and dorreno literals must match.
        valueType.setYesNoUnknown(value.getYesNoUnknown() != null ? YesNoUnknownType.fromValue(value.getYesNoUnknown().value()) : null);
        valueType.setAmount(value.getAmount());
        return valueType;
    }

    /**
     * Returns null for a null answer. The if-else chain copies only the first non-null variant, in
     * the order string, integer, double, boolean, date, dateTime, yesNoUnknown, amount. For
     * example, an answer with both string and amount set yields only the string. Optional and
     * problem are copied in every case, even when no variant is set.
     */
    private ParagraphAnswerType transformParagraphAnswerToDorreno(ch.telvaro.step.shared.bi.integration.ParagraphAnswerType answer) {
        if (answer == null) {
            return null;
        }
        final ParagraphAnswerType answerType = new ParagraphAnswerType();
        if (answer.getString() != null) {
            answerType.setString(new AnswerStringType());
            answerType.getString().setDefault(answer.getString().getDefault());
            answerType.getString().setValue(answer.getString().getValue());
        } else if (answer.getInteger() != null) {
            answerType.setInteger(new AnswerIntegerType());
            answerType.getInteger().setDefault(answer.getInteger().getDefault());
            answerType.getInteger().setValue(answer.getInteger().getValue());
        } else if (answer.getDouble() != null) {
            answerType.setDouble(new AnswerDoubleType());
            answerType.getDouble().setDefault(answer.getDouble().getDefault());
            answerType.getDouble().setValue(answer.getDouble().getValue());
        } else if (answer.getBoolean() != null) {
            answerType.setBoolean(new AnswerBooleanType());
            answerType.getBoolean().setDefault(answer.getBoolean().isDefault());
            answerType.getBoolean().setValue(answer.getBoolean().isValue());
        } else if (answer.getDate() != null) {
            answerType.setDate(new AnswerDateType());
            answerType.getDate().setDefault(answer.getDate().getDefault());
            answerType.getDate().setValue(answer.getDate().getValue());
        } else if (answer.getDateTime() != null) {
            answerType.setDateTime(new AnswerDateTimeType());
            answerType.getDateTime().setDefault(answer.getDateTime().getDefault());
            answerType.getDateTime().setValue(answer.getDateTime().getValue());
        } else if (answer.getYesNoUnknown() != null) {
            answerType.setYesNoUnknown(new AnswerYesNoUnknownType());
            // Default and value are converted separately by matching the enum's string literal,
            // and each stays null when absent.
            answerType.getYesNoUnknown().setDefault(answer.getYesNoUnknown().getDefault() != null ? YesNoUnknownType.fromValue(answer.getYesNoUnknown().getDefault().value()) : null);
            answerType.getYesNoUnknown().setValue(answer.getYesNoUnknown().getValue() != null ? YesNoUnknownType.fromValue(answer.getYesNoUnknown().getValue().value()) : null);
        } else if (answer.getAmount() != null) {
            answerType.setAmount(new AnswerAmountType());
            // The default may be absent and then stays null.
            answerType.getAmount().setDefault(answer.getAmount().getDefault() != null ? answer.getAmount().getDefault().setScale(2) : null);
            // setScale(2) with no rounding mode pads, so 12.5 becomes 12.50, but it throws
            // ArithmeticException when digits would be lost, as with 12.345.
            answerType.getAmount().setValue(answer.getAmount().getValue() != null ? answer.getAmount().getValue().setScale(2) : null);
        }
        answerType.setOptional(answer.getOptional());
        answerType.setProblem(answer.getProblem());
        return answerType;
    }

    /**
     * Only the section ID, description and heading are carried over to the dorreno section.
     */
    private ch.dorreno.schema.common._20200220.common.SectionType transformSectionToDorreno(SectionType section) {
        final ch.dorreno.schema.common._20200220.common.SectionType sectionType = new ch.dorreno.schema.common._20200220.common.SectionType();
        sectionType.setSectionID(section.getSectionID());
        sectionType.setDescription(section.getDescription());
        sectionType.setHeading(section.getHeading());
        return sectionType;
    }
}
