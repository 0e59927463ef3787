/*
 * Stores the raw request bytes and raw response bytes as two blobs in step_rawrequest, linked
 * one-to-one to a Request through the indexed request_id column. Request declares no mapping back
 * to this class, so it is reached only through this class's own request field.
 */
package ch.telvaro.step.integration.persistence.model;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "step_rawrequest", indexes = {
                @Index(name = "idx_fk_rawrequest_request", columnList = "request_id")
})
public class RawRequest {

	@Id
	@GeneratedValue(strategy=GenerationType.AUTO, generator="step_rawrequest_seq")
	private Integer id;

	// Loaded lazily and without ORM cascade, so the Request must already be persisted. Deleting
	// the request row makes the database delete this row too.
	@OneToOne(fetch = FetchType.LAZY)
	@OnDelete(action=OnDeleteAction.CASCADE)
	@JoinColumn(name = "request_id", foreignKey = @ForeignKey(name = "fk_rawrequest_request"))
	private Request request;
	
	// MaterializedBlobType maps the byte array to a BLOB column and reads the whole content into
	// memory when the row is loaded.
	@Type(type = "org.hibernate.type.MaterializedBlobType")
	private byte[] rawXML;
	
	@Type(type = "org.hibernate.type.MaterializedBlobType")
	private byte[] rawResponseXML;

	public Integer getId() {
		return id;
	}

	public Request getRequest() {
		return request;
	}

	public byte[] getRawXML() {
		return rawXML;
	}

	public byte[] getRawResponseXML() {
		return rawResponseXML;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public void setRawXML(byte[] rawXML) {
		this.rawXML = rawXML;
	}

	public void setRawResponseXML(byte[] rawResponseXML) {
		this.rawResponseXML = rawResponseXML;
	}
}
