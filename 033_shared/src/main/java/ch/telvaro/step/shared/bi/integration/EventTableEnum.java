package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EventTableEnum.
 * <p/>
 * <p>The following schema fragment specifies the expected content
 * contained within this class.
 * <p/>
 * <pre>
 * &lt;simpleType name="EventTableEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="REQUEST"/>
 *     &lt;enumeration value="INCIDENT"/>
 *     &lt;enumeration value="STORY"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "EventTableEnum")
@XmlEnum
public enum EventTableEnum {

    REQUEST,
    INCIDENT,
    STORY;

    /**
     * Wire value and constant name are identical, so renaming a constant changes the XML it
     * produces.
     */
    public String value() {
        return name();
    }

    /**
     * Relies on valueOf, so lower-case input such as "request" is rejected with an exception.
     */
    public static EventTableEnum fromValue(String v) {
        return valueOf(v);
    }

}
