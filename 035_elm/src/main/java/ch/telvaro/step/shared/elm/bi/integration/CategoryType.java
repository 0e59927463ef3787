package ch.telvaro.step.shared.elm.bi.integration;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für CategoryType complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 * 
 * <pre>
 * &lt;complexType name="CategoryType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Count" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="AmountMale" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *         &lt;element name="AmountFemale" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="code" type="{http://www.dorreno.ch/schema/bi/20131220/elm/integration}StatisticsCategoryNumber_Type" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CategoryType", propOrder = { "count", "amountMale", "amountFemale" })
@XmlSeeAlso({ ComplementCategoryType.class })
public class CategoryType {

	// Count is boxed so that an absent element reads as null rather than zero.
	@XmlElement(name = "Count")
	protected Integer count;
	@XmlElement(name = "AmountMale")
	protected BigDecimal amountMale;
	@XmlElement(name = "AmountFemale")
	protected BigDecimal amountFemale;
	// The code is an XML attribute, not an element, so it is not listed in propOrder.
	@XmlAttribute(name = "code")
	protected String code;

	/**
	 * Ruft den Wert der count-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getCount() {
		return count;
	}

	/**
	 * Legt den Wert der count-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setCount(final Integer value) {
		this.count = value;
	}

	/**
	 * Ruft den Wert der amountMale-Eigenschaft ab.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getAmountMale() {
		return amountMale;
	}

	/**
	 * Legt den Wert der amountMale-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setAmountMale(final BigDecimal value) {
		this.amountMale = value;
	}

	/**
	 * Ruft den Wert der amountFemale-Eigenschaft ab.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getAmountFemale() {
		return amountFemale;
	}

	/**
	 * Legt den Wert der amountFemale-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setAmountFemale(final BigDecimal value) {
		this.amountFemale = value;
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
