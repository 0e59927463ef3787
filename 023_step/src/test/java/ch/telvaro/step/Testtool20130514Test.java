/*
 * Runs the 20130514 tool in process against a local CXF endpoint and checks what arrives there and
 * what the tool writes to disk. publishReceiver starts the endpoint once per class on a free port.
 * Incoming messages must carry a timestamp, a signature and encryption, and every reply except the
 * ping reply is signed and encrypted back to the signer. One static ReceiverEndpoint records the
 * declarations and counts result polls, and resetReceiver clears both before each test so that
 * tests do not see each other's calls. Each test passes key=value arguments and a fresh temporary
 * target, and files and read inspect the per-process folders the tool writes.
 */
package ch.telvaro.step;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.PingConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.PingConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.TaxAtSourceProcessingType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.TaxAtSourceSalaryResultType;
import ch.telvaro.step.generator._20130514.util.Elm20130514ConsumerValidator;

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
import javax.xml.namespace.QName;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.apache.cxf.message.Message;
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
class Testtool20130514Test {

	/**
	 * Static because publishReceiver runs before any test instance exists; the same object serves
	 * every test of the class.
	 */
	private static final ReceiverEndpoint RECEIVER = new ReceiverEndpoint();
	private static Server server;
	private static String url;

	@Resource
	private Testtool20130514 testtool;

	@TempDir
	Path target;

	@BeforeAll
	static void publishReceiver() throws IOException {
		// Port 0 lets the system pick a free port; the socket is closed at once so the endpoint
		// can bind that number.
		try (ServerSocket socket = new ServerSocket(0)) {
			url = "http://localhost:" + socket.getLocalPort() + "/services/tas/SalaryDeclarationConsumerService";
		}
		// Sets the test keystore's password on the first callback of each request, for both
		// signing and decryption.
		CallbackHandler password = callbacks -> ((WSPasswordCallback) callbacks[0]).setPassword("RECEIVER_PASSWORD");
		Map<String, Object> in = new HashMap<>();
		// A request that lacks any of these three actions is rejected before it reaches the
		// receiver.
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
		// leave the part's mode at its default.
		out.put(WSHandlerConstants.SIGNATURE_PARTS,
				"{}{http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd}Timestamp;"
						+ "{}{http://schemas.xmlsoap.org/soap/envelope/}Body");
		out.put(WSHandlerConstants.ENC_PROP_FILE, "security/TestReceiver.properties");
		// USE_REQ_SIG_CERT encrypts each reply for the certificate that signed the request, so no
		// client alias has to be configured.
		out.put(WSHandlerConstants.ENCRYPTION_USER, WSHandlerConstants.USE_REQ_SIG_CERT);
		out.put(WSHandlerConstants.PW_CALLBACK_REF, password);

		JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
		factory.setServiceClass(SalaryDeclarationConsumerPort.class);
		factory.setServiceBean(RECEIVER);
		factory.setAddress(url);
		factory.getInInterceptors().add(new WSS4JInInterceptor(in));
		// The local part of the message's WSDL operation QName decides whether the security step
		// runs at all.
		factory.getOutInterceptors().add(new WSS4JOutInterceptor(out) {
			@Override
			public void handleMessage(SoapMessage message) {
				// as the adapter receiver: the 20130514 ping is answered without WS-Security
				if (!"PingConsumer".equals(((QName) message.get(Message.WSDL_OPERATION)).getLocalPart())) {
					super.handleMessage(message);
				}
			}
		});
		// create publishes the endpoint at url right away, before the first test runs.
		server = factory.create();
	}

	@AfterAll
	static void stopReceiver() {
		// Stops the endpoint and frees the port after the last test.
		server.destroy();
	}

	@BeforeEach
	void resetReceiver() {
		// Both fields of the shared receiver are reset, because the assertions count declarations
		// and polls from zero.
		RECEIVER.declarations.clear();
		RECEIVER.getResults = 0;
	}

	@Test
	void helpPrintsTheUsage(CapturedOutput output) throws Exception {
		testtool.run("--help");

		assertThat(output).contains("Usage to use this Testtool", "test=Ping", "process=true");
	}

	@Test
	void unknownKeyEndsWithTheToolsErrorAndSendsNothing(CapturedOutput output) throws Exception {
		testtool.run("url=" + url, "domain=tas", "color=red", "target=" + target);

		// An unknown key stops the run before any call, so neither the receiver nor the target
		// directory gets anything.
		assertThat(output).contains("color=red is not an accepted input argument!", "Try with -help");
		assertThat(RECEIVER.declarations).isEmpty();
		assertThat(target).isEmptyDirectory();
	}

	@Test
	void domainsOtherThanTaxAndTasAreRejected(CapturedOutput output) throws Exception {
		// ahv is a known domain that does not offer this test, so the tool only prints a message;
		// xyz is no domain at all and makes run throw.
		testtool.run("url=" + url, "domain=ahv", "test=DeclareSalary", "target=" + target);

		assertThat(output).contains("This Test is not supported with your selected Domain");
		assertThat(RECEIVER.declarations).isEmpty();
		assertThatThrownBy(() -> testtool.run("domain=xyz", "test=DeclareSalary"))
				.hasMessage("xyz is not a valid Domain");
	}

	@Test
	void pingWritesRequestAndResponse() throws Exception {
		testtool.run("url=" + url, "domain=tas", "test=Ping", "target=" + target);

		// The ping's files are written below a folder named null, which this check uses as the
		// process id.
		assertThat(files("null")).containsExactly("PingRequest.xml", "PingResponse.xml");
	}

	@Test
	void declareSalaryWritesRequestAndResponse(CapturedOutput output) throws Exception {
		testtool.run("url=" + url, "domain=tas", "test=DeclareSalary", "target=" + target, "replaceOnFile=true",
				"institutionId=BE", "customerId=C-42");

		assertThat(RECEIVER.declarations).hasSize(1);
		DeclareSalaryConsumerType sent = RECEIVER.declarations.get(0);
		assertThat(sent.getDeclareSalary().getRequestContext().getUserAgent().getName()).isEqualTo("STEPrx :: Testtool");
		// The process folder name ends in _tas_ plus the DeclarationID, so a DeclarationID of R123
		// gives a folder ending in _tas_R123.
		assertThat(sent.getDistributorRequestContext().getDeclarationID()).startsWith("R");
		// The target is empty before the run, so the first entry is the single process folder it
		// created.
		String processId = Files.list(target).findFirst().orElseThrow().getFileName().toString();
		assertThat(processId).endsWith("_tas_" + sent.getDistributorRequestContext().getDeclarationID());
		assertThat(files(processId)).containsExactly("DeclareSalaryRequest.xml", "DeclareSalaryResponse.xml");
		// With replaceOnFile=true, the institutionId and customerId arguments show up in the
		// request file as CantonID BE and C-42.
		assertThat(read(processId, "DeclareSalaryRequest.xml")).contains("DeclareSalaryConsumer", "CantonID>BE<", "C-42");
		// KEY-1 comes from the receiver's canned response resource.
		assertThat(read(processId, "DeclareSalaryResponse.xml")).contains("KEY-1");
		assertThat(output).contains("Success with Credentials (Result)", "Version: 1.0 (Producer=Telvaro");
	}

	@Test
	void duplicateSendsTheCaseTwiceMarkingTheSecond() throws Exception {
		testtool.run("url=" + url, "domain=tas", "test=Duplicate", "target=" + target);

		assertThat(RECEIVER.declarations).hasSize(2);
		// The first request has no Duplicate element, and the second points back to the first
		// request's DistributorRequestID.
		assertThat(RECEIVER.declarations.get(0).getDistributorRequestContext().getDuplicate()).isNull();
		assertThat(RECEIVER.declarations.get(1).getDistributorRequestContext().getDuplicate().getLastDistributorRequestID())
				.isEqualTo(RECEIVER.declarations.get(0).getDistributorRequestContext().getDistributorRequestID());
	}

	@Test
	void sourceSendsTheGivenFile() throws Exception {
		Path source = target.resolve("own.xml");
		Files.write(source, getClass().getResourceAsStream("/20130514/testdata/tas/DeclareSalaryConsumer.xml").readAllBytes());

		// Output goes to target/out because own.xml itself lies in target, so the Files.list below
		// sees only the process folder.
		testtool.run("url=" + url, "domain=tas", "source=" + source, "test=Ping", "target=" + target.resolve("out"));

		// the file wins over test=Ping
		assertThat(RECEIVER.declarations).hasSize(1);
		assertThat(Files.list(target.resolve("out")).findFirst().orElseThrow().getFileName().toString()).contains("_tas_");
	}

	@Test
	void processPollsTheResultUntilItArrives(CapturedOutput output) throws Exception {
		// repeat=1 sets the wait between polls to one second, as the Trying again message shows.
		testtool.run("url=" + url, "domain=tas", "test=DeclareSalary", "target=" + target, "process=true", "repeat=1");

		// Two polls: the first gets the processing answer, the second the unchanged success
		// answer.
		assertThat(RECEIVER.getResults).isEqualTo(2);
		String processId = Files.list(target).findFirst().orElseThrow().getFileName().toString();
		// containsOnly accepts repeated names, so files from both polls may carry the same names.
		assertThat(files(processId)).containsOnly("DeclareSalaryRequest.xml", "DeclareSalaryResponse.xml",
				"GetResultRequest.xml", "GetResultResponse.xml");
		assertThat(output).contains("... Processing!", "... Trying again in 1 seconds", "... Success!");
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
			// matches; the first match in walk order is read, and no match throws
			// NoSuchElementException.
			return Files.readString(walk.filter(p -> p.endsWith(name)).findFirst().orElseThrow());
		}
	}

	/** The consumer side of a receiver: records the declarations, answers from test resources. */
	static class ReceiverEndpoint implements SalaryDeclarationConsumerPort {
		/**
		 * Requests in arrival order; the tests read index 0 and 1.
		 */
		final List<DeclareSalaryConsumerType> declarations = new ArrayList<>();
		/**
		 * Counts result polls and also selects which answer the next poll gets.
		 */
		int getResults;

		@Override
		public DeclareSalaryConsumerResponseType declareSalaryConsumer(DeclareSalaryConsumerType request) {
			declarations.add(request);
			// Every call loads a fresh response from the resource, so a change made to one answer
			// never carries over to the next.
			return (DeclareSalaryConsumerResponseType) answer("DeclareSalaryConsumerResponse");
		}

		@Override
		public GetResultFromDeclareSalaryConsumerResponseType getResultFromDeclareSalaryConsumer(
				GetResultFromDeclareSalaryConsumerType request) {
			GetResultFromDeclareSalaryConsumerResponseType response = (GetResultFromDeclareSalaryConsumerResponseType) answer(
					"GetResultFromDeclareSalaryConsumerResponse");
			// Post-increment: the first call compares 0 and leaves the counter at 1, so only the
			// first poll is rewritten into the processing answer.
			if (getResults++ == 0) {
				// first poll: still processing
				TaxAtSourceSalaryResultType result = response.getGetResultFromDeclareSalaryResponse().getSalaryResult()
						.getTaxAtSource();
				TaxAtSourceProcessingType processing = new TaxAtSourceProcessingType();
				processing.setAddresseeContext(result.getSuccess().getAddresseeContext());
				processing.setInstitution(result.getSuccess().getInstitution());
				result.setProcessing(processing);
				// Success is cleared only after its addressee context and institution have been
				// copied into the processing element, so the reply carries only the processing
				// branch.
				result.setSuccess(null);
			}
			return response;
		}

		@Override
		public PingConsumerResponseType pingConsumer(PingConsumerType request) {
			return new PingConsumerResponseType();
		}

		@Override
		public DeclareSalaryConsumerResponseType synchronizeContractConsumer(DeclareSalaryConsumerType request) {
			// Operations the tests never use throw at once if they are called.
			throw new UnsupportedOperationException();
		}

		@Override
		public GetResultFromDeclareSalaryConsumerResponseType getResultFromSynchronizeContractConsumer(
				GetResultFromDeclareSalaryConsumerType request) {
			throw new UnsupportedOperationException();
		}

		private static Object answer(String name) {
			try {
				// Reads /receiver/<name>.xml through the validator helper; any checked exception
				// is rethrown unchecked because the port methods declare none.
				return Elm20130514ConsumerValidator.fromResources("/receiver/" + name + ".xml");
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
