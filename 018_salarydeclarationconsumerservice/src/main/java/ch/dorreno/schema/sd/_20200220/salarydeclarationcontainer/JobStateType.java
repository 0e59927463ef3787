package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Job state for each domain. propOrder fixes the XML element order, so a field added here must
 * also be placed in that array. All properties except Statistic are repeating lists.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobStateType", propOrder = {
    "ahvavs",
    "fakcaf",
    "uvglaa",
    "uvgzlaac",
    "ktgamc",
    "bvglpp",
    "tax",
    "taxAtSource",
    "taxCrossborder",
    "statistic",
    "unemploymentCertificates"
})
public class JobStateType
    implements Serializable
{

    // Each list below stays null until its getter runs or unmarshalling fills it. The getters
    // never return null.
    @XmlElement(name = "AHV-AVS")
    protected List<WorkingStateMultiType> ahvavs;
    @XmlElement(name = "FAK-CAF")
    protected List<WorkingStateMultiType> fakcaf;
    @XmlElement(name = "UVG-LAA")
    protected List<WorkingStateMultiType> uvglaa;
    @XmlElement(name = "UVGZ-LAAC")
    protected List<WorkingStateMultiType> uvgzlaac;
    @XmlElement(name = "KTG-AMC")
    protected List<WorkingStateMultiType> ktgamc;
    @XmlElement(name = "BVG-LPP")
    protected List<WorkingStateMultiType> bvglpp;
    // Tax and UnemploymentCertificates hold TaxWorkingStateType entries, while the other lists
    // hold WorkingStateMultiType entries.
    @XmlElement(name = "Tax")
    protected List<TaxWorkingStateType> tax;
    @XmlElement(name = "TaxAtSource")
    protected List<WorkingStateMultiType> taxAtSource;
    @XmlElement(name = "TaxCrossborder")
    protected List<WorkingStateMultiType> taxCrossborder;
    // Statistic is a single optional element with a setter; null leaves it out of the output.
    @XmlElement(name = "Statistic")
    protected WorkingStateType statistic;
    @XmlElement(name = "UnemploymentCertificates")
    protected List<TaxWorkingStateType> unemploymentCertificates;

    /**
     * Gets the value of the ahvavs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a <CODE>set</CODE> method for the ahvavs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAHVAVS().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WorkingStateMultiType }
     * 
     * 
     */
    public List<WorkingStateMultiType> getAHVAVS() {
        // Lazy creation on first access; an empty list produces no AHV-AVS elements.
        if (ahvavs == null) {
            ahvavs = new ArrayList<>();
        }
        return this.ahvavs;
    }

    /**
     * Gets the value of the fakcaf property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a <CODE>set</CODE> method for the fakcaf property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFAKCAF().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WorkingStateMultiType }
     * 
     * 
     */
    public List<WorkingStateMultiType> getFAKCAF() {
        if (fakcaf == null) {
            fakcaf = new ArrayList<>();
        }
        return this.fakcaf;
    }

    /**
     * Gets the value of the uvglaa property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a <CODE>set</CODE> method for the uvglaa property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUVGLAA().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WorkingStateMultiType }
     * 
     * 
     */
    public List<WorkingStateMultiType> getUVGLAA() {
        if (uvglaa == null) {
            uvglaa = new ArrayList<>();
        }
        return this.uvglaa;
    }

    /**
     * Gets the value of the uvgzlaac property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a <CODE>set</CODE> method for the uvgzlaac property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUVGZLAAC().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WorkingStateMultiType }
     * 
     * 
     */
    public List<WorkingStateMultiType> getUVGZLAAC() {
        if (uvgzlaac == null) {
            uvgzlaac = new ArrayList<>();
        }
        return this.uvgzlaac;
    }

    /**
     * Gets the value of the ktgamc property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a <CODE>set</CODE> method for the ktgamc property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getKTGAMC().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WorkingStateMultiType }
     * 
     * 
     */
    public List<WorkingStateMultiType> getKTGAMC() {
        if (ktgamc == null) {
            ktgamc = new ArrayList<>();
        }
        return this.ktgamc;
    }

    /**
     * Gets the value of the bvglpp property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a <CODE>set</CODE> method for the bvglpp property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBVGLPP().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WorkingStateMultiType }
     * 
     * 
     */
    public List<WorkingStateMultiType> getBVGLPP() {
        if (bvglpp == null) {
            bvglpp = new ArrayList<>();
        }
        return this.bvglpp;
    }

    /**
     * Gets the value of the tax property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a <CODE>set</CODE> method for the tax property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTax().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TaxWorkingStateType }
     * 
     * 
     */
    public List<TaxWorkingStateType> getTax() {
        // Tax entries have their own element type; callers add them through this live list.
        if (tax == null) {
            tax = new ArrayList<>();
        }
        return this.tax;
    }

    /**
     * Gets the value of the taxAtSource property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a <CODE>set</CODE> method for the taxAtSource property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTaxAtSource().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WorkingStateMultiType }
     * 
     * 
     */
    public List<WorkingStateMultiType> getTaxAtSource() {
        if (taxAtSource == null) {
            taxAtSource = new ArrayList<>();
        }
        return this.taxAtSource;
    }

    /**
     * Gets the value of the taxCrossborder property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a <CODE>set</CODE> method for the taxCrossborder property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTaxCrossborder().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WorkingStateMultiType }
     * 
     * 
     */
    public List<WorkingStateMultiType> getTaxCrossborder() {
        if (taxCrossborder == null) {
            taxCrossborder = new ArrayList<>();
        }
        return this.taxCrossborder;
    }

    /**
     * Gets the value of the statistic property.
     * 
     * @return
     *     possible object is
     *     {@link WorkingStateType }
     *     
     */
    public WorkingStateType getStatistic() {
        return statistic;
    }

    /**
     * Sets the value of the statistic property.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkingStateType }
     *     
     */
    public void setStatistic(WorkingStateType value) {
        this.statistic = value;
    }

    /**
     * Gets the value of the unemploymentCertificates property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a <CODE>set</CODE> method for the unemploymentCertificates property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUnemploymentCertificates().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TaxWorkingStateType }
     * 
     * 
     */
    public List<TaxWorkingStateType> getUnemploymentCertificates() {
        // Created on first access; the list's element type is TaxWorkingStateType, not
        // WorkingStateMultiType.
        if (unemploymentCertificates == null) {
            unemploymentCertificates = new ArrayList<>();
        }
        return this.unemploymentCertificates;
    }

}
