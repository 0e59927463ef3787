package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.NotificationsType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for SalaryDeclarationIdentifierType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalaryDeclarationIdentifierType", propOrder = {
    "domain",
    "declarationID",
    "uidbfs",
    "institutionID",
    "customerIdentity",
    "contractIdentity",
    "declarationIncomplete",
    "comment",
    "payrollUnit",
    "generalValidAsOf"
})
public class SalaryDeclarationIdentifierType {

    // Enum fields typed as NMTOKEN are unmarshalled by constant lookup. Input that matches no
    // constant becomes null rather than raising an error.
    @XmlElement(name = "Domain", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected DomainType domain;
    // Required in the schema. The setter accepts null, which produces output that fails
    // validation.
    @XmlElement(name = "DeclarationID", required = true)
    protected String declarationID;
    // CollapsedStringAdapter trims the value and collapses internal whitespace on unmarshal. For
    // example, " CHE 123 " is read as "CHE 123".
    @XmlElement(name = "UID-BFS")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NMTOKEN")
    protected String uidbfs;
    @XmlElement(name = "InstitutionID")
    protected String institutionID;
    // Required. An empty string is still written as an empty element, while null leaves the
    // element out.
    @XmlElement(name = "CustomerIdentity", required = true)
    protected String customerIdentity;
    @XmlElement(name = "ContractIdentity")
    protected String contractIdentity;
    // An empty marker element. Its presence, meaning a non-null value, is the signal, and null
    // means the element is absent.
    @XmlElement(name = "DeclarationIncomplete")
    protected EmptyType declarationIncomplete;
    // Despite the field name, this holds a NotificationsType rather than free text.
    @XmlElement(name = "Comment")
    protected NotificationsType comment;
    @XmlElement(name = "PayrollUnit")
    protected String payrollUnit;
    // Written as xsd:date. Any time or timezone fields set on the calendar can still appear in the
    // lexical output.
    @XmlElement(name = "GeneralValidAsOf")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar generalValidAsOf;

    /**
     * Gets the value of the domain property.
     * 
     * @return
     *     possible object is
     *     {@link DomainType }
     *     
     */
    public DomainType getDomain() {
        return domain;
    }

    /**
     * Sets the value of the domain property.
     * 
     * @param value
     *     allowed object is
     *     {@link DomainType }
     *     
     */
    public void setDomain(DomainType value) {
        this.domain = value;
    }

    /**
     * Gets the value of the declarationID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeclarationID() {
        return declarationID;
    }

    /**
     * Sets the value of the declarationID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeclarationID(String value) {
        this.declarationID = value;
    }

    /**
     * Gets the value of the uidbfs property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUIDBFS() {
        return uidbfs;
    }

    /**
     * Sets the value of the uidbfs property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUIDBFS(String value) {
        this.uidbfs = value;
    }

    /**
     * Gets the value of the institutionID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstitutionID() {
        return institutionID;
    }

    /**
     * Sets the value of the institutionID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstitutionID(String value) {
        this.institutionID = value;
    }

    /**
     * Gets the value of the customerIdentity property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomerIdentity() {
        return customerIdentity;
    }

    /**
     * Sets the value of the customerIdentity property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomerIdentity(String value) {
        this.customerIdentity = value;
    }

    /**
     * Gets the value of the contractIdentity property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContractIdentity() {
        return contractIdentity;
    }

    /**
     * Sets the value of the contractIdentity property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContractIdentity(String value) {
        this.contractIdentity = value;
    }

    /**
     * Gets the value of the declarationIncomplete property.
     * 
     * @return
     *     possible object is
     *     {@link EmptyType }
     *     
     */
    public EmptyType getDeclarationIncomplete() {
        return declarationIncomplete;
    }

    /**
     * Sets the value of the declarationIncomplete property.
     * 
     * @param value
     *     allowed object is
     *     {@link EmptyType }
     *     
     */
    public void setDeclarationIncomplete(EmptyType value) {
        this.declarationIncomplete = value;
    }

    /**
     * Gets the value of the comment property.
     * 
     * @return
     *     possible object is
     *     {@link NotificationsType }
     *     
     */
    public NotificationsType getComment() {
        return comment;
    }

    /**
     * Sets the value of the comment property.
     * 
     * @param value
     *     allowed object is
     *     {@link NotificationsType }
     *     
     */
    public void setComment(NotificationsType value) {
        this.comment = value;
    }

    /**
     * Gets the value of the payrollUnit property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPayrollUnit() {
        return payrollUnit;
    }

    /**
     * Sets the value of the payrollUnit property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPayrollUnit(String value) {
        this.payrollUnit = value;
    }

    /**
     * Gets the value of the generalValidAsOf property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getGeneralValidAsOf() {
        return generalValidAsOf;
    }

    /**
     * Sets the value of the generalValidAsOf property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setGeneralValidAsOf(XMLGregorianCalendar value) {
        this.generalValidAsOf = value;
    }

}
