package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.NotificationsType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Results for the transmission to the recipients of the data of a delivery.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetResultIntegration", propOrder = { "error", "warning", "info", "getResultStaff", "processing",
		"completionMissing" })
public class GetResultIntegration {

	// The three notification blocks come first in propOrder, ahead of the staff result, and they
	// are written in that order.
	@XmlElement(name = "Error")
	protected NotificationsType error;
	@XmlElement(name = "Warning")
	protected NotificationsType warning;
	@XmlElement(name = "Info")
	protected NotificationsType info;
	// Optional; it can be null when only notifications or processing come back, so callers must
	// check for null first.
	@XmlElement(name = "GetResultStaff")
	protected GetResultStaff getResultStaff;
	// This is this class's own nested Processing, which is a separate type from
	// DialogIntegrationResultType.Processing even though both have the same shape.
	@XmlElement(name = "Processing")
	protected Processing processing;
	// Carries no content; its meaning lies only in whether it is present, so non-null means the
	// element appears.
	@XmlElement(name = "CompletionMissing")
	protected EmptyType completionMissing;

	/**
	 * Gets the value of the error property.
	 * 
	 * @return possible object is {@link NotificationsType }
	 * 
	 */
	public NotificationsType getError() {
		return error;
	}

	/**
	 * Sets the value of the error property.
	 * 
	 * @param value
	 *            allowed object is {@link NotificationsType }
	 * 
	 */
	public void setError(NotificationsType value) {
		this.error = value;
	}

	/**
	 * Gets the value of the warning property.
	 * 
	 * @return possible object is {@link NotificationsType }
	 * 
	 */
	public NotificationsType getWarning() {
		return warning;
	}

	/**
	 * Sets the value of the warning property.
	 * 
	 * @param value
	 *            allowed object is {@link NotificationsType }
	 * 
	 */
	public void setWarning(NotificationsType value) {
		this.warning = value;
	}

	/**
	 * Gets the value of the info property.
	 * 
	 * @return possible object is {@link NotificationsType }
	 * 
	 */
	public NotificationsType getInfo() {
		return info;
	}

	/**
	 * Sets the value of the info property.
	 * 
	 * @param value
	 *            allowed object is {@link NotificationsType }
	 * 
	 */
	public void setInfo(NotificationsType value) {
		this.info = value;
	}

	/**
	 * Gets the value of the getResultStaff property.
	 * 
	 * @return possible object is {@link GetResultStaff }
	 * 
	 */
	public GetResultStaff getGetResultStaff() {
		return getResultStaff;
	}

	/**
	 * Sets the value of the getResultStaff property.
	 * 
	 * @param value
	 *            allowed object is {@link GetResultStaff }
	 * 
	 */
	public void setGetResultStaff(GetResultStaff value) {
		this.getResultStaff = value;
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
	 * Gets the value of the completionMissing property.
	 * 
	 * @return possible object is {@link EmptyType }
	 * 
	 */
	public EmptyType getCompletionMissing() {
		return completionMissing;
	}

	/**
	 * Sets the value of the completionMissing property.
	 * 
	 * @param value
	 *            allowed object is {@link EmptyType }
	 * 
	 */
	public void setCompletionMissing(EmptyType value) {
		this.completionMissing = value;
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

		// Read as an xs:date; a null value means no expected date was given.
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
