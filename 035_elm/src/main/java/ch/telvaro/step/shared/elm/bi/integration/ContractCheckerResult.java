package ch.telvaro.step.shared.elm.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für ContractCheckerResult complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 * 
 * <pre>
 * &lt;complexType name="ContractCheckerResult">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Success" type="{http://www.dorreno.ch/schema/bi/20131220/elm/integration}SuccessType" minOccurs="0"/>
 *         &lt;element name="Error" type="{http://www.dorreno.ch/schema/bi/20131220/elm/integration}ErrorType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContractCheckerResult", propOrder = { "success", "error" })
public class ContractCheckerResult {

	// Success and Error are both optional, and this class does not stop both or neither from being
	// set, so callers need to check each one for null.
	@XmlElement(name = "Success")
	protected SuccessType success;
	@XmlElement(name = "Error")
	protected ErrorType error;

	/**
	 * Ruft den Wert der success-Eigenschaft ab.
	 * 
	 * @return possible object is {@link SuccessType }
	 * 
	 */
	public SuccessType getSuccess() {
		return success;
	}

	/**
	 * Legt den Wert der success-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link SuccessType }
	 * 
	 */
	public void setSuccess(final SuccessType value) {
		this.success = value;
	}

	/**
	 * Ruft den Wert der error-Eigenschaft ab.
	 * 
	 * @return possible object is {@link ErrorType }
	 * 
	 */
	public ErrorType getError() {
		return error;
	}

	/**
	 * Legt den Wert der error-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link ErrorType }
	 * 
	 */
	public void setError(final ErrorType value) {
		this.error = value;
	}

}
