package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * In diesem Typ sind Totals im Lohnausweisformular dargestellt (Zahlungen an den Arbeitnehmenden), derzeit betrifft dies nur TaxWorkingState inkl. Lohnausweis/Quellensteuer
 * 
 * <p>Java-Klasse für ReducedTaxWorkingStateType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="ReducedTaxWorkingStateType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}TaxWorkingStateType">
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReducedTaxWorkingStateType")
@SuppressWarnings("all") public class ReducedTaxWorkingStateType
    extends TaxWorkingStateType
    implements Serializable
{

}
