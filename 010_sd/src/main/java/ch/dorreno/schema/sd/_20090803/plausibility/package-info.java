/**
 * Namespace for all plausibility elements; QUALIFIED means local Code, Error, Warning and Info
 * elements must carry it too.
 */
@XmlSchema(namespace = "http://www.dorreno.ch/schema/sd/20090803/Plausibility", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.dorreno.schema.sd._20090803.plausibility;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
