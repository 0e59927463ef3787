/*
 * Persists one value per username and identifier in step_settings. The mapping declares no unique
 * constraint on that pair, so a lookup by username and identifier may match more than one row.
 */
package ch.telvaro.step.integration.persistence.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "step_settings")
public class Setting {
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO, generator="step_settings_seq")
	private Integer id;
	
	private String username;
	
	private String identifier;
	
	/**
	 * The value is kept as an uninterpreted string.
	 */
	private String value;
	
	public Integer getId() {
		return id;
	}

	public String getUsername() {
		return username;
	}
	
	public String getIdentifier() {
		return identifier;
	}
	
	public String getValue() {
		return value;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
