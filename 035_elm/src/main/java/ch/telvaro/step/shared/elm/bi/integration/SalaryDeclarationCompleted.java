package ch.telvaro.step.shared.elm.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SalaryDeclarationCompleted complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalaryDeclarationCompleted", propOrder = {
    "salaryDeclarationIntegration",
    "credentials",
    "completionResult",
    "getResultStaff",
    "messages"
})
public class SalaryDeclarationCompleted {

    // The only required element here. JAXB still accepts null unless validation is enabled.
    @XmlElement(name = "SalaryDeclarationIntegration", required = true)
    protected SalaryDeclarationIntegration salaryDeclarationIntegration;
    // The credentials are carried as an AccessInformationType object. This class does not mask or
    // copy them.
    @XmlElement(name = "Credentials")
    protected AccessInformationType credentials;
    @XmlElement(name = "CompletionResult")
    protected CompletionResultType completionResult;
    // The field name begins with "get", which gives the accessor name getGetResultStaff. Renaming
    // the field also changes the accessor names that bean tools see.
    @XmlElement(name = "GetResultStaff")
    protected GetResultStaff getResultStaff;
    @XmlElement(name = "Messages")
    protected Messages messages;

    /**
     * Gets the value of the salaryDeclarationIntegration property.
     * 
     * @return
     *     possible object is
     *     {@link SalaryDeclarationIntegration }
     *     
     */
    public SalaryDeclarationIntegration getSalaryDeclarationIntegration() {
        return salaryDeclarationIntegration;
    }

    /**
     * Sets the value of the salaryDeclarationIntegration property.
     * 
     * @param value
     *     allowed object is
     *     {@link SalaryDeclarationIntegration }
     *     
     */
    public void setSalaryDeclarationIntegration(SalaryDeclarationIntegration value) {
        this.salaryDeclarationIntegration = value;
    }

    /**
     * Gets the value of the credentials property.
     * 
     * @return
     *     possible object is
     *     {@link AccessInformationType }
     *     
     */
    public AccessInformationType getCredentials() {
        return credentials;
    }

    /**
     * Sets the value of the credentials property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessInformationType }
     *     
     */
    public void setCredentials(AccessInformationType value) {
        this.credentials = value;
    }

    /**
     * Gets the value of the completionResult property.
     * 
     * @return
     *     possible object is
     *     {@link CompletionResultType }
     *     
     */
    public CompletionResultType getCompletionResult() {
        return completionResult;
    }

    /**
     * Sets the value of the completionResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link CompletionResultType }
     *     
     */
    public void setCompletionResult(CompletionResultType value) {
        this.completionResult = value;
    }

    /**
     * Gets the value of the getResultStaff property.
     * 
     * @return
     *     possible object is
     *     {@link GetResultStaff }
     *     
     */
    public GetResultStaff getGetResultStaff() {
        return getResultStaff;
    }

    /**
     * Sets the value of the getResultStaff property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetResultStaff }
     *     
     */
    public void setGetResultStaff(GetResultStaff value) {
        this.getResultStaff = value;
    }

    /**
     * Gets the value of the messages property.
     * 
     * @return
     *     possible object is
     *     {@link Messages }
     *     
     */
    public Messages getMessages() {
        return messages;
    }

    /**
     * Sets the value of the messages property.
     * 
     * @param value
     *     allowed object is
     *     {@link Messages }
     *     
     */
    public void setMessages(Messages value) {
        this.messages = value;
    }

}
