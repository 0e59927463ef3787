/*
 * Declares no fields and inherits everything from FAKCAFDialogType under a separate schema type
 * name.
 */
package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FAK-CAF-ReducedDialogType")
public class FAKCAFReducedDialogType
    extends FAKCAFDialogType
    implements Serializable
{


}
