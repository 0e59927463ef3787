/*
 * Requests contributions by sending a request context followed by a Domain that holds the BVG-LPP
 * identification. The response type answers with a response context and a salary result.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetContributionsFromDeclareSalaryType", propOrder = {
    "requestContext",
    "domain"
})
public class GetContributionsFromDeclareSalaryType {

    @XmlElement(name = "RequestContext", required = true)
    protected RequestContextType requestContext;
    // Required in the mapping, though DomainIdentificationType may itself hold no identification,
    // so a present Domain element can still be empty.
    @XmlElement(name = "Domain", required = true)
    protected DomainIdentificationType domain;

    public RequestContextType getRequestContext() {
        return requestContext;
    }

    public void setRequestContext(RequestContextType value) {
        this.requestContext = value;
    }

    public DomainIdentificationType getDomain() {
        return domain;
    }

    public void setDomain(DomainIdentificationType value) {
        this.domain = value;
    }

}
