/*
 * Runs the whole generator through GeneratorApplication.main against folders in a per-test
 * temporary directory. source copies a sample from the test classpath into the 20200220 testdata
 * folder; generate starts one complete Spring run with the source and destination folders and the
 * institution id, plus the test's own key=value arguments; out resolves paths below the output
 * folder so that the written XML can be read back and checked. Several runs in one test all write
 * into the same output folder.
 */
package ch.telvaro.step.generator;

import static org.assertj.core.api.Assertions.assertThat;

import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SalaryDeclarationRequestType;
import ch.telvaro.step.generator._20200220.util.Elm20200220ConsumerValidator;
import ch.telvaro.step.generator._20200220.util.Elm20200220ServiceValidator;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

/**
 * Runs the generator program on temporary folders, one source file per job.
 */
@ExtendWith(OutputCaptureExtension.class)
class GeneratorApplicationTest {

    /**
     * JUnit gives each test method a new folder, so no test sees another test's files and source
     * never copies onto a file that already exists.
     */
    @TempDir
    Path dir;

    @Test
    void declareSalaryGivesServiceAndConsumerFilesPerDomain() throws Exception {
        source("DeclareSalary.xml");

        // The two runs each start and close their own Spring context but write into the same
        // output folder; the domain value decides which service_ and consumer_ subfolders appear.
        generate("domain=AHV");
        generate("domain=BVG");

        Object service = Elm20200220ServiceValidator.fromFile(out("service_ahv/DeclareSalary.xml"));
        Elm20200220ServiceValidator.validate(service, "DeclareSalary");
        DeclareSalaryConsumerType consumer = (DeclareSalaryConsumerType) Elm20200220ConsumerValidator.fromFile(out("consumer_ahv/DeclareSalaryConsumer.xml"));
        Elm20200220ConsumerValidator.validate(consumer, "DeclareSalaryConsumer");
        // The AHV consumer file must carry empty BVG-LPP and Tax institution lists.
        assertThat(consumer.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getBVGLPP()).isEmpty();
        assertThat(consumer.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getTax()).isEmpty();

        // The cast throws ClassCastException if the file reads back as another message type.
        SalaryDeclarationRequestType bvg = (SalaryDeclarationRequestType) Elm20200220ServiceValidator.fromFile(out("service_bvg/DeclareSalary.xml"));
        assertThat(bvg.getSalaryDeclaration().getCompany().getInstitutions().getAHVAVS()).isEmpty();
        // two BVG insurances: one consumer file each, holding only its own insurance
        for (String insurance : new String[]{"BVG-1", "BVG-2"}) {
            consumer = (DeclareSalaryConsumerType) Elm20200220ConsumerValidator.fromFile(out("consumer_bvg/DeclareSalaryConsumer_" + insurance + ".xml"));
            Elm20200220ConsumerValidator.validate(consumer, "DeclareSalaryConsumer");
            // Each split file must name exactly one BVG-LPP addressee, and that addressee must
            // match the file's suffix: DeclareSalaryConsumer_BVG-2.xml holds only BVG-2.
            assertThat(consumer.getDeclareSalary().getJob().getAddressees().getBVGLPP())
                    .singleElement().extracting("institutionIDRef").isEqualTo(insurance);
        }
        // Once the consumer output is split per insurance, no unsuffixed consumer file may be
        // written.
        assertThat(Files.exists(Path.of(out("consumer_bvg/DeclareSalaryConsumer.xml")))).isFalse();
    }

    @Test
    void resultResponseGivesConsumerResponseFile() throws Exception {
        source("GetResultFromDeclareSalaryResponse.xml");

        generate("domain=AHV");

        // A result response goes to an ahv folder with no service_ or consumer_ prefix, under the
        // name of the source file with a _ConsumerResponse suffix.
        GetResultFromDeclareSalaryConsumerResponseType response = (GetResultFromDeclareSalaryConsumerResponseType) Elm20200220ConsumerValidator
                .fromFile(out("ahv/GetResultFromDeclareSalaryResponse_ConsumerResponse.xml"));
        Elm20200220ConsumerValidator.validate(response, "GetResultFromDeclareSalaryConsumerResponse");
        assertThat(response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getAHVAVS()).isNotNull();
    }

    @Test
    void unknownStandardAndInvalidFileWriteNothing(CapturedOutput output) throws Exception {
        source("DeclareSalaryInvalid.xml");

        // The unsupported standard must end the run by printing a message; an exception thrown
        // from main would fail the test.
        generate("standard=ELM_4x");
        assertThat(output).contains("Not implemented yet!");

        // CapturedOutput holds everything printed since the test began, so this check covers the
        // output of both runs.
        generate("domain=AHV");
        assertThat(output).contains("... Invalid Input File");
        // Neither the refused standard nor the invalid file may create the output folder at all.
        assertThat(Files.exists(dir.resolve("out"))).isFalse();
    }

    private void source(String name) throws IOException {
        // The generator reads its input from this layout, source/20200220/testdata. If the sample
        // is missing from /samples on the classpath, the stream is null and the copy fails.
        Path file = dir.resolve("source/20200220/testdata").resolve(name);
        Files.createDirectories(file.getParent());
        try (InputStream in = getClass().getResourceAsStream("/samples/" + name)) {
            Files.copy(in, file);
        }
    }

    private void generate(String... args) {
        // The fixed arguments come first and the test's own follow. main prefixes every key=value
        // argument with --step.generator., so for example "domain=AHV" becomes
        // --step.generator.domain=AHV.
        GeneratorApplication.main(Stream.concat(Stream.of(
                        "sourceFolder=" + dir.resolve("source"),
                        "destinationFolder=" + dir.resolve("out") + "/",
                        "institutionId=002"),
                Stream.of(args)).toArray(String[]::new));
    }

    private String out(String path) {
        return dir.resolve("out").resolve(path).toString();
    }
}
