/*
 * Persists plain key/value pairs in step_misc, keyed by the caller-supplied string pkey. No
 * generator is declared, so pkey must be set before persisting.
 */
package ch.telvaro.step.integration.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "step_misc")
public class Misc implements Serializable {
	
	@Id
	@Column(nullable = false, unique = true)
	private String pkey;

	private String value;
	
	/**
	 * JPA needs this no-argument constructor to create instances when it loads rows.
	 */
	public Misc() {}
	
	public Misc(String pkey, String value) {
		this.pkey = pkey;
		this.value = value;
	}
	
	public String getPkey() {
		return pkey;
	}
	public String getValue() {
		return value;
	}
	public void setPkey(String pkey) {
		this.pkey = pkey;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
