package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.DataSource;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Salaries of the Personnel-Declaration.
 * 
 * <p>Java-Klasse für KPV-SalaryType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="KPV-SalaryType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Datasource" type="{http://www.bsvgate.ch/SoDeV01/Integration/V01}DataSource"/&gt;
 *         &lt;element name="From" type="{http://www.bsvgate.ch/SoDeV01/Integration/V01}KPVMonth"/&gt;
 *         &lt;element name="Until" type="{http://www.bsvgate.ch/SoDeV01/Integration/V01}KPVMonth"/&gt;
 *         &lt;element name="Code" type="{http://www.bsvgate.ch/SoDeV01/Integration/V01}KPVSalaryCode"/&gt;
 *         &lt;element name="Group" type="{http://www.bsvgate.ch/SoDeV01/Integration/V01}KPVSalaryGroup" minOccurs="0"/&gt;
 *         &lt;element name="Category" type="{http://www.bsvgate.ch/SoDeV01/Integration/V01}KPVSalaryCategory" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KPV-SalaryType",
		propOrder = {"datasource", "from", "until", "code", "group",
				"category"})
@XmlSeeAlso({UVGSalaryType.class, UVGZSalaryType.class, KTGSalaryType.class})
public class KPVSalaryType {

	// Field order here does not set element order; the propOrder list on the class does, so
	// renaming a field means renaming its entry there too, or JAXB rejects the class when the
	// context is built.
	@XmlElement(name = "Datasource", required = true)
	@XmlSchemaType(name = "NMTOKEN")
	protected DataSource datasource;

	// Bound as xs:date although the schema names a KPVMonth type; only the date part is written,
	// and nothing here checks that it falls on a month boundary.
	@XmlElement(name = "From", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar from;

	// Nothing here checks that until is not before from; a setter call in either order is accepted
	// and marshalled as given.
	@XmlElement(name = "Until", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar until;

	// Required in the schema, but JAXB does not check it on marshal unless a schema is attached,
	// so a null code is written out with no Code element.
	@XmlElement(name = "Code", required = true)
	protected String code;

	// Optional (minOccurs 0): a null group is left out of the XML rather than written as an empty
	// element.
	@XmlElement(name = "Group")
	protected String group;

	// Optional like group; null means the Category element is absent.
	@XmlElement(name = "Category")
	protected String category;

	/**
	 * Gets the value of the datasource property.
	 * 
	 * @return possible object is
	 *         {@link DataSource }
	 * 
	 */
	public DataSource getDatasource() {
		return datasource;
	}

	/**
	 * Sets the value of the datasource property.
	 * 
	 * @param value allowed object is
	 *            {@link DataSource }
	 * 
	 */
	public void setDatasource(DataSource value) {
		this.datasource = value;
	}

	/**
	 * Gets the value of the from property.
	 * 
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getFrom() {
		return from;
	}

	/**
	 * Sets the value of the from property.
	 * 
	 * @param value allowed object is
	 *            {@link XMLGregorianCalendar }
	 * 
	 */
	public void setFrom(XMLGregorianCalendar value) {
		this.from = value;
	}

	/**
	 * Gets the value of the until property.
	 * 
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getUntil() {
		return until;
	}

	/**
	 * Sets the value of the until property.
	 * 
	 * @param value allowed object is
	 *            {@link XMLGregorianCalendar }
	 * 
	 */
	public void setUntil(XMLGregorianCalendar value) {
		this.until = value;
	}

	/**
	 * Gets the value of the code property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getCode() {
		return code;
	}

	/**
	 * Sets the value of the code property.
	 * 
	 * @param value allowed object is
	 *            {@link String }
	 * 
	 */
	public void setCode(String value) {
		this.code = value;
	}

	/**
	 * Gets the value of the group property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getGroup() {
		return group;
	}

	/**
	 * Sets the value of the group property.
	 * 
	 * @param value allowed object is
	 *            {@link String }
	 * 
	 */
	public void setGroup(String value) {
		this.group = value;
	}

	/**
	 * Gets the value of the category property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * Sets the value of the category property.
	 * 
	 * @param value allowed object is
	 *            {@link String }
	 * 
	 */
	public void setCategory(String value) {
		this.category = value;
	}

}
