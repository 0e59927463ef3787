package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.EmptyType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java-Klasse für SalaryDeclarationType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalaryDeclarationType", propOrder = { "pkId", "declarationID",
        "version", "domain", "taxDetail", "creationDate", "transmissionDate",
        "receivingDate", "releaseDate", "companyName", "companyPLZ",
        "companyCity", "customerIdentity", "contractIdentity", "payrollUnit",
        "accountingPeriod", "testcase", "incomplete", "existing",
        "internalState", "backendState", "externalState",
        "salaryDeclarationProcess", "salaryDeclarationIntegration",
        "salaryDeclarationCompleted" })
public class SalaryDeclarationType {

    // A primitive int, so an absent PkId element reads back as 0 and a 0 is always written out; 0
    // cannot be told apart from "not set".
    @XmlElement(name = "PkId")
    protected int pkId;
    // Marked required, but JAXB does not enforce this on its own: a null here is simply omitted
    // when marshalling unless schema validation is switched on.
    @XmlElement(name = "DeclarationID", required = true)
    protected String declarationID;
    @XmlElement(name = "Version")
    protected String version;
    // Bound as NMTOKEN, so the enum's XML value carries no whitespace; the element order in
    // propOrder must match the schema sequence or validation fails.
    @XmlElement(name = "Domain", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected DomainType domain;
    @XmlElement(name = "TaxDetail")
    protected TaxDetailType taxDetail;
    // The three required dateTime fields keep whatever time zone the XMLGregorianCalendar holds;
    // an unset zone is written without an offset.
    @XmlElement(name = "CreationDate", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar creationDate;
    @XmlElement(name = "TransmissionDate", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar transmissionDate;
    @XmlElement(name = "ReceivingDate", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar receivingDate;
    // Optional; a null release date leaves the element out entirely.
    @XmlElement(name = "ReleaseDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar releaseDate;
    @XmlElement(name = "CompanyName", required = true)
    protected String companyName;
    @XmlElement(name = "CompanyPLZ", required = true)
    protected String companyPLZ;
    @XmlElement(name = "CompanyCity", required = true)
    protected String companyCity;
    @XmlElement(name = "CustomerIdentity")
    protected String customerIdentity;
    @XmlElement(name = "ContractIdentity")
    protected String contractIdentity;
    @XmlElement(name = "PayrollUnit")
    protected String payrollUnit;
    // Primitive int: a missing AccountingPeriod unmarshals as 0 and is always marshalled, even
    // when never set.
    @XmlElement(name = "AccountingPeriod")
    protected int accountingPeriod;
    // EmptyType elements act as flags: presence of the element (non-null) means true, null means
    // the element is absent.
    @XmlElement(name = "Testcase")
    protected EmptyType testcase;
    @XmlElement(name = "Incomplete")
    protected EmptyType incomplete;
    // Boxed Integer unlike the other numbers, so null is possible and means the element is left
    // out, distinct from 0.
    @XmlElement(name = "Existing")
    protected Integer existing;
    // The three state fields are primitive ints and default to 0 when the element is missing.
    @XmlElement(name = "InternalState")
    protected int internalState;
    @XmlElement(name = "BackendState")
    protected int backendState;
    @XmlElement(name = "ExternalState")
    protected int externalState;
    // The last three elements are optional children; any of them may be null after unmarshalling.
    @XmlElement(name = "SalaryDeclarationProcess")
    protected SalaryDeclarationProcess salaryDeclarationProcess;
    @XmlElement(name = "SalaryDeclarationIntegration")
    protected SalaryDeclarationIntegration salaryDeclarationIntegration;
    @XmlElement(name = "SalaryDeclarationCompleted")
    protected SalaryDeclarationCompleted salaryDeclarationCompleted;

    /**
     * Ruft den Wert der pkId-Eigenschaft ab.
     * 
     */
    public int getPkId() {
        return pkId;
    }

    /**
     * Legt den Wert der pkId-Eigenschaft fest.
     * 
     */
    public void setPkId(int value) {
        this.pkId = value;
    }

    /**
     * Ruft den Wert der declarationID-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDeclarationID() {
        return declarationID;
    }

    /**
     * Legt den Wert der declarationID-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDeclarationID(String value) {
        this.declarationID = value;
    }

    /**
     * Ruft den Wert der version-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVersion() {
        return version;
    }

    /**
     * Legt den Wert der version-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Ruft den Wert der domain-Eigenschaft ab.
     * 
     * @return possible object is {@link DomainType }
     * 
     */
    public DomainType getDomain() {
        return domain;
    }

    /**
     * Legt den Wert der domain-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link DomainType }
     * 
     */
    public void setDomain(DomainType value) {
        this.domain = value;
    }

    /**
     * Ruft den Wert der taxDetail-Eigenschaft ab.
     * 
     * @return possible object is {@link TaxDetailType }
     * 
     */
    public TaxDetailType getTaxDetail() {
        return taxDetail;
    }

    /**
     * Legt den Wert der taxDetail-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link TaxDetailType }
     * 
     */
    public void setTaxDetail(TaxDetailType value) {
        this.taxDetail = value;
    }

    /**
     * Ruft den Wert der creationDate-Eigenschaft ab.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getCreationDate() {
        return creationDate;
    }

    /**
     * Legt den Wert der creationDate-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setCreationDate(XMLGregorianCalendar value) {
        this.creationDate = value;
    }

    /**
     * Ruft den Wert der transmissionDate-Eigenschaft ab.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getTransmissionDate() {
        return transmissionDate;
    }

    /**
     * Legt den Wert der transmissionDate-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setTransmissionDate(XMLGregorianCalendar value) {
        this.transmissionDate = value;
    }

    /**
     * Ruft den Wert der receivingDate-Eigenschaft ab.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getReceivingDate() {
        return receivingDate;
    }

    /**
     * Legt den Wert der receivingDate-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setReceivingDate(XMLGregorianCalendar value) {
        this.receivingDate = value;
    }

    /**
     * Ruft den Wert der releaseDate-Eigenschaft ab.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getReleaseDate() {
        return releaseDate;
    }

    /**
     * Legt den Wert der releaseDate-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setReleaseDate(XMLGregorianCalendar value) {
        this.releaseDate = value;
    }

    /**
     * Ruft den Wert der companyName-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * Legt den Wert der companyName-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCompanyName(String value) {
        this.companyName = value;
    }

    /**
     * Ruft den Wert der companyPLZ-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCompanyPLZ() {
        return companyPLZ;
    }

    /**
     * Legt den Wert der companyPLZ-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCompanyPLZ(String value) {
        this.companyPLZ = value;
    }

    /**
     * Ruft den Wert der companyCity-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCompanyCity() {
        return companyCity;
    }

    /**
     * Legt den Wert der companyCity-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCompanyCity(String value) {
        this.companyCity = value;
    }

    /**
     * Ruft den Wert der customerIdentity-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCustomerIdentity() {
        return customerIdentity;
    }

    /**
     * Legt den Wert der customerIdentity-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCustomerIdentity(String value) {
        this.customerIdentity = value;
    }

    /**
     * Ruft den Wert der contractIdentity-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getContractIdentity() {
        return contractIdentity;
    }

    /**
     * Legt den Wert der contractIdentity-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setContractIdentity(String value) {
        this.contractIdentity = value;
    }

    /**
     * Ruft den Wert der payrollUnit-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPayrollUnit() {
        return payrollUnit;
    }

    /**
     * Legt den Wert der payrollUnit-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPayrollUnit(String value) {
        this.payrollUnit = value;
    }

    /**
     * Ruft den Wert der accountingPeriod-Eigenschaft ab.
     * 
     */
    public int getAccountingPeriod() {
        return accountingPeriod;
    }

    /**
     * Legt den Wert der accountingPeriod-Eigenschaft fest.
     * 
     */
    public void setAccountingPeriod(int value) {
        this.accountingPeriod = value;
    }

    /**
     * Ruft den Wert der testcase-Eigenschaft ab.
     * 
     * @return possible object is {@link EmptyType }
     * 
     */
    public EmptyType getTestcase() {
        return testcase;
    }

    /**
     * Legt den Wert der testcase-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link EmptyType }
     * 
     */
    public void setTestcase(EmptyType value) {
        this.testcase = value;
    }

    /**
     * Ruft den Wert der incomplete-Eigenschaft ab.
     * 
     * @return possible object is {@link EmptyType }
     * 
     */
    public EmptyType getIncomplete() {
        return incomplete;
    }

    /**
     * Legt den Wert der incomplete-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link EmptyType }
     * 
     */
    public void setIncomplete(EmptyType value) {
        this.incomplete = value;
    }

    /**
     * Ruft den Wert der existing-Eigenschaft ab.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getExisting() {
        return existing;
    }

    /**
     * Legt den Wert der existing-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setExisting(Integer value) {
        this.existing = value;
    }

    /**
     * Ruft den Wert der internalState-Eigenschaft ab.
     * 
     */
    public int getInternalState() {
        return internalState;
    }

    /**
     * Legt den Wert der internalState-Eigenschaft fest.
     * 
     */
    public void setInternalState(int value) {
        this.internalState = value;
    }

    /**
     * Ruft den Wert der backendState-Eigenschaft ab.
     * 
     */
    public int getBackendState() {
        return backendState;
    }

    /**
     * Legt den Wert der backendState-Eigenschaft fest.
     * 
     */
    public void setBackendState(int value) {
        this.backendState = value;
    }

    /**
     * Ruft den Wert der externalState-Eigenschaft ab.
     * 
     */
    public int getExternalState() {
        return externalState;
    }

    /**
     * Legt den Wert der externalState-Eigenschaft fest.
     * 
     */
    public void setExternalState(int value) {
        this.externalState = value;
    }

    /**
     * Ruft den Wert der salaryDeclarationProcess-Eigenschaft ab.
     * 
     * @return possible object is {@link SalaryDeclarationProcess }
     * 
     */
    public SalaryDeclarationProcess getSalaryDeclarationProcess() {
        return salaryDeclarationProcess;
    }

    /**
     * Legt den Wert der salaryDeclarationProcess-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link SalaryDeclarationProcess }
     * 
     */
    public void setSalaryDeclarationProcess(SalaryDeclarationProcess value) {
        this.salaryDeclarationProcess = value;
    }

    /**
     * Ruft den Wert der salaryDeclarationIntegration-Eigenschaft ab.
     * 
     * @return possible object is {@link SalaryDeclarationIntegration }
     * 
     */
    public SalaryDeclarationIntegration getSalaryDeclarationIntegration() {
        return salaryDeclarationIntegration;
    }

    /**
     * Legt den Wert der salaryDeclarationIntegration-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link SalaryDeclarationIntegration }
     * 
     */
    public void setSalaryDeclarationIntegration(
            SalaryDeclarationIntegration value) {
        this.salaryDeclarationIntegration = value;
    }

    /**
     * Ruft den Wert der salaryDeclarationCompleted-Eigenschaft ab.
     * 
     * @return possible object is {@link SalaryDeclarationCompleted }
     * 
     */
    public SalaryDeclarationCompleted getSalaryDeclarationCompleted() {
        return salaryDeclarationCompleted;
    }

    /**
     * Legt den Wert der salaryDeclarationCompleted-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link SalaryDeclarationCompleted }
     * 
     */
    public void setSalaryDeclarationCompleted(
            SalaryDeclarationCompleted value) {
        this.salaryDeclarationCompleted = value;
    }

}
