package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * WorkingStateMultiType für reduzierte Dialog-Quittierung (derzeit nur TaxWorkingState möglich)
 * 
 * <p>Java-Klasse für ReducedWorkingStateMultiType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="ReducedWorkingStateMultiType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}WorkingStateMultiType">
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReducedWorkingStateMultiType")
@SuppressWarnings("all") public class ReducedWorkingStateMultiType
    extends WorkingStateMultiType
    implements Serializable
{

}
