package ch.telvaro.step.shared.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StatisticType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatisticType", propOrder = {"definition", "grids", "donuts", "charts", "unavailable"})
public class StatisticType {
    // The propOrder on the class fixes element order on output, so a renamed field must be renamed
    // there too or JAXB rejects the context at startup.
    @XmlElement(name = "Definition", required = true)
    protected StatisticDefinitionType definition;
    // Absent Grids elements leave this list null until getGrids is called; code reading the field
    // directly must handle null.
    @XmlElement(name = "Grids")
    protected List<StatisticGridType> grids;
    @XmlElement(name = "Donuts")
    protected List<StatisticDonutType> donuts;
    @XmlElement(name = "Charts")
    protected List<StatisticChartType> charts;
    // An empty element acts as a flag here: presence means set, absence leaves the field null, so
    // callers test for null rather than content.
    @XmlElement(name = "Unavailable")
    protected EmptyType unavailable;

    /**
     * Gets the value of the definition property.
     *
     * @return
     *     possible object is
     *     {@link StatisticDefinitionType }
     *
     */
    public StatisticDefinitionType getDefinition() {
        return definition;
    }

    /**
     * Sets the value of the definition property.
     *
     * @param value
     *     allowed object is
     *     {@link StatisticDefinitionType }
     *
     */
    public void setDefinition(StatisticDefinitionType value) {
        this.definition = value;
    }

    /**
     * Gets the value of the grids property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the grids property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getGrids().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link StatisticGridType }
     *
     *
     */
    public List<StatisticGridType> getGrids() {
        // Lazy creation means a freshly built object marshals no Grids elements, and calling the
        // getter alone never adds one.
        if (grids == null) {
            grids = new ArrayList<>();
        }
        return this.grids;
    }

    /**
     * Gets the value of the donuts property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the donuts property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getDonuts().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link StatisticDonutType }
     *
     *
     */
    public List<StatisticDonutType> getDonuts() {
        // Same lazy rule as grids; an empty list writes no Donuts element.
        if (donuts == null) {
            donuts = new ArrayList<>();
        }
        return this.donuts;
    }

    /**
     * Gets the value of the charts property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the charts property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCharts().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link StatisticChartType }
     *
     *
     */
    public List<StatisticChartType> getCharts() {
        // Same lazy rule as grids; an empty list writes no Charts element.
        if (charts == null) {
            charts = new ArrayList<>();
        }
        return this.charts;
    }

    /**
     * Gets the value of the unavailable property.
     *
     * @return
     *     possible object is
     *     {@link EmptyType }
     *
     */
    public EmptyType getUnavailable() {
        return unavailable;
    }

    /**
     * Sets the value of the unavailable property.
     *
     * @param value
     *     allowed object is
     *     {@link EmptyType }
     *
     */
    public void setUnavailable(EmptyType value) {
        this.unavailable = value;
    }

}
