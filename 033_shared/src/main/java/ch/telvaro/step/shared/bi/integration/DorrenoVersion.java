package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für DorrenoVersion.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <pre>
 * &lt;simpleType name="DorrenoVersion">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}token">
 *     &lt;enumeration value="ELM_20130514"/>
 *     &lt;enumeration value="KLE_20180901"/>
 *     &lt;enumeration value="SUA_20190301"/>
 *     &lt;enumeration value="ELM_20200220"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "DorrenoVersion")
@XmlEnum
public enum DorrenoVersion {

    /**
     * Constant names double as the XML token values, so renaming one changes what is read and
     * written.
     */
    ELM_20130514,
    KLE_20180901,
    SUA_20190301,
    ELM_20200220;

    public String value() {
        return name();
    }

    /**
     * Uses valueOf, so the text must match a constant name exactly; anything else throws
     * IllegalArgumentException.
     */
    public static DorrenoVersion fromValue(String v) {
        return valueOf(v);
    }

}
