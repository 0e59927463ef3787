package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Job states for a month total, covering only the AHV-AVS and FAK-CAF lists, and written in that
 * order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobStateMonthTotal", propOrder = {
    "ahvavs",
    "fakcaf"
})
public class JobStateMonthTotal
    implements Serializable
{

    // Both lists are null until they are accessed or filled, and each holds repeated elements of
    // the same name.
    @XmlElement(name = "AHV-AVS")
    protected List<WorkingStateMultiType> ahvavs;
    @XmlElement(name = "FAK-CAF")
    protected List<WorkingStateMultiType> fakcaf;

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
        // The getter creates the list on first access and never returns null; items are added
        // through the returned live list.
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
        // Same lazy creation as getAHVAVS, so an untouched list and an empty list both write no
        // elements.
        if (fakcaf == null) {
            fakcaf = new ArrayList<>();
        }
        return this.fakcaf;
    }

}
