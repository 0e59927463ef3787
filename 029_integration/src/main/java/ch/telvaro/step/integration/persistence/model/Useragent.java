/*
 * Persists the agents that send requests in step_useragent, each with a producer, a name, a
 * version and a certificate string. It holds the inverse side of Request.useragent.
 */
package ch.telvaro.step.integration.persistence.model;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "step_useragent")
public class Useragent {
	
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO, generator="step_useragent_seq")
	private Integer id;

	private String producer;
	
	private String name;
	
	private String version;
	
	private String certificate;
	
	/**
	 * Cascade ALL includes remove, so removing a Useragent through the ORM also removes each of
	 * its Requests, and through their own cascade their notifications. The foreign key is owned by
	 * Request, so a Request is linked only when setUseragent is called on it.
	 */
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "useragent", fetch = FetchType.LAZY)
	private List<Request> requests = new ArrayList<>();

	public Integer getId() {
		return id;
	}

	public String getProducer() {
		return producer;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getCertificate() {
		return certificate;
	}

	public List<Request> getRequests() {
		return requests;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setProducer(String producer) {
		this.producer = producer;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}

	public void setRequests(List<Request> requests) {
		this.requests = requests;
	}
}
