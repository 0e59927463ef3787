/*
 * Starts three CXF receivers in this JVM once for the class: two on HTTP and one on HTTPS that
 * demands a client certificate. For each test it writes a Config.xml into a fresh temporary folder
 * and runs the tester as a separate java process there. It then judges the exit code, the combined
 * console output and the files the tester leaves in that folder. Receivers bind to free ports
 * found at start-up, and their URLs sit in static fields that the tests read. The HTTPS receiver's
 * generated certificate is kept in tlsServer so a test can hand it to the tester as the partner
 * CA.
 */
package ch.telvaro.step.testtool.sda;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import ch.dorreno.schema.common._20200220.common.CredentialsType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ConsumerResponseContextType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReducedJobStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReducedTaxWorkingStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ResultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.TaxStateSuccessType;
import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.security.auth.callback.CallbackHandler;

import org.apache.cxf.BusFactory;
import org.apache.cxf.configuration.jsse.TLSServerParameters;
import org.apache.cxf.configuration.security.ClientAuthentication;
import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.apache.cxf.transport.http_jetty.JettyHTTPServerEngineFactory;
import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;
import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;
import org.apache.wss4j.common.ext.WSPasswordCallback;
import org.apache.wss4j.dom.handler.WSHandlerConstants;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.slf4j.LoggerFactory;

/**
 * Runs the tester's command line in its own JVM (it ends with System.exit), in a temporary working directory, against
 * receiver test endpoints: CXF endpoints of the consumer SEIs of both versions with the receiver side of WS-Security
 * (test keystore security/TestReceiver.p12, the partner of TestDistributor.p12).
 */
class TesterApplicationTest {

	/**
	 * Every published server, so stopReceivers can destroy all of them after the last test.
	 */
	private static final List<Server> SERVERS = new ArrayList<>();
	/**
	 * Full endpoint URLs including the chosen port, set in publishReceivers and written by tests
	 * as endpointURL.
	 */
	private static String url20200220;
	private static String url20130514;
	private static String httpsUrl20200220;
	/**
	 * Filled by requireClientCertificate; its entry "server" is the certificate the TLS test
	 * declares as trusted partner CA.
	 */
	private static KeyStore tlsServer;

	/**
	 * New and empty for each test. It is the child process's working directory, so Config.xml and
	 * the suite and case folders land here.
	 */
	@TempDir
	Path dir;

	@BeforeAll
	static void publishReceivers() throws Exception {
		((Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME)).setLevel(Level.INFO);
		// The HTTP and HTTPS receivers of 20200220 share a path but get separate ports, so they do
		// not clash.
		url20200220 = publish(ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort.class,
				"http", "/services/tax/SalaryDeclarationConsumerService20200220");
		url20130514 = publish(ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort.class,
				"http", "/services/tas/SalaryDeclarationConsumerService");
		httpsUrl20200220 = publish(ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort.class,
				"https", "/services/tax/SalaryDeclarationConsumerService20200220");
	}

	@AfterAll
	static void stopReceivers() {
		// Frees the ports and engines of all three receivers.
		SERVERS.forEach(Server::destroy);
	}

	@Test
	void helpForHOrMissingTestCaseAndExitOneOnBadOptions() throws Exception {
		Run help = tester("-h");
		assertThat(help.exitCode).isZero();
		assertThat(help.output).contains("usage: Tester", "-TestCase <arg>", "-RequestFile <arg>");

		// Without -TestCase the tester prints usage and still exits with 0, and it creates no
		// suite folder.
		Run noCase = tester("-TestSuite", "Suite", "-Operation", "declare");
		assertThat(noCase.exitCode).isZero();
		assertThat(noCase.output).contains("usage: Tester");
		assertThat(dir.resolve("Suite")).doesNotExist();

		// -TestCase without its value is a parse error, which gives usage and exit code 1.
		Run noArgument = tester("-TestCase");
		assertThat(noArgument.exitCode).isEqualTo(1);
		assertThat(noArgument.output).contains("usage: Tester");
	}

	@Test
	void configXmlGivesTheStandardVersion() throws Exception {
		// These relative paths resolve against this JVM's working directory, not against dir.
		Properties config20130514 = load(Paths.get("examples/20130514/Config.xml"));
		assertThat(new TesterImpl(config20130514).getDorrenoVersion()).isEqualTo(DorrenoVersion.ELM_20130514);
		assertThat(config20130514.getProperty("endpointURL")).startsWith("http://localhost:8098/services/");

		Properties config20200220 = load(Paths.get("examples/20200220/Config.xml"));
		assertThat(new TesterImpl(config20200220).getDorrenoVersion()).isEqualTo(DorrenoVersion.ELM_20200220);
		assertThat(config20200220.getProperty("endpointURL")).startsWith("http://localhost:8088/services/");

		// A configuration without a version makes the constructor throw NullPointerException.
		assertThatThrownBy(() -> new TesterImpl(new Properties())).isInstanceOf(NullPointerException.class);
	}

	@Test
	void declareThenGetArchiveRequestsResponsesAndLogs() throws Exception {
		config("20200220", url20200220);
		Path request = dir.resolve("DeclareSalaryConsumer.xml");
		// Swapping in a name with ü lets the archived request show whether non-ASCII text survives
		// a child whose default charset is ISO-8859-1.
		Files.write(request, read(Paths.get("examples/20200220/DeclareSalaryConsumer.xml")).replace("Muster AG", "M\u00fcller AG")
				.getBytes("UTF-8"));

		Run declare = tester("-Operation", "declare", "-TestSuite", "Suite", "-TestCase", "Case1", "-RequestFile",
				request.toString());

		assertThat(declare.exitCode).as(declare.output).isZero();
		Path testCase = dir.resolve("Suite").resolve("Case1");
		// The request is archived as <operation>_Request.xml under Suite/Case1 and must hold the ü
		// name as UTF-8.
		assertThat(read(testCase.resolve("DeclareSalaryConsumer_Request.xml"))).contains("SDA-TAX-0001", "M\u00fcller AG");
		// KEY-TAX-1 and PW-TAX-1 are the credentials that answer() puts into the declaration
		// response.
		assertThat(read(testCase.resolve("DeclareSalaryConsumer_Response.xml"))).contains("KEY-TAX-1", "PW-TAX-1");
		// Each log line goes both to the suite log and to the case log.
		assertThat(read(dir.resolve("Suite").resolve("Suite.log"))).contains("Sending DeclareSalaryConsumer ...", "Done");
		assertThat(read(testCase.resolve("Case1.log"))).contains("Sending DeclareSalaryConsumer ...", "Done");

		// This run gets no request file. The key and password it must send can only come from the
		// declare response already archived in Case1.
		Run get = tester("-Operation", "get", "-TestSuite", "Suite", "-TestCase", "Case1");

		assertThat(get.exitCode).as(get.output).isZero();
		assertThat(read(testCase.resolve("GetResultFromDeclareSalaryConsumerType_Request.xml")))
				.contains("TaxIdentification", "KEY-TAX-1", "PW-TAX-1", "BE");
		// RESULT-1 is the response ID that answer() gives for getResultFromDeclareSalaryConsumer.
		assertThat(read(testCase.resolve("GetResultFromDeclareSalaryConsumerType_Response.xml"))).contains("RESULT-1");
		assertThat(read(testCase.resolve("Case1.log"))).contains("Sending GetResultFromDeclareSalaryConsumer ...");
	}

	@Test
	void soapFaultIsWrittenIntoTheResponseFile() throws Exception {
		// The 20130514 receiver refuses every call, so this run receives a SOAP fault.
		config("20130514", url20130514);

		// Without -TestSuite the case folder Refused sits directly in dir. The request path is
		// absolute because the child runs in dir, not in the module folder.
		Run declare = tester("-Operation", "declare", "-TestCase", "Refused", "-RequestFile",
				Paths.get("examples/20130514/DeclareSalaryConsumer.xml").toAbsolutePath().toString());

		// A fault still ends with exit code 0; the fault text is written to the response file
		// instead.
		assertThat(declare.exitCode).as(declare.output).isZero();
		assertThat(read(dir.resolve("Refused").resolve("DeclareSalaryConsumer_Request.xml"))).contains("SDA-TAS-0001");
		// "declaration refused" is the message of the exception thrown by answer(), carried into
		// the fault.
		assertThat(read(dir.resolve("Refused").resolve("DeclareSalaryConsumer_Response.xml"))).contains("Fault",
				"declaration refused");
	}

	@Test
	void httpsSendsTheClientCertificateAndTrustsThePartnerCa() throws Exception {
		// The distributor store comes from the test class path, and its alias "1" holds both the
		// client certificate and the private key.
		KeyStore distributor = keyStore("/TestDistributor.p12", "<private-key-password>");
		// The TLS material goes into Config.xml as PEM text: the client certificate, its private
		// key, and the receiver's own certificate as partner CA.
		config("20200220", httpsUrl20200220, "sslcert", pem("CERTIFICATE", distributor.getCertificate("1").getEncoded()),
				"sslkey", pem("PRIVATE KEY", distributor.getKey("1", "<private-key-password>".toCharArray()).getEncoded()),
				"sslpartnercacert", pem("CERTIFICATE", tlsServer.getCertificate("server").getEncoded()));

		Run declare = tester("-Operation", "declare", "-TestCase", "Tls", "-RequestFile",
				Paths.get("examples/20200220/DeclareSalaryConsumer.xml").toAbsolutePath().toString());

		// Success shows the handshake passed, because this receiver refuses clients without a
		// certificate it trusts.
		assertThat(declare.exitCode).as(declare.output).isZero();
		assertThat(read(dir.resolve("Tls").resolve("DeclareSalaryConsumer_Response.xml"))).contains("KEY-TAX-1");
	}

	/**
	 * Writes dir/Config.xml in Properties XML form. tls holds key and value pairs in turn, so an
	 * odd length runs past the array at tls[i + 1].
	 */
	private void config(String version, String url, String... tls) throws IOException {
		Properties config = new Properties();
		config.setProperty("version", version);
		config.setProperty("endpointURL", url);
		for (int i = 0; i < tls.length; i += 2) {
			config.setProperty(tls[i], tls[i + 1]);
		}
		try (OutputStream out = new FileOutputStream(dir.resolve("Config.xml").toFile())) {
			config.storeToXML(out, null);
		}
	}

	private static Properties load(Path file) throws IOException {
		Properties config = new Properties();
		try (InputStream in = new FileInputStream(file.toFile())) {
			config.loadFromXML(in);
		}
		return config;
	}

	/**
	 * Wraps the Base64 text at 64 characters per line with \n, between BEGIN and END lines of the
	 * given type, such as -----BEGIN CERTIFICATE-----.
	 */
	private static String pem(String type, byte[] der) {
		return "-----BEGIN " + type + "-----\n" + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(der) + "\n-----END "
				+ type + "-----\n";
	}

	private static KeyStore keyStore(String resource, String password) throws Exception {
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = TesterApplicationTest.class.getResourceAsStream(resource)) {
			keyStore.load(in, password.toCharArray());
		}
		return keyStore;
	}

	/**
	 * Always decodes as UTF-8, whatever this JVM's default charset is.
	 */
	private static String read(Path file) throws IOException {
		return new String(Files.readAllBytes(file), "UTF-8");
	}

	/** the tester's main in a new JVM with this test's class path and a default charset other than UTF-8, working directory dir */
	private Run tester(String... args) throws Exception {
		// Uses the same java binary and class path as this JVM. ISO-8859-1 as default charset
		// makes any tester code that relies on the default spoil the ü checked above.
		List<String> command = new ArrayList<>(Arrays.asList(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Dfile.encoding=ISO-8859-1", "-cp", System.getProperty("java.class.path"), TesterApplication.class.getName()));
		command.addAll(Arrays.asList(args));
		// stderr is merged into stdout so only one stream needs reading. Reading it to the end
		// before waitFor keeps the child from blocking on a full pipe.
		Process process = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
		// Decoded with this JVM's default charset; the checks on the output look only for ASCII
		// text.
		String output = new String(process.getInputStream().readAllBytes());
		return new Run(process.waitFor(), output);
	}

	private static class Run {
		final int exitCode;
		final String output;

		Run(int exitCode, String output) {
			this.exitCode = exitCode;
			this.output = output;
		}
	}

	/**
	 * Publishes a receiver of the given consumer SEI: 20200220 answers a declaration with tax credentials and a
	 * result request with a result, 20130514 refuses every call with a SOAP fault.
	 */
	private static String publish(Class<?> port, String scheme, String path) throws Exception {
		int localPort;
		// Port 0 lets the system pick a free port. The socket is closed again so the receiver can
		// bind that port itself.
		try (ServerSocket socket = new ServerSocket(0)) {
			localPort = socket.getLocalPort();
		}
		String url = scheme + "://localhost:" + localPort + path;
		// The TLS parameters are registered for the port before the endpoint on it is created
		// below.
		if (scheme.equals("https")) {
			requireClientCertificate(localPort);
		}
		// Answers each WS-Security password request with the receiver's key password, filling only
		// the first callback.
		CallbackHandler password = callbacks -> ((WSPasswordCallback) callbacks[0]).setPassword("RECEIVER_PASSWORD");
		Map<String, Object> in = new HashMap<>();
		// Incoming requests must carry a timestamp, a signature and encryption, which are checked
		// and decrypted with the receiver keys named in TestReceiver.properties.
		in.put(WSHandlerConstants.ACTION, "Timestamp Signature Encrypt");
		in.put(WSHandlerConstants.SIG_PROP_FILE, "security/TestReceiver.properties");
		in.put(WSHandlerConstants.DEC_PROP_FILE, "security/TestReceiver.properties");
		in.put(WSHandlerConstants.PW_CALLBACK_REF, password);
		Map<String, Object> out = new HashMap<>();
		// Responses are timestamped, then signed as "receiver" with a direct certificate reference
		// over Timestamp and Body, then encrypted.
		out.put(WSHandlerConstants.ACTION, "Timestamp Signature Encrypt");
		out.put(WSHandlerConstants.USER, "receiver");
		out.put(WSHandlerConstants.SIG_PROP_FILE, "security/TestReceiver.properties");
		out.put(WSHandlerConstants.SIG_KEY_ID, "DirectReference");
		out.put(WSHandlerConstants.SIGNATURE_PARTS,
				"{}{http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd}Timestamp;"
						+ "{}{http://schemas.xmlsoap.org/soap/envelope/}Body");
		out.put(WSHandlerConstants.ENC_PROP_FILE, "security/TestReceiver.properties");
		// USE_REQ_SIG_CERT encrypts the response for the certificate that signed the request, so
		// no partner alias is needed here.
		out.put(WSHandlerConstants.ENCRYPTION_USER, WSHandlerConstants.USE_REQ_SIG_CERT);
		out.put(WSHandlerConstants.PW_CALLBACK_REF, password);

		JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
		factory.setServiceClass(port);
		// A dynamic proxy replaces a real implementation: every operation call goes to answer with
		// the port class and the method name.
		factory.setServiceBean(Proxy.newProxyInstance(port.getClassLoader(), new Class<?>[] { port },
				(proxy, method, args) -> answer(port, method.getName())));
		factory.setAddress(url);
		factory.getInInterceptors().add(new WSS4JInInterceptor(in));
		factory.getOutInterceptors().add(new WSS4JOutInterceptor(out));
		SERVERS.add(factory.create());
		return url;
	}

	/**
	 * TLS of the https receiver: a server key for localhost made by keytool, client authentication required, trusting
	 * the distributor certificate only.
	 */
	private static void requireClientCertificate(int port) throws Exception {
		Path keyStoreFile = Files.createTempDirectory("tls").resolve("server.p12");
		Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
				"-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname",
				"CN=localhost", "-ext", "SAN=dns:localhost", "-storetype", "PKCS12", "-keystore", keyStoreFile.toString(),
				"-storepass", "changeit").inheritIO().start();
		// A keytool failure stops the class setup here.
		assertThat(keytool.waitFor()).isZero();
		tlsServer = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keyStoreFile.toFile())) {
			tlsServer.load(in, "changeit".toCharArray());
		}
		// After loading, the key store lives only in memory, so the file and its temporary folder
		// are removed.
		Files.delete(keyStoreFile);
		Files.delete(keyStoreFile.getParent());
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(tlsServer, "changeit".toCharArray());
		// An in-memory store whose only entry is the distributor certificate, so other client
		// certificates are not trusted.
		KeyStore trusted = KeyStore.getInstance("PKCS12");
		trusted.load(null, null);
		trusted.setCertificateEntry("distributor", keyStore("/TestDistributor.p12", "<private-key-password>").getCertificate("1"));
		TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustManagers.init(trusted);
		ClientAuthentication clientAuthentication = new ClientAuthentication();
		// Required, not optional: a TLS client without a certificate is refused during the
		// handshake.
		clientAuthentication.setRequired(true);
		TLSServerParameters tls = new TLSServerParameters();
		tls.setKeyManagers(keyManagers.getKeyManagers());
		tls.setTrustManagers(trustManagers.getTrustManagers());
		tls.setClientAuthentication(clientAuthentication);
		BusFactory.getDefaultBus().getExtension(JettyHTTPServerEngineFactory.class).setTLSServerParametersForPort(port, tls);
	}

	private static Object answer(Class<?> port, String operation) {
		// Matching the package part _20130514 makes every operation of that version fail, and CXF
		// sends the exception back as a SOAP fault.
		if (port.getName().contains("_20130514")) {
			throw new IllegalStateException("declaration refused");
		}
		ConsumerResponseContextType context = new ConsumerResponseContextType();
		// The response ID tells the operations apart: RESULT-1 for the result request and
		// DECLARED-1 for a declaration.
		context.setConsumerResponseID(operation.equals("getResultFromDeclareSalaryConsumer") ? "RESULT-1" : "DECLARED-1");
		context.setDistributorRequestID("SDA-TAX-0001-R1");
		if (operation.equals("getResultFromDeclareSalaryConsumer")) {
			GetResultFromDeclareSalaryConsumerResponseType response = new GetResultFromDeclareSalaryConsumerResponseType();
			response.setConsumerResponseContext(context);
			return response;
		}
		// The declaration response nests the credentials as jobState, tax, success, result and
		// credentials, where the tests later find KEY-TAX-1 and PW-TAX-1.
		CredentialsType credentials = new CredentialsType();
		credentials.setKey("KEY-TAX-1");
		credentials.setPassword("PW-TAX-1");
		ResultType result = new ResultType();
		result.setCredentials(credentials);
		TaxStateSuccessType success = new TaxStateSuccessType();
		success.setResult(result);
		ReducedTaxWorkingStateType tax = new ReducedTaxWorkingStateType();
		tax.setSuccess(success);
		ReducedJobStateType jobState = new ReducedJobStateType();
		jobState.setTax(tax);
		DeclareSalaryConsumerResponseType response = new DeclareSalaryConsumerResponseType();
		response.setConsumerResponseContext(context);
		response.setJobState(jobState);
		return response;
	}
}
