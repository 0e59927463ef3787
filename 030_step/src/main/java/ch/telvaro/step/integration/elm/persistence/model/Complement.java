/*
 * Holds one row of figures per entry, linked to a Salarydeclaration, as a JPA entity in table
 * elm_complement. Each row carries a completion text, a group code, a category code and two
 * decimal amounts, one for male and one for female. Callers fill the row through setters. The
 * database removes it when its declaration is deleted.
 */
package ch.telvaro.step.integration.elm.persistence.model;

import java.io.Serializable;
import java.math.BigDecimal;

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
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * Rows are fetched per declaration, and this index covers that foreign key column.
 */
@Entity
@Table(name = "elm_complement", indexes = {
        @Index(name = "idx_fk_elm_complement", columnList = "SALARYDECLARATION_ID")
})
public class Complement implements Serializable
{
    // The id is generated on persist and is null before that.
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "elm_complement_seq")
    private Integer id;

    // These columns have no names given, so they take the field names under the provider's naming
    // strategy. All of them are nullable.
    @Column
    private String completiontext;
    @Column
    private String groupcode;
    @Column
    private String categorycode;
    // Both amounts are BigDecimal, so equals also compares scale: 1.0 and 1.00 are not equal,
    // while compareTo treats them as equal. Either amount may be null.
    @Column
    private BigDecimal male;
    @Column
    private BigDecimal female;

    // Unlike the other declaration links in this package, this join column is not marked non-null,
    // so a Complement can be persisted without a declaration. When one is set, it loads lazily,
    // and deleting it cascades to this row in the database.
    @ManyToOne(fetch = FetchType.LAZY)
    @OnDelete(action = OnDeleteAction.CASCADE)
    @JoinColumn(name = "SALARYDECLARATION_ID", foreignKey = @ForeignKey(name = "fk_complement_salarydeclaration"))
    private Salarydeclaration salarydeclaration;

    /**
     * @return id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @return completiontext
     */
    public String getCompletiontext() {
        return completiontext;
    }

    /**
     * @return groupcode
     */
    public String getGroupcode() {
        return groupcode;
    }

    /**
     * @return categorycode
     */
    public String getCategorycode() {
        return categorycode;
    }

    /**
     * @return male
     */
    public BigDecimal getMale() {
        return male;
    }

    /**
     * @return female
     */
    public BigDecimal getFemale() {
        return female;
    }


    /**
     * @return salarydeclaration
     */
    public Salarydeclaration getSalarydeclaration() {
        return salarydeclaration;
    }

    /**
     * @param id
     */
    public void setId(final Integer id) {
        this.id = id;
    }

    /**
     * @param completiontext
     */
    public void setCompletiontext(final String completiontext) {
        this.completiontext = completiontext;
    }

    /**
     * @param groupcode
     */
    public void setGroupcode(final String groupcode) {
        this.groupcode = groupcode;
    }

    /**
     * @param categorycode
     */
    public void setCategorycode(final String categorycode) {
        this.categorycode = categorycode;
    }

    /**
     * @param male
     */
    public void setMale(final BigDecimal male) {
        this.male = male;
    }

    /**
     * @param female
     */
    public void setFemale(final BigDecimal female) {
        this.female = female;
    }

    /**
     * @param salarydeclaration
     */
    public void setSalarydeclaration(final Salarydeclaration salarydeclaration) {
        this.salarydeclaration = salarydeclaration;
    }


}
