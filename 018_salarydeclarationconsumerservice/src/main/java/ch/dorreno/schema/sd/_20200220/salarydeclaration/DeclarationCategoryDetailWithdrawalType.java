/*
 * Withdrawal variant of the category detail, which follows the inherited ValidAsOf with its own
 * required Reason element.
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
        name = "DeclarationCategoryDetailWithdrawalType",
        propOrder = {"reason"}
)
public class DeclarationCategoryDetailWithdrawalType extends DeclarationCategoryDetailBaseType implements Serializable {
    // The Reason element is an NMTOKEN value bound to DeclarationCategoryReasonWithdrawalType; the
    // FAK-CAF withdrawal detail uses a separate reason type for the same element name.
    @XmlElement(name = "Reason", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected DeclarationCategoryReasonWithdrawalType reason;

    public DeclarationCategoryDetailWithdrawalType() {
    }

    public DeclarationCategoryReasonWithdrawalType getReason() {
        return this.reason;
    }

    public void setReason(DeclarationCategoryReasonWithdrawalType value) {
        this.reason = value;
    }
}
