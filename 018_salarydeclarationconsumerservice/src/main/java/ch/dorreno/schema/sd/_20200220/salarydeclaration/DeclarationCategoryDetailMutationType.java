/*
 * Mutation variant of the category detail, adding a required Reason element after the ValidAsOf
 * date it inherits from DeclarationCategoryDetailBaseType.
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
        name = "DeclarationCategoryDetailMutationType",
        propOrder = {"reason"}
)
public class DeclarationCategoryDetailMutationType extends DeclarationCategoryDetailBaseType implements Serializable {
    // The Reason element is typed as NMTOKEN, a single token with no spaces, and is held as
    // DeclarationCategoryReasonMutationType; the setter stores null without complaint even though
    // the element is required.
    @XmlElement(name = "Reason", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected DeclarationCategoryReasonMutationType reason;

    public DeclarationCategoryDetailMutationType() {
    }

    public DeclarationCategoryReasonMutationType getReason() {
        return this.reason;
    }

    public void setReason(DeclarationCategoryReasonMutationType value) {
        this.reason = value;
    }
}
