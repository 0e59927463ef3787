/*
 * Records one notification attached to a salary declaration and a person, with a type, severity,
 * level, numeric code and description. Both links are lazy owning many-to-one references whose
 * foreign keys delete the notification when the referenced row is deleted. Each accessor reads or
 * writes a single field.
 */
package ch.telvaro.step.integration.elm.persistence.model;

import java.io.Serializable;
import java.math.BigInteger;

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

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * The composite index starts with salarydeclaration_id, matching the two join columns below.
 */
@Entity
@Table(name = "elm_notification", indexes = {
		@Index(name = "idx_fk_elm_notification", columnList = "salarydeclaration_id,person_id")
})
public class ElmNotification implements Serializable {

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "elm_notification_seq")
	private Integer id;

	//Possible values:
	//- ERROR
	//- INFORMATION
	private String type;

	//possible values:
	// 1 - ERROR Error
	//99 - Notice
	private Integer severity;

	//possible values:
	// Document
	// Message
	// Person
	private String level;

	// Held as a BigInteger, so no Java range limit applies to the code.
	private BigInteger code;

	// Capped at 2000 characters in the generated column.
	@Column(length = 2000)
	private String description;

	// Lazy, so reading it after the session closes can fail. This field alone supplies the
	// salarydeclaration_id value that gets written.
	@ManyToOne(fetch = FetchType.LAZY)
	@OnDelete(action = OnDeleteAction.CASCADE)
	@JoinColumn(name = "salarydeclaration_id", foreignKey = @ForeignKey(name = "fk_elmnotification_salarydeclaration"))
	private Salarydeclaration salarydeclaration;

	// The same rule applies to person_id. Either link may be null, because neither join column is
	// marked non-nullable.
	@ManyToOne(fetch = FetchType.LAZY)
	@OnDelete(action = OnDeleteAction.CASCADE)
	@JoinColumn(name = "person_id", foreignKey = @ForeignKey(name = "fk_elmnotification_person"))
	private Lobuperson person;

	public Integer getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public Integer getSeverity() {
		return severity;
	}

	public String getLevel() {
		return level;
	}

	public BigInteger getCode() {
		return code;
	}

	public String getDescription() {
		return description;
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

	public void setType(final String type) {
		this.type = type;
	}

	// An Integer wrapper, so a severity that is never set stays null rather than 0.
	public void setSeverity(final Integer severity) {
		this.severity = severity;
	}

	public void setLevel(final String level) {
		this.level = level;
	}

	public void setCode(final BigInteger code) {
		this.code = code;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public void setSalarydeclaration(final Salarydeclaration salarydeclaration) {
		this.salarydeclaration = salarydeclaration;
	}

	public void setPerson(final Lobuperson person) {
		this.person = person;
	}
}
