package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Der reduzierte Dialog enthält derzeit nur den WorkingState des TaxWorkingState
 * 
 * <p>Java-Klasse für ReducedWorkingStateType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="ReducedWorkingStateType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}WorkingStateType">
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReducedWorkingStateType")
@SuppressWarnings("all") public class ReducedWorkingStateType
    extends WorkingStateType
    implements Serializable
{

}
