/*
 * Extends ControlsType with a required institutionIDRef value, which is written as an attribute on
 * the element rather than as a child element. Each entry in AddresseeType's repeating lists
 * therefore carries its own reference value.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ControlsMultiType")
public class ControlsMultiType
    extends ControlsType
{

    @XmlAttribute(name = "institutionIDRef", required = true)
    protected String institutionIDRef;

    public String getInstitutionIDRef() {
        return institutionIDRef;
    }

    public void setInstitutionIDRef(String value) {
        this.institutionIDRef = value;
    }

}
