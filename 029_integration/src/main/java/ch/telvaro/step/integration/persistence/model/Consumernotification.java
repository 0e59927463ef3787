/*
 * Persists a notification row in step_consumernotification that belongs to one Request through the
 * indexed request_id column. Request maps the other side with mappedBy = "request", so this class
 * owns the foreign key. Only setRequest decides which request_id is written, and adding an
 * instance to Request.getConsumernotifications() alone leaves the column empty. Severity, code and
 * description carry the notification content.
 */
package ch.telvaro.step.integration.persistence.model;

import java.io.Serializable;
import java.math.BigInteger;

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
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

@Entity
@Table(name = "step_consumernotification", indexes = {
                @Index(name = "idx_fk_consumernoti_request", columnList = "request_id")
})
public class Consumernotification implements Serializable {

	@Id
	@GeneratedValue(strategy=GenerationType.AUTO, generator="step_consumernotification_seq")
	private Integer id;
	
	// Fetched eagerly, so loading a notification always loads its Request too. Cascade covers every
	// operation except remove, so deleting a notification through the ORM leaves its Request in place; the database-level CASCADE
	// deletes notifications when their request row is removed.
	@ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH }, fetch = FetchType.EAGER)
	@OnDelete(action = OnDeleteAction.CASCADE)
	@JoinColumn(name = "request_id", foreignKey = @ForeignKey(name = "fk_consumernoti_request"))
	private Request request;
	
	// A boxed Integer, so a missing severity is stored as null rather than 0.
	private Integer severity;
	
	// A BigInteger, so codes beyond the range of long are kept without overflow; the column type
	// follows from the ORM's BigInteger mapping.
	private BigInteger code;
	
	// Texts longer than 2000 characters do not fit the generated column.
	@Column(length = 2000)
	private String description;

	public Integer getId() {
		return id;
	}

	public Request getRequest() {
		return request;
	}

	public Integer getSeverity() {
		return severity;
	}

	public BigInteger getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public void setSeverity(Integer severity) {
		this.severity = severity;
	}

	public void setCode(BigInteger code) {
		this.code = code;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
