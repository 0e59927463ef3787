package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.DialogMessageType;
import ch.telvaro.step.shared.bi.integration.DorrenoResponseContextType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Results for the transmission of BI data to elm.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DialogIntegrationResultType", propOrder = { "requestContext", "declarationIdentifier", "processing",
		"dialogMessage" })
public class DialogIntegrationResultType {

	// Required in the schema, but nothing here enforces it; a null value is simply left out when
	// marshalling, so callers must set it before sending.
	@XmlElement(name = "RequestContext", required = true)
	protected DorrenoResponseContextType requestContext;
	@XmlElement(name = "DeclarationIdentifier", required = true)
	protected SalaryDeclarationIdentifierType declarationIdentifier;
	// Optional element; it stays null when the response carries no processing block, so callers
	// must check for null before reading the expected availability.
	@XmlElement(name = "Processing")
	protected Processing processing;
	// Left null until first read through the getter, so a list that was never touched is written
	// as no DialogMessage elements at all.
	@XmlElement(name = "DialogMessage")
	protected List<DialogMessageType> dialogMessage;

	/**
	 * Gets the value of the requestContext property.
	 * 
	 * @return possible object is {@link DorrenoResponseContextType }
	 * 
	 */
	public DorrenoResponseContextType getRequestContext() {
		return requestContext;
	}

	/**
	 * Sets the value of the requestContext property.
	 * 
	 * @param value
	 *            allowed object is {@link DorrenoResponseContextType }
	 * 
	 */
	public void setRequestContext(DorrenoResponseContextType value) {
		this.requestContext = value;
	}

	/**
	 * Gets the value of the declarationIdentifier property.
	 * 
	 * @return possible object is {@link SalaryDeclarationIdentifierType }
	 * 
	 */
	public SalaryDeclarationIdentifierType getDeclarationIdentifier() {
		return declarationIdentifier;
	}

	/**
	 * Sets the value of the declarationIdentifier property.
	 * 
	 * @param value
	 *            allowed object is {@link SalaryDeclarationIdentifierType }
	 * 
	 */
	public void setDeclarationIdentifier(SalaryDeclarationIdentifierType value) {
		this.declarationIdentifier = value;
	}

	/**
	 * Gets the value of the processing property.
	 * 
	 * @return possible object is {@link Processing }
	 * 
	 */
	public Processing getProcessing() {
		return processing;
	}

	/**
	 * Sets the value of the processing property.
	 * 
	 * @param value
	 *            allowed object is {@link Processing }
	 * 
	 */
	public void setProcessing(Processing value) {
		this.processing = value;
	}

	/**
	 * Gets the value of the dialogMessage property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the dialogMessage property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDialogMessage().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DialogMessageType }
	 * 
	 * 
	 */
	public List<DialogMessageType> getDialogMessage() {
		// Lazy creation means the getter never returns null and never gives back an empty list
		// that the caller cannot add to.
		if (dialogMessage == null) {
			dialogMessage = new ArrayList<DialogMessageType>();
		}
		// The live list is returned, not a copy; adding to it changes what is marshalled.
		return this.dialogMessage;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="ExpectedAvailability" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "expectedAvailability" })
	public static class Processing {

		// Marshalled as an xs:date, so any time-of-day part is not meant to be carried; a null
		// value omits the element.
		@XmlElement(name = "ExpectedAvailability")
		@XmlSchemaType(name = "date")
		protected XMLGregorianCalendar expectedAvailability;

		/**
		 * Gets the value of the expectedAvailability property.
		 * 
		 * @return possible object is {@link XMLGregorianCalendar }
		 * 
		 */
		public XMLGregorianCalendar getExpectedAvailability() {
			return expectedAvailability;
		}

		/**
		 * Sets the value of the expectedAvailability property.
		 * 
		 * @param value
		 *            allowed object is {@link XMLGregorianCalendar }
		 * 
		 */
		public void setExpectedAvailability(XMLGregorianCalendar value) {
			this.expectedAvailability = value;
		}

	}

}
