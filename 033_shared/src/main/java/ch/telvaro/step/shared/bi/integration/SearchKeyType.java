package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SearchKeyType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="SearchKeyType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="string"/>
 *     &lt;enumeration value="exact"/>
 *     &lt;enumeration value="integer"/>
 *     &lt;enumeration value="date"/>
 *     &lt;enumeration value="datetime"/>
 *     &lt;enumeration value="special"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SearchKeyType")
@XmlEnum
public enum SearchKeyType {

    @XmlEnumValue("string")
    STRING("string"),
    @XmlEnumValue("exact")
    EXACT("exact"),
    @XmlEnumValue("integer")
    INTEGER("integer"),
    @XmlEnumValue("date")
    DATE("date"),
    @XmlEnumValue("datetime")
    DATETIME("datetime"),
    @XmlEnumValue("special")
    SPECIAL("special");
    /**
     * This is the exact schema token, kept apart from name() so the Java constant names can differ
     * from the wire spelling.
     */
    private final String value;

    SearchKeyType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is case sensitive, so "String" fails. A null argument also ends in
     * IllegalArgumentException, because equals(null) is false for every constant.
     */
    public static SearchKeyType fromValue(String v) {
        for (SearchKeyType c: SearchKeyType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
