/*
 * Holds two optional children, WithRegulation of GrantType and Guidance of the common EmptyType,
 * which are written in that order and bound by JAXB through field access.
 */
package ch.dorreno.schema.sd._20200220.salarydeclaration;

import ch.dorreno.schema.common._20200220.common.EmptyType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "ChargesRuleType",
        propOrder = {"withRegulation", "guidance"}
)
public class ChargesRuleType implements Serializable {
    // Neither element is required, so an absent element leaves its field null after unmarshalling,
    // and a null field is left out when marshalling.
    @XmlElement(
            name = "WithRegulation"
    )
    protected GrantType withRegulation;
    @XmlElement(
            name = "Guidance"
    )
    protected EmptyType guidance;

    public ChargesRuleType() {
    }

    public GrantType getWithRegulation() {
        return this.withRegulation;
    }

    public void setWithRegulation(GrantType value) {
        this.withRegulation = value;
    }

    public EmptyType getGuidance() {
        return this.guidance;
    }

    public void setGuidance(EmptyType value) {
        this.guidance = value;
    }
}
