package ch.telvaro.step.shared.elm.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für AHV-AVS-DeclarationCategoryType complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AHV-AVS-DeclarationCategoryType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Entry" type="DeclarationCategoryDetailBaseType" minOccurs="0"/>
 *         &lt;element name="Withdrawal" type="DeclarationCategoryDetailBaseType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AHV-AVS-DeclarationCategoryType", propOrder = {"entry", "withdrawal"})
public class AHVAVSDeclarationCategoryType {

    // Optional element (minOccurs 0): stays null when Entry is absent in the XML, so callers must
    // null-check. The propOrder fixes Entry before Withdrawal on output.
    @XmlElement(name = "Entry")
    protected DeclarationCategoryDetailBaseType entry;
    // Also optional; null means no Withdrawal element is written or was read.
    @XmlElement(name = "Withdrawal")
    protected DeclarationCategoryDetailBaseType withdrawal;

    /**
     * Ruft den Wert der entry-Eigenschaft ab.
     * 
     * @return possible object is {@link DeclarationCategoryDetailBaseType }
     */
    public DeclarationCategoryDetailBaseType getEntry() {
        // Returns null when the document carried no Entry element.
        return entry;
    }

    /**
     * Legt den Wert der entry-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link DeclarationCategoryDetailBaseType }
     */
    public void setEntry(DeclarationCategoryDetailBaseType value) {
        // Passing null removes the Entry element from the marshalled output.
        this.entry = value;
    }

    /**
     * Ruft den Wert der withdrawal-Eigenschaft ab.
     * 
     * @return possible object is {@link DeclarationCategoryDetailBaseType }
     */
    public DeclarationCategoryDetailBaseType getWithdrawal() {
        // Returns null when the document carried no Withdrawal element.
        return withdrawal;
    }

    /**
     * Legt den Wert der withdrawal-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link DeclarationCategoryDetailBaseType }
     */
    public void setWithdrawal(DeclarationCategoryDetailBaseType value) {
        // Passing null removes the Withdrawal element from the marshalled output.
        this.withdrawal = value;
    }

}
