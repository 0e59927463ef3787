/*
 * Extends the salary line with BVG-specific fields stored in elm_salary_bvg, under the parent's
 * joined inheritance. That table's primary key is also its foreign key to elm_salary, so
 * persisting one instance writes a row into both tables. It also owns a list of SalaryBVGEntry
 * rows that link back through their salaryBVG field.
 */
package ch.telvaro.step.integration.elm.persistence.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.OneToMany;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * The ON DELETE CASCADE sits on the key link to elm_salary. When a base salary row is deleted, for
 * example through the database cascade from its person or declaration, this subclass row is
 * removed with it.
 */
@Entity
@Table(name = "elm_salary_bvg")
@OnDelete(action = OnDeleteAction.CASCADE)
@PrimaryKeyJoinColumn(foreignKey = @ForeignKey(name = "fk_salary_bvg"))
public class SalaryBVG extends Salary implements Serializable {

    private String code;

    private BigDecimal salary;

    /**
     * periodFrom and periodUntil are columns of this table, separate from the inherited periodfrom
     * and perioduntil; setting one pair leaves the other unchanged.
     */
    private LocalDate periodFrom;

    private LocalDate periodUntil;

    private BigDecimal contributory;

    private BigDecimal employee;

    private BigDecimal employer;

    private BigDecimal thirdParty;

    /**
     * Cascade ALL without orphanRemoval: removing an entry from this list leaves its row in place.
     * Each entry must have its salaryBVG field set for the link to be saved.
     */
    @OneToMany(cascade = CascadeType.ALL,
               mappedBy = "salaryBVG",
               fetch = FetchType.LAZY)
    private List<SalaryBVGEntry> entries = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public BigDecimal getSalary() {
        return salary;
    }

    public LocalDate getPeriodFrom() {
        return periodFrom;
    }

    public LocalDate getPeriodUntil() {
        return periodUntil;
    }

    public BigDecimal getContributory() {
        return contributory;
    }

    public BigDecimal getEmployee() {
        return employee;
    }

    public BigDecimal getEmployer() {
        return employer;
    }

    public BigDecimal getThirdParty() {
        return thirdParty;
    }

    public List<SalaryBVGEntry> getEntries() {
        return entries;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setSalary(final BigDecimal salary) {
        this.salary = salary;
    }

    public void setPeriodFrom(final LocalDate periodFrom) {
        this.periodFrom = periodFrom;
    }

    public void setPeriodUntil(final LocalDate periodUntil) {
        this.periodUntil = periodUntil;
    }

    public void setContributory(final BigDecimal contributory) {
        this.contributory = contributory;
    }

    public void setEmployee(final BigDecimal employee) {
        this.employee = employee;
    }

    public void setEmployer(final BigDecimal employer) {
        this.employer = employer;
    }

    public void setThirdParty(final BigDecimal thirdParty) {
        this.thirdParty = thirdParty;
    }

    public void setEntries(final List<SalaryBVGEntry> entries) {
        this.entries = entries;
    }
}
