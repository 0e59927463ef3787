/**
 * Sets the service types namespace for the package and namespace-qualifies local elements as well
 * as global ones.
 */
@XmlSchema(namespace = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.dorreno.schema.sd._20090803.salarydeclarationservicetypes;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
