package ch.dorreno.schema.sd._20200220.salarydeclarationcontainer;

import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSMonthTotalType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *     a success result without the possibility to complete the AHV-AVS delcaration. This
 *     is beeing used for the monthly AHV declaration, not being able to complete it.
 *     
 * 
 * <p>Java class for AHV-AVS-DeclareMonthTotalSuccessType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AHV-AVS-DeclareMonthTotalSuccessType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationContainer}AHV-AVS-MinimalResultStateType">
 *       &lt;sequence>
 *         &lt;element name="AHV-AVS-QuittanceWithoutCompletion" type="{http://www.dorreno.ch/schema/sd/20200220/SalaryDeclaration}AHV-AVS-MonthTotalType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AHV-AVS-DeclareMonthTotalSuccessType", propOrder = {
    "ahvavsQuittanceWithoutCompletion"
})
public class AHVAVSDeclareMonthTotalSuccessType
    extends AHVAVSMinimalResultStateType
    implements Serializable
{

    // Zero or many entries; an absent element leaves the field null until the getter is first
    // called.
    @XmlElement(name = "AHV-AVS-QuittanceWithoutCompletion")
    protected List<AHVAVSMonthTotalType> ahvavsQuittanceWithoutCompletion;

    /**
     * Gets the value of the ahvavsQuittanceWithoutCompletion property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ahvavsQuittanceWithoutCompletion property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAHVAVSQuittanceWithoutCompletion().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AHVAVSMonthTotalType }
     * 
     * 
     */
    public List<AHVAVSMonthTotalType> getAHVAVSQuittanceWithoutCompletion() {
        // Lazy creation means callers never see null, but an empty list and an absent element look
        // the same after this.
        if (ahvavsQuittanceWithoutCompletion == null) {
            ahvavsQuittanceWithoutCompletion = new ArrayList<AHVAVSMonthTotalType>();
        }
        // Returns the live list, so edits go straight into what is marshalled.
        return this.ahvavsQuittanceWithoutCompletion;
    }

}
