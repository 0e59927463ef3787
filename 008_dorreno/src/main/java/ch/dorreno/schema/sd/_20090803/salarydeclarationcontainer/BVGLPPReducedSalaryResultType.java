/*
 * Declares no members of its own: it binds the inherited BVGLPPSalaryResultType content under the
 * XML type name BVG-LPP-ReducedSalaryResultType.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BVG-LPP-ReducedSalaryResultType")
public class BVGLPPReducedSalaryResultType
    extends BVGLPPSalaryResultType
{


}
