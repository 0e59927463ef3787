/**
 * Binds this package's JAXB classes to the container namespace, so each element they read or write
 * is namespace-qualified.
 */
@XmlSchema(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
