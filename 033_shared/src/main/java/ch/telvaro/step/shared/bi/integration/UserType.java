package ch.telvaro.step.shared.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UserType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserType", propOrder = {"pkId", "username", "password", "language", "enabled", "authorities"})
public class UserType {
    // Integer rather than int lets a missing PkId read as null, distinct from an id of 0.
    @XmlElement(name = "PkId")
    protected Integer pkId;
    @XmlElement(name = "Username", required = true)
    protected String username;
    // Optional element, so an object unmarshalled without Password keeps null here.
    @XmlElement(name = "Password")
    protected String password;
    @XmlElement(name = "Language", required = true)
    protected String language;
    // A primitive boolean reads a missing Enabled element as false and is always marshalled.
    @XmlElement(name = "Enabled")
    protected boolean enabled;
    @XmlElement(name = "Authorities")
    protected List<AuthorityType> authorities;

    /**
     * Gets the value of the pkId property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getPkId() {
        return pkId;
    }

    /**
     * Sets the value of the pkId property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setPkId(Integer value) {
        this.pkId = value;
    }

    /**
     * Gets the value of the username property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getUsername() {
        return username;
    }

    /**
     * Sets the value of the username property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setUsername(String value) {
        this.username = value;
    }

    /**
     * Gets the value of the password property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPassword() {
        return password;
    }

    /**
     * Sets the value of the password property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPassword(String value) {
        this.password = value;
    }

    /**
     * Gets the value of the language property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Sets the value of the language property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLanguage(String value) {
        this.language = value;
    }

    /**
     * Gets the value of the enabled property.
     *
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the value of the enabled property.
     *
     */
    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    /**
     * Gets the value of the authorities property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the authorities property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAuthorities().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link AuthorityType }
     *
     *
     */
    public List<AuthorityType> getAuthorities() {
        // Null until first accessed; an empty list writes no Authorities elements.
        if (authorities == null) {
            authorities = new ArrayList<>();
        }
        return this.authorities;
    }

}
