/*
 * Binds the schema type FAK-CAF-CustomerIdentificationType, extending
 * FAKCAFCustomerIdentificationBaseType with a required institutionID attribute.
 */
package ch.dorreno.schema.sd._20200220.salarydeclaration;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "FAK-CAF-CustomerIdentificationType"
)
public class FAKCAFCustomerIdentificationType extends FAKCAFCustomerIdentificationBaseType implements Serializable {
    /**
     * Written as an XML attribute rather than a child element; the setter stores null or any
     * string without checking it.
     */
    @XmlAttribute(name = "institutionID", required = true)
    protected String institutionID;

    public FAKCAFCustomerIdentificationType() {
    }

    public String getInstitutionID() {
        return this.institutionID;
    }

    public void setInstitutionID(String value) {
        this.institutionID = value;
    }
}
