package ch.telvaro.step.shared.elm.bi.integration;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Additional information about salary declaration status for integration
 * 
 * <p>Java class for SalaryDeclarationInternal complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalaryDeclarationInternal", propOrder = {
        "salaryDeclarationID",
        "referenceSalaryDeclarationID",
        "internalStates",
        "externalState",
        "existing",
        "accessInformation",
        "completionDate"
})
public class SalaryDeclarationInternal {

    // BigInteger matches an unbounded xs:integer-style ID; compare values with equals, not ==.
    @XmlElement(name = "SalaryDeclarationID", required = true)
    protected BigInteger salaryDeclarationID;
    // Optional, so null means no corresponding declaration is referenced.
    @XmlElement(name = "ReferenceSalaryDeclarationID")
    protected BigInteger referenceSalaryDeclarationID;
    // Required wrapper element; the states themselves sit in the nested list, which can hold more
    // than one entry.
    @XmlElement(name = "InternalStates", required = true)
    protected InternalStates internalStates;
    // Primitive, so an absent ExternalState reads as 0 and is always written.
    @XmlElement(name = "ExternalState")
    protected int externalState;
    // Boxed, so null means no legacy ID, unlike externalState.
    @XmlElement(name = "Existing")
    protected Integer existing;
    @XmlElement(name = "AccessInformation")
    protected AccessInformationType accessInformation;
    @XmlElement(name = "CompletionDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar completionDate;

    /**
     * Id of salary declaration in database
     */
    public BigInteger getSalaryDeclarationID() {
        return salaryDeclarationID;
    }

    public void setSalaryDeclarationID(BigInteger value) {
        this.salaryDeclarationID = value;
    }

    /**
     * Id of corresponding salary declaration in database
     */
    public BigInteger getReferenceSalaryDeclarationID() {
        return referenceSalaryDeclarationID;
    }

    public void setReferenceSalaryDeclarationID(BigInteger value) {
        this.referenceSalaryDeclarationID = value;
    }

    /**
     * Internal states, can be more than one
     */
    public InternalStates getInternalStates() {
        return internalStates;
    }

    public void setInternalStates(InternalStates value) {
        this.internalStates = value;
    }

    /**
     * External State
     */
    public int getExternalState() {
        return externalState;
    }

    public void setExternalState(int value) {
        this.externalState = value;
    }

    /**
     * Id in old backend legacy system
     * 
     */
    public Integer getExisting() {
        return existing;
    }

    public void setExisting(Integer value) {
        this.existing = value;
    }

    /**
     * Credentials for accessing public area
     */
    public AccessInformationType getAccessInformation() {
        return accessInformation;
    }

    public void setAccessInformation(AccessInformationType value) {
        this.accessInformation = value;
    }

    /**
     * Completion date of the salary declaration
     */
    public XMLGregorianCalendar getCompletionDate() {
        return completionDate;
    }

    public void setCompletionDate(XMLGregorianCalendar value) {
        this.completionDate = value;
    }


    /**
     * <p>Java class for anonymous complex type holding the list of internal states.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "internalState"
    })
    public static class InternalStates {

        // Required by the schema, yet the list is lazily created and empty until filled; an empty
        // list marshals no InternalState element.
        @XmlElement(name = "InternalState", required = true)
        protected List<InternalStateType> internalState;

        /**
         * Gets the value of the internalState property.
         * <p/>
         * <p/>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getInternalState().add(newItem);
         * </pre>
         * <p/>
         * <p/>
         * <p/>
         * Objects of the following type(s) are allowed in the list
         * {@link InternalStateType }
         */
        public List<InternalStateType> getInternalState() {
            // Never returns null; the first call allocates the list, and callers change the state
            // by editing it in place.
            if (internalState == null) {
                internalState = new ArrayList<>();
            }
            return this.internalState;
        }
    }
}
