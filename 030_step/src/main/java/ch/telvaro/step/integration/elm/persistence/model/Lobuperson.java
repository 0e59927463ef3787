/*
 * Maps a person held under a salary declaration in elm_lobuperson, with identity, contact, address
 * and employment fields plus that person's child records. The person belongs to exactly one
 * declaration through a required foreign key. It owns salaries, BVG contributions, dialog messages
 * and notifications, and each child links back through its own person field. Several older columns
 * stay mapped but are marked deprecated beside newer fields, so both still load and persist.
 * Changes to the child lists reach the database through JPA cascading, while deleting the
 * declaration row removes people directly in the database.
 */
package ch.telvaro.step.integration.elm.persistence.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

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
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;
import org.hibernate.validator.constraints.Length;

/**
 * The index on the declaration foreign key supports fetching all people of one declaration; it
 * only shapes the generated schema and does not change how queries are written.
 */
@Entity
@Table(name = "elm_lobuperson",
       indexes = @Index(name = "idx_fk_elm_lobuperson", columnList = "SALARYDECLARATION_ID"))
public class Lobuperson implements Serializable {

    /**
     * Assigned by the persistence provider on persist, under the AUTO strategy with the named
     * generator; it stays null on a new instance until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO,
                    generator = "elm_lobuperson_seq")
    private Integer id;

    /**
     * Required, lazily loaded owner. Deleting the declaration row drops this person inside the
     * database without going through JPA, so the cascade and orphan settings on the lists below do
     * not run for that delete.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @OnDelete(action = OnDeleteAction.CASCADE)
    @JoinColumn(name = "SALARYDECLARATION_ID",
                nullable = false,
                foreignKey = @ForeignKey(name = "fk_lobuperson_salarydeclaration"))
    private Salarydeclaration salarydeclaration;

    @Column(length = 32)
    private String datasource;

    /**
     * Deprecated fields stay mapped to their columns, so they are still read and written, and a
     * value set through their setters persists like any other field.
     */
    @Deprecated
    @Column(name = "STATUS")
    private Integer status;


    /**
     * Length is enforced by Bean Validation when validation runs, while the column length only
     * sizes the generated schema; a 17-character value fails validation before it reaches the
     * column.
     */
    @Length(max = 16)
    @Column(name = "SVNUMBER", length = 16)
    private String svnumber;

    @Deprecated
    @Length(max = 14)
    @Column(name = "AHVNUMBER", length = 14)
    private String ahvnumber;

    @Length(max = 100)
    @Column(name = "EMPLOYEENUMBER", length = 100)
    private String employeeumber;

    @Length(max = 100)
    @Column(name = "LASTNAME", length = 100)
    private String lastname;

    @Length(max = 100)
    @Column(name = "FIRSTNAME", length = 100)
    private String firstname;

    @Deprecated
    @Column(name = "DESCRIPTION")
    private String description;

    /**
     * Stored in a single-character column; since the column is nullable, a null sex is saved as an
     * empty value.
     */
    @Column(name = "SEX", length = 1)
    private Character sex;

    @Column(name = "DATEOFBIRTH", length = 10)
    private LocalDate dateofbirth;

    @Column(name = "NATIONALITY", length = 2)
    private String nationality;

    @Deprecated
    @Column(name = "CIVILSTATUS")
    private Integer civilstatus;

    /**
     * Fields without a Column annotation take their column name and default length from the
     * provider's naming rules. civilState is held as text beside the deprecated integer
     * civilstatus, and the two are set independently.
     */
    private String civilState;

    private LocalDate civilStateValidAsOf;

    private String email;

    private String phone;

    private String mobile;

    private String residenceCategory;

    @Column(name = "LANGUAGE", length = 5)
    private String language;

    private LocalDate entryDate;

    @Column(name = "LEAVINGDATE", length = 10)
    private LocalDate leavingdate;

    /**
     * The deprecated integer rate and the decimal activity below are separate columns; neither
     * setter updates the other.
     */
    @Deprecated
    @Column(name = "ACTIVITYRATE")
    private Integer activityrate;

    private BigDecimal activity;

    private BigDecimal workingHours;

    private BigDecimal workingLessons;

    @Column(name = "COMPLEMENTARYLINE", length = 100)
    private String complementaryline;

    @Column(name = "STREET", length = 100)
    private String street;

    @Column(name = "POSTBOX", length = 100)
    private String postbox;

    @Column(name = "LOCALITY", length = 100)
    private String locality;

    @Column(name = "ZIP", length = 15)
    private String zip;

    @Column(name = "CITY", length = 100)
    private String city;

    @Column(name = "COUNTRY", length = 100)
    private String country;

    @Column(name = "CANTON", length = 2)
    private String canton;

    /**
     * Kept as a plain integer column rather than a JPA association, so no referential check is
     * declared for it here.
     */
    private Integer municipalityId;

    /**
     * This field has no Column annotation but is still persistent, because JPA maps every
     * non-transient field.
     */
    @Deprecated
    private String process;

    /**
     * Child-owned one-to-many: Salary.person holds the foreign key. A Salary added here without
     * its person set fails at insert, because PERSON_ID is NOT NULL. orphanRemoval deletes a
     * Salary taken out of this list at flush, and cascade ALL persists, merges and removes the
     * salaries together with the person.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "person", orphanRemoval = true, cascade = CascadeType.ALL)
    private List<Salary> salaries = new ArrayList<>();

    /**
     * The same ownership, cascade and orphan rules as for salaries apply to ContributionBVG and
     * ElmDialogMessage children; their person fields hold the link.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "person", orphanRemoval = true, cascade = CascadeType.ALL)
    private List<ContributionBVG> contributionBVGs = new ArrayList<>();

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "person", orphanRemoval = true, cascade = CascadeType.ALL)
    private List<ElmDialogMessage> dialogMessages = new ArrayList<>();

    /**
     * Unlike the lists above, there is no orphanRemoval. Removing a notification from this list
     * changes only memory, and its row stays and keeps pointing at this person until it is deleted
     * explicitly or removed by cascade along with the person.
     */
    @OneToMany(cascade = CascadeType.ALL,
               mappedBy = "person",
               fetch = FetchType.LAZY)
    private List<ElmNotification> notifications = new ArrayList<>();

    public Integer getId() {
        return id;
    }

    public Salarydeclaration getSalarydeclaration() {
        return salarydeclaration;
    }

    public String getDatasource() {
        return datasource;
    }

    @Deprecated
    public Integer getStatus() {
        return status;
    }

    public String getSvnumber() {
        return svnumber;
    }

    @Deprecated
    public String getAhvnumber() {
        return ahvnumber;
    }

    public String getEmployeeumber() {
        return employeeumber;
    }

    public String getLastname() {
        return lastname;
    }

    public String getFirstname() {
        return firstname;
    }

    @Deprecated
    public String getDescription() {
        return description;
    }

    public Character getSex() {
        return sex;
    }

    public LocalDate getDateofbirth() {
        return dateofbirth;
    }

    public String getNationality() {
        return nationality;
    }

    @Deprecated
    public Integer getCivilstatus() {
        return civilstatus;
    }

    public String getCivilState() {
        return civilState;
    }

    public LocalDate getCivilStateValidAsOf() {
        return civilStateValidAsOf;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getResidenceCategory() {
        return residenceCategory;
    }

    public String getLanguage() {
        return language;
    }

    public LocalDate getEntryDate() {
        return entryDate;
    }

    public LocalDate getLeavingdate() {
        return leavingdate;
    }

    @Deprecated
    public Integer getActivityrate() {
        return activityrate;
    }

    public BigDecimal getActivity() {
        return activity;
    }

    public BigDecimal getWorkingHours() {
        return workingHours;
    }

    public BigDecimal getWorkingLessons() {
        return workingLessons;
    }

    public String getComplementaryline() {
        return complementaryline;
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

    public String getCanton() {
        return canton;
    }

    public Integer getMunicipalityId() {
        return municipalityId;
    }

    @Deprecated
    public String getProcess() {
        return process;
    }

    /**
     * Returns the live collection, which Hibernate replaces with its own lazy wrapper on load.
     * Reading it outside an open session fails in Hibernate, and changes made to this list are
     * what cascade and orphan removal track.
     */
    public List<Salary> getSalaries() {
        return salaries;
    }

    public List<ContributionBVG> getContributionBVGs() {
        return contributionBVGs;
    }

    public List<ElmDialogMessage> getDialogMessages() {
        return dialogMessages;
    }

    public List<ElmNotification> getNotifications() {
        return notifications;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setSalarydeclaration(final Salarydeclaration salarydeclaration) {
        this.salarydeclaration = salarydeclaration;
    }

    public void setDatasource(final String datasource) {
        this.datasource = datasource;
    }

    @Deprecated
    public void setStatus(final Integer status) {
        this.status = status;
    }

    public void setSvnumber(final String svnumber) {
        this.svnumber = svnumber;
    }

    @Deprecated
    public void setAhvnumber(final String ahvnumber) {
        this.ahvnumber = ahvnumber;
    }

    public void setEmployeeumber(final String employeeumber) {
        this.employeeumber = employeeumber;
    }

    public void setLastname(final String lastname) {
        this.lastname = lastname;
    }

    public void setFirstname(final String firstname) {
        this.firstname = firstname;
    }

    @Deprecated
    public void setDescription(final String description) {
        this.description = description;
    }

    public void setSex(final Character sex) {
        this.sex = sex;
    }

    public void setDateofbirth(final LocalDate dateofbirth) {
        this.dateofbirth = dateofbirth;
    }

    public void setNationality(final String nationality) {
        this.nationality = nationality;
    }

    @Deprecated
    public void setCivilstatus(final Integer civilstatus) {
        this.civilstatus = civilstatus;
    }

    public void setCivilState(final String civilState) {
        this.civilState = civilState;
    }

    public void setCivilStateValidAsOf(final LocalDate civilStateValidAsOf) {
        this.civilStateValidAsOf = civilStateValidAsOf;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setMobile(final String mobile) {
        this.mobile = mobile;
    }

    public void setResidenceCategory(final String residenceCategory) {
        this.residenceCategory = residenceCategory;
    }

    public void setLanguage(final String language) {
        this.language = language;
    }

    public void setEntryDate(final LocalDate entryDate) {
        this.entryDate = entryDate;
    }

    public void setLeavingdate(final LocalDate leavingdate) {
        this.leavingdate = leavingdate;
    }

    @Deprecated
    public void setActivityrate(final Integer activityrate) {
        this.activityrate = activityrate;
    }

    public void setActivity(final BigDecimal activity) {
        this.activity = activity;
    }

    public void setWorkingHours(final BigDecimal workingHours) {
        this.workingHours = workingHours;
    }

    public void setWorkingLessons(final BigDecimal workingLessons) {
        this.workingLessons = workingLessons;
    }

    public void setComplementaryline(final String complementaryline) {
        this.complementaryline = complementaryline;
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

    public void setCanton(final String canton) {
        this.canton = canton;
    }

    public void setMunicipalityId(final Integer municipalityId) {
        this.municipalityId = municipalityId;
    }

    @Deprecated
    public void setProcess(final String process) {
        this.process = process;
    }

    /**
     * On a person loaded from the session, swapping in a whole new list, here or for contribution
     * BVGs or dialog messages, makes Hibernate reject the flush for these orphan-removal
     * collections; change the returned list instead. Passing null makes the getter return null.
     */
    public void setSalaries(final List<Salary> salaries) {
        this.salaries = salaries;
    }

    public void setContributionBVGs(final List<ContributionBVG> contributionBVGs) {
        this.contributionBVGs = contributionBVGs;
    }

    public void setDialogMessages(final List<ElmDialogMessage> dialogMessages) {
        this.dialogMessages = dialogMessages;
    }

    /**
     * Notifications have no orphan removal, so replacing this list neither deletes the old rows
     * nor unlinks them; only the person field on each notification sets the link.
     */
    public void setNotifications(final List<ElmNotification> notifications) {
        this.notifications = notifications;
    }
}
