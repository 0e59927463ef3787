package ch.telvaro.step.shared.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * <p>Java class for BusinessIdType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BusinessIdType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BusinessId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ChildId" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BusinessIdType", propOrder = { "businessId", "childId" })
public class BusinessIdType {

	// The business ID is required, and it is marshalled before the child IDs.
	@XmlElement(name = "BusinessId", required = true)
	protected String businessId;
	// The schema requires at least one ChildId, but nothing here enforces this. An empty list
	// marshals without any ChildId elements.
	@XmlElement(name = "ChildId", required = true)
	protected List<String> childId;

	/**
	 * Gets the value of the businessId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBusinessId() {
		return businessId;
	}

	/**
	 * Sets the value of the businessId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBusinessId(String value) {
		this.businessId = value;
	}

	/**
	 * Gets the value of the childId property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the childId property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getChildId().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getChildId() {
		// The list is created lazily, so callers never get null. After unmarshalling with no
		// ChildId elements, the field may still be null until this point.
		if (childId == null) {
			childId = new ArrayList<String>();
		}
		return this.childId;
	}

}
