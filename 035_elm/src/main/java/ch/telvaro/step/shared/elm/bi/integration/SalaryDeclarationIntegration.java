package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.DialogMessageType;
import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.OperationType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Container for salary declaration data for external usage via web service
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalaryDeclarationIntegration", propOrder = {
    "dataSource",
    "distributorRequest",
    "pkId",
    "operation",
    "domain",
    "accountingPeriod",
    "declarationID",
    "incompleteDeclaration",
    "testCase",
    "substitution",
    "duplicate",
    "existing",
    "releaseDate",
    "contract",
    "persons",
    "numberOfMales",
    "numberOfFemales",
    "totals",
    "generalComments",
    "institutionComments",
    "productNotifications",
    "contactPerson",
    "needOtherDomain",
    "generalValidAsOf",
    "dialogMessageReplies"
})
public class SalaryDeclarationIntegration {

    // Fields are bound directly through XmlAccessType.FIELD, so renaming a field here also
    // requires renaming it in the propOrder list above, or the JAXB context will fail to build.
    @XmlElement(name = "DataSource", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected DataSource dataSource;
    //primary data source of the salary declaration
    @XmlElement(name = "DistributorRequest", required = true)
    protected DistributorRequestType distributorRequest;
    //distributer request information
    @XmlElement(name = "PkId")
    protected Integer pkId;
    //If set, the declaration will be updated, otherwise a new one with this pkid will be created. (If it already exists, the import will be rejected.)
    @XmlElement(name = "Operation", required = true)
    @XmlSchemaType(name = "string")
    protected OperationType operation;
    //specifies if employment data should be added or completely replaced by the data specified here.
    @XmlElement(name = "Domain", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected DomainType domain;
    //salary declaration domain
    @XmlElement(name = "AccountingPeriod")
    protected int accountingPeriod;
    //reference year of the salary declaration (GIS: year of the annual salary declaration; VKA: last month of accounting period; ALV: last quarter of accounting period; REV: year of the tax return)
    @XmlElement(name = "DeclarationID", required = true)
    protected String declarationID;
    //cycle ID, only relevant for VKA. Values: monthly: yyyyMM; for example 201005; quarterly: yyyyQ for example: 20111 or 20134; yearly: yyyy for example: 2011
    @XmlElement(name = "IncompleteDeclaration")
    protected EmptyType incompleteDeclaration;
    //if not present = salary declaration contains all persons to be declared; if present = salary declaration contains only a subset of several persons to be declared. GIS: exact number of persons declared with the separate report must be specified in the general comments (requires reply to dialog message). ALV: no further specification needed.
    @XmlElement(name = "TestCase")
    protected EmptyType testCase;
    //if present the salary declaration is considered as test case; if not present the salary declaration is considered as real declaration
    @XmlElement(name = "Substitution")
    protected ReferenceRequestType substitution;
    //if present the salary declaration is considered as a substitution to a declaration which has been filed previously with the distributer
    @XmlElement(name = "Duplicate")
    protected ReferenceRequestType duplicate;
    //if present the salary declaration is considered as a duplicate to a declaration which has been filed previously with another distributer (taken over while application launch)
    @XmlElement(name = "Existing")
    protected ReferenceRequestType existing;
    //if present the salary declaration is considered as an existing declaration which has been filed previously with the distributer (manually entered declaration)
    @XmlElement(name = "ReleaseDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar releaseDate;
    //date and time when the form was finished (OPTIONAL)
    @XmlElement(name = "Contract", required = true)
    protected ContractType contract;
    //company master data
    @XmlElement(name = "Persons")
    protected PersonsType persons;
    // Being a primitive int, this count is always written on marshalling and defaults to 0 when
    // the element is absent, so a missing count cannot be told apart from zero.
    @XmlElement(name = "NumberOfMales")
    protected int numberOfMales;
    // Primitive like numberOfMales: an absent element reads back as 0 and the element is always
    // emitted, even when nothing was set.
    @XmlElement(name = "NumberOfFemales")
    protected int numberOfFemales;
    @XmlElement(name = "Totals")
    protected ProductsType totals;
    // The comment lists below start out null and are created on first get; an untouched list is
    // never marshalled, while a list that was read but left empty marshals no elements.
    @XmlElement(name = "GeneralComments")
    protected List<NotificationType> generalComments;
    @XmlElement(name = "InstitutionComments")
    protected List<NotificationType> institutionComments;
    @XmlElement(name = "ProductNotifications")
    protected List<NotificationType> productNotifications;
    @XmlElement(name = "ContactPerson")
    protected ContactPersonType contactPerson;
    @XmlElement(name = "NeedOtherDomain")
    protected List<NeedOtherDomainType> needOtherDomain;
    @XmlElement(name = "GeneralValidAsOf")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar generalValidAsOf;
    // These are replies to dialog messages; per the IncompleteDeclaration note above, a GIS subset
    // declaration needs such a reply together with the person count in the general comments.
    @XmlElement(name = "DialogMessageReplies")
    protected List<DialogMessageType> dialogMessageReplies;

    /**
     * Gets the value of the dataSource property.
     * 
     * @return
     *     possible object is
     *     {@link DataSource }
     *     
     */
    public DataSource getDataSource() {
        return dataSource;
    }

    /**
     * Sets the value of the dataSource property.
     * 
     * @param value
     *     allowed object is
     *     {@link DataSource }
     *     
     */
    public void setDataSource(DataSource value) {
        this.dataSource = value;
    }

    /**
     * Gets the value of the distributorRequest property.
     * 
     * @return
     *     possible object is
     *     {@link DistributorRequestType }
     *     
     */
    public DistributorRequestType getDistributorRequest() {
        return distributorRequest;
    }

    /**
     * Sets the value of the distributorRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link DistributorRequestType }
     *     
     */
    public void setDistributorRequest(DistributorRequestType value) {
        this.distributorRequest = value;
    }

    /**
     * Gets the value of the pkId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getPkId() {
        // Null means no PkId element was sent; the boxed Integer keeps this distinct from an
        // explicit 0.
        return pkId;
    }

    /**
     * Sets the value of the pkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setPkId(Integer value) {
        this.pkId = value;
    }

    /**
     * Gets the value of the operation property.
     * 
     * @return
     *     possible object is
     *     {@link OperationType }
     *     
     */
    public OperationType getOperation() {
        return operation;
    }

    /**
     * Sets the value of the operation property.
     * 
     * @param value
     *     allowed object is
     *     {@link OperationType }
     *     
     */
    public void setOperation(OperationType value) {
        this.operation = value;
    }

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
     * Gets the value of the accountingPeriod property.
     * 
     */
    public int getAccountingPeriod() {
        // Primitive, so an absent AccountingPeriod unmarshals as 0 rather than null; callers
        // cannot detect that it was missing.
        return accountingPeriod;
    }

    /**
     * Sets the value of the accountingPeriod property.
     * 
     */
    public void setAccountingPeriod(int value) {
        this.accountingPeriod = value;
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
     * Gets the value of the incompleteDeclaration property.
     * 
     * @return
     *     possible object is
     *     {@link EmptyType }
     *     
     */
    public EmptyType getIncompleteDeclaration() {
        return incompleteDeclaration;
    }

    /**
     * Sets the value of the incompleteDeclaration property.
     * 
     * @param value
     *     allowed object is
     *     {@link EmptyType }
     *     
     */
    public void setIncompleteDeclaration(EmptyType value) {
        this.incompleteDeclaration = value;
    }

    /**
     * Gets the value of the testCase property.
     * 
     * @return
     *     possible object is
     *     {@link EmptyType }
     *     
     */
    public EmptyType getTestCase() {
        return testCase;
    }

    /**
     * Sets the value of the testCase property.
     * 
     * @param value
     *     allowed object is
     *     {@link EmptyType }
     *     
     */
    public void setTestCase(EmptyType value) {
        this.testCase = value;
    }

    /**
     * Gets the value of the substitution property.
     * 
     * @return
     *     possible object is
     *     {@link ReferenceRequestType }
     *     
     */
    public ReferenceRequestType getSubstitution() {
        return substitution;
    }

    /**
     * Sets the value of the substitution property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReferenceRequestType }
     *     
     */
    public void setSubstitution(ReferenceRequestType value) {
        this.substitution = value;
    }

    /**
     * Gets the value of the duplicate property.
     * 
     * @return
     *     possible object is
     *     {@link ReferenceRequestType }
     *     
     */
    public ReferenceRequestType getDuplicate() {
        return duplicate;
    }

    /**
     * Sets the value of the duplicate property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReferenceRequestType }
     *     
     */
    public void setDuplicate(ReferenceRequestType value) {
        this.duplicate = value;
    }

    /**
     * Gets the value of the existing property.
     * 
     * @return
     *     possible object is
     *     {@link ReferenceRequestType }
     *     
     */
    public ReferenceRequestType getExisting() {
        return existing;
    }

    /**
     * Sets the value of the existing property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReferenceRequestType }
     *     
     */
    public void setExisting(ReferenceRequestType value) {
        this.existing = value;
    }

    /**
     * Gets the value of the releaseDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getReleaseDate() {
        return releaseDate;
    }

    /**
     * Sets the value of the releaseDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setReleaseDate(XMLGregorianCalendar value) {
        this.releaseDate = value;
    }

    /**
     * Gets the value of the contract property.
     * 
     * @return
     *     possible object is
     *     {@link ContractType }
     *     
     */
    public ContractType getContract() {
        return contract;
    }

    /**
     * Sets the value of the contract property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContractType }
     *     
     */
    public void setContract(ContractType value) {
        this.contract = value;
    }

    /**
     * Gets the value of the persons property.
     * 
     * @return
     *     possible object is
     *     {@link PersonsType }
     *     
     */
    public PersonsType getPersons() {
        return persons;
    }

    /**
     * Sets the value of the persons property.
     * 
     * @param value
     *     allowed object is
     *     {@link PersonsType }
     *     
     */
    public void setPersons(PersonsType value) {
        this.persons = value;
    }

    /**
     * Gets the value of the numberOfMales property.
     * 
     */
    public int getNumberOfMales() {
        return numberOfMales;
    }

    /**
     * Sets the value of the numberOfMales property.
     * 
     */
    public void setNumberOfMales(int value) {
        this.numberOfMales = value;
    }

    /**
     * Gets the value of the numberOfFemales property.
     * 
     */
    public int getNumberOfFemales() {
        return numberOfFemales;
    }

    /**
     * Sets the value of the numberOfFemales property.
     * 
     */
    public void setNumberOfFemales(int value) {
        this.numberOfFemales = value;
    }

    /**
     * Gets the value of the totals property.
     * 
     * @return
     *     possible object is
     *     {@link ProductsType }
     *     
     */
    public ProductsType getTotals() {
        return totals;
    }

    /**
     * Sets the value of the totals property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProductsType }
     *     
     */
    public void setTotals(ProductsType value) {
        this.totals = value;
    }

    /**
     * Gets the value of the generalComments property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the generalComments property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGeneralComments().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NotificationType }
     * 
     * 
     */
    public List<NotificationType> getGeneralComments() {
        // Lazy creation: this getter never returns null, but calling it allocates the list, so use
        // a direct field check to test for absence without side effects.
        if (generalComments == null) {
            // There is no setter, so replacing the contents means clearing this live list and
            // adding to it; every change is visible in the object that will be marshalled.
            generalComments = new ArrayList<NotificationType>();
        }
        return this.generalComments;
    }

    /**
     * Gets the value of the institutionComments property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the institutionComments property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInstitutionComments().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NotificationType }
     * 
     * 
     */
    public List<NotificationType> getInstitutionComments() {
        if (institutionComments == null) {
            // Same lazy rule as generalComments: never null, and calling it creates the list.
            institutionComments = new ArrayList<NotificationType>();
        }
        return this.institutionComments;
    }

    /**
     * Gets the value of the productNotifications property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the productNotifications property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProductNotifications().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NotificationType }
     * 
     * 
     */
    public List<NotificationType> getProductNotifications() {
        if (productNotifications == null) {
            // Same lazy rule: never null, and calling it creates the list.
            productNotifications = new ArrayList<NotificationType>();
        }
        return this.productNotifications;
    }

    /**
     * Gets the value of the contactPerson property.
     * 
     * @return
     *     possible object is
     *     {@link ContactPersonType }
     *     
     */
    public ContactPersonType getContactPerson() {
        return contactPerson;
    }

    /**
     * Sets the value of the contactPerson property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContactPersonType }
     *     
     */
    public void setContactPerson(ContactPersonType value) {
        this.contactPerson = value;
    }

    /**
     * Gets the value of the needOtherDomain property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the needOtherDomain property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNeedOtherDomain().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NeedOtherDomainType }
     * 
     * 
     */
    public List<NeedOtherDomainType> getNeedOtherDomain() {
        if (needOtherDomain == null) {
            // Same lazy rule: never null, and calling it creates the list.
            needOtherDomain = new ArrayList<NeedOtherDomainType>();
        }
        return this.needOtherDomain;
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

    /**
     * Gets the value of the dialogMessageReplies property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dialogMessageReplies property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDialogMessageReplies().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DialogMessageType }
     *
     *
     */
    public List<DialogMessageType> getDialogMessageReplies() {
        if (dialogMessageReplies == null) {
            // Same lazy rule: never null, and calling it creates the list.
            dialogMessageReplies = new ArrayList<DialogMessageType>();
        }
        return this.dialogMessageReplies;
    }
    
}
