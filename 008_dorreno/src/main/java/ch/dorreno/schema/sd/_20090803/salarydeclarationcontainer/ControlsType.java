/*
 * Holds the control settings for one addressee: a ProcessByDistributor flag, an optional
 * CompletionUnwanted marker and a list of copy addressees. ControlsMultiType extends it with an
 * institution reference attribute.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ControlsType", propOrder = {
    "processByDistributor",
    "completionUnwanted",
    "ccAddressee"
})
@XmlSeeAlso({
    ControlsMultiType.class
})
public class ControlsType {

    // This is a primitive boolean, so an absent element unmarshals as false and cannot be told
    // apart from an explicit false. Because it is never null, the element is always written when
    // marshalling.
    @XmlElement(name = "ProcessByDistributor")
    protected boolean processByDistributor;
    // The type is fully qualified because this package has its own EmptyType, whereas this field
    // uses the salarydeclaration one. A non-null value means the marker element is present.
    @XmlElement(name = "CompletionUnwanted")
    protected ch.dorreno.schema.sd._20090803.salarydeclaration.EmptyType completionUnwanted;
    @XmlElement(name = "CCAddressee")
    protected List<CarbonCopyAddresseeType> ccAddressee;

    public boolean isProcessByDistributor() {
        return processByDistributor;
    }

    public void setProcessByDistributor(boolean value) {
        this.processByDistributor = value;
    }

    public ch.dorreno.schema.sd._20090803.salarydeclaration.EmptyType getCompletionUnwanted() {
        return completionUnwanted;
    }

    public void setCompletionUnwanted(ch.dorreno.schema.sd._20090803.salarydeclaration.EmptyType value) {
        this.completionUnwanted = value;
    }

    // Creates the list lazily and returns it live, so copy addressees are added through the
    // returned list.
    public List<CarbonCopyAddresseeType> getCCAddressee() {
        if (ccAddressee == null) {
            ccAddressee = new ArrayList<CarbonCopyAddresseeType>();
        }
        return ccAddressee;
    }

}
