/*
 * Holds salary figures for one period, from periodFrom to periodUntil, under a code, as four
 * BigDecimal amounts: gross, base, contributory and reference. As a joined subclass of Salary,
 * each instance is stored as a row in the table of Salary plus a row in elm_salary_kpv that shares
 * its primary key.
 */
package ch.telvaro.step.integration.elm.persistence.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.Entity;
import javax.persistence.ForeignKey;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * The primary key of elm_salary_kpv is also the foreign key fk_salary_kpv to the Salary row.
 * OnDelete makes that key cascade, so deleting the Salary row in the database removes this row
 * too.
 */
@Entity
@Table(name = "elm_salary_kpv")
@OnDelete(action = OnDeleteAction.CASCADE)
@PrimaryKeyJoinColumn(foreignKey = @ForeignKey(name = "fk_salary_kpv"))
public class SalaryKPV extends Salary implements Serializable {

    /**
     * The period bounds are stored as given; nothing here checks their order or overlap.
     */
    private LocalDate periodFrom;
    private LocalDate periodUntil;
    private String code;
    /**
     * BigDecimal keeps the exact decimal value and scale, so 1234.50 is stored as 1234.50 and not
     * as a binary approximation.
     */
    private BigDecimal gross;
    private BigDecimal base;
    private BigDecimal contributory;
    private BigDecimal reference;

    public LocalDate getPeriodFrom() {
        return periodFrom;
    }

    public LocalDate getPeriodUntil() {
        return periodUntil;
    }

    public String getCode() {
        return code;
    }

    public BigDecimal getGross() {
        return gross;
    }

    public BigDecimal getBase() {
        return base;
    }

    public BigDecimal getContributory() {
        return contributory;
    }

    public BigDecimal getReference() {
        return reference;
    }

    public void setPeriodFrom(final LocalDate periodFrom) {
        this.periodFrom = periodFrom;
    }

    public void setPeriodUntil(final LocalDate periodUntil) {
        this.periodUntil = periodUntil;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setGross(final BigDecimal gross) {
        this.gross = gross;
    }

    public void setBase(final BigDecimal base) {
        this.base = base;
    }

    public void setContributory(final BigDecimal contributory) {
        this.contributory = contributory;
    }

    public void setReference(final BigDecimal reference) {
        this.reference = reference;
    }

}
