package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.DomainType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java-Klasse für NeedOtherDomainType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="NeedOtherDomainType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Domain" type="{http://www.bsvgate.ch/SoDeV01/Integration/V01}DomainType"/&gt;
 *         &lt;element name="PkId" type="{http://www.bsvgate.ch/SoDeV01/Integration/V01}PkId" minOccurs="0"/&gt;
 *         &lt;element name="ProducerRequestID" type="{http://www.bsvgate.ch/SoDeV01/Integration/V01}ProducerRequestID" minOccurs="0"/&gt;
 *         &lt;element name="DistributorRequestID" type="{http://www.bsvgate.ch/SoDeV01/Integration/V01}DistributorRequestID" minOccurs="0"/&gt;
 *         &lt;element name="DeclarationID" type="{http://www.bsvgate.ch/SoDeV01/Integration/V01}DeclarationID" minOccurs="0"/&gt;
 *         &lt;element name="CreationDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="TransmissionDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="ReceivingDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
		name = "NeedOtherDomainType",
		propOrder = {"domain", "pkId", "producerRequestID",
				"distributorRequestID", "declarationID", "creationDate",
				"transmissionDate", "receivingDate"})
public class NeedOtherDomainType {

	// The only required element of this type; every other field is optional and left out when
	// null.
	@XmlElement(name = "Domain", required = true)
	@XmlSchemaType(name = "NMTOKEN")
	protected DomainType domain;

	// Integer rather than int so that an absent PkId stays null instead of turning into 0 and
	// being written out.
	@XmlElement(name = "PkId")
	protected Integer pkId;

	// Optional request identifier, handled the same way as the two that follow: null omits the
	// element, while an empty string still writes an empty element.
	@XmlElement(name = "ProducerRequestID")
	protected String producerRequestID;

	@XmlElement(name = "DistributorRequestID")
	protected String distributorRequestID;

	@XmlElement(name = "DeclarationID")
	protected String declarationID;

	// Bound as xs:dateTime, unlike the xs:date fields of the salary types, so time and any
	// timezone offset held in the calendar are written as well.
	@XmlElement(name = "CreationDate")
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar creationDate;

	@XmlElement(name = "TransmissionDate")
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar transmissionDate;

	// The three timestamps have no ordering checked between them here; each is stored and written
	// exactly as set.
	@XmlElement(name = "ReceivingDate")
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar receivingDate;

	/**
	 * Gets the value of the domain property.
	 * 
	 * @return possible object is
	 *         {@link DomainType }
	 * 
	 */
	public DomainType getDomain() {
		return domain;
	}

	/**
	 * Sets the value of the domain property.
	 * 
	 * @param value allowed object is
	 *            {@link DomainType }
	 * 
	 */
	public void setDomain(DomainType value) {
		this.domain = value;
	}

	/**
	 * Gets the value of the pkId property.
	 * 
	 * @return possible object is
	 *         {@link Integer }
	 * 
	 */
	public Integer getPkId() {
		return pkId;
	}

	/**
	 * Sets the value of the pkId property.
	 * 
	 * @param value allowed object is
	 *            {@link Integer }
	 * 
	 */
	public void setPkId(Integer value) {
		this.pkId = value;
	}

	/**
	 * Gets the value of the producerRequestID property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getProducerRequestID() {
		return producerRequestID;
	}

	/**
	 * Sets the value of the producerRequestID property.
	 * 
	 * @param value allowed object is
	 *            {@link String }
	 * 
	 */
	public void setProducerRequestID(String value) {
		this.producerRequestID = value;
	}

	/**
	 * Gets the value of the distributorRequestID property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getDistributorRequestID() {
		return distributorRequestID;
	}

	/**
	 * Sets the value of the distributorRequestID property.
	 * 
	 * @param value allowed object is
	 *            {@link String }
	 * 
	 */
	public void setDistributorRequestID(String value) {
		this.distributorRequestID = value;
	}

	/**
	 * Gets the value of the declarationID property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getDeclarationID() {
		return declarationID;
	}

	/**
	 * Sets the value of the declarationID property.
	 * 
	 * @param value allowed object is
	 *            {@link String }
	 * 
	 */
	public void setDeclarationID(String value) {
		this.declarationID = value;
	}

	/**
	 * Gets the value of the creationDate property.
	 * 
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getCreationDate() {
		return creationDate;
	}

	/**
	 * Sets the value of the creationDate property.
	 * 
	 * @param value allowed object is
	 *            {@link XMLGregorianCalendar }
	 * 
	 */
	public void setCreationDate(XMLGregorianCalendar value) {
		this.creationDate = value;
	}

	/**
	 * Gets the value of the transmissionDate property.
	 * 
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getTransmissionDate() {
		return transmissionDate;
	}

	/**
	 * Sets the value of the transmissionDate property.
	 * 
	 * @param value allowed object is
	 *            {@link XMLGregorianCalendar }
	 * 
	 */
	public void setTransmissionDate(XMLGregorianCalendar value) {
		this.transmissionDate = value;
	}

	/**
	 * Gets the value of the receivingDate property.
	 * 
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getReceivingDate() {
		return receivingDate;
	}

	/**
	 * Sets the value of the receivingDate property.
	 * 
	 * @param value allowed object is
	 *            {@link XMLGregorianCalendar }
	 * 
	 */
	public void setReceivingDate(XMLGregorianCalendar value) {
		this.receivingDate = value;
	}

}
