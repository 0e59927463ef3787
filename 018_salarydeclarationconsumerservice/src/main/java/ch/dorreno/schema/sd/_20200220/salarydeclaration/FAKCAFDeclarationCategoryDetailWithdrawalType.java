/*
 * Withdrawal detail bound to FAK-CAF-DeclarationCategoryDetailWithdrawalType. It inherits
 * ValidAsOf and adds a Reason of FAKCAFDeclarationCategoryReasonWithdrawalType in place of the
 * DeclarationCategoryReasonWithdrawalType used by DeclarationCategoryDetailWithdrawalType.
 */
package ch.dorreno.schema.sd._20200220.salarydeclaration;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "FAK-CAF-DeclarationCategoryDetailWithdrawalType",
        propOrder = {"reason"}
)
public class FAKCAFDeclarationCategoryDetailWithdrawalType extends DeclarationCategoryDetailBaseType implements Serializable {
    // Declared as NMTOKEN and marked required for the schema; the element comes after the
    // inherited ValidAsOf in the output.
    @XmlElement(name = "Reason", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected FAKCAFDeclarationCategoryReasonWithdrawalType reason;

    public FAKCAFDeclarationCategoryDetailWithdrawalType() {
    }

    public FAKCAFDeclarationCategoryReasonWithdrawalType getReason() {
        return this.reason;
    }

    public void setReason(FAKCAFDeclarationCategoryReasonWithdrawalType value) {
        this.reason = value;
    }
}
