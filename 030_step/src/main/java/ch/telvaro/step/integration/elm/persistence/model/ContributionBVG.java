/*
 * Holds one person's BVG contribution record inside a Contribution. It stores a process string,
 * the person's identifying and civil-status data in its own columns, and a list of dated
 * ContributionBVGEntry amounts. It links to both its parent Contribution and a Lobuperson, and
 * deleting either of those rows in the database deletes this row. Persist and remove operations
 * cascade from this record down to its entries.
 */
package ch.telvaro.step.integration.elm.persistence.model;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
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

/**
 * The composite index covers contribution_id first, so it serves lookups by contribution alone as
 * well as by contribution and person together.
 */
@Entity
@Table(name = "elm_contributionbvg", indexes = {
        @Index(name = "idx_fk_elm_contributionbvg", columnList = "contribution_id,person_id")
})
public class ContributionBVG implements Serializable
{

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "elm_contributionbvg_seq")
    private Integer id;

    // The parent link is lazy and nullable. This side owns the contribution_id foreign key that
    // Contribution.contributionBVGs is mapped by.
    @ManyToOne(fetch = FetchType.LAZY)
    @OnDelete(action = OnDeleteAction.CASCADE)
    @JoinColumn(name = "contribution_id", foreignKey = @ForeignKey(name = "fk_contributionbvg_contribution"))
    private Contribution contribution;

    // The person link is lazy and nullable. Deleting the referenced Lobuperson row makes the
    // database delete this record as well.
    @ManyToOne(fetch = FetchType.LAZY)
    @OnDelete(action = OnDeleteAction.CASCADE)
    @JoinColumn(name = "person_id", foreignKey = @ForeignKey(name = "fk_contributionbvg_person"))
    private Lobuperson person;

    private String process;

    // The person fields are stored in this table's own columns with default names, separate from
    // the person link, and all of them may be null.
    private String svNr;
    private String lastname;
    private String firstname;
    private String sex;
    private LocalDate dateOfBirth;
    private String civilStatus;
    private LocalDate civilStatusValidAsOf;

    // The inverse side of ContributionBVGEntry.contributionBVG. Each entry needs
    // setContributionBVG for its foreign key to be written. The list starts empty, and
    // CascadeType.ALL carries persist and remove down to the entries.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "contributionBVG", fetch = FetchType.LAZY)
    private List<ContributionBVGEntry> entries = new ArrayList<>();

    // GETTERS
    public Integer getId() {
        return id;
    }

    public Contribution getContribution() {
        return contribution;
    }

    public Lobuperson getPerson() {
        return person;
    }

    public String getProcess() {
        return process;
    }

    public String getSvNr() {
        return svNr;
    }

    public String getLastname() {
        return lastname;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getSex() {
        return sex;
    }

    public LocalDate getDateOfBirth() {
        return dateOfBirth;
    }

    public String getCivilStatus() {
        return civilStatus;
    }

    public LocalDate getCivilStatusValidAsOf() {
        return civilStatusValidAsOf;
    }

    // The managed list itself is returned, not a copy.
    public List<ContributionBVGEntry> getEntries() {
        return entries;
    }

    // SETTERS

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setContribution(final Contribution contribution) {
        this.contribution = contribution;
    }

    public void setPerson(final Lobuperson person) {
        this.person = person;
    }

    public void setProcess(final String process) {
        this.process = process;
    }

    public void setSvNr(final String svNr) {
        this.svNr = svNr;
    }

    public void setLastname(final String lastname) {
        this.lastname = lastname;
    }

    public void setFirstname(final String firstname) {
        this.firstname = firstname;
    }

    public void setSex(final String sex) {
        this.sex = sex;
    }

    public void setDateOfBirth(final LocalDate dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setCivilStatus(final String civilStatus) {
        this.civilStatus = civilStatus;
    }

    public void setCivilStatusValidAsOf(final LocalDate civilStatusValidAsOf) {
        this.civilStatusValidAsOf = civilStatusValidAsOf;
    }

    // This replaces the collection reference. Null is accepted and is then returned by getEntries.
    public void setEntries(final List<ContributionBVGEntry> entries) {
        this.entries = entries;
    }
}
