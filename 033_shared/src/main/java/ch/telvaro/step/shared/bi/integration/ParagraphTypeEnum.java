/*
 * Maps the two paragraph kinds to their XML spellings "Value" and "Answer", using the same
 * value/fromValue pattern as the other string-backed enums.
 */
package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ParagraphTypeEnum")
@XmlEnum
public enum ParagraphTypeEnum {

    @XmlEnumValue("Value")
    VALUE("Value"),
    @XmlEnumValue("Answer")
    ANSWER("Answer");
    private final String value;

    ParagraphTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only an exact match returns a constant; "value" in lower case, or null, throws
     * IllegalArgumentException.
     */
    public static ParagraphTypeEnum fromValue(String v) {
        for (ParagraphTypeEnum c : ParagraphTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
