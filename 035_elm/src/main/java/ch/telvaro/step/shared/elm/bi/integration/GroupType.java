package ch.telvaro.step.shared.elm.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Group type with a code and its categories.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GroupType", propOrder = { "category" })
public class GroupType {

	// Marked required, so the schema wants at least one Category, but an empty list is still
	// accepted here and marshals to nothing.
	@XmlElement(name = "Category", required = true)
	protected List<CategoryType> category;
	// Written as an XML attribute rather than an element, so it falls outside propOrder.
	@XmlAttribute(name = "code")
	protected String code;

	/**
	 * Gets the value of the category property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the category property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCategory().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CategoryType }
	 * 
	 * 
	 */
	public List<CategoryType> getCategory() {
		// Lazy creation keeps the getter from returning null.
		if (category == null) {
			category = new ArrayList<CategoryType>();
		}
		return this.category;
	}

	/**
	 * Gets the value of the code property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCode() {
		return code;
	}

	/**
	 * Sets the value of the code property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCode(String value) {
		this.code = value;
	}

}
