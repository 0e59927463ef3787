package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         This is the result of the resource declarations/salary via the simply hosts. 
 *         It does not differ from the default result of the declaration, but is just created, 
 *         to use the "via POST" possibility, which ignores the soap actions.
 *         
 * 
 * <p>Java class for AHV-AVS-ReducedSalaryResultType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AHV-AVS-ReducedSalaryResultType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}AHV-AVS-SalaryResultType">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AHV-AVS-ReducedSalaryResultType")
public class AHVAVSReducedSalaryResultType
    extends AHVAVSSalaryResultType
    implements Serializable
{


}
