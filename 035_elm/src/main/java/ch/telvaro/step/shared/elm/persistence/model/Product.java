/*
 * Maps one row of PRODUCT: a product group with an optional category and two required amounts, one
 * for male and one for female, tied to one Salarydeclaration. The fields are plain JavaBean
 * properties. Their limits are declared by annotations and checked when the entity is validated.
 */
package ch.telvaro.step.shared.elm.persistence.model;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "PRODUCT")
public class Product implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "product_seq")
    @GenericGenerator(name = "product_id_seq", strategy = "product_seq")
    @Column(name = "ID", nullable = false)
    private Integer id;
    
    /**
     * Owning side of the lazily loaded link; the foreign key column is required, so a product
     * cannot be inserted without its declaration.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SALARYDECLARATION_ID", nullable = false)
    private Salarydeclaration salarydeclaration;

    /**
     * The Java property is group while the column is PRODUCTGROUP, so JPQL queries use group and
     * native SQL uses PRODUCTGROUP.
     */
    @Column(name = "PRODUCTGROUP", nullable = false, length = 32)
    @NotNull
    @Length(max = 32)
    private String group;
    
    @Column(name = "PRODUCTCATEGORY", length = 32)
    @Length(max = 32)
    private String category;
    
    /**
     * Both amounts are required; precision 20 limits the total digits in the generated column.
     */
    @Column(name = "AMOUNTMALE", nullable = false, precision = 20)
    @NotNull
    private BigDecimal amountmale;
    
    @Column(name = "AMOUNTFEMALE", nullable = false, precision = 20)
    @NotNull
    private BigDecimal amountfemale;


    /**
     * Null until first persisted, because the key is generated.
     */
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Salarydeclaration getSalarydeclaration() {
        return this.salarydeclaration;
    }

    public void setSalarydeclaration(Salarydeclaration salarydeclaration) {
        this.salarydeclaration = salarydeclaration;
    }
    
    public String getGroup() {
        return this.group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public BigDecimal getAmountmale() {
        return this.amountmale;
    }

    public void setAmountmale(BigDecimal amountmale) {
        this.amountmale = amountmale;
    }
    
    public BigDecimal getAmountfemale() {
        return this.amountfemale;
    }

    public void setAmountfemale(BigDecimal amountfemale) {
        this.amountfemale = amountfemale;
    }

}
