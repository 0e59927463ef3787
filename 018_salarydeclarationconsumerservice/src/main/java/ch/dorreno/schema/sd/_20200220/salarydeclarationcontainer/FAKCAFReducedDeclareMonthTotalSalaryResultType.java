/*
 * Declares no elements of its own and reuses the parent's fields under its own schema type name.
 */
package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FAK-CAF-ReducedDeclareMonthTotalSalaryResultType")
public class FAKCAFReducedDeclareMonthTotalSalaryResultType
    extends FAKCAFDeclareMonthTotalSalaryResultType
    implements Serializable
{


}
