/*
 * Registers a response transformer for the TAX domain whose result mapping always fails.
 * createResultType throws for every call, so no TAX getResult response can be produced, while
 * getRequestTransformer still exposes the injected TaxTransformer.
 */
package ch.telvaro.step.receiver.elm4.transformer.response;

import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.AddresseeContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.NotificationsType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.ReducedSalaryResultType;
import ch.telvaro.step.receiver.elm4.transformer.RequestTransformer;
import ch.telvaro.step.receiver.elm4.transformer.ResponseTransformer;
import ch.telvaro.step.receiver.elm4.transformer.request.TaxTransformer;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.exception.ApplicationException;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component("elm4TaxResponseTransformer")
public class TaxResponseTransformer extends AbstractResponseTransformer implements ResponseTransformer {
    /**
     * Injected by Spring and returned by getRequestTransformer, pairing the request side with this
     * domain.
     */
    @Resource
    private TaxTransformer requestTransformer;

    @Override
    public RequestTransformer getRequestTransformer() {
        return requestTransformer;
    }

    @Override
    public DomainType getDomain() {
        return DomainType.TAX;
    }

    @Override
    void createResultType(ReducedSalaryResultType reducedSalaryResultType, GetResultFromDeclareSalaryConsumerType request, GetResultIntegrationResult contributionsResult, AddresseeContextType addresseeContextType, NotificationsType info, NotificationsType warning) throws ApplicationException {
        // Throws unconditionally, ignoring all arguments. Nothing is written into
        // reducedSalaryResultType, and info and warning are discarded.
        throw new ApplicationException("invalid domain for getResult");
    }
}
