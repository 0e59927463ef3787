package ch.telvaro.step.shared.elm.bi.integration;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DependencyType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="DependencyType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="none"/>
 *     &lt;enumeration value="substitution"/>
 *     &lt;enumeration value="duplicate"/>
 *     &lt;enumeration value="existing"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "DependencyType")
@XmlEnum
public enum DependencyType {

    @XmlEnumValue("none")
    NONE("none"),
    @XmlEnumValue("substitution")
    SUBSTITUTION("substitution"),
    @XmlEnumValue("duplicate")
    DUPLICATE("duplicate"),
    @XmlEnumValue("existing")
    EXISTING("existing");
    private final String value;

    DependencyType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive. A null or unknown string throws
     * IllegalArgumentException carrying that string.
     */
    public static DependencyType fromValue(String v) {
        for (DependencyType c : DependencyType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
