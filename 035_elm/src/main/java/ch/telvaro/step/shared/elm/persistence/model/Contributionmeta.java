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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

/**
 * Per-declaration header for contribution data, owned by one salary declaration and parent of the
 * insureds and contribution codes listed under it.
 */
@Entity
@Table(name = "CONTRIBUTIONMETA")
public class Contributionmeta implements Serializable {
    
    /**
     * Primary key assigned on insert through the "contributionmeta_seq" generator; stays null for
     * a new instance until persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "contributionmeta_seq")
    @GenericGenerator(name = "contributionmeta_id_seq", strategy = "contributionmeta_seq")
    @Column(name = "ID", nullable = false)
    private Integer id;
    
    /**
     * Owning side toward the salary declaration; the join column is not nullable, so this must be
     * set before the row is flushed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SALARYDECLARATION_ID", nullable = false)
    private Salarydeclaration salarydeclaration;
    
    /**
     * Changes to contribution obligations considered up to this date.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "CHANGESCONSIDEREDUPTO", length = 10)
    private Date changesconsideredupto;
    
    /**
     * Contribution obligations valid as of (in the absence of other specification).
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "GENERALVALIDASOF", length = 10)
    private Date generalvalidasof;
    
    /**
     * Delivery details.
     */
    @Column(name = "DELIVERDETAILS", length = 20)
    @Length(max = 20)
    private String deliverdetails;
    
    /**
     * Inverse side of Insuranceperson.contributionmeta; all operations cascade and an insured
     * removed from this set is deleted. Adding to the set alone does not write the link, the
     * insured's own reference must point here as well.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "contributionmeta", orphanRemoval = true)
    @Cascade( { org.hibernate.annotations.CascadeType.ALL })
    private Set<Insuranceperson> insurancepersons = new HashSet<Insuranceperson>(0);
    
    /**
     * Same cascade and orphan removal as the insureds; removing a code from this set deletes its
     * row on flush.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "contributionmeta", orphanRemoval = true)
    @Cascade( { org.hibernate.annotations.CascadeType.ALL })
    private Set<Contributioncode> contributioncode = new HashSet<Contributioncode>(0);

    /**
     * Creates an instance without initialized fields.
     */
    public Contributionmeta() {
    }

    /**
     * Returns the identifier.
     * 
     * @return
     */
    public Integer getId() {
        return this.id;
    }

    /**
     * Sets the identifier.
     * 
     * @param id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the accompanying salary declaration.
     * 
     * @return
     */
    public Salarydeclaration getSalarydeclaration() {
        return this.salarydeclaration;
    }

    /**
     * Sets the accompanying salary declaration.
     * 
     * @param salarydeclaration
     */
    public void setSalarydeclaration(Salarydeclaration salarydeclaration) {
        this.salarydeclaration = salarydeclaration;
    }

    /**
     * Returns the date up to which changes in contribution obligations have
     * been considered.
     * 
     * @return
     */
    public Date getChangesconsideredupto() {
        return this.changesconsideredupto;
    }

    /**
     * Sets the date up to which changes in contribution obligations have
     * been considered.
     * 
     * @param changesconsideredupto
     */
    public void setChangesconsideredupto(Date changesconsideredupto) {
        this.changesconsideredupto = changesconsideredupto;
    }

    /**
     * Returns the date for which contribution obligations are valid as of
     * (in the absence of other specification).
     * 
     * @return
     */
    public Date getGeneralvalidasof() {
        return this.generalvalidasof;
    }

    /**
     * Sets the date for which contribution obligations are valid as of
     * (in the absence of other specification).
    * 
     * @param generalvalidasof
     */
    public void setGeneralvalidasof(Date generalvalidasof) {
        this.generalvalidasof = generalvalidasof;
    }

    /**
     * Returns delivery details.
     * 
     * @return
     */
    public String getDeliverdetails() {
        return this.deliverdetails;
    }

    /**
     * Sets delivery details.
     * 
     * @param deliverdetails
     */
    public void setDeliverdetails(String deliverdetails) {
        this.deliverdetails = deliverdetails;
    }

    /**
     * Returns the associated insureds.
     * 
     * @return
     */
    public Set<Insuranceperson> getInsurancepersons() {
        return this.insurancepersons;
    }

    /**
     * Sets the associated insureds.
     * 
     * @param insurancepersons
     */
    public void setInsurancepersons(Set<Insuranceperson> insurancepersons) {
        // Replacing the managed set with a new instance can break orphan removal in Hibernate;
        // clearing and refilling the returned set keeps the tracked collection.
        this.insurancepersons = insurancepersons;
    }

    /**
     * Returns the associated contribution codes.
     * 
     * @return
     */
    public Set<Contributioncode> getContributioncode() {
        return this.contributioncode;
    }

    /**
     * Sets the associated contribution codes.
     * 
     * @param contributioncode
     */
    public void setContributioncode(Set<Contributioncode> contributioncode) {
        // As with the insureds, prefer modifying the returned set over swapping in another
        // instance so orphan removal keeps working.
        this.contributioncode = contributioncode;
    }
}
