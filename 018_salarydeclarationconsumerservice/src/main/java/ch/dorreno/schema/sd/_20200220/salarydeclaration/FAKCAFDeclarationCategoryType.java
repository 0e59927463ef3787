/*
 * Groups an optional Entry detail and an optional Withdrawal detail, written in that order. The
 * entry uses the shared DeclarationCategoryDetailEntryType, while the withdrawal uses
 * FAKCAFDeclarationCategoryDetailWithdrawalType, and this type has no mutation slot.
 */
package ch.dorreno.schema.sd._20200220.salarydeclaration;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "FAK-CAF-DeclarationCategoryType",
        propOrder = {"entry", "withdrawal"}
)
public class FAKCAFDeclarationCategoryType implements Serializable {
    // Neither element is required, so after unmarshalling a document that holds only one of them,
    // the other field is null.
    @XmlElement(
            name = "Entry"
    )
    protected DeclarationCategoryDetailEntryType entry;
    @XmlElement(
            name = "Withdrawal"
    )
    protected FAKCAFDeclarationCategoryDetailWithdrawalType withdrawal;

    public FAKCAFDeclarationCategoryType() {
    }

    public DeclarationCategoryDetailEntryType getEntry() {
        return this.entry;
    }

    public void setEntry(DeclarationCategoryDetailEntryType value) {
        this.entry = value;
    }

    public FAKCAFDeclarationCategoryDetailWithdrawalType getWithdrawal() {
        return this.withdrawal;
    }

    public void setWithdrawal(FAKCAFDeclarationCategoryDetailWithdrawalType value) {
        this.withdrawal = value;
    }
}
