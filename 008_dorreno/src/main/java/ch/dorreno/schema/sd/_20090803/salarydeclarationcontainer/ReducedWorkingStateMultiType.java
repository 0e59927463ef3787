package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReducedWorkingStateMultiType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ReducedWorkingStateMultiType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}WorkingStateMultiType">
 *       &lt;sequence>
 *         &lt;element name="Processing" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}EmptyType" minOccurs="0"/>
 *         &lt;element name="Delayed" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}DelayedResponseType" minOccurs="0"/>
 *         &lt;element name="Success" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;extension base="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}SuccessResponseType">
 *               &lt;/extension>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="Ignored" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}EmptyType" minOccurs="0"/>
 *         &lt;element name="Error" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}ErrorResponseType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="institutionIDRef" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReducedWorkingStateMultiType")
public class ReducedWorkingStateMultiType
    extends WorkingStateMultiType
{


}
