package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * (Salärergebnis) reduzierte Monatstotals
 * 
 * <p>Java-Klasse für ReducedDeclareMonthTotalSalaryResultType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="ReducedDeclareMonthTotalSalaryResultType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}DeclareMonthTotalSalaryResultType">
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReducedDeclareMonthTotalSalaryResultType")
@SuppressWarnings("all") public class ReducedDeclareMonthTotalSalaryResultType
    extends DeclareMonthTotalSalaryResultType
    implements Serializable
{

}
