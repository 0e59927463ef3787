/*
 * Entry variant of the category detail, adding a required Reason after the inherited ValidAsOf.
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
        name = "DeclarationCategoryDetailEntryType",
        propOrder = {"reason"}
)
public class DeclarationCategoryDetailEntryType extends DeclarationCategoryDetailBaseType implements Serializable {
    // The Reason element is declared as NMTOKEN in the schema, so its XML text is a single token
    // without spaces, and it is bound to DeclarationCategoryReasonEntryType.
    @XmlElement(name = "Reason", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected DeclarationCategoryReasonEntryType reason;

    public DeclarationCategoryDetailEntryType() {
    }

    public DeclarationCategoryReasonEntryType getReason() {
        return this.reason;
    }

    public void setReason(DeclarationCategoryReasonEntryType value) {
        this.reason = value;
    }
}
