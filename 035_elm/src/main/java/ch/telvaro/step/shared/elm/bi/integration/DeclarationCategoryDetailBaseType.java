package ch.telvaro.step.shared.elm.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java-Klasse für DeclarationCategoryDetailBaseType complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 * 
 * <pre>
 * &lt;complexType name="DeclarationCategoryDetailBaseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ValidAsOf" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="Reason" type="{http://www.dorreno.ch/schema/bi/20131220/elm/integration}Reason_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeclarationCategoryDetailBaseType", propOrder = { "validAsOf", "reason" })
public class DeclarationCategoryDetailBaseType {

	// ValidAsOf is required and carries only a date; Reason is optional.
	@XmlElement(name = "ValidAsOf", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar validAsOf;
	@XmlElement(name = "Reason")
	@XmlSchemaType(name = "NMTOKEN")
	protected ReasonType reason;

	/**
	 * Ruft den Wert der validAsOf-Eigenschaft ab.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getValidAsOf() {
		return validAsOf;
	}

	/**
	 * Legt den Wert der validAsOf-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setValidAsOf(final XMLGregorianCalendar value) {
		this.validAsOf = value;
	}

	/**
	 * Ruft den Wert der reason-Eigenschaft ab.
	 * 
	 * @return possible object is {@link ReasonType }
	 * 
	 */
	public ReasonType getReason() {
		return reason;
	}

	/**
	 * Legt den Wert der reason-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link ReasonType }
	 * 
	 */
	public void setReason(final ReasonType value) {
		this.reason = value;
	}

}
