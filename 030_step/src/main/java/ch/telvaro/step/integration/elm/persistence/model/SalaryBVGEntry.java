/*
 * Maps one row of elm_salary_bvg_entry: a category, a reason and a validAsOf date attached to a
 * parent SalaryBVG row through the salarybvg_id foreign key. The persistence provider fills the id
 * on persist, and the other fields are plain state set through setters without checks.
 */
package ch.telvaro.step.integration.elm.persistence.model;

import java.io.Serializable;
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
 * The index on salarybvg_id backs lookups of all entries for one parent.
 */
@Entity
@Table(name = "elm_salary_bvg_entry", indexes = {@Index(name = "idx_fk_elm_salary_bvg_entry", columnList = "salarybvg_id")})
public class SalaryBVGEntry implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "elm_salary_bvg_entry_seq")
    private Integer id;

    // Lazy, so the parent is loaded on first access, and reading it after the session closes can
    // fail. OnDelete puts ON DELETE CASCADE on the generated foreign key, so deleting the parent
    // row removes its entries inside the database without loading them; entries already in memory
    // are not updated.
    @ManyToOne(fetch = FetchType.LAZY)
    @OnDelete(action = OnDeleteAction.CASCADE)
    @JoinColumn(name = "salarybvg_id", foreignKey = @ForeignKey(name = "fk_salary_bvg_entry"))
    private SalaryBVG salaryBVG;

    private String category;

    private String reason;

    private LocalDate validAsOf;

    public Integer getId() {
        return id;
    }

    public SalaryBVG getSalaryBVG() {
        return salaryBVG;
    }

    public String getCategory() {
        return category;
    }

    public String getReason() {
        return reason;
    }

    public LocalDate getValidAsOf() {
        return validAsOf;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setSalaryBVG(final SalaryBVG salaryBVG) {
        this.salaryBVG = salaryBVG;
    }

    public void setCategory(final String category) {
        this.category = category;
    }

    public void setReason(final String reason) {
        this.reason = reason;
    }

    public void setValidAsOf(final LocalDate validAsOf) {
        this.validAsOf = validAsOf;
    }
}
