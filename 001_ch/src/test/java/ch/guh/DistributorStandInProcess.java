package ch.guh;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Starts the 20130514 distributor stand-in (stubs/distributor-20130514) as a process of its own: it runs on CXF 3.5,
 * which cannot share the class path of the Sender's CXF 2.7.
 */
final class DistributorStandInProcess {

	private static final String MAIN = "ch.telvaro.step.stubs.distributor20130514.DistributorStandIn20130514Application";

	private final Process process;

	private DistributorStandInProcess(Process process) {
		this.process = process;
	}

	static DistributorStandInProcess start(String endpointUrl, File log) throws Exception {
		File dir = new File(System.getProperty("standin.dir", "../stubs/distributor-20130514"));
		// The class-path file is read whole and trimmed, so a trailing line end does not become
		// part of the last entry.
		String classPath = new File(dir, "target/classes").getPath() + File.pathSeparator
				+ new String(Files.readAllBytes(new File(dir, "target/standin.classpath").toPath()),
						StandardCharsets.UTF_8).trim();
		URL url = new URL(endpointUrl);
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// Standard output and error are merged into the one log file that the failure messages
		// point to.
		Process process = new ProcessBuilder(java, "-cp", classPath, MAIN, "--server.port=" + url.getPort())
				.redirectErrorStream(true).redirectOutput(log).start();
		DistributorStandInProcess standIn = new DistributorStandInProcess(process);
		URL wsdl = new URL(endpointUrl + "?wsdl");
		// The budget is 180 000 ms with a 500 ms pause per attempt, so there are at most about 360
		// attempts.
		long end = System.currentTimeMillis() + 180_000;
		while (System.currentTimeMillis() < end) {
			// A process that has already ended fails at once instead of using up the whole budget.
			if (!process.isAlive()) {
				throw new IllegalStateException("stand-in ended, see " + log);
			}
			try {
				HttpURLConnection connection = (HttpURLConnection) wsdl.openConnection();
				if (connection.getResponseCode() == 200) {
					return standIn;
				}
			} catch (IOException notYet) {
				// not listening yet
			}
			Thread.sleep(500);
		}
		// On timeout the process is destroyed before failing, so it is not left running.
		standIn.stop();
		throw new IllegalStateException("stand-in did not start, see " + log);
	}

	void stop() throws InterruptedException {
		process.destroy();
		process.waitFor();
	}
}
