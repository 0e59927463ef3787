/*
 * Content-free marker type: a non-null instance yields an empty element, and null omits it.
 */
package ch.telvaro.step.shared.smc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmptyType")
public class EmptyType {
}
