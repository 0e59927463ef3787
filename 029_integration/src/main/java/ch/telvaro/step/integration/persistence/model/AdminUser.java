/*
 * Persists one console user and, through cascade ALL, the authority rows attached to it, which are
 * loaded eagerly whenever the user is.
 */
package ch.telvaro.step.integration.persistence.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Console user of step_adminuser; the password column holds the jasypt digest, the roles are the
 * rows of step_adminauthorities.
 */
@Entity
@Table(name = "step_adminuser")
public class AdminUser implements Serializable {

    /**
     * Assigned by the persistence provider from the step_adminuser_seq generator on first save;
     * the class offers no setter for it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "step_adminuser_seq")
    private Integer id;

    /**
     * The database refuses a second row with the same username or a row without one.
     */
    @Column(unique = true, nullable = false)
    private String username;

    private String password;

    private String lang;

    private boolean enabled;

    /**
     * mappedBy user makes the user field of AdminAuthorities own the foreign key, so each
     * authority needs that field set to this user to be stored with the link; eager fetching makes
     * the roles available outside a transaction.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "user", fetch = FetchType.EAGER)
    private List<AdminAuthorities> adminAuthorities = new ArrayList<>();

    public Integer getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getLang() {
        return lang;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public List<AdminAuthorities> getAdminAuthorities() {
        return adminAuthorities;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
