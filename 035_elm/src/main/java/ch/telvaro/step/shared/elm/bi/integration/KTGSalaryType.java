package ch.telvaro.step.shared.elm.bi.integration;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für KTG-SalaryType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="KTG-SalaryType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://www.bsvgate.ch/SoDeV01/Integration/V01}KPV-SalaryType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Reference" type="{http://www.w3.org/2001/XMLSchema}decimal"/&gt;
 *         &lt;element name="Contributory" type="{http://www.w3.org/2001/XMLSchema}decimal"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KTG-SalaryType", propOrder = {"reference", "contributory"})
public class KTGSalaryType extends KPVSalaryType {

	// Subclass elements follow the inherited KPV elements in the XML, in the order of this class's
	// own propOrder, reference before contributory.
	@XmlElement(name = "Reference", required = true)
	protected BigDecimal reference;

	// Kept as BigDecimal so decimal amounts keep their scale, for example 1234.50 stays two
	// places, with no rounding through double.
	@XmlElement(name = "Contributory", required = true)
	protected BigDecimal contributory;

	/**
	 * Gets the value of the reference property.
	 * 
	 * @return possible object is
	 *         {@link BigDecimal }
	 * 
	 */
	public BigDecimal getReference() {
		return reference;
	}

	/**
	 * Sets the value of the reference property.
	 * 
	 * @param value allowed object is
	 *            {@link BigDecimal }
	 * 
	 */
	public void setReference(BigDecimal value) {
		this.reference = value;
	}

	/**
	 * Gets the value of the contributory property.
	 * 
	 * @return possible object is
	 *         {@link BigDecimal }
	 * 
	 */
	public BigDecimal getContributory() {
		return contributory;
	}

	/**
	 * Sets the value of the contributory property.
	 * 
	 * @param value allowed object is
	 *            {@link BigDecimal }
	 * 
	 */
	public void setContributory(BigDecimal value) {
		this.contributory = value;
	}

}
