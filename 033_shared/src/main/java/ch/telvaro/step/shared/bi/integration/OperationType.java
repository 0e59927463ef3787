/*
 * Lists the operation kinds accepted as OperationType values, pairing each constant with the exact
 * string used in XML. The @XmlEnumValue text and the constructor argument are identical for every
 * constant, so JAXB's mapping and the value/fromValue pair agree. A new constant needs the same
 * string in both places.
 */
package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "OperationType")
@XmlEnum
public enum OperationType {

    @XmlEnumValue("Ping")
    PING("Ping"),
    @XmlEnumValue("DeclareSalary")
    DECLARE_SALARY("DeclareSalary"),
    @XmlEnumValue("GetResultFromDeclareSalary")
    GET_RESULT_FROM_DECLARE_SALARY("GetResultFromDeclareSalary"),
    @XmlEnumValue("SynchronizeContract")
    SYNCHRONIZE_CONTRACT("SynchronizeContract"),
    @XmlEnumValue("GetResultFromSynchronizeContract")
    GET_RESULT_FROM_SYNCHRONIZE_CONTRACT("GetResultFromSynchronizeContract"),
    @XmlEnumValue("DeclareIncident")
    DECLARE_INCIDENT("DeclareIncident"),
    @XmlEnumValue("SynchronizeIncident")
    SYNCHRONIZE_INCIDENT("SynchronizeIncident"),
    @XmlEnumValue("RegisterOrganization")
    REGISTER_ORGANIZATION("RegisterOrganization"),
    @XmlEnumValue("GetResultFromOrganizationRegistration")
    GET_RESULT_FROM_ORGANIZATION_REGISTRATION("GetResultFromOrganizationRegistration"),
    @XmlEnumValue("DeclareMonthTotal")
    DECLARE_MONTH_TOTAL("DeclareMonthTotal"),
    @XmlEnumValue("GetResultFromDeclareMonthTotal")
    GET_RESULT_FROM_DECLARE_MONTH_TOTAL("GetResultFromDeclareMonthTotal"),
    @XmlEnumValue("GetDialog")
    GET_DIALOG("GetDialog"),
    @XmlEnumValue("ReplyDialog")
    REPLY_DIALOG("ReplyDialog"),
    @XmlEnumValue("Transmit")
    TRANSMIT("Transmit"),
    @XmlEnumValue("GetResultFromTransmit")
    GET_RESULT_FROM_TRANSMIT("GetResultFromTransmit"),
    @XmlEnumValue("OrderProfile")
    ORDER_PROFILE("OrderProfile"),
    @XmlEnumValue("GetResultFromOrderProfile")
    GET_RESULT_FROM_ORDER_PROFILE("GetResultFromOrderProfile"),
    @XmlEnumValue("Manual")
    MANUAL("Manual");
    /**
     * Holds the XML spelling, such as "DeclareSalary" for DECLARE_SALARY, which differs from
     * name(). Code that writes or parses the XML text must therefore use value() and fromValue
     * rather than name() and valueOf.
     */
    private final String value;

    OperationType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order for an exact, case-sensitive match. "GetDialog"
     * gives GET_DIALOG, while "getDialog" or null matches nothing and throws
     * IllegalArgumentException carrying that input as its message.
     */
    public static OperationType fromValue(String v) {
        for (OperationType c : OperationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
