/**
 * Puts every element in this package into one namespace; QUALIFIED also covers local elements such
 * as Code and Error.
 */
@XmlSchema(namespace = "http://www.dorreno.ch/schema/sd/20051002/Plausibility", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.dorreno.schema.sd._20051002.plausibility;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
