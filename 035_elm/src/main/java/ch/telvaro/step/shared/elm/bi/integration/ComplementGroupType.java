package ch.telvaro.step.shared.elm.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für ComplementGroupType complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 * 
 * <pre>
 * &lt;complexType name="ComplementGroupType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Category" type="{http://www.dorreno.ch/schema/bi/20131220/elm/integration}ComplementCategoryType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="code" type="{http://www.dorreno.ch/schema/bi/20131220/elm/integration}StatisticsGroupNumber_Type" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ComplementGroupType", propOrder = { "category" })
public class ComplementGroupType {

	// The schema requires at least one Category, yet the list can be empty here, and an empty list
	// produces no Category elements at all.
	@XmlElement(name = "Category", required = true)
	protected List<ComplementCategoryType> category;
	@XmlAttribute(name = "code")
	protected String code;

	/**
	 * Gets the value of the category property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there
	 * is not a <CODE>set</CODE> method for the category property.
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
	 * Objects of the following type(s) are allowed in the list {@link ComplementCategoryType }
	 * 
	 * 
	 */
	public List<ComplementCategoryType> getCategory() {
		// The list is created lazily, so a getter call never returns null, and it adds no element
		// to the XML while the list stays empty.
		if (this.category == null) {
			this.category = new ArrayList<ComplementCategoryType>();
		}
		return this.category;
	}

	/**
	 * Ruft den Wert der code-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCode() {
		return code;
	}

	/**
	 * Legt den Wert der code-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCode(final String value) {
		this.code = value;
	}

}
