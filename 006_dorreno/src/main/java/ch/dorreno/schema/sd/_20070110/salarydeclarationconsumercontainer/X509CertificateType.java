package ch.dorreno.schema.sd._20070110.salarydeclarationconsumercontainer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for X509CertificateType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="X509CertificateType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerContainer}Usage"/>
 *         &lt;element name="DistinguishedNameOwner" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="DistinguishedNameIssuer" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="SecuredElement" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "X509CertificateType", propOrder = {
    "usage",
    "distinguishedNameOwner",
    "distinguishedNameIssuer",
    "securedElement"
})
public class X509CertificateType {

    // Field access: JAXB binds these fields directly, so setters are skipped on unmarshal. Each
    // field name must stay listed in propOrder, which fixes the element order as Usage, owner,
    // issuer, then SecuredElement.
    @XmlElement(name = "Usage", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected UsageType usage;
    @XmlElement(name = "DistinguishedNameOwner", required = true)
    protected String distinguishedNameOwner;
    @XmlElement(name = "DistinguishedNameIssuer", required = true)
    protected String distinguishedNameIssuer;
    // Repeats without limit and has no setter. It stays null until getSecuredElement is first
    // called or the document is unmarshalled.
    @XmlElement(name = "SecuredElement", required = true)
    protected List<String> securedElement;

    /**
     * Gets the value of the usage property.
     * 
     * @return
     *     possible object is
     *     {@link UsageType }
     *     
     */
    public UsageType getUsage() {
        // May be null until it is set or read from XML. The required flag is not checked here.
        return usage;
    }

    /**
     * Sets the value of the usage property.
     * 
     * @param value
     *     allowed object is
     *     {@link UsageType }
     *     
     */
    public void setUsage(UsageType value) {
        this.usage = value;
    }

    /**
     * Gets the value of the distinguishedNameOwner property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDistinguishedNameOwner() {
        return distinguishedNameOwner;
    }

    /**
     * Sets the value of the distinguishedNameOwner property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDistinguishedNameOwner(String value) {
        this.distinguishedNameOwner = value;
    }

    /**
     * Gets the value of the distinguishedNameIssuer property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDistinguishedNameIssuer() {
        return distinguishedNameIssuer;
    }

    /**
     * Sets the value of the distinguishedNameIssuer property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDistinguishedNameIssuer(String value) {
        this.distinguishedNameIssuer = value;
    }

    /**
     * Gets the value of the securedElement property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the securedElement property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSecuredElement().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getSecuredElement() {
        // Lazy creation means this getter never returns null. An empty list writes no
        // SecuredElement element, so callers must add at least one to meet the required flag.
        if (securedElement == null) {
            securedElement = new ArrayList<String>();
        }
        return this.securedElement;
    }

}
