package ch.telvaro.step.shared.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RequestTypes complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="RequestTypes">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Content" type="RequestType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="TotalElements" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestTypes", propOrder = {
        "content",
        "totalElements"
})
public class RequestTypes {

    // Content holds at most one page of results. TotalElements is set separately and may be larger
    // than the size of this list.
    @XmlElement(name = "Content")
    protected List<RequestType> content;
    // A primitive int is used because the element is mandatory, so an absent value reads as 0 and
    // cannot be told apart from an empty result.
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
     * {@link RequestType }
     *
     *
     */
    public List<RequestType> getContent() {
        // The list is created on first access, so getContent never returns null, even when the
        // response carried no Content elements.
        if (content == null) {
            content = new ArrayList<RequestType>();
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
