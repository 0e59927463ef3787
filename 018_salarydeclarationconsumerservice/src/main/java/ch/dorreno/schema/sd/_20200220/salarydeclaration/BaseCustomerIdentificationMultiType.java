/*
 * Adds a required institutionID XML attribute to the fields inherited from
 * CustomerIdentificationBaseType, and registers BVGLPPCustomerIdentificationMultiType through
 * XmlSeeAlso so that this subclass is bound in the same context.
 */
package ch.dorreno.schema.sd._20200220.salarydeclaration;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "BaseCustomerIdentificationMultiType"
)
@XmlSeeAlso({BVGLPPCustomerIdentificationMultiType.class})
public class BaseCustomerIdentificationMultiType extends CustomerIdentificationBaseType implements Serializable {
    // Written as an attribute on the element, not as a child element; it is declared required for
    // the schema, while the setter stores any value, null included.
    @XmlAttribute(name = "institutionID", required = true)
    protected String institutionID;

    public BaseCustomerIdentificationMultiType() {
    }

    public String getInstitutionID() {
        return this.institutionID;
    }

    public void setInstitutionID(String value) {
        this.institutionID = value;
    }
}
