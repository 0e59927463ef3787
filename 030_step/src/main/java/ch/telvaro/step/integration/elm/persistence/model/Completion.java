/*
 * Records, per Salarydeclaration, the data of one completion: a required key and password, an
 * optional expiry time, customer and contract ids, contact and company details, a two-letter
 * language field and a binary receipt. All of it lives in table elm_completion. The entity is a
 * plain holder filled by setters, and it is persisted by the JPA provider. Its rows are removed by
 * the database when the declaration is deleted.
 */
package ch.telvaro.step.integration.elm.persistence.model;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

@Entity
@Table(name = "elm_completion", indexes = {
    @Index(name = "idx_fk_elm_completion", columnList = "SALARYDECLARATION_ID") })
public class Completion implements Serializable {

    // The id is generated on persist and stays null until then.
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "elm_completion_seq")
    private Integer id;

    // The link is required and lazily loaded. With OnDelete CASCADE, a declaration delete in the
    // database removes its completion rows.
    @ManyToOne(fetch = FetchType.LAZY)
    @OnDelete(action = OnDeleteAction.CASCADE)
    @JoinColumn(name = "SALARYDECLARATION_ID", nullable = false, foreignKey = @ForeignKey(name = "fk_completion_salarydeclaration"))
    private Salarydeclaration salarydeclaration;

    // CKEY and PASSWORD are both non-null. PASSWORD is limited to 50 characters, so longer values
    // are rejected or truncated by the database, depending on its settings.
    @Column(name = "CKEY", nullable = false)
    private String ckey;

    @Column(name = "PASSWORD", nullable = false, length = 50)
    private String password;

    // This value may be null, meaning no expiry time is stored.
    @Column(name = "EXPIRYDATE")
    private LocalDateTime expirydate;

    @Column(name = "CUSTOMERID")
    private String customerid;

    @Column(name = "CONTRACTID")
    private String contractid;

    // The four contact columns are each limited to 100 characters. The company and id columns
    // after them have no length given and use the provider's default.
    @Column(name = "CONTACTNAME", length = 100)
    private String contactname;

    @Column(name = "CONTACTEMAIL", length = 100)
    private String contactemail;

    @Column(name = "CONTACTPHONE", length = 100)
    private String contactphone;

    @Column(name = "CONTACTMOBILE", length = 100)
    private String contactmobile;

    @Column(name = "COMPANYNAME")
    private String companyname;

    @Column(name = "COMPANYPO")
    private String companypo;

    @Column(name = "COMPANYSTREET")
    private String companystreet;

    @Column(name = "COMPANYPLZ")
    private String companyplz;

    @Column(name = "COMPANYCITY")
    private String companycity;

    @Column(name = "UIDEHRA")
    private String uidehra;

    @Column(name = "UIDBFS")
    private String uidbfs;

    // The column holds at most 2 characters.
    @Column(name = "LANGUAGE", length = 2)
    private String language;

    // The receipt is mapped as a large binary object and may be null.
    @Lob
    @Column(name = "RECEIPT")
    private byte[] receipt;

    public Integer getId() {
        return id;
    }


    public Salarydeclaration getSalarydeclaration() {
        return salarydeclaration;
    }


    public String getCkey() {
        return ckey;
    }


    public String getPassword() {
        return password;
    }


    public LocalDateTime getExpirydate() {
        return expirydate;
    }


    public String getCustomerid() {
        return customerid;
    }


    public String getContractid() {
        return contractid;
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


    public String getCompanyname() {
        return companyname;
    }


    public String getCompanypo() {
        return companypo;
    }


    public String getCompanystreet() {
        return companystreet;
    }


    public String getCompanyplz() {
        return companyplz;
    }


    public String getCompanycity() {
        return companycity;
    }


    public String getUidehra() {
        return uidehra;
    }


    public String getUidbfs() {
        return uidbfs;
    }


    public String getLanguage() {
        return language;
    }


    // The stored array is returned as is, not copied, so writing into it changes the entity's
    // state.
    public byte[] getReceipt() {
        return receipt;
    }


    public void setId(final Integer id) {
        this.id = id;
    }


    public void setSalarydeclaration(final Salarydeclaration salarydeclaration) {
        this.salarydeclaration = salarydeclaration;
    }


    public void setCkey(final String ckey) {
        this.ckey = ckey;
    }


    public void setPassword(final String password) {
        this.password = password;
    }


    public void setExpirydate(final LocalDateTime expirydate) {
        this.expirydate = expirydate;
    }


    public void setCustomerid(final String customerid) {
        this.customerid = customerid;
    }


    public void setContractid(final String contractid) {
        this.contractid = contractid;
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


    public void setCompanyname(final String companyname) {
        this.companyname = companyname;
    }


    public void setCompanypo(final String companypo) {
        this.companypo = companypo;
    }


    public void setCompanystreet(final String companystreet) {
        this.companystreet = companystreet;
    }


    public void setCompanyplz(final String companyplz) {
        this.companyplz = companyplz;
    }


    public void setCompanycity(final String companycity) {
        this.companycity = companycity;
    }


    public void setUidehra(final String uidehra) {
        this.uidehra = uidehra;
    }


    public void setUidbfs(final String uidbfs) {
        this.uidbfs = uidbfs;
    }


    public void setLanguage(final String language) {
        this.language = language;
    }


    // The caller's array is kept by reference. Later changes the caller makes to that array affect
    // what is persisted.
    public void setReceipt(final byte[] receipt) {
        this.receipt = receipt;
    }

}
