package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.NotificationsType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Type for the error, warning and info notifications.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorType", propOrder = { "error", "warning", "info" })
public class ErrorType {

	// All three notification blocks are optional and independent; any mix of them, including none,
	// is a valid instance.
	@XmlElement(name = "Error")
	protected NotificationsType error;
	@XmlElement(name = "Warning")
	protected NotificationsType warning;
	@XmlElement(name = "Info")
	protected NotificationsType info;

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

}
