package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ResultType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ResultType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Result" type="CredentialsCommonType" minOccurs="0"/>
 *         &lt;element name="Dialog" type="CredentialsCommonType" minOccurs="0"/>
 *         &lt;element name="Completion" type="CompletionType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultType", propOrder = {
    "result",
    "dialog",
    "completion"
})
public class ResultType {

    // Result and Dialog share CredentialsCommonType; only the element name tells them apart, so
    // swapping the two setters would change the meaning silently.
    @XmlElement(name = "Result")
    protected CredentialsCommonType result;
    @XmlElement(name = "Dialog")
    protected CredentialsCommonType dialog;
    // All three elements are optional, so any combination, including none at all, is valid here.
    @XmlElement(name = "Completion")
    protected CompletionType completion;

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link CredentialsCommonType }
     *     
     */
    public CredentialsCommonType getResult() {
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *     allowed object is
     *     {@link CredentialsCommonType }
     *     
     */
    public void setResult(CredentialsCommonType value) {
        this.result = value;
    }

    /**
     * Gets the value of the dialog property.
     * 
     * @return
     *     possible object is
     *     {@link CredentialsCommonType }
     *     
     */
    public CredentialsCommonType getDialog() {
        return dialog;
    }

    /**
     * Sets the value of the dialog property.
     * 
     * @param value
     *     allowed object is
     *     {@link CredentialsCommonType }
     *     
     */
    public void setDialog(CredentialsCommonType value) {
        this.dialog = value;
    }

    /**
     * Gets the value of the completion property.
     * 
     * @return
     *     possible object is
     *     {@link CompletionType }
     *     
     */
    public CompletionType getCompletion() {
        return completion;
    }

    /**
     * Sets the value of the completion property.
     * 
     * @param value
     *     allowed object is
     *     {@link CompletionType }
     *     
     */
    public void setCompletion(CompletionType value) {
        this.completion = value;
    }

}
