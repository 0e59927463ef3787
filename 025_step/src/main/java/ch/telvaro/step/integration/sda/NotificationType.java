package ch.telvaro.step.integration.sda;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-access binding; PkId, Severity and SubCode are boxed, so absent elements stay null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NotificationType", propOrder = {
    "pkId",
    "severity",
    "qualityLevel",
    "descriptionCode",
    "description",
    "subCode",
    "help"
})
public class NotificationType {

    @XmlElement(name = "PkId")
    protected Integer pkId;
    @XmlElement(name = "Severity")
    protected Integer severity;
    @XmlElement(name = "QualityLevel")
    @XmlSchemaType(name = "NMTOKEN")
    protected QualityLevelType qualityLevel;
    // nonNegativeInteger in the schema, but the BigInteger field does not itself reject negative
    // values.
    @XmlElement(name = "DescriptionCode", required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger descriptionCode;
    @XmlElement(name = "Description", required = true)
    protected String description;
    // defaultValue applies only when the element is present but empty; an absent SubCode stays
    // null rather than zero.
    @XmlElement(name = "SubCode", defaultValue = "0")
    protected Integer subCode;
    @XmlElement(name = "Help")
    protected String help;

    /**
     * Gets the value of the pkId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getPkId() {
        return pkId;
    }

    /**
     * Sets the value of the pkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setPkId(Integer value) {
        this.pkId = value;
    }

    /**
     * Gets the value of the severity property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSeverity() {
        return severity;
    }

    /**
     * Sets the value of the severity property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSeverity(Integer value) {
        this.severity = value;
    }

    /**
     * Gets the value of the qualityLevel property.
     * 
     * @return
     *     possible object is
     *     {@link QualityLevelType }
     *     
     */
    public QualityLevelType getQualityLevel() {
        return qualityLevel;
    }

    /**
     * Sets the value of the qualityLevel property.
     * 
     * @param value
     *     allowed object is
     *     {@link QualityLevelType }
     *     
     */
    public void setQualityLevel(QualityLevelType value) {
        this.qualityLevel = value;
    }

    /**
     * Gets the value of the descriptionCode property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getDescriptionCode() {
        return descriptionCode;
    }

    /**
     * Sets the value of the descriptionCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setDescriptionCode(BigInteger value) {
        this.descriptionCode = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the subCode property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSubCode() {
        return subCode;
    }

    /**
     * Sets the value of the subCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSubCode(Integer value) {
        this.subCode = value;
    }

    /**
     * Gets the value of the help property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHelp() {
        return help;
    }

    /**
     * Sets the value of the help property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHelp(String value) {
        this.help = value;
    }

}
