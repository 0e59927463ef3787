/*
 * Stores one item of a dialog message: a label, a type string, and a value, an answer and a
 * default field for each data kind (text, integer, double, boolean, date, date-time,
 * yes/no/unknown, amount). A paragraph can hang directly off a dialog message, off one of its
 * sections, or both, through two lazy many-to-one links that own the foreign keys. isAnswerType is
 * the only logic: it maps the type string through DialogParagraphEnum and reports whether the
 * result is one of the answer kinds. Every other method reads or writes one field.
 */
package ch.telvaro.step.integration.elm.persistence.model;

import ch.telvaro.step.shared.elm.DialogParagraphEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * The index leads with the message id and adds the section id, matching the two join columns
 * declared below.
 */
@Entity
@Table(name = "elm_dialogmessage_paragraph", indexes = {
		@Index(name = "idx_fk_elm_dialogmessage_paragraph", columnList = "elm_dialog_message_id,elm_dialog_message_section_id")
})
public class ElmDialogMessageParagraph implements Serializable {

	// Null until the provider assigns it when the paragraph is persisted.
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "elm_dialogmessageparagraph_seq")
	@GenericGenerator(name = "elm_dialogmessageparagraph_id_seq", strategy = "elm_dialogmessageparagraph_seq")
	private Integer id;

	// A plain text copy of a section identifier; nothing in this class keeps it equal to the
	// sectionId of the linked elmDialogMessageSection.
	private String sectionId;
	// Declared as a Short, so paragraph numbers above 32767 cannot be stored.
	private Short paragraphId;

	// The label and the three text fields allow 3500 characters. Fields declared without a length,
	// such as the yes/no/unknown texts, get the JPA default of 255 in a generated schema.
	@Column(length = 3500)
	private String label;

	//possible values: see enum DialogParagraphEnum
	private String type;

	@Column(length = 3500)
	private String valueString;
	@Column(length = 3500)
	private String answerString;
	@Column(length = 3500)
	private String defaultString;

	// Only this field names its column explicitly; the answer and default integers use column
	// names derived from their field names.
	@Column(name = "String_01234567890_01234567890_01234567890_01234567890")
	private BigInteger valueInteger;
	private BigInteger answerInteger;
	private BigInteger defaultInteger;

	// Doubles are binary floating point, unlike the BigDecimal amount fields, so a decimal
	// fraction may not come back exactly as it was written.
	private Double valueDouble;
	private Double answerDouble;
	private Double defaultDouble;
	private Boolean valueBoolean;
	private Boolean answerBoolean;
	private Boolean defaultBoolean;
	private LocalDate valueDate;
	private LocalDate answerDate;
	private LocalDate defaultDate;
	private LocalDateTime valueDateTime;
	private LocalDateTime answerDateTime;
	private LocalDateTime defaultDateTime;

	// Yes/no/unknown values are held as free text rather than an enum or a Boolean, so any string
	// is accepted.
	private String valueYesNoUnknown;
	private String answerYesNoUnknown;
	private String defaultYesNoUnknown;

	private BigDecimal valueAmount;
	private BigDecimal answerAmount;
	private BigDecimal defaultAmount;

	// The problem text is capped at 2000 characters in the generated column.
	@Column(length = 2000)
	private String problem;

	/**
	 * possible values:
	 * - true
	 * - false
	 */
	private String optional;

	// Owning side of ElmDialogMessage.paragraphs. Adding a paragraph to that list without setting
	// this field leaves elm_dialog_message_id null when it is saved. The database cascade removes
	// the paragraph when its message row is deleted.
	@ManyToOne(fetch = FetchType.LAZY)
	@OnDelete(action = OnDeleteAction.CASCADE)
	@JoinColumn(name = "elm_dialog_message_id", foreignKey = @ForeignKey(name = "fk_elmdialogparagraph_dialog"))
	private ElmDialogMessage elmDialogMessage;

	// Owning side of ElmDialogMessageSection.paragraphs, under the same rule. Deleting the section
	// row in the database also deletes this paragraph.
	@ManyToOne(fetch = FetchType.LAZY)
	@OnDelete(action = OnDeleteAction.CASCADE)
	@JoinColumn(name = "elm_dialog_message_section_id", foreignKey = @ForeignKey(name = "fk_elmdialogparagraph_section"))
	private ElmDialogMessageSection elmDialogMessageSection;

	// Returns true only when type converts to one of the eight ANSWER_ constants listed. For
	// example, a type that fromValue maps to ANSWER_DATE gives true, and any other constant gives
	// false. The answer fields themselves are never inspected.
	public boolean isAnswerType() {
		final DialogParagraphEnum paragraphType = DialogParagraphEnum.fromValue(type);
		// This check comes before the switch because switching on a null enum reference throws a
		// NullPointerException. A type that fromValue cannot resolve therefore yields false.
		if (paragraphType == null) {
			return false;
		} else {
			switch (paragraphType) {
				case ANSWER_STRING:
				case ANSWER_INTEGER:
				case ANSWER_BOOLEAN:
				case ANSWER_DOUBLE:
				case ANSWER_DATE:
				case ANSWER_DATE_TIME:
				case ANSWER_YES_NO_UNKNOWN:
				case ANSWER_AMOUNT:
					return true;
				default:
					return false;
			}
		}
	}

	public Integer getId() {
		return id;
	}

	public String getSectionId() {
		return sectionId;
	}

	public Short getParagraphId() {
		return paragraphId;
	}

	public String getLabel() {
		return label;
	}

	public String getType() {
		return type;
	}

	public String getValueString() {
		return valueString;
	}

	public String getAnswerString() {
		return answerString;
	}

	public String getDefaultString() {
		return defaultString;
	}

	public BigInteger getValueInteger() {
		return valueInteger;
	}

	public BigInteger getAnswerInteger() {
		return answerInteger;
	}

	public BigInteger getDefaultInteger() {
		return defaultInteger;
	}

	public Double getValueDouble() {
		return valueDouble;
	}

	public Double getAnswerDouble() {
		return answerDouble;
	}

	public Double getDefaultDouble() {
		return defaultDouble;
	}

	public Boolean getValueBoolean() {
		return valueBoolean;
	}

	public Boolean getAnswerBoolean() {
		return answerBoolean;
	}

	public Boolean getDefaultBoolean() {
		return defaultBoolean;
	}

	public LocalDate getValueDate() {
		return valueDate;
	}

	public LocalDate getAnswerDate() {
		return answerDate;
	}

	public LocalDate getDefaultDate() {
		return defaultDate;
	}

	public LocalDateTime getValueDateTime() {
		return valueDateTime;
	}

	public LocalDateTime getAnswerDateTime() {
		return answerDateTime;
	}

	public LocalDateTime getDefaultDateTime() {
		return defaultDateTime;
	}

	public String getValueYesNoUnknown() {
		return valueYesNoUnknown;
	}

	public String getAnswerYesNoUnknown() {
		return answerYesNoUnknown;
	}

	public String getDefaultYesNoUnknown() {
		return defaultYesNoUnknown;
	}

	public BigDecimal getValueAmount() {
		return valueAmount;
	}

	public BigDecimal getAnswerAmount() {
		return answerAmount;
	}

	public BigDecimal getDefaultAmount() {
		return defaultAmount;
	}

	public String getProblem() {
		return problem;
	}

	// Returns the raw text, so callers compare strings instead of testing a boolean.
	public String getOptional() {
		return optional;
	}

	public ElmDialogMessage getElmDialogMessage() {
		return elmDialogMessage;
	}

	public ElmDialogMessageSection getElmDialogMessageSection() {
		return elmDialogMessageSection;
	}

	public void setId(final Integer id) {
		this.id = id;
	}

	public void setSectionId(final String sectionId) {
		this.sectionId = sectionId;
	}

	public void setParagraphId(final Short paragraphId) {
		this.paragraphId = paragraphId;
	}

	public void setLabel(final String label) {
		this.label = label;
	}

	public void setType(final String type) {
		this.type = type;
	}

	public void setValueString(final String valueString) {
		this.valueString = valueString;
	}

	public void setAnswerString(final String answerString) {
		this.answerString = answerString;
	}

	public void setDefaultString(final String defaultString) {
		this.defaultString = defaultString;
	}

	public void setValueInteger(final BigInteger valueInteger) {
		this.valueInteger = valueInteger;
	}

	public void setAnswerInteger(final BigInteger answerInteger) {
		this.answerInteger = answerInteger;
	}

	public void setDefaultInteger(final BigInteger defaultInteger) {
		this.defaultInteger = defaultInteger;
	}

	public void setValueDouble(final Double valueDouble) {
		this.valueDouble = valueDouble;
	}

	public void setAnswerDouble(final Double answerDouble) {
		this.answerDouble = answerDouble;
	}

	public void setDefaultDouble(final Double defaultDouble) {
		this.defaultDouble = defaultDouble;
	}

	public void setValueBoolean(final Boolean valueBoolean) {
		this.valueBoolean = valueBoolean;
	}

	public void setAnswerBoolean(final Boolean answerBoolean) {
		this.answerBoolean = answerBoolean;
	}

	public void setDefaultBoolean(final Boolean defaultBoolean) {
		this.defaultBoolean = defaultBoolean;
	}

	public void setValueDate(final LocalDate valueDate) {
		this.valueDate = valueDate;
	}

	public void setAnswerDate(final LocalDate answerDate) {
		this.answerDate = answerDate;
	}

	public void setDefaultDate(final LocalDate defaultDate) {
		this.defaultDate = defaultDate;
	}

	public void setValueDateTime(final LocalDateTime valueDateTime) {
		this.valueDateTime = valueDateTime;
	}

	public void setAnswerDateTime(final LocalDateTime answerDateTime) {
		this.answerDateTime = answerDateTime;
	}

	public void setDefaultDateTime(final LocalDateTime defaultDateTime) {
		this.defaultDateTime = defaultDateTime;
	}

	public void setValueYesNoUnknown(final String valueYesNoUnknown) {
		this.valueYesNoUnknown = valueYesNoUnknown;
	}

	public void setAnswerYesNoUnknown(final String answerYesNoUnknown) {
		this.answerYesNoUnknown = answerYesNoUnknown;
	}

	public void setDefaultYesNoUnknown(final String defaultYesNoUnknown) {
		this.defaultYesNoUnknown = defaultYesNoUnknown;
	}

	public void setValueAmount(final BigDecimal valueAmount) {
		this.valueAmount = valueAmount;
	}

	public void setAnswerAmount(final BigDecimal answerAmount) {
		this.answerAmount = answerAmount;
	}

	public void setDefaultAmount(final BigDecimal defaultAmount) {
		this.defaultAmount = defaultAmount;
	}

	public void setProblem(final String problem) {
		this.problem = problem;
	}

	public void setOptional(final String optional) {
		this.optional = optional;
	}

	// The message's paragraphs list is left untouched, so a caller that needs both sides in memory
	// must also add the paragraph to that list.
	public void setElmDialogMessage(final ElmDialogMessage elmDialogMessage) {
		this.elmDialogMessage = elmDialogMessage;
	}

	public void setElmDialogMessageSection(final ElmDialogMessageSection elmDialogMessageSection) {
		this.elmDialogMessageSection = elmDialogMessageSection;
	}
}
