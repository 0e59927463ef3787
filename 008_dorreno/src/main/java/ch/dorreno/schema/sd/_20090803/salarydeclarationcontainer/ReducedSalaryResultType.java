package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReducedSalaryResultType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ReducedSalaryResultType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}SalaryResultType">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReducedSalaryResultType")
public class ReducedSalaryResultType
    extends SalaryResultType
{


}
