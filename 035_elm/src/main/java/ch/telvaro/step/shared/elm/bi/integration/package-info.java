/**
 * Binds this package's JAXB types to the elm types namespace, with qualified elements.
 */
@XmlSchema(namespace = "http://www.telvaro.ch/step/elm/types", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.telvaro.step.shared.elm.bi.integration;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
