package ch.telvaro.step.shared.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ProducerSecurityTokensType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ProducerSecurityTokensType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Timestamp" type="{http://www.w3.org/2001/XMLSchema}dateTime" maxOccurs="unbounded"/>
 *         &lt;element name="X509Certificate" type="X509CertificateType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProducerSecurityTokensType", propOrder = {
    "timestamp",
    "x509Certificate"
})
public class ProducerSecurityTokensType {

    // Both lists are marked required, but JAXB does not check that on unmarshal, so either list
    // may still come back empty; callers should test the size rather than rely on the schema's
    // one-or-more.
    @XmlElement(name = "Timestamp", required = true)
    @XmlSchemaType(name = "dateTime")
    protected List<XMLGregorianCalendar> timestamp;
    @XmlElement(name = "X509Certificate", required = true)
    protected List<X509CertificateType> x509Certificate;

    /**
     * Gets the value of the timestamp property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the timestamp property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTimestamp().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XMLGregorianCalendar }
     * 
     * 
     * @return
     *     The value of the timestamp property.
     */
    public List<XMLGregorianCalendar> getTimestamp() {
        // The list is created on first access, so this getter never returns null. A field that is
        // still null is left out when marshalled, which is the same as an empty list.
        if (timestamp == null) {
            timestamp = new ArrayList<XMLGregorianCalendar>();
        }
        return this.timestamp;
    }

    /**
     * Gets the value of the x509Certificate property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the x509Certificate property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getX509Certificate().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link X509CertificateType }
     * 
     * 
     * @return
     *     The value of the x509Certificate property.
     */
    public List<X509CertificateType> getX509Certificate() {
        // Created lazily like the timestamp list; calling the getter alone leaves no element in
        // the output while the list stays empty.
        if (x509Certificate == null) {
            x509Certificate = new ArrayList<X509CertificateType>();
        }
        return this.x509Certificate;
    }

}
