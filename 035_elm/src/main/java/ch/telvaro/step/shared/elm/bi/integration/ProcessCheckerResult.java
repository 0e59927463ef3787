package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.FaultType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProcessCheckerResult complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProcessCheckerResult", propOrder = {
    "completionAndResult",
    "dialogAndResult",
    "result",
    "taxResult",
    "finished",
    "fault"
})
public class ProcessCheckerResult {

    // Three fields share AccessInformationType and are distinguished only by their element names.
    // A wrong setter therefore compiles but writes the wrong element.
    @XmlElement(name = "CompletionAndResult")
    protected AccessInformationType completionAndResult;
    @XmlElement(name = "DialogAndResult")
    protected AccessInformationType dialogAndResult;
    @XmlElement(name = "Result")
    protected AccessInformationType result;
    @XmlElement(name = "TaxResult")
    protected TaxResultType taxResult;
    // Every field here is optional, and an object built by the default constructor has all of them
    // null.
    @XmlElement(name = "Finished")
    protected FinishedType finished;
    // Fault is stored next to the result fields. The class never forces only one of them to be
    // set, so a reader should check each field separately.
    @XmlElement(name = "Fault")
    protected FaultType fault;

    /**
     * Gets the value of the completionAndResult property.
     * 
     * @return
     *     possible object is
     *     {@link AccessInformationType }
     *     
     */
    public AccessInformationType getCompletionAndResult() {
        return completionAndResult;
    }

    /**
     * Sets the value of the completionAndResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessInformationType }
     *     
     */
    public void setCompletionAndResult(AccessInformationType value) {
        this.completionAndResult = value;
    }

    /**
     * Gets the value of the dialogAndResult property.
     * 
     * @return
     *     possible object is
     *     {@link AccessInformationType }
     *     
     */
    public AccessInformationType getDialogAndResult() {
        return dialogAndResult;
    }

    /**
     * Sets the value of the dialogAndResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessInformationType }
     *     
     */
    public void setDialogAndResult(AccessInformationType value) {
        this.dialogAndResult = value;
    }

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link AccessInformationType }
     *     
     */
    public AccessInformationType getResult() {
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessInformationType }
     *     
     */
    public void setResult(AccessInformationType value) {
        this.result = value;
    }

    /**
     * Gets the value of the taxResult property.
     * 
     * @return
     *     possible object is
     *     {@link TaxResultType }
     *     
     */
    public TaxResultType getTaxResult() {
        return taxResult;
    }

    /**
     * Sets the value of the taxResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaxResultType }
     *     
     */
    public void setTaxResult(TaxResultType value) {
        this.taxResult = value;
    }

    /**
     * Gets the value of the finished property.
     * 
     * @return
     *     possible object is
     *     {@link FinishedType }
     *     
     */
    public FinishedType getFinished() {
        return finished;
    }

    /**
     * Sets the value of the finished property.
     * 
     * @param value
     *     allowed object is
     *     {@link FinishedType }
     *     
     */
    public void setFinished(FinishedType value) {
        this.finished = value;
    }

    /**
     * Gets the value of the fault property.
     * 
     * @return
     *     possible object is
     *     {@link FaultType }
     *     
     */
    public FaultType getFault() {
        return fault;
    }

    /**
     * Sets the value of the fault property.
     * 
     * @param value
     *     allowed object is
     *     {@link FaultType }
     *     
     */
    public void setFault(FaultType value) {
        this.fault = value;
    }

}
