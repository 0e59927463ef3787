/*
 * Common base for the category detail types, holding the required ValidAsOf date that each
 * subclass inherits. XmlSeeAlso lists seven subclasses, so a JAXB context built from this class
 * also knows them and can read an element declared with this type that carries a subclass through
 * xsi:type. The date passes through org.w3._2001.xmlschema.Adapter1 as a string.
 */
package ch.dorreno.schema.sd._20200220.salarydeclaration;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

import org.w3._2001.xmlschema.Adapter1;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "DeclarationCategoryDetailBaseType",
        propOrder = {"validAsOf"}
)
@XmlSeeAlso({DeclarationCategoryDetailEntryType.class, DeclarationCategoryDetailMutationType.class, DeclarationCategoryDetailWithdrawalType.class, FAKCAFDeclarationCategoryDetailWithdrawalType.class, BVGLPPDeclarationCategoryDetailEntryType.class, BVGLPPDeclarationCategoryDetailMutationType.class, BVGLPPDeclarationCategoryDetailWithdrawalType.class})
public class DeclarationCategoryDetailBaseType implements Serializable {
    // In the XML, subclass elements such as Reason come after ValidAsOf, because JAXB writes base
    // class properties before those of the subclass.
    @XmlElement(name = "ValidAsOf", required = true, type = String.class)
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar validAsOf;

    public DeclarationCategoryDetailBaseType() {
    }

    public XMLGregorianCalendar getValidAsOf() {
        return this.validAsOf;
    }

    public void setValidAsOf(XMLGregorianCalendar value) {
        this.validAsOf = value;
    }
}
