/*
 * Five process codes whose XML spelling is the constant name itself, so value and fromValue reuse
 * name() and valueOf.
 */
package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProcessType")
@XmlEnum
public enum ProcessType {

    ELM,
    KLE,
    SUA,
    SEP,
    EPO;

    public String value() {
        return name();
    }

    public static ProcessType fromValue(String v) {
        return valueOf(v);
    }

}
