package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReducedWorkingStateType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ReducedWorkingStateType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}WorkingStateType">
 *       &lt;choice>
 *         &lt;element name="Processing" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}EmptyType"/>
 *         &lt;element name="Delayed" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}DelayedResponseType"/>
 *         &lt;element name="Success">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;extension base="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}SuccessResponseType">
 *               &lt;/extension>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="Ignored" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}EmptyType"/>
 *         &lt;element name="Error" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}ErrorResponseType"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReducedWorkingStateType")
public class ReducedWorkingStateType
    extends WorkingStateType
{


}
