/*
 * Holds one Generator per domain and returns it on request. Entries arrive through
 * Generator.register as each generator bean is initialised.
 */
package ch.telvaro.step.generator._20200220.domain;

import ch.telvaro.step.testdata.shared.GeneratorEnum;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class Generator20200220 {

    /**
     * The map is static, so every instance shares it. Registering a second generator with the same
     * domain replaces the first.
     */
    private static final Map<GeneratorEnum.Domain, Generator> mappings = new HashMap<>();

    public void register(Generator generator) {
        mappings.put(generator.getDomain(), generator);
    }

    public Generator getGenerator(GeneratorEnum.Domain domain) {
        for (Generator generator : mappings.values()) {
            if (generator.getDomain().equals(domain)) {
                return generator;
            }
        }

        throw new IllegalArgumentException("No Generator found for Domain " + domain.getDomain());
    }

}
