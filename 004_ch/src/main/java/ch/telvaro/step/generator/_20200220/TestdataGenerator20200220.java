/*
 * Turns salary-declaration test data into service and consumer test files for the ELM 5.x
 * standard, with the base generator supplying the input folder and the standard. transformData
 * unmarshals each request text and dispatches on its root type. A declaration request is
 * validated, rewritten by the domain-specific Generator, validated again and written out. A result
 * response is turned into a consumer response when result files are requested.
 * transformToConsumerData wraps either kind in a consumer envelope filled with freshly generated
 * IDs and returns it as XML, or null when it cannot; transformData logs every failure instead of
 * throwing.
 */
package ch.telvaro.step.generator._20200220;

import ch.telvaro.step.generator._20200220.domain.Generator;
import ch.telvaro.step.generator._20200220.domain.Generator20200220;
import ch.telvaro.step.generator._20200220.util.Elm20200220ConsumerValidator;
import ch.telvaro.step.generator._20200220.util.Elm20200220ServiceValidator;
import ch.telvaro.step.shared.IDGenerator;
import ch.telvaro.step.shared.util.XMLUtils;
import ch.telvaro.step.testdata.generator.AbstractTestdataGenerator;
import ch.telvaro.step.testdata.generator.TestdataGenerator;
import ch.telvaro.step.testdata.shared.GeneratorEnum;
import ch.telvaro.step.testdata.shared.GeneratorSetting;
import ch.dorreno.schema.common._20200220.common.UserAgentType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ConsumerResponseContextType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DistributorRequestContextType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ProducerResponseNotificationsType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ProducerSecurityTokensType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.UsageType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.X509CertificateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.GetResultFromDeclareSalaryResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedSalaryResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SalaryDeclarationRequestType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SalaryResultConsumerType;

import java.io.IOException;

import javax.annotation.Resource;
import javax.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.xml.sax.SAXException;

@Component
public class TestdataGenerator20200220 extends AbstractTestdataGenerator implements TestdataGenerator {

    private static final Logger LOG = LoggerFactory.getLogger(TestdataGenerator20200220.class);

    /**
     * Injected by Spring; it hands out one Generator per configured domain, and every rewrite
     * below goes through that Generator.
     */
    @Resource
    private Generator20200220 generator20200220;

    @Override
    protected String getFolder() {
        return "20200220/testdata";
    }

    @Override
    protected GeneratorEnum.Standard getStandard() {
        return GeneratorEnum.Standard.ELM_5x;
    }

    @Override
    public void transformData(String filepath, String request, GeneratorSetting setting) {
        LOG.info("Transforming: {}", filepath);
        try {
            // The unmarshalled root decides the branch; any other root type, or a result response
            // while result files are switched off, is skipped without a log entry.
            Object object = Elm20200220ServiceValidator.unmarshall(request);
            if (object instanceof SalaryDeclarationRequestType) {
                transformSalaryDeclarationRequestType((SalaryDeclarationRequestType) object, filepath, request, setting);
            } else if (object instanceof GetResultFromDeclareSalaryResponseType && setting.isCreateResultFiles()) {
                transformGetResultFromDeclareSalaryResponseType((GetResultFromDeclareSalaryResponseType) object, filepath, request, setting);
            }
        } catch (JAXBException e) {
            // JAXB failures usually carry the useful text in the cause, so the cause's message is
            // logged when there is a cause, and the exception's own otherwise.
            LOG.warn("Could not unmarshal {}: {}", filepath, e.getCause() != null ? e.getCause().getMessage() : e.getMessage());
        } catch (Exception e) {
            // Catches everything else, including runtime exceptions and the JAXBException that
            // removeOtherInsuranceIds can raise, so one bad file never stops the caller's loop
            // over the remaining files.
            LOG.warn("Validation of transformed Request of {} lead to invalid XML: {}", filepath, e.getMessage());
        }
    }

    private void transformSalaryDeclarationRequestType(SalaryDeclarationRequestType salaryDeclarationRequestType, String filepath, String request, GeneratorSetting setting) throws JAXBException {

        try {
            // Validating the untouched input first separates files that were already invalid
            // ("Invalid Input File") from files that only become invalid through the rewriting
            // below.
            Elm20200220ServiceValidator.validate(salaryDeclarationRequestType, "DeclareSalary");
        } catch (JAXBException | IOException | SAXException e) {
            LOG.warn("... Invalid Input File: {}", e.getMessage());
            return;
        }
        Generator generator = generator20200220.getGenerator(setting.getDomain());

        // Clearing runs before the replacements and before removeEmptyPersons, because persons
        // only become empty once the other domains' data is gone.
        generator.clearDomains(salaryDeclarationRequestType);

        // Without an institutions element no replacement is made; with one, the institution ID is
        // always replaced, while name, contract and customer identity only change when the setting
        // has text for them.
        if (salaryDeclarationRequestType.getSalaryDeclaration().getCompany().getInstitutions() != null) {
            generator.replaceInstitutionId(salaryDeclarationRequestType, setting.getInstitutionId());
            // Replace only if Setting Contains Information
            if (StringUtils.hasText(setting.getInstitutionName())) {
                generator.replaceInsuranceName(salaryDeclarationRequestType, setting.getInstitutionName());
            }
            if (StringUtils.hasText(setting.getContractIdentity())) {
                generator.replaceContractIdentity(salaryDeclarationRequestType, setting.getContractIdentity());
            }
            if (StringUtils.hasText(setting.getCustomerIdentity())) {
                generator.replaceCustomerIdentity(salaryDeclarationRequestType, setting.getCustomerIdentity());
            }
        }

        // Remove all Persons without Salary after Clear
        generator.removeEmptyPersons(salaryDeclarationRequestType);

        // A declaration whose salaries were all cleared produces no files at all.
        if (generator.hasSalaries(salaryDeclarationRequestType)) {

            try {
                // Checks that the rewritten declaration still conforms to the schema before it is
                // written or wrapped; the input passed the first check, so a failure here comes
                // from the rewriting.
                Elm20200220ServiceValidator.validate(salaryDeclarationRequestType, "DeclareSalary");
            } catch (JAXBException | IOException | SAXException e) {
                // Uses the exception's own message when it has text, otherwise its cause's
                // message.
                LOG.warn("... Invalid before Transformation: {}", StringUtils.hasText(e.getMessage()) ? e.getMessage() : e.getCause().getMessage());
                return;
            }

            if (setting.isCreateServiceFiles()) {
                String xml = Elm20200220ServiceValidator.marshall(salaryDeclarationRequestType, "DeclareSalary");
                // The destination is built from folder, prefix, lower-cased domain and the input
                // path minus "testdata/": e.g. "out/", "svc-", domain "AHV" and
                // "testdata/case1.xml" give "out/svc-ahv/case1.xml".
                writeFile(xml, setting.getDestinationFolder() + setting.getServiceFolderPrefix() + setting.getDomain().getDomain().toLowerCase() + "/" + filepath.replace("testdata/", ""));
            }

            if (setting.isCreateConsumerFiles()) {
                String consumerXml = transformToConsumerData(salaryDeclarationRequestType, setting.getDomain());
                // Null or blank means the consumer envelope failed validation; the warning was
                // already logged in transformToConsumerData.
                if (StringUtils.hasText(consumerXml)) {
                    // A declaration with a single job yields one consumer file; multiple jobs
                    // yield one consumer file per insurance ID, each reduced to that insurance.
                    if (!generator.hasMultipleJobs(salaryDeclarationRequestType)) {
                        String path = setting.getDestinationFolder() + setting.getConsumerFolderPrefix() + setting.getDomain().getDomain().toLowerCase() + "/" + filepath.replace("testdata/", "")
                                .replace(".xml", "Consumer.xml");
                        writeFile(consumerXml, path);
                        LOG.info("... successfully saved to {}", path);
                    } else {
                        for (String insuranceId : generator.getInsuranceIds(salaryDeclarationRequestType)) {
                            String path = setting.getDestinationFolder() + setting.getConsumerFolderPrefix() + setting.getDomain().getDomain().toLowerCase() + "/" + filepath.replace("testdata/", "")
                                    .replace(".xml", "Consumer_" + insuranceId.replace("#", "") + ".xml");
                            // Each pass starts again from the full consumer XML string, so
                            // removals for one insurance ID never carry into the file for the
                            // next.
                            String consumerXmlInsurance = removeOtherInsuranceIds(generator, consumerXml, insuranceId);
                            writeFile(consumerXmlInsurance, path);
                            LOG.info("... successfully saved to {}", path);
                        }
                    }
                }
            }

        } else {
            LOG.info("... no Salaries left for {}", filepath);
        }
    }

    private void transformGetResultFromDeclareSalaryResponseType(GetResultFromDeclareSalaryResponseType getResultFromDeclareSalaryResponseType, String filepath, String request, GeneratorSetting setting) {
        try {
            Elm20200220ServiceValidator.validate(getResultFromDeclareSalaryResponseType, "GetResultFromDeclareSalaryResponse");
        } catch (JAXBException | IOException | SAXException e) {
            LOG.warn("... Invalid Input File: {}", e.getMessage());
            return;
        }
        Generator generator = generator20200220.getGenerator(setting.getDomain());
        // Only responses that belong to the configured domain are converted, and they are gated by
        // the service-files flag rather than the consumer-files flag.
        if (generator.isDomain(getResultFromDeclareSalaryResponseType) && setting.isCreateServiceFiles()) {
            String consumerXml = transformToConsumerData(getResultFromDeclareSalaryResponseType, setting.getDomain());
            if (StringUtils.hasText(consumerXml)) {
                // Unlike the other outputs, no folder prefix is inserted: "out/" with domain "AHV"
                // and "testdata/case1.xml" gives "out/ahv/case1_ConsumerResponse.xml".
                String path = setting.getDestinationFolder() + setting.getDomain().getDomain().toLowerCase() + "/" + filepath.replace("testdata/", "")
                        .replace(".xml", "_ConsumerResponse.xml");
                writeFile(consumerXml, path);
                LOG.info("... successfully saved to {}", path);
            }
        }
    }

    /**
     * Unmarshals a private copy of the consumer document, drops every insurance except the given
     * one, then drops persons left without salary; the order matters because persons only empty
     * out after the removal.
     */
    private String removeOtherInsuranceIds(Generator generator, String consumerXml, String insuranceId) throws JAXBException {
        DeclareSalaryConsumerType consumer = (DeclareSalaryConsumerType) Elm20200220ConsumerValidator.unmarshall(consumerXml);
        generator.removeInsuranceId(consumer, insuranceId);
        generator.removeEmptyPersons(consumer.getDeclareSalary());
        return Elm20200220ConsumerValidator.marshall(consumer, "DeclareSalaryConsumer");
    }

    @Override
    public String transformToConsumerData(Object object, GeneratorEnum.Domain domain) {
        if (object instanceof SalaryDeclarationRequestType) {
            SalaryDeclarationRequestType request = (SalaryDeclarationRequestType) object;
            DeclareSalaryConsumerType consumer = new DeclareSalaryConsumerType();

            DistributorRequestContextType distributorRequestContext = new DistributorRequestContextType();

            UserAgentType userAgent = new UserAgentType();
            userAgent.setProducer("SampleSoft");
            userAgent.setName("Testdata Generator");
            // The envelope reports the same schema version as the wrapped declaration, so both
            // parts of the consumer file agree.
            userAgent.setStandardVersion(request.getSalaryDeclaration().getSchemaVersion());
            userAgent.setCertificate("n/a");
            userAgent.setVersion("1.0");
            distributorRequestContext.setUserAgent(userAgent);

            distributorRequestContext.setTransmissionDate(XMLUtils.getXMLGregorianCalendar());
            // Every ID in the envelope comes from its own getNextId call on the shared IDGenerator
            // instance, so declaration ID, request ID and certificate fields are not reused values
            // from the input.
            distributorRequestContext.setDeclarationID(IDGenerator.getInstance().getNextId());
            distributorRequestContext.setDistributorRequestID(IDGenerator.getInstance().getNextId());
            distributorRequestContext.setTestCase(request.getRequestContext().getTestCase());

            distributorRequestContext.setProducerSecurityTokens(new ProducerSecurityTokensType());
            // The token type starts with an empty timestamp list, which is filled through its
            // getter as JAXB lists are; one timestamp and one certificate are added below.
            distributorRequestContext.getProducerSecurityTokens().getTimestamp().add(XMLUtils.getXMLGregorianCalendar());

            X509CertificateType x509CertificateType = new X509CertificateType();
            // The certificate ID is a generated ID with a leading "#".
            x509CertificateType.setX509CertificateID("#".concat(IDGenerator.getInstance().getNextId()));
            x509CertificateType.setUsage(UsageType.ENCRYPTION);
            x509CertificateType.setDistinguishedNameOwner(IDGenerator.getInstance().getNextId());
            x509CertificateType.setDistinguishedNameIssuer(IDGenerator.getInstance().getNextId());
            x509CertificateType.getSecuredElement().add("Body");
            x509CertificateType.setPEM("".getBytes());
            distributorRequestContext.getProducerSecurityTokens().getX509Certificate().add(x509CertificateType);

            distributorRequestContext.setProducerResponseNotifications(new ProducerResponseNotificationsType());
            // The distributor institutions are derived by the domain Generator from the
            // institutions of the company in the declaration, which the request branch may already
            // have rewritten.
            distributorRequestContext.setInstitutions(generator20200220.getGenerator(domain).createDistributorInstitutions(request.getSalaryDeclaration().getCompany().getInstitutions()));

            consumer.setDistributorRequestContext(distributorRequestContext);
            // The consumer holds the request object itself, so the marshalled XML carries all
            // changes made to it so far.
            consumer.setDeclareSalary(request);

            try {
                // Validation happens before marshalling, and a failure becomes a null return that
                // the caller treats as "nothing to write".
                Elm20200220ConsumerValidator.validate(consumer, "DeclareSalaryConsumer");
            } catch (JAXBException | SAXException | IOException e) {
                LOG.warn("... Invalid Consumer File: {}", e.getMessage());
                return null;
            }

            return Elm20200220ConsumerValidator.marshall(consumer, "DeclareSalaryConsumer");

        } else if (object instanceof GetResultFromDeclareSalaryResponseType) {
            GetResultFromDeclareSalaryResponseType getResultResponse = (GetResultFromDeclareSalaryResponseType) object;
            GetResultFromDeclareSalaryConsumerResponseType consumerResponse = new GetResultFromDeclareSalaryConsumerResponseType();

            consumerResponse.setConsumerResponseContext(new ConsumerResponseContextType());
            // A new distributor request ID is generated, while the consumer response ID and test
            // case are taken from the original response context.
            consumerResponse.getConsumerResponseContext().setDistributorRequestID(IDGenerator.getInstance().getNextId());
            consumerResponse.getConsumerResponseContext().setConsumerResponseID(getResultResponse.getResponseContext().getResponseID());
            consumerResponse.getConsumerResponseContext().setTestCase(getResultResponse.getResponseContext().getTestCase());

            consumerResponse.setGetResultFromDeclareSalaryResponse(new SalaryResultConsumerType());
            consumerResponse.getGetResultFromDeclareSalaryResponse().setSalaryResult(new ReducedSalaryResultType());
            // Copies the salary result field by field into the reduced type; any result field not
            // listed here stays unset in the consumer response.
            consumerResponse.getGetResultFromDeclareSalaryResponse().getSalaryResult().setAHVAVS(getResultResponse.getSalaryResult().getAHVAVS());
            consumerResponse.getGetResultFromDeclareSalaryResponse().getSalaryResult().setFAKCAF(getResultResponse.getSalaryResult().getFAKCAF());
            consumerResponse.getGetResultFromDeclareSalaryResponse().getSalaryResult().setUVGLAA(getResultResponse.getSalaryResult().getUVGLAA());
            consumerResponse.getGetResultFromDeclareSalaryResponse().getSalaryResult().setUVGZLAAC(getResultResponse.getSalaryResult().getUVGZLAAC());
            consumerResponse.getGetResultFromDeclareSalaryResponse().getSalaryResult().setKTGAMC(getResultResponse.getSalaryResult().getKTGAMC());
            consumerResponse.getGetResultFromDeclareSalaryResponse().getSalaryResult().setBVGLPP(getResultResponse.getSalaryResult().getBVGLPP());
            consumerResponse.getGetResultFromDeclareSalaryResponse().getSalaryResult().setTax(getResultResponse.getSalaryResult().getTax());
            consumerResponse.getGetResultFromDeclareSalaryResponse().getSalaryResult().setTaxAtSource(getResultResponse.getSalaryResult().getTaxAtSource());
            consumerResponse.getGetResultFromDeclareSalaryResponse().getSalaryResult().setTaxCrossborder(getResultResponse.getSalaryResult().getTaxCrossborder());
            consumerResponse.getGetResultFromDeclareSalaryResponse().getSalaryResult().setUnemploymentCertificate(getResultResponse.getSalaryResult().getUnemploymentCertificate());
            consumerResponse.getGetResultFromDeclareSalaryResponse().getSalaryResult().setStatistic(getResultResponse.getSalaryResult().getStatistic());

            // This branch marshals without running the consumer validator, unlike the declaration
            // branch.
            return Elm20200220ConsumerValidator.marshall(consumerResponse, "GetResultFromDeclareSalaryConsumerResponse");
        } else {
            // Logs only; control then falls through to the null return below.
            LOG.warn("... No SalaryDeclarationRequestType! Should not happen!");
        }
        return null;
    }
}
