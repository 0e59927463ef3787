/**
 * Namespace for all addressee elements; QUALIFIED means nested Institution elements must carry it
 * too when read or written.
 */
@XmlSchema(namespace = "http://www.dorreno.ch/schema/sd/20090803/Addressees", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.dorreno.schema.sd._20090803.addressees;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
