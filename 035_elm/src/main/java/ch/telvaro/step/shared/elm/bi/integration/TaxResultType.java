package ch.telvaro.step.shared.elm.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für TaxResultType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxResultType", propOrder = { "result", "finished" })
public class TaxResultType {

    // Both elements are required by the schema; a null here is silently left out when marshalling
    // without validation.
    @XmlElement(name = "Result", required = true)
    protected AccessInformationType result;
    @XmlElement(name = "Finished", required = true)
    protected FinishedType finished;

    /**
     * Ruft den Wert der result-Eigenschaft ab.
     * 
     * @return possible object is {@link AccessInformationType }
     * 
     */
    public AccessInformationType getResult() {
        return result;
    }

    /**
     * Legt den Wert der result-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link AccessInformationType }
     * 
     */
    public void setResult(AccessInformationType value) {
        this.result = value;
    }

    /**
     * Ruft den Wert der finished-Eigenschaft ab.
     * 
     * @return possible object is {@link FinishedType }
     * 
     */
    public FinishedType getFinished() {
        return finished;
    }

    /**
     * Legt den Wert der finished-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link FinishedType }
     * 
     */
    public void setFinished(FinishedType value) {
        this.finished = value;
    }

}
