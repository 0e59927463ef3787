/*
 * Maps one salary declaration in elm_salarydeclaration together with the entities that hang off
 * it: companies, details, contributions, completion, complements, lobupersons, internalstates,
 * backendstates, product codes, notifications and dialog messages, each in its own child table
 * pointing back here. Every declaration belongs to a Request and may point to a parent
 * declaration, which forms a tree over the same table. Child collections are owned by the child
 * side and cascade every operation, so saving or removing a declaration saves or removes its
 * children, while the parent/child declaration link only cascades detach. The one method with
 * logic, completionRequired, reads the completionunwanted flag.
 */
package ch.telvaro.step.integration.elm.persistence.model;

import ch.telvaro.step.integration.persistence.model.Request;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
import javax.persistence.OrderBy;
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * The composite index serves lookups that filter on DECLARATIONID, optionally followed by the
 * other columns in the listed order. The second index backs joins through the request and parent
 * declaration foreign keys.
 */
@Entity
@Table(name = "elm_salarydeclaration", indexes = {
        @Index(name = "IDX_SALARYDECLARATION", columnList = "DECLARATIONID, CUSTOMERID, CONTRACTID, COMPANYNAME, INTERNALSTATE"),
        @Index(name = "idx_fk_elm_salarydeclaration", columnList = "REQUEST_ID,PARENTDECLARATION_ID")
})
public class Salarydeclaration implements Serializable {

    // Assigned by the persistence provider on persist through the named generator, so it is null
    // on a new, unsaved instance.
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "elm_salarydeclaration_seq")
    private Integer id;

    // Required owner: REQUEST_ID is mapped NOT NULL, so a declaration cannot be flushed without a
    // Request. OnDelete adds ON DELETE CASCADE to the foreign key, so deleting the Request row
    // deletes its declarations inside the database, without JPA lifecycle callbacks and without
    // updating instances already loaded.
    @ManyToOne(fetch = FetchType.LAZY)
    @OnDelete(action = OnDeleteAction.CASCADE)
    @JoinColumn(name = "REQUEST_ID", nullable = false, foreignKey = @ForeignKey(name = "fk_salarydeclaration_request"))
    private Request request;

    // The fields mapped with nullable = false are request, domain, operation, receivets,
    // declarationid, distrirequestid, producerrequestid, testcase, dependency, completionunwanted,
    // accountingperiod, creationdate, transmissiondate and language. Each needs a value before the
    // first flush, or the insert fails on the NOT NULL column.
    @Column(name = "DOMAIN", nullable = false, length = 5)
    private String domain;
    @Column(name = "DATASOURCE", length = 32)
    private String datasource;
    @Column(name = "OPERATION", nullable = false, length = 50)
    private String operation;
    @Column(name = "RECEIVETS", nullable = false, length = 26)
    private LocalDateTime receivets;
    @Column(name = "DECLARATIONID", nullable = false)
    private String declarationid;
    @Column(name = "INSTITUTIONID")
    private String institutionId;
    @Column(name = "ORIGINALVERSION")
    private String originalversion;
    @Column(name = "DISTRIREQUESTID", nullable = false)
    private String distrirequestid;
    @Column(name = "DISTRIRESPONSEID")
    private String distriresponseid;
    @Column(name = "PRODUCERREQUESTID", nullable = false)
    private String producerrequestid;
    @Column(name = "PRODUCERRESPONSEID")
    private String producerresponseid;
    @Column(name = "TESTCASE", nullable = false)
    private Integer testcase;
    @Column(name = "OTHERDOMAINS")
    private String otherdomains;
    // Deprecated but still mapped to PARTIALDECLARATION, so the value is still read and written
    // with the row.
    @Column(name = "PARTIALDECLARATION")
    @Deprecated
    private Integer partial;
    @Column(name = "INCOMPLETE")
    private Integer incomplete;
    @Column(name = "DEPENDENCY", nullable = false)
    private Integer dependency;
    // The only flag with logic in this class: completionRequired treats 0 as required and any
    // other value as not required.
    @Column(name = "COMPLETIONUNWANTED", nullable = false)
    private Integer completionunwanted;
    // These parent ids are plain strings, separate from the PARENTDECLARATION_ID foreign key;
    // nothing in this class keeps them in step with parentDeclaration.
    @Column(name = "PARENTREQUESTID")
    private String parentrequestid;
    @Column(name = "PARENTRESPONSEID")
    private String parentresponseid;
    // Three separate integer state columns. INTERNALSTATE is the last column of
    // IDX_SALARYDECLARATION. This class does not keep them in step with the internalstates and
    // backendstates collections.
    @Column(name = "EXTERNALSTATE")
    private Integer externalState;
    @Column(name = "INTERNALSTATE")
    private Integer internalState;
    @Column(name = "BACKENDSTATE")
    private Integer backendState;
    @Column(name = "COMPANYNAME", length = 1000)
    private String companyname;
    // The deprecated company columns from here on stay mapped, so their values still round-trip.
    // Among the company fields, only companyname, companyaddrzip and companycity are not
    // deprecated.
    @Column(name = "COMPANYNAMECL1", length = 100)
    @Deprecated
    private String companynamecl1;
    @Column(name = "COMPANYNAMECL2", length = 100)
    @Deprecated
    private String companynamecl2;
    @Column(name = "COMPANYADDRCL1", length = 100)
    @Deprecated
    private String companyaddrcl1;
    @Column(name = "COMPANYADDRSTREET", length = 100)
    @Deprecated
    private String companyaddrstreet;
    @Column(name = "COMPANYADDRPOSTBOX", length = 100)
    @Deprecated
    private String companyaddrpostbox;
    @Column(name = "COMPANYADDRLOCAL", length = 100)
    @Deprecated
    private String companyaddrlocal;
    @Column(name = "COMPANYADDRZIP", length = 20)
    private String companyaddrzip;
    @Column(name = "COMPANYCITY", length = 100)
    private String companycity;
    @Column(name = "COMPANYCOUNTRY", length = 100)
    @Deprecated
    private String companycountry;
    @Column(name = "COMPANYUIDBFS", length = 15)
    @Deprecated
    private String companyuidbfs;
    @Column(name = "COMPANYUIDEHRA", length = 18)
    @Deprecated
    private String companyuidehra;
    @Column(name = "CUSTOMERID")
    private String customerid;
    @Column(name = "CONTRACTID")
    private String contractid;
    @Column(name = "PAYROLLUNIT", length = 50)
    private String payrollunit;
    @Column(name = "GENERALVALIDASOF", length = 10)
    private LocalDate generalvalidasof;
    @Column(name = "ACCOUNTINGPERIOD", nullable = false)
    private Integer accountingperiod;
    @Column(name = "CREATIONDATE", nullable = false)
    private LocalDateTime creationdate;
    @Column(name = "TRANSMISSIONDATE", nullable = false)
    private LocalDateTime transmissiondate;
    @Column(name = "RELEASEDATE")
    private LocalDateTime releasedate;
    @Column(name = "LANGUAGE", nullable = false, length = 2)
    private String language;
    @Column(name = "CONTACTNAME", length = 100)
    private String contactname;
    @Column(name = "CONTACTEMAIL", length = 100)
    private String contactemail;
    @Column(name = "CONTACTPHONE", length = 100)
    private String contactphone;
    @Column(name = "CONTACTMOBILE", length = 100)
    private String contactmobile;
    // The headcounts are nullable Integer, so an unset count reads back as null, not 0.
    @Column(name = "NUMBEROFFEMALES")
    private Integer numberOfFemales;

    @Column(name = "NUMBEROFMALES")
    private Integer numberOfMales;

    // The child collections from here through dialogMessages share one pattern. The child entity
    // owns the foreign key through its salarydeclaration field. Cascade ALL propagates persist,
    // merge, remove, refresh and detach. orphanRemoval deletes a child row once it leaves the
    // collection. Adding a child therefore also requires setting its salarydeclaration field;
    // adding it only to this collection stores no link.
    @OneToMany(fetch = FetchType.LAZY,
            mappedBy = "salarydeclaration",
            orphanRemoval = true,
            cascade = CascadeType.ALL)
    private List<ElmCompany> companies = new ArrayList<>();

    // A Set decides duplicates by the element's equals and hashCode, so two children that compare
    // equal cannot both be held.
    @OneToMany(fetch = FetchType.LAZY,
            mappedBy = "salarydeclaration",
            orphanRemoval = true,
            cascade = CascadeType.ALL)
    private Set<Detail> details = new HashSet<>();

    // When loaded from the database, the list is sorted by id descending: ids 3, 7, 5 come back as
    // 7, 5, 3. Children added in memory keep insertion order until the collection is loaded again.
    @OneToMany(fetch = FetchType.LAZY,
            mappedBy = "salarydeclaration",
            orphanRemoval = true,
            cascade = CascadeType.ALL)
    @OrderBy("id desc")
    private List<Contribution> contributions = new ArrayList<>();

    @OneToMany(fetch = FetchType.LAZY,
            mappedBy = "salarydeclaration",
            orphanRemoval = true,
            cascade = CascadeType.ALL)
    private List<Completion> completion = new ArrayList<>();

    @OneToMany(fetch = FetchType.LAZY,
            mappedBy = "salarydeclaration",
            orphanRemoval = true,
            cascade = CascadeType.ALL)
    private List<Complement> complements = new ArrayList<>();

    @OneToMany(fetch = FetchType.LAZY,
            mappedBy = "salarydeclaration",
            orphanRemoval = true,
            cascade = CascadeType.ALL)
    private List<Lobuperson> lobupersons = new ArrayList<>();

    @OneToMany(fetch = FetchType.LAZY,
            mappedBy = "salarydeclaration",
            orphanRemoval = true,
            cascade = CascadeType.ALL)
    private List<Internalstate> internalstates = new ArrayList<>();

    @OneToMany(fetch = FetchType.LAZY,
            mappedBy = "salarydeclaration",
            orphanRemoval = true,
            cascade = CascadeType.ALL)
    private List<Backendstate> backendstates = new ArrayList<>();

    // Holds Product entities. As with details, duplicates are decided by the element's equals and
    // hashCode.
    @OneToMany(fetch = FetchType.LAZY,
            mappedBy = "salarydeclaration",
            orphanRemoval = true,
            cascade = CascadeType.ALL)
    private Set<Product> productcodes = new HashSet<>();

    @OneToMany(fetch = FetchType.LAZY,
            mappedBy = "salarydeclaration",
            orphanRemoval = true,
            cascade = CascadeType.ALL)
    private Set<ElmNotification> notifications = new HashSet<>();

    @OneToMany(fetch = FetchType.LAZY,
            mappedBy = "salarydeclaration",
            orphanRemoval = true,
            cascade = CascadeType.ALL)
    private List<ElmDialogMessage> dialogMessages = new ArrayList<>();

    // Inverse side of the self-reference: children own the link through parentDeclaration.
    // orphanRemoval is off and only DETACH cascades, so removing a child from this set, or
    // deleting this declaration, neither deletes nor updates the children. Their
    // PARENTDECLARATION_ID has no ON DELETE action, so those references have to be cleared before
    // the parent row can be deleted.
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "parentDeclaration", orphanRemoval = false, cascade = CascadeType.DETACH)
    private Set<Salarydeclaration> childSalaryDeclarations = new HashSet<>();

    // Owning side of the parent link: setting this field, and not adding to the parent's
    // childSalaryDeclarations, is what writes PARENTDECLARATION_ID. Null means the declaration has
    // no parent.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "PARENTDECLARATION_ID", foreignKey = @ForeignKey(name = "fk_salarydeclaration_salarydeclaration"))
    private Salarydeclaration parentDeclaration;


    // Returns true only when completionunwanted equals 0, so 0 gives true and 1 or 2 give false.
    // The Integer is unboxed for the comparison, so calling this before completionunwanted is set
    // throws NullPointerException. Rows written through this mapping carry a value because the
    // column is NOT NULL.
    public boolean completionRequired(){
        return this.completionunwanted == 0;
    }


    public Integer getId() {
        return id;
    }

    // Returns a lazy proxy until the Request is first accessed; touching its fields outside an
    // open persistence context can fail.
    public Request getRequest() {
        return request;
    }

    public String getDomain() {
        return domain;
    }

    public String getDatasource() {
        return datasource;
    }

    public String getOperation() {
        return operation;
    }

    public LocalDateTime getReceivets() {
        return receivets;
    }

    public String getDeclarationid() {
        return declarationid;
    }

    public String getInstitutionId() {
        return institutionId;
    }

    public String getOriginalversion() {
        return originalversion;
    }

    public String getDistrirequestid() {
        return distrirequestid;
    }

    public String getDistriresponseid() {
        return distriresponseid;
    }

    public String getProducerrequestid() {
        return producerrequestid;
    }

    public String getProducerresponseid() {
        return producerresponseid;
    }

    public Integer getTestcase() {
        return testcase;
    }

    public String getOtherdomains() {
        return otherdomains;
    }

    @Deprecated
    public Integer getPartial() {
        return partial;
    }

    public Integer getIncomplete() {
        return incomplete;
    }

    public Integer getDependency() {
        return dependency;
    }

    public Integer getCompletionunwanted() {
        return completionunwanted;
    }

    public String getParentrequestid() {
        return parentrequestid;
    }

    public String getParentresponseid() {
        return parentresponseid;
    }

    public Integer getExternalState() {
        return externalState;
    }

    public Integer getInternalState() {
        return internalState;
    }

    public Integer getBackendState() {
        return backendState;
    }

    public String getCompanyname() {
        return companyname;
    }

    @Deprecated
    public String getCompanynamecl1() {
        return companynamecl1;
    }

    @Deprecated
    public String getCompanynamecl2() {
        return companynamecl2;
    }

    @Deprecated
    public String getCompanyaddrcl1() {
        return companyaddrcl1;
    }

    @Deprecated
    public String getCompanyaddrstreet() {
        return companyaddrstreet;
    }

    @Deprecated
    public String getCompanyaddrpostbox() {
        return companyaddrpostbox;
    }

    @Deprecated
    public String getCompanyaddrlocal() {
        return companyaddrlocal;
    }

    public String getCompanyaddrzip() {
        return companyaddrzip;
    }

    public String getCompanycity() {
        return companycity;
    }

    @Deprecated
    public String getCompanycountry() {
        return companycountry;
    }

    @Deprecated
    public String getCompanyuidbfs() {
        return companyuidbfs;
    }

    @Deprecated
    public String getCompanyuidehra() {
        return companyuidehra;
    }

    public String getCustomerid() {
        return customerid;
    }

    public String getContractid() {
        return contractid;
    }

    public String getPayrollunit() {
        return payrollunit;
    }

    public LocalDate getGeneralvalidasof() {
        return generalvalidasof;
    }

    public Integer getAccountingperiod() {
        return accountingperiod;
    }

    public LocalDateTime getCreationdate() {
        return creationdate;
    }

    public LocalDateTime getTransmissiondate() {
        return transmissiondate;
    }

    public LocalDateTime getReleasedate() {
        return releasedate;
    }

    public String getLanguage() {
        return language;
    }

    public String getContactname() {
        return contactname;
    }

    public String getContactemail() {
        return contactemail;
    }

    public String getContactphone() {
        return contactphone;
    }

    public String getContactmobile() {
        return contactmobile;
    }

    public Integer getNumberOfFemales() {
        return numberOfFemales;
    }

    public Integer getNumberOfMales() {
        return numberOfMales;
    }

    // The collection getters return the live mapped collections, not copies. Changes made through
    // them are tracked, and with orphanRemoval, removing an element deletes that child row on
    // flush.
    public List<ElmCompany> getCompanies() {
        return companies;
    }

    public Set<Detail> getDetails() {
        return details;
    }

    public List<Contribution> getContributions() {
        return contributions;
    }

    public List<Completion> getCompletion() {
        return completion;
    }

    public List<Complement> getComplements() {
        return complements;
    }

    public List<Lobuperson> getLobupersons() {
        return lobupersons;
    }

    public List<Internalstate> getInternalstates() {
        return internalstates;
    }

    public List<Backendstate> getBackendstates() {
        return backendstates;
    }

    public Set<Product> getProductcodes() {
        return productcodes;
    }

    public Set<ElmNotification> getNotifications() {
        return notifications;
    }

    public List<ElmDialogMessage> getDialogMessages() {
        return dialogMessages;
    }

    // Changing this set alone persists nothing; the link lives on each child's parentDeclaration.
    public Set<Salarydeclaration> getChildSalaryDeclarations() {
        return childSalaryDeclarations;
    }

    // Lazily loaded like request, so the parent is fetched on first access.
    public Salarydeclaration getParentDeclaration() {
        return parentDeclaration;
    }

    // The generator normally assigns the id on persist.
    public void setId(final Integer id) {
        this.id = id;
    }

    // Needs a non-null Request before flush, since REQUEST_ID is NOT NULL.
    public void setRequest(final Request request) {
        this.request = request;
    }

    public void setDomain(final String domain) {
        this.domain = domain;
    }

    public void setDatasource(final String datasource) {
        this.datasource = datasource;
    }

    public void setOperation(final String operation) {
        this.operation = operation;
    }

    public void setReceivets(final LocalDateTime receivets) {
        this.receivets = receivets;
    }

    public void setDeclarationid(final String declarationid) {
        this.declarationid = declarationid;
    }

    public void setInstitutionId(final String institutionId) {
        this.institutionId = institutionId;
    }

    public void setOriginalversion(final String originalversion) {
        this.originalversion = originalversion;
    }

    public void setDistrirequestid(final String distrirequestid) {
        this.distrirequestid = distrirequestid;
    }

    public void setDistriresponseid(final String distriresponseid) {
        this.distriresponseid = distriresponseid;
    }

    public void setProducerrequestid(final String producerrequestid) {
        this.producerrequestid = producerrequestid;
    }

    public void setProducerresponseid(final String producerresponseid) {
        this.producerresponseid = producerresponseid;
    }

    public void setTestcase(final Integer testcase) {
        this.testcase = testcase;
    }

    public void setOtherdomains(final String otherdomains) {
        this.otherdomains = otherdomains;
    }

    @Deprecated
    public void setPartial(final Integer partial) {
        this.partial = partial;
    }

    public void setIncomplete(final Integer incomplete) {
        this.incomplete = incomplete;
    }

    public void setDependency(final Integer dependency) {
        this.dependency = dependency;
    }

    // 0 makes completionRequired return true, any other value makes it return false, and null
    // makes it throw.
    public void setCompletionunwanted(final Integer completionunwanted) {
        this.completionunwanted = completionunwanted;
    }

    public void setParentrequestid(final String parentrequestid) {
        this.parentrequestid = parentrequestid;
    }

    public void setParentresponseid(final String parentresponseid) {
        this.parentresponseid = parentresponseid;
    }

    public void setExternalState(final Integer externalState) {
        this.externalState = externalState;
    }

    public void setInternalState(final Integer internalState) {
        this.internalState = internalState;
    }

    public void setBackendState(final Integer backendState) {
        this.backendState = backendState;
    }

    public void setCompanyname(final String companyname) {
        this.companyname = companyname;
    }

    @Deprecated
    public void setCompanynamecl1(final String companynamecl1) {
        this.companynamecl1 = companynamecl1;
    }

    @Deprecated
    public void setCompanynamecl2(final String companynamecl2) {
        this.companynamecl2 = companynamecl2;
    }

    @Deprecated
    public void setCompanyaddrcl1(final String companyaddrcl1) {
        this.companyaddrcl1 = companyaddrcl1;
    }

    @Deprecated
    public void setCompanyaddrstreet(final String companyaddrstreet) {
        this.companyaddrstreet = companyaddrstreet;
    }

    @Deprecated
    public void setCompanyaddrpostbox(final String companyaddrpostbox) {
        this.companyaddrpostbox = companyaddrpostbox;
    }

    @Deprecated
    public void setCompanyaddrlocal(final String companyaddrlocal) {
        this.companyaddrlocal = companyaddrlocal;
    }

    public void setCompanyaddrzip(final String companyaddrzip) {
        this.companyaddrzip = companyaddrzip;
    }

    public void setCompanycity(final String companycity) {
        this.companycity = companycity;
    }

    @Deprecated
    public void setCompanycountry(final String companycountry) {
        this.companycountry = companycountry;
    }

    @Deprecated
    public void setCompanyuidbfs(final String companyuidbfs) {
        this.companyuidbfs = companyuidbfs;
    }

    @Deprecated
    public void setCompanyuidehra(final String companyuidehra) {
        this.companyuidehra = companyuidehra;
    }

    public void setCustomerid(final String customerid) {
        this.customerid = customerid;
    }

    public void setContractid(final String contractid) {
        this.contractid = contractid;
    }

    public void setPayrollunit(final String payrollunit) {
        this.payrollunit = payrollunit;
    }

    public void setGeneralvalidasof(final LocalDate generalvalidasof) {
        this.generalvalidasof = generalvalidasof;
    }

    public void setAccountingperiod(final Integer accountingperiod) {
        this.accountingperiod = accountingperiod;
    }

    public void setCreationdate(final LocalDateTime creationdate) {
        this.creationdate = creationdate;
    }

    public void setTransmissiondate(final LocalDateTime transmissiondate) {
        this.transmissiondate = transmissiondate;
    }

    public void setReleasedate(final LocalDateTime releasedate) {
        this.releasedate = releasedate;
    }

    public void setLanguage(final String language) {
        this.language = language;
    }

    public void setContactname(final String contactname) {
        this.contactname = contactname;
    }

    public void setContactemail(final String contactemail) {
        this.contactemail = contactemail;
    }

    public void setContactphone(final String contactphone) {
        this.contactphone = contactphone;
    }

    public void setContactmobile(final String contactmobile) {
        this.contactmobile = contactmobile;
    }

    public void setNumberOfFemales(final Integer numberOfFemales) {
        this.numberOfFemales = numberOfFemales;
    }

    public void setNumberOfMales(final Integer numberOfMales) {
        this.numberOfMales = numberOfMales;
    }

    // On a managed declaration, replacing any orphanRemoval collection with a new instance makes
    // Hibernate fail at flush, because the old collection is no longer referenced. Clear and
    // refill the existing collection instead. The same applies to every collection setter through
    // setDialogMessages.
    public void setCompanies(final List<ElmCompany> companies) {
        this.companies = companies;
    }

    public void setDetails(final Set<Detail> details) {
        this.details = details;
    }

    // A list passed here keeps its given order until the entity is loaded again, when it is sorted
    // by id descending.
    public void setContributions(final List<Contribution> contributions) {
        this.contributions = contributions;
    }

    public void setCompletion(final List<Completion> completion) {
        this.completion = completion;
    }

    public void setComplements(final List<Complement> complements) {
        this.complements = complements;
    }

    public void setLobupersons(final List<Lobuperson> lobupersons) {
        this.lobupersons = lobupersons;
    }

    public void setInternalstates(final List<Internalstate> internalstates) {
        this.internalstates = internalstates;
    }

    public void setBackendstates(final List<Backendstate> backendstates) {
        this.backendstates = backendstates;
    }

    public void setProductcodes(final Set<Product> productcodes) {
        this.productcodes = productcodes;
    }

    public void setNotifications(final Set<ElmNotification> notifications) {
        this.notifications = notifications;
    }

    public void setDialogMessages(final List<ElmDialogMessage> dialogMessages) {
        this.dialogMessages = dialogMessages;
    }

    // Writes no link by itself; each child's parentDeclaration field decides its
    // PARENTDECLARATION_ID.
    public void setChildSalaryDeclarations(final Set<Salarydeclaration> childSalaryDeclarations) {
        this.childSalaryDeclarations = childSalaryDeclarations;
    }

    // Sets only the owning side: the parent's childSalaryDeclarations set in memory is not
    // updated. Add the child there too if the same session reads that set.
    public void setParentDeclaration(final Salarydeclaration parentDeclaration) {
        this.parentDeclaration = parentDeclaration;
    }
}
