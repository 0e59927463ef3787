package ch.dorreno.schema.sd._20051002.salarydeclaration;

import ch.dorreno.samples.transmitter.binding.XmlBigDecimalConverter;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for UVG-LAA-TotalsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UVG-LAA-TotalsType", propOrder = {
    "uvglaaBranchTotals",
    "uvglaaMasterTotal",
    "numberOfFemalePersons",
    "numberOfMalePersons"
})
public class UVGLAATotalsType {

    // JAXB reads and writes these fields directly because of field access, so logic added to the
    // setters below does not run during unmarshalling. Each field name must match its entry in
    // propOrder, and that list fixes the order of the elements on output.
    @XmlElement(name = "UVG-LAA-BranchTotals", required = true)
    protected UVGLAABranchTotalsType uvglaaBranchTotals;
    // The adapter converts between the XML text and BigDecimal. Setting type = String.class tells
    // JAXB that the value is a string on the XML side before the adapter converts it.
    @XmlElement(name = "UVG-LAA-MasterTotal", required = true, type = String.class)
    @XmlJavaTypeAdapter(XmlBigDecimalConverter.class)
    protected BigDecimal uvglaaMasterTotal;
    // The nonNegativeInteger schema type is only declared here. The setter accepts any BigInteger,
    // negative values and null included, without checking.
    @XmlElement(name = "NumberOfFemalePersons", required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger numberOfFemalePersons;
    @XmlElement(name = "NumberOfMalePersons", required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger numberOfMalePersons;
    // This is mapped as an XML attribute rather than an element, so it is not listed in propOrder.
    // It is marked required, but the setter still accepts null.
    @XmlAttribute(required = true)
    protected String institutionIDRef;

    /**
     * Ruft den Wert der uvglaaBranchTotals-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link UVGLAABranchTotalsType }
     *     
     */
    public UVGLAABranchTotalsType getUVGLAABranchTotals() {
        return uvglaaBranchTotals;
    }

    /**
     * Legt den Wert der uvglaaBranchTotals-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link UVGLAABranchTotalsType }
     *     
     */
    public void setUVGLAABranchTotals(UVGLAABranchTotalsType value) {
        this.uvglaaBranchTotals = value;
    }

    /**
     * Ruft den Wert der uvglaaMasterTotal-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getUVGLAAMasterTotal() {
        return uvglaaMasterTotal;
    }

    /**
     * Legt den Wert der uvglaaMasterTotal-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setUVGLAAMasterTotal(BigDecimal value) {
        this.uvglaaMasterTotal = value;
    }

    /**
     * Ruft den Wert der numberOfFemalePersons-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getNumberOfFemalePersons() {
        return numberOfFemalePersons;
    }

    /**
     * Legt den Wert der numberOfFemalePersons-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setNumberOfFemalePersons(BigInteger value) {
        this.numberOfFemalePersons = value;
    }

    /**
     * Ruft den Wert der numberOfMalePersons-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getNumberOfMalePersons() {
        return numberOfMalePersons;
    }

    /**
     * Legt den Wert der numberOfMalePersons-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setNumberOfMalePersons(BigInteger value) {
        this.numberOfMalePersons = value;
    }

    /**
     * Ruft den Wert der institutionIDRef-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstitutionIDRef() {
        return institutionIDRef;
    }

    /**
     * Legt den Wert der institutionIDRef-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstitutionIDRef(String value) {
        this.institutionIDRef = value;
    }

}
