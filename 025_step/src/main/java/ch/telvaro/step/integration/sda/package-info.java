/**
 * Puts this package's JAXB-mapped elements into one XML namespace, with qualified element names.
 */
@XmlSchema(namespace = "http://www.telvaro.ch/step/integration/sda", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.telvaro.step.integration.sda;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
