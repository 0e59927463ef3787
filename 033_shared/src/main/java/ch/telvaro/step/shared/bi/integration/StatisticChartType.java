package ch.telvaro.step.shared.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StatisticChartType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="StatisticChartType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Bars" type="StatisticChartBarType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatisticChartType", propOrder = {
        "bars"
})
public class StatisticChartType {

    // One or more Bars groups according to the schema; this is not enforced on marshal.
    @XmlElement(name = "Bars", required = true)
    protected List<StatisticChartBarType> bars;

    /**
     * Gets the value of the bars property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bars property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBars().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StatisticChartBarType }
     *
     *
     */
    public List<StatisticChartBarType> getBars() {
        // The list is created on first access, so getBars never returns null.
        if (bars == null) {
            bars = new ArrayList<StatisticChartBarType>();
        }
        return this.bars;
    }

}
