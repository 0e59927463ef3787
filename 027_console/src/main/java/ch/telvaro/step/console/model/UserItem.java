/*
 * Holds one user's id, name, password, language, enabled flag and role names for the console,
 * filled either through the setters or by copying a UserType, whose authority objects become plain
 * role strings.
 */
package ch.telvaro.step.console.model;

import ch.telvaro.step.shared.bi.integration.AuthorityType;
import ch.telvaro.step.shared.bi.integration.UserType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Item to represent a User for the user management.
 *
 * @see ch.telvaro.step.shared.bi.integration.UserType
 *
 */
public class UserItem implements Serializable {

	/** User id. */
	private Integer id;
	/** Username. */
	private String username;
	/** Password (as sent by the service). */
	private String password;
	/** Language. */
	private String language;
	/** Enabled status. */
	private boolean enabled;
	/** Roles. */
	private List<String> roles = new ArrayList<>();

	/**
	 * Construct empty item.
	 */
	public UserItem() {
	}

	/**
	 * Construct item.
	 * @param userType UserType
	 */
	public UserItem(UserType userType) {
		this.id = userType.getPkId();
		this.username = userType.getUsername();
		this.password = userType.getPassword();
		this.language = userType.getLanguage();
		this.enabled = userType.isEnabled();
		// Each authority adds its authority string to the initially empty list, in the order the
		// UserType lists them; duplicates are kept.
		for (AuthorityType authorityType : userType.getAuthorities()) {
			this.roles.add(authorityType.getAuthority());
		}
	}

	public Integer getId() {
		return id;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getLanguage() {
		return language;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Returns the item's own list, so a caller's changes alter the item; setRoles instead stores a
	 * copy, so later changes to the argument don't reach it.
	 */
	public List<String> getRoles() {
		return roles;
	}

	public void setId(final Integer id) {
		this.id = id;
	}

	public void setUsername(final String username) {
		this.username = username;
	}

	public void setPassword(final String password) {
		this.password = password;
	}

	public void setLanguage(final String language) {
		this.language = language;
	}

	public void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * A null argument throws NullPointerException from the ArrayList copy constructor.
	 */
	public void setRoles(final List<String> roles) {
		this.roles = new ArrayList<>(roles);
	}
}
