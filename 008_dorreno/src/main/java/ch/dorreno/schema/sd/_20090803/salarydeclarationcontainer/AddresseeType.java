/*
 * Groups control settings per insurance branch: six repeating ControlsMultiType lists, whose
 * entries each carry an institution reference attribute, and two single ControlsType entries for
 * CantonalTaxAdministration and SwissFederalStatisticalOffice. The list fields have no setters.
 * Callers fetch a list through its getter and add to it, while JAXB fills the fields directly when
 * unmarshalling.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddresseeType", propOrder = {
    "ahvavs",
    "uvglaa",
    "uvgzlaac",
    "ktgamc",
    "bvglpp",
    "fakcaf",
    "cantonalTaxAdministration",
    "swissFederalStatisticalOffice"
})
public class AddresseeType {

    // Each list keeps XML document order, and an element such as AHV-AVS may repeat, giving one
    // entry per occurrence.
    @XmlElement(name = "AHV-AVS")
    protected List<ControlsMultiType> ahvavs;
    @XmlElement(name = "UVG-LAA")
    protected List<ControlsMultiType> uvglaa;
    @XmlElement(name = "UVGZ-LAAC")
    protected List<ControlsMultiType> uvgzlaac;
    @XmlElement(name = "KTG-AMC")
    protected List<ControlsMultiType> ktgamc;
    @XmlElement(name = "BVG-LPP")
    protected List<ControlsMultiType> bvglpp;
    @XmlElement(name = "FAK-CAF")
    protected List<ControlsMultiType> fakcaf;
    // These two are single, optional entries, and they lack the institutionIDRef attribute that
    // the list entries carry.
    @XmlElement(name = "CantonalTaxAdministration")
    protected ControlsType cantonalTaxAdministration;
    @XmlElement(name = "SwissFederalStatisticalOffice")
    protected ControlsType swissFederalStatisticalOffice;

    // Creates the list on the first call and returns that same live instance afterwards. An
    // element absent from the input therefore reads as an empty list rather than null, and entries
    // added to the returned list are what gets marshalled; the other five list getters work the
    // same way.
    public List<ControlsMultiType> getAHVAVS() {
        if (ahvavs == null) {
            ahvavs = new ArrayList<ControlsMultiType>();
        }
        return ahvavs;
    }

    public List<ControlsMultiType> getUVGLAA() {
        if (uvglaa == null) {
            uvglaa = new ArrayList<ControlsMultiType>();
        }
        return uvglaa;
    }

    public List<ControlsMultiType> getUVGZLAAC() {
        if (uvgzlaac == null) {
            uvgzlaac = new ArrayList<ControlsMultiType>();
        }
        return uvgzlaac;
    }

    public List<ControlsMultiType> getKTGAMC() {
        if (ktgamc == null) {
            ktgamc = new ArrayList<ControlsMultiType>();
        }
        return ktgamc;
    }

    public List<ControlsMultiType> getBVGLPP() {
        if (bvglpp == null) {
            bvglpp = new ArrayList<ControlsMultiType>();
        }
        return bvglpp;
    }

    public List<ControlsMultiType> getFAKCAF() {
        if (fakcaf == null) {
            fakcaf = new ArrayList<ControlsMultiType>();
        }
        return fakcaf;
    }

    public ControlsType getCantonalTaxAdministration() {
        return cantonalTaxAdministration;
    }

    public void setCantonalTaxAdministration(ControlsType value) {
        this.cantonalTaxAdministration = value;
    }

    public ControlsType getSwissFederalStatisticalOffice() {
        return swissFederalStatisticalOffice;
    }

    public void setSwissFederalStatisticalOffice(ControlsType value) {
        this.swissFederalStatisticalOffice = value;
    }

}
