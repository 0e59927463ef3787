/*
 * Adds nothing to FAKCAFSalaryResultType beyond its own schema type name.
 */
package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FAK-CAF-ReducedSalaryResultType")
public class FAKCAFReducedSalaryResultType
    extends FAKCAFSalaryResultType
    implements Serializable
{


}
