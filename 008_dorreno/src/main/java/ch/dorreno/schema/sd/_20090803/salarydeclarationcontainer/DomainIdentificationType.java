/*
 * Wraps an optional BVG-LPP identification from the salarydeclaration package and serves as the
 * Domain element of GetContributionsFromDeclareSalaryType.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import ch.dorreno.schema.sd._20090803.salarydeclaration.BVGLPPIdentificationType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DomainIdentificationType", propOrder = {
    "bvglppIdentification"
})
public class DomainIdentificationType {

    // Optional, so a Domain element may be empty: while this field is null, nothing is written for
    // it and the getter returns null.
    @XmlElement(name = "BVG-LPP-Identification")
    protected BVGLPPIdentificationType bvglppIdentification;

    public BVGLPPIdentificationType getBVGLPPIdentification() {
        return bvglppIdentification;
    }

    public void setBVGLPPIdentification(BVGLPPIdentificationType value) {
        this.bvglppIdentification = value;
    }

}
