package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * wird als Body eines Web-Service Calls verwendet
 * 
 * <p>Java-Klasse für ReducedGetDialogResponse complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="ReducedGetDialogResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Dialog" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}ReducedDialogType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReducedGetDialogResponse", propOrder = {
    "dialog"
})
@SuppressWarnings("all") public class ReducedGetDialogResponse
    implements Serializable
{

    // Required by the schema; typed as the reduced dialog, a restriction of DialogType that adds
    // no fields.
    @XmlElement(name = "Dialog", required = true)
    protected ReducedDialogType dialog;

    /**
     * Ruft den Wert der dialog-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ReducedDialogType }
     *     
     */
    public ReducedDialogType getDialog() {
        // Null only if the response lacked Dialog or nothing was set.
        return dialog;
    }

    /**
     * Legt den Wert der dialog-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ReducedDialogType }
     *     
     */
    public void setDialog(ReducedDialogType value) {
        this.dialog = value;
    }

}
