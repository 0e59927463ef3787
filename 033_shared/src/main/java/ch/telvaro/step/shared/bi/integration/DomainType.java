package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DomainType.
 * <p/>
 * <p>The following schema fragment specifies the expected content
 * contained within this class.
 * <p/>
 * <pre>
 * &lt;simpleType name="DomainType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="AHV"/>
 *     &lt;enumeration value="BFS"/>
 *     &lt;enumeration value="BVG"/>
 *     &lt;enumeration value="FAK"/>
 *     &lt;enumeration value="KTG"/>
 *     &lt;enumeration value="KU"/>
 *     &lt;enumeration value="OTHER"/>
 *     &lt;enumeration value="TAC"/>
 *     &lt;enumeration value="TAS"/>
 *     &lt;enumeration value="TAX"/>
 *     &lt;enumeration value="TUC"/>
 *     &lt;enumeration value="UVG"/>
 *     &lt;enumeration value="UVGZ"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "DomainType")
@XmlEnum
public enum DomainType {

    AHV,
    BFS,
    BVG,
    FAK,
    KTG,
    KU,
    OTHER,
    TAC,
    TAS,
    TAX,
    TUC,
    UVG,
    UVGZ;

    /**
     * The XML literal equals the constant name for every value, so name() serves as the wire
     * value.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf is case sensitive and throws IllegalArgumentException for unknown text and
     * NullPointerException for null.
     */
    public static DomainType fromValue(String v) {
        return valueOf(v);
    }

}
