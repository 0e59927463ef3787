/*
 * End-to-end tests that start the whole Spring Boot application on a random port with an in-memory
 * HSQLDB database and call its SOAP endpoints through CXF proxy clients. The static declaration
 * builder makes a one-person salary declaration for a domain and contract identity. declare posts
 * it and returns the access key and password, which getResult, credentials and the
 * CompletionFacade calls then reuse. The tests follow declarations through saving, completion or
 * dialog, release, receipts and results, and check the files written under target/elm-test. All
 * tests share one application context and database, so each filters on a contract identity of its
 * own.
 */
package ch.telvaro.step.integration.elm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.telvaro.step.integration.elm.statistic.ElmStatisticRegistry;
import ch.telvaro.step.shared.bi.integration.AddressType;
import ch.telvaro.step.shared.bi.integration.CantonAddressType;
import ch.telvaro.step.shared.bi.integration.CivilStatusType;
import ch.telvaro.step.shared.bi.integration.DorrenoRequestContextType;
import ch.telvaro.step.shared.bi.integration.DialogMessageType;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.Filter;
import ch.telvaro.step.shared.bi.integration.FilterType;
import ch.telvaro.step.shared.bi.integration.ParagraphAnswerType;
import ch.telvaro.step.shared.bi.integration.ParagraphType;
import ch.telvaro.step.shared.bi.integration.PreviousType;
import ch.telvaro.step.shared.bi.integration.SearchKey;
import ch.telvaro.step.shared.bi.integration.SearchKeyType;
import ch.telvaro.step.shared.bi.integration.StatisticDefinitionType;
import ch.telvaro.step.shared.bi.integration.StatisticType;
import ch.telvaro.step.shared.bi.integration.YesNoUnknownType;
import ch.telvaro.step.shared.elm.bi.CompletionFacade;
import ch.telvaro.step.shared.elm.bi.ElmConsoleFacade;
import ch.telvaro.step.shared.elm.bi.ElmStatisticService;
import ch.telvaro.step.shared.bi.integration.CompanyNameType;
import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.DorrenoVersionType;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.OperationType;
import ch.telvaro.step.shared.bi.integration.SexType;
import ch.telvaro.step.shared.bi.integration.TimePeriodType;
import ch.telvaro.step.shared.elm.bi.SalaryDeclarationFacade;
import ch.telvaro.step.shared.elm.bi.integration.AHVSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.AccessInformationType;
import ch.telvaro.step.shared.elm.bi.integration.BVGSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.CompanyType;
import ch.telvaro.step.shared.elm.bi.integration.CompletionResultType;
import ch.telvaro.step.shared.elm.bi.integration.CredentialsIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.DeclarationCategoryDetailBaseType;
import ch.telvaro.step.shared.elm.bi.integration.DeclarationCategoryType;
import ch.telvaro.step.shared.elm.bi.integration.DialogIntegrationResultType;
import ch.telvaro.step.shared.elm.bi.integration.FAKSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegration;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.InsuranceType;
import ch.telvaro.step.shared.elm.bi.integration.ReasonType;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationTypes;
import ch.telvaro.step.shared.elm.bi.integration.ContractType;
import ch.telvaro.step.shared.elm.bi.integration.PersonType;
import ch.telvaro.step.shared.elm.bi.integration.PersonsType;
import ch.telvaro.step.shared.elm.bi.integration.SalariesType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.elm.exception.SalarydeclarationIncompleteException;
import ch.telvaro.step.shared.exception.NotFoundException;
import ch.telvaro.step.shared.util.XMLUtils;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.server.LocalServerPort;

/**
 * The ELM services of the integration server, each called through a CXF client of its shared interface,
 * as the ELM5 receiver, the completion front end and the console call them.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:hsqldb:mem:elm-test",
        "spring.jpa.hibernate.ddl-auto=create-drop",
        "step.integration.elm.processing.bvg.required=true",
        "step.integration.elm.incomplete.ktg.accepted=false",
        "steprx.integration.elm.other.fak.check=true",
        "steprx.integration.elm.other.fak.yearly=ahv",
        "step.integration.elm.pdf.folder=target/elm-test/pdf",
        "step.integration.elm.export.enabled=true",
        "step.integration.elm.export.folder=target/elm-test/export" })
class ElmServicesTest {

    // Random port chosen by Spring for the running server; every endpoint address in client is
    // built from it.
    @LocalServerPort
    private int port;

    // Used only to check the number of registered statistics and to list their identifiers.
    @Resource
    private ElmStatisticRegistry elmStatisticRegistry;

    // A new JAX-WS proxy is built on every call, so tests may take several clients of the same
    // interface without sharing state.
    private <T> T client(Class<T> service) {
        JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
        factory.setServiceClass(service);
        factory.setAddress("http://localhost:" + port + "/services/" + service.getSimpleName());
        return service.cast(factory.create());
    }

    /** A declaration of one person as the ELM5 receiver's transformer hands it on. */
    static SalaryDeclarationIntegration declaration(DomainType domain, String contractIdentity) {
        // Each call draws fresh UUIDs for the three request identifiers, so two declarations built
        // in one test never share a request ID.
        DistributorRequestType request = new DistributorRequestType();
        request.setDistributorRequestID(UUID.randomUUID().toString());
        request.setProducerRequestID(UUID.randomUUID().toString());
        request.setConsumerResponseID(UUID.randomUUID().toString());
        request.setLanguageCode(LanguageCodeType.DE);
        // The receiving, creation and transmission dates are all taken from the current time, each
        // with its own call.
        request.setReceivingDate(XMLUtils.getXMLGregorianCalendar(LocalDateTime.now()));
        request.setCreationDate(XMLUtils.getXMLGregorianCalendar(LocalDateTime.now()));
        request.setTransmissionDate(XMLUtils.getXMLGregorianCalendar(LocalDateTime.now()));
        // Version 5 with minor 0 is set on the distributor request; credentials copies this
        // version object into its request context.
        request.setVersion(new DorrenoVersionType());
        request.getVersion().setVersion(5);
        request.getVersion().setMinor(BigDecimal.ZERO);

        CompanyType company = new CompanyType();
        company.setName(new CompanyNameType());
        company.getName().setHRRCName("Muster AG");
        company.setAddress(new AddressType());
        company.getAddress().setStreet("Bahnhofstrasse 1");
        company.getAddress().setZIPCode("3000");
        company.getAddress().setCity("Bern");
        company.setUIDBFS("CHE-109.322.551");
        // The contract identity is the caller's argument. The tests later find their own
        // declarations by filtering on sd.contractid with it.
        ContractType contract = new ContractType();
        contract.setInstitutionID("I-1");
        contract.setCustomerIdentity("C-1");
        contract.setContractIdentity(contractIdentity);
        contract.setCompany(company);

        // The salary period spans the whole of 2025, the same year as the accounting period set
        // further down.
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
        person.setDateOfBirth(XMLUtils.getXMLGregorianCalendar(LocalDate.of(1957, 5, 1)));
        person.setNationality("CH");
        person.setCivilStatus(CivilStatusType.SINGLE);
        person.setLanguageCode(LanguageCodeType.DE);
        person.setEntryDate(XMLUtils.getXMLGregorianCalendar(LocalDate.of(2010, 1, 1)));
        person.setAddress(new AddressType());
        person.getAddress().setZIPCode("3000");
        person.getAddress().setCity("Bern");
        person.setSalaries(new SalariesType());
        // The domain chooses the salary kind: AHV gets AHV and ALV income plus UVG and BVG
        // insurances, FAK gets a contributory FAK salary with workplace canton BE, and every other
        // domain (BVG, UVG and KTG in these tests) gets a BVG salary.
        if (domain == DomainType.AHV) {
            AHVSalaryType salary = new AHVSalaryType();
            salary.setDatasource(DataSource.DORRENO);
            salary.setPeriod(period);
            salary.setAHVAVSIncome(new BigDecimal("60000"));
            salary.setALVACIncome(new BigDecimal("60000"));
            person.getSalaries().getAHVSalaries().add(salary);
            // the UVG and BVG insurances that the receiver's AHV transformer always adds to the contract
            for (DomainType insured : new DomainType[] { DomainType.UVG, DomainType.BVG }) {
                InsuranceType insurance = new InsuranceType();
                insurance.setDomain(insured);
                insurance.setAvailable(true);
                insurance.setName("Demo Insurance");
                insurance.setUIDBFS("CHE-123.456.789");
                insurance.setValidAsOf(XMLUtils.getXMLGregorianCalendar(LocalDate.of(2020, 1, 1)));
                contract.getInsurances().add(insurance);
            }
        } else if (domain == DomainType.FAK) {
            FAKSalaryType salary = new FAKSalaryType();
            salary.setDatasource(DataSource.DORRENO);
            salary.setPeriod(period);
            salary.setFAKCAFContributory(new BigDecimal("60000"));
            salary.setFAKCAFWorkplace(CantonAddressType.BE);
            person.getSalaries().getFAKSalaries().add(salary);
        } else {
            BVGSalaryType salary = new BVGSalaryType();
            salary.setDatasource(DataSource.DORRENO);
            salary.setPeriod(period);
            salary.setSalary(new BigDecimal("60000"));
            person.getSalaries().getBVGSalaries().add(salary);
        }

        // The declaration ties together the request, contract and single person. Its declaration
        // ID is a fresh UUID, which the tests compare against what the server hands back.
        SalaryDeclarationIntegration declaration = new SalaryDeclarationIntegration();
        declaration.setDataSource(DataSource.DORRENO);
        declaration.setDistributorRequest(request);
        declaration.setOperation(OperationType.DECLARE_SALARY);
        declaration.setDomain(domain);
        declaration.setAccountingPeriod(2025);
        declaration.setDeclarationID(UUID.randomUUID().toString());
        declaration.setContract(contract);
        declaration.setPersons(new PersonsType());
        declaration.getPersons().getPerson().add(person);
        // One female is counted, matching the single person of sex F.
        declaration.setNumberOfFemales(1);
        return declaration;
    }

    // Parses the bytes with PDFBox and returns the page count; try-with-resources closes the
    // document, and bytes that are no PDF throw, which fails the test.
    private static int pages(byte[] pdf) throws Exception {
        try (PDDocument document = Loader.loadPDF(pdf)) {
            return document.getNumberOfPages();
        }
    }

    // The distributor request comes from a throwaway declaration with contract "-", so it carries
    // new IDs. The stored declaration is addressed only through domain, key and password.
    private static GetResultIntegrationType getResult(DomainType domain, AccessInformationType access) {
        GetResultIntegrationType getResult = new GetResultIntegrationType();
        getResult.setDistributorRequest(declaration(domain, "-").getDistributorRequest());
        getResult.setDomain(domain);
        getResult.setKey(access.getKey());
        getResult.setPassword(access.getPassword());
        return getResult;
    }

    // Generic so that any subtype, such as ReplyDialogIntegrationType, comes back with its own
    // type and extra fields after the shared credentials are filled in; the request context gets a
    // new ID and the version 5.0 object of a throwaway declaration.
    private static <T extends CredentialsIntegrationType> T credentials(T credentials, DomainType domain, AccessInformationType access) {
        credentials.setRequestContext(new DorrenoRequestContextType());
        credentials.getRequestContext().setDistributorRequestID(UUID.randomUUID().toString());
        credentials.getRequestContext().setVersion(declaration(domain, "-").getDistributorRequest().getVersion());
        credentials.setDomain(domain);
        credentials.setKey(access.getKey());
        credentials.setPassword(access.getPassword());
        return credentials;
    }

    // One exact-match filter with the field name used as both identifier and field, and a page
    // size of 10, which is enough for the single hit each test expects.
    private static Filter filter(String field, String value) {
        SearchKey key = new SearchKey();
        key.setIdentifier(field);
        key.setType(SearchKeyType.EXACT);
        key.setField(field);
        FilterType filterType = new FilterType();
        filterType.setKey(key);
        filterType.setValue(new FilterType.Value());
        filterType.getValue().setString(value);
        Filter filter = new Filter();
        filter.setSize(10);
        filter.getFilters().add(filterType);
        return filter;
    }

    // The second argument of saveSalaryDeclaration is stored as the raw request; the console test
    // reads "<declare/>" back from it. A fault from the process checker fails the test at once,
    // and the completion access information is returned.
    private AccessInformationType declare(SalaryDeclarationIntegration declaration) throws Exception {
        SalaryDeclarationIntegrationResult result = client(SalaryDeclarationFacade.class).saveSalaryDeclaration(declaration, "<declare/>");
        assertNull(result.getProcessCheckerResult().getFault());
        return result.getProcessCheckerResult().getCompletionAndResult();
    }

    // For AHV and then BVG, a declaration is saved, completed, released and receipted, and the
    // receipt copy and export file are checked on disk.
    @Test
    void ahvAndBvgDeclarationsAreCompletedReleasedAndReceipted() throws Exception {
        SalaryDeclarationFacade facade = client(SalaryDeclarationFacade.class);
        CompletionFacade completion = client(CompletionFacade.class);
        for (DomainType domain : new DomainType[] { DomainType.AHV, DomainType.BVG }) {
            SalaryDeclarationIntegration declaration = declaration(domain, "K-" + domain.value());
            AccessInformationType access = declare(declaration);
            assertNotNull(access.getPassword());
            // Before release the result reports completion as missing, so getResult works before
            // completion is done.
            assertNotNull(facade.getResult(getResult(domain, access), "<result/>").getGetResultIntegration().getCompletionMissing());

            assertEquals(declaration.getDeclarationID(), completion.loadCompletion(access.getKey(), access.getPassword()).getDeclarationID());
            // The contract identity is K- plus the domain value, unique to this loop pass, so
            // exactly one person matches.
            assertEquals(1, completion.getPersons(filter("sd.contractid", "K-" + domain.value())).getContent().size());
            CompletionResultType completionResult = new CompletionResultType();
            completionResult.setDomain(domain);
            // Releasing uses the same key and password as loading. The completion result only
            // names the domain.
            completion.releaseCompletion(access.getKey(), access.getPassword(), completionResult);

            GetResultIntegration result = facade.getResult(getResult(domain, access), "<result/>").getGetResultIntegration();
            // The class properties make BVG processing required, and the test expects the released
            // BVG result to announce an expected availability. AHV is expected to return staff
            // results instead.
            if (domain == DomainType.BVG) {
                assertNotNull(result.getProcessing().getExpectedAvailability());
            } else {
                assertNotNull(result.getGetResultStaff());
            }
            byte[] receipt = completion.getCompletionReceipt(domain, access.getKey(), access.getPassword());
            assertTrue(pages(receipt) >= 1);
            // the copy in the PDF folder and the export of the released declaration
            String name = domain.value().toLowerCase() + "_" + declaration.getDeclarationID();
            // Equal byte lengths show that the PDF folder holds the same receipt the endpoint
            // returned.
            assertEquals(receipt.length, new File("target/elm-test/pdf/" + name + ".pdf").length());
            assertTrue(new File("target/elm-test/export/" + name + ".xml").length() > 0);
        }
    }

    // AHV and FAK are declared under the same contract K-MERGE, and only FAK is released. The AHV
    // receipt keeps one page, while the FAK receipt is expected to contain two pages, its own and
    // the AHV one.
    @Test
    void receiptsOfDomainsDeclaredTogetherAreMerged() throws Exception {
        AccessInformationType ahv = declare(declaration(DomainType.AHV, "K-MERGE"));
        AccessInformationType fak = declare(declaration(DomainType.FAK, "K-MERGE"));
        CompletionFacade completion = client(CompletionFacade.class);
        // A null completion result is passed here, so release must cope without one.
        completion.releaseCompletion(fak.getKey(), fak.getPassword(), null);
        assertEquals(1, pages(completion.getCompletionReceipt(DomainType.AHV, ahv.getKey(), ahv.getPassword())));
        assertEquals(2, pages(completion.getCompletionReceipt(DomainType.FAK, fak.getKey(), fak.getPassword())));

        // the CompletionService endpoint, called with a plain SOAP message of its published contract
        String envelope = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                + "<e:findCompletionReceiptWithCredentials xmlns:e=\"http://www.telvaro.ch/step/elm\"><Domain>FAK</Domain>"
                + "<Key>" + fak.getKey() + "</Key><Password>" + fak.getPassword() + "</Password>"
                + "</e:findCompletionReceiptWithCredentials></s:Body></s:Envelope>";
        // A plain HTTP POST with Content-Type text/xml carries the SOAP 1.1 envelope, so the check
        // does not depend on the CXF client binding.
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/services/CompletionService"))
                .header("Content-Type", "text/xml").POST(HttpRequest.BodyPublishers.ofString(envelope)).build(), HttpResponse.BodyHandlers.ofString());
        // The receipt element holds Base64 text; [^<]+ takes everything up to the closing tag. The
        // whole body is the failure message, so a SOAP fault shows up in the test output.
        Matcher receipt = Pattern.compile("<CompletionReceipt>([^<]+)</CompletionReceipt>").matcher(response.body());
        assertTrue(receipt.find(), response.body());
        assertEquals(2, pages(Base64.getDecoder().decode(receipt.group(1))));
    }

    // An unknown key, a declaration rejected by its contract identity, and a declaration whose
    // completion was rejected all end without a result.
    @Test
    void unknownRejectedAndDeniedDeclarationsGetNoResult() throws Exception {
        AccessInformationType unknown = new AccessInformationType();
        unknown.setKey("unknown");
        unknown.setPassword("unknown");
        SalaryDeclarationFacade facade = client(SalaryDeclarationFacade.class);
        // The NotFoundException declared on the interface reaches the client as the same exception
        // type through CXF.
        assertThrows(NotFoundException.class, () -> facade.getResult(getResult(DomainType.AHV, unknown), "<result/>"));

        SalaryDeclarationIntegrationResult rejected = facade.saveSalaryDeclaration(declaration(DomainType.AHV, "reject"), "<declare/>");
        // The contract identity "reject" is expected to give a process-checker fault whose first
        // notification has description code 3800.
        assertEquals(BigInteger.valueOf(3800),
                rejected.getProcessCheckerResult().getFault().getError().getNotification().get(0).getDescriptionCode());

        AccessInformationType access = declare(declaration(DomainType.UVG, "K-DENY"));
        CompletionFacade completion = client(CompletionFacade.class);
        // After rejectCompletion for UVG, loading the completion with the same credentials must
        // fail with NotFoundException.
        completion.rejectCompletion(DomainType.UVG, access.getKey(), access.getPassword());
        assertThrows(NotFoundException.class, () -> completion.loadCompletion(access.getKey(), access.getPassword()));
    }

    // KTG is declared as incomplete with language FR. The class property
    // step.integration.elm.incomplete.ktg.accepted=false makes the contract checker refuse it, and
    // the notification text is expected in French, taken from the distributor request's language.
    @Test
    void anIncompleteDeclarationNotAcceptedIsRejectedWithTheTextInItsLanguage() throws Exception {
        SalaryDeclarationIntegration declaration = declaration(DomainType.KTG, "K-INCOMPLETE");
        declaration.getDistributorRequest().setLanguageCode(LanguageCodeType.FR);
        declaration.setIncompleteDeclaration(new EmptyType());
        NotificationType notification = client(SalaryDeclarationFacade.class).saveSalaryDeclaration(declaration, "<declare/>")
                .getContractCheckerResult().getError().getError().getNotification().get(0);
        assertEquals(BigInteger.valueOf(3102), notification.getDescriptionCode());
        assertEquals("Les déclarations de salaire incomplètes (déclarations individuelles) ne sont pas prises en charge.", notification.getDescription());
    }

    // A BVG declaration with 50 percent activity and a company entry on 2025-01-01 is expected to
    // open a dialog. Its access information therefore comes from getDialogAndResult, not from
    // getCompletionAndResult as in declare.
    @Test
    void dialogIsAnsweredAndTheDeclarationGoesOn() throws Exception {
        SalaryDeclarationIntegration declaration = declaration(DomainType.BVG, "K-DIALOG");
        PersonType person = declaration.getPersons().getPerson().get(0);
        person.setActivityRate(new BigDecimal("50"));
        DeclarationCategoryType category = new DeclarationCategoryType();
        category.setEntry(new DeclarationCategoryDetailBaseType());
        category.getEntry().setReason(ReasonType.ENTRY_COMPANY);
        category.getEntry().setValidAsOf(XMLUtils.getXMLGregorianCalendar(LocalDate.of(2025, 1, 1)));
        person.getSalaries().getBVGSalaries().get(0).setDeclarationCategory(category);
        SalaryDeclarationFacade facade = client(SalaryDeclarationFacade.class);
        AccessInformationType access = facade.saveSalaryDeclaration(declaration, "<declare/>").getProcessCheckerResult().getDialogAndResult();

        DialogIntegrationResultType dialog = facade.getDialog(credentials(new CredentialsIntegrationType(), DomainType.BVG, access), "<dialog/>");
        assertEquals(1, dialog.getDialogMessage().size());
        ReplyDialogIntegrationType reply = credentials(new ReplyDialogIntegrationType(), DomainType.BVG, access);
        // Each message is sent back with previous.responseStoryID set to its own storyID. Each
        // answer is filled by its kind: YES, "ok", true or 2025-01-01. A paragraph with no answer,
        // or of another kind, is sent back unchanged.
        for (DialogMessageType message : dialog.getDialogMessage()) {
            message.setPrevious(new PreviousType());
            message.getPrevious().setResponseStoryID(message.getStoryID());
            for (ParagraphType paragraph : message.getParagraph()) {
                ParagraphAnswerType answer = paragraph.getAnswer();
                if (answer != null && answer.getYesNoUnknown() != null) {
                    answer.getYesNoUnknown().setValue(YesNoUnknownType.YES);
                } else if (answer != null && answer.getString() != null) {
                    answer.getString().setValue("ok");
                } else if (answer != null && answer.getBoolean() != null) {
                    answer.getBoolean().setValue(true);
                } else if (answer != null && answer.getDate() != null) {
                    answer.getDate().setValue(XMLUtils.getXMLGregorianCalendar(LocalDate.of(2025, 1, 1)));
                }
            }
            reply.getDialogMessage().add(message);
        }
        // An empty list of follow-up messages means the dialog is finished, after which the result
        // is expected to carry processing data.
        assertTrue(facade.replyDialog(reply, "<reply/>").getDialogMessage().isEmpty());
        assertNotNull(facade.getResult(getResult(DomainType.BVG, access), "<result/>").getGetResultIntegration().getProcessing());
    }

    // The console is driven through one declaration's stored primary key: it is found by filter,
    // read, has its raw request and receipt checked, and is processed, exported and deleted.
    // Afterwards the same filter must find nothing.
    @Test
    void consoleFacadeFindsReadsProcessesExportsAndDeletes() throws Exception {
        SalaryDeclarationIntegration declaration = declaration(DomainType.AHV, "K-CONSOLE");
        AccessInformationType access = declare(declaration);
        client(CompletionFacade.class).releaseCompletion(access.getKey(), access.getPassword(), null);

        ElmConsoleFacade console = client(ElmConsoleFacade.class);
        // The filter on K-CONSOLE matches exactly one declaration, whose pkId is used by all later
        // console calls.
        SalaryDeclarationTypes found = console.getSalaryDeclarations(filter("sd.contractid", "K-CONSOLE"), false);
        assertEquals(1, found.getTotalElements());
        int id = found.getContent().get(0).getPkId();
        assertEquals(declaration.getDeclarationID(), console.getSalaryDeclaration(id).getDeclarationID());
        assertTrue(console.isRawRequestAvailable(id));
        assertEquals("<declare/>", new String(console.getRequest(id), StandardCharsets.UTF_8));
        // Only the request was stored raw, so no raw response is expected for this declaration.
        assertFalse(console.isRawResponseAvailable(id));
        assertTrue(pages(console.getCompletionReceipt(id)) >= 1);
        console.processDeclaration(id);
        console.exportDeclaration(id);
        console.deleteDeclaration(id);
        assertEquals(0, console.getSalaryDeclarations(filter("sd.contractid", "K-CONSOLE"), false).getTotalElements());
    }

    // One AHV declaration is saved first, so the statistics have data. Each of the 12 registered
    // identifiers is requested with only the identifier set, and must come back available with at
    // least one chart, donut or grid. The identifier is the failure message.
    @Test
    void everyRegisteredStatisticReturnsFigures() throws Exception {
        declare(declaration(DomainType.AHV, "K-STATISTIC"));
        ElmStatisticService service = client(ElmStatisticService.class);
        assertEquals(12, elmStatisticRegistry.getStatistics().size());
        for (String identifier : elmStatisticRegistry.getStatistics().keySet()) {
            StatisticType statistic = new StatisticType();
            statistic.setDefinition(new StatisticDefinitionType());
            statistic.getDefinition().setIdentifier(identifier);
            StatisticType result = service.getStatistic(statistic);
            assertNull(result.getUnavailable(), identifier);
            assertTrue(!result.getCharts().isEmpty() || !result.getDonuts().isEmpty() || !result.getGrids().isEmpty(), identifier);
        }
    }
}
