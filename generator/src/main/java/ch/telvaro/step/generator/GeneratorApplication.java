package ch.telvaro.step.generator;

import ch.telvaro.step.testdata.generator.GeneratorService;
import ch.telvaro.step.testdata.shared.GeneratorSetting;

import java.util.Arrays;

import javax.annotation.Resource;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;

/**
 * Spring Boot entry point of the test data generator. The setting is bound from the properties
 * under "step.generator"; "key=value" arguments override them, e.g. "domain=BVG". Only the
 * generator packages are scanned, so the shared library's persistence beans stay out.
 */
@SpringBootApplication(scanBasePackages = {"ch.telvaro.step.testdata.generator", "ch.telvaro.step.generator"})
public class GeneratorApplication implements CommandLineRunner {

    private static final String PREFIX = "step.generator";

    @Resource
    private GeneratorService generatorService;
    @Resource
    private GeneratorSetting generatorSetting;

    /**
     * Every "key=value" argument becomes "--step.generator.key=value", so it wins over the
     * configured value. The context is closed once the run is done.
     */
    public static void main(String[] args) {
        SpringApplication.run(GeneratorApplication.class, Arrays.stream(args)
                        .map(arg -> arg.contains("=") && !arg.startsWith("--") ? "--" + PREFIX + "." + arg : arg)
                        .toArray(String[]::new))
                .close();
    }

    @Bean
    @ConfigurationProperties(PREFIX)
    public static GeneratorSetting generatorSetting() {
        return new GeneratorSetting();
    }

    @Override
    public void run(String... args) {
        generatorService.generateTestdata(generatorSetting);
    }
}
