/*
 * Holds one notification as a JAXB-bound value object. Because of field access, JAXB reads and
 * writes the six fields directly, each under the element name in its annotation. When writing,
 * propOrder fixes the order as PkId, Severity, QualityLevel, DescriptionCode, Description,
 * SubCode. The getters and setters pass values straight through without checks, so a required
 * field can still be null in memory.
 */
package ch.telvaro.step.shared.bi.integration;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NotificationType", propOrder = {
    "pkId",
    "severity",
    "qualityLevel",
    "descriptionCode",
    "description",
    "subCode"
})
public class NotificationType {

    // PkId, Severity and SubCode are Integer rather than int, so an element that is absent leaves
    // the field null instead of reading as 0.
    @XmlElement(name = "PkId")
    protected Integer pkId;
    @XmlElement(name = "Severity")
    protected Integer severity;
    @XmlElement(name = "QualityLevel")
    @XmlSchemaType(name = "NMTOKEN")
    protected QualityLevelType qualityLevel;
    // The schema type nonNegativeInteger is held as BigInteger, which has no upper bound, so large
    // codes do not overflow the way an Integer field would.
    @XmlElement(name = "DescriptionCode", required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger descriptionCode;
    @XmlElement(name = "Description", required = true)
    protected String description;
    @XmlElement(name = "SubCode", defaultValue = "0")
    protected Integer subCode;

    public Integer getPkId() {
        return pkId;
    }

    public void setPkId(Integer value) {
        this.pkId = value;
    }

    public Integer getSeverity() {
        return severity;
    }

    public void setSeverity(Integer value) {
        this.severity = value;
    }

    public QualityLevelType getQualityLevel() {
        return qualityLevel;
    }

    public void setQualityLevel(QualityLevelType value) {
        this.qualityLevel = value;
    }

    public BigInteger getDescriptionCode() {
        return descriptionCode;
    }

    public void setDescriptionCode(BigInteger value) {
        this.descriptionCode = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public Integer getSubCode() {
        return subCode;
    }

    public void setSubCode(Integer value) {
        this.subCode = value;
    }
}
