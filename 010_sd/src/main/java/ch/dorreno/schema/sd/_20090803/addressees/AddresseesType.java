package ch.dorreno.schema.sd._20090803.addressees;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AddresseesType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddresseesType", propOrder = {
    "institution"
})
public class AddresseesType {

    // With field access JAXB fills this list directly while reading XML. It stays null when no
    // Institution element is present, until the getter runs.
    @XmlElement(name = "Institution")
    protected List<InstitutionType> institution;

    /**
     * Gets the value of the institution property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the institution property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInstitution().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link InstitutionType }
     * 
     * 
     */
    public List<InstitutionType> getInstitution() {
        // Creating the list on first access means callers never receive null. An empty list writes
        // no Institution elements, so empty and absent look the same in the XML.
        if (institution == null) {
            institution = new ArrayList<InstitutionType>();
        }
        return this.institution;
    }

}
