/*
 * JAXB-bound XML type AHVResultType with three optional child elements. It is mapped through field
 * access, so getter names such as getAHVProcess do not affect the XML.
 */
package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.EmptyType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AHVResultType", propOrder = {"ahvProcess", "declarationCategory", "proofOfInsurance"})
public class AHVResultType {
    @XmlElement(name = "AHV-Process")
    @XmlSchemaType(name = "NMTOKEN")
    protected AHVProcessType ahvProcess;
    @XmlElement(name = "DeclarationCategory")
    protected DeclarationCategoryType declarationCategory;
    // A null field leaves its element out of the marshalled XML, as with the other two fields.
    @XmlElement(name = "ProofOfInsurance")
    protected EmptyType proofOfInsurance;

    public AHVResultType() {
        super();
    }

    public AHVProcessType getAHVProcess() {
        return this.ahvProcess;
    }

    public void setAHVProcess(AHVProcessType value) {
        this.ahvProcess = value;
    }

    public DeclarationCategoryType getDeclarationCategory() {
        return this.declarationCategory;
    }

    public void setDeclarationCategory(DeclarationCategoryType value) {
        this.declarationCategory = value;
    }

    public EmptyType getProofOfInsurance() {
        return this.proofOfInsurance;
    }

    public void setProofOfInsurance(EmptyType value) {
        this.proofOfInsurance = value;
    }
}
