/*
 * Binds the MissingReturnType XML values through JAXB; each constant keeps its lowercase XML
 * token, which value() returns and fromValue() maps back to the constant.
 */
package ch.telvaro.step.integration.sda;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "MissingReturnType")
@XmlEnum
public enum MissingReturnType {

    @XmlEnumValue("detail")
    DETAIL("detail"),
    @XmlEnumValue("total")
    TOTAL("total"),
    @XmlEnumValue("existing")
    EXISTING("existing");
    private final String value;

    MissingReturnType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans every constant for an exact, case-sensitive match, so "Total" or null finds nothing
     * and throws IllegalArgumentException instead of returning null.
     */
    public static MissingReturnType fromValue(String v) {
        for (MissingReturnType c: MissingReturnType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
