/**
 * Gives the package's JAXB-mapped XML one namespace, with local elements namespace-qualified.
 */
@XmlSchema(namespace = "http://www.telvaro.ch/step/common", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
