/*
 * Holds a postal address for a copy recipient: an optional partner identifier, a name, an optional
 * complementary line, a street, an optional postbox, a ZIP code, a city and an optional country.
 * ControlsType keeps any number of these in its CCAddressee list. All values are plain strings
 * bound field by field in propOrder sequence, and the setters store whatever they receive,
 * including null.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CarbonCopyAddresseeType", propOrder = {
    "partnerID",
    "name",
    "complementaryLine",
    "street",
    "postbox",
    "zipCode",
    "city",
    "country"
})
public class CarbonCopyAddresseeType {

    @XmlElement(name = "PartnerID")
    protected String partnerID;
    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "ComplementaryLine")
    protected String complementaryLine;
    @XmlElement(name = "Street", required = true)
    protected String street;
    @XmlElement(name = "Postbox")
    protected String postbox;
    // The ZIP-Code element is an NMTOKEN. When reading, CollapsedStringAdapter trims leading and
    // trailing whitespace and collapses inner runs to a single space, so input such as "  8000 "
    // arrives as "8000".
    @XmlElement(name = "ZIP-Code", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NMTOKEN")
    protected String zipCode;
    @XmlElement(name = "City", required = true)
    protected String city;
    @XmlElement(name = "Country")
    protected String country;

    public String getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(String value) {
        this.partnerID = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getComplementaryLine() {
        return complementaryLine;
    }

    public void setComplementaryLine(String value) {
        this.complementaryLine = value;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String value) {
        this.street = value;
    }

    public String getPostbox() {
        return postbox;
    }

    public void setPostbox(String value) {
        this.postbox = value;
    }

    // The accessors use the name ZIPCode while the field is zipCode. With field access, JAXB binds
    // the field and ignores these methods, so renaming them does not change the XML.
    public String getZIPCode() {
        return zipCode;
    }

    public void setZIPCode(String value) {
        this.zipCode = value;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String value) {
        this.city = value;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String value) {
        this.country = value;
    }

}
