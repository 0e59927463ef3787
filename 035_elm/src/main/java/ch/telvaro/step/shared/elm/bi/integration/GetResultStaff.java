package ch.telvaro.step.shared.elm.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Result for declaration data of the staff.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetResultStaff", propOrder = { "changesConsideredUpTo", "generalValidAsOf", "staff", "quittance" })
public class GetResultStaff {

	// Both dates are optional xs:date values; the meaning of each comes from the schema, not from
	// this code.
	@XmlElement(name = "ChangesConsideredUpTo")
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar changesConsideredUpTo;
	@XmlElement(name = "GeneralValidAsOf")
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar generalValidAsOf;
	// One entry for each person; the list may be empty and is created on first access.
	@XmlElement(name = "Staff")
	protected List<GetResultPersonType> staff;
	@XmlElement(name = "Quittance")
	protected ProductsType quittance;

	/**
	 * Gets the value of the changesConsideredUpTo property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getChangesConsideredUpTo() {
		return changesConsideredUpTo;
	}

	/**
	 * Sets the value of the changesConsideredUpTo property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setChangesConsideredUpTo(XMLGregorianCalendar value) {
		this.changesConsideredUpTo = value;
	}

	/**
	 * Gets the value of the generalValidAsOf property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getGeneralValidAsOf() {
		return generalValidAsOf;
	}

	/**
	 * Sets the value of the generalValidAsOf property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setGeneralValidAsOf(XMLGregorianCalendar value) {
		this.generalValidAsOf = value;
	}

	/**
	 * Gets the value of the staff property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the staff property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getStaff().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link GetResultPersonType }
	 * 
	 * 
	 */
	public List<GetResultPersonType> getStaff() {
		// Reading the getter on a fresh instance creates an empty list, which still marshals to no
		// Staff elements.
		if (staff == null) {
			staff = new ArrayList<GetResultPersonType>();
		}
		return this.staff;
	}

	/**
	 * Gets the value of the quittance property.
	 * 
	 * @return possible object is {@link ProductsType }
	 * 
	 */
	public ProductsType getQuittance() {
		return quittance;
	}

	/**
	 * Sets the value of the quittance property.
	 * 
	 * @param value
	 *            allowed object is {@link ProductsType }
	 * 
	 */
	public void setQuittance(ProductsType value) {
		this.quittance = value;
	}

}
