package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper element for the salary result.
 * 
 * <p>Java class for SalaryResultType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SalaryResultType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice>
 *         &lt;element name="BVG-LPP" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}BVGLPPSalaryResultType"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalaryResultType", propOrder = {
    "bvglpp"
})
@XmlSeeAlso({
    // Listing the subclass lets a context built from this class also read and write
    // ReducedSalaryResultType.
    ReducedSalaryResultType.class
})
public class SalaryResultType {

    // BVG-LPP is not a valid Java identifier, so the field is bvglpp and the name attribute
    // carries the real element name. Changing that attribute breaks both reading and writing.
    @XmlElement(name = "BVG-LPP", required = true)
    protected BVGLPPSalaryResultType bvglpp;

    /**
     * Gets the value of the bvglpp property.
     * 
     * @return
     *     possible object is
     *     {@link BVGLPPSalaryResultType }
     *     
     */
    public BVGLPPSalaryResultType getBVGLPP() {
        return bvglpp;
    }

    /**
     * Sets the value of the bvglpp property.
     * 
     * @param value
     *     allowed object is
     *     {@link BVGLPPSalaryResultType }
     *     
     */
    public void setBVGLPP(BVGLPPSalaryResultType value) {
        this.bvglpp = value;
    }

}
