/**
 * Puts every JAXB-bound class in this package into one XML namespace, and QUALIFIED makes their
 * nested elements carry that namespace too.
 */
@XmlSchema(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclaration", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.dorreno.schema.sd._20090803.salarydeclaration;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
