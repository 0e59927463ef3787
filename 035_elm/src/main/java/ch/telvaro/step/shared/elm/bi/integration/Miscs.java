package ch.telvaro.step.shared.elm.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für Miscs complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Miscs"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Misc" type="{http://www.bsvgate.ch/SoDeV01/Integration/V01}MiscType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Miscs", propOrder = {"misc"})
public class Miscs {

	// Bound as a list even though the schema fragment shows a single Misc element; each entry
	// becomes one repeated Misc element.
	@XmlElement(name = "Misc", required = true)
	protected List<MiscType> misc;

	/**
	 * Gets the value of the misc property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the misc property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getMisc().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link MiscType }
	 * 
	 * 
	 */
	public List<MiscType> getMisc() {
		// Created lazily so callers never get null; an empty list marshals to no Misc elements at
		// all.
		if (misc == null) {
			misc = new ArrayList<MiscType>();
		}
		// Returns the live list, so changes the caller makes show up in this object and in any
		// later marshalling.
		return this.misc;
	}

}
