/*
 * Starts the application once on a random port with temporary folders and a temporary database
 * home, then drives it from outside as a client would. CXF proxies call the SOAP facades, a REST
 * template calls /api, and the tests watch the folders for the files the application writes or
 * removes. The helpers build a tax-at-source declaration of two persons in two municipalities.
 * declare sends it and returns the access key and password, which the export file names and
 * getResult depend on. Every test shares one context and one folder tree, so tests that write
 * maintenance files delete them again.
 */
package ch.telvaro.step;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.telvaro.step.integration.DorrenoAdapterStartupListener;
import ch.telvaro.step.integration.elm.ReloadApplicationListener;
import ch.telvaro.step.integration.persistence.repository.MiscRepository;
import ch.telvaro.step.shared.bi.DorrenoFacade;
import ch.telvaro.step.shared.bi.MaintenanceService;
import ch.telvaro.step.shared.bi.integration.AddressType;
import ch.telvaro.step.shared.bi.integration.CivilStatusType;
import ch.telvaro.step.shared.bi.integration.CompanyNameType;
import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.DorrenoVersionType;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.MessageType;
import ch.telvaro.step.shared.bi.integration.ObjectFactory;
import ch.telvaro.step.shared.bi.integration.OperationType;
import ch.telvaro.step.shared.bi.integration.PlannedMaintenanceType;
import ch.telvaro.step.shared.bi.integration.ProcessType;
import ch.telvaro.step.shared.bi.integration.SexType;
import ch.telvaro.step.shared.elm.bi.SalaryDeclarationFacade;
import ch.telvaro.step.shared.elm.bi.integration.AccessInformationType;
import ch.telvaro.step.shared.elm.bi.integration.CompanyType;
import ch.telvaro.step.shared.elm.bi.integration.ContractType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegration;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.PersonType;
import ch.telvaro.step.shared.elm.bi.integration.PersonsType;
import ch.telvaro.step.shared.elm.bi.integration.SalariesType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.TASSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.TAXSalaryType;
import ch.telvaro.step.shared.smc.Envelope;
import ch.telvaro.step.shared.util.XMLUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.annotation.Resource;
import javax.xml.bind.JAXBContext;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.junit.jupiter.api.Test;
import org.springframework.boot.DefaultBootstrapContext;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationEnvironmentPreparedEvent;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * The jobs of the Dorreno adapter integration through the running application: SOAP services of the integration
 * server with the file-system back end, REST /api and the Derby start-up maintenance. The folders and the Derby
 * home are temporary; they are set as system properties before the application starts, because
 * DorrenoAdapterStartupListener reads the environment before any test property source is added.
 */
@SpringBootTest(classes = DorrenoAdapterIntegrationApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class DorrenoAdapterIntegrationApplicationTest {

    /**
     * Root of every folder and of the database home; created once when the class loads, shared by
     * all tests and not removed afterwards.
     */
    private static final Path DIR;

    static {
        // A static initializer cannot throw a checked exception, so a failing temp-directory
        // creation is rethrown unchecked and the class fails to load.
        try {
            DIR = Files.createTempDirectory("adapter-integration");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The Derby start-up test expects its backup in a sibling folder db.bak next to this home,
        // so the home must sit directly under DIR.
        System.setProperty("derby.system.home", DIR.resolve("db").toString());
        // Each name gives a property "<name>.filesystem.parent.xml"; for example "result" becomes
        // result.filesystem.parent.xml = DIR/result. The folders are not created here;
        // writeMaintenance and writeZip create the ones they write into.
        for (String folder : new String[] { "maintenance", "result", "sent", "undeliverable", "failed", "released" }) {
            System.setProperty(folder + ".filesystem.parent.xml", DIR.resolve(folder).toString());
        }
        // Both are set to "true" here. The two export tests assert split output: zip names ending
        // in _SPLT, with one entry per commune or per person.
        System.setProperty("commune.splitting", "true");
        System.setProperty("la.splitting", "true");
    }

    /**
     * Random port of the running server, used to build both the SOAP and the REST addresses.
     */
    @LocalServerPort
    private int port;

    /**
     * The live environment, which already holds the static-block properties; the Derby test hands
     * it to the startup listener.
     */
    @Resource
    private ConfigurableEnvironment environment;

    /**
     * Read after the Derby start-up maintenance to check the version row it writes.
     */
    @Resource
    private MiscRepository miscRepository;

    /**
     * Called directly to run the start-up work a second time within the same context.
     */
    @Resource
    private ReloadApplicationListener reloadApplicationListener;

    private <T> T client(Class<T> service) {
        JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
        factory.setServiceClass(service);
        factory.setAddress("http://localhost:" + port + "/services/" + service.getSimpleName());
        return service.cast(factory.create());
    }

    /**
     * The leading "/" makes the name absolute on the classpath. getResourceAsStream returns null
     * for a name it cannot find, so a wrong path ends in a NullPointerException here.
     */
    private static String resource(String name) throws IOException {
        try (InputStream in = DorrenoAdapterIntegrationApplicationTest.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * All three IDs are derived from the one id, and all three dates are the current time.
     * getResult passes id + "-R", so "RESULT1" gives DR-RESULT1-R and does not reuse the
     * declaration's IDs.
     */
    private static DistributorRequestType distributorRequest(String id) {
        DistributorRequestType request = new DistributorRequestType();
        request.setDistributorRequestID("DR-" + id);
        request.setProducerRequestID("PR-" + id);
        request.setConsumerResponseID("CR-" + id);
        request.setLanguageCode(LanguageCodeType.DE);
        request.setTransmissionDate(XMLUtils.getXMLGregorianCalendar(LocalDateTime.now()));
        request.setCreationDate(XMLUtils.getXMLGregorianCalendar(LocalDateTime.now()));
        request.setReceivingDate(XMLUtils.getXMLGregorianCalendar(LocalDateTime.now()));
        request.setVersion(new DorrenoVersionType());
        request.getVersion().setVersion(20200220);
        request.getVersion().setMinor(BigDecimal.ZERO);
        return request;
    }

    /**
     * Only the street differs between callers; the company gets one street and each person
     * another.
     */
    private static AddressType address(String street) {
        AddressType address = new AddressType();
        address.setStreet(street);
        address.setZIPCode("3000");
        address.setCity("Bern");
        address.setCountry("CH");
        return address;
    }

    /**
     * Each person carries exactly one TAS salary in the given municipality. The commune-split
     * export test reads the entry named after municipality 351 and expects only the first person's
     * SV number in it.
     */
    private static PersonType person(String svNumber, String lastname, int municipalityId) {
        PersonType person = new PersonType();
        person.setDatasource(DataSource.DORRENO);
        person.setSVNumber(svNumber);
        person.setLastname(lastname);
        person.setFirstname("Anna");
        person.setSex(SexType.F);
        person.setDateOfBirth(XMLUtils.getXMLGregorianCalendar(LocalDateTime.of(1980, 5, 1, 0, 0)));
        person.setNationality("CH");
        person.setCivilStatus(CivilStatusType.SINGLE);
        person.setAddress(address("Gasse 2"));
        person.setSalaries(new SalariesType());
        TASSalaryType salary = new TASSalaryType();
        salary.setTaxAtSourceMunicipalityID(municipalityId);
        person.getSalaries().getTASSalaries().add(salary);
        return person;
    }

    /** A TAS declaration of two persons in two municipalities, as a receiver passes it on. */
    private static SalaryDeclarationIntegration tasDeclaration(String id) {
        // The declaration id reappears in the export names. EXPORT1 with key K gives
        // TaxAtSource5_EXPORT1_K_SPLT.zip.
        SalaryDeclarationIntegration declaration = new SalaryDeclarationIntegration();
        declaration.setDataSource(DataSource.DORRENO);
        declaration.setDistributorRequest(distributorRequest(id));
        declaration.setOperation(OperationType.DECLARE_SALARY);
        declaration.setDomain(DomainType.TAS);
        declaration.setAccountingPeriod(2024);
        declaration.setDeclarationID(id);
        ContractType contract = new ContractType();
        contract.setInstitutionID("TAS1");
        contract.setCustomerIdentity("4711");
        contract.setCompany(new CompanyType());
        contract.getCompany().setName(new CompanyNameType());
        contract.getCompany().getName().setHRRCName("Muster AG");
        contract.getCompany().setUIDBFS("CHE-109.322.551");
        contract.getCompany().setAddress(address("Weg 1"));
        declaration.setContract(contract);
        declaration.setPersons(new PersonsType());
        // These two SV numbers are what the split and result tests later search for in the output.
        declaration.getPersons().getPerson().add(person("756.1234.5678.97", "Muster", 351));
        declaration.getPersons().getPerson().add(person("756.9876.5432.10", "Beispiel", 261));
        // Two, matching the two persons that person() always creates with sex F.
        declaration.setNumberOfFemales(2);
        return declaration;
    }

    /**
     * The typed declaration and the XML request text travel as separate arguments, so the two must
     * describe the same data; the TAX test changes both together. The returned access information
     * supplies the key used in file names and the key and password used by getResult.
     */
    private AccessInformationType declare(String id) throws Exception {
        return client(SalaryDeclarationFacade.class)
                .saveSalaryDeclaration(tasDeclaration(id), resource("/request/declare_tas_20200220.xml"))
                .getProcessCheckerResult().getResult();
    }

    /**
     * Polls at most 100 times with a 100 ms sleep, about ten seconds, and returns at once if the
     * file already exists. It returns the file either way, so the caller's exists() assertion is
     * what fails on a timeout.
     */
    private static File awaitFile(Path folder, String name) throws InterruptedException {
        File file = folder.resolve(name).toFile();
        for (int i = 0; i < 100 && !file.exists(); i++) {
            Thread.sleep(100);
        }
        return file;
    }

    /**
     * The name serves both as the German message text and as the file name, so "ping" is written
     * to maintenance/ping.xml. ObjectFactory wraps the type in its root element, which the
     * marshaller needs. createDirectories is needed because nothing else creates the maintenance
     * folder first.
     */
    private static void writeMaintenance(String name, LocalDateTime start, LocalDateTime end) throws Exception {
        PlannedMaintenanceType maintenance = new PlannedMaintenanceType();
        maintenance.setStart(XMLUtils.getXMLGregorianCalendar(start));
        maintenance.setEnd(XMLUtils.getXMLGregorianCalendar(end));
        MessageType message = new MessageType();
        message.setLanguage(LanguageCodeType.DE);
        message.setValue(name);
        maintenance.getMessages().add(message);
        Files.createDirectories(DIR.resolve("maintenance"));
        XMLUtils.JAXB_CTX_SHARED.createMarshaller().marshal(new ObjectFactory().createPlannedMaintenance(maintenance),
                DIR.resolve("maintenance").resolve(name + ".xml").toFile());
    }

    /**
     * Files.newOutputStream truncates an existing file, so the result test can write the same zip
     * a second time and replace the broken content.
     */
    private static void writeZip(Path file, String entry, String content) throws IOException {
        Files.createDirectories(file.getParent());
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(file))) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(content.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
    }

    /**
     * Takes key and password from the earlier declare; "<getResult/>" is only the raw request text
     * argument.
     */
    private GetResultIntegration getResult(String id, AccessInformationType access) throws Exception {
        GetResultIntegrationType getResult = new GetResultIntegrationType();
        getResult.setDistributorRequest(distributorRequest(id + "-R"));
        getResult.setDomain(DomainType.TAS);
        getResult.setKey(access.getKey());
        getResult.setPassword(access.getPassword());
        return client(SalaryDeclarationFacade.class).getResult(getResult, "<getResult/>").getGetResultIntegration();
    }

    @Test
    void integrationServicesAnswerWithTheMaintenanceWindowOfTheFileSystem() throws Exception {
        // The window starts three days ahead, so it is upcoming and is not removed as ended. The
        // file is deleted at the end because the maintenance test's final null check needs an
        // empty folder.
        writeMaintenance("ping", LocalDateTime.now().plusDays(3), LocalDateTime.now().plusDays(3).plusHours(1));
        PlannedMaintenanceType next = client(DorrenoFacade.class).pingIntegration(ProcessType.ELM, DomainType.TAS).getMaintenance();
        assertNotNull(next);
        assertEquals("ping", next.getMessages().get(0).getValue());
        Files.delete(DIR.resolve("maintenance").resolve("ping.xml"));
    }

    @Test
    void maintenanceServiceTakesTheEarliestWindowAndDeletesEndedOnes() throws Exception {
        // Written out of order. The earliest start (+1 day) must win over "later" (+5 days), and
        // the window that ended yesterday must be deleted as a side effect of the call.
        writeMaintenance("ended", LocalDateTime.now().minusDays(2), LocalDateTime.now().minusDays(1));
        writeMaintenance("later", LocalDateTime.now().plusDays(5), LocalDateTime.now().plusDays(6));
        writeMaintenance("earlier", LocalDateTime.now().plusDays(1), LocalDateTime.now().plusDays(2));
        assertEquals("earlier", client(MaintenanceService.class).getNextMaintenance().getMessages().get(0).getValue());
        assertFalse(DIR.resolve("maintenance").resolve("ended.xml").toFile().exists());
        Files.delete(DIR.resolve("maintenance").resolve("later.xml"));
        Files.delete(DIR.resolve("maintenance").resolve("earlier.xml"));
        // Null only if no other test has left a file behind; it depends on the ping test having
        // deleted ping.xml.
        assertNull(client(MaintenanceService.class).getNextMaintenance());
    }

    @Test
    void releasedDeclarationIsExportedAsZipWithEnvelopeSplitPerCommune() throws Exception {
        AccessInformationType access = declare("EXPORT1");
        // File name pattern: prefix, declaration id, access key, then the _SPLT marker for a split
        // export.
        String name = "TaxAtSource5_EXPORT1_" + access.getKey() + "_SPLT";
        File zip = awaitFile(DIR.resolve("released"), name + ".zip");
        assertTrue(zip.exists());
        try (ZipFile file = new ZipFile(zip)) {
            Envelope envelope = (Envelope) JAXBContext.newInstance(Envelope.class).createUnmarshaller()
                    .unmarshal(file.getInputStream(file.getEntry("envelope.xml")));
            assertEquals("EXPORT1", envelope.getDeclarationID());
            assertEquals(access.getKey(), envelope.getResultIdentifier());
            assertEquals("BE", envelope.getCantonID().value());
            assertNotNull(envelope.getSplittet());
            // Two files, one per distinct municipality (351 and 261) of the two persons.
            assertEquals(2, envelope.getFiles().getFile().size());
            String commune = new String(file.getInputStream(file.getEntry("TaxAtSource5_EXPORT1_" + access.getKey() + "_351.xml"))
                    .readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(commune.contains("756.1234.5678.97"));
            assertFalse(commune.contains("756.9876.5432.10"));
        }
    }

    @Test
    void releasedTaxDeclarationIsSplitPerTaxSalaryIntoEntriesNamedBySvAsNumber() throws Exception {
        // Turns the TAS declaration into a TAX one: each person's TAS salary is replaced by a
        // single TAX salary holding an empty TaxSalary element.
        SalaryDeclarationIntegration tax = tasDeclaration("SPLIT1");
        tax.setDomain(DomainType.TAX);
        for (PersonType person : tax.getPersons().getPerson()) {
            person.getSalaries().getTASSalaries().clear();
            person.getSalaries().getTAXSalaries().add(new TAXSalaryType());
            person.getSalaries().getTAXSalaries().get(0).setTaxSalary(new EmptyType());
        }
        // the two persons' request with a TaxSalary in place of each TaxAtSourceSalary
        String request = resource("/request/declare_tas_20200220.xml").replace("TaxAtSourceSalar", "TaxSalar");
        // The access information is not kept, so the key in the zip name is unknown and the zip is
        // found below by prefix and suffix.
        client(SalaryDeclarationFacade.class).saveSalaryDeclaration(tax, request);
        // Polls the folder listing for up to about ten seconds. listFiles returns null while the
        // folder is missing, and the loop keeps going in that case.
        File[] zips = null;
        for (int i = 0; i < 100 && (zips == null || zips.length == 0); i++) {
            Thread.sleep(100);
            zips = DIR.resolve("released").toFile().listFiles((folder, name) -> name.startsWith("Tax5_SPLIT1_") && name.endsWith("_SPLT.zip"));
        }
        assertEquals(1, zips.length);
        // "Tax5_SPLIT1_K_SPLT.zip" becomes "Tax5_SPLIT1_K_", so the expected entries are
        // "Tax5_SPLIT1_K_756.1234.5678.97_1.xml" and the same for the second person.
        String name = zips[0].getName().replace("_SPLT.zip", "_");
        try (ZipFile file = new ZipFile(zips[0])) {
            assertNotNull(file.getEntry(name + "756.1234.5678.97_1.xml"));
            assertNotNull(file.getEntry(name + "756.9876.5432.10_1.xml"));
        }
    }

    @Test
    void unfinishedExportIsWrittenAgainAtStart() throws Exception {
        AccessInformationType access = declare("RESUME1");
        String name = "TaxAtSource5_RESUME1_" + access.getKey() + "_SPLT";
        File zip = awaitFile(DIR.resolve("released"), name + ".zip");
        // Renaming the finished zip to .tmp leaves the folder as an export looks when it stops
        // before completion.
        Files.move(zip.toPath(), DIR.resolve("released").resolve(name + ".tmp"));

        // A null event is passed; the listener is expected to find the .tmp and write the zip
        // again, leaving no .tmp behind.
        reloadApplicationListener.contextInitialized(null);

        assertTrue(awaitFile(DIR.resolve("released"), name + ".zip").exists());
        assertFalse(DIR.resolve("released").resolve(name + ".tmp").toFile().exists());
    }

    @Test
    void resultZipIsValidatedTransformedAndAnsweredAndABrokenOneLeavesProcessing() throws Exception {
        AccessInformationType access = declare("RESULT1");
        // No result zip exists yet, so the answer only reports processing.
        assertNotNull(getResult("RESULT1", access).getProcessing());

        // The zip and its single entry share the base name <declarationID>_<key>, with .zip and
        // .xml extensions.
        Path zip = DIR.resolve("result").resolve("RESULT1_" + access.getKey() + ".zip");
        String entry = "RESULT1_" + access.getKey() + ".xml";
        String result = resource("/result/result_20200220.xml");
        // Removing a lastname element makes the result invalid. It must still answer processing
        // and leave the zip in place rather than consume it.
        writeZip(zip, entry, result.replace("<sd:Lastname>Muster</sd:Lastname>", ""));
        assertNotNull(getResult("RESULT1", access).getProcessing());
        assertTrue(zip.toFile().exists());

        writeZip(zip, entry, result);
        GetResultIntegration answer = getResult("RESULT1", access);
        assertNull(answer.getProcessing());
        assertEquals("756.1234.5678.97", answer.getGetResultStaff().getStaff().get(0).getSVNumber());
        assertEquals(351, answer.getGetResultStaff().getStaff().get(0).getTaxAtSourceResult().get(0).getTaxAtSourceMunicipalityID());
        // BigDecimal.equals compares scale too, so the transformed amount must come back with
        // exactly two decimals; "500" would not be equal.
        assertEquals(new BigDecimal("500.00"), answer.getGetResultStaff().getQuittance().getGroup().get(0).getCategory().get(1).getAmountFemale());
        // Once answered, the zip is moved from the result folder into the sent folder under the
        // same name.
        assertFalse(zip.toFile().exists());
        assertTrue(DIR.resolve("sent").resolve(zip.getFileName()).toFile().exists());
    }

    @Test
    void apiAnswersJsonAndHtmlWithBasicAuthenticationOnly() {
        TestRestTemplate rest = new TestRestTemplate();
        String api = "http://localhost:" + port + "/api";
        // Without credentials the API must answer 401 rather than any content.
        assertEquals(HttpStatus.UNAUTHORIZED, rest.getForEntity(api + "/statistics", String.class).getStatusCode());

        TestRestTemplate user = rest.withBasicAuth("monitor", "monitor");
        HttpHeaders json = new HttpHeaders();
        json.setAccept(java.util.List.of(MediaType.APPLICATION_JSON));
        // The Accept header picks the representation: with JSON the body is read as a map whose
        // "declarations" entry holds the sums.
        ResponseEntity<Map> statistics = user.exchange(api + "/statistics", HttpMethod.GET, new HttpEntity<>(json), Map.class);
        assertEquals(HttpStatus.OK, statistics.getStatusCode());
        assertTrue(((Map<?, ?>) statistics.getBody().get("declarations")).containsKey("taxAtSourceSum"));
        ResponseEntity<Map> index = user.exchange(api, HttpMethod.GET, new HttpEntity<>(json), Map.class);
        assertTrue(index.getBody().containsKey("links"));

        HttpHeaders html = new HttpHeaders();
        html.setAccept(java.util.List.of(MediaType.TEXT_HTML));
        // With text/html the same API returns a page. It is expected to carry a "system" section
        // heading, the form createWeb gives each top-level key as an h2.
        String monitoring = user.exchange(api + "/monitoring", HttpMethod.GET, new HttpEntity<>(html), String.class).getBody();
        assertTrue(monitoring.contains("<h2>system</h2>"));
    }

    @Test
    void derbyStartUpMaintenanceBacksUpUpdatesAndCompressesTheDatabase() {
        // Runs the listener by hand with an event built on the live environment. That environment
        // holds derby.system.home from the static block, so the maintenance acts on DIR/db.
        new DorrenoAdapterStartupListener().onApplicationEvent(new ApplicationEnvironmentPreparedEvent(
                new DefaultBootstrapContext(), new SpringApplication(), new String[0], environment));

        // The backup lands in DIR/db.bak, holding the database folder step.
        assertTrue(DIR.resolve("db.bak").resolve("step").toFile().isDirectory());
        assertEquals("20220301", miscRepository.findByPkey("DBVERSION").getValue());
    }

    @Test
    void requestOfAFailedSoapCallIsWrittenToTheFailedFolder() throws Exception {
        SalaryDeclarationIntegration broken = tasDeclaration("FAULT1");
        // Leaving out the distributor request makes the call end in a SOAP fault.
        broken.setDistributorRequest(null);
        assertThrows(SOAPFaultException.class,
                () -> client(SalaryDeclarationFacade.class).saveSalaryDeclaration(broken, "<broken-request/>"));

        // listFiles returns null if the failed folder was never created, hence the null check.
        // Exactly one file is expected, so no other test may cause a fault.
        File[] faults = DIR.resolve("failed").toFile().listFiles((folder, name) -> name.startsWith("Request-") && name.endsWith(".zip"));
        assertNotNull(faults);
        assertEquals(1, faults.length);
        try (ZipFile file = new ZipFile(faults[0])) {
            ZipEntry entry = file.entries().nextElement();
            // The stored entry holds exactly the request-text argument, not the marshalled
            // declaration.
            assertEquals("<broken-request/>", new String(file.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
