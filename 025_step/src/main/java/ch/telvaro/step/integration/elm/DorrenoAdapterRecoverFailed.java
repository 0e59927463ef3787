/*
 * Recovers, at startup, salary declarations whose originalversion is still null by writing each
 * one again as a ZIP archive in the recovery folder. init queries the repository for these
 * declarations and compiles the four stylesheets. Technical duplicates, and TAS declarations while
 * TAS mapping is on, are only marked as handled. For every other declaration it rebuilds the
 * completed request, loads the stored SOAP request and runs a FilesystemWorker on the same thread.
 * The worker splits the XML per municipality (TAS) or per tax salary (TAX), or else extracts a
 * single document, and can first map an older TAS request into the newer layout. It then adds
 * envelope.xml and renames the finished .tmp file to .zip. A declaration is marked with
 * ELM_20200220 and saved only after its archive was written.
 */
package ch.telvaro.step.integration.elm;

import ch.telvaro.step.integration.elm.bi.SalaryDeclarationService;
import ch.telvaro.step.integration.elm.persistence.model.Completion;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.repository.SalarydeclarationRepository;
import ch.telvaro.step.shared.Constants;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.bi.integration.AccessInformationType;
import ch.telvaro.step.shared.elm.bi.integration.PersonType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationCompleted;
import ch.telvaro.step.shared.elm.bi.integration.TASSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.TAXSalaryType;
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
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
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
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ResourceLoader;
import org.springframework.stereotype.Component;

/**
 * Spring singleton whose configuration fields, compiled templates and JAXB context are read
 * directly by each FilesystemWorker, since the worker is an inner class.
 */
@Component
public class DorrenoAdapterRecoverFailed {
    protected static final Log LOG = LogFactory.getLog(DorrenoAdapterRecoverFailed.class);

    /**
     * JAXB context for the envelope types of the smc package, built once in the static block; a
     * failure there stops the class from loading at all.
     */
    private static final JAXBContext JAXB_CTX_SDA;

    /**
     * Matches the SV-AS-Number element in one split TAX document, from the first opening-tag
     * suffix to the last closing-tag suffix on the same line, because the dot does not match line
     * breaks.
     */
    private static final Pattern SV_MATCHER = Pattern.compile("SV-AS-Number>.*SV-AS-Number>");
    /**
     * Same technique for CurrentMonth; run() keeps the 7 characters after the 13-character prefix,
     * e.g. a match starting with CurrentMonth>2021-03< yields 2021-03.
     */
    private static final Pattern CURRENTMONTH_MATCHER = Pattern.compile("CurrentMonth>.*CurrentMonth>");
    /**
     * Reads the encoding attribute of a leading XML declaration, allowing an optional byte order
     * mark and whitespace before it; group 1 holds the charset name, e.g. ISO-8859-1 for <?xml
     * version="1.0" encoding="ISO-8859-1"?>.
     */
    private static final Pattern XML_ENCODING_MATCHER = Pattern.compile("\\A\\uFEFF?\\s*<\\?xml[^>]*?\\bencoding\\s*=\\s*[\"']([^\"']+)[\"']");

    /**
     * Separator between the parts of every archive and entry name.
     */
    private static final String SEP = "_";

    /**
     * Classifier for an unsplit archive and for the whole, unsplit document stored as an extra
     * entry.
     */
    private static final String MIXD = "MIXD";
    /**
     * Classifier for an archive whose entries were split per municipality or per tax salary.
     */
    private static final String SPLT = "SPLT";

    /**
     * Only used in init, to compile the four stylesheets into Templates.
     */
    private static final TransformerFactory TRANSFORMER_FACTORY = TransformerFactory.newInstance();
    /**
     * Set only by init, and only when something is pending. Templates are thread-safe, so run()
     * creates a fresh Transformer from them for each use; this one splits TAX by the index
     * parameter.
     */
    private Templates laTransformerTemplate;
    /**
     * Splits TAS by the municipalityID parameter.
     */
    private Templates comunetransformerTemplate;
    /**
     * Produces the single entry when no splitting applies.
     */
    private Templates sdTemplate;
    /**
     * Maps a 20130514 TAS request into the 20200220 layout.
     */
    private Templates mapping;

    /**
     * Target directory for the .tmp and .zip files; run() creates it when it is missing.
     */
    @Value("${filesystem.folder.recovery}")
    private String recoveryFolder;
    @Value("${stylesheetComuneSplitting}")
    private String stylesheetComuneSplitting;
    @Value("${stylesheetLaSplitting}")
    private String stylesheetLaSplitting;
    @Value("${stylesheetExtractSoap}")
    private String stylesheetExtractSoap;
    @Value("${stylesheetMapping}")
    private String stylesheetMapping;
    /**
     * Must name a CantonType value, because run() converts it with fromValue.
     */
    @Value("${institution.canton}")
    private String canton;
    /**
     * Turns on per-municipality splitting for TAS declarations.
     */
    @Value("${commune.splitting}")
    private boolean communeSplitting;
    /**
     * Turns on per-salary splitting for TAX declarations.
     */
    @Value("${la.splitting}")
    private boolean laSplitting;
    /**
     * When true, split and mapped archives also get the whole document as an extra entry.
     */
    @Value("${write.original.xml}")
    private boolean putOriginalXML;
    /**
     * Turns on TAS mapping; it only applies to months at or after mapTasFromPeriod.
     */
    @Value("${map.tas.toV5}")
    private boolean mapTas;
    /**
     * Compared lexicographically with CurrentMonth, so the two must share one fixed-width format
     * for the order to be chronological.
     */
    @Value("${map.tas.fromPeriod}")
    private String mapTasFromPeriod;
    /**
     * Without this flag init only logs how to enable recovery and changes no declaration.
     */
    @Value("${recovery.elm5.minor}")
    boolean recoverFailedElm5Minors;

    @Resource
    private ResourceLoader resourceLoader;
    @Resource
    private SalarydeclarationRepository salarydeclarationRepository;
    @Resource
    private SalaryDeclarationService salaryDeclarationService;
    private final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

    static {
        try {
            JAXB_CTX_SDA = JAXBContext.newInstance("ch.telvaro.step.shared.smc");
        } catch (Exception e) {
            throw new ApplicationException("Initialization of XMLUtils failed!", e);
        }
    }

    /**
     * Runs once after injection. It returns before loading any stylesheet when nothing is pending.
     * A missing stylesheet stops startup with IllegalStateException before any declaration is
     * touched.
     */
    @PostConstruct
    public void init() throws IOException, TransformerConfigurationException {
        // Pending means originalversion is null; setting it to ELM_20200220 below is what drops a
        // declaration from this query on later starts.
        List<Salarydeclaration> salarydeclarations = salarydeclarationRepository.findAllByOriginalversionIsNull();
            if (salarydeclarations.isEmpty()) {
                return;
            }
        // Each stylesheet is resolved through the ResourceLoader, so the property may use a
        // location prefix that loader accepts, such as classpath: or file:.
        org.springframework.core.io.Resource resource = resourceLoader.getResource(stylesheetComuneSplitting);
        if (resource.exists()) {
            comunetransformerTemplate = TRANSFORMER_FACTORY.newTemplates(new StreamSource(resource.getInputStream()));
        } else {
            LOG.error("Resource " + resource.getURL() + " not found");
            throw new IllegalStateException("Resource " + resource.getURL() + " not found");
        }

        org.springframework.core.io.Resource resourceLa = resourceLoader.getResource(stylesheetLaSplitting);
        if (resourceLa.exists()) {
            laTransformerTemplate = TRANSFORMER_FACTORY.newTemplates(new StreamSource(resourceLa.getInputStream()));
        } else {
            LOG.error("Resource " + resourceLa.getURL() + " not found");
            throw new IllegalStateException("Resource " + resourceLa.getURL() + " not found");
        }

        org.springframework.core.io.Resource resourceSd = resourceLoader.getResource(stylesheetExtractSoap);
        if (resourceSd.exists()) {
            sdTemplate = TRANSFORMER_FACTORY.newTemplates(new StreamSource(resourceSd.getInputStream()));
        } else {
            LOG.error("Resource " + resourceSd.getURL() + " not found");
            throw new IllegalStateException("Resource " + resourceSd.getURL() + " not found");
        }

        org.springframework.core.io.Resource resourceMapping = resourceLoader.getResource(stylesheetMapping);
        if (resourceMapping.exists()) {
            mapping = TRANSFORMER_FACTORY.newTemplates(new StreamSource(resourceMapping.getInputStream()));
        } else {
            LOG.error("Resource " + resourceMapping.getURL() + " not found");
            throw new IllegalStateException("Resource " + resourceMapping.getURL() + " not found");
        }

        factory.setIgnoringComments(true);
        factory.setNamespaceAware(true);

        if (recoverFailedElm5Minors) {
            LOG.info("Found " + salarydeclarations.size() + " Declarations (ELM 5.1) which could have made problems with Version 3.0.5c");
            for (Salarydeclaration salarydeclaration : salarydeclarations) {
                try {
                    // A technical duplicate of another declaration is only marked as handled and
                    // is never written.
                    if (salarydeclaration.getParentDeclaration() != null && salarydeclaration.getDependency().equals(Constants.DEPENDENCY_TYPE_DUPLICATE)) {
                        LOG.info("... Will not write Declaration with DeclarationId=" + salarydeclaration.getDeclarationid() + ", as it is marked as Technical Duplicate with DeclarationId=" + salarydeclaration.getParentDeclaration().getDeclarationid());
                        salarydeclaration.setOriginalversion("ELM_20200220");
                        salarydeclarationRepository.save(salarydeclaration);
                    } else if (mapTas && salarydeclaration.getDomain().equals(DomainType.TAS.value())) {
                        LOG.info("... Will not write Declaration with DeclarationId=" + salarydeclaration.getDeclarationid() + ", as with your configuration (map.tas.toV5=true) Declaration has already been written!");
                        salarydeclaration.setOriginalversion("ELM_20200220");
                        salarydeclarationRepository.save(salarydeclaration);
                    } else {
                        LOG.info("... Trying to write Declaration with DeclarationId=" + salarydeclaration.getDeclarationid());
                        // Integration data comes from the service and credentials from the first
                        // completion entry, so at least one completion must exist.
                        final SalaryDeclarationCompleted completed = new SalaryDeclarationCompleted();
                        completed.setSalaryDeclarationIntegration(salaryDeclarationService.findSalaryDeclaration(salarydeclaration.getId()));
                        Completion completion = salarydeclaration.getCompletion().get(0);
                        completed.setCredentials(new AccessInformationType());
                        completed.getCredentials().setKey(completion.getCkey());
                        completed.getCredentials().setPassword(completion.getPassword());
                        // The archive is written on this thread and marking as handled happens
                        // only after the write succeeds, so a failed write leaves the
                        // declaration for the next start.
                        String soap = salaryDeclarationService.findSalaryDeclarationRequest(completed.getSalaryDeclarationIntegration().getPkId());
                        // The worker wraps every write failure in ApplicationException, a runtime
                        // exception caught here; continue skips the marking below.
                        try {
                            new FilesystemWorker(completed, soap, null).run();
                        } catch (RuntimeException e) {
                            LOG.error("...... failed", e);
                            continue;
                        }
                        salarydeclaration.setOriginalversion("ELM_20200220");
                        salarydeclarationRepository.save(salarydeclaration);
                        LOG.info("...... successful");
                    }
                } catch (NotFoundException e) {
                    // A declaration the service cannot find also stays unmarked, so it is tried
                    // again on the next start.
                    LOG.info("...... not found", e);
                }
            }
        } else {
            // Recovery is switched off: the pending declarations are only reported, with the
            // properties needed to recover them.
            LOG.warn("Found " + salarydeclarations.size() + " Declarations (ELM 5.1) which could have made problems with Version 3.0.5c");
            LOG.warn("... set the following properties (application.properties) to recover those Declarations");
            LOG.warn("... recovery.elm5.minor=true");
            LOG.warn("... filesystem.folder.recovery=dorrenoAdapter/data/recovery (Set the Folder where you want to write the recovered files)");
        }

    }

    /**
     * Builds one archive for one declaration. soap is not final because the mapping branch
     * replaces it with the mapped XML, which every later entry then uses.
     */
    class FilesystemWorker implements Runnable {

        private final SalaryDeclarationCompleted completedSalaryDeclaration;
        private String soap;
        /**
         * Name of an earlier file whose last four characters, its extension, are dropped to reuse
         * its base name; null means a fresh name is derived.
         */
        private final String incompleteFilename;

        FilesystemWorker(SalaryDeclarationCompleted completedSalaryDeclaration, String soap, String filename) {
            this.completedSalaryDeclaration = completedSalaryDeclaration;
            this.soap = soap;
            this.incompleteFilename = filename;
        }

        /**
         * Writes filename.tmp and renames it to filename.zip only after envelope.xml is written
         * and the stream is closed. On any failure the .tmp file is deleted and an
         * ApplicationException is thrown.
         */
        @Override
        public void run() {
            File zipFile = null;
            ZipOutputStream zos = null;
            Matcher currentMonthMatcher = CURRENTMONTH_MATCHER.matcher(soap);
                        String currentMonth = "";
                        if (currentMonthMatcher.find()) {
                            // Worked example: CurrentMonth>2021-03</...CurrentMonth> gives
                            // substring(13, 20) = 2021-03. If nothing matches, the month stays
                            // empty.
                            currentMonth = currentMonthMatcher.group().substring(13, 20);
                        }
            String filename;
            if (incompleteFilename == null) {
                // mapped holds when mapTas is on and compareTo is at most zero. E.g. period
                // 2021-01 against month 2021-03 is negative, so a TAS name gets the TaxAtSource5
                // prefix. With an empty month the test holds only for an empty period.
                filename = getZipFilename(completedSalaryDeclaration, mapTas && mapTasFromPeriod.compareTo(currentMonth) <= 0);
            } else {
                // E.g. abc.zip becomes abc, and the .tmp and .zip extensions are added again
                // below.
                filename = incompleteFilename.substring(0, incompleteFilename.length() - 4);
            }
            try {
                Envelope env = new Envelope();
                env.setCantonID(CantonType.fromValue(canton));
                // Only the three tax domains can be written; any other domain aborts the archive
                // through the catch below.
                if (completedSalaryDeclaration.getSalaryDeclarationIntegration().getDomain() == DomainType.TAX
                        || completedSalaryDeclaration.getSalaryDeclarationIntegration().getDomain() == DomainType.TAS
                        || completedSalaryDeclaration.getSalaryDeclarationIntegration().getDomain() == DomainType.TAC) {
                    env.setDeclarationID(completedSalaryDeclaration.getSalaryDeclarationIntegration().getDeclarationID());
                } else {
                    throw new ApplicationException("unknown domain:" + completedSalaryDeclaration.getSalaryDeclarationIntegration().getDomain());
                }
                env.setDistributorRequestID(completedSalaryDeclaration.getSalaryDeclarationIntegration().getDistributorRequest().getDistributorRequestID());
                env.setDomain(ch.telvaro.step.shared.smc.DomainType.fromValue(completedSalaryDeclaration.getSalaryDeclarationIntegration().getDomain().value()));
                env.setFiles(new FilesType());
                env.setHRRCName(completedSalaryDeclaration.getSalaryDeclarationIntegration().getContract().getCompany().getName().getHRRCName());
                // A substitution carries the predecessor's response and request IDs into the
                // envelope.
                if (completedSalaryDeclaration.getSalaryDeclarationIntegration().getSubstitution() != null) {
                    SubstitutionMappingType substitutionMapping = new SubstitutionMappingType();
                    substitutionMapping.setMappedPredecessorConsumerResponseID(
                            completedSalaryDeclaration.getSalaryDeclarationIntegration().getSubstitution().getConsumerResponseID());
                    substitutionMapping.setMappedPredecessorDistributorRequestID(
                            completedSalaryDeclaration.getSalaryDeclarationIntegration().getSubstitution().getDistributorRequestID());
                    env.setSubstitutionMapping(substitutionMapping);
                }
                // The empty TestCase element acts as a flag for test declarations.
                if (completedSalaryDeclaration.getSalaryDeclarationIntegration().getTestCase() != null) {
                    env.setTestCase(new EmptyType());
                }
                env.setTransmissionDate(completedSalaryDeclaration.getSalaryDeclarationIntegration().getDistributorRequest().getReceivingDate());
                env.setUIDBFS(completedSalaryDeclaration.getSalaryDeclarationIntegration().getContract().getCompany().getUIDBFS());
                zipFile = new File(recoveryFolder, filename + ".tmp");
                // Same path as zipFile; used only to create the missing parent directory.
                File requestFile = new File(recoveryFolder, filename + ".tmp");
                if (!requestFile.getParentFile().exists()) {
                    LOG.warn("Parent directory does not exist. Creating directory " + requestFile.getParentFile().getAbsolutePath());
                    // A failed mkdirs is only left unlogged; the FileOutputStream below then fails
                    // and the catch handles it.
                    if (requestFile.getParentFile().mkdirs()) {
                        LOG.debug("Parent directory created.");
                    }
                }
                // append=false truncates any .tmp left behind by an earlier attempt.
                zos = new ZipOutputStream(new FileOutputStream(zipFile, false));
                // Mapping applies only to 20130514 TAS requests whose month has reached the
                // configured period.
                if (mapTas && mapTasFromPeriod.compareTo(currentMonth) <= 0
                        && completedSalaryDeclaration.getSalaryDeclarationIntegration().getDistributorRequest().getVersion().getVersion() == 20130514
                        && completedSalaryDeclaration.getSalaryDeclarationIntegration().getDomain() == DomainType.TAS) {
                    // The original is stored before mapping, under its unmapped name and in the
                    // charset its XML declaration names.
                    if (putOriginalXML) {
                        zos.putNextEntry(new ZipEntry(getOriginalEntryFilename(completedSalaryDeclaration, MIXD) + ".xml"));
                        zos.write(getDeclaredBytes(soap));
                        zos.closeEntry();
                        env.getFiles().getFile().add(getOriginalEntryFilename(completedSalaryDeclaration, MIXD) + ".xml");
                    }
                    // The envelope reports the mapped layout, and the mapped XML replaces soap for
                    // the splitting or extraction below.
                    env.setELMVersion("20200220");
                    StreamSource xmlSource = new StreamSource(new StringReader(soap));
                    Transformer transformer = mapping.newTransformer();
                    StringWriter mappedWriter = new StringWriter();
                    StreamResult result = new StreamResult(mappedWriter);
                    transformer.transform(xmlSource, result);

                    soap = mappedWriter.toString();
                }else if (completedSalaryDeclaration.getSalaryDeclarationIntegration().getDistributorRequest().getVersion().getVersion() == 20130514) {
                    env.setELMVersion("20130514");
                } else {
                    env.setELMVersion("20200220");
                }
                // TAS splitting writes one entry per municipality that appears in any person's TAS
                // salaries.
                if (communeSplitting && completedSalaryDeclaration.getSalaryDeclarationIntegration().getDomain() == DomainType.TAS) {
                    env.setSplittet(new EmptyType());
                    // A set, so a municipality shared by several salaries yields one entry;
                    // HashSet order, and so entry order, is not fixed.
                    Set<Integer> municipalityIDs = new HashSet<>();
                    for (PersonType personType : completedSalaryDeclaration.getSalaryDeclarationIntegration().getPersons().getPerson()) {
                        for (TASSalaryType salaryType : personType.getSalaries().getTASSalaries()) {
                            municipalityIDs.add(salaryType.getTaxAtSourceMunicipalityID());
                        }
                    }
                    // One Transformer serves all municipalities; setParameter replaces the
                    // previous value before each transform.
                    Transformer comunetransformer = comunetransformerTemplate.newTransformer();
                    for (Integer municipality : municipalityIDs) {
                        StreamSource xmlSource = new StreamSource(new StringReader(soap));
                        zos.putNextEntry(new ZipEntry(getEntryFilename(completedSalaryDeclaration, String.valueOf(municipality)) + ".xml"));
                        comunetransformer.setParameter("municipalityID", municipality);
                        // The transform writes straight into the open ZIP entry.
                        comunetransformer.transform(xmlSource, new StreamResult(zos));
                        zos.closeEntry();
                        env.getFiles().getFile().add(getEntryFilename(completedSalaryDeclaration, String.valueOf(municipality)) + ".xml");
                    }
                    if (putOriginalXML) {
                        String file = getEntryFilename(completedSalaryDeclaration, MIXD) + ".xml";
                        zos.putNextEntry(new ZipEntry(file));
                        // getBytes() without an argument uses the platform default charset, unlike
                        // getDeclaredBytes in the mapping branch.
                        zos.write(soap.getBytes());
                        zos.closeEntry();
                        env.getFiles().getFile().add(file);
                        LOG.debug("Writing File: `" + file + "` to Folder `" + recoveryFolder + "`");
                    }
                } else if (laSplitting && completedSalaryDeclaration.getSalaryDeclarationIntegration().getDomain() == DomainType.TAX) {
                    env.setSplittet(new EmptyType());
                    // 1-based running index over all TAX salaries of all persons, passed as the
                    // stylesheet's index parameter.
                    int countTaxSalaries = 1;
                    // Next number per SV-AS-Number found; the empty key counts the documents in
                    // which no number was found.
                    Map<String, Integer> counts = new HashMap<>();
                    for (PersonType personType : completedSalaryDeclaration.getSalaryDeclarationIntegration().getPersons().getPerson()) {
                        for (TAXSalaryType ignored : personType.getSalaries().getTAXSalaries()) {
                            Thread.sleep(1L);
                            StreamSource xmlSource = new StreamSource(new StringReader(soap));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            StreamResult streamResult = new StreamResult(baos);
                            Transformer laTransformer = laTransformerTemplate.newTransformer();
                            laTransformer.setParameter("index", countTaxSalaries);
                            laTransformer.transform(xmlSource, streamResult);
                            // baos.toString() decodes with the platform default charset.
                            Matcher m = SV_MATCHER.matcher(baos.toString());
                            String svNummer = "";
                            if (m.find()) {
                                // Keeps the 16 characters after the 13-character prefix
                                // SV-AS-Number>.
                                svNummer = m.group().substring(13, 29);
                            }
                            // E.g. two salaries of one person give ..._<nr>_1 and ..._<nr>_2, and
                            // two without a number give ..._unknown_1 and ..._unknown_2.
                            Integer countTaxSalariesPerPerson = counts.get(svNummer);
                            if (countTaxSalariesPerPerson == null) {
                                countTaxSalariesPerPerson = 1;
                            }
                            Integer countUnkown = counts.get("");
                            if (countUnkown == null) {
                                countUnkown = 1;
                            }
                            String entryFilename = getEntryFilename(completedSalaryDeclaration, svNummer, countTaxSalariesPerPerson, countUnkown);
                            zos.putNextEntry(new ZipEntry(entryFilename + ".xml"));
                            zos.write(baos.toByteArray());
                            zos.closeEntry();
                            env.getFiles().getFile().add(entryFilename + ".xml");
                            // Only the counter used in this name advances.
                            if (svNummer.isEmpty()) {
                                counts.put("", countUnkown + 1);
                            } else {
                                counts.put(svNummer, countTaxSalariesPerPerson + 1);
                            }
                            countTaxSalaries++;
                        }
                    }
                    if (putOriginalXML) {
                        zos.putNextEntry(new ZipEntry(getEntryFilename(completedSalaryDeclaration, MIXD) + ".xml"));
                        zos.write(soap.getBytes());
                        zos.closeEntry();
                        env.getFiles().getFile().add(getEntryFilename(completedSalaryDeclaration, MIXD) + ".xml");
                    }
                } else {
                    // Without splitting, one entry holds the output of the extraction stylesheet,
                    // named with the same mapped test as the archive.
                    String file = getEntryFilename(completedSalaryDeclaration, MIXD, mapTas && mapTasFromPeriod.compareTo(currentMonth) <= 0) + ".xml";
                    zos.putNextEntry(new ZipEntry(file));
                    StreamSource xmlSource = new StreamSource(new StringReader(soap));
                    Transformer transformer = sdTemplate.newTransformer();
                    transformer.transform(xmlSource, new StreamResult(zos));
                    zos.closeEntry();
                    env.getFiles().getFile().add(file);
                    LOG.debug("Writing File: `" + file + "` to Folder `" + recoveryFolder + "`");
                }
                // envelope.xml comes last so that its file list covers every entry written before
                // it.
                zos.putNextEntry(new ZipEntry("envelope.xml"));
                JAXB_CTX_SDA.createMarshaller().marshal(env, zos);
                zos.closeEntry();
                // Closing here completes the ZIP before the rename; the close in finally then does
                // nothing more.
                zos.close();
            } catch (Exception e) {
                LOG.error("Cannot save SOAP request:" + e.getMessage(), e);
                // The stream is closed before the delete so that the file can be removed.
                IOUtils.closeQuietly(zos);
                if (zipFile != null) {
                    zipFile.delete();
                }
                // Rethrown as a runtime exception so that init skips marking this declaration.
                throw new ApplicationException(e.getMessage(), e);
            } finally {
                IOUtils.closeQuietly(zos);
            }
            // A failed rename is only logged, so the caller still counts the declaration as
            // written while the archive keeps its .tmp name.
            if ((zipFile != null) && (!zipFile.renameTo(new File(recoveryFolder, filename + ".zip")))) {
                LOG.error("Cannot rename file " + filename);
            }
        }

        /**
         * Base name with mapped fixed to true.
         */
        private String getFilename(SalaryDeclarationCompleted completed) {
            return getFilename(completed, true);
        }

        /**
         * Builds prefix_declarationID_key, e.g. TAX with version 20200220, declaration D1 and key
         * K gives Tax5_D1_K. A mapped TAS declaration with mapTas on always gets TaxAtSource5.
         */
        private String getFilename(SalaryDeclarationCompleted completed, boolean mapped) {
            StringBuilder filename = new StringBuilder();
            if (mapped && mapTas && completed.getSalaryDeclarationIntegration().getDomain() == DomainType.TAS) {
                filename.append("TaxAtSource5");
            } else if (completed.getSalaryDeclarationIntegration().getDistributorRequest().getVersion() != null) {
                switch (completed.getSalaryDeclarationIntegration().getDistributorRequest().getVersion().getVersion()){
                    case 20200220:
                        switch (completed.getSalaryDeclarationIntegration().getDomain()) {
                            case TAX:
                                filename.append("Tax5");
                                break;
                            case TAS:
                                filename.append("TaxAtSource5");
                                break;
                            case TAC:
                                filename.append("TaxCrossborder5");
                                break;
                        }
                        break;
                }
            } else {
                switch (completed.getSalaryDeclarationIntegration().getDomain()) {
                    case TAX:
                        filename.append("Tax5");
                        break;
                    case TAS:
                        filename.append("TaxAtSource5");
                        break;
                    case TAC:
                        filename.append("TaxCrossborder5");
                        break;
                }
            }
            filename.append(SEP);
            filename.append(completed.getSalaryDeclarationIntegration().getDeclarationID());
            filename.append(SEP);
            filename.append(completed.getCredentials().getKey());
            return filename.toString();
        }
        /**
         * Names by the declaration's own version without any mapping: 20130514 gives Tax or
         * TaxAtSource, and 20200220 the variants ending in 5. E.g. a 20130514 TAS declaration
         * gives TaxAtSource_D1_K.
         */
        private String getOriginalFilename(SalaryDeclarationCompleted completed) {
            StringBuilder filename = new StringBuilder();
            switch (completed.getSalaryDeclarationIntegration().getDistributorRequest().getVersion().getVersion()){
                case 20130514:
                    switch (completed.getSalaryDeclarationIntegration().getDomain()) {
                        case TAX:
                            filename.append("Tax");
                            break;
                        case TAS:
                            filename.append("TaxAtSource");
                            break;
                    }
                    break;
                case 20200220:
                    switch (completed.getSalaryDeclarationIntegration().getDomain()) {
                        case TAX:
                            filename.append("Tax5");
                            break;
                        case TAS:
                            filename.append("TaxAtSource5");
                            break;
                        case TAC:
                            filename.append("TaxCrossborder5");
                            break;
                    }
                    break;
            }
            filename.append(SEP);
            filename.append(completed.getSalaryDeclarationIntegration().getDeclarationID());
            filename.append(SEP);
            filename.append(completed.getCredentials().getKey());
            return filename.toString();
        }

        /**
         * Base name with mapped set to true, then the separator and the suffix, such as a
         * municipality ID or MIXD.
         */
        private String getEntryFilename(SalaryDeclarationCompleted completedSalaryDeclaration, String municipalityId) {
            return getEntryFilename(completedSalaryDeclaration, municipalityId, true);
        }

        private String getEntryFilename(SalaryDeclarationCompleted completedSalaryDeclaration, String municipalityId, boolean mapped) {
            return getFilename(completedSalaryDeclaration, mapped) + SEP + municipalityId;
        }
        /**
         * Unmapped base name plus suffix, used for the original stored before mapping.
         */
        private String getOriginalEntryFilename(SalaryDeclarationCompleted completedSalaryDeclaration, String municipalityId) {
            return getOriginalFilename(completedSalaryDeclaration) + SEP + municipalityId;
        }

        /**
         * Encodes the XML in the charset its own declaration names, defaulting to UTF-8 when there
         * is none. An unknown name makes Charset.forName throw, which run() turns into a failed
         * archive.
         */
        private byte[] getDeclaredBytes(String xml) {
            Matcher m = XML_ENCODING_MATCHER.matcher(xml);
            return xml.getBytes(m.find() ? Charset.forName(m.group(1)) : StandardCharsets.UTF_8);
        }

        /**
         * Per-salary name: base, then SV-AS-Number and per-person index, or unknown and the
         * unknown counter when no number was found.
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
         * Appends SPLT when the domain's splitting switch is on, and MIXD otherwise. E.g. TAX with
         * la splitting gives Tax5_D1_K_SPLT, while a TAC declaration always ends in MIXD.
         */
        private String getZipFilename(SalaryDeclarationCompleted completedSalaryDeclaration, boolean mapped) {
            String classifier = MIXD;
            if (completedSalaryDeclaration.getSalaryDeclarationIntegration().getDomain() == DomainType.TAS) {
                if (communeSplitting) {
                    classifier = SPLT;
                }
            } else if (completedSalaryDeclaration.getSalaryDeclarationIntegration().getDomain() == DomainType.TAX) {
                if (laSplitting) {
                    classifier = SPLT;
                }
            }
            return getFilename(completedSalaryDeclaration, mapped) + SEP + classifier;
        }
    }

}
