/*
 * Stores one coded, dated set of three decimal amounts (employee, employer and third party)
 * belonging to a ContributionBVG, in table elm_contributionbvg_entry. Entries are reached through
 * their parent's entries list. The database removes them when that parent row is deleted.
 */
package ch.telvaro.step.integration.elm.persistence.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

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
 * Entries are read per parent, and this index covers the contributionbvg_id foreign key.
 */
@Entity
@Table(name = "elm_contributionbvg_entry", indexes = {
        @Index(name = "idx_fk_elm_contributionbvg_entry", columnList = "contributionbvg_id")
})
public class ContributionBVGEntry implements Serializable
{

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "elm_contributionbvg_entry_seq")
    private Integer id;

    // This side owns the foreign key. It must be set for the entry to appear in its parent's
    // entries list after a reload. The link is lazy and nullable.
    @ManyToOne(fetch = FetchType.LAZY)
    @OnDelete(action = OnDeleteAction.CASCADE)
    @JoinColumn(name = "contributionbvg_id", foreignKey = @ForeignKey(name = "fk_contributionbvg_entry"))
    private ContributionBVG contributionBVG;

    // Code and validAsOf use default column names and may be null. Nothing here keeps them unique
    // within one parent.
    private String code;
    private LocalDate validAsOf;

    // The three amounts are independent nullable BigDecimal values, and no total is derived from
    // them here. Compare them with compareTo, because equals treats 5.0 and 5.00 as different.
    private BigDecimal employee;
    private BigDecimal employer;
    private BigDecimal thirdparty;

    /**
     * @return id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @return contributionBVG
     */
    public ContributionBVG getContributionBVG() {
        return contributionBVG;
    }

    /**
     * @return code
     */
    public String getCode() {
        return code;
    }

    /**
     * @return validAsOf
     */
    public LocalDate getValidAsOf() {
        return validAsOf;
    }

    /**
     * @return employee
     */
    public BigDecimal getEmployee() {
        return employee;
    }

    /**
     * @return employer
     */
    public BigDecimal getEmployer() {
        return employer;
    }

    /**
     * @return thirdparty
     */
    public BigDecimal getThirdparty() {
        return thirdparty;
    }

    /**
     * @param id
     */
    public void setId(final Integer id) {
        this.id = id;
    }

    /**
     * @param contributionBVG
     */
    public void setContributionBVG(final ContributionBVG contributionBVG) {
        this.contributionBVG = contributionBVG;
    }

    /**
     * @param code
     */
    public void setCode(final String code) {
        this.code = code;
    }

    /**
     * @param validAsOf
     */
    public void setValidAsOf(final LocalDate validAsOf) {
        this.validAsOf = validAsOf;
    }

    /**
     * @param employee
     */
    public void setEmployee(final BigDecimal employee) {
        this.employee = employee;
    }

    /**
     * @param employer
     */
    public void setEmployer(final BigDecimal employer) {
        this.employer = employer;
    }

    /**
     * @param thirdparty
     */
    public void setThirdparty(final BigDecimal thirdparty) {
        this.thirdparty = thirdparty;
    }


}
