package ch.telvaro.step.integration.elm.persistence.model;

import java.io.Serializable;
import java.time.LocalDateTime;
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
 * JPA entity for one dialog message, mapped to table elm_dialogmessage. It can hang off a salary
 * declaration, a person and an earlier message, and it owns its paragraphs and sections.
 */
@Entity
@Table(name = "elm_dialogmessage", indexes = {
		@Index(name = "idx_fk_elm_dialogmessage", columnList = "SALARYDECLARATION_ID,previous_id,person_id")
})
public class ElmDialogMessage implements Serializable {

	// The generator named in @GeneratedValue differs from the name declared in @GenericGenerator,
	// so the two annotations are not linked by name.
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "elm_dialogmessage_seq")
	@GenericGenerator(name = "elm_dialogmessage_id_seq", strategy = "elm_dialogmessage_seq")
	private Integer id;
	private LocalDateTime created;

	//dialogStates:
	//NEW, OPEN, SOLVED, PLACEHOLDER
	private String state;
	/**
	 * client internal reference<br />
	 * Can be used for implementation specific purposes of the client system. Ensured to support association to
	 * dialogs at dispatch of further messages operating on the dialog. This usually forms an internal reference
	 * of the client system for an imported dialog (e.g. file path to a specific message file, ticket number, ...).
	 * Important: if a dialog has several records, each record is allowed to have the same value for storyId field,
	 * in order to express the grouping of dialogs.
	 */
	private String storyId;
	// Self reference to an earlier message. With the database cascade, deleting a message also
	// deletes every message that points to it, down the whole chain.
	@ManyToOne(fetch = FetchType.LAZY)
	@OnDelete(action = OnDeleteAction.CASCADE)
	@JoinColumn(name = "previous_id", foreignKey = @ForeignKey(name = "fk_elmdialog_previous"))
	private ElmDialogMessage previous;
	/**
	 * if present ‘description’ element contains a default label
	 */
	private String standardDialogId;
	private String title;
	// Longer descriptions than 2000 characters will not fit the column.
	@Column(length = 2000)
	private String description;

	// Paragraphs and sections are owned through their elmDialogMessage field. Adding one to this
	// list alone does not set the foreign key, so the child's back reference must be set as well.
	// CascadeType.ALL persists and removes them together with this message.
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "elmDialogMessage", fetch = FetchType.LAZY)
	private List<ElmDialogMessageParagraph> paragraphs = new ArrayList<>();

	@OneToMany(cascade = CascadeType.ALL, mappedBy = "elmDialogMessage", fetch = FetchType.LAZY)
	private List<ElmDialogMessageSection> sections = new ArrayList<>();

	// Both parent links cascade on delete in the database, so removing the salary declaration or
	// the person removes this message too.
	@ManyToOne(fetch = FetchType.LAZY)
	@OnDelete(action = OnDeleteAction.CASCADE)
	@JoinColumn(name = "SALARYDECLARATION_ID", foreignKey = @ForeignKey(name = "fk_elmdialog_salarydeclaration"))
	private Salarydeclaration salarydeclaration;

	@ManyToOne(fetch = FetchType.LAZY)
	@OnDelete(action = OnDeleteAction.CASCADE)
	@JoinColumn(name = "person_id", foreignKey = @ForeignKey(name = "fk_elmdialog_person"))
	private Lobuperson person;

	public Integer getId() {
		return id;
	}

	public LocalDateTime getCreated() {
		return created;
	}

	public String getState() {
		return state;
	}

	public String getStoryId() {
		return storyId;
	}

	public ElmDialogMessage getPrevious() {
		return previous;
	}

	public String getStandardDialogId() {
		return standardDialogId;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public List<ElmDialogMessageParagraph> getParagraphs() {
		return paragraphs;
	}

	public List<ElmDialogMessageSection> getSections() {
		return sections;
	}

	public Salarydeclaration getSalarydeclaration() {
		return salarydeclaration;
	}

	public Lobuperson getPerson() {
		return person;
	}

	public void setId(final Integer id) {
		this.id = id;
	}

	public void setCreated(final LocalDateTime created) {
		this.created = created;
	}

	public void setState(final String state) {
		this.state = state;
	}

	public void setStoryId(final String storyId) {
		this.storyId = storyId;
	}

	public void setPrevious(final ElmDialogMessage previous) {
		this.previous = previous;
	}

	public void setStandardDialogId(final String standardDialogId) {
		this.standardDialogId = standardDialogId;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public void setParagraphs(final List<ElmDialogMessageParagraph> paragraphs) {
		this.paragraphs = paragraphs;
	}

	public void setSections(final List<ElmDialogMessageSection> sections) {
		this.sections = sections;
	}

	public void setSalarydeclaration(final Salarydeclaration salarydeclaration) {
		this.salarydeclaration = salarydeclaration;
	}

	public void setPerson(final Lobuperson person) {
		this.person = person;
	}
}
