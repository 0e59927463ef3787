package ch.telvaro.step.shared.elm.persistence.model;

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
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

/**
 * This entity represents ELM entities profiles.
 */
@Entity
@Table(name = "PROFILE")
public class Profile implements Serializable {

    /**
     * Each profile is identified by a unique identifier.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "profile_seq")
    @GenericGenerator(name = "profile_id_seq", strategy = "profile_seq")
    @Column(name = "ID", nullable = false)
    private Integer id;

    /**
     * Accounting period for the profile.
     */
    @Column(name = "ACCOUNTINGPERIOD", nullable = false)
    @NotNull
    private Integer accountingperiod;
    
    /**
     * Profile valid as of date.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "VALIDASOF", length = 10)
    private Date validasof;
    
    /**
     * Contract ID.
     */
    @Column(name = "CONTRACTID", nullable = false)
    @NotNull
    @Length(max = 255)
    private String contractid;
    
    /**
     * Contract description.
     */
    @Column(name = "CONTRACTDESCRIPTION", nullable = false)
    @NotNull
    @Length(max = 255)
    private String contractdescription;

    /**
     * Pension schemes description.
     */
    @Column(name = "PENSIONSCHEMESDESCRIPTION")
    @Length(max = 255)
    private String pensionschemesdescription;
    
    /**
     * No length limit or validation is set here, so the database column's default size applies.
     */
    @Column(name = "CUSTOMERID")
    private String customerid;
    
    /**
     * Stored as an integer, not a boolean, and must be non-null.
     */
    @Column(name = "ACTIVE", nullable = false)
    @NotNull
    private Integer active;
    
    /**
     * Required, at most two characters.
     */
    @Column(name = "LANGUAGECODE", nullable = false, length = 2)
    @NotNull
    @Length(max = 2)
    private String languagecode;

    /**
     * Inverse side of Payrollunit.profile; all operations cascade and payroll units removed from
     * the set are deleted.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "profile", orphanRemoval = true)
    @Cascade( { org.hibernate.annotations.CascadeType.ALL })
    private Set<Payrollunit> payrollunits = new HashSet<Payrollunit>(0);

    /**
     * Null until the profile is persisted.
     */
    public Integer getId() {
        return this.id;
    }
    
    /**
     * Sets identifier for the profile.
     * 
     * @param id
     */
    public void setId(Integer id) {
        this.id = id;
    }
    
    /**
     * Returns the accounting period.
     * 
     * @return
     */
    public Integer getAccountingperiod() {
        return this.accountingperiod;
    }

    /**
     * Sets accounting period.
     * 
     * @param accountingperiod
     */
    public void setAccountingperiod(Integer accountingperiod) {
        this.accountingperiod = accountingperiod;
    }
    
    /**
     * The date when the business case is valid as of.
     * 
     * @return validasof
     *            Valid as of date.
     */
    public Date getValidasof() {
        return this.validasof;
    }

    /**
     * Sets the reference date when the business case is valid as of.
     * 
     * @param validasof
     *            Valid as of date.
     */
    public void setValidasof(Date validasof) {
        this.validasof = validasof;
    }

    /**
     * Returns the contract ID for the profile.
     * 
     * @return
     *            Contract ID
     */
    public String getContractid() {
        return this.contractid;
    }
    
    /**
     * Sets the contract ID for the profile.
     * 
     * @param contractid
     */
    public void setContractid(String contractid) {
        this.contractid = contractid;
    }
    
    /**
     * Returns the contract description for the profile.
     * 
     * @return
     *            Contract description
     */
    public String getContractdescription() {
        return this.contractdescription;
    }
    
    /**
     * Sets the contract description for the profile.
     * 
     * @param contractdescription
     */
    public void setContractdescription(String contractdescription) {
        this.contractdescription = contractdescription;
    }
    
    /**
     * Returns the pension schemes description for the profile.
     * 
     * @return
     *            Pension schemes description 
     */
    public String getPensionschemesdescription() {
        return this.pensionschemesdescription;
    }
    
    /**
     * Sets the pension schemes description for the profile.
     * 
     * @param pensionschemesdescription
     *            Pension schemes description
     */
    public void setPensionschemesdescription(String pensionschemesdescription) {
        this.pensionschemesdescription = pensionschemesdescription;
    }
    
    /**
     * Returns the customer ID.
     * 
     * @return
     */
    public String getCustomerid() {
        return this.customerid;
    }
    
    /**
     * Sets the customer ID.
     * 
     * @param customerid
     */
    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }
    
     /**
     * Returns the active value for the profile.
     * 
     * @return active value
     */
    public Integer getActive() {
        return this.active;
    }
    
    /**
     * Sets the active value for the profile.
     * 
     * @param active
     *            Active value
     */
    public void setActive(Integer active) {
        this.active = active;
    }
    
    /**
     * Return the language code for the profile.
     * 
     * @return
     *            Language code
     */
    public String getLanguagecode() {
        return this.languagecode;
    }

    /**
     * Sets the language code for the profile.
     * 
     * @param languagecode
     *            Language code
     */
    public void setLanguagecode(String languagecode) {
        this.languagecode = languagecode;
    }
    
    


    /**
     * Returns the payroll units associated with this profile.
     * 
     * @return payrollunits
     *            Payroll units.
     */
    public Set<Payrollunit> getPayrollunits() {
        return this.payrollunits;
    }

    /**
     * Sets the payroll units associated with this profile.
     * 
     * @param payrollunits
     *            Payroll units.
     */
    public void setPayrollunits(Set<Payrollunit> payrollunits) {
        // Replacing the managed set can break orphan removal in Hibernate; change the contents of
        // the returned set instead.
        this.payrollunits = payrollunits;
    }
}
