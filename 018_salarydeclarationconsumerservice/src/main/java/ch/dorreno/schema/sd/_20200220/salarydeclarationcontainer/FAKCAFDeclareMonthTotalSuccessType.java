package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import ch.dorreno.schema.sd._20200220.salarydeclaration.FAKCAFMonthTotalType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Success result for a FAK-CAF month total; it inherits Institution and the base result state, and
 * its own element follows the inherited ones in the output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FAK-CAF-DeclareMonthTotalSuccessType", propOrder = {
    "fakcafQuittanceWithoutCompletion"
})
public class FAKCAFDeclareMonthTotalSuccessType
    extends FAKCAFMinimalResultStateType
    implements Serializable
{

    // Repeated element stored as a list; it stays null until first read or until unmarshalling
    // fills it.
    @XmlElement(name = "FAK-CAF-QuittanceWithoutCompletion")
    protected List<FAKCAFMonthTotalType> fakcafQuittanceWithoutCompletion;

    /**
     * Gets the value of the fakcafQuittanceWithoutCompletion property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a <CODE>set</CODE> method for the fakcafQuittanceWithoutCompletion property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFAKCAFQuittanceWithoutCompletion().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FAKCAFMonthTotalType }
     * 
     * 
     */
    public List<FAKCAFMonthTotalType> getFAKCAFQuittanceWithoutCompletion() {
        // Lazy creation means the getter never returns null, and an empty list writes no elements.
        // Callers add items through the returned live list because there is no setter.
        if (fakcafQuittanceWithoutCompletion == null) {
            fakcafQuittanceWithoutCompletion = new ArrayList<>();
        }
        return this.fakcafQuittanceWithoutCompletion;
    }

}
