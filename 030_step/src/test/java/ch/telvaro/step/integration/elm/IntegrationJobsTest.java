/*
 * Spring Boot tests of the background jobs and side effects around stored declarations:
 * housekeeping and its host lock, the backend queue and its retry delay, mail notifications,
 * incoming BVG contributions and cutting of over-long values. The server runs on a random port
 * with an in-memory HSQLDB database and an embedded GreenMail SMTP server. Declarations go in
 * through the SalaryDeclarationFacade proxy, and their stored state is read back through the
 * repositories, partly inside a TransactionTemplate. The SMTP server must start before the
 * application context so its port can be registered, and its mailboxes are emptied before each
 * test so mails shows only that test's messages.
 */
package ch.telvaro.step.integration.elm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.telvaro.step.integration.bi.BackendService;
import ch.telvaro.step.integration.elm.bi.BVGContributionService;
import ch.telvaro.step.integration.elm.bi.ElmContractChecker;
import ch.telvaro.step.integration.elm.bi.SettingsService;
import ch.telvaro.step.integration.elm.persistence.model.Contribution;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.repository.ContributionRepository;
import ch.telvaro.step.integration.elm.persistence.repository.SalarydeclarationRepository;
import ch.telvaro.step.integration.persistence.HousekeepingJob;
import ch.telvaro.step.integration.persistence.model.BackendQueue;
import ch.telvaro.step.integration.persistence.model.Request;
import ch.telvaro.step.integration.persistence.model.Setting;
import ch.telvaro.step.integration.persistence.repository.BackendQueueRepository;
import ch.telvaro.step.integration.persistence.repository.RequestRepository;
import ch.telvaro.step.integration.persistence.repository.SettingRepository;
import ch.telvaro.step.shared.bi.integration.AddressType;
import ch.telvaro.step.shared.bi.integration.CivilStatusType;
import ch.telvaro.step.shared.bi.integration.CompanyNameType;
import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.DorrenoVersionType;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.OperationType;
import ch.telvaro.step.shared.bi.integration.ProcessType;
import ch.telvaro.step.shared.bi.integration.SexType;
import ch.telvaro.step.shared.bi.integration.TimePeriodType;
import ch.telvaro.step.shared.controller.MessageControllerService;
import ch.telvaro.step.shared.elm.InternalState;
import ch.telvaro.step.shared.elm.bi.SalaryDeclarationFacade;
import ch.telvaro.step.shared.elm.bi.integration.AHVSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.BVGContributionPersonType;
import ch.telvaro.step.shared.elm.bi.integration.BVGContributionType;
import ch.telvaro.step.shared.elm.bi.integration.BVGContributionsType;
import ch.telvaro.step.shared.elm.bi.integration.BVGProcessType;
import ch.telvaro.step.shared.elm.bi.integration.BVGSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.CompanyType;
import ch.telvaro.step.shared.elm.bi.integration.ContactPersonType;
import ch.telvaro.step.shared.elm.bi.integration.ContractType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultPersonType;
import ch.telvaro.step.shared.elm.bi.integration.PersonType;
import ch.telvaro.step.shared.elm.bi.integration.PersonsType;
import ch.telvaro.step.shared.elm.bi.integration.SalariesType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.elm.exception.ContractCheckerUnavailableException;
import ch.telvaro.step.shared.util.XMLUtils;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.context.annotation.Bean;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The parts of the integration server that run on their own or hand data on: housekeeping, the backend
 * queue, the mail notifications (read back from an embedded SMTP server), the BVG contributions (sent to their
 * endpoint) and the truncation of over-long values. Declarations arrive through the SalaryDeclarationFacade
 * endpoint as the ELM5 receiver sends them; AHV and BVG need no completion but processing, UVG's contract checker is away.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:hsqldb:mem:jobs-test",
        "spring.jpa.hibernate.ddl-auto=create-drop",
        "mail.processing.enable=true",
        "mail.offlineacception.enable=true",
        "mail.contributions.enable=true",
        "step.integration.elm.completion.ahv.required=false",
        "step.integration.elm.completion.bvg.required=false",
        "step.integration.elm.processing.ahv.required=true",
        "step.integration.elm.processing.bvg.required=true",
        "contractchecker.uvg.impl=unavailableContractChecker",
        "step.integration.elm.backend.enabled=true",
        "step.integration.elm.backend.services=export",
        "step.integration.elm.backend.method.export.lifetime=1",
        "step.integration.elm.backend.method.export.delay=10",
        "step.integration.elm.backend.method.export.multiplicator=2",
        "step.integration.elm.backend.method.export.maxDelay=1" })
class IntegrationJobsTest {

    // A single GreenMail server on a dynamic port, static so the static DynamicPropertySource and
    // AfterAll methods can reach it; all tests of the class share it.
    private static final GreenMail SMTP = new GreenMail(ServerSetupTest.SMTP.dynamicPort());

    // Supplies the bean named unavailableContractChecker, which the property
    // contractchecker.uvg.impl selects for UVG.
    @TestConfiguration
    static class UnavailableContractChecker {
        @Bean
        ElmContractChecker unavailableContractChecker() {
            // Every call throws ContractCheckerUnavailableException, so every UVG declaration here
            // takes the offline path. The tests expect state NOT_ACCEPTED and an
            // offline-acceptance mail.
            return declaration -> {
                throw new ContractCheckerUnavailableException("contract system offline");
            };
        }
    }

    @DynamicPropertySource
    static void smtp(DynamicPropertyRegistry registry) {
        // DynamicPropertySource runs before the context is built, so the server is started here;
        // its port exists only once it runs, and spring.mail.port is read lazily from the
        // supplier.
        SMTP.start();
        registry.add("spring.mail.port", () -> SMTP.getSmtp().getPort());
    }

    @AfterAll
    static void stopSmtp() {
        // Stopped once after the last test, since the server is shared by all of them.
        SMTP.stop();
    }

    @LocalServerPort
    private int port;

    @Resource
    private HousekeepingJob housekeepingJob;
    @Resource
    private BackendService backendService;
    @Resource
    private SettingsService settingsService;
    @Resource
    private RequestRepository requestRepository;
    @Resource
    private SettingRepository settingRepository;
    @Resource
    private SalarydeclarationRepository salarydeclarationRepository;
    @Resource
    private BackendQueueRepository backendQueueRepository;
    @Resource
    private ContributionRepository contributionRepository;
    // Runs repository reads and writes in one transaction, for the backdating step and for reading
    // the persons and contributions of a stored declaration.
    @Resource
    private TransactionTemplate transactionTemplate;
    // Resolves the expected mail subject by language and message key, so the offline-acceptance
    // test does not hard-code the text.
    @Resource
    private MessageControllerService messageController;

    @BeforeEach
    void purgeMails() throws Exception {
        // Earlier tests leave mails behind, and mails() returns everything received, so each test
        // starts with empty mailboxes.
        SMTP.purgeEmailFromAllMailboxes();
    }

    /** A declaration of one person as the ELM5 receiver's transformer hands it on. */
    private static SalaryDeclarationIntegration declaration(DomainType domain, String contactEmail) {
        // Each call draws fresh UUIDs for the request identifiers. The contract identity is fixed
        // at K-1, and the contact e-mail is the caller's argument.
        DistributorRequestType request = new DistributorRequestType();
        request.setDistributorRequestID(UUID.randomUUID().toString());
        request.setProducerRequestID(UUID.randomUUID().toString());
        request.setConsumerResponseID(UUID.randomUUID().toString());
        request.setLanguageCode(LanguageCodeType.DE);
        request.setReceivingDate(XMLUtils.getXMLGregorianCalendar(LocalDateTime.now()));
        request.setCreationDate(XMLUtils.getXMLGregorianCalendar(LocalDateTime.now()));
        request.setTransmissionDate(XMLUtils.getXMLGregorianCalendar(LocalDateTime.now()));
        request.setVersion(new DorrenoVersionType());
        request.getVersion().setVersion(5);
        request.getVersion().setMinor(BigDecimal.ZERO);

        ContractType contract = new ContractType();
        contract.setInstitutionID("I-1");
        contract.setCustomerIdentity("C-1");
        // C-1 and K-1 match the customer and contract identities the BVG contributions test sends
        // back.
        contract.setContractIdentity("K-1");
        contract.setCompany(new CompanyType());
        contract.getCompany().setName(new CompanyNameType());
        contract.getCompany().getName().setHRRCName("Muster AG");
        contract.getCompany().setAddress(new AddressType());
        contract.getCompany().getAddress().setZIPCode("3000");
        contract.getCompany().getAddress().setCity("Bern");

        TimePeriodType period = new TimePeriodType();
        period.setFrom(XMLUtils.getXMLGregorianCalendar(LocalDate.of(2025, 1, 1)));
        period.setUntil(XMLUtils.getXMLGregorianCalendar(LocalDate.of(2025, 12, 31)));
        PersonType person = new PersonType();
        person.setDatasource(DataSource.DORRENO);
        person.setSVNumber("756.1234.5678.97");
        person.setEmployeeNumber("1");
        person.setLastname("Muster");
        person.setFirstname("Anna");
        person.setSex(SexType.F);
        person.setDateOfBirth(XMLUtils.getXMLGregorianCalendar(LocalDate.of(1980, 5, 1)));
        person.setNationality("CH");
        person.setCivilStatus(CivilStatusType.SINGLE);
        person.setLanguageCode(LanguageCodeType.DE);
        person.setEntryDate(XMLUtils.getXMLGregorianCalendar(LocalDate.of(2010, 1, 1)));
        person.setAddress(new AddressType());
        person.getAddress().setZIPCode("3000");
        person.getAddress().setCity("Bern");
        person.setSalaries(new SalariesType());
        // Only BVG gets a BVG salary; every other domain, UVG included, gets AHV and ALV income.
        if (domain == DomainType.BVG) {
            BVGSalaryType salary = new BVGSalaryType();
            salary.setDatasource(DataSource.DORRENO);
            salary.setPeriod(period);
            salary.setSalary(new BigDecimal("60000"));
            person.getSalaries().getBVGSalaries().add(salary);
        } else {
            AHVSalaryType salary = new AHVSalaryType();
            salary.setDatasource(DataSource.DORRENO);
            salary.setPeriod(period);
            salary.setAHVAVSIncome(new BigDecimal("60000"));
            salary.setALVACIncome(new BigDecimal("60000"));
            person.getSalaries().getAHVSalaries().add(salary);
        }

        SalaryDeclarationIntegration declaration = new SalaryDeclarationIntegration();
        declaration.setDataSource(DataSource.DORRENO);
        declaration.setDistributorRequest(request);
        declaration.setOperation(OperationType.DECLARE_SALARY);
        declaration.setDomain(domain);
        declaration.setAccountingPeriod(2025);
        declaration.setDeclarationID(UUID.randomUUID().toString());
        declaration.setContract(contract);
        // The contact e-mail receives the contributions mail, and the truncation test stores an
        // over-long value in it.
        declaration.setContactPerson(new ContactPersonType());
        declaration.getContactPerson().setName("Anna Muster");
        declaration.getContactPerson().setEmailAddress(contactEmail);
        declaration.setPersons(new PersonsType());
        declaration.getPersons().getPerson().add(person);
        declaration.setNumberOfFemales(1);
        return declaration;
    }

    private <T> T client(Class<T> service) {
        JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
        factory.setServiceClass(service);
        // The endpoint path is the interface's simple name; a new proxy is built on every call.
        factory.setAddress("http://localhost:" + port + "/services/" + service.getSimpleName());
        return service.cast(factory.create());
    }

    /** Sends the declaration through the SalaryDeclarationFacade endpoint; returns its stored id. */
    private int declare(SalaryDeclarationIntegration declaration) throws Exception {
        // Returns the stored declaration's ID rather than its access information; the tests use it
        // to load the entity through the repository.
        return client(SalaryDeclarationFacade.class).saveSalaryDeclaration(declaration, "<declare/>").getSalaryDeclarationID();
    }

    private Salarydeclaration stored(int id) {
        // Fails with NoSuchElementException when the declaration is not stored, for example after
        // housekeeping deleted it.
        return salarydeclarationRepository.findById(id).orElseThrow();
    }

    /** The mails received so far, as "recipient|subject". */
    private static List<String> mails() throws Exception {
        // Messages are listed in the order GreenMail received them, so a List.of comparison also
        // checks how many mails were sent.
        return Arrays.stream(SMTP.getReceivedMessages()).map(IntegrationJobsTest::recipientAndSubject)
                .collect(Collectors.toList());
    }

    // Only the first TO recipient is used. Checked mail exceptions are wrapped in
    // IllegalStateException so the method can serve as a stream map function.
    private static String recipientAndSubject(MimeMessage message) {
        try {
            return message.getRecipients(Message.RecipientType.TO)[0] + "|" + message.getSubject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // Three requests are saved: an old ping with domain IDs, an old salary-declaration request
    // with none, and a recent ping. Two declarations are also saved, one rejected and one
    // accepted. One housekeeping run is expected to delete the old ping, the old request and the
    // rejected declaration, and to keep the recent ping and the accepted one.
    @Test
    void housekeepingRemovesOldPingsRejectedDeclarationsAndUnknownRequests() throws Exception {
        Request ping = new Request();
        ping.setReceivets(LocalDateTime.now().minusDays(60));
        ping.setProcess(ProcessType.ELM.value());
        ping.setOperation(OperationType.PING.value());
        ping.setDomainIds("ping");
        Integer pingId = requestRepository.save(ping).getId();
        Request unknown = new Request();
        unknown.setReceivets(LocalDateTime.now().minusDays(60));
        unknown.setProcess(ProcessType.ELM.value());
        unknown.setOperation(OperationType.DECLARE_SALARY.value());
        Integer unknownId = requestRepository.save(unknown).getId();
        Request recent = new Request();
        recent.setReceivets(LocalDateTime.now());
        recent.setProcess(ProcessType.ELM.value());
        recent.setOperation(OperationType.PING.value());
        Integer recentId = requestRepository.save(recent).getId();

        // UVG goes through the always-failing contract checker and is stored NOT_ACCEPTED, while
        // AHV is accepted.
        int rejected = declare(declaration(DomainType.UVG, "anna@localhost"));
        int accepted = declare(declaration(DomainType.AHV, "anna@localhost"));
        assertEquals(InternalState.NOT_ACCEPTED.toInteger(), stored(rejected).getInternalState());
        // Both declarations are backdated 60 days in one transaction, like the old requests, so
        // their age is equal and only their state separates them.
        transactionTemplate.executeWithoutResult(status -> {
            for (int id : new int[] { rejected, accepted }) {
                Salarydeclaration sd = stored(id);
                sd.setReceivets(LocalDateTime.now().minusDays(60));
                salarydeclarationRepository.save(sd);
            }
        });

        housekeepingJob.housekeeping();

        assertFalse(requestRepository.existsById(pingId));
        assertFalse(requestRepository.existsById(unknownId));
        assertTrue(requestRepository.existsById(recentId));
        assertFalse(salarydeclarationRepository.existsById(rejected));
        assertTrue(salarydeclarationRepository.existsById(accepted));
    }

    // While the housekeeping.lock setting holds another host's name, housekeeping leaves the old
    // ping in place. Once the original value is written back, the next run deletes it. The setting
    // must already exist, or orElseThrow fails the test.
    @Test
    void housekeepingRunsOnlyOnTheHostHoldingTheLock() {
        Request ping = new Request();
        ping.setReceivets(LocalDateTime.now().minusDays(60));
        ping.setProcess(ProcessType.ELM.value());
        ping.setOperation(OperationType.PING.value());
        Integer pingId = requestRepository.save(ping).getId();
        Setting lock = settingRepository.findByIdentifier("housekeeping.lock").orElseThrow();
        String host = lock.getValue();
        lock.setValue("other-host");
        settingRepository.save(lock);

        housekeepingJob.housekeeping();
        assertTrue(requestRepository.existsById(pingId));

        lock.setValue(host);
        settingRepository.save(lock);
        housekeepingJob.housekeeping();
        assertFalse(requestRepository.existsById(pingId));
    }

    // A ready-for-processing AHV declaration is expected to get an export entry in the backend
    // queue. The first failed call must move the entry's next run at least 20 seconds past its
    // init time, given delay 10 and multiplicator 2 in the class properties.
    @Test
    void backendQueuePicksUpTheWorkOfADeclarationReadyForProcessing() throws Exception {
        int id = declare(declaration(DomainType.AHV, "anna@localhost"));
        assertEquals(InternalState.READYFORPROCESSING.toInteger(), stored(id).getInternalState());

        // the scheduled job runs every 5 seconds; BackendServiceImpl.call answers false, so the entry is retried later
        BackendQueue entry = null;
        // Polls every 100 ms for up to 150 rounds, about 15 seconds. The loop stops once the entry
        // exists and has been retried at least once, which covers more than one run of the job.
        for (int wait = 0; wait < 150 && (entry == null || entry.getRetries() == 0); wait++) {
            Thread.sleep(100);
            entry = queueEntry(id);
        }
        assertNotNull(entry);
        assertEquals("export", entry.getBusinessMethod());
        assertEquals(1, entry.getRetries());
        assertTrue(entry.getNext().isAfter(entry.getInit().plusSeconds(19)));
    }

    // Scans every queue entry and returns the first whose business ID is the declaration's ID, or
    // null; null keeps the polling loop going.
    private BackendQueue queueEntry(int businessId) {
        for (BackendQueue entry : backendQueueRepository.findAll()) {
            if (entry.getBusinessId() == businessId) {
                return entry;
            }
        }
        return null;
    }

    // recalculate is expected to raise the retries from 400 to 401 and to move next by exactly one
    // hour, the maxDelay of the class properties, instead of a delay grown from the retry count.
    @Test
    void backendRetryIsCappedAtMaxDelayHours() {
        BackendQueue entry = new BackendQueue();
        LocalDateTime next = LocalDateTime.now();
        entry.setBusinessMethod("export");
        entry.setNext(next);
        entry.setRetries(400);
        backendService.recalculate(entry);
        assertEquals(401, entry.getRetries());
        assertEquals(next.plusHours(1), entry.getNext());
    }

    // One accepted AHV declaration must produce exactly one mail, to the processing recipient with
    // subject Neue Lohnmeldung.
    @Test
    void declarationReadyForProcessingMailsTheProcessingRecipients() throws Exception {
        declare(declaration(DomainType.AHV, "anna@localhost"));
        assertEquals(List.of("processing@localhost|Neue Lohnmeldung"), mails());
    }

    // The UVG declaration is stored NOT_ACCEPTED because the contract checker is unavailable.
    // Exactly one mail goes to the processing recipient, with the German offline-acceptance
    // subject from the message controller.
    @Test
    void declarationWithoutContractCheckMailsOfflineAcceptance() throws Exception {
        int id = declare(declaration(DomainType.UVG, "anna@localhost"));
        assertEquals(InternalState.NOT_ACCEPTED.toInteger(), stored(id).getInternalState());
        assertEquals(List.of("processing@localhost|"
                + messageController.getMessage(LanguageCodeType.DE, "mail.offlineacception.subject")), mails());
    }

    // Contributions for the declared person are posted to the BVG contribution endpoint. The
    // declaration must then be PROCESSED, the contributions stored with data source BACKEND and
    // the person's last name, and a mail sent to the contact address. The result must also return
    // the employer amount.
    @Test
    void bvgContributionsSentToTheIntegrationServerAreStoredMailedAndReturnedInTheResult() throws Exception {
        SalaryDeclarationIntegration declaration = declaration(DomainType.BVG, "anna@localhost");
        SalaryDeclarationIntegrationResult declared = client(SalaryDeclarationFacade.class).saveSalaryDeclaration(declaration, "<declare/>");
        int id = declared.getSalaryDeclarationID();
        // The person's ID is read inside a transaction because it comes from the declaration's
        // person collection.
        Integer personId = transactionTemplate.execute(status -> stored(id).getLobupersons().get(0).getId());

        BVGContributionType contribution = new BVGContributionType();
        contribution.setBVGCode("A1");
        contribution.setValidAsOf(XMLUtils.getXMLGregorianCalendar(LocalDate.of(2025, 1, 1)));
        contribution.setEmployeeContribution(new BigDecimal("120.50"));
        contribution.setEmployerContribution(new BigDecimal("130.50"));
        BVGContributionPersonType person = new BVGContributionPersonType();
        person.setPersonId(personId);
        person.setBVGProcess(BVGProcessType.AUTOMATIC);
        person.getContributions().add(contribution);
        BVGContributionsType contributions = new BVGContributionsType();
        contributions.setDeclarationID(declaration.getDeclarationID());
        contributions.setCustomerIdentity("C-1");
        contributions.setContractIdentity("K-1");
        contributions.setChangesConsideredUpTo(XMLUtils.getXMLGregorianCalendar(LocalDate.of(2025, 12, 31)));
        contributions.getContributionPersons().add(person);
        // Declaring already mailed the processing recipient, so the mailbox is emptied before
        // sending, leaving only the contributions mail.
        SMTP.purgeEmailFromAllMailboxes();

        client(BVGContributionService.class).sendBVGContributions(contributions);

        assertEquals(InternalState.PROCESSED.toInteger(), stored(id).getInternalState());
        transactionTemplate.executeWithoutResult(status -> {
            Contribution stored = stored(id).getContributions().get(0);
            assertEquals(DataSource.BACKEND.value(), stored.getDatasource());
            assertEquals("Muster", stored.getContributionBVGs().get(0).getLastname());
            // BigDecimal.equals compares the scale as well, so the stored amount must come back as
            // 120.50 and not as 120.5.
            assertEquals(new BigDecimal("120.50"), stored.getContributionBVGs().get(0).getEntries().get(0).getEmployee());
        });
        assertEquals(List.of("anna@localhost|Ihre BVG-Beitraege sind bereit"), mails());

        GetResultIntegrationType getResult = new GetResultIntegrationType();
        getResult.setDistributorRequest(declaration.getDistributorRequest());
        getResult.setDomain(DomainType.BVG);
        // The result credentials come from getResult of the process-checker result, since BVG here
        // needs processing and no completion.
        getResult.setKey(declared.getProcessCheckerResult().getResult().getKey());
        getResult.setPassword(declared.getProcessCheckerResult().getResult().getPassword());
        GetResultPersonType result = client(SalaryDeclarationFacade.class).getResult(getResult, "<result/>")
                .getGetResultIntegration().getGetResultStaff().getStaff().get(0);
        assertEquals("Muster", result.getLastname());
        assertEquals(new BigDecimal("130.50"), result.getBVGResult().getContributions().get(0).getEmployerContribution());
    }

    // The test mail is expected to reach the processing recipient from step@localhost with a fixed
    // subject and body. After a comma-separated recipient list is saved, the next test mail is
    // expected to carry two TO addresses.
    @Test
    void testMailGoesToTheProcessingRecipients() throws Exception {
        assertTrue(settingsService.testMail());
        MimeMessage mail = SMTP.getReceivedMessages()[0];
        assertEquals("processing@localhost|Test Mail Notifikation", recipientAndSubject(mail));
        assertEquals("step@localhost", mail.getFrom()[0].toString());
        assertEquals("Testmeldung", ((String) mail.getContent()).trim());

        // a comma separated recipient list reaches each recipient
        settingsService.saveSetting("mail.processing.to", "processing@localhost, office@localhost");
        try {
            assertTrue(settingsService.testMail());
            assertEquals(2, SMTP.getReceivedMessages()[1].getRecipients(Message.RecipientType.TO).length);
        } finally {
            // The single recipient is restored even when an assertion fails, because other tests
            // expect exactly processing@localhost.
            settingsService.saveSetting("mail.processing.to", "processing@localhost");
        }
    }

    // A 130-character contact e-mail (120 letters plus @localhost) is expected to be stored as 100
    // characters ending in "...". A 300-character consumer response ID is expected back as 255
    // characters after reloading.
    @Test
    void overLongValuesAreCutOnSave() throws Exception {
        String email = "a".repeat(120) + "@localhost";
        int id = declare(declaration(DomainType.AHV, email));
        String stored = stored(id).getContactemail();
        assertEquals(100, stored.length());
        assertTrue(stored.endsWith("..."));

        Request request = new Request();
        request.setReceivets(LocalDateTime.now());
        request.setProcess(ProcessType.ELM.value());
        request.setOperation(OperationType.PING.value());
        request.setConsumerresponseid("x".repeat(300));
        Request saved = requestRepository.save(request);
        // save must hand back the same instance, so cutting the value does not replace the entity;
        // the length is then checked on a fresh findById.
        assertSame(request, saved);
        assertEquals(255, requestRepository.findById(saved.getId()).orElseThrow().getConsumerresponseid().length());
    }
}
