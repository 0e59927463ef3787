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
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.validator.constraints.Length;

/**
 * One insured within a contribution meta record, optionally linked to a LOB person, and parent of
 * its contributions and contribution notifications.
 */
@Entity
@Table(name = "INSURANCEPERSON")
public class Insuranceperson implements Serializable {

    /**
     * Primary key assigned on insert through the "insuranceperson_seq" generator; null before the
     * entity is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "insuranceperson_seq")
    @GenericGenerator(name = "insuranceperson_seq", strategy = "sequence", parameters = @Parameter(name = "sequence", value = "insuranceperson_seq"))
    @Column(name = "ID", nullable = false)
    private Integer id;
    
    /**
     * Owning side of the link to the meta record; must be non-null at flush because of the NOT
     * NULL join column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CONTRIBUTIONMETA_ID", nullable = false)
    private Contributionmeta contributionmeta;
    
    /**
     * Optional link; the join column is nullable, so an insured can exist without a LOB person.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "LOBUPERSON_ID")
    private Lobuperson lobuperson;
    
    /**
     * Status code.
     */
    @Column(name = "STATUS", nullable = false)
    @NotNull
    private Integer status;
    
    
    /**
     * Lengths are checked both by validation and by the column size; a longer value is rejected
     * rather than truncated.
     */
    @Column(name = "SVNUMBER", length = 16)
    @Length(max = 16)
    private String svnumber;
    
    @Column(name = "AHVNUMBER", length = 14)
    @Length(max = 14)
    private String ahvnumber;
    
    /**
     * No column length is given, so the database default applies, while validation caps the value
     * at 255 characters.
     */
    @Column(name = "EMPLOYEENUMBER")
    @Length(max = 255)
    private String employeenumber;
    
    /**
     * Last and first name are required; the initializing constructor sets both, the no-argument
     * constructor leaves them null and validation fails until they are set.
     */
    @Column(name = "LASTNAME", nullable = false, length = 100)
    @NotNull
    @Length(max = 100)
    private String lastname;
    
    @Column(name = "FIRSTNAME", nullable = false, length = 100)
    @NotNull
    @Length(max = 100)
    private String firstname;
    
    /**
     * Sex, as a single character.
     */
    @Column(name = "SEX", length = 1)
    private Character sex;
    
    /**
     * Stored as a date only; the time of day is dropped.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "DATEOFBIRTH", length = 10)
    private Date dateofbirth;
    
    /**
     * Limited to two characters.
     */
    @Column(name = "NATIONALITY", length = 2)
    @Length(max = 2)
    private String nationality;
    
    /**
     * Civil status code.
     */
    @Column(name = "CIVILSTATUS")
    private Integer civilstatus;
    
    /**
     * Stored as a whole number; fractional rates cannot be represented.
     */
    @Column(name = "ACTIVITYRATE")
    private Integer activityrate;
    
    /**
     * Inverse side of Contribution.insuranceperson; cascades all operations and deletes
     * contributions removed from the set.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "insuranceperson", orphanRemoval = true)
    @Cascade( { org.hibernate.annotations.CascadeType.ALL })
    private Set<Contribution> contribution = new HashSet<Contribution>(0);
    
    /**
     * Same cascade and orphan removal for notifications; removing an element deletes its row on
     * flush.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "insuranceperson", orphanRemoval = true)
    @Cascade( { org.hibernate.annotations.CascadeType.ALL })
    private Set<Contributionnotification> contributionnotification = new HashSet<Contributionnotification>(0);

        
    /**
     * JPA default constructor.
     */
    public Insuranceperson() {
    }

    /**
     * Initializing constructor.
     * 
     * @param contributionmeta
     *      Associated meta data for the contributions
     * @param status
     *      Status of the insured
     * @param lastname
     *      Insured's last name
     * @param firstname
     *      Insureds first name
     */
    public Insuranceperson(Contributionmeta contributionmeta, int status, String lastname, String firstname) {
        // Only the required fields are set; the meta record's insureds set is not updated, so
        // callers add this instance to it if the in-memory graph has to match.
        this.contributionmeta = contributionmeta;
        // The int parameter is boxed, so an instance built through this constructor always has a
        // non-null status.
        this.status = status;
        this.lastname = lastname;
        this.firstname = firstname;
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
     * Returns the accompanying contribution meta object.
     * 
     * @return
     */
    public Contributionmeta getContributionmeta() {
        return this.contributionmeta;
    }

    /**
     * Sets accompanying contribution meta object.
     * @param contributionmeta
     */
    public void setContributionmeta(Contributionmeta contributionmeta) {
        this.contributionmeta = contributionmeta;
    }
    
    /**
     * Returns the link to an insured (LOB).
     * 
     * @return
     */
    public Lobuperson getLobuperson() {
        return this.lobuperson;
    }

    /**
     * Sets the link to an insured (LOB).
     * 
     * @param lobuperson
     */
    public void setLobuperson(Lobuperson lobuperson) {
        this.lobuperson = lobuperson;
    }

    /**
     * Returns the insured's status.
     * 
     * @return
     */
    public Integer getStatus() {
        return this.status;
    }

    /**
     * Sets the insured's status.
     * 
     * @param status
     */
    public void setStatus(Integer status) {
        this.status = status;
    }
    
    /**
     * Returns the insured's SV number.
     * 
     * @return
     */
    public String getSvnumber() {
        return this.svnumber;
    }

    /**
     * Sets the insured's SV number.
     * 
     * @param svnumber
     */
    public void setSvnumber(String svnumber) {
        this.svnumber = svnumber;
    }
    
    /**
     * Returns the insured's AHV number.
     * 
     * @return
     */
    public String getAhvnumber() {
        return this.ahvnumber;
    }

    /**
     * Sets the insured's AHV number.
     * 
     * @param ahvnumber
     */
    public void setAhvnumber(String ahvnumber) {
        this.ahvnumber = ahvnumber;
    }   
    
    /**
     * Returns the employee number.
     * 
     * @return
     */
    public String getEmployeenumber() {
        return this.employeenumber;
    }

    /**
     * Sets the employee number.
     * 
     * @param employeenumber
     */
    public void setEmployeenumber(String employeenumber) {
        this.employeenumber = employeenumber;
    }
    
    /**
     * Returns the insured's last name.
     * 
     * @return
     */
    public String getLastname() {
        return this.lastname;
    }

    /**
     * Sets the insured's last name.
     * 
     * @param lastname
     */
    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     * Returns the insured's first name.
     * 
     * @return
     */
    public String getFirstname() {
        return this.firstname;
    }

    /**
     * Sets the insured's first name.
     * 
     * @param firstname
     */
    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }
    
    /**
     * Returns the insured's sex.
     * 
     * @return
     */
    public Character getSex() {
        return this.sex;
    }

    /**
     * Sets the insured's sex.
     * 
     * @param sex
     */
    public void setSex(Character sex) {
        this.sex = sex;
    }
    
    /**
     * Returns the insured's birthdate.
     * 
     * @return
     */
    public Date getDateofbirth() {
        return this.dateofbirth;
    }

    /**
     * Sets the insured's birthdate.
     * 
     * @param dateofbirth
     */
    public void setDateofbirth(Date dateofbirth) {
        this.dateofbirth = dateofbirth;
    }   
    
    /**
     * Returns insured's nationality code.
     * 
     * @return
     */
    public String getNationality() {
        return this.nationality;
    }

    /**
     * Sets the insured's nationality code.
     * 
     * @param nationality
     */
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * Returns insured's civil status code.
     * 
     * @return
     */
    public Integer getCivilstatus() {
        return this.civilstatus;
    }

    /**
     * Sets the insured's civil status code.
     * 
     * @param civilstatus
     */
    public void setCivilstatus(Integer civilstatus) {
        this.civilstatus = civilstatus;
    }
    
    /**
     * Returns insured's activity rate.
     * 
     * @return
     */
    public Integer getActivityrate() {
        return this.activityrate;
    }

    /**
     * Sets the insured's activity rate.
     * 
     * @param activityrate
     */
    public void setActivityrate(Integer activityrate) {
        this.activityrate = activityrate;
    }
    
    /**
     * Returns the associated insuranceperson contributions for this entry.
     * 
     * @return Insuranceperson contributions
     */
    public Set<Contribution> getContribution() {
        return contribution;
    }

    /**
     * Sets the associated insuranceperson contributions for this entry.
     * 
     * @param contribution
     *      Insuranceperson contributions
     */
    public void setContribution(Set<Contribution> contribution) {
        // Swapping in a different set instance can break orphan removal tracking in Hibernate;
        // modify the returned set instead.
        this.contribution = contribution;
    }
    
    /**
     * Returns the associated insuranceperson contribution notifications for this entry.
     * 
     * @return Insuranceperson contribution notifications
     */
    public Set<Contributionnotification> getContributionnotification() {
        return contributionnotification;
    }

    /**
     * Sets the associated insuranceperson contribution notifications for this entry.
     * 
     * @param contributionnotification 
     *      Insuranceperson contribution notifications
     */
    public void setContributionnotification(Set<Contributionnotification> contributionnotification) {
        // Same caution as for contributions: keep the managed set and change its contents.
        this.contributionnotification = contributionnotification;
    }
}
