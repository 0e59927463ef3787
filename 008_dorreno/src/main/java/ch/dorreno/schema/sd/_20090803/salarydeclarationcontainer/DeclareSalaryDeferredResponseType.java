/*
 * Answers a deferred salary declaration with a response context and a JobKey string.
 * GetStatusFromDeclareSalaryDeferredType carries a JobKey element with the same name and string
 * type.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeclareSalaryDeferredResponseType", propOrder = {
    "responseContext",
    "jobKey"
})
public class DeclareSalaryDeferredResponseType {

    @XmlElement(name = "ResponseContext", required = true)
    protected ResponseContextType responseContext;
    // Required in the mapping but not checked here, since the setter accepts null.
    @XmlElement(name = "JobKey", required = true)
    protected String jobKey;

    public ResponseContextType getResponseContext() {
        return responseContext;
    }

    public void setResponseContext(ResponseContextType value) {
        this.responseContext = value;
    }

    public String getJobKey() {
        return jobKey;
    }

    public void setJobKey(String value) {
        this.jobKey = value;
    }

}
