package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.EmptyType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "dialogResult"
})
@XmlRootElement(name = "DialogResult", namespace = "http://www.telvaro.ch/step/elm")
public class DialogResult {

    // As with Dialog, the child element repeats the root name. A non-null EmptyType is needed for
    // the required element to be written.
    @XmlElement(name = "DialogResult", namespace = "http://www.telvaro.ch/step/elm", required = true)
    protected EmptyType dialogResult;

    /**
     * Gets the value of the dialogResult property.
     *
     * @return possible object is
     * {@link EmptyType }
     */
    public EmptyType getDialogResult() {
        return dialogResult;
    }

    /**
     * Sets the value of the dialogResult property.
     *
     * @param value allowed object is
     *              {@link EmptyType }
     */
    public void setDialogResult(EmptyType value) {
        this.dialogResult = value;
    }

}
