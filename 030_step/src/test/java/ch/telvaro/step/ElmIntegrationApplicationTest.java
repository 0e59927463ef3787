/*
 * Boots the integration server on a random port with an in-memory HSQLDB schema created for the
 * run and a default user password of secret, then drives each SOAP service through a CXF proxy.
 * Tests share one database, so each uses its own keys (CR-1, CR-2, operator, update) or removes
 * what it created; storeRequest writes requests and raw XML straight into the repositories so the
 * services have data to read.
 */
package ch.telvaro.step;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.telvaro.step.integration.persistence.model.Producernotification;
import ch.telvaro.step.integration.persistence.model.RawRequest;
import ch.telvaro.step.integration.persistence.model.Request;
import ch.telvaro.step.integration.persistence.repository.RawRequestRepository;
import ch.telvaro.step.integration.persistence.repository.RequestRepository;
import ch.telvaro.step.shared.Severity;
import ch.telvaro.step.shared.SharedStatistic;
import ch.telvaro.step.shared.bi.AdminUserService;
import ch.telvaro.step.shared.bi.DorrenoFacade;
import ch.telvaro.step.shared.bi.MaintenanceService;
import ch.telvaro.step.shared.bi.MessageTemplateService;
import ch.telvaro.step.shared.bi.RequestService;
import ch.telvaro.step.shared.bi.SettingService;
import ch.telvaro.step.shared.bi.SharedStatisticService;
import ch.telvaro.step.shared.bi.SysInfoService;
import ch.telvaro.step.shared.bi.UserManagementService;
import ch.telvaro.step.shared.bi.integration.AdminUserType;
import ch.telvaro.step.shared.bi.integration.AuthorityType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.Filter;
import ch.telvaro.step.shared.bi.integration.FilterType;
import ch.telvaro.step.shared.bi.integration.MaintenanceType;
import ch.telvaro.step.shared.bi.integration.MessageTemplateType;
import ch.telvaro.step.shared.bi.integration.OperationType;
import ch.telvaro.step.shared.bi.integration.PlannedMaintenanceType;
import ch.telvaro.step.shared.bi.integration.ProcessType;
import ch.telvaro.step.shared.bi.integration.RequestType;
import ch.telvaro.step.shared.bi.integration.RequestTypes;
import ch.telvaro.step.shared.bi.integration.SearchKey;
import ch.telvaro.step.shared.bi.integration.SearchKeyType;
import ch.telvaro.step.shared.bi.integration.SettingType;
import ch.telvaro.step.shared.bi.integration.StatisticDefinitionType;
import ch.telvaro.step.shared.bi.integration.StatisticType;
import ch.telvaro.step.shared.bi.integration.SystemInformationType;
import ch.telvaro.step.shared.bi.integration.UserType;
import ch.telvaro.step.shared.exception.AdminUserException;
import ch.telvaro.step.shared.util.XMLUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.jasypt.util.password.StrongPasswordEncryptor;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.server.LocalServerPort;

/**
 * The core SOAP services of the integration server, each called through a CXF client of its shared
 * interface, as the console and the receivers call them. An empty list arrives as null at a JAX-WS client.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:hsqldb:mem:integration-test",
        "spring.jpa.hibernate.ddl-auto=create-drop",
        "step.integration.usermanagement.default.password=secret" })
class ElmIntegrationApplicationTest {

    // The random port Spring Boot picked for this run; client builds every service URL from it.
    @LocalServerPort
    private int port;

    @Resource
    private RequestRepository requestRepository;

    @Resource
    private RawRequestRepository rawRequestRepository;

    private <T> T client(Class<T> service) {
        JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
        factory.setServiceClass(service);
        factory.setAddress("http://localhost:" + port + "/services/" + service.getSimpleName());
        return service.cast(factory.create());
    }

    /** Stores a declaration request with its raw XML and one producer warning, as a receiver leaves it. */
    private Request storeRequest(String consumerResponseId) {
        Request request = new Request();
        request.setReceivets(LocalDateTime.now().minusMinutes(1));
        request.setProcess(ProcessType.ELM.value());
        request.setOperation(OperationType.DECLARE_SALARY.value());
        request.setDomain(DomainType.AHV.value());
        // The consumer response id is the key that saveResponse and the request search use to find
        // this request.
        request.setConsumerresponseid(consumerResponseId);
        Producernotification warning = new Producernotification();
        warning.setRequest(request);
        warning.setSeverity(Severity.WARNING.toInteger());
        warning.setCode(BigInteger.valueOf(1001));
        warning.setDescription("warning");
        request.getProducerNotifications().add(warning);
        // Saved before the raw request so the raw request can refer to a stored request.
        requestRepository.save(request);
        RawRequest rawRequest = new RawRequest();
        rawRequest.setRequest(request);
        // The raw XML is kept as UTF-8 bytes; getRequest later hands it back as the data string.
        rawRequest.setRawXML("<declare/>".getBytes(StandardCharsets.UTF_8));
        rawRequestRepository.save(rawRequest);
        return request;
    }

    private static FilterType filter(SearchKeyType type, String field, String value) {
        // The field name serves as both identifier and field, e.g. filter(EXACT,
        // "r.consumerresponseid", "CR-2") gives a key with both set to r.consumerresponseid and
        // the string value CR-2.
        SearchKey key = new SearchKey();
        key.setIdentifier(field);
        key.setType(type);
        key.setField(field);
        FilterType filterType = new FilterType();
        filterType.setKey(key);
        filterType.setValue(new FilterType.Value());
        filterType.getValue().setString(value);
        return filterType;
    }

    @Test
    void dorrenoFacadeRecordsPingAndSavesResponse() {
        DorrenoFacade facade = client(DorrenoFacade.class);
        // With no maintenance planned the ping reports none, and it stores a value under
        // distributor.lastping.elm.
        assertNull(facade.pingIntegration(ProcessType.ELM, DomainType.AHV).getMaintenance());
        assertNotNull(client(SysInfoService.class).getMisc("distributor.lastping.elm"));

        Request request = storeRequest("CR-1");
        // CR-1 matches the stored request and an unknown id gives false; the ä checks that the
        // response is stored and read back as UTF-8.
        assertTrue(facade.saveResponse("CR-1", "<response>ä</response>"));
        assertFalse(facade.saveResponse("CR-unknown", "<response/>"));
        assertEquals("<response>ä</response>",
                new String(rawRequestRepository.findFirstByRequest(request).getRawResponseXML(), StandardCharsets.UTF_8));
    }

    @Test
    void settingServiceSavesReadsResetsAndDeletesSettings() {
        SettingService service = client(SettingService.class);
        // The seeded default of step_core_console_enabled is true.
        assertEquals("true", service.getGlobalSetting("step_core_console_enabled").getValue());

        SettingType global = new SettingType();
        global.setIdentifier("step_core_console_enabled");
        global.setValue("false");
        service.saveSetting(global);
        assertEquals("false", service.getGlobalSetting("step_core_console_enabled").getValue());
        // Once changed the setting is no longer the default; resetSetting restores it, and
        // deleting it at the end leaves nothing behind for other tests.
        assertFalse(service.isDefault("step_core_console_enabled"));
        service.resetSetting("step_core_console_enabled");
        assertTrue(service.isDefault("step_core_console_enabled"));
        service.deleteGlobalSetting("step_core_console_enabled");

        SettingType personal = new SettingType();
        personal.setIdentifier("theme");
        personal.setUsername("anna");
        personal.setValue("dark");
        service.saveSetting(personal);
        // Personal settings are keyed by identifier and username, here theme for anna.
        assertEquals("dark", service.getPersonalSetting("theme", "anna").getValue());
        assertEquals(1, service.getPersonalSettings("anna").size());
        service.deletePersonalSetting("theme", "anna");
        assertNull(service.getPersonalSettings("anna"));
    }

    @Test
    void requestServiceSearchesAndReadsRequests() {
        // Uses CR-2 so the exact search below cannot match the CR-1 request of the Dorreno test in
        // the shared database.
        Request request = storeRequest("CR-2");
        RequestService service = client(RequestService.class);

        Filter filter = new Filter();
        // Page size 10 is more than enough for the one expected hit.
        filter.setSize(10);
        filter.getFilters().add(filter(SearchKeyType.EXACT, "r.consumerresponseid", "CR-2"));
        RequestTypes found = service.getRequests(filter, false);
        assertEquals(1, found.getTotalElements());
        // The hit is the stored request itself: its database id is the pkId in the result.
        assertEquals(request.getId(), found.getContent().get(0).getPkId());

        RequestType read = service.getRequest(request.getId());
        assertEquals(OperationType.DECLARE_SALARY, read.getOperation());
        // getRequest returns the raw XML stored by storeRequest as its data.
        assertEquals("<declare/>", read.getData());
        // The one producer warning is found at WARNING; at ERROR there is nothing, nor are there
        // consumer notifications at ERROR.
        assertEquals(1, service.getProducerNotifications(request.getId(), Severity.WARNING).size());
        assertNull(service.getProducerNotifications(request.getId(), Severity.ERROR));
        assertNull(service.getConsumerNotifications(request.getId(), Severity.ERROR));

        // An id with no request makes the service fail, which reaches the client as a
        // SOAPFaultException.
        assertThrows(SOAPFaultException.class, () -> service.getRequest(-1));
    }

    @Test
    void adminUserServiceFindsTheSeededAdmin() {
        AdminUserService service = client(AdminUserService.class);
        AdminUserType admin = service.findByUsername("admin");
        // The seeded admin's digest matches secret, the default password set in the test
        // properties.
        assertTrue(new StrongPasswordEncryptor().checkPassword("secret", admin.getPassword()));
        assertEquals("de", admin.getLanguage());
        assertEquals(List.of("ROLE_ADMIN"), List.copyOf(service.getAdminRoles("admin")));
        assertNull(service.findByUsername("nobody"));
    }

    @Test
    void userManagementServiceCreatesChangesAndDeletesUsers() throws Exception {
        UserManagementService service = client(UserManagementService.class);
        UserType user = new UserType();
        user.setUsername("operator");
        user.setPassword("pw");
        user.setLanguage("fr");
        user.setEnabled(true);
        AuthorityType role = new AuthorityType();
        role.setAuthority("ROLE_ELM");
        user.getAuthorities().add(role);
        // The returned id is the key for getUser and deleteUser below.
        Integer id = service.saveUser(user);

        UserType saved = service.getUser(id);
        // getUser hands the password back masked, not as stored.
        assertEquals("******", saved.getPassword());
        assertEquals("ROLE_ELM", saved.getAuthorities().get(0).getAuthority());

        AuthorityType other = new AuthorityType();
        other.setAuthority("ROLE_OPERATOR");
        saved.getAuthorities().clear();
        saved.getAuthorities().add(other);
        // Resaving the loaded user with a replaced authority list leaves exactly the new role, as
        // the checks after it show.
        service.saveUser(saved);
        // changeLocale finds the user by name, not by id.
        service.changeLocale("operator", "it");
        UserType changed = service.getUser(id);
        assertEquals("it", changed.getLanguage());
        assertEquals(1, changed.getAuthorities().size());
        assertEquals("ROLE_OPERATOR", changed.getAuthorities().get(0).getAuthority());
        // The role change is visible through AdminUserService as well, the service the console's
        // login reads.
        assertTrue(client(AdminUserService.class).getAdminRoles("operator").contains("ROLE_OPERATOR"));

        UserType duplicate = new UserType();
        duplicate.setUsername("operator");
        duplicate.setPassword("pw");
        // A second user named operator is refused with an AdminUserException whose message is the
        // key usermanagement.message.usernameexists.
        AdminUserException exception = assertThrows(AdminUserException.class, () -> service.saveUser(duplicate));
        assertEquals("usermanagement.message.usernameexists", exception.getMessage());

        service.deleteUser(id);
        // After deleting, no user of that name is left in the list.
        assertTrue(service.getUsers().stream().noneMatch(u -> "operator".equals(u.getUsername())));
    }

    @Test
    void messageTemplateServiceListsAndSavesTemplates() {
        MessageTemplateService service = client(MessageTemplateService.class);
        // A template with key maintenance is seeded, and the maintenance test below refers to it.
        assertTrue(service.getTemplates().stream().anyMatch(t -> "maintenance".equals(t.getKey())));

        MessageTemplateType template = new MessageTemplateType();
        template.setKey("update");
        template.setDe("Update");
        template.setFr("Mise à jour");
        template.setIt("Aggiornamento");
        Integer id = service.saveTemplate(template);
        // The French text with its accent comes back unchanged.
        assertEquals("Mise à jour", service.getTemplate(id).getFr());
        assertTrue(service.isErasable(id));
    }

    @Test
    void maintenanceServiceManagesMaintenanceWindows() {
        MaintenanceService service = client(MaintenanceService.class);
        MaintenanceType window = new MaintenanceType();
        window.setStart(XMLUtils.getXMLGregorianCalendar(LocalDateTime.now().plusDays(1)));
        window.setEnd(XMLUtils.getXMLGregorianCalendar(LocalDateTime.now().plusDays(1).plusHours(2)));
        window.setMessagetemplate("maintenance");
        window.setEnabled(true);
        Integer id = service.saveMaintenance(window);
        // Exactly one window is expected, so no other test may leave a maintenance behind.
        assertEquals(1, service.getMaintenances().size());

        PlannedMaintenanceType next = service.getNextMaintenance();
        assertEquals(3, next.getMessages().size());
        // While the window is planned and enabled, a ping reports it.
        assertNotNull(client(DorrenoFacade.class).pingIntegration(ProcessType.ELM, DomainType.BVG).getMaintenance());

        service.toggleEnabled(id);
        // toggleEnabled flips the flag, and a disabled window is no longer the next maintenance.
        assertFalse(service.getMaintenance(id).isEnabled());
        assertNull(service.getNextMaintenance());
        service.deleteMaintenance(id);
        // With the only window deleted the list arrives as null.
        assertNull(service.getMaintenances());
    }

    @Test
    void sysInfoServiceReportsTheSystem() {
        SystemInformationType info = client(SysInfoService.class).getSystemInformation();
        // The configured dialect and platform version are read back through the service.
        assertEquals("ch.telvaro.step.integration.persistence.CustomHSQLDialect", info.getDatabase().getHibernateDialect());
        assertEquals("1.0.0-SNAPSHOT", info.getPlatform().getSTEPVersion());
        assertFalse(info.getSystemProperties().getProperty().isEmpty());
    }

    @Test
    void sharedStatisticServiceCountsOperations() {
        // Pinging first ensures at least one ELM operation exists for the statistic, whatever
        // order the tests run in.
        client(DorrenoFacade.class).pingIntegration(ProcessType.ELM, DomainType.UVG);
        StatisticType statistic = new StatisticType();
        statistic.setDefinition(new StatisticDefinitionType());
        statistic.getDefinition().setIdentifier(SharedStatistic.OPERATIONS_BY_STANDARDS.getIdentifier());
        StatisticType result = client(SharedStatisticService.class).getStatistic(statistic);
        assertNull(result.getUnavailable());
        // The first donut must have a part named elm, in any letter case, with a value of at least
        // 1.
        assertTrue(result.getDonuts().get(0).getPart().stream()
                .anyMatch(part -> "elm".equalsIgnoreCase(part.getName()) && part.getValue() >= 1));
    }
}
