package ch.telvaro.step.shared.elm.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SalariesType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalariesType", propOrder = {
    "ahvSalaries",
    "fakSalaries",
    "uvgSalaries",
    "uvgzSalaries",
    "ktgSalaries",
    "bvgSalaries",
    "tacSalaries",
    "tasSalaries",
    "taxSalaries",
    "tucSalaries"
})
public class SalariesType {

    // Each salary kind has its own list under its own hyphenated element name. The lists are
    // written in propOrder order, AHV first and TUC last, whatever order they were filled in.
    @XmlElement(name = "AHV-Salaries")
    protected List<AHVSalaryType> ahvSalaries;
    @XmlElement(name = "FAK-Salaries")
    protected List<FAKSalaryType> fakSalaries;
    @XmlElement(name = "UVG-Salaries")
    protected List<UVGSalaryType> uvgSalaries;
    @XmlElement(name = "UVGZ-Salaries")
    protected List<UVGZSalaryType> uvgzSalaries;
    @XmlElement(name = "KTG-Salaries")
    protected List<KTGSalaryType> ktgSalaries;
    @XmlElement(name = "BVG-Salaries")
    protected List<BVGSalaryType> bvgSalaries;
    @XmlElement(name = "TAC-Salaries")
    protected List<TACSalaryType> tacSalaries;
    @XmlElement(name = "TAS-Salaries")
    protected List<TASSalaryType> tasSalaries;
    @XmlElement(name = "TAX-Salaries")
    protected List<TAXSalaryType> taxSalaries;
    @XmlElement(name = "TUC-Salaries")
    protected List<TUCSalaryType> tucSalaries;

    /**
     * 
     * Gets the value of the ahvSalaries property.
     * 
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ahvSalaries property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAHVSalaries().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AHVSalaryType }
     * 
     * 
     */
    public List<AHVSalaryType> getAHVSalaries() {
        // Created lazily, like the other lists in this class, so each getter returns a live,
        // never-null list. An untouched list still marshals to nothing.
        if (ahvSalaries == null) {
            ahvSalaries = new ArrayList<AHVSalaryType>();
        }
        // No setter exists. Entries are added through the returned reference, and the change shows
        // up in the next marshal.
        return this.ahvSalaries;
    }

    /**
     * 
     * Gets the value of the fakSalaries property.
     * 
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fakSalaries property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFAKSalaries().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FAKSalaryType }
     * 
     * 
     */
    public List<FAKSalaryType> getFAKSalaries() {
        if (fakSalaries == null) {
            fakSalaries = new ArrayList<FAKSalaryType>();
        }
        return this.fakSalaries;
    }

    /**
     * 
     * Gets the value of the uvgSalaries property.
     * 
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the uvgSalaries property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUVGSalaries().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UVGSalaryType }
     * 
     * 
     */
    public List<UVGSalaryType> getUVGSalaries() {
        // UVG and UVGZ are separate lists with separate element types, so their entries cannot be
        // mixed.
        if (uvgSalaries == null) {
            uvgSalaries = new ArrayList<UVGSalaryType>();
        }
        return this.uvgSalaries;
    }

    /**
     * 
     * Gets the value of the uvgzSalaries property.
     * 
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the uvgzSalaries property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUVGZSalaries().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UVGZSalaryType }
     * 
     * 
     */
    public List<UVGZSalaryType> getUVGZSalaries() {
        if (uvgzSalaries == null) {
            uvgzSalaries = new ArrayList<UVGZSalaryType>();
        }
        return this.uvgzSalaries;
    }

    /**
     * 
     * Gets the value of the ktgSalaries property.
     * 
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ktgSalaries property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getKTGSalaries().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link KTGSalaryType }
     * 
     * 
     */
    public List<KTGSalaryType> getKTGSalaries() {
        if (ktgSalaries == null) {
            ktgSalaries = new ArrayList<KTGSalaryType>();
        }
        return this.ktgSalaries;
    }

    /**
     * 
     * Gets the value of the bvgSalaries property.
     * 
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bvgSalaries property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBVGSalaries().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BVGSalaryType }
     * 
     * 
     */
    public List<BVGSalaryType> getBVGSalaries() {
        if (bvgSalaries == null) {
            bvgSalaries = new ArrayList<BVGSalaryType>();
        }
        return this.bvgSalaries;
    }

    /**
     * 
     * Gets the value of the tacSalaries property.
     * 
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tacSalaries property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTACSalaries().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TACSalaryType }
     * 
     * 
     */
    public List<TACSalaryType> getTACSalaries() {
        if (tacSalaries == null) {
            tacSalaries = new ArrayList<TACSalaryType>();
        }
        return this.tacSalaries;
    }

    /**
     * 
     * Gets the value of the tasSalaries property.
     * 
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tasSalaries property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTASSalaries().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TASSalaryType }
     * 
     * 
     */
    public List<TASSalaryType> getTASSalaries() {
        if (tasSalaries == null) {
            tasSalaries = new ArrayList<TASSalaryType>();
        }
        return this.tasSalaries;
    }

    /**
     * 
     * Gets the value of the taxSalaries property.
     * 
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the taxSalaries property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTAXSalaries().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TAXSalaryType }
     * 
     * 
     */
    public List<TAXSalaryType> getTAXSalaries() {
        // TAX, TAC, TAS and TUC each use their own list, and the getter names are spelled out in
        // full capitals, as the element names are.
        if (taxSalaries == null) {
            taxSalaries = new ArrayList<TAXSalaryType>();
        }
        return this.taxSalaries;
    }

    /**
     * 
     * Gets the value of the tucSalaries property.
     * 
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tucSalaries property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTUCSalaries().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TUCSalaryType }
     * 
     * 
     */
    public List<TUCSalaryType> getTUCSalaries() {
        if (tucSalaries == null) {
            tucSalaries = new ArrayList<TUCSalaryType>();
        }
        return this.tucSalaries;
    }

}
