/*
 * Boots the console on a free fixed port whose integration URL points back at itself, where stub
 * SOAP services answer. A cookie-keeping HttpClient drives it: it loads pages, posts forms with
 * the JSF view state scraped from the last page, and asserts on the returned HTML. The stubs
 * record what the console sends in PROCESSED and SEARCHED, which the tests then inspect.
 */
package ch.telvaro.step.console;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.telvaro.step.shared.Severity;
import ch.telvaro.step.shared.bi.AdminUserService;
import ch.telvaro.step.shared.bi.RequestService;
import ch.telvaro.step.shared.bi.integration.AdminUserType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.Filter;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.OperationType;
import ch.telvaro.step.shared.bi.integration.ProcessType;
import ch.telvaro.step.shared.bi.integration.RequestType;
import ch.telvaro.step.shared.bi.integration.RequestTypes;
import ch.telvaro.step.shared.elm.bi.ElmConsoleFacade;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationTypes;
import ch.telvaro.step.shared.util.XMLUtils;

import java.io.IOException;
import java.net.CookieManager;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.cxf.Bus;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.jasypt.util.password.StrongPasswordEncryptor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.security.config.annotation.web.configuration.WebSecurityCustomizer;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Runs the console against SOAP test endpoints (test implementations of the shared service
 * interfaces, published with CXF on the console's own CXF servlet) and reads the rendered pages.
 */
@SpringBootTest(classes = {ConsoleApplication.class, ConsoleApplicationTest.SoapEndpoints.class},
        webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ConsoleApplicationTest {

    // Picked once when the class loads, so the property source, the server and every request use
    // the same number; DEFINED_PORT makes the server listen on server.port.
    private static final int PORT = freePort();
    // Static because the nested stub classes are static and reach no test instance; copy-on-write
    // because the stubs write from server threads while the test thread reads.
    private static final List<Integer> PROCESSED = new CopyOnWriteArrayList<>();
    // Each Filter the console sent to getSalaryDeclarations, including searches triggered just by
    // loading the declarations page.
    private static final List<Filter> SEARCHED = new CopyOnWriteArrayList<>();

    @DynamicPropertySource
    static void properties(final DynamicPropertyRegistry registry) {
        registry.add("server.port", () -> PORT);
        registry.add("steprx.services.applications.integration.url", () -> "http://localhost:" + PORT + "/services");
    }

    // The application's encoder, used directly to check what encode and matches do with an unknown
    // user's dummy password.
    @Autowired
    private PasswordEncoder passwordEncoder;

    private HttpClient client;

    @BeforeEach
    void newBrowser() {
        // A fresh client and CookieManager per test, so one test's login session does not carry
        // into the next; following redirects makes a form post return the page the redirect leads
        // to.
        client = HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NORMAL).build();
    }

    @Test
    void loginRefusesWrongPasswordAndUnknownUserAndAcceptsIntegrationUser() throws Exception {
        assertTrue(get("/login.xhtml").contains("name=\"password\""));

        // Both failures end on login.xhtml?error=true, which shows the loginError element; the
        // unknown user fails because TestAdminUserService returns null for any name but admin.
        final String refused = login("admin", "wrong");
        assertTrue(refused.contains("id=\"loginError\""), refused);
        final String unknown = login("nobody", "secret");
        assertTrue(unknown.contains("id=\"loginError\""), unknown);
        // Spring checks an unknown user's password against encode() of a dummy: every encoding must be one that matches() reads.
        for (int i = 0; i < 10; i++) {
            // Repeated because encode may give a different string on each call; matches must read
            // each one and return false rather than fail.
            assertFalse(passwordEncoder.matches("secret", passwordEncoder.encode("dummy")));
        }
        // A protected page still sends the client back to the login form, so neither failed
        // attempt left the session authenticated.
        assertTrue(get("/requests.xhtml").contains("name=\"password\""), "still on the login page");

        // secret matches the digest TestAdminUserService returns; success redirects to / and the
        // start page shows the logged-in name.
        final String start = login("admin", "secret");
        assertTrue(start.contains("<span id=\"username\">admin</span>"), start);
    }

    @Test
    void requestSearchShowsTheRequestsOfTheIntegrationServer() throws Exception {
        final String page = login("admin", "secret");

        assertTrue(page.contains("CHE-109.322.551"), page);
        // The de-CH Accept-Language set in request makes the page use the German label for
        // DECLARE_SALARY.
        assertTrue(Pattern.compile("<td[^>]*>\\s*Lohnmeldung\\s*</td>").matcher(page).find(), "operation label from the message bundle");
        assertTrue(Pattern.compile("id=\"search:searchCount\">1<").matcher(page).find(), page);
    }

    @Test
    void processingADeclarationCallsTheElmFacadeAndShowsTheMessage() throws Exception {
        login("admin", "secret");
        // Loading the page calls getSalaryDeclarations, whose single declaration shows as Muster
        // AG.
        final String page = get("/elm/declarations.xhtml");
        assertTrue(page.contains("Muster AG"), page);

        // Posts the search form as JSF expects: the form id, the first row's process control id as
        // its own value, and the view state of the page just loaded, which JSF needs to restore
        // the view and run the action.
        final String result = post("/elm/declarations.xhtml", Map.of(
                "search", "search",
                "search:results:0:process", "search:results:0:process",
                "javax.faces.ViewState", viewState(page)));

        // Exactly one call, with 4711, the pkId of the only declaration the stub returns.
        assertEquals(List.of(4711), PROCESSED);
        assertTrue(result.contains("Lohnmeldung wird verarbeitet."), result);
    }

    @Test
    void declarationSearchFiltersByTheListedDomains() throws Exception {
        login("admin", "secret");
        final String page = get("/elm/declarations.xhtml");
        assertTrue(page.contains("<option value=\"AHV\""), page);

        // Cleared after the GET, whose own search was recorded, so the check below sees only the
        // filters sent by the button post.
        SEARCHED.clear();
        final String result = post("/elm/declarations.xhtml", Map.of(
                "search", "search",
                "search:domain_input", "AHV",
                "search:searchButton", "search:searchButton",
                "javax.faces.ViewState", viewState(page)));

        // Passes if any recorded filter has a condition whose key identifier is domain and whose
        // string value is AHV, the option chosen in the form.
        assertTrue(SEARCHED.stream().flatMap(filter -> filter.getFilters().stream())
                .anyMatch(f -> "domain".equals(f.getKey().getIdentifier()) && "AHV".equals(f.getValue().getString())), result);
    }

    // Loads the login page first, as a browser would, then posts to the processing URL; with
    // redirects followed the result is either the start page or login.xhtml?error=true.
    private String login(final String username, final String password) throws Exception {
        get("/login.xhtml");
        return post("/login", Map.of("username", username, "password", password));
    }

    private String get(final String path) throws IOException, InterruptedException {
        return client.send(request(path).GET().build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    private String post(final String path, final Map<String, String> form) throws IOException, InterruptedException {
        // Keys and values are URL-encoded as UTF-8 and joined with &, e.g. {a=b c} gives a=b+c;
        // the order of Map.of entries is unspecified, which form fields allow.
        final String body = form.entrySet().stream()
                .map(e -> URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
        return client.send(request(path).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    private static HttpRequest.Builder request(final String path) {
        // Every request asks for de-CH so pages render the German texts the tests look for.
        return HttpRequest.newBuilder(URI.create("http://localhost:" + PORT + path)).header("Accept-Language", "de-CH");
    }

    private static String viewState(final String page) {
        // Takes the first hidden ViewState field whose name comes before its value in the tag, and
        // fails the test when the page has none.
        final Matcher matcher = Pattern.compile("name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]+)\"").matcher(page);
        assertTrue(matcher.find(), "view state in " + page);
        return matcher.group(1);
    }

    private static int freePort() {
        // Port 0 lets the operating system choose a free port; the socket is closed again before
        // the number is returned.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // Test-only beans: the security exception for /services and one CXF endpoint per stub, each
    // created on the console's CXF bus.
    @TestConfiguration
    static class SoapEndpoints {

        @Autowired
        private Bus bus;

        @Bean
        public WebSecurityCustomizer soapTestEndpoints() {
            // Without this, anyRequest().authenticated() in SecurityConfig would send the
            // console's own SOAP calls to the login form.
            return web -> web.ignoring().antMatchers("/services/**");
        }

        @Bean
        public Object adminUserEndpoint() {
            // The returned CXF server object is the bean, so each endpoint is published while the
            // context starts, before any test runs.
            return publish(AdminUserService.class, new TestAdminUserService());
        }

        @Bean
        public Object requestEndpoint() {
            return publish(RequestService.class, new TestRequestService());
        }

        @Bean
        public Object elmConsoleEndpoint() {
            return publish(ElmConsoleFacade.class, new TestElmConsoleFacade());
        }

        /**
         * Each endpoint gets the interface's simple name as address below the bus's servlet, e.g.
         * RequestService at /RequestService, which the integration URL turns into
         * /services/RequestService.
         */
        private Object publish(final Class<?> service, final Object implementation) {
            final JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
            factory.setBus(bus);
            factory.setServiceClass(service);
            factory.setServiceBean(implementation);
            factory.setAddress("/" + service.getSimpleName());
            return factory.create();
        }
    }

    static class TestAdminUserService implements AdminUserService {
        @Override
        public AdminUserType findByUsername(final String username) {
            // Only admin is known; null is what the console sees for an unknown user.
            if (!"admin".equals(username)) {
                return null;
            }
            final AdminUserType user = new AdminUserType();
            user.setUsername(username);
            // A new digest of secret on each lookup; its salt differs each time, but checkPassword
            // accepts any of them.
            user.setPassword(new StrongPasswordEncryptor().encryptPassword("secret"));
            user.setLanguage("de");
            return user;
        }

        @Override
        public Set<String> getAdminRoles(final String username) {
            return Set.of("ROLE_ADMIN");
        }
    }

    static class TestRequestService implements RequestService {
        @Override
        public RequestType getRequest(final Integer id) {
            return request();
        }

        @Override
        public RequestTypes getRequests(final Filter filter, final boolean basicInfo) {
            final RequestTypes requests = new RequestTypes();
            requests.getContent().add(request());
            requests.setTotalElements(1);
            return requests;
        }

        @Override
        public List<NotificationType> getProducerNotifications(final Integer id, final Severity severity) {
            return List.of();
        }

        @Override
        public List<NotificationType> getConsumerNotifications(final Integer id, final Severity severity) {
            return List.of();
        }

        /**
         * Values shown on the start page: the business id and the operation, which the search test
         * looks for.
         */
        private static RequestType request() {
            final RequestType request = new RequestType();
            request.setPkId(1);
            request.setTimestamp(XMLUtils.getXMLGregorianCalendar(LocalDateTime.of(2024, 3, 5, 10, 15)));
            request.setProcess(ProcessType.ELM);
            request.setOperation(OperationType.DECLARE_SALARY);
            request.setDomain(DomainType.UVG);
            request.getBusinessIdsArray().add("CHE-109.322.551");
            request.setBusinessIdsString("CHE-109.322.551");
            return request;
        }
    }

    static class TestElmConsoleFacade implements ElmConsoleFacade {
        @Override
        public SalaryDeclarationTypes getSalaryDeclarations(final Filter filter, final boolean loadAHV) {
            // Records the filter before answering, so declarationSearchFiltersByTheListedDomains
            // can see what the console sent; the answer is always the single declaration 4711.
            SEARCHED.add(filter);
            final SalaryDeclarationType declaration = new SalaryDeclarationType();
            declaration.setPkId(4711);
            declaration.setDeclarationID("DECL-4711");
            declaration.setDomain(DomainType.UVG);
            declaration.setReceivingDate(XMLUtils.getXMLGregorianCalendar(LocalDateTime.of(2024, 3, 5, 10, 15)));
            declaration.setCompanyName("Muster AG");
            declaration.setInternalState(40);
            final SalaryDeclarationTypes declarations = new SalaryDeclarationTypes();
            declarations.getContent().add(declaration);
            declarations.setTotalElements(1);
            return declarations;
        }

        @Override
        public SalaryDeclarationType getSalaryDeclaration(final Integer declarationId) {
            return null;
        }

        @Override
        public void deleteDeclaration(final Integer declarationId) {
        }

        @Override
        public void processDeclaration(final Integer declarationId) {
            PROCESSED.add(declarationId);
        }

        @Override
        public void exportDeclaration(final Integer declarationId) {
        }

        @Override
        public byte[] getCompletionReceipt(final Integer declarationId) {
            return new byte[0];
        }

        @Override
        public byte[] getRequest(final Integer declarationId) {
            return new byte[0];
        }

        @Override
        public byte[] getResponse(final Integer declarationId) {
            return new byte[0];
        }

        @Override
        public boolean isRawRequestAvailable(final Integer declarationId) {
            return false;
        }

        @Override
        public boolean isRawResponseAvailable(final Integer declarationId) {
            return false;
        }

        @Override
        public String getDeclarationIdByRequestId(final Integer requestId) {
            return null;
        }
    }
}
