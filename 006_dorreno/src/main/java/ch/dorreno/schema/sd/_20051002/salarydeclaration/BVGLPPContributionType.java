package ch.dorreno.schema.sd._20051002.salarydeclaration;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BVG-LPP-ContributionType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BVG-LPP-ContributionType", propOrder = {
    "regular",
    "purchase"
})
public class BVGLPPContributionType {

    // Both amounts are optional and may be null, so check them before doing arithmetic. BigDecimal
    // keeps the scale from the XML: "100.50" and "100.5" are not equals(), though compareTo
    // returns 0.
    @XmlElement(name = "Regular")
    protected BigDecimal regular;
    @XmlElement(name = "Purchase")
    protected BigDecimal purchase;

    /**
     * Gets the value of the regular property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getRegular() {
        return regular;
    }

    /**
     * Sets the value of the regular property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setRegular(BigDecimal value) {
        this.regular = value;
    }

    /**
     * Gets the value of the purchase property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getPurchase() {
        return purchase;
    }

    /**
     * Sets the value of the purchase property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setPurchase(BigDecimal value) {
        this.purchase = value;
    }

}
