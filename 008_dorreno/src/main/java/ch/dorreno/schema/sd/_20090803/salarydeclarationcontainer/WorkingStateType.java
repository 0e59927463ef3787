package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WorkingStateType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="WorkingStateType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Processing" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}EmptyType" minOccurs="0"/>
 *         &lt;element name="Delayed" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}DelayedResponseType" minOccurs="0"/>
 *         &lt;element name="Success" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}SuccessResponseType" minOccurs="0"/>
 *         &lt;element name="Ignored" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}EmptyType" minOccurs="0"/>
 *         &lt;element name="Error" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}ErrorResponseType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkingStateType", propOrder = {
        "processing",
        "delayed",
        "success",
        "ignored",
        "error"
})
@XmlSeeAlso({
        // Subtypes listed here become known to any context that knows WorkingStateType. Instances
        // held in a WorkingStateType field are then written with an xsi:type naming the subtype.
        ReducedWorkingStateType.class,
        TaxWorkingStateType.class,
        WorkingStateMultiType.class
})
public class WorkingStateType {

    // In this base type all five elements are optional and may appear together, in propOrder
    // order. The restricting subtypes allow exactly one. Each setter changes only its own field,
    // so switching state means setting the previous field back to null.
    @XmlElement(name = "Processing")
    protected EmptyType processing;
    @XmlElement(name = "Delayed")
    protected DelayedResponseType delayed;
    // The subtype schemas declare Success as an extension of SuccessResponseType that adds no
    // content, so this one field serves them. TaxWorkingStateType leaves Success out entirely.
    @XmlElement(name = "Success")
    protected SuccessResponseType success;
    // Like Processing, Ignored signals by presence: a non-null EmptyType writes an empty element.
    @XmlElement(name = "Ignored")
    protected EmptyType ignored;
    @XmlElement(name = "Error")
    protected ErrorResponseType error;

    /**
     * Gets the value of the processing property.
     *
     * @return possible object is
     * {@link EmptyType }
     */
    public EmptyType getProcessing() {
        return processing;
    }

    /**
     * Sets the value of the processing property.
     *
     * @param value allowed object is
     *              {@link EmptyType }
     */
    public void setProcessing(EmptyType value) {
        this.processing = value;
    }

    /**
     * Gets the value of the delayed property.
     *
     * @return possible object is
     * {@link DelayedResponseType }
     */
    public DelayedResponseType getDelayed() {
        return delayed;
    }

    /**
     * Sets the value of the delayed property.
     *
     * @param value allowed object is
     *              {@link DelayedResponseType }
     */
    public void setDelayed(DelayedResponseType value) {
        this.delayed = value;
    }

    /**
     * Gets the value of the success property.
     *
     * @return possible object is
     * {@link SuccessResponseType }
     */
    public SuccessResponseType getSuccess() {
        return success;
    }

    /**
     * Sets the value of the success property.
     *
     * @param value allowed object is
     *              {@link SuccessResponseType }
     */
    public void setSuccess(SuccessResponseType value) {
        this.success = value;
    }

    /**
     * Gets the value of the ignored property.
     *
     * @return possible object is
     * {@link EmptyType }
     */
    public EmptyType getIgnored() {
        return ignored;
    }

    /**
     * Sets the value of the ignored property.
     *
     * @param value allowed object is
     *              {@link EmptyType }
     */
    public void setIgnored(EmptyType value) {
        this.ignored = value;
    }

    /**
     * Gets the value of the error property.
     *
     * @return possible object is
     * {@link ErrorResponseType }
     */
    public ErrorResponseType getError() {
        return error;
    }

    /**
     * Sets the value of the error property.
     *
     * @param value allowed object is
     *              {@link ErrorResponseType }
     */
    public void setError(ErrorResponseType value) {
        this.error = value;
    }

}
