/*
 * JAXB type with no fields, so its element has no content; it serves as the request to ping.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationservicetypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmptyType")
public class EmptyType {}
