package ch.guh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ch.dorreno.schema.sd._20130514.SalaryDeclarationFault;
import ch.guh.util.Config;

/**
 * The Sender's jobs, each through Sender.main, against the distributor stand-in started here.
 */
class SenderTest {

	private static final File OUT = new File("target/sender-test");
	private static final String DECLARATION = "samples/DeclareSalary.xml";
	private static final String CONTRACT = "samples/SynchronizeContract.xml";

	private static DistributorStandInProcess standIn;

	@BeforeAll
	static void startStandIn() throws Exception {
		OUT.mkdirs();
		standIn = DistributorStandInProcess.start(Config.getInstance().getProperty("endpoint.url"),
				new File(OUT, "standin.log"));
	}

	@AfterAll
	static void stopStandIn() throws InterruptedException {
		// standIn stays null when startup threw, and then there is nothing to stop.
		if (standIn != null) {
			standIn.stop();
		}
	}

	@Test
	void ping() throws IOException {
		Sender.main(new String[] { "ping", out("ping.xml") });

		assertTrue(read("ping.xml").contains("<SystemDateTime>"));
	}

	@Test
	void interop() throws IOException {
		Sender.main(new String[] { "interop", out("interop.xml") });

		String response = read("interop.xml");
		assertTrue(response.contains("CheckInteroperabilityResponse"));
		assertTrue(response.contains("<SystemDateTime>"));
	}

	@Test
	void declareSalaryWritesResponseAndJobKey() throws IOException {
		Sender.main(new String[] { "ds", DECLARATION, out("ds.xml"), out("ds.key") });

		String jobKey = read("ds.key").trim();
		assertFalse(jobKey.isEmpty());
		assertTrue(read("ds.xml").contains("<JobKey>" + jobKey + "</JobKey>"));
	}

	@Test
	void statusOfDeclaration() throws IOException {
		Sender.main(new String[] { "ds", DECLARATION, out("ds-s.xml"), out("ds-s.key") });

		// The job key written by the ds command is the argument of the status command; trim drops
		// a trailing line end.
		Sender.main(new String[] { "gsfds", read("ds-s.key").trim(), out("gsfds.xml") });

		assertTrue(read("gsfds.xml").contains("<JobFinished>true</JobFinished>"));
	}

	@Test
	void resultOfDeclaration() throws IOException {
		Sender.main(new String[] { "ds", DECLARATION, out("ds-r.xml"), out("ds-r.key") });
		// The result command reads its request from a file, so the template's JOBKEY placeholder
		// is replaced with the fresh key first.
		resultRequest("samples/GetResultFromDeclareSalary.xml", read("ds-r.key").trim(), "grfds-in.xml");

		Sender.main(new String[] { "grfds", out("grfds-in.xml"), out("grfds.xml") });

		String result = read("grfds.xml");
		assertTrue(result.contains("NumberOfTaxAtSourceSalaryTags>3<"));
		assertTrue(result.contains("TotalTaxAtSource>1386.00<"));
	}

	@Test
	void declareSalaryWithoutSendingWritesSignedAndEncryptedMessage() throws Exception {
		// dsNoSend ends the JVM (System.exit in MessageStoreAfterEncryptionOutInterceptor): a process of its own
		File message = new File(OUT, "nosend.xml");
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// Under Surefire the test class path is in surefire.test.class.path; otherwise this JVM's
		// own class path is used.
		String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		// The child JVM opens java.net and exports the internal Xerces DOM package to the unnamed
		// module, and runs Sender's main class with dsNoSend, the sample declaration and the
		// output path.
		Process process = new ProcessBuilder(java, "--add-opens", "java.base/java.net=ALL-UNNAMED", "--add-exports",
				"java.xml/com.sun.org.apache.xerces.internal.dom=ALL-UNNAMED", "-cp", classPath, "ch.guh.Sender",
				"dsNoSend", DECLARATION, message.getPath())
				.redirectErrorStream(true).redirectOutput(new File(OUT, "nosend.log")).start();

		// waitFor gives false after 120 seconds, so a hanging child fails here instead of blocking
		// the build; the exit code must then be 0.
		assertTrue(process.waitFor(120, TimeUnit.SECONDS));
		assertEquals(0, process.exitValue());
		String soap = new String(Files.readAllBytes(message.toPath()), StandardCharsets.UTF_8);
		assertTrue(soap.contains("EncryptedData"));
		assertTrue(soap.contains("SignatureValue"));
		// A personal name from the sample must not appear in plain text, which shows that the body
		// was encrypted.
		assertFalse(soap.contains("Rossi"));
	}

	@Test
	void synchronizeContractWritesResponseAndJobKey() throws IOException {
		Sender.main(new String[] { "sc", CONTRACT, out("sc.xml"), out("sc.key") });

		String jobKey = read("sc.key").trim();
		assertTrue(read("sc.xml").contains("<JobKey>" + jobKey + "</JobKey>"));
	}

	@Test
	void statusOfContractSynchronisation() throws IOException {
		Sender.main(new String[] { "sc", CONTRACT, out("sc-s.xml"), out("sc-s.key") });

		Sender.main(new String[] { "gsfsc", read("sc-s.key").trim(), out("gsfsc.xml") });

		assertTrue(read("gsfsc.xml").contains("<JobFinished>true</JobFinished>"));
	}

	@Test
	void resultOfContractSynchronisation() throws IOException {
		Sender.main(new String[] { "sc", CONTRACT, out("sc-r.xml"), out("sc-r.key") });
		resultRequest("samples/GetResultFromSynchronizeContract.xml", read("sc-r.key").trim(), "grfsc-in.xml");

		Sender.main(new String[] { "grfsc", out("grfsc-in.xml"), out("grfsc.xml") });

		assertTrue(read("grfsc.xml").contains("NumberOfTaxAtSourceSalaryTags>3<"));
	}

	@Test
	void faultOfDistributorEndsCommandWithFatalException() {
		// An unknown job key makes the distributor answer with a fault, which the command must
		// turn into a FatalException.
		FatalException e = assertThrows(FatalException.class,
				() -> Sender.main(new String[] { "gsfds", "no-such-job", out("gsfds-unknown.xml") }));

		// The fault can be wrapped any number of times; walking to the innermost cause finds it at
		// any depth.
		Throwable cause = e;
		while (cause.getCause() != null) {
			cause = cause.getCause();
		}
		assertInstanceOf(SalaryDeclarationFault.class, cause);
	}

	@Test
	void sequenceNumberGoesUpByOnePerRequest() {
		Sender sender = new Sender();

		// Two calls on one Sender must give consecutive numbers, for example 41 and then 42.
		long first = Long.parseLong(sender.getNextSequenceNumber());

		assertEquals(first + 1, Long.parseLong(sender.getNextSequenceNumber()));
	}

	@Test
	void configPrefersEnvironmentKeyThenPlainKeyThenDefault() {
		// Config is a singleton, so this reads the same settings that Sender and the other tests
		// use.
		Config config = Config.getInstance();

		// only "local.endpoint.url" is set (environment=local)
		assertTrue(config.getProperty("endpoint.url").startsWith("http://localhost:"));
		// plain key
		assertEquals("sender", config.getProperty("keystore.alias"));
		// blank value and missing key fall back to the default
		assertEquals("x", config.getProperty("httpProxyHost", "x"));
		// Without a default, a missing key gives null.
		assertNull(config.getProperty("no.such.key"));
	}

	private static String out(String name) {
		return new File(OUT, name).getPath();
	}

	private static String read(String name) throws IOException {
		return new String(Files.readAllBytes(new File(OUT, name).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Replaces every JOBKEY in the template with the key and writes the result under OUT with the
	 * given name.
	 */
	private static void resultRequest(String template, String jobKey, String name) throws IOException {
		String xml = new String(Files.readAllBytes(new File(template).toPath()), StandardCharsets.UTF_8);
		Files.write(new File(OUT, name).toPath(), xml.replace("JOBKEY", jobKey).getBytes(StandardCharsets.UTF_8));
	}
}
