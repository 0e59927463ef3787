package ch.dorreno.schema.sd._20090803.salarydeclaration;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java Klasse für WageFormType.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <pre>
 * &lt;simpleType name="WageFormType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="timeWages"/>
 *     &lt;enumeration value="premiumWage"/>
 *     &lt;enumeration value="wagesCommission"/>
 *     &lt;enumeration value="pieceWorkWage"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "WageFormType")
@XmlEnum
public enum WageFormType {

    /**
     * The XmlEnumValue strings, not the constant names, appear in the XML. Keep each one equal to
     * its constructor argument so that value() and fromValue agree with the binding.
     */
    @XmlEnumValue("timeWages")
    TIME_WAGES("timeWages"),
    @XmlEnumValue("premiumWage")
    PREMIUM_WAGE("premiumWage"),
    @XmlEnumValue("wagesCommission")
    WAGES_COMMISSION("wagesCommission"),
    @XmlEnumValue("pieceWorkWage")
    PIECE_WORK_WAGE("pieceWorkWage");
    private final String value;

    WageFormType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive: "timeWages" gives TIME_WAGES, while "TimeWages", an
     * unknown string or null throws IllegalArgumentException.
     */
    public static WageFormType fromValue(String v) {
        for (WageFormType c: WageFormType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
