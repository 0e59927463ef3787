/*
 * Starts the receiver application on a port chosen when the class loads and points its integration
 * URL back into the same server, where IntegrationStandIn publishes the integration services. The
 * tests drive it over SOAP through the ELM4 and ELM5 clients of Distributor. Before each test the
 * recorded calls and answers are cleared, and the two answers that every request path needs are
 * set again. Each test then registers its own answers, calls the receiver, and checks the SOAP
 * response together with the arguments IntegrationStandIn recorded. Faults are compared by the
 * description code of their first notification.
 */
package ch.telvaro.step;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.PingConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.PingConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerFault;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort;
import ch.dorreno.schema.sd._20130514.salarydeclaration.CantonAddressType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceCustomerIdentificationType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.MessageType;
import ch.telvaro.step.shared.bi.integration.PingIntegrationResponse;
import ch.telvaro.step.shared.bi.integration.PlannedMaintenanceType;
import ch.telvaro.step.shared.bi.integration.ProcessType;
import ch.telvaro.step.shared.bi.integration.SettingType;
import ch.telvaro.step.shared.elm.bi.integration.AccessInformationType;
import ch.telvaro.step.shared.elm.bi.integration.FinishedType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegration;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.ProcessCheckerResult;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.TaxResultType;
import ch.telvaro.step.shared.exception.NotFoundException;
import ch.telvaro.step.shared.util.XMLUtils;

import java.io.IOException;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.util.List;

import javax.annotation.Resource;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import ch.telvaro.step.receiver.elm.IntegrationStandIn;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.annotation.Import;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The Dorreno adapter receiver on a free port, called as the test tools call it (WS-Security with
 * the test keystores), in front of a stand-in integration server published in the same test.
 */
@SpringBootTest(classes = DorrenoAdapterReceiverApplication.class, webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
@Import(IntegrationStandIn.class)
@ExtendWith(OutputCaptureExtension.class)
class DorrenoAdapterReceiverApplicationTest {

	/**
	 * Static and computed once per class, because the static property source below must read it
	 * before the Spring context starts; the server port and the integration URL both use this one
	 * value.
	 */
	private static final int PORT = freePort();

	@DynamicPropertySource
	static void properties(DynamicPropertyRegistry registry) {
		// With DEFINED_PORT the server listens on server.port, so setting it here is what lets the
		// Distributor clients and the integration URL know the port in advance.
		registry.add("server.port", () -> PORT);
		// The receiver's integration client calls its own server: IntegrationStandIn publishes on
		// the application's CXF bus under PATH, and PATH sits below the /services prefix used
		// here.
		registry.add("steprx.services.applications.integration.url", () -> "http://localhost:" + PORT + "/services" + IntegrationStandIn.PATH);
	}

	/**
	 * Injected from the Spring test context, which is cached, so every test of the class sees the
	 * same instance with its recorded calls and answers.
	 */
	@Resource
	private IntegrationStandIn integration;

	/**
	 * Built with the class-wide port; each call to elm4, elm4Unsecured or elm5 creates a new
	 * client proxy.
	 */
	private final Distributor distributor = new Distributor(PORT);

	@BeforeEach
	void reset() {
		// Clears what the previous test left behind, because the IntegrationStandIn bean lives as
		// long as the shared context.
		integration.reset();
		// IntegrationStandIn throws for any operation that has no answer. The completion_url
		// setting lookup and the response archiving (saveResponse answered with true) are
		// therefore answered for every test.
		integration.answer("getGlobalSetting", args -> setting("completion_url", "http://localhost/completion"));
		integration.answer("saveResponse", args -> true);
	}

	@Test
	void theStartupListenerLogsEnvironmentAndVersion(CapturedOutput output) {
		// Reads all output captured by OutputCaptureExtension and looks for the startup banner
		// lines; the second marker embeds the java.vendor property, so it matches whichever JVM
		// runs the test.
		assertTrue(output.getAll().contains("***** INIT STARTUP CHECKS *****"));
		assertTrue(output.getAll().contains("running with: " + System.getProperty("java.vendor")));
		assertTrue(output.getAll().contains("***** FINISHED STARTUP CHECKS :: STARTING VERSION 1.0.0-SNAPSHOT *****"));
	}

	@Test
	void pingConsumerOnTaxAndTasAnswersWithThePlannedMaintenanceOfTheIntegration() {
		// The same timestamp serves as both start and end of the answered maintenance, so the
		// equality below checks that the start passes through unchanged.
		final XMLGregorianCalendar start = XMLUtils.getXMLGregorianCalendar();
		integration.answer("pingIntegration", args -> maintenance(start));

		for (String domain : new String[] { "tax", "tas" }) {
			// Uses elm4Unsecured because the ELM4 ping is sent and answered without WS-Security;
			// one answer serves both domains.
			final PingConsumerResponseType response = distributor.elm4Unsecured(domain).pingConsumer(ping());

			// The domain is passed as the assertion message, so a failure names the loop pass it
			// came from.
			assertNotNull(response.getTimestamp(), domain);
			assertEquals(start, response.getPlannedMaintenance().getStart(), domain);
			assertEquals("Wartung", response.getPlannedMaintenance().getMessages().getMessage().get(0).getValue(), domain);
		}
		// Calls are recorded in arrival order, so index 0 is the tax ping and index 1 the tas
		// ping; the integration receives the process as its first argument and the domain as its
		// second.
		final List<IntegrationStandIn.Call> pings = integration.calls("pingIntegration");
		assertEquals(ProcessType.ELM, pings.get(0).args[0]);
		assertEquals(DomainType.TAX, pings.get(0).args[1]);
		assertEquals(DomainType.TAS, pings.get(1).args[1]);
	}

	@Test
	void declareSalaryConsumerForTaxAndTasAnswersWithTheJobStateOfTheIntegration() throws Exception {
		// The answer is replaced before each declaration because one operation name holds only one
		// answer; this first answer reports one finished tax salary tag and no credentials.
		integration.answer("saveSalaryDeclaration", args -> taxDeclared("STEP-TAX-1", 1));
		final DeclareSalaryConsumerResponseType tax = distributor.elm4("tax").declareSalaryConsumer(Distributor.request("declare-tax.xml", DeclareSalaryConsumerType.class));

		assertEquals("STEP-TAX-1", tax.getConsumerResponseContext().getConsumerResponseID());
		// The int 1 given to taxDeclared comes back as the long count of tax salary tags in the
		// tax job state.
		assertEquals(1L, tax.getJobState().getTax().getSuccess().getProcessFinished().getNumberOfTaxSalaryTags());

		// For TAS the integration answers with access credentials instead, and the receiver places
		// them under the tax-at-source success result.
		integration.answer("saveSalaryDeclaration", args -> declared("STEP-TAS-1", "key-tas"));
		final DeclareSalaryConsumerResponseType tas = distributor.elm4("tas").declareSalaryConsumer(Distributor.request("declare-tas.xml", DeclareSalaryConsumerType.class));

		assertEquals("key-tas", tas.getJobState().getTaxAtSource().getSuccess().getResult().getCredentials().getKey());
		// The institution reference is not part of the integration's answer.
		assertEquals("TAS1", tas.getJobState().getTaxAtSource().getInstitutionIDRef());

		// In each recorded save, args[0] is the SalaryDeclarationIntegration the receiver built
		// and args[1] is the request text; index 0 is the tax save and index 1 the tas save.
		final List<IntegrationStandIn.Call> saved = integration.calls("saveSalaryDeclaration");
		assertEquals(DomainType.TAX, ((SalaryDeclarationIntegration) saved.get(0).args[0]).getDomain());
		assertEquals(DomainType.TAS, ((SalaryDeclarationIntegration) saved.get(1).args[0]).getDomain());
		// the integration gets the request as it came in, for its request log
		assertTrue(((String) saved.get(1).args[1]).contains("DeclareSalaryConsumer"));
	}

	@Test
	void declareSalaryConsumerRefusesADeclarationForAnotherCanton() throws Exception {
		// Reads a valid TAS request from the test resources, then readdresses it by setting the
		// canton of its first tax-at-source institution in the request context to BE.
		final DeclareSalaryConsumerType otherCanton = Distributor.request("declare-tas.xml", DeclareSalaryConsumerType.class);
		((TaxAtSourceCustomerIdentificationType) otherCanton.getDistributorRequestContext().getInstitutions().getTaxAtSource().get(0)).setCantonID(CantonAddressType.BE);

		// The refusal comes back as the typed consumer fault, not as a generic SOAP fault.
		final SalaryDeclarationConsumerFault fault = assertThrows(SalaryDeclarationConsumerFault.class,
				() -> distributor.elm4("tas").declareSalaryConsumer(otherCanton));

		// Expects code 3001 together with its German description in the first notification.
		assertEquals(BigInteger.valueOf(3001), descriptionCode(fault));
		assertEquals("Die Meldung ist nicht an diesen Empfänger adressiert.", fault.getFaultInfo().getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).getDescription());
		// No save was recorded, so the receiver refused the request before it reached the
		// integration.
		assertTrue(integration.calls("saveSalaryDeclaration").isEmpty());
	}

	@Test
	void getResultFromDeclareSalaryConsumerForTasAnswersWithTheResultOfTheIntegration() throws Exception {
		// A fixed date, so the comparison below checks that the expected availability reaches the
		// response unchanged.
		final XMLGregorianCalendar expected = DatatypeFactory.newInstance().newXMLGregorianCalendar("2014-03-01");
		// processing answers with a TAS declaration still in processing, whose distributor request
		// carries STEP-TAS-1.
		integration.answer("getResult", args -> processing(expected));

		final GetResultFromDeclareSalaryConsumerResponseType response = distributor.elm4("tas")
				.getResultFromDeclareSalaryConsumer(Distributor.request("result-tas.xml", GetResultFromDeclareSalaryConsumerType.class));

		assertEquals(expected, response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getTaxAtSource().getProcessing().getExpectedAvailability());
		// Matches the consumer response ID that the answer placed in the stored distributor
		// request.
		assertEquals("STEP-TAS-1", response.getConsumerResponseContext().getConsumerResponseID());
		// The answer sets no key or password, so these values were read from result-tas.xml and
		// passed on by the receiver.
		final GetResultIntegrationType asked = (GetResultIntegrationType) integration.calls("getResult").get(0).args[0];
		assertEquals("key-tas", asked.getKey());
		assertEquals("password-tas", asked.getPassword());

		// unknown key and password
		integration.answer("getResult", args -> {
			// Answer.apply may throw checked exceptions, so the lambda can raise the integration's
			// NotFoundException directly.
			throw new NotFoundException("not found");
		});
		final SalaryDeclarationConsumerFault fault = assertThrows(SalaryDeclarationConsumerFault.class, () -> distributor.elm4("tas")
				.getResultFromDeclareSalaryConsumer(Distributor.request("result-tas.xml", GetResultFromDeclareSalaryConsumerType.class)));
		// The receiver answers the integration's not-found case with code 3800.
		assertEquals(BigInteger.valueOf(3800), descriptionCode(fault));
	}

	@Test
	void synchronizeContractConsumerAndItsResultAreNotSupported() throws Exception {
		// One secured client serves both calls.
		final SalaryDeclarationConsumerPort tas = distributor.elm4("tas");

		// The declare and result requests are reused as payloads for the contract operations,
		// which take the same request types. Both operations end in code 3101, and no integration
		// answer is registered for them.
		assertEquals(BigInteger.valueOf(3101), descriptionCode(assertThrows(SalaryDeclarationConsumerFault.class,
				() -> tas.synchronizeContractConsumer(Distributor.request("declare-tas.xml", DeclareSalaryConsumerType.class)))));
		assertEquals(BigInteger.valueOf(3101), descriptionCode(assertThrows(SalaryDeclarationConsumerFault.class,
				() -> tas.getResultFromSynchronizeContractConsumer(Distributor.request("result-tas.xml", GetResultFromDeclareSalaryConsumerType.class)))));
	}

	@Test
	void theElm5EndpointsAnswerAPingAndADeclaration() throws Exception {
		// An empty PingIntegrationResponse, with no maintenance set, makes the ELM5 ping answer
		// with the no-planned-maintenance element.
		integration.answer("pingIntegration", args -> new PingIntegrationResponse());
		// Unlike the ELM4 ping built by ping(), the ELM5 ping type carries a user agent as well as
		// a timestamp.
		final ch.dorreno.schema.common._20200220.common.PingConsumerType ping = new ch.dorreno.schema.common._20200220.common.PingConsumerType();
		ping.setUserAgent(new ch.dorreno.schema.common._20200220.common.UserAgentType());
		ping.getUserAgent().setProducer("Telvaro");
		ping.getUserAgent().setName("STEP Test Distributor");
		ping.getUserAgent().setVersion("1.0");
		ping.setTimestamp(XMLUtils.getXMLGregorianCalendar());
		assertNotNull(distributor.elm5("tas").pingConsumer(ping).getNoPlannedMaintenance());

		integration.answer("saveSalaryDeclaration", args -> declared("STEP-TAS-5", "key-tas5"));
		// ELM5 has its own request file and container types; the fully qualified names keep them
		// apart from the ELM4 types imported above.
		final ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType response = distributor.elm5("tas")
				.declareSalaryConsumer(Distributor.request("declare-tas-20200220.xml", ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType.class));

		assertEquals("key-tas5", response.getJobState().getTaxAtSource().getSuccess().getResult().getCredentials().getKey());
		assertEquals(DomainType.TAS, ((SalaryDeclarationIntegration) integration.calls("saveSalaryDeclaration").get(0).args[0]).getDomain());
	}

	/**
	 * Reads only the first notification of the fault's error state.
	 */
	private static BigInteger descriptionCode(SalaryDeclarationConsumerFault fault) {
		return fault.getFaultInfo().getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).getDescriptionCode();
	}

	/**
	 * The ELM4 ping needs nothing but a timestamp.
	 */
	private static PingConsumerType ping() {
		final PingConsumerType ping = new PingConsumerType();
		ping.setTimestamp(XMLUtils.getXMLGregorianCalendar());
		return ping;
	}

	private static SettingType setting(String identifier, String value) {
		final SettingType setting = new SettingType();
		setting.setIdentifier(identifier);
		setting.setValue(value);
		return setting;
	}

	/**
	 * Start and end are the same instant, and the single German message is the one the tests read
	 * at index 0.
	 */
	private static PingIntegrationResponse maintenance(XMLGregorianCalendar start) {
		final PingIntegrationResponse response = new PingIntegrationResponse();
		response.setMaintenance(new PlannedMaintenanceType());
		response.getMaintenance().setStart(start);
		response.getMaintenance().setEnd(start);
		final MessageType message = new MessageType();
		message.setLanguage(LanguageCodeType.DE);
		message.setValue("Wartung");
		response.getMaintenance().getMessages().add(message);
		return response;
	}

	/**
	 * Only the response ID and key vary; the password is always "password", and no tax result is
	 * set.
	 */
	private static SalaryDeclarationIntegrationResult declared(String responseID, String key) {
		final SalaryDeclarationIntegrationResult result = new SalaryDeclarationIntegrationResult();
		result.setResponseID(responseID);
		result.setProcessCheckerResult(new ProcessCheckerResult());
		result.getProcessCheckerResult().setResult(new AccessInformationType());
		result.getProcessCheckerResult().getResult().setKey(key);
		result.getProcessCheckerResult().getResult().setPassword("password");
		return result;
	}

	/**
	 * Fills only the tax result with finished counts, the given number of salary tags and zero
	 * annuity tags; no access credentials are set.
	 */
	private static SalaryDeclarationIntegrationResult taxDeclared(String responseID, int taxSalaries) {
		final SalaryDeclarationIntegrationResult result = new SalaryDeclarationIntegrationResult();
		result.setResponseID(responseID);
		result.setProcessCheckerResult(new ProcessCheckerResult());
		result.getProcessCheckerResult().setTaxResult(new TaxResultType());
		result.getProcessCheckerResult().getTaxResult().setFinished(new FinishedType());
		result.getProcessCheckerResult().getTaxResult().getFinished().setNumberOfTaxSalaryTags(taxSalaries);
		result.getProcessCheckerResult().getTaxResult().getFinished().setNumberOfTaxAnnuityTags(0);
		return result;
	}

	/**
	 * The domain and declaration ID are fixed to a TAS declaration; the consumer response ID the
	 * test expects back is placed in the distributor request.
	 */
	private static GetResultIntegrationResult processing(XMLGregorianCalendar expected) {
		final GetResultIntegrationResult result = new GetResultIntegrationResult();
		result.setSalaryDeclarationIntegration(new SalaryDeclarationIntegration());
		result.getSalaryDeclarationIntegration().setDomain(DomainType.TAS);
		result.getSalaryDeclarationIntegration().setDeclarationID("D-TAS-0001");
		result.getSalaryDeclarationIntegration().setDistributorRequest(new ch.telvaro.step.shared.bi.integration.DistributorRequestType());
		result.getSalaryDeclarationIntegration().getDistributorRequest().setConsumerResponseID("STEP-TAS-1");
		result.setGetResultIntegration(new GetResultIntegration());
		result.getGetResultIntegration().setProcessing(new GetResultIntegration.Processing());
		result.getGetResultIntegration().getProcessing().setExpectedAvailability(expected);
		return result;
	}

	private static int freePort() {
		// Port 0 lets the operating system pick a free port; the socket closes when the try block
		// ends, so the server can bind that port later.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		} catch (IOException e) {
			// IOException is checked and cannot leave a static field initializer, so it is
			// wrapped.
			throw new IllegalStateException(e);
		}
	}
}
