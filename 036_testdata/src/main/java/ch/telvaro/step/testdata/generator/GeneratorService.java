/*
 * Sends a test-data request to the generator registered for the setting's Standard. The map is
 * filled through register, so register must run for a standard before generateTestdata can do any
 * work for it.
 */
package ch.telvaro.step.testdata.generator;

import ch.telvaro.step.testdata.shared.GeneratorEnum;
import ch.telvaro.step.testdata.shared.GeneratorSetting;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class GeneratorService {

    private static final Logger LOG = LoggerFactory.getLogger(GeneratorService.class);

    /**
     * Holds one generator per standard; registering the same standard again replaces the earlier
     * generator, since HashMap.put overwrites.
     */
    private Map<GeneratorEnum.Standard, AbstractTestdataGenerator> generators = new HashMap<>();

    public void register(final GeneratorEnum.Standard standard, final AbstractTestdataGenerator generator) {
        this.generators.put(standard, generator);
    }

    public void generateTestdata(final GeneratorSetting setting) {
        final AbstractTestdataGenerator generator = this.generators.get(setting.getStandard());
        // A standard with no registered generator only logs a warning and returns, so the caller
        // gets neither an exception nor any data.
        if (null == generator) {
            LOG.warn("Not implemented yet!");
            return;
        }

        generator.generateData(setting);
    }
}
