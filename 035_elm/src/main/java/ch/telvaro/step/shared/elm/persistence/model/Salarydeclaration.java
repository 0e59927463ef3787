/*
 * Maps one SALARYDECLARATION row, holding the declaration's identifiers, request and response ids,
 * required Integer status columns, company and contact data, head counts and timestamps. It owns
 * ten child collections: nine are mapped by a salarydeclaration field on the child entity and one
 * by parentDeclaration on this same class. All ten are cascaded with orphan removal, so a save or
 * delete of this row carries through to its children. Declarations form a tree through
 * parentDeclaration, and an optional lazy Request link ties a row to a shared request record.
 */
package ch.telvaro.step.shared.elm.persistence.model;

import ch.telvaro.step.shared.persistence.model.Request;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "SALARYDECLARATION")
public class Salarydeclaration implements Serializable {
	/**
	 * The persistence provider generates the key on insert, so callers leave it null for new rows.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "salarydelaration_seq")
	@GenericGenerator(name = "salarydelaration_id_seq", strategy = "salarydelaration_seq")
	@Column(name = "ID", nullable = false)
	private Integer id;

	/**
	 * Optional, lazily loaded link to a shared Request; nullable=true lets a declaration be stored
	 * without one.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REQUEST_ID", nullable = true)
	private Request request;

	/**
	 * Owning side of the self-reference: setting this field is what writes parentdeclaration_id,
	 * while adding to the parent's childSalaryDeclarations alone writes nothing. Set both to keep
	 * the loaded objects consistent; a null value leaves the row without a parent.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "parentdeclaration_id")
	private Salarydeclaration parentDeclaration;

	/**
	 * Required, at most 5 characters. The column length and the validator enforce the same limit,
	 * so when bean validation runs on flush a longer value is rejected before it reaches the
	 * database.
	 */
	@Column(name = "DOMAIN", nullable = false, length = 5)
	@NotNull
	@org.hibernate.validator.constraints.Length(max = 5)
	private String domain;

	@Column(name = "OPERATION", nullable = false, length = 50)
	@NotNull
	@org.hibernate.validator.constraints.Length(max = 50)
	private String operation;

	/**
	 * Stored as a full timestamp including the time of day, unlike generalvalidasof, which keeps
	 * only the date.
	 */
	@Column(name = "RECEIVETS", nullable = false, length = 26)
	@NotNull
	@Temporal(TemporalType.TIMESTAMP)
	private Date receivets;

	/**
	 * Required, up to 255 characters; the column length is left at the JPA default of 255, which
	 * matches the validator limit.
	 */
	@Column(name = "DECLARATIONID", nullable = false)
	@NotNull
	@org.hibernate.validator.constraints.Length(max = 255)
	private String declarationid;

	/**
	 * Optional, up to 255 characters; only the validator checks the limit, since the column keeps
	 * the default length.
	 */
	@Column(name = "ORIGINALVERSION")
	@org.hibernate.validator.constraints.Length(max = 255)
	private String originalversion;

	/**
	 * Both request ids (distri and producer) are required, while each matching response id is
	 * nullable, so a row can be saved with only the request ids filled.
	 */
	@Column(name = "DISTRIREQUESTID", nullable = false)
	@NotNull
	@org.hibernate.validator.constraints.Length(max = 255)
	private String distrirequestid;

	@Column(name = "DISTRIRESPONSEID")
	@org.hibernate.validator.constraints.Length(max = 255)
	private String distriresponseid;

	@Column(name = "PRODUCERREQUESTID", nullable = false)
	@NotNull
	@org.hibernate.validator.constraints.Length(max = 255)
	private String producerrequestid;

	@Column(name = "PRODUCERRESPONSEID")
	@org.hibernate.validator.constraints.Length(max = 255)
	private String producerresponseid;

	/**
	 * This and the next three Integer columns are required; null fails the NOT NULL rule, but no
	 * range is declared, so any int value, including negatives, passes this mapping.
	 */
	@Column(name = "TESTCASE", nullable = false)
	@NotNull
	private Integer testcase;

	/**
	 * The field name partial differs from its column PARTIALDECLARATION: JPQL and criteria queries
	 * must use partial, while native SQL uses the column name.
	 */
	@Column(name = "PARTIALDECLARATION", nullable = false)
	@NotNull
	private Integer partial;

	@Column(name = "DEPENDENCY", nullable = false)
	@NotNull
	private Integer dependency;

	@Column(name = "COMPLETIONUNWANTED", nullable = false)
	@NotNull
	private Integer completionunwanted;

	/**
	 * Optional parent request and response ids, stored as text alongside the parentDeclaration
	 * link; nothing in this class keeps the two in step.
	 */
	@Column(name = "PARENTREQUESTID")
	@org.hibernate.validator.constraints.Length(max = 255)
	private String parentrequestid;

	@Column(name = "PARENTRESPONSEID")
	@org.hibernate.validator.constraints.Length(max = 255)
	private String parentresponseid;

	/**
	 * Required state code stored as a plain Integer; its allowed values are not defined in this
	 * class.
	 */
	@Column(name = "STATE", nullable = false)
	@NotNull
	private Integer state;

	/**
	 * Among the company fields only the name and city are required; the name lines, address parts,
	 * country and both UID fields may be null.
	 */
	@Column(name = "COMPANYNAME", nullable = false, length = 255)
	@NotNull
	@org.hibernate.validator.constraints.Length(max = 255)
	private String companyname;

	@Column(name = "COMPANYNAMECL1", length = 100)
	@org.hibernate.validator.constraints.Length(max = 100)
	private String companynamecl1;

	@Column(name = "COMPANYNAMECL2", length = 100)
	@org.hibernate.validator.constraints.Length(max = 100)
	private String companynamecl2;

	@Column(name = "COMPANYADDRCL1", length = 100)
	@org.hibernate.validator.constraints.Length(max = 100)
	private String companyaddrcl1;

	@Column(name = "COMPANYADDRSTREET", length = 100)
	@org.hibernate.validator.constraints.Length(max = 100)
	private String companyaddrstreet;

	@Column(name = "COMPANYADDRPOSTBOX", length = 100)
	@org.hibernate.validator.constraints.Length(max = 100)
	private String companyaddrpostbox;

	@Column(name = "COMPANYADDRLOCAL", length = 100)
	@org.hibernate.validator.constraints.Length(max = 100)
	private String companyaddrlocal;

	@Column(name = "COMPANYADDRZIP", length = 20)
	@org.hibernate.validator.constraints.Length(max = 20)
	private String companyaddrzip;

	@Column(name = "COMPANYCITY", nullable = false, length = 100)
	@NotNull
	@org.hibernate.validator.constraints.Length(max = 100)
	private String companycity;

	@Column(name = "COMPANYCOUNTRY", length = 100)
	@org.hibernate.validator.constraints.Length(max = 100)
	private String companycountry;

	/**
	 * Limited to 15 characters, while companyuidehra allows 18; the validator and the column
	 * enforce each limit.
	 */
	@Column(name = "COMPANYUIDBFS", length = 15)
	@org.hibernate.validator.constraints.Length(max = 15)
	private String companyuidbfs;

	@Column(name = "COMPANYUIDEHRA", length = 18)
	@org.hibernate.validator.constraints.Length(max = 18)
	private String companyuidehra;

	/**
	 * Customer id is optional, while contractid below is required; both allow up to 255
	 * characters.
	 */
	@Column(name = "CUSTOMERID")
	@org.hibernate.validator.constraints.Length(max = 255)
	private String customerid;

	@Column(name = "CONTRACTID", nullable = false)
	@NotNull
	@org.hibernate.validator.constraints.Length(max = 255)
	private String contractid;

	/**
	 * Unlike Profilecode, which links to a Payrollunit entity, this is only a text value of up to
	 * 50 characters with no foreign key.
	 */
	@Column(name = "PAYROLLUNIT", length = 50)
	@org.hibernate.validator.constraints.Length(max = 50)
	private String payrollunit;

	/**
	 * Date only: any time part of the given Date is dropped when it is stored.
	 */
	@Column(name = "GENERALVALIDASOF", length = 10)
	@Temporal(TemporalType.DATE)
	private Date generalvalidasof;

	@Column(name = "ACCOUNTINGPERIOD", nullable = false)
	@NotNull
	private Integer accountingperiod;

	/**
	 * Both creation and transmission timestamps are required and keep the time of day.
	 */
	@Column(name = "CREATIONDATE", nullable = false, length = 26)
	@NotNull
	@Temporal(TemporalType.TIMESTAMP)
	private Date creationdate;

	@Column(name = "TRANSMISSIONDATE", nullable = false, length = 26)
	@NotNull
	@Temporal(TemporalType.TIMESTAMP)
	private Date transmissiondate;

	/**
	 * Required and at most 2 characters, so a three-letter value fails validation before insert.
	 */
	@Column(name = "LANGUAGE", nullable = false, length = 2)
	@NotNull
	@org.hibernate.validator.constraints.Length(max = 2)
	private String language;

	/**
	 * All contact fields are optional, each up to 100 characters; nothing here checks the format
	 * of the e-mail or phone value.
	 */
	@Column(name = "CONTACTNAME", length = 100)
	@org.hibernate.validator.constraints.Length(max = 100)
	private String contactname;

	@Column(name = "CONTACTEMAIL", length = 100)
	@org.hibernate.validator.constraints.Length(max = 100)
	private String contactemail;

	@Column(name = "CONTACTPHONE", length = 100)
	@org.hibernate.validator.constraints.Length(max = 100)
	private String contactphone;

	/**
	 * Both head counts are required Integers with no declared lower bound, and nothing here ties
	 * them to the size of persons.
	 */
	@Column(name = "NUMBEROFFEMALES", nullable = false)
	@NotNull
	private Integer numberOfFemales;

	@Column(name = "NUMBEROFMALES", nullable = false)
	@NotNull
	private Integer numberOfMales;

	/**
	 * Each child set from here on is the inverse side of its child's salarydeclaration field. The
	 * child's field writes the foreign key, cascade ALL carries saves and deletes down, and
	 * orphanRemoval deletes a child on flush once it leaves the set. Hibernate watches these exact
	 * set instances, so on a managed entity edit their contents instead of passing a new set to a
	 * setter.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "salarydeclaration", orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	private Set<Detail> details = new HashSet<Detail>(0);

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "salarydeclaration", orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	private Set<Contributionmeta> contributionmeta = new HashSet<Contributionmeta>(0);

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "salarydeclaration", orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	private Set<Completion> completion = new HashSet<Completion>(0);

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "salarydeclaration", orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	private Set<Lobuperson> persons = new HashSet<Lobuperson>(0);

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "salarydeclaration", orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	private Set<Internalstate> internalstates = new HashSet<Internalstate>(0);

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "salarydeclaration", orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	private Set<Product> productcodes = new HashSet<Product>(0);

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "salarydeclaration", orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	private Set<Consumernotification> consumernotifications = new HashSet<Consumernotification>(0);
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "salarydeclaration", orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	private Set<Producernotification> producernotifications = new HashSet<Producernotification>(0);

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "salarydeclaration", orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	private Set<Bur> burs = new HashSet<Bur>(0);

	/**
	 * Inverse side of parentDeclaration with cascade ALL: deleting a declaration deletes its whole
	 * subtree of child declarations, and removing a child from this set deletes that child row on
	 * flush.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "parentDeclaration", orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	private Set<Salarydeclaration> childSalaryDeclarations = new HashSet<Salarydeclaration>(0);

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * The link is lazy, so outside an open session this returns a proxy whose fields cannot be
	 * read unless it was loaded earlier.
	 */
	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public Date getReceivets() {
		return receivets;
	}

	/**
	 * Stores the given Date reference as it is, so later changes the caller makes to that object
	 * also change this entity's value.
	 */
	public void setReceivets(Date receivets) {
		this.receivets = receivets;
	}

	public String getDeclarationid() {
		return declarationid;
	}

	public void setDeclarationid(String declarationid) {
		this.declarationid = declarationid;
	}

	public String getOriginalversion() {
		return originalversion;
	}

	public void setOriginalversion(String originalversion) {
		this.originalversion = originalversion;
	}

	public String getDistrirequestid() {
		return distrirequestid;
	}

	public void setDistrirequestid(String distrirequestid) {
		this.distrirequestid = distrirequestid;
	}

	public String getDistriresponseid() {
		return distriresponseid;
	}

	public void setDistriresponseid(String distriresponseid) {
		this.distriresponseid = distriresponseid;
	}

	public String getProducerrequestid() {
		return producerrequestid;
	}

	public void setProducerrequestid(String producerrequestid) {
		this.producerrequestid = producerrequestid;
	}

	public String getProducerresponseid() {
		return producerresponseid;
	}

	public void setProducerresponseid(String producerresponseid) {
		this.producerresponseid = producerresponseid;
	}

	public Integer getTestcase() {
		return testcase;
	}

	public void setTestcase(Integer testcase) {
		this.testcase = testcase;
	}

	public Integer getPartial() {
		return partial;
	}

	public void setPartial(Integer partial) {
		this.partial = partial;
	}

	public Integer getDependency() {
		return dependency;
	}

	public void setDependency(Integer dependency) {
		this.dependency = dependency;
	}

	public Integer getCompletionunwanted() {
		return completionunwanted;
	}

	public void setCompletionunwanted(Integer completionunwanted) {
		this.completionunwanted = completionunwanted;
	}

	public String getParentrequestid() {
		return parentrequestid;
	}

	public void setParentrequestid(String parentrequestid) {
		this.parentrequestid = parentrequestid;
	}

	public String getParentresponseid() {
		return parentresponseid;
	}

	public void setParentresponseid(String parentresponseid) {
		this.parentresponseid = parentresponseid;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getCompanynamecl1() {
		return companynamecl1;
	}

	public void setCompanynamecl1(String companynamecl1) {
		this.companynamecl1 = companynamecl1;
	}

	public String getCompanynamecl2() {
		return companynamecl2;
	}

	public void setCompanynamecl2(String companynamecl2) {
		this.companynamecl2 = companynamecl2;
	}

	public String getCompanyaddrcl1() {
		return companyaddrcl1;
	}

	public void setCompanyaddrcl1(String companyaddrcl1) {
		this.companyaddrcl1 = companyaddrcl1;
	}

	public String getCompanyaddrstreet() {
		return companyaddrstreet;
	}

	public void setCompanyaddrstreet(String companyaddrstreet) {
		this.companyaddrstreet = companyaddrstreet;
	}

	public String getCompanyaddrpostbox() {
		return companyaddrpostbox;
	}

	public void setCompanyaddrpostbox(String companyaddrpostbox) {
		this.companyaddrpostbox = companyaddrpostbox;
	}

	public String getCompanyaddrlocal() {
		return companyaddrlocal;
	}

	public void setCompanyaddrlocal(String companyaddrlocal) {
		this.companyaddrlocal = companyaddrlocal;
	}

	public String getCompanyaddrzip() {
		return companyaddrzip;
	}

	public void setCompanyaddrzip(String companyaddrzip) {
		this.companyaddrzip = companyaddrzip;
	}

	public String getCompanycity() {
		return companycity;
	}

	public void setCompanycity(String companycity) {
		this.companycity = companycity;
	}

	public String getCompanycountry() {
		return companycountry;
	}

	public void setCompanycountry(String companycountry) {
		this.companycountry = companycountry;
	}

	public String getCompanyuidbfs() {
		return companyuidbfs;
	}

	public void setCompanyuidbfs(String companyuidbfs) {
		this.companyuidbfs = companyuidbfs;
	}

	public String getCompanyuidehra() {
		return companyuidehra;
	}

	public void setCompanyuidehra(String companyuidehra) {
		this.companyuidehra = companyuidehra;
	}

	public String getCustomerid() {
		return customerid;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	public String getContractid() {
		return contractid;
	}

	public void setContractid(String contractid) {
		this.contractid = contractid;
	}

	public String getPayrollunit() {
		return payrollunit;
	}

	public void setPayrollunit(String payrollunit) {
		this.payrollunit = payrollunit;
	}

	public Date getGeneralvalidasof() {
		return generalvalidasof;
	}

	public void setGeneralvalidasof(Date generalvalidasof) {
		this.generalvalidasof = generalvalidasof;
	}

	public Integer getAccountingperiod() {
		return accountingperiod;
	}

	public void setAccountingperiod(Integer accountingperiod) {
		this.accountingperiod = accountingperiod;
	}

	public Date getCreationdate() {
		return creationdate;
	}

	public void setCreationdate(Date creationdate) {
		this.creationdate = creationdate;
	}

	public Date getTransmissiondate() {
		return transmissiondate;
	}

	public void setTransmissiondate(Date transmissiondate) {
		this.transmissiondate = transmissiondate;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getContactname() {
		return contactname;
	}

	public void setContactname(String contactname) {
		this.contactname = contactname;
	}

	public String getContactemail() {
		return contactemail;
	}

	public void setContactemail(String contactemail) {
		this.contactemail = contactemail;
	}

	public String getContactphone() {
		return contactphone;
	}

	public void setContactphone(String contactphone) {
		this.contactphone = contactphone;
	}

	public Integer getNumberOfFemales() {
		return numberOfFemales;
	}

	public void setNumberOfFemales(Integer numberOfFemales) {
		this.numberOfFemales = numberOfFemales;
	}

	public Integer getNumberOfMales() {
		return numberOfMales;
	}

	public void setNumberOfMales(Integer numberOfMales) {
		this.numberOfMales = numberOfMales;
	}

	/**
	 * Lazy collection: reading it after the Hibernate session has closed throws a
	 * LazyInitializationException unless it was initialised earlier.
	 */
	public Set<Detail> getDetails() {
		return details;
	}

	/**
	 * Same rule as for every orphan-removed set: replace it only on a new, unmanaged instance;
	 * otherwise clear and refill the returned set.
	 */
	public void setDetails(Set<Detail> details) {
		this.details = details;
	}

	public Set<Contributionmeta> getContributionmeta() {
		return contributionmeta;
	}

	public void setContributionmeta(Set<Contributionmeta> contributionmeta) {
		this.contributionmeta = contributionmeta;
	}

	public Set<Completion> getCompletion() {
		return completion;
	}

	public void setCompletion(Set<Completion> completion) {
		this.completion = completion;
	}

	public Set<Lobuperson> getPersons() {
		return persons;
	}

	/**
	 * Adding a Lobuperson to the returned set persists the link only if that person's
	 * salarydeclaration field also points to this declaration, because the child side owns the
	 * foreign key.
	 */
	public void setPersons(Set<Lobuperson> persons) {
		this.persons = persons;
	}

	public Set<Internalstate> getInternalstates() {
		return internalstates;
	}

	public void setInternalstates(Set<Internalstate> internalstates) {
		this.internalstates = internalstates;
	}

	public Set<Product> getProductcodes() {
		return productcodes;
	}

	public void setProductcodes(Set<Product> productcodes) {
		this.productcodes = productcodes;
	}

	public Set<Bur> getBurs() {
		return burs;
	}

	public void setBurs(Set<Bur> burs) {
		this.burs = burs;
	}

	/**
	 * Returns the live tracked set; callers who add a child here must also call
	 * setParentDeclaration on that child, since only that field is persisted.
	 */
	public Set<Salarydeclaration> getChildSalaryDeclarations() {
		return childSalaryDeclarations;
	}

	/**
	 * Replacing the set on a managed entity drops the tracked collection that orphanRemoval relies
	 * on; prefer clearing and refilling the returned set.
	 */
	public void setChildSalaryDeclarations(Set<Salarydeclaration> childSalaryDeclarations) {
		this.childSalaryDeclarations = childSalaryDeclarations;
	}

	public Salarydeclaration getParentDeclaration() {
		return parentDeclaration;
	}

	/**
	 * Changes only this side of the link; the childSalaryDeclarations sets of the old and new
	 * parent stay as they were in memory.
	 */
	public void setParentDeclaration(Salarydeclaration parentDeclaration) {
		this.parentDeclaration = parentDeclaration;
	}
}
