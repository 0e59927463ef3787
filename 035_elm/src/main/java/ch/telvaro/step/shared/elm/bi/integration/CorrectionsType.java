package ch.telvaro.step.shared.elm.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CorrectionsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CorrectionsType", propOrder = {"group"})
public class CorrectionsType {

    // The schema requires at least one Group. The getter never returns null but may return an
    // empty list.
    @XmlElement(name = "Group", required = true)
    protected List<CorrectionGroupType> group;

    /**
     * Gets the value of the group property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the group property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGroup().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CorrectionGroupType }
     */
    public List<CorrectionGroupType> getGroup() {
        // A list is created lazily so that the live list can be filled in without a setter.
        if (group == null) {
            group = new ArrayList<>();
        }
        return this.group;
    }

}
