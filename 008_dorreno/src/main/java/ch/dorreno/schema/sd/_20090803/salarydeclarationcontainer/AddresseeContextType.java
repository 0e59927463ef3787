/*
 * Carries the per-addressee context of an exchange: a user agent, an institution name, a
 * transmission timestamp and response and request identifiers. It also holds optional credentials,
 * completion access data, a test marker and a partial declaration response. JAXB reads and writes
 * the fields directly in propOrder sequence, so the getters and setters are plain accessors with
 * no checks. CompletionReleaseIsMissingType embeds one of these next to the insurance
 * identification.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddresseeContextType", propOrder = {
    "userAgent",
    "institutionName",
    "transmissionDate",
    "responseID",
    "requestID",
    "credentials",
    "completion",
    "testCase",
    "partialDeclarationResponse"
})
public class AddresseeContextType {

    // The first five elements are marked required only in the schema mapping. The setters accept
    // null, and nothing in this class rejects a missing value.
    @XmlElement(name = "UserAgent", required = true)
    protected UserAgentType userAgent;
    @XmlElement(name = "InstitutionName", required = true)
    protected String institutionName;
    @XmlElement(name = "TransmissionDate", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar transmissionDate;
    @XmlElement(name = "ResponseID", required = true)
    protected String responseID;
    @XmlElement(name = "RequestID", required = true)
    protected String requestID;
    @XmlElement(name = "Credentials")
    protected CredentialsType credentials;
    @XmlElement(name = "Completion")
    protected AccessInformationType completion;
    // EmptyType has no content, so this field works as a flag: non-null means a TestCase element
    // is present, and null means it is absent.
    @XmlElement(name = "TestCase")
    protected EmptyType testCase;
    @XmlElement(name = "PartialDeclarationResponse")
    protected PartialDeclarationType partialDeclarationResponse;

    public UserAgentType getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(UserAgentType value) {
        this.userAgent = value;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String value) {
        this.institutionName = value;
    }

    public XMLGregorianCalendar getTransmissionDate() {
        return transmissionDate;
    }

    public void setTransmissionDate(XMLGregorianCalendar value) {
        this.transmissionDate = value;
    }

    public String getResponseID() {
        return responseID;
    }

    public void setResponseID(String value) {
        this.responseID = value;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String value) {
        this.requestID = value;
    }

    public CredentialsType getCredentials() {
        return credentials;
    }

    public void setCredentials(CredentialsType value) {
        this.credentials = value;
    }

    public AccessInformationType getCompletion() {
        return completion;
    }

    public void setCompletion(AccessInformationType value) {
        this.completion = value;
    }

    public EmptyType getTestCase() {
        return testCase;
    }

    public void setTestCase(EmptyType value) {
        this.testCase = value;
    }

    public PartialDeclarationType getPartialDeclarationResponse() {
        return partialDeclarationResponse;
    }

    public void setPartialDeclarationResponse(PartialDeclarationType value) {
        this.partialDeclarationResponse = value;
    }

}
