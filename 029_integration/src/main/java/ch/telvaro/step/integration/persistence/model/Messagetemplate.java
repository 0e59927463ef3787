/*
 * Persists named message templates in step_messagetemplate, each with three message texts that
 * must all be present. Maintenance rows point to a template through messagetemplate_id and are
 * deleted by the database when their template is deleted.
 */
package ch.telvaro.step.integration.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "step_messagetemplate")
public class Messagetemplate implements Serializable {

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "step_messagetemplate_seq")
	private Integer id;
	
	/**
	 * Every text column is declared non-null, so a template needs a name and all three messages
	 * before it can be stored.
	 */
	@Column(nullable = false)
	private String name;

	@Column(nullable = false)
	private String messageDe;
	
	@Column(nullable = false)
	private String messageFr;
	
	@Column(nullable = false)
	private String messageIt;
	
	public Integer getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getMessageDe() {
		return messageDe;
	}
	public String getMessageFr() {
		return messageFr;
	}
	public String getMessageIt() {
		return messageIt;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setMessageDe(String messageDe) {
		this.messageDe = messageDe;
	}
	public void setMessageFr(String messageFr) {
		this.messageFr = messageFr;
	}
	public void setMessageIt(String messageIt) {
		this.messageIt = messageIt;
	}
}
