package ch.telvaro.step.shared.elm.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PersonTypes complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersonTypes", propOrder = {
    "content",
    "totalElements"
})
public class PersonTypes {

    // Field access means JAXB fills this list directly when unmarshalling. When the XML has no
    // Content elements, the field stays null until getContent is called.
    @XmlElement(name = "Content")
    protected List<PersonType> content;
    // A primitive int, so a missing element reads as 0. Nothing ties this value to content.size(),
    // so it can be larger than the list when the list holds only one page of results.
    @XmlElement(name = "TotalElements")
    protected int totalElements;

    /**
     * Gets the value of the content property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the content property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PersonType }
     * 
     * 
     */
    public List<PersonType> getContent() {
        // Lazy creation ensures the caller always gets a list, even when the XML had no Content
        // elements.
        if (content == null) {
            content = new ArrayList<PersonType>();
        }
        return this.content;
    }

    /**
     * Gets the value of the totalElements property.
     * 
     */
    public int getTotalElements() {
        return totalElements;
    }

    /**
     * Sets the value of the totalElements property.
     * 
     */
    public void setTotalElements(int value) {
        this.totalElements = value;
    }

}
