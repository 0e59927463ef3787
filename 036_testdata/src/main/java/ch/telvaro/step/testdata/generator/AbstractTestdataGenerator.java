package ch.telvaro.step.testdata.generator;

import ch.telvaro.step.testdata.shared.GeneratorEnum;
import ch.telvaro.step.testdata.shared.GeneratorSetting;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class of one standard's generator: reads every file below the standard's test data folder
 * and hands each file's content to transformData.
 */
public abstract class AbstractTestdataGenerator implements TestdataGenerator {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractTestdataGenerator.class);

    @Resource
    private GeneratorService generatorService;

    /**
     * Runs once the service is injected, so every generator bean registers itself under its
     * standard.
     */
    @PostConstruct
    public void register() {
        this.generatorService.register(getStandard(), this);
    }

    /**
     * Test data folder of the standard, relative to the setting's source folder, e.g.
     * "20200220/testdata".
     */
    protected abstract String getFolder();

    protected abstract GeneratorEnum.Standard getStandard();

    /**
     * Walks sourceFolder/getFolder() and calls transformData once per file, in path order. The
     * path handed over is relative to the standard's folder and starts with the last part of
     * getFolder(), e.g. "testdata/a/Case1.xml"; the second argument is the file's content.
     */
    @Override
    public void generateData(final GeneratorSetting setting) {
        final Path folder = Paths.get(setting.getSourceFolder(), getFolder());
        LOG.info("Generating {} test data from {}", getStandard(), folder);

        final List<Path> files;
        try (Stream<Path> paths = Files.walk(folder)) {
            files = paths.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        } catch (final IOException e) {
            LOG.error("Could not read folder {}: {}", folder, e.getMessage());
            return;
        }

        final Path base = folder.toAbsolutePath().getParent();
        for (final Path file : files) {
            final String filepath = base.relativize(file.toAbsolutePath()).toString().replace('\\', '/');
            try {
                transformData(filepath, Files.readString(file, StandardCharsets.UTF_8), setting);
            } catch (final IOException e) {
                LOG.error("Could not read file {}: {}", file, e.getMessage());
            }
        }
    }

    /**
     * Writes the content as UTF-8 to path, creating missing parent folders; an existing file is
     * replaced.
     */
    protected void writeFile(final String content, final String path) {
        final Path file = Paths.get(path);
        try {
            if (null != file.getParent()) {
                Files.createDirectories(file.getParent());
            }
            Files.writeString(file, content, StandardCharsets.UTF_8);
        } catch (final IOException e) {
            LOG.error("Could not write file {}: {}", path, e.getMessage());
        }
    }
}
