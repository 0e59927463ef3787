package ch.telvaro.step.integration.sda;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SalariesType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalariesType", propOrder = {
    "tasSalary"
})
public class SalariesType {

    // Repeating element with no wrapper; every list entry is written as its own Tas-Salary element
    // in list order.
    @XmlElement(name = "Tas-Salary")
    protected List<TasSalaryType> tasSalary;

    /**
     * Gets the value of the tasSalary property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTasSalary().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TasSalaryType }
     * 
     * 
     */
    public List<TasSalaryType> getTasSalary() {
        // Created lazily so callers never get null; a fresh list is empty, and an instance that
        // was never populated marshals with no Tas-Salary elements.
        if (tasSalary == null) {
            tasSalary = new ArrayList<TasSalaryType>();
        }
        // The live list is returned, so adding or removing through it changes what is marshalled.
        return this.tasSalary;
    }

}
