/*
 * Groups paragraphs of one dialog message under a heading and a description. The class is the
 * parent in the link to ElmDialogMessageParagraph and the child in ElmDialogMessage.sections, and
 * its elmDialogMessage field holds that foreign key.
 */
package ch.telvaro.step.integration.elm.persistence.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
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
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * Indexed on the message id, the join column used to load a message's sections.
 */
@Entity
@Table(name = "elm_dialogmessage_section", indexes = {
		@Index(name = "idx_fk_elm_dialogmessage_section", columnList = "elm_dialog_message_id")
})
public class ElmDialogMessageSection implements Serializable {

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "elm_dialogmessagesection_seq")
	@GenericGenerator(name = "elm_dialogmessagesection_id_seq", strategy = "elm_dialogmessagesection_seq")
	private Integer id;

	// A text identifier for the section, separate from the generated numeric id.
	private String sectionId;

	// Every JPA operation on the section, remove included, cascades to the paragraphs in this
	// list. The list reflects only rows whose elmDialogMessageSection points to this section.
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "elmDialogMessageSection", fetch = FetchType.LAZY)
	private List<ElmDialogMessageParagraph> paragraphs = new ArrayList<>();

	private String heading;

	@Column(length = 2000)
	private String description;

	// Owns elm_dialog_message_id. Deleting the message row in the database cascades to this
	// section, and through the paragraph foreign key on to its paragraphs.
	@ManyToOne(fetch = FetchType.LAZY)
	@OnDelete(action = OnDeleteAction.CASCADE)
	@JoinColumn(name = "elm_dialog_message_id", foreignKey = @ForeignKey(name = "fk_elmdialogsection_dialog"))
	private ElmDialogMessage elmDialogMessage;

	public Integer getId() {
		return id;
	}

	public String getSectionId() {
		return sectionId;
	}

	public List<ElmDialogMessageParagraph> getParagraphs() {
		return paragraphs;
	}

	public String getHeading() {
		return heading;
	}

	public String getDescription() {
		return description;
	}

	public ElmDialogMessage getElmDialogMessage() {
		return elmDialogMessage;
	}

	public void setId(final Integer id) {
		this.id = id;
	}

	public void setSectionId(final String sectionId) {
		this.sectionId = sectionId;
	}

	// Replaces the whole list reference. Paragraphs in the new list still need their
	// elmDialogMessageSection set for the link to be saved.
	public void setParagraphs(final List<ElmDialogMessageParagraph> paragraphs) {
		this.paragraphs = paragraphs;
	}

	public void setHeading(final String heading) {
		this.heading = heading;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public void setElmDialogMessage(final ElmDialogMessage elmDialogMessage) {
		this.elmDialogMessage = elmDialogMessage;
	}
}
