package ch.telvaro.step.shared.elm.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Result from the transmission to the recipients of the data of the enquiry
 * about the recipient status.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetResultIntegrationResult", propOrder = { "salaryDeclarationIntegration", "getResultIntegration" })
public class GetResultIntegrationResult {

	// Both parts are required by the schema but are not checked here, so a null part is just
	// omitted on output.
	@XmlElement(name = "SalaryDeclarationIntegration", required = true)
	protected SalaryDeclarationIntegration salaryDeclarationIntegration;
	@XmlElement(name = "GetResultIntegration", required = true)
	protected GetResultIntegration getResultIntegration;

	/**
	 * Gets the value of the salaryDeclarationIntegration property.
	 * 
	 * @return possible object is {@link SalaryDeclarationIntegration }
	 * 
	 */
	public SalaryDeclarationIntegration getSalaryDeclarationIntegration() {
		return salaryDeclarationIntegration;
	}

	/**
	 * Sets the value of the salaryDeclarationIntegration property.
	 * 
	 * @param value
	 *            allowed object is {@link SalaryDeclarationIntegration }
	 * 
	 */
	public void setSalaryDeclarationIntegration(SalaryDeclarationIntegration value) {
		this.salaryDeclarationIntegration = value;
	}

	/**
	 * Gets the value of the getResultIntegration property.
	 * 
	 * @return possible object is {@link GetResultIntegration }
	 * 
	 */
	public GetResultIntegration getGetResultIntegration() {
		return getResultIntegration;
	}

	/**
	 * Sets the value of the getResultIntegration property.
	 * 
	 * @param value
	 *            allowed object is {@link GetResultIntegration }
	 * 
	 */
	public void setGetResultIntegration(GetResultIntegration value) {
		this.getResultIntegration = value;
	}

}
