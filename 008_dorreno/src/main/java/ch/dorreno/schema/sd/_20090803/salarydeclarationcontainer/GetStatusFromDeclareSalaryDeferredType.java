/*
 * Pairs a request context with a JobKey string, using the same element name and type that
 * DeclareSalaryDeferredResponseType returns. The two fields are written in propOrder order.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetStatusFromDeclareSalaryDeferredType", propOrder = {
    "requestContext",
    "jobKey"
})
public class GetStatusFromDeclareSalaryDeferredType {

    @XmlElement(name = "RequestContext", required = true)
    protected RequestContextType requestContext;
    // A plain string with no format check, so the setter stores null or any text as given.
    @XmlElement(name = "JobKey", required = true)
    protected String jobKey;

    public RequestContextType getRequestContext() {
        return requestContext;
    }

    public void setRequestContext(RequestContextType value) {
        this.requestContext = value;
    }

    public String getJobKey() {
        return jobKey;
    }

    public void setJobKey(String value) {
        this.jobKey = value;
    }

}
