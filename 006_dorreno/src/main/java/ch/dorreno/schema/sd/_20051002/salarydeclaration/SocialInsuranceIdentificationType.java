/*
 * Holds a person's social-insurance identification as a JAXB-bound element, read and written
 * directly through its fields because access is FIELD. The four child elements are emitted in
 * propOrder sequence. None is marked required, so any of them may be null and is then left out of
 * the output.
 */
package ch.dorreno.schema.sd._20051002.salarydeclaration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Social-InsuranceIdentificationType", propOrder = { "svasahvavsNumber", "ahvavsNumber", "svasNumber", "unknown" })
public class SocialInsuranceIdentificationType {

    // Unlike the two string numbers below, this one is a nested object, so its content is written
    // as child markup, not as a single token.
    @XmlElement(name = "SV-AS-AHV-AVS-Number")
    protected SVASAHVAVSNumberType svasahvavsNumber;

    // On reading, the collapsed-string adapter trims the value and merges inner whitespace runs,
    // so "  756  12  " arrives as "756 12".
    @XmlElement(name = "AHV-AVS-Number")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NMTOKEN")
    protected String ahvavsNumber;

    @XmlElement(name = "SV-AS-Number")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NMTOKEN")
    protected String svasNumber;

    // With no @XmlElement annotation, the element name defaults to the field name, unknown.
    protected EmptyType unknown;

    public SVASAHVAVSNumberType getSVASAHVAVSNumber() {
        return svasahvavsNumber;
    }

    public void setSVASAHVAVSNumber(SVASAHVAVSNumberType value) {
        this.svasahvavsNumber = value;
    }

    public String getAHVAVSNumber() {
        return ahvavsNumber;
    }

    public void setAHVAVSNumber(String value) {
        this.ahvavsNumber = value;
    }

    public String getSVASNumber() {
        return svasNumber;
    }

    public void setSVASNumber(String value) {
        this.svasNumber = value;
    }

    public EmptyType getUnknown() {
        return unknown;
    }

    public void setUnknown(EmptyType value) {
        this.unknown = value;
    }

}
