/*
 * Converts dialog messages in both directions between the XML binding types and the persistence
 * entities. saveElmDialogMessage builds a new message entity with its sections and paragraphs and
 * sets the back-references on both sides. It flattens each paragraph's typed value or answer into
 * a type code plus per-kind columns. readDialogMessageType reverses this: it emits flat section
 * and paragraph lists and uses that type code to decide which value or answer holder to rebuild.
 * When saving, sections are processed first so that paragraphs can attach to them by section ID.
 */
package ch.telvaro.step.integration.elm.persistence.transformer;

import ch.telvaro.step.integration.elm.persistence.model.ElmDialogMessage;
import ch.telvaro.step.integration.elm.persistence.model.ElmDialogMessageParagraph;
import ch.telvaro.step.integration.elm.persistence.model.ElmDialogMessageSection;
import ch.telvaro.step.shared.bi.integration.AnswerAmountType;
import ch.telvaro.step.shared.bi.integration.AnswerBooleanType;
import ch.telvaro.step.shared.bi.integration.AnswerDateTimeType;
import ch.telvaro.step.shared.bi.integration.AnswerDateType;
import ch.telvaro.step.shared.bi.integration.AnswerDoubleType;
import ch.telvaro.step.shared.bi.integration.AnswerIntegerType;
import ch.telvaro.step.shared.bi.integration.AnswerStringType;
import ch.telvaro.step.shared.bi.integration.AnswerYesNoUnknownType;
import ch.telvaro.step.shared.bi.integration.DialogMessageType;
import ch.telvaro.step.shared.bi.integration.ParagraphAnswerType;
import ch.telvaro.step.shared.bi.integration.ParagraphType;
import ch.telvaro.step.shared.bi.integration.ParagraphValueType;
import ch.telvaro.step.shared.bi.integration.SectionType;
import ch.telvaro.step.shared.bi.integration.YesNoUnknownType;
import ch.telvaro.step.shared.elm.DialogParagraphEnum;
import ch.telvaro.step.shared.util.XMLUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Holds no fields, so each call works only on its arguments and the objects it creates.
 */
@Component
public class ElmDialogMessageTransformer {

    /**
     * Builds a fresh entity graph from the incoming message and does not persist it. The returned
     * entity owns every section and paragraph created here, and each child already points back to
     * it.
     */
    public ElmDialogMessage saveElmDialogMessage (DialogMessageType dialogMessageType) {
        ElmDialogMessage elmDialogMessage = new ElmDialogMessage();
        elmDialogMessage.setCreated(XMLUtils.getLocalDateTime(dialogMessageType.getCreation()));
        elmDialogMessage.setStoryId(dialogMessageType.getStoryID());
        elmDialogMessage.setStandardDialogId(dialogMessageType.getStandardDialogID());
        elmDialogMessage.setTitle(dialogMessageType.getTitle());
        elmDialogMessage.setDescription(dialogMessageType.getDescription());

        // Lookup table for this call only, keyed by section ID, used to resolve each paragraph's
        // SectionIDRef. With duplicate section IDs the later section replaces the earlier one in
        // the map, but both stay in the message's section list, so matching paragraphs attach only
        // to the last one.
        HashMap<String, ElmDialogMessageSection> sections = new HashMap<>();

        // This loop must run before the paragraph loop, because the paragraph lookup by
        // SectionIDRef reads from the map filled here.
        for (SectionType sectionType: dialogMessageType.getSection()) {
            ElmDialogMessageSection section = new ElmDialogMessageSection();
            // The link is set on both sides: the section points to the message and is added to the
            // message's section list.
            section.setElmDialogMessage(elmDialogMessage);
            section.setSectionId(sectionType.getSectionID());
            section.setHeading(sectionType.getHeading());
            section.setDescription(sectionType.getDescription());
            sections.put(sectionType.getSectionID(), section);
            elmDialogMessage.getSections().add(section);
        }

        // Paragraphs are added in source order; a paragraph with a section reference ends up in
        // two lists, the message's and its section's.
        for (ParagraphType paragraphType: dialogMessageType.getParagraph()) {
            ElmDialogMessageParagraph paragraph = new ElmDialogMessageParagraph();
            paragraph.setElmDialogMessage(elmDialogMessage);
            paragraph.setParagraphId(paragraphType.getID());
            paragraph.setLabel(paragraphType.getLabel());

            // A value takes precedence over an answer: if both are set, only the value is stored
            // and the answer's problem and optional flags are dropped. Within a value, the first
            // non-null member wins, in the order string, integer, double, boolean, date, dateTime,
            // yesNoUnknown, amount. For example, a value carrying string "x" and integer 5 is
            // stored as VALUE_STRING "x". If no member is set, the type stays null.
            if (paragraphType.getValue() != null) {
                if (paragraphType.getValue().getString() != null) {
                    paragraph.setType(DialogParagraphEnum.VALUE_STRING.getValue());
                    paragraph.setValueString(paragraphType.getValue().getString());
                } else if (paragraphType.getValue().getInteger() != null) {
                    paragraph.setType(DialogParagraphEnum.VALUE_INTEGER.getValue());
                    paragraph.setValueInteger(paragraphType.getValue().getInteger());
                } else if (paragraphType.getValue().getDouble() != null) {
                    paragraph.setType(DialogParagraphEnum.VALUE_DOUBLE.getValue());
                    paragraph.setValueDouble(paragraphType.getValue().getDouble());
                } else if (paragraphType.getValue().isBoolean() != null) {
                    paragraph.setType(DialogParagraphEnum.VALUE_BOOLEAN.getValue());
                    paragraph.setValueBoolean(paragraphType.getValue().isBoolean());
                } else if (paragraphType.getValue().getDate() != null) {
                    paragraph.setType(DialogParagraphEnum.VALUE_DATE.getValue());
                    paragraph.setValueDate(XMLUtils.getLocalDate(paragraphType.getValue().getDate()));
                } else if (paragraphType.getValue().getDateTime() != null) {
                    paragraph.setType(DialogParagraphEnum.VALUE_DATE_TIME.getValue());
                    paragraph.setValueDateTime(XMLUtils.getLocalDateTime(paragraphType.getValue().getDateTime()));
                } else if (paragraphType.getValue().getYesNoUnknown() != null) {
                    paragraph.setType(DialogParagraphEnum.VALUE_YES_NO_UNKNOWN.getValue());
                    // The enum is stored through value() and restored with
                    // YesNoUnknownType.fromValue when reading.
                    paragraph.setValueYesNoUnknown(paragraphType.getValue().getYesNoUnknown().value());
                } else if (paragraphType.getValue().getAmount() != null) {
                    paragraph.setType(DialogParagraphEnum.VALUE_AMOUNT.getValue());
                    paragraph.setValueAmount(paragraphType.getValue().getAmount());
                }
            } else if (paragraphType.getAnswer() != null) {
                // Problem and optional are copied before the kind dispatch, so they are kept even
                // when no answer kind matches and the type stays null.
                paragraph.setProblem(paragraphType.getAnswer().getProblem());
                paragraph.setOptional(paragraphType.getAnswer().getOptional());

                // Uses the same precedence order as the value branch. Each kind stores both the
                // default and the given answer in its own pair of columns, and either of them may
                // be null.
                if (paragraphType.getAnswer().getString() != null) {
                    paragraph.setType(DialogParagraphEnum.ANSWER_STRING.getValue());
                    paragraph.setDefaultString(paragraphType.getAnswer().getString().getDefault());
                    paragraph.setAnswerString(paragraphType.getAnswer().getString().getValue());
                } else if (paragraphType.getAnswer().getInteger() != null) {
                    paragraph.setType(DialogParagraphEnum.ANSWER_INTEGER.getValue());
                    paragraph.setDefaultInteger(paragraphType.getAnswer().getInteger().getDefault());
                    paragraph.setAnswerInteger(paragraphType.getAnswer().getInteger().getValue());
                } else if (paragraphType.getAnswer().getDouble() != null) {
                    paragraph.setType(DialogParagraphEnum.ANSWER_DOUBLE.getValue());
                    paragraph.setDefaultDouble(paragraphType.getAnswer().getDouble().getDefault());
                    paragraph.setAnswerDouble(paragraphType.getAnswer().getDouble().getValue());
                } else if (paragraphType.getAnswer().getBoolean() != null) {
                    paragraph.setType(DialogParagraphEnum.ANSWER_BOOLEAN.getValue());
                    paragraph.setDefaultBoolean(paragraphType.getAnswer().getBoolean().isDefault());
                    paragraph.setAnswerBoolean(paragraphType.getAnswer().getBoolean().isValue());
                } else if (paragraphType.getAnswer().getDate() != null) {
                    paragraph.setType(DialogParagraphEnum.ANSWER_DATE.getValue());
                    paragraph.setDefaultDate(XMLUtils.getLocalDate(paragraphType.getAnswer().getDate().getDefault()));
                    paragraph.setAnswerDate(XMLUtils.getLocalDate(paragraphType.getAnswer().getDate().getValue()));
                } else if (paragraphType.getAnswer().getDateTime() != null) {
                    paragraph.setType(DialogParagraphEnum.ANSWER_DATE_TIME.getValue());
                    paragraph.setDefaultDateTime(XMLUtils.getLocalDateTime(paragraphType.getAnswer().getDateTime().getDefault()));
                    paragraph.setAnswerDateTime(XMLUtils.getLocalDateTime(paragraphType.getAnswer().getDateTime().getValue()));
                } else if (paragraphType.getAnswer().getYesNoUnknown() != null) {
                    paragraph.setType(DialogParagraphEnum.ANSWER_YES_NO_UNKNOWN.getValue());
                    // Default and answer may each be absent, so each is null-guarded before
                    // calling value(); an absent one is stored as null.
                    paragraph.setDefaultYesNoUnknown(paragraphType.getAnswer().getYesNoUnknown().getDefault() != null ? paragraphType.getAnswer().getYesNoUnknown().getDefault().value() : null);
                    paragraph.setAnswerYesNoUnknown(paragraphType.getAnswer().getYesNoUnknown().getValue() != null ? paragraphType.getAnswer().getYesNoUnknown().getValue().value() : null);
                } else if (paragraphType.getAnswer().getAmount() != null) {
                    paragraph.setType(DialogParagraphEnum.ANSWER_AMOUNT.getValue());
                    paragraph.setDefaultAmount(paragraphType.getAnswer().getAmount().getDefault());
                    paragraph.setAnswerAmount(paragraphType.getAnswer().getAmount().getValue());
                }
            }

            // A paragraph without a SectionIDRef lives only in the message-level list. A paragraph
            // with one must reference a section declared in the same message; it keeps the raw ID
            // and the section entity, and is also appended to that section's paragraph list.
            if (paragraphType.getSectionIDRef() != null) {
                paragraph.setSectionId(paragraphType.getSectionIDRef());
                paragraph.setElmDialogMessageSection(sections.get(paragraphType.getSectionIDRef()));
                sections.get(paragraphType.getSectionIDRef()).getParagraphs().add(paragraph);
            }
            // Every paragraph, whether in a section or not, lands in the message-level list, which
            // readDialogMessageType iterates.
            elmDialogMessage.getParagraphs().add(paragraph);
        }

        return elmDialogMessage;
    }

    /**
     * Maps each entity in list order through readDialogMessageType; an empty list yields an empty
     * list.
     */
    public List<DialogMessageType> readDialogMessageTypes(List<ElmDialogMessage> dialogMessages) {
        List<DialogMessageType> dialogMessageTypes = new ArrayList<>();
        for (ElmDialogMessage dialogMessage: dialogMessages) {
            dialogMessageTypes.add(readDialogMessageType(dialogMessage));
        }
        return dialogMessageTypes;
    }

    /**
     * Rebuilds the XML form from the entity. It ignores each section's own paragraph list:
     * paragraphs come from the message's flat list and point to their section only through
     * SectionIDRef.
     */
    public DialogMessageType readDialogMessageType(ElmDialogMessage dialogMessage) {
        DialogMessageType dialogMessageType = new DialogMessageType();

        dialogMessageType.setCreation(XMLUtils.getXMLGregorianCalendar(dialogMessage.getCreated()));
        dialogMessageType.setStoryID(dialogMessage.getStoryId());
        dialogMessageType.setStandardDialogID(dialogMessage.getStandardDialogId());
        dialogMessageType.setTitle(dialogMessage.getTitle());
        dialogMessageType.setDescription(dialogMessage.getDescription());

        // Sections are emitted in the iteration order of the entity's section collection, without
        // their paragraphs.
        for(ElmDialogMessageSection section: dialogMessage.getSections()) {
            SectionType sectionType = new SectionType();
            sectionType.setSectionID(section.getSectionId());
            sectionType.setHeading(section.getHeading());
            sectionType.setDescription(section.getDescription());
            dialogMessageType.getSection().add(sectionType);
        }

        for (ElmDialogMessageParagraph paragraph: dialogMessage.getParagraphs()) {

            ParagraphType paragraphType = new ParagraphType();
            // The paragraph is added to the output before it is filled, so a skipped paragraph
            // below still appears with its ID, section reference and label.
            dialogMessageType.getParagraph().add(paragraphType);

            paragraphType.setID(paragraph.getParagraphId());
            paragraphType.setSectionIDRef(paragraph.getSectionId());
            paragraphType.setLabel(paragraph.getLabel());

            // saveElmDialogMessage leaves the type null when a value or answer element had no
            // member set, or when neither was present; such paragraphs come back with no value or
            // answer.
            if (paragraph.getType() == null) continue; //paragraph can have no type?

            // Each case creates exactly one value or answer holder and fills only the columns
            // belonging to that type code, mirroring the dispatch order in saveElmDialogMessage;
            // the default case leaves the paragraph without a payload.
            switch (DialogParagraphEnum.fromValue(paragraph.getType())) {
                case VALUE_STRING:
                    paragraphType.setValue(new ParagraphValueType()); paragraphType.getValue().setString(paragraph.getValueString());
                    break;
                case VALUE_INTEGER:
                    paragraphType.setValue(new ParagraphValueType()); paragraphType.getValue().setInteger(paragraph.getValueInteger());
                    break;
                case VALUE_DOUBLE:
                    paragraphType.setValue(new ParagraphValueType()); paragraphType.getValue().setDouble(paragraph.getValueDouble());
                    break;
                case VALUE_BOOLEAN:
                    paragraphType.setValue(new ParagraphValueType()); paragraphType.getValue().setBoolean(paragraph.getValueBoolean());
                    break;
                case VALUE_DATE:
                    paragraphType.setValue(new ParagraphValueType()); paragraphType.getValue().setDate(XMLUtils.getXMLGregorianCalendar(paragraph.getValueDate()));
                    break;
                case VALUE_DATE_TIME:
                    paragraphType.setValue(new ParagraphValueType()); paragraphType.getValue().setDateTime(XMLUtils.getXMLGregorianCalendar(paragraph.getValueDateTime()));
                    break;
                case VALUE_YES_NO_UNKNOWN:
                    paragraphType.setValue(new ParagraphValueType()); paragraphType.getValue().setYesNoUnknown(YesNoUnknownType.fromValue(paragraph.getValueYesNoUnknown()));
                    break;
                case VALUE_AMOUNT:
                    paragraphType.setValue(new ParagraphValueType()); paragraphType.getValue().setAmount(paragraph.getValueAmount());
                    break;
                case ANSWER_STRING:
                    paragraphType.setAnswer(new ParagraphAnswerType());
                    paragraphType.getAnswer().setString(new AnswerStringType());
                    paragraphType.getAnswer().getString().setValue(paragraph.getAnswerString());
                    paragraphType.getAnswer().getString().setDefault(paragraph.getDefaultString());
                    break;
                case ANSWER_INTEGER:
                    paragraphType.setAnswer(new ParagraphAnswerType());
                    paragraphType.getAnswer().setInteger(new AnswerIntegerType());
                    paragraphType.getAnswer().getInteger().setValue(paragraph.getAnswerInteger());
                    paragraphType.getAnswer().getInteger().setDefault(paragraph.getDefaultInteger());
                    break;
                case ANSWER_DOUBLE:
                    paragraphType.setAnswer(new ParagraphAnswerType());
                    paragraphType.getAnswer().setDouble(new AnswerDoubleType());
                    paragraphType.getAnswer().getDouble().setValue(paragraph.getAnswerDouble());
                    paragraphType.getAnswer().getDouble().setDefault(paragraph.getDefaultDouble());
                    break;
                case ANSWER_BOOLEAN:
                    paragraphType.setAnswer(new ParagraphAnswerType());
                    paragraphType.getAnswer().setBoolean(new AnswerBooleanType());
                    paragraphType.getAnswer().getBoolean().setValue(paragraph.getAnswerBoolean());
                    paragraphType.getAnswer().getBoolean().setDefault(paragraph.getDefaultBoolean());
                    break;
                case ANSWER_DATE:
                    paragraphType.setAnswer(new ParagraphAnswerType());
                    paragraphType.getAnswer().setDate(new AnswerDateType());
                    paragraphType.getAnswer().getDate().setValue(XMLUtils.getXMLGregorianCalendar(paragraph.getAnswerDate()));
                    paragraphType.getAnswer().getDate().setDefault(XMLUtils.getXMLGregorianCalendar(paragraph.getDefaultDate()));
                    break;
                case ANSWER_DATE_TIME:
                    paragraphType.setAnswer(new ParagraphAnswerType());
                    paragraphType.getAnswer().setDateTime(new AnswerDateTimeType());
                    paragraphType.getAnswer().getDateTime().setValue(XMLUtils.getXMLGregorianCalendar(paragraph.getAnswerDateTime()));
                    paragraphType.getAnswer().getDateTime().setDefault(XMLUtils.getXMLGregorianCalendar(paragraph.getDefaultDateTime()));
                    break;
                case ANSWER_YES_NO_UNKNOWN:
                    paragraphType.setAnswer(new ParagraphAnswerType());
                    paragraphType.getAnswer().setYesNoUnknown(new AnswerYesNoUnknownType());
                    // Null-guarded in the same way as when saving, so an absent answer or default
                    // stays absent instead of going through fromValue.
                    paragraphType.getAnswer().getYesNoUnknown().setValue(paragraph.getAnswerYesNoUnknown() != null ? YesNoUnknownType.fromValue(paragraph.getAnswerYesNoUnknown()) : null);
                    paragraphType.getAnswer().getYesNoUnknown().setDefault(paragraph.getDefaultYesNoUnknown() != null ? YesNoUnknownType.fromValue(paragraph.getDefaultYesNoUnknown()) : null);
                    break;
                case ANSWER_AMOUNT:
                    paragraphType.setAnswer(new ParagraphAnswerType());
                    paragraphType.getAnswer().setAmount(new AnswerAmountType());
                    paragraphType.getAnswer().getAmount().setValue(paragraph.getAnswerAmount());
                    paragraphType.getAnswer().getAmount().setDefault(paragraph.getDefaultAmount());
                    break;
                default:
                    break;
            }

            // Problem and optional are restored only for paragraphs that got an answer holder; for
            // VALUE_* types, any stored problem or optional is not emitted.
            if (paragraphType.getAnswer() != null) {
                paragraphType.getAnswer().setProblem(paragraph.getProblem());
                paragraphType.getAnswer().setOptional(paragraph.getOptional());
            }
        }

        return dialogMessageType;
    }
}
