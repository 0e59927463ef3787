package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         UVGZ-LAAC quittance
 *
 *
 * <p>Java class for UVGZ-LAAC-ReducedSalaryResultType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="UVGZ-LAAC-ReducedSalaryResultType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schema.dorreno.ch/sd/20200220/SalaryDeclarationContainer}UVGZ-LAAC-SalaryResultType">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UVGZ-LAAC-ReducedSalaryResultType")
public class UVGZLAACReducedSalaryResultType
    extends UVGZLAACSalaryResultType
    implements Serializable
{


}
