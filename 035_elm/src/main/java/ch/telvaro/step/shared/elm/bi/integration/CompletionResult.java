package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.LanguageCodeType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"languageCode", "customerIdentity", "contractIdentity", "corrections", "additional", "contactPerson", "company", "additionalDeclarationPkIds"})
@XmlRootElement(name = "CompletionResult", namespace = "http://www.telvaro.ch/step/elm")
public class CompletionResult {

    // The language code is required and typed as NMTOKEN. Any value outside the LanguageCodeType
    // enumeration will not bind.
    @XmlElement(name = "LanguageCode", namespace = "http://www.telvaro.ch/step/elm", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected LanguageCodeType languageCode;
    // Every element from here on is optional, so its getter may return null.
    @XmlElement(name = "CustomerIdentity", namespace = "http://www.telvaro.ch/step/elm")
    protected String customerIdentity;
    @XmlElement(name = "ContractIdentity", namespace = "http://www.telvaro.ch/step/elm")
    protected String contractIdentity;
    @XmlElement(name = "Corrections", namespace = "http://www.telvaro.ch/step/elm")
    protected CorrectionsType corrections;
    @XmlElement(name = "Additional", namespace = "http://www.telvaro.ch/step/elm")
    protected AdditionalType additional;
    @XmlElement(name = "ContactPerson", namespace = "http://www.telvaro.ch/step/elm")
    protected ContactPersonType contactPerson;
    @XmlElement(name = "Company", namespace = "http://www.telvaro.ch/step/elm")
    protected CompanyType company;
    // The list field stays null until it is first accessed. Without a setter, callers populate it
    // through the live list returned by the getter.
    @XmlElement(name = "AdditionalDeclarationPkIds", namespace = "http://www.telvaro.ch/step/elm")
    protected List<String> additionalDeclarationPkIds;

    /**
     * Gets the value of the languageCode property.
     *
     * @return possible object is
     * {@link LanguageCodeType }
     */
    public LanguageCodeType getLanguageCode() {
        return languageCode;
    }

    /**
     * Sets the value of the languageCode property.
     *
     * @param value allowed object is
     *              {@link LanguageCodeType }
     */
    public void setLanguageCode(LanguageCodeType value) {
        this.languageCode = value;
    }

    /**
     * Gets the value of the customerIdentity property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCustomerIdentity() {
        return customerIdentity;
    }

    /**
     * Sets the value of the customerIdentity property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCustomerIdentity(String value) {
        this.customerIdentity = value;
    }

    /**
     * Gets the value of the contractIdentity property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getContractIdentity() {
        return contractIdentity;
    }

    /**
     * Sets the value of the contractIdentity property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setContractIdentity(String value) {
        this.contractIdentity = value;
    }

    /**
     * Gets the value of the corrections property.
     *
     * @return possible object is
     * {@link CorrectionsType }
     */
    public CorrectionsType getCorrections() {
        return corrections;
    }

    /**
     * Sets the value of the corrections property.
     *
     * @param value allowed object is
     *              {@link CorrectionsType }
     */
    public void setCorrections(CorrectionsType value) {
        this.corrections = value;
    }

    /**
     * Gets the value of the additional property.
     *
     * @return possible object is
     * {@link AdditionalType }
     */
    public AdditionalType getAdditional() {
        return additional;
    }

    /**
     * Sets the value of the additional property.
     *
     * @param value allowed object is
     *              {@link AdditionalType }
     */
    public void setAdditional(AdditionalType value) {
        this.additional = value;
    }

    /**
     * Gets the value of the contactPerson property.
     *
     * @return possible object is
     * {@link ContactPersonType }
     */
    public ContactPersonType getContactPerson() {
        return contactPerson;
    }

    /**
     * Sets the value of the contactPerson property.
     *
     * @param value allowed object is
     *              {@link ContactPersonType }
     */
    public void setContactPerson(ContactPersonType value) {
        this.contactPerson = value;
    }

    /**
     * Gets the value of the company property.
     *
     * @return possible object is
     * {@link CompanyType }
     */
    public CompanyType getCompany() {
        return company;
    }

    /**
     * Sets the value of the company property.
     *
     * @param value allowed object is
     *              {@link CompanyType }
     */
    public void setCompany(CompanyType value) {
        this.company = value;
    }

    /**
     * Gets the value of the additionalDeclarationPkIds property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the additionalDeclarationPkIds property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAdditionalDeclarationPkIds().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getAdditionalDeclarationPkIds() {
        // A list is created lazily so that callers never receive null. An absent element therefore
        // reads as an empty list, and JAXB writes nothing for an empty list.
        if (additionalDeclarationPkIds == null) {
            additionalDeclarationPkIds = new ArrayList<>();
        }
        return this.additionalDeclarationPkIds;
    }

}
