package ch.telvaro.step.receiver.elm4.transformer.response;

import ch.telvaro.lohnstandard.receiver.webservice.binding.salarydeclarationconsumercontainer._20130514.GetResultFromDeclareSalaryConsumerType;
import ch.telvaro.lohnstandard.receiver.webservice.binding.salarydeclarationcontainer._20130514.AddresseeContextType;
import ch.telvaro.lohnstandard.receiver.webservice.binding.salarydeclarationcontainer._20130514.NotificationsType;
import ch.telvaro.lohnstandard.receiver.webservice.binding.salarydeclarationcontainer._20130514.ReducedSalaryResultType;
import ch.telvaro.step.receiver.elm4.transformer.RequestTransformer;
import ch.telvaro.step.receiver.elm4.transformer.ResponseTransformer;
import ch.telvaro.step.receiver.elm4.transformer.request.TaxTransformer;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.exception.ApplicationException;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * Tax results cannot be fetched through get-result. This transformer supplies only the domain and
 * the request transformer.
 */
@Component("elm4TaxResponseTransformer")
public class TaxResponseTransformer extends AbstractResponseTransformer implements ResponseTransformer {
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

    /**
     * Every call fails, so routing a TAX get-result here always ends in an ApplicationException.
     */
    @Override
    void createResultType(ReducedSalaryResultType reducedSalaryResultType, GetResultFromDeclareSalaryConsumerType request, GetResultIntegrationResult contributionsResult, AddresseeContextType addresseeContextType, NotificationsType info, NotificationsType warning) throws ApplicationException {
        throw new ApplicationException("invalid domain for getResult");
    }
}
