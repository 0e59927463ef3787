package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         This is the result of the resource dialogs/salary. It does not differ from the default, 
 *         but is just created, to use the "via POST" possibility, which ignores the soap actions.
 *         
 * 
 * <p>Java class for BVG-LPP-ReducedDialogType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BVG-LPP-ReducedDialogType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}BVG-LPP-DialogType">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BVG-LPP-ReducedDialogType")
public class BVGLPPReducedDialogType
    extends BVGLPPDialogType
    implements Serializable
{


}
