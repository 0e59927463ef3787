/*
 * Common contract of all transformers: each reports its DomainType through getDomain.
 */
package ch.telvaro.step.receiver.elm.transformer;

import ch.telvaro.step.shared.bi.integration.DomainType;

public interface Transformer {

    DomainType getDomain();
}
