/*
 * Groups contribution records for a Salarydeclaration: it stores a data source string and a date
 * that changes are considered up to, and it owns a list of ContributionBVG children. Persist and
 * remove operations on a Contribution cascade to those children through JPA. Rows are removed in
 * the database when the declaration is deleted, and child rows follow through their own foreign
 * key.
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

@Entity
@Table(name = "elm_contribution", indexes = {
        @Index(name = "idx_fk_elm_contribution", columnList = "SALARYDECLARATION_ID")
})
public class Contribution implements Serializable
{

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "elm_contribution_seq")
    private Integer id;

    // The join column is nullable, so a Contribution may exist without a declaration. The link is
    // fetched lazily.
    @ManyToOne(fetch = FetchType.LAZY)
    @OnDelete(action = OnDeleteAction.CASCADE)
    @JoinColumn(name = "SALARYDECLARATION_ID", foreignKey = @ForeignKey(name = "fk_contribution_salarydeclaration"))
    private Salarydeclaration salarydeclaration;

    // These two fields have no Column annotation, so they are mapped with default column names and
    // may be null.
    private String datasource;

    private LocalDate changesConsideredUpTo;

    // The inverse side of ContributionBVG.contribution. The child's contribution field holds the
    // foreign key, so a child added only to this list is saved without a link unless
    // setContribution is also called on it. CascadeType.ALL persists, merges and removes children
    // along with this entity. The list starts empty rather than null.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "contribution", fetch = FetchType.LAZY)
    private List<ContributionBVG> contributionBVGs = new ArrayList<>();


    /**
     * @return id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @return salarydeclaration
     */
    public Salarydeclaration getSalarydeclaration() {
        return salarydeclaration;
    }

    /**
     * @return datasource
     */
    public String getDatasource() {
        return datasource;
    }

    /**
     * @return changesConsideredUpTo
     */
    public LocalDate getChangesConsideredUpTo() {
        return changesConsideredUpTo;
    }

    /**
     * @return contributionBVGs
     */
    public List<ContributionBVG> getContributionBVGs() {
        // The live list is returned, so adding to it or removing from it changes the managed
        // collection.
        return contributionBVGs;
    }

    /**
     * @param id
     */
    public void setId(final Integer id) {
        this.id = id;
    }

    /**
     * @param salarydeclaration
     */
    public void setSalarydeclaration(final Salarydeclaration salarydeclaration) {
        this.salarydeclaration = salarydeclaration;
    }

    /**
     * @param datasource
     */
    public void setDatasource(final String datasource) {
        this.datasource = datasource;
    }

    /**
     * @param changesConsideredUpTo
     */
    public void setChangesConsideredUpTo(final LocalDate changesConsideredUpTo) {
        this.changesConsideredUpTo = changesConsideredUpTo;
    }

    /**
     * @param contributionBVGs
     */
    public void setContributionBVGs(final List<ContributionBVG> contributionBVGs) {
        // This replaces the whole collection. Passing null makes later calls to
        // getContributionBVGs return null.
        this.contributionBVGs = contributionBVGs;
    }
}
