/*
 * Responds to a contributions request with a response context and one SalaryResultType, written in
 * that order. GetContributionsFromDeclareSalaryType, by contrast, sends a request context with a
 * domain identification. Both fields are required by the mapping, but the setters do not check
 * them.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetContributionsFromDeclareSalaryResponseType", propOrder = {
    "responseContext",
    "salaryResult"
})
public class GetContributionsFromDeclareSalaryResponseType {

    @XmlElement(name = "ResponseContext", required = true)
    protected ResponseContextType responseContext;
    // Holds a single result rather than a list, and it is written after ResponseContext as
    // propOrder dictates.
    @XmlElement(name = "SalaryResult", required = true)
    protected SalaryResultType salaryResult;

    public ResponseContextType getResponseContext() {
        return responseContext;
    }

    public void setResponseContext(ResponseContextType value) {
        this.responseContext = value;
    }

    public SalaryResultType getSalaryResult() {
        return salaryResult;
    }

    public void setSalaryResult(SalaryResultType value) {
        this.salaryResult = value;
    }

}
