/*
 * Maps one product line of a salary declaration in elm_product: a required group, an optional
 * category and two required amounts kept separately for men and women. Rows depend on their
 * declaration, and the database removes them when the declaration row is deleted.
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

@Entity
@Table(name = "elm_product",
       indexes = @Index(name = "idx_fk_elm_product", columnList = "SALARYDECLARATION_ID"))
public class Product implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO,
                    generator = "elm_product_seq")
    private Integer id;

    /**
     * Lazily loaded required owner; the index on SALARYDECLARATION_ID supports fetching all
     * products of one declaration.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @OnDelete(action = OnDeleteAction.CASCADE)
    @JoinColumn(name = "SALARYDECLARATION_ID",
                nullable = false,
                foreignKey = @ForeignKey(name = "fk_product_salarydeclaration"))
    private Salarydeclaration salarydeclaration;

    /**
     * The field group is stored in column PRODUCTGROUP, so JPQL refers to it as group while native
     * SQL must use the column name.
     */
    @Column(name = "PRODUCTGROUP", length = 32, nullable = false)
    private String group;

    @Column(name = "PRODUCTCATEGORY", length = 32)
    private String category;

    /**
     * Precision 20 and scale 2 allow at most 18 digits before the point and 2 after, so 1234.5 is
     * stored as 1234.50. Both amounts are NOT NULL, so a product saved without them fails at
     * insert.
     */
    @Column(name = "AMOUNTMALE", precision = 20, scale = 2, nullable = false)
    private BigDecimal amountmale;

    @Column(name = "AMOUNTFEMALE", precision = 20, scale = 2, nullable = false)
    private BigDecimal amountfemale;

    public Integer getId() {
        return id;
    }

    public Salarydeclaration getSalarydeclaration() {
        return salarydeclaration;
    }

    public String getGroup() {
        return group;
    }

    public String getCategory() {
        return category;
    }

    public BigDecimal getAmountmale() {
        return amountmale;
    }

    public BigDecimal getAmountfemale() {
        return amountfemale;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setSalarydeclaration(final Salarydeclaration salarydeclaration) {
        this.salarydeclaration = salarydeclaration;
    }

    public void setGroup(final String group) {
        this.group = group;
    }

    public void setCategory(final String category) {
        this.category = category;
    }

    public void setAmountmale(final BigDecimal amountmale) {
        this.amountmale = amountmale;
    }

    public void setAmountfemale(final BigDecimal amountfemale) {
        this.amountfemale = amountfemale;
    }
}
