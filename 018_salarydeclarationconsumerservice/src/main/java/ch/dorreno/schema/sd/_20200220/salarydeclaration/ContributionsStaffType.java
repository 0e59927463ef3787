/*
 * Wraps a repeated Person element as a list of ContributionsPersonType.
 */
package ch.dorreno.schema.sd._20200220.salarydeclaration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "ContributionsStaffType",
        propOrder = {"person"}
)
public class ContributionsStaffType implements Serializable {
    @XmlElement(name = "Person", required = true)
    protected List<ContributionsPersonType> person;

    public ContributionsStaffType() {
    }

    // Creates an empty list on the first call and returns that same live list every time. There is
    // no setter, so callers add or remove persons through the returned list, while JAXB fills the
    // field directly when unmarshalling.
    public List<ContributionsPersonType> getPerson() {
        if (this.person == null) {
            this.person = new ArrayList();
        }

        return this.person;
    }
}
