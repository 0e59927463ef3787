package ch.telvaro.step.shared.elm.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for BVG-CodeType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BVG-CodeType", propOrder = {
        "value"
})
public class BVGCodeType {

    // The text content of the element maps to value, and the four attributes below sit alongside
    // it. @XmlValue is allowed only because no other field is mapped as an element.
    @XmlValue
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String value;

    // Every attribute passes through CollapsedStringAdapter, so surrounding and repeated
    // whitespace is normalised on unmarshal. An attribute that is absent leaves its field null.
    @XmlAttribute(name = "mappingFrom")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String mappingFrom;

    @XmlAttribute(name = "manualMutationRequiredFrom")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String manualMutationRequiredFrom;

    @XmlAttribute(name = "automaticMutationPossibleFrom")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String automaticMutationPossibleFrom;

    @XmlAttribute(name = "automaticMutationProcessedFrom")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String automaticMutationProcessedFrom;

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

    /**
     * Gets the value of the mappingFrom property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMappingFrom() {
        return mappingFrom;
    }

    /**
     * Sets the value of the mappingFrom property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMappingFrom(String value) {
        this.mappingFrom = value;
    }

    /**
     * Gets the value of the manualMutationRequiredFrom property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getManualMutationRequiredFrom() {
        return manualMutationRequiredFrom;
    }

    /**
     * Sets the value of the manualMutationRequiredFrom property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setManualMutationRequiredFrom(String value) {
        this.manualMutationRequiredFrom = value;
    }

    /**
     * Gets the value of the automaticMutationPossibleFrom property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAutomaticMutationPossibleFrom() {
        return automaticMutationPossibleFrom;
    }

    /**
     * Sets the value of the automaticMutationPossibleFrom property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAutomaticMutationPossibleFrom(String value) {
        this.automaticMutationPossibleFrom = value;
    }

    /**
     * Gets the value of the automaticMutationProcessedFrom property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAutomaticMutationProcessedFrom() {
        return automaticMutationProcessedFrom;
    }

    /**
     * Sets the value of the automaticMutationProcessedFrom property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAutomaticMutationProcessedFrom(String value) {
        this.automaticMutationProcessedFrom = value;
    }

}
