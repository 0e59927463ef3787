package ch.telvaro.step.shared.elm.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für SalaryDeclarationTypes complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalaryDeclarationTypes", propOrder = { "content",
        "totalElements" })
public class SalaryDeclarationTypes {

    // Stays null until getContent() is first called; JAXB fills it through the field, so an absent
    // Content element may leave it null.
    @XmlElement(name = "Content")
    protected List<SalaryDeclarationType> content;
    // Held separately from content and never derived from its size; it may differ, for example a
    // count of all matches while content holds one page.
    @XmlElement(name = "TotalElements")
    protected int totalElements;

    /**
     * Gets the value of the content property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the content property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getContent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SalaryDeclarationType }
     * 
     * 
     */
    public List<SalaryDeclarationType> getContent() {
        // Lazy creation means callers never see null, and calling the getter on an empty instance
        // creates an empty list that then marshals as nothing.
        if (content == null) {
            content = new ArrayList<SalaryDeclarationType>();
        }
        return this.content;
    }

    /**
     * Ruft den Wert der totalElements-Eigenschaft ab.
     * 
     */
    public int getTotalElements() {
        return totalElements;
    }

    /**
     * Legt den Wert der totalElements-Eigenschaft fest.
     * 
     */
    public void setTotalElements(int value) {
        this.totalElements = value;
    }

}
