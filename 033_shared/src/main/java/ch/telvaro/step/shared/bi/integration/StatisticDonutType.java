package ch.telvaro.step.shared.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StatisticDonutType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="StatisticDonutType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Part" type="KeyFloatType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatisticDonutType", propOrder = {
        "part"
})
public class StatisticDonutType {

    // Parts are KeyFloatType entries; nothing here checks that their values add up to any total.
    @XmlElement(name = "Part", required = true)
    protected List<KeyFloatType> part;

    /**
     * Gets the value of the part property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the part property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPart().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link KeyFloatType }
     *
     *
     */
    public List<KeyFloatType> getPart() {
        // The list is created on first access, so getPart never returns null, even when the donut
        // has no parts.
        if (part == null) {
            part = new ArrayList<KeyFloatType>();
        }
        return this.part;
    }

}
