/**
 * Puts every bound class here in this namespace, and the qualified form makes child elements carry
 * it too.
 */
@XmlSchema(namespace = "http://www.telvaro.ch/step/shared/smc", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.telvaro.step.shared.smc;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
