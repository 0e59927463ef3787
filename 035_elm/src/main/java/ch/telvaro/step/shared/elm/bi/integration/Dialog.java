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
        "dialog"
})
@XmlRootElement(name = "Dialog", namespace = "http://www.telvaro.ch/step/elm")
public class Dialog {

    // The child element has the same name as the root, so the document nests one Dialog element
    // inside another. It carries information by being present, since EmptyType holds no content.
    @XmlElement(name = "Dialog", namespace = "http://www.telvaro.ch/step/elm", required = true)
    protected EmptyType dialog;

    /**
     * Gets the value of the dialog property.
     *
     * @return possible object is
     * {@link EmptyType }
     */
    public EmptyType getDialog() {
        return dialog;
    }

    /**
     * Sets the value of the dialog property.
     *
     * @param value allowed object is
     *              {@link EmptyType }
     */
    public void setDialog(EmptyType value) {
        this.dialog = value;
    }

}
