/*
 * Persists one exchanged message per row in step_request, with its process, domain, operation,
 * timestamps and several correlation ids. It owns two lists of notifications and a link to the
 * sending Useragent. The lists cascade every operation, but the foreign key sits on the
 * notification side, so a notification must both be added to a list and have setRequest called on
 * it. Ids come from the step_request_seq generator.
 */
package ch.telvaro.step.integration.persistence.model;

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

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * The composite index covers process, then domain, then operation, so only queries that filter on
 * process from the left can use it.
 */
@Entity
@Table(name = "step_request", indexes = {
    @Index(name = "IDX_REQUEST", columnList = "process,domain,operation"),
})
public class Request implements Serializable {

	@Id
	@GeneratedValue(strategy=GenerationType.AUTO, generator="step_request_seq")
	private Integer id;

	private String process;

	private String domain;

	private String operation;

	private String originalversion;

	private LocalDateTime receivets;
	
	private LocalDateTime transmissionts;
	
	// Limited to 3500 characters in the generated column.
	@Column(length = 3500)
	private String domainIds;
	
	private String distrirequestid;
	
	private String producerrequestid;

	private String consumerresponseid;
	
	// With CascadeType.ALL, persisting or removing a Request does the same to every notification
	// in this list. Both lists start empty rather than null, so callers can add to them at once.
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "request", fetch = FetchType.LAZY)
	private List<Consumernotification> consumernotifications = new ArrayList<>();;

	// Mirrors the consumer list: the cascade runs through this list, but request_id is written
	// only from Producernotification.request.
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "request", fetch = FetchType.LAZY)
	private List<Producernotification> producerNotifications = new ArrayList<>();

	// Persist, merge, refresh and detach cascade to the Useragent; remove does not, since the
	// agent may be shared with other requests. No name is given, so the join column
	// takes the default name.
	@ManyToOne(cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH}, fetch = FetchType.LAZY)
	@OnDelete(action=OnDeleteAction.NO_ACTION)
	@JoinColumn(foreignKey = @ForeignKey(name = "fk_request_useragent"))
	private Useragent useragent;
	
	public Integer getId() {
		return id;
	}

	public String getProcess() {
		return process;
	}

	public String getDomain() {
		return domain;
	}

	public String getOperation() {
		return operation;
	}

	public String getOriginalversion() {
		return originalversion;
	}

	public LocalDateTime getReceivets() {
		return receivets;
	}

	public LocalDateTime getTransmissionts() {
		return transmissionts;
	}

	public String getDomainIds() {
		return domainIds;
	}

	public String getDistrirequestid() {
		return distrirequestid;
	}

	public String getProducerrequestid() {
		return producerrequestid;
	}

	public String getConsumerresponseid() {
		return consumerresponseid;
	}

	public List<Consumernotification> getConsumernotifications() {
		return consumernotifications;
	}

	public List<Producernotification> getProducerNotifications() {
		return producerNotifications;
	}

	public Useragent getUseragent() {
		return useragent;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setProcess(String process) {
		this.process = process;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public void setOriginalversion(String originalversion) {
		this.originalversion = originalversion;
	}

	public void setReceivets(LocalDateTime receivets) {
		this.receivets = receivets;
	}

	public void setTransmissionts(LocalDateTime transmissionts) {
		this.transmissionts = transmissionts;
	}

	public void setDomainIds(String domainIds) {
		this.domainIds = domainIds;
	}

	public void setDistrirequestid(String distrirequestid) {
		this.distrirequestid = distrirequestid;
	}

	public void setProducerrequestid(String producerrequestid) {
		this.producerrequestid = producerrequestid;
	}

	public void setConsumerresponseid(String consumerresponseid) {
		this.consumerresponseid = consumerresponseid;
	}

	// The given list replaces the current one, so notifications held only in the old list are no
	// longer reached by the cascade.
	public void setConsumernotifications(List<Consumernotification> consumernotifications) {
		this.consumernotifications = consumernotifications;
	}

	public void setProducerNotifications(List<Producernotification> producerNotifications) {
		this.producerNotifications = producerNotifications;
	}

	public void setUseragent(Useragent useragent) {
		this.useragent = useragent;
	}
}
