/*
 * Persists one company record, with its name parts, person names, identifier and postal address,
 * attached to a salary declaration. Each accessor reads or writes a single field, and JPA maps
 * every unannotated field to its own column of elm_company. The salary-declaration reference is
 * the owning side of the link, so the foreign key written on flush comes only from that field.
 */
package ch.telvaro.step.integration.elm.persistence.model;

import java.io.Serializable;

import javax.persistence.Entity;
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

/**
 * The index on SALARYDECLARATION_ID supports lookups of companies by declaration, and the foreign
 * key below uses the same column.
 */
@Entity
@Table(name = "elm_company", indexes = {
		@Index(name = "idx_fk_elm_company", columnList = "SALARYDECLARATION_ID")
})
public class ElmCompany implements Serializable {

	// Stays null on a new object until the persistence provider assigns it from the named
	// generator when the entity is persisted.
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "elm_company_seq")
	private Integer id;

	// Loaded lazily, so reading it after the session is closed can fail. The Hibernate OnDelete
	// cascade makes the generated foreign key delete these rows in the database when their salary
	// declaration row is deleted.
	@ManyToOne(fetch = FetchType.LAZY)
	@OnDelete(action = OnDeleteAction.CASCADE)
	@JoinColumn(name = "SALARYDECLARATION_ID", foreignKey = @ForeignKey(name = "fk_company_salarydeclaration"))
	private Salarydeclaration salarydeclaration;

	// generic fields:
	private boolean delegate = false;
	private String name;
	// name-extension to be added unedited in the first line of the address area
	private String complementaryName1;
	// name-extension to be edited in the second line in the address area
	private String complementaryName2;
	// Person name parts are stored separately from the company name, and nothing in this class
	// requires either set to be filled.
	private String firstname;
	private String lastname;
	private String uidBFS;

	//address-object without name:
	/**
	 * can be empty, like the street-element. If included, it will appear separately as name-extensions,
	 * like RBG, IZB, AVB
	 */
	private String complementaryLine;
	// Street and postbox are independent columns, and no check here stops both from being null.
	private String street;
	private String postbox;

	/**
	 * Name of place / city
	 */
	private String locality;
	/**
	 * Postal Code / ZipCode
	 */
	private String zip;
	// City is a separate column next to locality and zip, and the class never derives one from
	// another.
	private String city;
	private String country;

	public Integer getId() {
		return id;
	}

	public Salarydeclaration getSalarydeclaration() {
		return salarydeclaration;
	}

	// The field is a primitive that starts as false, so a new object reports false until
	// setDelegate is called.
	public boolean isDelegate() {
		return delegate;
	}

	public String getName() {
		return name;
	}

	public String getComplementaryName1() {
		return complementaryName1;
	}

	public String getComplementaryName2() {
		return complementaryName2;
	}

	public String getFirstname() {
		return firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public String getUidBFS() {
		return uidBFS;
	}

	public String getComplementaryLine() {
		return complementaryLine;
	}

	public String getStreet() {
		return street;
	}

	public String getPostbox() {
		return postbox;
	}

	public String getLocality() {
		return locality;
	}

	public String getZip() {
		return zip;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public void setId(final Integer id) {
		this.id = id;
	}

	// Sets only this reference, which decides the SALARYDECLARATION_ID value written when the
	// entity is flushed.
	public void setSalarydeclaration(final Salarydeclaration salarydeclaration) {
		this.salarydeclaration = salarydeclaration;
	}

	public void setDelegate(final boolean delegate) {
		this.delegate = delegate;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setComplementaryName1(final String complementaryName1) {
		this.complementaryName1 = complementaryName1;
	}

	public void setComplementaryName2(final String complementaryName2) {
		this.complementaryName2 = complementaryName2;
	}

	public void setFirstname(final String firstname) {
		this.firstname = firstname;
	}

	public void setLastname(final String lastname) {
		this.lastname = lastname;
	}

	public void setUidBFS(final String uidBFS) {
		this.uidBFS = uidBFS;
	}

	public void setComplementaryLine(final String complementaryLine) {
		this.complementaryLine = complementaryLine;
	}

	public void setStreet(final String street) {
		this.street = street;
	}

	public void setPostbox(final String postbox) {
		this.postbox = postbox;
	}

	public void setLocality(final String locality) {
		this.locality = locality;
	}

	public void setZip(final String zip) {
		this.zip = zip;
	}

	public void setCity(final String city) {
		this.city = city;
	}

	public void setCountry(final String country) {
		this.country = country;
	}
}
