/*
 * Exports a completed salary declaration to the filesystem as a zip archive built from its stored
 * SOAP request. Spring calls setUp once to compile the configured XSLT stylesheets into shared
 * Templates. exportCompletedSalarydeclaration or rewriteAfterReboot then loads the stored request,
 * and initWorker starts a FilesystemWorker thread per output; for the TAX domain that is one per
 * enabled subtype (LA, RB, OR). Each worker builds an Envelope of declaration metadata and writes
 * XML entries into a .tmp file, transformed or split according to domain and flags. It lists each
 * entry in the envelope, appends envelope.xml last and renames the file to .zip. Workers share the
 * compiled templates and configuration, but each keeps its own soap field, which a mapping step
 * may replace.
 */
package ch.telvaro.step.integration.elm;

import ch.telvaro.step.integration.elm.bi.CompletionReleaseService;
import ch.telvaro.step.integration.elm.bi.SalaryDeclarationService;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.service.CompletionReleaseImpl;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.bi.integration.PersonType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationCompleted;
import ch.telvaro.step.shared.elm.bi.integration.TASSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.TAXSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.TUCSalaryType;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.exception.NotFoundException;
import ch.telvaro.step.shared.smc.CantonType;
import ch.telvaro.step.shared.smc.EmptyType;
import ch.telvaro.step.shared.smc.Envelope;
import ch.telvaro.step.shared.smc.FilesType;
import ch.telvaro.step.shared.smc.SubstitutionMappingType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.xml.bind.JAXBContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Primary;
import org.springframework.core.io.ResourceLoader;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

@Service
@Primary
public class FilesystemCompletionReleaseImpl extends CompletionReleaseImpl implements CompletionReleaseService {
    private static final Logger LOG = LoggerFactory.getLogger(FilesystemCompletionReleaseImpl.class);
    /**
     * Matches from CurrentMonth> up to the last CurrentMonth> on the same line, so it finds the
     * element whatever namespace prefix the tags carry. Without the DOTALL flag, both tags must
     * sit on one line.
     */
    private static final Pattern CURRENT_MONTH_MATCHER = Pattern.compile("CurrentMonth>.*CurrentMonth>");
    /**
     * Separator between every part of zip and entry names, as in prefix_declarationID_key_MIXD.
     */
    private static final String SEP = "_";
    /**
     * Suffix for unsplit content: the zip classifier when no splitting applies, and the last part
     * of single-file and original entry names.
     */
    private static final String MIXD = "MIXD";
    /**
     * Zip classifier used instead of MIXD when the splitting flag for the declaration's domain is
     * on; see getZipFilename.
     */
    private static final String SPLT = "SPLT";

    static {
        // A plain assignment to a static field may come before its declaration, which is further
        // down. Any failure is wrapped in an ApplicationException, so the class fails to
        // initialise and the bean cannot be created.
        try {
            JAXB_CTX_SDA = JAXBContext.newInstance("ch.telvaro.step.shared.smc");
        } catch (final Exception ex) {
            throw new ApplicationException("Initialization of XMLUtils failed!", ex);
        }
    }

    /**
     * Used only by initTemplate during setUp; worker threads use the compiled Templates, not this
     * factory.
     */
    private static final TransformerFactory TRANSFORMER_FACTORY = TransformerFactory.newInstance();
    /**
     * Built for the envelope package. A JAXBContext can be shared across threads, and each worker
     * creates its own Marshaller when it writes envelope.xml.
     */
    private static final JAXBContext JAXB_CTX_SDA;

    /**
     * Supplies the stored SOAP request text that each worker transforms.
     */
    @Resource
    private SalaryDeclarationService salaryDeclarationService;

    /**
     * Resolves the stylesheet paths in initTemplate, so the property values may carry Spring
     * resource prefixes such as classpath: or file:.
     */
    @Resource
    private ResourceLoader resourceLoader;

    /**
     * Passed to CantonType.fromValue in initEnvelope for every envelope written.
     */
    @Value("${institution.canton}")
    private String canton;

    /**
     * Each stylesheet path below is compiled once in setUp; a missing resource stops bean creation
     * with an IllegalStateException.
     */
    @Value("${stylesheetComuneSplitting}")
    private String stylesheetComuneSplitting;

    @Value("${stylesheetTaxLASplitting}")
    private String stylesheetTaxLASplitting;

    @Value("${stylesheetTaxORSplitting}")
    private String stylesheetTaxORSplitting;

    @Value("${stylesheetTaxRBSplitting}")
    private String stylesheetTaxRBSplitting;

    @Value("${stylesheetLaSplitting}")
    private String stylesheetLaSplitting;

    @Value("${stylesheetOrSplitting}")
    private String stylesheetOrSplitting;

    @Value("${stylesheetRbSplitting}")
    private String stylesheetRbSplitting;

    @Value("${stylesheetUcSplitting}")
    private String stylesheetUcSplitting;

    /**
     * Source of sdTemplate, which writeFile applies to the current request text for every
     * single-file entry.
     */
    @Value("${stylesheetExtractSoap}")
    private String stylesheetExtractSoap;

    /**
     * Source of tasMappingTemplate, which transformTasVersion uses to rewrite a 20130514 TAS
     * request before it is written.
     */
    @Value("${stylesheetMapping}")
    private String stylesheetMapping;

    /**
     * Parent directory for the .tmp and .zip files; a worker creates it when it is missing.
     */
    @Value("${released.filesystem.parent.xml}")
    private String directory;

    /**
     * Enables one entry per TAS municipality and the SPLT zip classifier for TAS declarations.
     */
    @Value("${commune.splitting}")
    private boolean communeSplitting;

    /**
     * Mapping applies only when this is true and the request's current month is on or after
     * mapTasFromPeriod.
     */
    @Value("${map.tas.toV5}")
    private boolean mapTas;

    /**
     * Compared as a string with the month from getCurrentMonth, so the ordering holds only when
     * both use the same fixed-width form. For example, 2021-01 compared with 2021-03 is negative,
     * so mapping applies.
     */
    @Value("${map.tas.fromPeriod}")
    private String mapTasFromPeriod;

    /**
     * An OR worker for TAX starts only when this is true and the request version is 20200220.
     */
    @Value("${or.enabled}")
    private boolean orEnabled;

    /**
     * An RB worker for TAX starts only when this is true.
     */
    @Value("${rb.enabled}")
    private boolean rbEnabled;

    /**
     * When a TAX subtype's flag is set, that subtype writes one entry per matching salary instead
     * of one transformed file. Any one of the three flags makes every TAX zip name end in SPLT.
     */
    @Value("${la.splitting}")
    private boolean laSplitting;

    @Value("${or.splitting}")
    private boolean orSplitting;

    @Value("${rb.splitting}")
    private boolean rbSplitting;

    /**
     * When true, TUC declarations get one entry per TUC salary.
     */
    @Value("${uc.splitting}")
    private boolean ucSplitting;

    /**
     * When true, writeOriginal adds the untransformed request next to split or mapped entries;
     * when false, those archives hold only the derived entries.
     */
    @Value("${write.original.xml}")
    private boolean putOriginalXML;

    /**
     * Filled once by setUp. A Templates object may be shared between threads, so every use calls
     * newTransformer, because a Transformer must not be shared.
     */
    private Templates taxLATransformerTemplate;
    private Templates taxRBTransformerTemplate;
    private Templates taxORTransformerTemplate;
    private Templates laTransformerTemplate;
    private Templates orTransformerTemplate;
    private Templates rbTransformerTemplate;
    private Templates ucTransformerTemplate;
    private Templates comunetransformerTemplate;
    private Templates tasMappingTemplate;
    private Templates sdTemplate;

    /**
     * Runs once after injection and compiles the ten stylesheets into the template fields. A
     * missing resource or a stylesheet error aborts bean creation.
     */
    @PostConstruct
    public void setUp() throws IOException, TransformerConfigurationException {
        comunetransformerTemplate = initTemplate(stylesheetComuneSplitting);
        taxLATransformerTemplate = initTemplate(stylesheetTaxLASplitting);
        taxRBTransformerTemplate = initTemplate(stylesheetTaxRBSplitting);
        taxORTransformerTemplate = initTemplate(stylesheetTaxORSplitting);
        laTransformerTemplate = initTemplate(stylesheetLaSplitting);
        orTransformerTemplate = initTemplate(stylesheetOrSplitting);
        rbTransformerTemplate = initTemplate(stylesheetRbSplitting);
        ucTransformerTemplate = initTemplate(stylesheetUcSplitting);
        tasMappingTemplate = initTemplate(stylesheetMapping);
        sdTemplate = initTemplate(stylesheetExtractSoap);
        DOCUMENT_BUILDER_FACTORY.setIgnoringComments(true);
        DOCUMENT_BUILDER_FACTORY.setNamespaceAware(true);
    }

    private static final DocumentBuilderFactory DOCUMENT_BUILDER_FACTORY = DocumentBuilderFactory.newInstance();

    /**
     * Looks up the stored request by the salary declaration's id and passes no filename, so each
     * worker builds a fresh zip name. It returns as soon as the threads start, and errors inside
     * them do not reach this caller.
     */
    @Override
    public void exportCompletedSalarydeclaration(Salarydeclaration salarydeclaration,
            SalaryDeclarationCompleted completedSalaryDeclaration) throws NotFoundException {
        final String soap = salaryDeclarationService.findSalaryDeclarationRequest(salarydeclaration.getId());
        initWorker(completedSalaryDeclaration, soap);
    }

    /**
     * Rebuilds the archive for a given file name. The request is looked up by the integration's
     * pkId, and each worker reuses the name without its last four characters. A missing request is
     * rethrown as an unchecked ApplicationException.
     */
    public void rewriteAfterReboot(final SalaryDeclarationCompleted completedSalaryDeclaration, String filename) {
        try {
            final String soap = salaryDeclarationService
                    .findSalaryDeclarationRequest(completedSalaryDeclaration.getSalaryDeclarationIntegration().getPkId());
            initWorker(completedSalaryDeclaration, soap, filename);
        } catch (NotFoundException e) {
            throw new ApplicationException(e.getMessage(), e);
        }
    }

    /**
     * A null filename means each worker derives its own zip name.
     */
    private void initWorker(SalaryDeclarationCompleted salaryDeclarationCompleted, String soap) {
        initWorker(salaryDeclarationCompleted, soap, null);
    }

    /**
     * TAX fans out into one worker per subtype: LA always, RB when rbEnabled, OR when orEnabled
     * and the version is 20200220. Each worker returns early if the declaration has no salary of
     * its kind. For versions 20130514 and 20200220 the subtypes get different name prefixes, so
     * their archives do not overwrite each other. Every other domain gets one DEFAULT worker.
     */
    private void initWorker(SalaryDeclarationCompleted salaryDeclarationCompleted, String soap, String filename) {
        if (DomainType.TAX == salaryDeclarationCompleted.getSalaryDeclarationIntegration().getDomain()) {
            callWorker(salaryDeclarationCompleted, soap, filename, Subttype.LA);
            if (rbEnabled) {
                callWorker(salaryDeclarationCompleted, soap, filename, Subttype.RB);
            }
            if (orEnabled && 20200220 == salaryDeclarationCompleted.getSalaryDeclarationIntegration().getDistributorRequest()
                    .getVersion().getVersion()) {
                callWorker(salaryDeclarationCompleted, soap, filename, Subttype.OR);
            }
        } else {
            callWorker(salaryDeclarationCompleted, soap, filename);
        }
    }

    /**
     * Starts a new thread and returns at once; nothing waits for the worker or observes its
     * outcome.
     */
    private void callWorker(final SalaryDeclarationCompleted completedSalaryDeclaration, String soap, String filename, Subttype subttype) {
        final Thread t = new Thread(new FilesystemWorker(completedSalaryDeclaration, soap, filename, subttype));
        t.start();
    }

    /**
     * Non-TAX variant; the worker runs with Subttype.DEFAULT.
     */
    private void callWorker(final SalaryDeclarationCompleted completedSalaryDeclaration, String soap, String filename) {
        final Thread t = new Thread(new FilesystemWorker(completedSalaryDeclaration, soap, filename));
        t.start();
    }

    /**
     * Resolves the path through the ResourceLoader and compiles it. A missing resource is logged
     * and raised as IllegalStateException, and try-with-resources closes the stream once compiling
     * ends.
     */
    private Templates initTemplate(String path) throws IOException, TransformerConfigurationException {
        org.springframework.core.io.Resource resource = resourceLoader.getResource(path);
        if (!resource.exists()) {
            LOG.error("Resource " + resource.getURL() + " not found");
            throw new IllegalStateException("Resource " + resource.getURL() + " not found");
        }
        try (InputStream in = resource.getInputStream()) {
            return TRANSFORMER_FACTORY.newTemplates(new StreamSource(in));
        }
    }

    /**
     * Selects which part of a TAX declaration a worker exports: LA for salaries with a tax salary,
     * RB for tax annuities, OR for ownership right details. DEFAULT serves every non-TAX worker.
     * The value also chooses the name prefix in getPrefix.
     */
    protected enum Subttype {LA, RB, OR, DEFAULT}

    /**
     * Inner class, so each worker reads the outer bean's templates, flags and directory. One
     * instance writes one archive for one declaration and subtype on its own thread.
     */
    class FilesystemWorker implements Runnable {

        private static final Logger LOG = LoggerFactory.getLogger(FilesystemWorker.class);

        private final SalaryDeclarationCompleted completedSalaryDeclaration;
        private final Subttype subttype;
        /**
         * Null for a fresh export; for a rewrite, the existing file name including its
         * four-character extension.
         */
        private final String incompleteFilename;
        /**
         * Not final: transformTasVersion and transformTax replace it with mapped XML, and later
         * steps such as writeFile and getCurrentMonth read the replaced text.
         */
        private String soap;

        FilesystemWorker(SalaryDeclarationCompleted completedSalaryDeclaration, String soap, String filename, Subttype subttype) {
            this.completedSalaryDeclaration = completedSalaryDeclaration;
            this.subttype = subttype;
            this.incompleteFilename = filename;
            this.soap = soap;
        }

        FilesystemWorker(SalaryDeclarationCompleted completedSalaryDeclaration, String soap, String filename) {
            this.completedSalaryDeclaration = completedSalaryDeclaration;
            this.subttype = Subttype.DEFAULT;
            this.incompleteFilename = filename;
            this.soap = soap;
        }

        /**
         * Domains in the first case group throw, so they never produce a file; all others reach
         * default. The archive is written as name.tmp and renamed to name.zip only after
         * envelope.xml is written and the stream closed. On failure the .tmp is deleted and the
         * error ends this thread.
         */
        @Override
        public void run() {
            switch (completedSalaryDeclaration.getSalaryDeclarationIntegration().getDomain()) {
            case AHV:
            case BVG:
            case UVG:
            case UVGZ:
            case BFS:
            case FAK:
            case KU:
            case OTHER:
            case KTG:
                throw new ApplicationException("unknown domain:" + completedSalaryDeclaration.getSalaryDeclarationIntegration().getDomain());
            default:
                // A TAX worker whose subtype has no matching salary returns before opening a file.
                // Without this, the always-started LA worker would write an archive holding only
                // envelope.xml.
                if (DomainType.TAX.equals(completedSalaryDeclaration.getSalaryDeclarationIntegration().getDomain())) {
                    if (Subttype.OR.equals(subttype) && !hasOR(completedSalaryDeclaration)) {
                        return;
                    }
                    if (Subttype.RB.equals(subttype) && !hasRB(completedSalaryDeclaration)) {
                        return;
                    }
                    if (Subttype.LA.equals(subttype) && !hasLA(completedSalaryDeclaration)) {
                        return;
                    }
                    // On a rewrite, only the subtype whose archive carries the stored name runs.
                    if (incompleteFilename != null
                            && !incompleteFilename.startsWith(getPrefix(completedSalaryDeclaration) + SEP)) {
                        return;
                    }
                }

                // Computed before any transform, so the zip name reflects the request's
                // CurrentMonth as loaded.
                final String filename = getFilename();
                // Declared outside the try so the catch block can delete a partly written file.
                File zipFile = null;

                ZipOutputStream zos = null;
                try {
                    final Envelope envelope = initEnvelope(completedSalaryDeclaration);
                    zipFile = new File(directory, filename + ".tmp");
                    // Same path as zipFile; used only to create a missing parent directory. If
                    // mkdirs returns false, for instance because a concurrent worker created it
                    // first, the code carries on, and a directory that is still missing makes the
                    // FileOutputStream throw.
                    final File requestFile = new File(directory, filename + ".tmp");

                    if (!requestFile.getParentFile().exists()) {
                        LOG.warn("Parent directory does not exist. Creating directory " + requestFile.getParentFile().getAbsolutePath());
                        if (requestFile.getParentFile().mkdirs()) {
                            LOG.debug("Parent directory created.");
                        }
                    }
                    // Append mode false truncates any existing file of the same .tmp name.
                    zos = new ZipOutputStream(new FileOutputStream(zipFile, false));

                    // TAS has three outcomes: mapping a 20130514 request to the newer format,
                    // splitting by municipality, or one file. Mapping takes precedence over
                    // splitting when both apply.
                    if (DomainType.TAS == completedSalaryDeclaration.getSalaryDeclarationIntegration().getDomain()) {
                        if (mapTas && mapTasFromPeriod.compareTo(getCurrentMonth()) <= 0 && completedSalaryDeclaration.getSalaryDeclarationIntegration()
                                .getDistributorRequest().getVersion().getVersion() == 20130514) {
                            // The original is written before the transform replaces soap, so it
                            // keeps the 20130514 content. The envelope version is then raised to
                            // match the mapped output.
                            writeOriginal(envelope, zos);
                            envelope.setELMVersion("20200220");
                            transformTasVersion(envelope, zos);
                        } else if (communeSplitting) {
                            writeOriginal(envelope, zos);
                            transformTasCommuneSplitting(envelope, zos);
                        } else {
                            writeFile(envelope, zos);
                        }
                    } else if (DomainType.TAX == completedSalaryDeclaration.getSalaryDeclarationIntegration().getDomain()) {
                        // A worker has exactly one subtype, so at most one of these three blocks
                        // runs. The non-splitting branch writes no original; its tax template
                        // produces the text that writeFile then runs through sdTemplate.
                        if (Subttype.LA.equals(subttype) && hasLA(completedSalaryDeclaration)) {
                            if (laSplitting) {
                                writeOriginal(envelope, zos);
                                transformLASplitting(envelope, zos);
                            } else {
                                transformTax(envelope, zos, taxLATransformerTemplate);
                            }
                        }
                        if (Subttype.OR.equals(subttype) && hasOR(completedSalaryDeclaration)) {
                            if (orSplitting) {
                                writeOriginal(envelope, zos);
                                transformORSplitting(envelope, zos);
                            } else {
                                transformTax(envelope, zos, taxORTransformerTemplate);
                            }
                        }
                        if (Subttype.RB.equals(subttype) && hasRB(completedSalaryDeclaration)) {
                            if (rbSplitting) {
                                writeOriginal(envelope, zos);
                                transformRBSplitting(envelope, zos);
                            } else {
                                transformTax(envelope, zos, taxRBTransformerTemplate);
                            }
                        }
                    } else if (DomainType.TUC == completedSalaryDeclaration.getSalaryDeclarationIntegration().getDomain()) {
                        if (ucSplitting) {
                            writeOriginal(envelope, zos);
                            transformUCSplitting(envelope, zos);
                        } else {
                            writeFile(envelope, zos);
                        }
                    } else {
                        // Other domains that reach here, such as TAC, are written as one file.
                        writeFile(envelope, zos);
                    }


                    // Written last because the writers above add each entry name to
                    // envelope.getFiles(); marshalling earlier would list an incomplete set.
                    zos.putNextEntry(new ZipEntry("envelope.xml"));
                    JAXB_CTX_SDA.createMarshaller().marshal(envelope, zos);
                    zos.closeEntry();
                    // Closing here completes the zip structure before the rename; the closeQuietly
                    // in finally then repeats the close without effect.
                    zos.close();
                } catch (Exception e) {
                    LOG.error("Cannot save SOAP request:" + e.getMessage(), e);
                    IOUtils.closeQuietly(zos);
                    if (zipFile != null) {
                        zipFile.delete();
                    }
                    throw new ApplicationException(e.getMessage(), e);
                } finally {
                    IOUtils.closeQuietly(zos);
                }

                // Reached only after success, since the catch always rethrows. A failed rename is
                // only logged, and the .tmp file stays in place.
                if (zipFile != null) {
                    if (!zipFile.renameTo(new File(directory, filename + ".zip"))) {
                        LOG.error("Cannot rename file " + filename);
                    }
                }
            }
        }

        /**
         * Returns true as soon as any TAX salary of any person carries a tax salary, and false
         * when there are no persons or no such salaries.
         */
        private boolean hasLA(SalaryDeclarationCompleted completedSalaryDeclaration) {
            for (PersonType person : completedSalaryDeclaration.getSalaryDeclarationIntegration().getPersons().getPerson()) {
                for (TAXSalaryType salary : person.getSalaries().getTAXSalaries()) {
                    if (salary.getTaxSalary() != null) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Same scan as hasLA, looking for an ownership right detail.
         */
        private boolean hasOR(SalaryDeclarationCompleted completedSalaryDeclaration) {
            for (PersonType person : completedSalaryDeclaration.getSalaryDeclarationIntegration().getPersons().getPerson()) {
                for (TAXSalaryType salary : person.getSalaries().getTAXSalaries()) {
                    if (salary.getOwnershipRightDetail() != null) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Same scan as hasLA, looking for a tax annuity.
         */
        private boolean hasRB(SalaryDeclarationCompleted completedSalaryDeclaration) {
            for (PersonType person : completedSalaryDeclaration.getSalaryDeclarationIntegration().getPersons().getPerson()) {
                for (TAXSalaryType salary : person.getSalaries().getTAXSalaries()) {
                    if (salary.getTaxAnnuity() != null) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Maps the whole request through tasMappingTemplate into a string and stores it in soap.
         * writeFile then runs sdTemplate on the mapped text and names the entry from it.
         */
        private void transformTasVersion(final Envelope envelope, final ZipOutputStream zos) throws TransformerException, IOException {
            StreamSource xmlSource = new StreamSource(new StringReader(soap));
            Transformer transformer = tasMappingTemplate.newTransformer();
            StringWriter mappedWriter = new StringWriter();
            transformer.transform(xmlSource, new StreamResult(mappedWriter));
            soap = mappedWriter.toString();
            writeFile(envelope, zos);
        }

        /**
         * Marks the envelope as split and writes one entry per distinct TAS municipality ID across
         * all persons. The HashSet removes duplicates, so two persons in municipality 261 produce
         * one entry, and its iteration order sets the entry order.
         */
        private void transformTasCommuneSplitting(Envelope envelope,
                final ZipOutputStream zos) throws TransformerException, IOException {
            envelope.setSplittet(new EmptyType());

            Set<Integer> municipalityIDs = new HashSet<Integer>();
            for (PersonType personType : completedSalaryDeclaration
                    .getSalaryDeclarationIntegration().getPersons().getPerson()) {
                for (TASSalaryType tas : personType.getSalaries().getTASSalaries()) {
                    municipalityIDs.add(tas.getTaxAtSourceMunicipalityID());
                }
            }

            // One transformer is reused: setParameter overwrites municipalityID on each pass, and
            // the output streams straight into the open zip entry.
            Transformer comunetransformer = comunetransformerTemplate.newTransformer();
            for (Integer municipality : municipalityIDs) {
                StreamSource xmlSource = new StreamSource(new StringReader(soap));

                // With mapTas on, the entry is named like TaxAtSource5_D_K_261.xml whatever the
                // period, because this overload passes mapped as true.
                zos.putNextEntry(new ZipEntry(getEntryFilename(completedSalaryDeclaration, String.valueOf(municipality)) + ".xml"));
                comunetransformer.setParameter("municipalityID", municipality);
                comunetransformer.transform(xmlSource, new StreamResult(zos));
                zos.closeEntry();
                envelope.getFiles().getFile().add(getEntryFilename(completedSalaryDeclaration, String.valueOf(municipality)) + ".xml");
            }
        }

        /**
         * Same steps as transformTasVersion with the subtype's template. The transformed text
         * replaces soap, and writeFile then writes it as one MIXD entry.
         */
        private void transformTax(Envelope envelope, ZipOutputStream zos, Templates template) throws TransformerException, IOException {
            StreamSource xmlSource = new StreamSource(new StringReader(soap));
            Transformer transformer = template.newTransformer();
            StringWriter mappedWriter = new StringWriter();
            transformer.transform(xmlSource, new StreamResult(mappedWriter));
            soap = mappedWriter.toString();
            writeFile(envelope, zos);
        }

        /**
         * Calls transformSplitting once per TAX salary that has a tax salary, with a 1-based index
         * running across all persons. For example, persons with two and one matching salaries
         * yield indexes 1, 2 and 3. The counts map lives only for this call, so per-number
         * counters start fresh in each archive.
         */
        private void transformLASplitting(final Envelope envelope, final ZipOutputStream zos) throws TransformerException,
                InterruptedException, IOException, XPathExpressionException, ParserConfigurationException, SAXException {
            envelope.setSplittet(new EmptyType());

            int index = 1;
            Map<String, Integer> counts = new HashMap<>();
            for (PersonType personType : completedSalaryDeclaration.getSalaryDeclarationIntegration().getPersons().getPerson()) {
                for (TAXSalaryType taxSalary : personType.getSalaries().getTAXSalaries()) {
                    if (taxSalary.getTaxSalary() != null) {
                        transformSplitting(completedSalaryDeclaration, envelope, zos, laTransformerTemplate, counts, index);
                        index++;
                    }
                }
            }
        }

        /**
         * Same as transformLASplitting, but matches salaries with a tax annuity and uses the RB
         * template.
         */
        private void transformRBSplitting(final Envelope envelope, final ZipOutputStream zos) throws TransformerException,
                InterruptedException, IOException, XPathExpressionException, ParserConfigurationException, SAXException {
            envelope.setSplittet(new EmptyType());

            int index = 1;
            Map<String, Integer> counts = new HashMap<>();
            for (PersonType personType : completedSalaryDeclaration.getSalaryDeclarationIntegration().getPersons().getPerson()) {
                for (TAXSalaryType taxSalary : personType.getSalaries().getTAXSalaries()) {
                    if (taxSalary.getTaxAnnuity() != null) {
                        transformSplitting(completedSalaryDeclaration, envelope, zos, rbTransformerTemplate, counts, index);
                        index++;
                    }
                }
            }
        }

        /**
         * Same as transformLASplitting, but matches salaries with an ownership right detail and
         * uses the OR template.
         */
        private void transformORSplitting(final Envelope envelope, final ZipOutputStream zos) throws TransformerException,
                InterruptedException, IOException, XPathExpressionException, ParserConfigurationException, SAXException {
            envelope.setSplittet(new EmptyType());

            int index = 1;
            Map<String, Integer> counts = new HashMap<>();
            for (PersonType personType : completedSalaryDeclaration.getSalaryDeclarationIntegration().getPersons().getPerson()) {
                for (TAXSalaryType taxSalary : personType.getSalaries().getTAXSalaries()) {
                    if (taxSalary.getOwnershipRightDetail() != null) {
                        transformSplitting(completedSalaryDeclaration, envelope, zos, orTransformerTemplate, counts, index);
                        index++;
                    }
                }
            }
        }

        /**
         * Unlike the TAX variants, every TUC salary gets an entry; none is filtered.
         */
        private void transformUCSplitting(final Envelope envelope, final ZipOutputStream zos) throws TransformerException,
                InterruptedException, IOException, XPathExpressionException, ParserConfigurationException, SAXException {
            envelope.setSplittet(new EmptyType());

            int index = 1;
            Map<String, Integer> counts = new HashMap<>();
            for (PersonType personType : completedSalaryDeclaration.getSalaryDeclarationIntegration().getPersons().getPerson()) {
                for (TUCSalaryType tucSalary : personType.getSalaries().getTUCSalaries()) {
                    transformSplitting(completedSalaryDeclaration, envelope, zos, ucTransformerTemplate, counts, index);
                    index++;
                }
            }
        }

        /**
         * Produces one split entry: it runs the template with the index, reads the SV-AS-Number
         * from the result and names the entry after that number and how often it has already
         * appeared.
         */
        private void transformSplitting(SalaryDeclarationCompleted salaryDeclarationCompleted,
                                        final Envelope envelope,
                                        final ZipOutputStream zos,
                                        Templates template,
                                        Map<String, Integer> counts,
                                        int index) throws InterruptedException, TransformerException, IOException,
                    ParserConfigurationException, SAXException, XPathExpressionException {
            // Pauses one millisecond per split entry, so the time this takes grows with the number
            // of entries.
            Thread.sleep(1);


            StreamSource xmlSource = new StreamSource(new StringReader(soap));
            // Output is buffered in memory because it is both searched by XPath and copied into
            // the zip.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            StreamResult streamResult = new StreamResult(baos);

            Transformer transformer = template.newTransformer();
            // Passed as the stylesheet parameter named index, with the value counted by the
            // caller.
            transformer.setParameter("index", index);

            transformer.transform(xmlSource, streamResult);

            XPathFactory xPathfactory = XPathFactory.newInstance();
            XPath xpath = xPathfactory.newXPath();
            // Decodes the buffer as UTF-8, which reads the number correctly only when the
            // stylesheet writes UTF-8.
            InputSource inputSource = new InputSource(new StringReader(baos.toString(StandardCharsets.UTF_8)));

            // The local-name() tests match whatever namespaces or prefixes the output uses.
            // Evaluating as a string returns the text of the first match in document order, or an
            // empty string when nothing matches.
            String expression = "//*[local-name() = 'DeclareSalaryConsumer']"
                    + "/*[local-name() = 'DeclareSalary']"
                    + "/*[local-name() = 'SalaryDeclaration']"
                    + "/*[local-name() = 'Company']"
                    + "/*[local-name() = 'Staff']"
                    + "/*[local-name() = 'Person']"
                    + "/*[local-name() = 'Particulars']"
                    + "/*[local-name() = 'Social-InsuranceIdentification']"
                    + "/*[local-name() = 'SV-AS-Number']"
                    + "/text()";

            String svXpath = xpath.evaluate(expression, inputSource);

            // A missing or whitespace-only number becomes the empty string, which is also the key
            // for unknown persons in counts.
            String svNumber = "";
            if (StringUtils.hasText(svXpath)) {
                svNumber = svXpath;
            }

            // Both counters start at 1 when absent, but only the one matching this entry is used
            // in the name and then incremented. For example, outputs with numbers A, A, none, B,
            // none are named _A_1, _A_2, _unknown_1, _B_1, _unknown_2.
            Integer countPerson = counts.get(svNumber);
            if (countPerson == null) {
                countPerson = 1;
            }

            Integer countUnkown = counts.get("");
            if (countUnkown == null) {
                countUnkown = 1;
            }

            String entryFilename = getEntryFilename(salaryDeclarationCompleted, svNumber, countPerson, countUnkown);
            // ZipOutputStream rejects a repeated entry name with a ZipException; the counters keep
            // names distinct within one archive.
            zos.putNextEntry(new ZipEntry(entryFilename + ".xml"));

            zos.write(baos.toByteArray());

            zos.closeEntry();
            envelope.getFiles().getFile().add(entryFilename + ".xml");

            if (svNumber.isEmpty()) {
                counts.put("", countUnkown + 1);
            } else {
                counts.put(svNumber, countPerson + 1);
            }
        }

        /**
         * Adds the current soap text as an entry named with the unmapped prefix and the MIXD
         * suffix, only when putOriginalXML is set. Callers invoke it before any transform, so the
         * entry holds the request as loaded.
         */
        private void writeOriginal(Envelope envelope, ZipOutputStream zos) throws IOException {
            if (putOriginalXML) {
                zos.putNextEntry(new ZipEntry(getOriginalEntryFilename(completedSalaryDeclaration, MIXD) + ".xml"));
                zos.write(soap.getBytes(StandardCharsets.UTF_8));
                zos.closeEntry();
                envelope.getFiles().getFile().add(getOriginalEntryFilename(completedSalaryDeclaration, MIXD) + ".xml");
            }
        }

        /**
         * Runs sdTemplate over the current soap and streams the result into one entry named
         * base_MIXD.xml. For TAS the base uses TaxAtSource5 when mapTas is on and the month has
         * reached mapTasFromPeriod. The name is computed twice from the same soap, so the entry
         * and the envelope list agree.
         */
        private void writeFile(Envelope envelope, ZipOutputStream zos) throws IOException, TransformerException{
            zos.putNextEntry(new ZipEntry(
                    getEntryFilename(completedSalaryDeclaration, MIXD, mapTas && mapTasFromPeriod.compareTo(getCurrentMonth()) <= 0) + ".xml"));
            StreamSource xmlSource = new StreamSource(new StringReader(soap));
            Transformer transformer = sdTemplate.newTransformer();
            transformer.transform(xmlSource, new StreamResult(zos));
            zos.closeEntry();
            envelope.getFiles().getFile().add(
                    getEntryFilename(completedSalaryDeclaration, MIXD, mapTas && mapTasFromPeriod.compareTo(getCurrentMonth()) <= 0) + ".xml");
        }

        /**
         * Fills the envelope metadata shared by every archive: ELM version 20130514 for such
         * requests and 20200220 otherwise, canton from configuration, and the domain converted by
         * its string value into the envelope's own DomainType. The credentials key becomes the
         * result identifier. The files list starts empty and is filled as entries are written, and
         * the substitution mapping and test case marker are set only when the integration carries
         * them.
         */
        private Envelope initEnvelope(SalaryDeclarationCompleted salaryDeclarationCompleted) {
            Envelope envelope = new Envelope();
            envelope.setELMVersion("20200220");
            if (completedSalaryDeclaration.getSalaryDeclarationIntegration().getDistributorRequest().getVersion().getVersion() == 20130514) {
                envelope.setELMVersion("20130514");
            }
            envelope.setCantonID(CantonType.fromValue(canton));
            envelope.setDeclarationID(salaryDeclarationCompleted.getSalaryDeclarationIntegration().getDeclarationID());
            envelope.setDistributorRequestID(salaryDeclarationCompleted.getSalaryDeclarationIntegration().getDistributorRequest()
                    .getDistributorRequestID());
            envelope.setDomain(ch.telvaro.step.shared.smc.DomainType.fromValue(salaryDeclarationCompleted.getSalaryDeclarationIntegration()
                    .getDomain().value()));
            envelope.setResultIdentifier(salaryDeclarationCompleted.getCredentials().getKey());
            envelope.setFiles(new FilesType());
            envelope.setHRRCName(salaryDeclarationCompleted.getSalaryDeclarationIntegration().getContract().getCompany().getName()
                    .getHRRCName());
            if (salaryDeclarationCompleted.getSalaryDeclarationIntegration().getSubstitution() != null) {
                SubstitutionMappingType substitutionMapping = new SubstitutionMappingType();
                substitutionMapping.setMappedPredecessorConsumerResponseID(salaryDeclarationCompleted.getSalaryDeclarationIntegration()
                        .getSubstitution().getConsumerResponseID());
                substitutionMapping.setMappedPredecessorDistributorRequestID(salaryDeclarationCompleted.getSalaryDeclarationIntegration()
                        .getSubstitution().getDistributorRequestID());
                envelope.setSubstitutionMapping(substitutionMapping);
            }
            if (salaryDeclarationCompleted.getSalaryDeclarationIntegration().getTestCase() != null) {
                envelope.setTestCase(new EmptyType());
            }
            envelope.setTransmissionDate(salaryDeclarationCompleted.getSalaryDeclarationIntegration().getDistributorRequest()
                    .getReceivingDate());
            envelope.setUIDBFS(salaryDeclarationCompleted.getSalaryDeclarationIntegration().getContract().getCompany().getUIDBFS());
            return envelope;
        }

        /**
         * The match starts with the 13 characters of CurrentMonth>, so characters 13 to 20 are the
         * value. For example, <CurrentMonth>2021-03</CurrentMonth> yields 2021-03. With no match
         * it returns an empty string, which sorts below any non-empty mapTasFromPeriod, so mapping
         * stays off.
         */
        private String getCurrentMonth() {
            Matcher currentMonthMatcher = CURRENT_MONTH_MATCHER.matcher(soap);
            if (currentMonthMatcher.find()) {
                return currentMonthMatcher.group().substring(13, 20);
            }
            return "";
        }

        /**
         * A fresh export derives the name from the declaration. A rewrite drops the last four
         * characters of the stored name and reuses the rest as it is; for example,
         * Tax5_D_K_MIXD.tmp becomes Tax5_D_K_MIXD.
         */
        private String getFilename() {
            if (incompleteFilename == null) {
                return getZipFilename(completedSalaryDeclaration, mapTas && mapTasFromPeriod.compareTo(getCurrentMonth()) <= 0);
            } else {
                return incompleteFilename.substring(0, incompleteFilename.length() - 4);
            }
        }

        /**
         * Passes mapped as true; the TaxAtSource5 prefix still also needs mapTas and the TAS
         * domain.
         */
        private String getFilename(SalaryDeclarationCompleted completed) {
            return getFilename(completed, true);
        }

        /**
         * Builds prefix_declarationID_key. For example, a 20130514 TAS declaration gives
         * TaxAtSource_D_K unmapped and TaxAtSource5_D_K when mapped with mapTas on. The period
         * check is left to callers: writeFile and getZipFilename include it, while municipality
         * and split entry names pass true.
         */
        private String getFilename(SalaryDeclarationCompleted completed, boolean mapped) {
            StringBuilder filename = new StringBuilder();

            if (mapped && mapTas && completed.getSalaryDeclarationIntegration().getDomain() == DomainType.TAS) {
                filename.append("TaxAtSource5");
            } else {
                filename.append(this.getPrefix(completed));
            }
            filename.append(SEP);
            filename.append(completed.getSalaryDeclarationIntegration().getDeclarationID());
            filename.append(SEP);
            filename.append(completed.getCredentials().getKey());
            return filename.toString();
        }

        /**
         * Same shape as getFilename, but always with the unmapped prefix, so the original entry is
         * named after the request version as received.
         */
        private String getOriginalFilename(SalaryDeclarationCompleted completed) {
            return this.getPrefix(completed) + SEP + completed.getSalaryDeclarationIntegration().getDeclarationID() + SEP + completed
                    .getCredentials().getKey();
        }

        /**
         * Chooses the prefix from request version, domain and, for TAX, this worker's subtype. Any
         * other combination leaves it empty; for example, a 20130514 TUC declaration gets names
         * beginning with an underscore. For 20130514, the OR and LA subtypes share the prefix Tax.
         */
        private String getPrefix(SalaryDeclarationCompleted completed) {
            String s = "";
            switch (completed.getSalaryDeclarationIntegration().getDistributorRequest().getVersion().getVersion()) {
            case 20130514:
                switch (completed.getSalaryDeclarationIntegration().getDomain()) {
                case TAS:
                    s = "TaxAtSource";
                    break;
                case TAX:
                    switch (subttype) {
                    case LA:
                    case DEFAULT:
                    case OR:
                        s = "Tax";
                        break;
                    case RB:
                        s = "RB";
                        break;
                    }
                    break;
                }
                break;
            case 20200220:
                switch (completed.getSalaryDeclarationIntegration().getDomain()) {
                case TAC:
                    s = "TaxCrossborder5";
                    break;
                case TAS:
                    s = "TaxAtSource5";
                    break;
                case TAX:
                    switch (subttype) {
                    case LA:
                    case DEFAULT:
                        s = "Tax5";
                        break;
                    case OR:
                        s = "ORD5";
                        break;
                    case RB:
                        s = "RB5";
                        break;
                    }
                    break;
                case TUC:
                    s = "TUC5";
                    break;
                }
                break;
            }
            return s;
        }

        /**
         * Used for municipality entries, with mapped as true regardless of the period.
         */
        private String getEntryFilename(SalaryDeclarationCompleted completedSalaryDeclaration, String municipalityId) {
            return getEntryFilename(completedSalaryDeclaration, municipalityId, true);
        }

        private String getEntryFilename(SalaryDeclarationCompleted completedSalaryDeclaration, String municipalityId, boolean mapped) {
            return getFilename(completedSalaryDeclaration, mapped) + SEP + municipalityId;
        }

        /**
         * Callers pass MIXD here, so original entries end in _MIXD.
         */
        private String getOriginalEntryFilename(SalaryDeclarationCompleted completedSalaryDeclaration, String municipalityId) {
            return getOriginalFilename(completedSalaryDeclaration) + SEP + municipalityId;
        }

        /**
         * Produces base_number_n or base_unknown_n; for example, Tax5_D_K_A_2 is the second entry
         * for number A.
         */
        private String getEntryFilename(SalaryDeclarationCompleted completedSalaryDeclaration, String svNr, int indexPerPerson, int countUnknown) {
            StringBuilder entryFilename = new StringBuilder();
            entryFilename.append(getFilename(completedSalaryDeclaration));
            entryFilename.append(SEP);
            if (svNr != null && !svNr.isEmpty()) {
                entryFilename.append(svNr);
                entryFilename.append(SEP);
                entryFilename.append(indexPerPerson);
            } else {
                entryFilename.append("unknown");
                entryFilename.append(SEP);
                entryFilename.append(countUnknown);
            }

            return entryFilename.toString();
        }
        
        /**
         * Appends SPLT when the domain's splitting flag is set and MIXD otherwise. For TAX, any
         * one of the three flags marks every subtype's zip as SPLT, even one written unsplit. For
         * example, 20200220 TAX with only laSplitting gives Tax5_D_K_SPLT and RB5_D_K_SPLT.
         */
        private String getZipFilename(SalaryDeclarationCompleted completedSalaryDeclaration, boolean mapped) {
            String classifier = MIXD;

            if (completedSalaryDeclaration.getSalaryDeclarationIntegration().getDomain() == DomainType.TAS) {
                if (communeSplitting) {
                    classifier = SPLT;
                }
            } else if (completedSalaryDeclaration.getSalaryDeclarationIntegration().getDomain() == DomainType.TAX) {
                if (laSplitting | orSplitting | rbSplitting) {
                    classifier = SPLT;
                }
            } else if (completedSalaryDeclaration.getSalaryDeclarationIntegration().getDomain() == DomainType.TUC) {
                if (ucSplitting) {
                    classifier = SPLT;
                }
            }

            return getFilename(completedSalaryDeclaration, mapped) + SEP + classifier;
        }
    }
}
