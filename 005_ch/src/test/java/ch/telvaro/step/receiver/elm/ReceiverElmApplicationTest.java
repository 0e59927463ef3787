/*
 * Runs the ELM5 receiver application on a port chosen when the class loads and points its
 * integration URL back into the same server, where IntegrationStandIn answers as the integration.
 * Tests register answers and call the receiver through Distributor clients that use the test
 * tool's WS-Security, plain SOAP, or a signature from an unknown keystore. They then check the
 * SOAP response, the fault's first description code and the arguments IntegrationStandIn recorded.
 * Before each test, recorded calls and answers are cleared and the settings and archiving answers
 * are set again. Response archiving is checked by polling the recorded calls.
 */
package ch.telvaro.step.receiver.elm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.dorreno.schema.common._20200220.common.PingConsumerResponseType;
import ch.dorreno.schema.common._20200220.common.PingConsumerType;
import ch.dorreno.schema.common._20200220.common.UserAgentType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSCustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareMonthTotalConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareMonthTotalConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice.SalaryDeclarationConsumerFault;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.DorrenoResponseContextType;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.MessageType;
import ch.telvaro.step.shared.bi.integration.PingIntegrationResponse;
import ch.telvaro.step.shared.bi.integration.PlannedMaintenanceType;
import ch.telvaro.step.shared.bi.integration.ProcessType;
import ch.telvaro.step.shared.bi.integration.SettingType;
import ch.telvaro.step.shared.elm.SalaryCategory;
import ch.telvaro.step.shared.elm.SalaryGroup;
import ch.telvaro.step.shared.elm.bi.integration.AccessInformationType;
import ch.telvaro.step.shared.elm.bi.integration.CategoryType;
import ch.telvaro.step.shared.elm.bi.integration.CredentialsIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.DialogIntegrationResultType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegration;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultStaff;
import ch.telvaro.step.shared.elm.bi.integration.GroupType;
import ch.telvaro.step.shared.elm.bi.integration.ProcessCheckerResult;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIdentifierType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.TaxResultType;
import ch.telvaro.step.shared.exception.NotFoundException;
import ch.telvaro.step.shared.util.XMLUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.util.List;

import javax.annotation.Resource;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.soap.SOAPFaultException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Import;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The ELM5 receiver on a free port, called as a distributor calls it (test tool WS-Security with the
 * test keystores), in front of a stand-in integration server published in the same test.
 */
@SpringBootTest(classes = ReceiverElmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
@Import(IntegrationStandIn.class)
class ReceiverElmApplicationTest {

	/**
	 * Static so the static property source can read it before the context starts; the server port
	 * and the integration URL share it.
	 */
	private static final int PORT = freePort();

	/**
	 * Eleven domains, called in this order by the ping test, which expects uvgz, the last entry,
	 * as the final recorded ping.
	 */
	private static final String[] DOMAINS = { "ahv", "bfs", "bvg", "fak", "ktg", "tac", "tas", "tax", "tuc", "uvg", "uvgz" };

	@DynamicPropertySource
	static void properties(DynamicPropertyRegistry registry) {
		// DEFINED_PORT makes the server listen on this port, so the Distributor clients know it in
		// advance.
		registry.add("server.port", () -> PORT);
		// The receiver's integration client calls back into its own server, where
		// IntegrationStandIn publishes under PATH below /services.
		registry.add("steprx.services.applications.integration.url", () -> "http://localhost:" + PORT + "/services" + IntegrationStandIn.PATH);
	}

	/**
	 * Comes from the cached test context, so one instance with its recorded calls and answers
	 * serves every test of the class.
	 */
	@Resource
	private IntegrationStandIn integration;

	private final Distributor distributor = new Distributor(PORT);

	@BeforeEach
	void reset() {
		// Clears the calls and answers left by the previous test, since the bean outlives it.
		integration.reset();
		// invoke throws for any unanswered operation, so the completion_url lookup and the
		// response archiving are answered for every test.
		integration.answer("getGlobalSetting", args -> setting("completion_url", "http://localhost/completion"));
		integration.answer("saveResponse", args -> true);
	}

	@Test
	void pingConsumerAnswersWithTimestampAndNextPlannedMaintenanceOnEveryDomain() {
		// Used as both start and end of the maintenance, so the equality below checks that the
		// start passes through unchanged.
		final XMLGregorianCalendar start = XMLUtils.getXMLGregorianCalendar();
		integration.answer("pingIntegration", args -> maintenance(start));

		for (String domain : DOMAINS) {
			// Every domain goes through the secured ELM5 port, and the domain serves as the
			// assertion message to name a failing pass.
			final PingConsumerResponseType response = distributor.port(domain).pingConsumer(ping());

			assertNotNull(response.getTimestamp(), domain);
			assertEquals(start, response.getPlannedMaintenance().getStart(), domain);
			assertEquals("Wartung", response.getPlannedMaintenance().getProducerMessages().getMessage().get(0).getValue(), domain);
		}
		final List<IntegrationStandIn.Call> pings = integration.calls("pingIntegration");
		// One integration ping per domain, eleven in all, in loop order; the last recorded call
		// carries UVGZ, the last array entry.
		assertEquals(DOMAINS.length, pings.size());
		assertEquals(ProcessType.ELM, pings.get(0).args[0]);
		assertEquals(DomainType.UVGZ, pings.get(DOMAINS.length - 1).args[1]);

		// Replacing the answer with an empty response that has no maintenance switches the ping to
		// the no-planned-maintenance element.
		integration.answer("pingIntegration", args -> new PingIntegrationResponse());
		assertNotNull(distributor.port("ahv").pingConsumer(ping()).getNoPlannedMaintenance());
	}

	@Test
	void declareSalaryConsumerAnswersWithTheJobStateOfTheIntegrationOnEveryDomain() throws Exception {
		// declared builds its answer from the declaration the receiver sends, so each domain gets
		// key- and STEP- followed by its domain value; for AHV that gives key-AHV and STEP-AHV, as
		// asserted below.
		integration.answer("saveSalaryDeclaration", args -> declared((SalaryDeclarationIntegration) args[0]));

		final DeclareSalaryConsumerResponseType ahv = distributor.port("ahv").declareSalaryConsumer(Distributor.request("declare-ahv.xml", DeclareSalaryConsumerType.class));
		assertEquals("key-AHV", ahv.getJobState().getAHVAVS().getSuccess().getResult().getCredentials().getKey());
		assertEquals("STEP-AHV", ahv.getConsumerResponseContext().getConsumerResponseID());

		// BVG's credentials appear under the BVG-LPP job state.
		final DeclareSalaryConsumerResponseType bvg = distributor.port("bvg").declareSalaryConsumer(Distributor.request("declare-bvg.xml", DeclareSalaryConsumerType.class));
		assertEquals("key-BVG", bvg.getJobState().getBVGLPP().getSuccess().getResult().getCredentials().getKey());

		// For the remaining eight only the response ID is checked; STEP- plus the upper-cased path
		// segment must equal the domain value that declared used, for example tas gives STEP-TAS.
		for (String domain : new String[] { "fak", "ktg", "tac", "tas", "tax", "tuc", "uvg", "uvgz" }) {
			final DeclareSalaryConsumerResponseType response = distributor.port(domain)
					.declareSalaryConsumer(Distributor.request("declare-" + domain + ".xml", DeclareSalaryConsumerType.class));
			assertEquals("STEP-" + domain.toUpperCase(), response.getConsumerResponseContext().getConsumerResponseID(), domain);
		}

		// statistics (BFS) are not taken
		final SalaryDeclarationConsumerFault bfs = assertThrows(SalaryDeclarationConsumerFault.class,
				() -> distributor.port("bfs").declareSalaryConsumer(Distributor.request("declare-bfs.xml", DeclareSalaryConsumerType.class)));
		// Code 3101, and no save: eleven domains minus BFS give the ten saves counted below.
		assertEquals(BigInteger.valueOf(3101), descriptionCode(bfs));

		// Saves follow the call order ahv, bvg, then the eight of the loop, so index 0 is AHV,
		// index 8 is UVG and index 9 is UVGZ.
		final List<IntegrationStandIn.Call> saved = integration.calls("saveSalaryDeclaration");
		assertEquals(10, saved.size());
		assertEquals(DomainType.AHV, ((SalaryDeclarationIntegration) saved.get(0).args[0]).getDomain());
		assertEquals(DomainType.UVGZ, ((SalaryDeclarationIntegration) saved.get(9).args[0]).getDomain());
		// the UVG person counts go on as counts: one female person
		final CategoryType uvgPersons = ((SalaryDeclarationIntegration) saved.get(8).args[0]).getTotals().getGroup().stream()
				.flatMap(group -> group.getCategory().stream())
				.filter(category -> SalaryCategory.UVG_NUMBER_OF_PERSONS.getValue().equals(category.getCode())).findFirst().orElseThrow();
		// BigDecimal.equals also compares scale, so the amount must come through as 1.00 with two
		// decimals; 1 or 1.0 would fail.
		assertEquals(new BigDecimal("1.00"), uvgPersons.getAmountFemale());
		// the integration gets the request as it came in, for its request log
		assertTrue(((String) saved.get(0).args[1]).contains("DECL-AHV-1"));
	}

	@Test
	void declareSalaryConsumerRefusesRequestsForAnotherAddresseeOrNotValidToTheSchema() throws Exception {
		// an AHV declaration for another AK-CC branch is not addressed to this receiver
		final DeclareSalaryConsumerType otherBranch = Distributor.request("declare-ahv.xml", DeclareSalaryConsumerType.class);
		((AHVAVSCustomerIdentificationType) otherBranch.getDistributorRequestContext().getInstitutions().getAHVAVS().get(0)).setAKCCBranchNumber("099.000");
		((AHVAVSCustomerIdentificationType) otherBranch.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions().getAHVAVS().get(0)).setAKCCBranchNumber("099.000");
		// The branch number was changed in both the request context and the company's institutions
		// before sending; the answer is the typed fault.
		final SalaryDeclarationConsumerFault notAddressed = assertThrows(SalaryDeclarationConsumerFault.class,
				() -> distributor.port("ahv").declareSalaryConsumer(otherBranch));
		assertEquals(BigInteger.valueOf(3001), descriptionCode(notAddressed));

		// nor is an AHV declaration sent to the tax at source endpoint
		final SalaryDeclarationConsumerFault otherDomain = assertThrows(SalaryDeclarationConsumerFault.class,
				() -> distributor.port("tas").declareSalaryConsumer(Distributor.request("declare-ahv.xml", DeclareSalaryConsumerType.class)));
		// A valid AHV declaration sent to the tas endpoint gets the same code 3001.
		assertEquals(BigInteger.valueOf(3001), descriptionCode(otherDomain));

		// without its salary declaration the request does not pass the schema validation
		final DeclareSalaryConsumerType invalid = Distributor.request("declare-ahv.xml", DeclareSalaryConsumerType.class);
		// Without its salary declaration, the request does not get the typed fault.
		invalid.getDeclareSalary().setSalaryDeclaration(null);
		// Instead it gets a generic SOAP fault whose only message is "service unavailable".
		final SOAPFaultException notValid = assertThrows(SOAPFaultException.class, () -> distributor.port("ahv").declareSalaryConsumer(invalid));
		assertEquals("service unavailable", notValid.getMessage());

		// None of the three refused requests reached the integration's save.
		assertTrue(integration.calls("saveSalaryDeclaration").isEmpty());
	}

	@Test
	void getResultFromDeclareSalaryConsumerAnswersWithTheResultOfTheIntegration() throws Exception {
		// A fixed date, so the response must carry exactly this expected availability.
		final XMLGregorianCalendar expected = date("2020-04-01");
		// processing copies the distributor request of the incoming integration call into its
		// answer.
		integration.answer("getResult", args -> processing((GetResultIntegrationType) args[0], expected));

		final GetResultFromDeclareSalaryConsumerResponseType response = distributor.port("ahv")
				.getResultFromDeclareSalaryConsumer(Distributor.request("result-ahv.xml", GetResultFromDeclareSalaryConsumerType.class));

		assertEquals(expected, response.getGetResultFromDeclareSalaryResponse().getSalaryResult().getAHVAVS().getProcessing().getExpectedAvailability());
		final GetResultIntegrationType asked = (GetResultIntegrationType) integration.calls("getResult").get(0).args[0];
		// The answers set no key or password, so key-ahv and password-ahv come from result-ahv.xml
		// by way of the receiver.
		assertEquals("key-ahv", asked.getKey());
		assertEquals("password-ahv", asked.getPassword());

		// released, without EMA persons: the integration gives the person count only
		integration.answer("getResult", args -> released((GetResultIntegrationType) args[0]));
		// From that answer the receiver builds the quittance without completion.
		assertNotNull(distributor.port("ahv").getResultFromDeclareSalaryConsumer(Distributor.request("result-ahv.xml", GetResultFromDeclareSalaryConsumerType.class))
				.getGetResultFromDeclareSalaryResponse().getSalaryResult().getAHVAVS().getSuccess().getAHVAVSQuittanceWithoutCompletion());

		// unknown key and password
		integration.answer("getResult", args -> {
			throw new NotFoundException("not found");
		});
		final SalaryDeclarationConsumerFault fault = assertThrows(SalaryDeclarationConsumerFault.class, () -> distributor.port("ahv")
				.getResultFromDeclareSalaryConsumer(Distributor.request("result-ahv.xml", GetResultFromDeclareSalaryConsumerType.class)));
		// The integration's not-found case becomes code 3800.
		assertEquals(BigInteger.valueOf(3800), descriptionCode(fault));
	}

	@Test
	void getDialogConsumerAndReplyDialogConsumerAnswerWithTheDialogOfTheIntegration() throws Exception {
		final XMLGregorianCalendar expected = date("2020-04-01");
		// Both answers echo the consumer response ID of the incoming request context and report
		// the BVG declaration as still processing with the given date.
		integration.answer("getDialog", args -> dialog(((CredentialsIntegrationType) args[0]).getRequestContext().getConsumerResponseID(), expected));
		integration.answer("replyDialog", args -> dialog(((ReplyDialogIntegrationType) args[0]).getRequestContext().getConsumerResponseID(), expected));

		final GetDialogConsumerResponseType dialog = distributor.port("bvg").getDialogConsumer(Distributor.request("dialog-bvg.xml", GetDialogConsumerType.class));
		assertEquals(expected, dialog.getGetDialogResponse().getDialog().getBVGLPP().getProcessing().getExpectedAvailability());
		// args[0] holds the credentials the receiver passed on; the key is not set by any answer.
		assertEquals("key-bvg", ((CredentialsIntegrationType) integration.calls("getDialog").get(0).args[0]).getKey());

		final ReplyDialogConsumerResponseType reply = distributor.port("bvg").replyDialogConsumer(Distributor.request("reply-bvg.xml", ReplyDialogConsumerType.class));
		assertEquals(expected, reply.getReplyDialogResponse().getDialog().getBVGLPP().getProcessing().getExpectedAvailability());

		// AHV has no dialog
		final SalaryDeclarationConsumerFault fault = assertThrows(SalaryDeclarationConsumerFault.class,
				() -> distributor.port("ahv").getDialogConsumer(Distributor.request("dialog-ahv.xml", GetDialogConsumerType.class)));
		// The AHV dialog request is refused with code 3101.
		assertEquals(BigInteger.valueOf(3101), descriptionCode(fault));
	}

	@Test
	void declareMonthTotalConsumerAndItsResultAreNotSupported() throws Exception {
		final SalaryDeclarationConsumerPort ahv = distributor.port("ahv");

		// Both month-total operations end in code 3101, and no integration answer is registered
		// for them.
		assertEquals(BigInteger.valueOf(3101), descriptionCode(assertThrows(SalaryDeclarationConsumerFault.class,
				() -> ahv.declareMonthTotalConsumer(Distributor.request("month-total-ahv.xml", DeclareMonthTotalConsumerType.class)))));
		assertEquals(BigInteger.valueOf(3101), descriptionCode(assertThrows(SalaryDeclarationConsumerFault.class,
				() -> ahv.getResultFromDeclareMonthTotalConsumer(Distributor.request("month-total-result-ahv.xml", GetResultFromDeclareMonthTotalConsumerType.class)))));
	}

	@Test
	void eachResponseIsArchivedThroughJmsIntoTheIntegration() throws Exception {
		// Gives the AHV declaration the response ID STEP-AHV and the key key-AHV.
		integration.answer("saveSalaryDeclaration", args -> declared((SalaryDeclarationIntegration) args[0]));
		distributor.port("ahv").declareSalaryConsumer(Distributor.request("declare-ahv.xml", DeclareSalaryConsumerType.class));

		// Waits for the saveResponse call whose first argument is the response ID the declaration
		// was given.
		final IntegrationStandIn.Call saved = awaitSavedResponse("STEP-AHV");
		// args[1] holds the response as XML text, which includes the credentials key from the
		// answer.
		assertTrue(((String) saved.args[1]).contains("DeclareSalaryConsumerResponse"));
		assertTrue(((String) saved.args[1]).contains("key-AHV"));
	}

	@Test
	void aRequestWithoutValidSignatureIsRefused() {
		// unsecuredPort sends no WS-Security header at all.
		final SOAPFaultException fault = assertThrows(SOAPFaultException.class,
				() -> distributor.unsecuredPort("ahv").declareSalaryConsumer(Distributor.request("declare-ahv.xml", DeclareSalaryConsumerType.class)));

		// the security error is answered with the receiver's generic fault
		assertEquals("service unavailable", fault.getMessage());
		// The request never reached the integration's save.
		assertTrue(integration.calls("saveSalaryDeclaration").isEmpty());
	}

	@Test
	void aRequestSignedByAnUnknownCompanyIsAnsweredWithFault3002() throws Exception {
		// unknownPort signs with a certificate the receiver does not trust.
		final SalaryDeclarationConsumerFault fault = assertThrows(SalaryDeclarationConsumerFault.class,
				() -> distributor.unknownPort("ahv").declareSalaryConsumer(Distributor.request("declare-ahv.xml", DeclareSalaryConsumerType.class)));

		// Unlike the missing signature, this case gets the typed fault with code 3002, and its
		// message is the German description.
		assertEquals(BigInteger.valueOf(3002), descriptionCode(fault));
		assertEquals("Die Firma ist diesem Empfänger nicht bekannt.", fault.getMessage());
		assertTrue(integration.calls("saveSalaryDeclaration").isEmpty());
	}

	/**
	 * Checks the saveResponse calls recorded so far up to 200 times with 100 ms pauses, about 20
	 * seconds, matching args[0] against the consumer response ID; throws AssertionError if nothing
	 * matches in that time.
	 */
	private IntegrationStandIn.Call awaitSavedResponse(String consumerResponseID) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			for (IntegrationStandIn.Call call : integration.calls("saveResponse")) {
				// Calling equals on the expected ID means a null first argument does not throw.
				if (consumerResponseID.equals(call.args[0])) {
					return call;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no response archived for " + consumerResponseID);
	}

	/**
	 * Reads only the first notification of the fault's error state.
	 */
	private static BigInteger descriptionCode(SalaryDeclarationConsumerFault fault) {
		return fault.getFaultInfo().getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).getDescriptionCode();
	}

	/**
	 * The ELM5 ping carries a user agent as well as the timestamp.
	 */
	private static PingConsumerType ping() {
		final PingConsumerType ping = new PingConsumerType();
		ping.setUserAgent(new UserAgentType());
		ping.getUserAgent().setProducer("Telvaro");
		ping.getUserAgent().setName("STEP Test Distributor");
		ping.getUserAgent().setVersion("1.0");
		ping.setTimestamp(XMLUtils.getXMLGregorianCalendar());
		return ping;
	}

	private static SettingType setting(String identifier, String value) {
		final SettingType setting = new SettingType();
		setting.setIdentifier(identifier);
		setting.setValue(value);
		return setting;
	}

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
	 * The job state the integration answers a declaration with: TAX gets its tax result, the other domains the result.
	 */
	private static SalaryDeclarationIntegrationResult declared(SalaryDeclarationIntegration declaration) {
		// The same access object goes under the tax result for TAX and directly under the process
		// checker result for every other domain.
		final AccessInformationType access = new AccessInformationType();
		// Uses the domain's schema value, so AHV gives key-AHV.
		access.setKey("key-" + declaration.getDomain().value());
		access.setPassword("password");
		final SalaryDeclarationIntegrationResult result = new SalaryDeclarationIntegrationResult();
		result.setResponseID("STEP-" + declaration.getDomain().value());
		result.setProcessCheckerResult(new ProcessCheckerResult());
		// TAX credentials are nested one level deeper, under a tax result that has no finished
		// counts.
		if (declaration.getDomain() == DomainType.TAX) {
			result.getProcessCheckerResult().setTaxResult(new TaxResultType());
			result.getProcessCheckerResult().getTaxResult().setResult(access);
		} else {
			result.getProcessCheckerResult().setResult(access);
		}
		return result;
	}

	/**
	 * A fixed AHV declaration still processing; the distributor request copied from the incoming
	 * call carries its context into the answer.
	 */
	private static GetResultIntegrationResult processing(GetResultIntegrationType getResult, XMLGregorianCalendar expected) {
		final GetResultIntegrationResult result = new GetResultIntegrationResult();
		result.setSalaryDeclarationIntegration(new SalaryDeclarationIntegration());
		result.getSalaryDeclarationIntegration().setDomain(DomainType.AHV);
		result.getSalaryDeclarationIntegration().setDeclarationID("D-1");
		result.getSalaryDeclarationIntegration().setDistributorRequest(getResult.getDistributorRequest());
		result.setGetResultIntegration(new GetResultIntegration());
		result.getGetResultIntegration().setProcessing(new GetResultIntegration.Processing());
		result.getGetResultIntegration().getProcessing().setExpectedAvailability(expected);
		return result;
	}

	private static GetResultIntegrationResult released(GetResultIntegrationType getResult) {
		// Reuses processing with no date, then drops the processing element so that only the staff
		// quittance remains.
		final GetResultIntegrationResult result = processing(getResult, null);
		result.getGetResultIntegration().setProcessing(null);
		final CategoryType persons = new CategoryType();
		persons.setCode(SalaryCategory.AHV_FAK_PERSONS.getValue());
		// A count of two persons, not an amount.
		persons.setCount(2);
		final GroupType group = new GroupType();
		group.setCode(SalaryGroup.AHV_FAK.getValue());
		group.getCategory().add(persons);
		result.getGetResultIntegration().setGetResultStaff(new GetResultStaff());
		result.getGetResultIntegration().getGetResultStaff().setQuittance(new ProductsType());
		result.getGetResultIntegration().getGetResultStaff().getQuittance().getGroup().add(group);
		return result;
	}

	/**
	 * A fixed BVG declaration for institution BVG1, still processing with the given date, echoing
	 * the caller's consumer response ID.
	 */
	private static DialogIntegrationResultType dialog(String consumerResponseID, XMLGregorianCalendar expected) {
		final DialogIntegrationResultType result = new DialogIntegrationResultType();
		result.setRequestContext(new DorrenoResponseContextType());
		result.getRequestContext().setConsumerResponseID(consumerResponseID);
		result.setDeclarationIdentifier(new SalaryDeclarationIdentifierType());
		result.getDeclarationIdentifier().setDomain(DomainType.BVG);
		result.getDeclarationIdentifier().setDeclarationID("D-2");
		result.getDeclarationIdentifier().setInstitutionID("BVG1");
		result.setProcessing(new DialogIntegrationResultType.Processing());
		result.getProcessing().setExpectedAvailability(expected);
		return result;
	}

	private static XMLGregorianCalendar date(String date) throws DatatypeConfigurationException {
		// Parses the lexical xs:date form with a new DatatypeFactory on each call.
		return DatatypeFactory.newInstance().newXMLGregorianCalendar(date);
	}

	private static int freePort() {
		// Port 0 lets the operating system pick a free port; the socket closes before the port is
		// returned, so the server can bind it.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
