/*
 * Declares what a test-data generator offers: generating from a setting, transforming a source
 * file into a destination file, and rendering data as a string for a domain.
 */
package ch.telvaro.step.testdata.generator;

import ch.telvaro.step.testdata.shared.GeneratorEnum;
import ch.telvaro.step.testdata.shared.GeneratorSetting;

public interface TestdataGenerator {

    void generateData(final GeneratorSetting setting);

    void transformData(final String sourceFile, final String destinationFile, final GeneratorSetting setting);

    String transformToConsumerData(final Object data, final GeneratorEnum.Domain domain);
}
