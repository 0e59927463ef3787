package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MessageTemplateType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content
 * contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="MessageTemplateType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="PkId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="Key" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="De" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Fr" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="It" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageTemplateType", propOrder = {
        "pkId",
        "key",
        "de",
        "fr",
        "it"
})
public class MessageTemplateType {

    // Optional boxed id; null is distinct from 0 and leaves the PkId element out of the XML.
    @XmlElement(name = "PkId")
    protected Integer pkId;
    // Key and the three language texts are all required by the schema but are not checked here.
    @XmlElement(name = "Key", required = true)
    protected String key;
    // One field per language, De, Fr and It, each marshalled under its own capitalised element
    // name.
    @XmlElement(name = "De", required = true)
    protected String de;
    @XmlElement(name = "Fr", required = true)
    protected String fr;
    // The field is named "it" after the element It; an added language needs a new field and a
    // propOrder entry.
    @XmlElement(name = "It", required = true)
    protected String it;

    /**
     * Gets the value of the pkId property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getPkId() {
        return pkId;
    }

    /**
     * Sets the value of the pkId property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setPkId(Integer value) {
        this.pkId = value;
    }

    /**
     * Gets the value of the key property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the value of the key property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setKey(String value) {
        this.key = value;
    }

    /**
     * Gets the value of the de property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDe() {
        return de;
    }

    /**
     * Sets the value of the de property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDe(String value) {
        this.de = value;
    }

    /**
     * Gets the value of the fr property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFr() {
        return fr;
    }

    /**
     * Sets the value of the fr property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFr(String value) {
        this.fr = value;
    }

    /**
     * Gets the value of the it property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getIt() {
        return it;
    }

    /**
     * Sets the value of the it property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIt(String value) {
        this.it = value;
    }

}
