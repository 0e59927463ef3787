/*
 * Maps a salary line for one person of a salary declaration in elm_salary and is the root of a
 * joined inheritance tree. Each subclass keeps its own fields in a separate table whose key joins
 * this one, so a subclass row always pairs with a base row, and polymorphic loads of Salary may
 * join the subclass tables. The person link is required, while the declaration link may be null.
 * Deleting either referenced row removes the salary inside the database.
 */
package ch.telvaro.step.integration.elm.persistence.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * The composite index leads with SALARYDECLARATION_ID, so it serves queries by declaration alone
 * or by declaration and person, but not by person alone.
 */
@Entity
@Table(name = "elm_salary",
       indexes = @Index(name = "idx_fk_elm_salary", columnList = "SALARYDECLARATION_ID,PERSON_ID"))
@Inheritance(strategy = InheritanceType.JOINED)
public class Salary implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO,
                    generator = "elm_salary_seq")
    private Integer id;

    /**
     * Unlike person, this link has no nullable=false, so a salary can exist without a declaration;
     * the ON DELETE CASCADE still applies whenever one is set.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @OnDelete(action = OnDeleteAction.CASCADE)
    @JoinColumn(name = "SALARYDECLARATION_ID",
                foreignKey = @ForeignKey(name = "fk_salary_salarydeclaration"))
    private Salarydeclaration salarydeclaration;

    /**
     * Required owner and the side that holds the foreign key behind Lobuperson.getSalaries. Every
     * new salary must have it set, or the NOT NULL column rejects the insert.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @OnDelete(action = OnDeleteAction.CASCADE)
    @JoinColumn(name = "PERSON_ID",
                nullable = false,
                foreignKey = @ForeignKey(name = "fk_salary_lobuperson"))
    private Lobuperson person;

    @Column(length = 32)
    private String datasource;

    /**
     * The period bounds are independent nullable dates; nothing here checks that periodfrom comes
     * before perioduntil.
     */
    @Column(name = "PERIODFROM", length = 10)
    private LocalDate periodfrom;

    @Column(name = "PERIODUNTIL", length = 10)
    private LocalDate perioduntil;

    @Column(name = "PRODUCTGROUP", length = 32)
    private String productgroup;

    @Column(name = "PRODUCTCATEGORY", length = 32)
    private String productcategory;

    /**
     * amount1 and the deprecated amount2 are separate columns, each with precision 20 and scale 2.
     * Neither is derived from the other, so code reading amounts must pick one explicitly.
     */
    @Column(name = "AMOUNT1", precision = 20, scale = 2)
    private BigDecimal amount1;

    @Deprecated
    @Column(name = "AMOUNT2", precision = 20, scale = 2)
    private BigDecimal amount2;

    @Column(name = "DECLARATIONCATEGORY", length = 64)
    private String declarationcategory;

    public Integer getId() {
        return id;
    }

    public Salarydeclaration getSalarydeclaration() {
        return salarydeclaration;
    }

    public Lobuperson getPerson() {
        return person;
    }

    public String getDatasource() {
        return datasource;
    }

    public LocalDate getPeriodfrom() {
        return periodfrom;
    }

    public LocalDate getPerioduntil() {
        return perioduntil;
    }

    public String getProductgroup() {
        return productgroup;
    }

    public String getProductcategory() {
        return productcategory;
    }

    public BigDecimal getAmount1() {
        return amount1;
    }

    @Deprecated
    public BigDecimal getAmount2() {
        return amount2;
    }

    public String getDeclarationcategory() {
        return declarationcategory;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setSalarydeclaration(final Salarydeclaration salarydeclaration) {
        this.salarydeclaration = salarydeclaration;
    }

    public void setPerson(final Lobuperson person) {
        this.person = person;
    }

    public void setDatasource(final String datasource) {
        this.datasource = datasource;
    }

    public void setPeriodfrom(final LocalDate periodfrom) {
        this.periodfrom = periodfrom;
    }

    public void setPerioduntil(final LocalDate perioduntil) {
        this.perioduntil = perioduntil;
    }

    public void setProductgroup(final String productgroup) {
        this.productgroup = productgroup;
    }

    public void setProductcategory(final String productcategory) {
        this.productcategory = productcategory;
    }

    public void setAmount1(final BigDecimal amount1) {
        this.amount1 = amount1;
    }

    @Deprecated
    public void setAmount2(final BigDecimal amount2) {
        this.amount2 = amount2;
    }

    public void setDeclarationcategory(final String declarationcategory) {
        this.declarationcategory = declarationcategory;
    }
}
