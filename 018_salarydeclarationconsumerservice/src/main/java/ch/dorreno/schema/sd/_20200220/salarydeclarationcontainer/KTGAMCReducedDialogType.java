package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Dialog (enthält Löschtermine)
 * 
 * <p>Java-Klasse für KTG-AMC-ReducedDialogType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="KTG-AMC-ReducedDialogType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}KTG-AMC-DialogType">
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KTG-AMC-ReducedDialogType")
@SuppressWarnings("all") public class KTGAMCReducedDialogType
    extends KTGAMCDialogType
    implements Serializable
{

}
