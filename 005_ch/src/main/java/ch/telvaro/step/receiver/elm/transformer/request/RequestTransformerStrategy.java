/*
 * Holds request transformers keyed by the domain each one reports through getDomain, so the
 * transformer for a given DomainType can be looked up.
 */
package ch.telvaro.step.receiver.elm.transformer.request;

import ch.telvaro.step.shared.bi.integration.DomainType;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class RequestTransformerStrategy {

    /**
     * Plain HashMap without synchronization, holding at most one transformer per domain.
     */
    private Map<DomainType, AbstractRequestTransformer> requestTransformers = new HashMap<DomainType, AbstractRequestTransformer>();

    public void register(final AbstractRequestTransformer requestTransformer) {
        // Keyed by getDomain(), so registering a second transformer for the same domain replaces
        // the first.
        requestTransformers.put(requestTransformer.getDomain(), requestTransformer);
    }

    /**
     * Returns the request transformers, keyed by domain.
     *
     * @return the requestTransformers
     */
    public Map<DomainType, AbstractRequestTransformer> getRequestTransformers() {
        // Returns the field itself, so changes made through it affect later lookups.
        return requestTransformers;
    }

    /**
     * Replaces the request transformers.
     *
     * @param requestTransformers
     *            the requestTransformers to set
     */
    public void setRequestTransformers(final Map<DomainType, AbstractRequestTransformer> requestTransformers) {
        // Replaces the whole map, dropping every earlier registration.
        this.requestTransformers = requestTransformers;
    }
}
