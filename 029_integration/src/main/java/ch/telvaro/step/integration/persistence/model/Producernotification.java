/*
 * Persists notification rows in step_producernotification. Each row is tied to one Request through
 * the indexed request_id column, which this side owns, so setRequest decides the stored link. It
 * also carries a severity, a quality level, a numeric code, a description and a Generator value.
 * Ids come from the step_producernotification_seq generator.
 */
package ch.telvaro.step.integration.persistence.model;

import ch.telvaro.step.shared.Generator;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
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
@Table(name = "step_producernotification", indexes = {
                @Index(name = "idx_fk_producernoti_request", columnList = "request_id")
})
public class Producernotification implements Serializable {
	
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO, generator="step_producernotification_seq")
	private Integer id;

	// Eager load of the Request; every operation except remove cascades to the Request, and
	// deleting the request row removes these rows in the database.
	@ManyToOne(cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH}, fetch = FetchType.EAGER)
	@OnDelete(action=OnDeleteAction.CASCADE)
	@JoinColumn(name = "request_id", foreignKey = @ForeignKey(name = "fk_producernoti_request"))
	private Request request;
	
	// A boxed Integer, so a missing severity is stored as null.
	private Integer severity;
	
	// Kept as free text and not checked against any fixed set of values.
	private String qualityLevel;
	
	// A BigInteger, so codes larger than a long still fit.
	private BigInteger code;
	
	// Descriptions are limited to 2000 characters in the generated column.
	@Column(length = 2000)
	private String description;
	
	// Stored by ordinal, so a stored 2 means the third Generator constant. Reordering those
	// constants, or inserting one before the end, changes what existing rows mean. This field has
	// nothing to do with the generator attribute of @GeneratedValue above.
	@Enumerated(EnumType.ORDINAL)
	private Generator generator;

	public Integer getId() {
		return id;
	}

	public Request getRequest() {
		return request;
	}

	public Integer getSeverity() {
		return severity;
	}

	public String getQualityLevel() {
		return qualityLevel;
	}

	public BigInteger getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	public Generator getGenerator() {
		return generator;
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

	public void setQualityLevel(String qualityLevel) {
		this.qualityLevel = qualityLevel;
	}

	public void setCode(BigInteger code) {
		this.code = code;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setGenerator(Generator generator) {
		this.generator = generator;
	}
}
