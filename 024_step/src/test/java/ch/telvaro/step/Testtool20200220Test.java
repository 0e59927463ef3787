/*
 * Runs the 20200220 tool in process against a local CXF endpoint and checks which operations
 * arrive, in which order, and which files the tool writes. publishReceiver starts the endpoint
 * once per class on a free port. Every request and every reply, the ping included, goes through
 * WS-Security with a timestamp, a signature and encryption. The static ReceiverEndpoint logs each
 * operation name in calls and keeps the declarations and dialog replies, and resetReceiver empties
 * all three lists before each test. Each test passes key=value arguments and a fresh temporary
 * target, and files and read inspect the per-process folders the tool writes.
 */
package ch.telvaro.step;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import ch.dorreno.schema.common._20200220.common.PingConsumerResponseType;
import ch.dorreno.schema.common._20200220.common.PingConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareMonthTotalConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareMonthTotalConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareMonthTotalConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareMonthTotalConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort;
import ch.telvaro.step.generator._20200220.util.Elm20200220ConsumerValidator;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;
import javax.security.auth.callback.CallbackHandler;

import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;
import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;
import org.apache.wss4j.common.ext.WSPasswordCallback;
import org.apache.wss4j.dom.handler.WSHandlerConstants;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

/**
 * Runs the tool's command line against a receiver test endpoint: a CXF endpoint of the consumer SEI with the
 * receiver side of WS-Security (test keystore security/TestReceiver.p12). The start itself only prints the help.
 */
@SpringBootTest(args = "help")
@ExtendWith(OutputCaptureExtension.class)
class Testtool20200220Test {

	/**
	 * Static because publishReceiver runs before any test instance exists; one object records the
	 * calls of every test.
	 */
	private static final ReceiverEndpoint RECEIVER = new ReceiverEndpoint();
	private static Server server;
	private static String url;

	@Resource
	private Testtool20200220 testtool;

	@TempDir
	Path target;

	@BeforeAll
	static void publishReceiver() throws IOException {
		// The system picks a free port; the socket is closed at once so the endpoint can bind that
		// number.
		try (ServerSocket socket = new ServerSocket(0)) {
			url = "http://localhost:" + socket.getLocalPort() + "/services/bvg/SalaryDeclarationConsumerService20200220";
		}
		// Sets the test keystore's password on the first callback of each request, both for
		// checking signatures and for decrypting.
		CallbackHandler password = callbacks -> ((WSPasswordCallback) callbacks[0]).setPassword("RECEIVER_PASSWORD");
		Map<String, Object> in = new HashMap<>();
		// A request missing any of these actions is rejected before it reaches the receiver.
		in.put(WSHandlerConstants.ACTION, "Timestamp Signature Encrypt");
		in.put(WSHandlerConstants.SIG_PROP_FILE, "security/TestReceiver.properties");
		in.put(WSHandlerConstants.DEC_PROP_FILE, "security/TestReceiver.properties");
		in.put(WSHandlerConstants.PW_CALLBACK_REF, password);
		Map<String, Object> out = new HashMap<>();
		out.put(WSHandlerConstants.ACTION, "Timestamp Signature Encrypt");
		out.put(WSHandlerConstants.USER, "receiver");
		out.put(WSHandlerConstants.SIG_PROP_FILE, "security/TestReceiver.properties");
		out.put(WSHandlerConstants.SIG_KEY_ID, "DirectReference");
		// Signs the Timestamp of the security header and the SOAP Body; the empty first braces
		// keep the default mode.
		out.put(WSHandlerConstants.SIGNATURE_PARTS,
				"{}{http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd}Timestamp;"
						+ "{}{http://schemas.xmlsoap.org/soap/envelope/}Body");
		out.put(WSHandlerConstants.ENC_PROP_FILE, "security/TestReceiver.properties");
		// Each reply is encrypted for the certificate that signed the request, so no client alias
		// is needed.
		out.put(WSHandlerConstants.ENCRYPTION_USER, WSHandlerConstants.USE_REQ_SIG_CERT);
		out.put(WSHandlerConstants.PW_CALLBACK_REF, password);

		JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
		factory.setServiceClass(SalaryDeclarationConsumerPort.class);
		factory.setServiceBean(RECEIVER);
		factory.setAddress(url);
		factory.getInInterceptors().add(new WSS4JInInterceptor(in));
		// The interceptor is used unchanged, so the ping reply is signed and encrypted like every
		// other reply.
		factory.getOutInterceptors().add(new WSS4JOutInterceptor(out));
		// The endpoint is live at url as soon as create returns.
		server = factory.create();
	}

	@AfterAll
	static void stopReceiver() {
		// Frees the port after the last test.
		server.destroy();
	}

	@BeforeEach
	void resetReceiver() {
		// All three lists are cleared, because the assertions expect exact contents and counts
		// from each test's own run.
		RECEIVER.declarations.clear();
		RECEIVER.replies.clear();
		RECEIVER.calls.clear();
	}

	@Test
	void helpPrintsTheUsage(CapturedOutput output) throws Exception {
		// The single-dash -help form also prints the usage.
		testtool.run("-help");

		assertThat(output).contains("Usage to use this Testtool", "test=DeclareMultipleMutation", "process=true");
	}

	@Test
	void unknownKeyEndsWithTheToolsErrorAndSendsNothing(CapturedOutput output) throws Exception {
		testtool.run("url=" + url, "domain=bvg", "color=red", "target=" + target);

		assertThat(output).contains("color=red is not an accepted input argument!", "Try with -help");
		// calls stays empty only if the run ended before any operation reached the receiver.
		assertThat(RECEIVER.calls).isEmpty();
		assertThat(target).isEmptyDirectory();
	}

	@Test
	void testsADomainDoesNotOfferAreRejected(CapturedOutput output) throws Exception {
		// tax is a valid domain that does not offer DeclareEntry, so the tool only reports it; xyz
		// is no domain and makes run throw.
		testtool.run("url=" + url, "domain=tax", "test=DeclareEntry", "target=" + target);

		assertThat(output).contains("This Test is not supported with your selected Domain");
		assertThat(RECEIVER.calls).isEmpty();
		assertThatThrownBy(() -> testtool.run("domain=xyz", "test=DeclareSalary"))
				.hasMessage("xyz is not a valid Domain");
	}

	@Test
	void pingWritesRequestAndResponse() throws Exception {
		testtool.run("url=" + url, "domain=bvg", "test=Ping", "target=" + target);

		// Only the ping reached the receiver; it answers with the request's own timestamp.
		assertThat(RECEIVER.calls).containsExactly("Ping");
		// The ping's files lie below a folder named Ping.
		assertThat(files("Ping")).containsExactly("PingRequest.xml", "PingResponse.xml");
	}

	@Test
	void declareSalaryWritesRequestAndResponse(CapturedOutput output) throws Exception {
		// With replaceOnFile=true, the institution name and ids given here appear in the request
		// file written below.
		testtool.run("url=" + url, "domain=bvg", "test=DeclareEntry", "target=" + target, "replaceOnFile=true",
				"institution=Pension Fund", "institutionId=4711", "customerId=C-42", "contractId=K-42");

		assertThat(RECEIVER.declarations).hasSize(1);
		DeclareSalaryConsumerType sent = RECEIVER.declarations.get(0);
		assertThat(sent.getDeclareSalary().getRequestContext().getUserAgent().getName()).isEqualTo("STEPrx :: Testtool");
		// DeclareEntry yields a first person whose first BVG salary has an entry as its
		// declaration category.
		assertThat(sent.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff().getPerson().get(0)
				.getBVGLPPSalaries().getBVGLPPSalary().get(0).getDeclarationCategory().getEntry()).isNotNull();
		// The target was empty, so its first entry is the single process folder this run created.
		String processId = Files.list(target).findFirst().orElseThrow().getFileName().toString();
		// The folder name ends in _bvg_ plus the DeclarationID sent to the receiver.
		assertThat(processId).endsWith("_bvg_" + sent.getDistributorRequestContext().getDeclarationID());
		assertThat(files(processId)).containsExactly("DeclareSalaryRequest.xml", "DeclareSalaryResponse.xml");
		assertThat(read(processId, "DeclareSalaryRequest.xml")).contains("Pension Fund", "InsuranceID>4711<", "C-42", "K-42");
		// KEY-1 comes from the receiver's canned response resource.
		assertThat(read(processId, "DeclareSalaryResponse.xml")).contains("KEY-1");
		assertThat(output).contains("Success with Dialog Credentials (Dialog)", "Version: 1.0 (Producer=Telvaro");
	}

	@Test
	void duplicateSendsTheCaseTwiceMarkingTheSecond() throws Exception {
		testtool.run("url=" + url, "domain=bvg", "test=Duplicate", "target=" + target);

		assertThat(RECEIVER.declarations).hasSize(2);
		// The first request has no Duplicate element, and the second names the first request's
		// DistributorRequestID.
		assertThat(RECEIVER.declarations.get(0).getDistributorRequestContext().getDuplicate()).isNull();
		assertThat(RECEIVER.declarations.get(1).getDistributorRequestContext().getDuplicate().getLastDistributorRequestID())
				.isEqualTo(RECEIVER.declarations.get(0).getDistributorRequestContext().getDistributorRequestID());
	}

	@Test
	void sourceSendsTheGivenFile() throws Exception {
		Path source = target.resolve("own.xml");
		// Copies a two-person sample from the test resources into the temporary directory as the
		// tool's input.
		Files.write(source, getClass().getResourceAsStream("/20200220/testdata/bvg/MultiplePerson_MultipleMutations.xml")
				.readAllBytes());

		// Output goes to target/out because own.xml itself lies in target.
		testtool.run("url=" + url, "domain=bvg", "source=" + source, "test=Ping", "target=" + target.resolve("out"));

		// the file wins over test=Ping
		assertThat(RECEIVER.declarations).hasSize(1);
		// Both persons of the given file reach the receiver unchanged in number.
		assertThat(RECEIVER.declarations.get(0).getDeclareSalary().getSalaryDeclaration().getCompany().getStaff()
				.getPerson()).hasSize(2);
	}

	@Test
	void processRunsTheDialogThenPollsTheResult(CapturedOutput output) throws Exception {
		// repeat=1 sets the wait between result polls to one second.
		testtool.run("url=" + url, "domain=bvg", "test=DeclareSalary", "target=" + target, "process=true", "repeat=1");

		// containsExactly also fixes the order: declare, read the dialog, reply, then a single
		// result poll, because the result answer never changes.
		assertThat(RECEIVER.calls).containsExactly("DeclareSalary", "GetDialog", "ReplyDialog", "GetResult");
		// every open answer is filled with the tool's dummy value
		assertThat(RECEIVER.replies.get(0).getReplyDialog().getDialogMessages().getDialogMessage().get(0).getParagraph()
				.get(0).getAnswer().getString().getValue()).isEqualTo("Lorem dolor sit amet!");
		// The target was empty, so its first entry is the process folder of this run.
		String processId = Files.list(target).findFirst().orElseThrow().getFileName().toString();
		assertThat(files(processId)).contains("GetDialogRequest.xml", "GetDialogResponse.xml", "ReplyDialogRequest.xml",
				"ReplyDialogResponse.xml", "GetResultRequest.xml", "GetResultResponse.xml");
		assertThat(output).contains("... Success!");
	}

	/** file names below target/processId/*, sorted */
	private List<String> files(String processId) throws IOException {
		// Walks every level below the process folder; only regular files count, and sorting makes
		// the order checks stable.
		try (Stream<Path> walk = Files.walk(target.resolve(processId))) {
			return walk.filter(Files::isRegularFile).map(p -> p.getFileName().toString()).sorted()
					.collect(Collectors.toList());
		}
	}

	private String read(String processId, String name) throws IOException {
		try (Stream<Path> walk = Files.walk(target.resolve(processId))) {
			// Path.endsWith compares whole name elements, so only a file named exactly name
			// matches; no match throws NoSuchElementException.
			return Files.readString(walk.filter(p -> p.endsWith(name)).findFirst().orElseThrow());
		}
	}

	/** The consumer side of a receiver: records the calls, answers from test resources. */
	static class ReceiverEndpoint implements SalaryDeclarationConsumerPort {
		/**
		 * Operation names in call order, one entry per call; the tests compare the whole list.
		 */
		final List<String> calls = new ArrayList<>();
		/**
		 * Declarations in arrival order; Duplicate reads index 0 and 1.
		 */
		final List<DeclareSalaryConsumerType> declarations = new ArrayList<>();
		/**
		 * Dialog replies as sent by the tool, kept to check the answers it filled in.
		 */
		final List<ReplyDialogConsumerType> replies = new ArrayList<>();

		@Override
		public PingConsumerResponseType pingConsumer(PingConsumerType request) {
			calls.add("Ping");
			PingConsumerResponseType response = new PingConsumerResponseType();
			// Only the timestamp is copied from the request; all other fields of the reply stay
			// unset.
			response.setTimestamp(request.getTimestamp());
			return response;
		}

		@Override
		public DeclareSalaryConsumerResponseType declareSalaryConsumer(DeclareSalaryConsumerType request) {
			calls.add("DeclareSalary");
			declarations.add(request);
			// Every call loads a fresh response from the resource, so no reply shares state with
			// an earlier one.
			return (DeclareSalaryConsumerResponseType) answer("DeclareSalaryConsumerResponse");
		}

		@Override
		public GetDialogConsumerResponseType getDialogConsumer(GetDialogConsumerType request) {
			calls.add("GetDialog");
			return (GetDialogConsumerResponseType) answer("GetDialogConsumerResponse");
		}

		@Override
		public ReplyDialogConsumerResponseType replyDialogConsumer(ReplyDialogConsumerType request) {
			calls.add("ReplyDialog");
			replies.add(request);
			return (ReplyDialogConsumerResponseType) answer("ReplyDialogConsumerResponse");
		}

		@Override
		public GetResultFromDeclareSalaryConsumerResponseType getResultFromDeclareSalaryConsumer(
				GetResultFromDeclareSalaryConsumerType request) {
			calls.add("GetResult");
			// Always the same stored answer, so one poll completes the process.
			return (GetResultFromDeclareSalaryConsumerResponseType) answer("GetResultFromDeclareSalaryConsumerResponse");
		}

		@Override
		public DeclareMonthTotalConsumerResponseType declareMonthTotalConsumer(DeclareMonthTotalConsumerType request) {
			// Month-total operations are never used here and throw at once if they are called.
			throw new UnsupportedOperationException();
		}

		@Override
		public GetResultFromDeclareMonthTotalConsumerResponseType getResultFromDeclareMonthTotalConsumer(
				GetResultFromDeclareMonthTotalConsumerType request) {
			throw new UnsupportedOperationException();
		}

		private static Object answer(String name) {
			try {
				// Reads /receiver/<name>.xml through the validator helper; any checked exception
				// is rethrown unchecked because the port methods declare none.
				return Elm20200220ConsumerValidator.fromResources("/receiver/" + name + ".xml");
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
