/**
 * Puts every element in this package into one namespace; QUALIFIED also covers nested elements
 * such as Institution.
 */
@XmlSchema(namespace = "http://www.dorreno.ch/schema/sd/20051002/Addressees", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.dorreno.schema.sd._20051002.addressees;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
