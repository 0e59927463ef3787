/*
 * Holds a last name, a first name and an AddressType address, written in that order and all three
 * marked required for the schema. JAXB binds the fields directly, and the accessors only read and
 * replace them without checks.
 */
package ch.dorreno.schema.sd._20200220.salarydeclaration;

import ch.dorreno.schema.common._20200220.common.AddressType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "ContinuedProvisionOfSalaryType",
        propOrder = {"lastname", "firstname", "address"}
)
public class ContinuedProvisionOfSalaryType implements Serializable {
    @XmlElement(name = "Lastname", required = true)
    protected String lastname;
    @XmlElement(name = "Firstname", required = true)
    protected String firstname;
    @XmlElement(name = "Address", required = true)
    protected AddressType address;

    public ContinuedProvisionOfSalaryType() {
    }

    public String getLastname() {
        return this.lastname;
    }

    public void setLastname(String value) {
        this.lastname = value;
    }

    public String getFirstname() {
        return this.firstname;
    }

    public void setFirstname(String value) {
        this.firstname = value;
    }

    // The address object is returned by reference, so changes made through it show up in this
    // instance and in any later marshalling.
    public AddressType getAddress() {
        return this.address;
    }

    public void setAddress(AddressType value) {
        this.address = value;
    }
}
