/*
 * Formats each integration message as a short key-value string of its domain and the identifiers
 * needed to trace it in logs; the Spring component holds no state.
 */
package ch.telvaro.step.shared.elm.util;

import ch.telvaro.step.shared.elm.bi.integration.CredentialsIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;

import org.springframework.stereotype.Component;

@Component
public class ElmLoggerImpl implements ElmLogger {

    @Override
    public String parse(SalaryDeclarationIntegration element) {
        // The salary declaration prints the domain's value() and both contract identities; a null
        // contract identity appears as the text "null".
        return String.format("Domain:%s, DeclarationID=%s, CustomerIdentity=%s, ContractIdentity=%s", element.getDomain().value(),
                element.getDeclarationID(), element.getContract().getCustomerIdentity(),
                element.getContract().getContractIdentity());
    }

    @Override
    public String parse(GetResultIntegrationType element) {
        // Here and in the two methods below the domain goes through %s, so its toString() is
        // printed rather than value(); the credentials and reply dialog types take the request ID
        // from their request context instead of a distributor request.
        return String.format("Domain:%s, DistributorRequestID=%s, Key=%s", element.getDomain(),
                element.getDistributorRequest().getDistributorRequestID(),
                element.getKey());
    }

    @Override
    public String parse(CredentialsIntegrationType element) {
        return String.format("Domain=%s, DistributorRequestID=%s, Key=%s", element.getDomain(),
                element.getRequestContext().getDistributorRequestID(), element.getKey());
    }

    @Override
    public String parse(ReplyDialogIntegrationType element) {
        return String.format("Domain=%s, DistributorRequestID=%s, Key=%s", element.getDomain(),
                element.getRequestContext().getDistributorRequestID(), element.getKey());

    }
}
