package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MessageType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageType", propOrder = {
        "language",
        "value"
})
public class MessageType {

    // Language is stored as an NMTOKEN enum, so only the values defined by LanguageCodeType can be
    // unmarshalled.
    @XmlElement(name = "Language", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected LanguageCodeType language;
    // Value is required text; this class holds one language per instance, so several are needed
    // for multiple languages.
    @XmlElement(name = "Value", required = true)
    protected String value;

    /**
     * Gets the value of the language property.
     *
     * @return possible object is
     * {@link LanguageCodeType }
     */
    public LanguageCodeType getLanguage() {
        return language;
    }

    /**
     * Sets the value of the language property.
     *
     * @param value allowed object is
     *              {@link LanguageCodeType }
     */
    public void setLanguage(LanguageCodeType value) {
        this.language = value;
    }

    /**
     * Gets the value of the value property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setValue(String value) {
        this.value = value;
    }

}
