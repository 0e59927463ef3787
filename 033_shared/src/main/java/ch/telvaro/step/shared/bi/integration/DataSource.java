package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DataSource.
 * <p/>
 * <p>The following schema fragment specifies the expected content
 * contained within this class.
 * <p/>
 * <pre>
 * &lt;simpleType name="DataSource">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="dorreno"/>
 *     &lt;enumeration value="completion"/>
 *     &lt;enumeration value="declaration"/>
 *     &lt;enumeration value="console"/>
 *     &lt;enumeration value="backend"/>
 *     &lt;enumeration value="calculated"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "DataSource")
@XmlEnum
public enum DataSource {

    /**
     * The XML literal is lower case while the constant is upper case, so the mapping goes through
     * value rather than name().
     */
    @XmlEnumValue("dorreno")
    DORRENO("dorreno"),
    @XmlEnumValue("completion")
    COMPLETION("completion"),
    @XmlEnumValue("declaration")
    DECLARATION("declaration"),
    @XmlEnumValue("console")
    CONSOLE("console"),
    @XmlEnumValue("backend")
    BACKEND("backend"),
    @XmlEnumValue("calculated")
    CALCULATED("calculated");
    private final String value;

    DataSource(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case sensitive against the XML literal, not the constant name;
     * "DORRENO" fails while "dorreno" succeeds.
     */
    public static DataSource fromValue(String v) {
        for (DataSource c : DataSource.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unknown or null input never yields a default; the caller receives an
        // IllegalArgumentException carrying the rejected text.
        throw new IllegalArgumentException(v);
    }

}
