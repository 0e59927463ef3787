/**
 * Binds every class in this package to the SalaryDeclarationConsumerContainer namespace and
 * requires namespace-qualified local elements.
 */
@XmlSchema(namespace = "http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerContainer", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.dorreno.schema.sd._20070110.salarydeclarationconsumercontainer;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
