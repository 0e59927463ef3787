package ch.telvaro.step.shared.elm.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Return value for a salary declaration put via web service
 * 
 * <p>Java class for SalaryDeclarationIntegrationResult complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalaryDeclarationIntegrationResult", propOrder = {
        "salaryDeclarationID",
        "requestID",
        "responseID",
        "processCheckerResult",
        "contractCheckerResult"
})
public class SalaryDeclarationIntegrationResult {

    // Primitive int, so it is always marshalled and reads as 0 when the service did not set it,
    // whereas SalaryDeclarationInternal holds the same ID as a BigInteger.
    @XmlElement(name = "SalaryDeclarationID")
    protected int salaryDeclarationID;
    // The remaining elements are required by the schema; JAXB does not enforce this when
    // marshalling, so a null here simply omits the element.
    @XmlElement(name = "RequestID", required = true)
    protected String requestID;
    @XmlElement(name = "ResponseID", required = true)
    protected String responseID;
    @XmlElement(name = "ProcessCheckerResult", required = true)
    protected ProcessCheckerResult processCheckerResult;
    @XmlElement(name = "ContractCheckerResult", required = true)
    protected ContractCheckerResult contractCheckerResult;

    /**
     * Service side id of the newly created salary declaration
     */
    public int getSalaryDeclarationID() {
        return salaryDeclarationID;
    }

    public void setSalaryDeclarationID(int value) {
        this.salaryDeclarationID = value;
    }

    /**
     * Server side request id in database
     */
    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String value) {
        this.requestID = value;
    }

    // The response identifier pairs with requestID; both are strings and are returned as they are.
    public String getResponseID() {
        return responseID;
    }

    public void setResponseID(String value) {
        this.responseID = value;
    }

    /**
     * Mandatory result Gets the value of the processCheckerResult property.
     * 
     */
    public ProcessCheckerResult getProcessCheckerResult() {
        // Marked mandatory in the result; a null value leaves the element out of the response,
        // which then breaks the schema's required rule.
        return processCheckerResult;
    }

    public void setProcessCheckerResult(ProcessCheckerResult value) {
        this.processCheckerResult = value;
    }

    /**
     * Mandatory result Gets the value of the contractCheckerResult property.
     * 
     */
    public ContractCheckerResult getContractCheckerResult() {
        // Mandatory in the same way as processCheckerResult.
        return contractCheckerResult;
    }

    public void setContractCheckerResult(ContractCheckerResult value) {
        this.contractCheckerResult = value;
    }

}
