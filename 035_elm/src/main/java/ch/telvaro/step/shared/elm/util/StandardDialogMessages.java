/*
 * Builds localized dialog messages for a fixed set of standard dialogs, each with a title, header
 * paragraphs, yes/no/unknown question paragraphs and informational sections. createDialogMessage
 * picks a builder from the StandardDialog constant. Each builder starts from initDialogMessage and
 * then appends paragraphs in display order, while createSectionInformation appends a section
 * together with its own paragraphs. All visible texts come from the injected message controller,
 * using keys built from the dialog ID plus suffixes such as "_title", "_para<n>" and
 * "_section_<id>".
 */
package ch.telvaro.step.shared.elm.util;

import ch.telvaro.step.shared.IDGenerator;
import ch.telvaro.step.shared.bi.integration.AnswerYesNoUnknownType;
import ch.telvaro.step.shared.bi.integration.DialogMessageType;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.ParagraphAnswerType;
import ch.telvaro.step.shared.bi.integration.ParagraphType;
import ch.telvaro.step.shared.bi.integration.ParagraphValueType;
import ch.telvaro.step.shared.bi.integration.SectionType;
import ch.telvaro.step.shared.bi.integration.YesNoUnknownType;
import ch.telvaro.step.shared.controller.MessageControllerService;
import ch.telvaro.step.shared.elm.bi.integration.PersonType;
import ch.telvaro.step.shared.elm.jaxb.XMLUtils;
import ch.telvaro.step.shared.util.DatePattern;

import java.util.List;
import java.util.Locale;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class StandardDialogMessages {

	/**
	 * Filled by the Spring container, so value() and every builder only work on a
	 * container-managed instance; an instance created with new leaves this field null.
	 */
	@Resource 
	private MessageControllerService messageController; 
	

	/**
	 * The locale is built from the language code's value, so a code whose value is "de" yields a
	 * German locale for every message lookup. Each StandardDialog constant needs its own case
	 * here, otherwise the default branch throws.
	 */
	public DialogMessageType createDialogMessage(StandardDialog standardDialog, PersonType personType, LanguageCodeType language) {
		Locale locale = new Locale(language.value());
		
		DialogMessageType dialogMessage;
		switch (standardDialog) {
		case EMPLOYABLE_CONFIRMATION_REQUEST: 
			dialogMessage = createEmployableConfirmationRequest(personType, standardDialog.getId(), locale);
			break;
		case EMPLOYABLE_CONFIRMATION_AND_DISABILITY_REQUEST:
			dialogMessage = createEmployableConfirmationAndDisabilityRequest(personType, standardDialog.getId(), locale);
			break;
		case EMPLOYABLE_AND_REORGANIZATION_CONFIRMATION_REQUEST:
			dialogMessage = createEmployableAndReorganisationConfirmationRequest(personType, standardDialog.getId(), locale);
			break;
		default: 
			throw new IncompatibleClassChangeError();
		}
		return dialogMessage;
	}
	
	/**
	 * Creates the employable confirmation request dialog.
	 */
	private DialogMessageType createEmployableConfirmationRequest(PersonType p, final String DIALOG_ID, Locale locale) {
		// Paragraphs 100 (employee number) and 101 (person summary) form the header shared by all
		// three builders, and 200 is a yes/no/unknown question.
		DialogMessageType dialogMessage = initDialogMessage(locale, DIALOG_ID);
		
		// Header (100 and 101):
		dialogMessage.getParagraph().add(createParagraphString(locale, DIALOG_ID, 100, p.getEmployeeNumber()));
		dialogMessage.getParagraph().add(createParagraphString(locale, DIALOG_ID, 101, getPersonString(p)));
		
		// Paragraphs (200):
		dialogMessage.getParagraph().add(createParagraphUnknown(locale, DIALOG_ID, 200));

		// Paragraphs (300):
		dialogMessage.getParagraph().add(initParagraph(locale, DIALOG_ID, 300));
		// Paragraph 300 is added as a plain label, and the section call then adds paragraph 400
		// after it, linked to "#Info300".
		createSectionInformation(locale, dialogMessage, "Info300", List.of(400));

		return dialogMessage;
	}
	
	/**
	 * Creates the employable confirmation and disability request dialog.
	 */
	private DialogMessageType createEmployableConfirmationAndDisabilityRequest(PersonType p, final String DIALOG_ID, Locale locale) {
		DialogMessageType dialogMessage = initDialogMessage(locale, DIALOG_ID);
		
		// Header (100 and 101):
		dialogMessage.getParagraph().add(createParagraphString(locale, DIALOG_ID, 100, p.getEmployeeNumber()));
		dialogMessage.getParagraph().add(createParagraphString(locale, DIALOG_ID, 101, getPersonString(p)));
		
		// Paragraphs (200):
		dialogMessage.getParagraph().add(createParagraphUnknown(locale, DIALOG_ID, 200));
		// Dialog-specific second question, 210, follows the shared question 200.
		dialogMessage.getParagraph().add(createParagraphUnknown(locale, DIALOG_ID, 210));

		// Paragraphs (300):
		dialogMessage.getParagraph().add(initParagraph(locale, DIALOG_ID, 215));
		// Each section here carries one paragraph whose number matches its suffix, e.g. "Info310"
		// holds paragraph 310, placed after the label paragraph 215.
		createSectionInformation(locale, dialogMessage, "Info300", List.of(300));
		createSectionInformation(locale, dialogMessage, "Info310", List.of(310));

		return dialogMessage;
	}
	
	/**
	 * Creates the employable and reorganisation confirmation request dialog.
	 */
	private DialogMessageType createEmployableAndReorganisationConfirmationRequest(PersonType p, final String DIALOG_ID, Locale locale) {
		DialogMessageType dialogMessage = initDialogMessage(locale, DIALOG_ID);
		
		// Header (100 und 101):
		dialogMessage.getParagraph().add(createParagraphString(locale, DIALOG_ID, 100, p.getEmployeeNumber()));
		dialogMessage.getParagraph().add(createParagraphString(locale, DIALOG_ID, 101, getPersonString(p)));
		
		// Paragraphs (200):
		dialogMessage.getParagraph().add(createParagraphUnknown(locale, DIALOG_ID, 200));
		dialogMessage.getParagraph().add(createParagraphUnknown(locale, DIALOG_ID, 220));

		// Paragraphs (300):
		dialogMessage.getParagraph().add(initParagraph(locale, DIALOG_ID, 225));
		createSectionInformation(locale, dialogMessage, "Info300", List.of(300));
		// Mirrors the disability dialog, with 220, 225 and "Info320" in place of 210, 215 and
		// "Info310".
		createSectionInformation(locale, dialogMessage, "Info320", List.of(320));

		return dialogMessage;
	}
	

	/**
	 * Each call consumes a new story ID from the shared IDGenerator and stamps the current time.
	 * For dialog "0000.0002.0002-001" the title key is "0000.0002.0002-001_title".
	 */
	private DialogMessageType initDialogMessage(Locale locale, final String DIALOG_ID) {
		DialogMessageType dialogMessage = new DialogMessageType();
		dialogMessage.setCreation(XMLUtils.getXMLGregorianCalendar());
		dialogMessage.setStoryID(IDGenerator.getInstance().getNextId());
		dialogMessage.setStandardDialogID(DIALOG_ID);
		
		dialogMessage.setTitle(value(locale, DIALOG_ID + "_title"));
		return dialogMessage;
	}
	
	private ParagraphType initParagraph(Locale locale, String DIALOG_ID, int paragraphID) {
		ParagraphType paragraph = new ParagraphType();
		// The ID is narrowed to short; the numbers used in this class (at most 400) fit without
		// loss.
		paragraph.setID((short) paragraphID);
		// For example, dialog "0000.0002.0003-001" with paragraph 215 looks up
		// "0000.0002.0003-001_para215".
		paragraph.setLabel(value(locale, DIALOG_ID + "_para" + paragraphID));
		return paragraph;
	}
	
	private ParagraphType createParagraphString(Locale locale, String DIALOG_ID, int paragraphID, String string) {
		ParagraphType paragraph = initParagraph(locale, DIALOG_ID, paragraphID);
		
		//  set string value
		paragraph.setValue(new ParagraphValueType());
		// A missing value becomes an empty string, so the paragraph always carries a string value.
		paragraph.getValue().setString(string != null ? string : "");
		
		return paragraph;
	}
	
	private ParagraphType createParagraphUnknown(Locale locale, String DIALOG_ID, int paragraphID) {
		ParagraphType paragraph = initParagraph(locale, DIALOG_ID, paragraphID);
		
		// set answer Type
		paragraph.setAnswer(new ParagraphAnswerType());
		paragraph.getAnswer().setYesNoUnknown(new AnswerYesNoUnknownType());
		// Starting at UNKNOWN leaves the question unanswered until the recipient chooses yes or
		// no.
		paragraph.getAnswer().getYesNoUnknown().setDefault(YesNoUnknownType.UNKNOWN);

		return paragraph;
	}
	
	private void createSectionInformation(Locale locale, DialogMessageType dialogMessageType, String sectionId, List<Integer> paragraphIds) {
		SectionType info = new SectionType();
		// The "#"-prefixed ID must match the sectionIDRef set on the paragraphs below, which reuse
		// the same concatenation.
		info.setSectionID("#".concat(sectionId));
		// The dialog ID is read back from the message, so initDialogMessage must have set it
		// first; e.g. the heading key becomes "0000.0002.0002-001_section_Info300".
		info.setHeading(value(locale, dialogMessageType.getStandardDialogID() + "_section_" + sectionId));
		info.setDescription(value(locale, dialogMessageType.getStandardDialogID() + "_section_description_" + sectionId));
		dialogMessageType.getSection().add(info);
		
		// add the paragraphs belonging to this section
		for (Integer paragraphID : paragraphIds) {
			ParagraphType paragraph = initParagraph(locale, dialogMessageType.getStandardDialogID(), paragraphID);
			paragraph.setSectionIDRef("#".concat(sectionId));
			dialogMessageType.getParagraph().add(paragraph);
		}
	}
	
	/**
	 * Produces "Firstname Lastname, <birth date>, <SV number>", with the date converted via
	 * XMLUtils and formatted by DatePattern.DATE; StringBuilder writes a null name part as "null".
	 */
	private String getPersonString(PersonType personType) {
	    StringBuilder sb = new StringBuilder();
	    sb.append(personType.getFirstname()).append(" ");
	    sb.append(personType.getLastname()).append(", ");
	    sb.append(DatePattern.DATE.format(XMLUtils.getLocalDate(personType.getDateOfBirth()))).append(", ");
	    sb.append(personType.getSVNumber());
	    return sb.toString();
	}
	
	private String value(Locale locale, String key) {
		return messageController.getMessage(locale, key);
	}
	

	/**
	 * Defines all standard dialogs for the ELM system 
	 */
	public static enum StandardDialog {
		EMPLOYABLE_CONFIRMATION_REQUEST ("0000.0002.0002-001"),
		EMPLOYABLE_CONFIRMATION_AND_DISABILITY_REQUEST ("0000.0002.0003-001"),
		EMPLOYABLE_AND_REORGANIZATION_CONFIRMATION_REQUEST ("0000.0002.0004-001");
		
		private String ID;

		StandardDialog(String id) {
			this.ID = id;
		}
		
		/**
		 * Linear search over the constants; a null or unknown ID matches none and ends in
		 * IllegalArgumentException.
		 */
		public static StandardDialog fromValue(String value) {
			for (StandardDialog standardDialog : StandardDialog.values()) {
				if (standardDialog.getId().equals(value)) {
					return standardDialog;
				}
			}
			throw new IllegalArgumentException("No StandardDialog with ID="+value);
		}

		public String getId() {
			return ID;
		}
	}
	
}
