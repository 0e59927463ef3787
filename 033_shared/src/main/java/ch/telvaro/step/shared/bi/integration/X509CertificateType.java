package ch.telvaro.step.shared.bi.integration;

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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "X509CertificateType", propOrder = {"x509CertificateID", "usage", "distinguishedNameOwner", "distinguishedNameIssuer", "securedElement", "pem"})
public class X509CertificateType {
    @XmlElement(name = "X509CertificateID", required = true)
    protected String x509CertificateID;
    @XmlElement(name = "Usage", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected UsageType usage;
    @XmlElement(name = "DistinguishedNameOwner", required = true)
    protected String distinguishedNameOwner;
    @XmlElement(name = "DistinguishedNameIssuer", required = true)
    protected String distinguishedNameIssuer;
    // Required by the schema with one or more entries, yet the list is still created lazily and
    // may marshal empty.
    @XmlElement(name = "SecuredElement", required = true)
    protected List<String> securedElement;
    // A byte array maps to xsd base64Binary by default, so the PEM bytes are base64 encoded once
    // more in the XML.
    @XmlElement(name = "PEM", required = true)
    protected byte[] pem;

    /**
     * Gets the value of the x509CertificateID property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getX509CertificateID() {
        return x509CertificateID;
    }

    /**
     * Sets the value of the x509CertificateID property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setX509CertificateID(String value) {
        this.x509CertificateID = value;
    }

    /**
     * Gets the value of the usage property.
     *
     * @return
     *     possible object is
     *     {@link UsageType }
     *
     */
    public UsageType getUsage() {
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
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the securedElement property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSecuredElement().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getSecuredElement() {
        // Lazy creation as with the other lists; unmarshalled entries land in the list returned
        // here.
        if (securedElement == null) {
            securedElement = new ArrayList<>();
        }
        return this.securedElement;
    }

    /**
     * Gets the value of the pem property.
     *
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getPEM() {
        return pem;
    }

    /**
     * Sets the value of the pem property.
     *
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setPEM(byte[] value) {
        this.pem = value;
    }

}
