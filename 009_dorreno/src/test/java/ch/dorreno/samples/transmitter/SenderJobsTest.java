/*
 * Runs the transmitter sample end to end against a server process launched from the jar named by
 * the standin.jar system property. That process starts once on a free local port, is polled until
 * its WSDL answers, and is stopped after all tests. Each network test hands the transmitter a
 * Result's callback, waits on that callback's monitor for up to a minute, then checks the value or
 * error the callback captured. One test overrides the send step to inspect the built request
 * without any network call.
 */
package ch.dorreno.samples.transmitter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.dorreno.samples.transmitter.stub.SalaryDeclarationFault;
import ch.dorreno.samples.transmitter.stub.SalaryDeclarationServiceCallbackHandler;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.JobStateType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.SalaryDeclarationRequestType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.SalaryDeclarationStatusResponseType;
import ch.dorreno.schema.sd._20051002.salarydeclarationservicetypes.CheckInteroperabilityResponseType;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The sample's two jobs (secured declare, interop) against the 20051002 distributor stand-in, started here as its own
 * process.
 */
class SenderJobsTest {

    /**
     * The server process, shared by all tests and ended in stopStandIn.
     */
    private static Process standIn;

    /**
     * Service address on the chosen port, set before any test runs.
     */
    private static String endpoint;

    @BeforeAll
    static void startStandIn() throws Exception {
        int port;
        // Binding port 0 lets the OS pick a free port. The socket is closed again before the child
        // starts so the child can bind that same port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        endpoint = "http://localhost:" + port + "/services/SalaryDeclarationService";
        // The child runs on the same Java installation as the test. Its output and errors go to
        // one log file under target, and its completion URL points back to the same port.
        standIn = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar",
                System.getProperty("standin.jar"), "--server.port=" + port,
                "--standin.completion-url=http://localhost:" + port + "/completion")
            .redirectErrorStream(true).redirectOutput(new File("target/standin.log")).start();
        // Polls every half second for up to two minutes. The assertion fails setup early if the
        // process has exited or the deadline has passed.
        long end = System.currentTimeMillis() + 120_000;
        while (!answers(endpoint + "?wsdl")) {
            assertTrue(standIn.isAlive() && System.currentTimeMillis() < end, "stand-in did not start");
            Thread.sleep(500);
        }
    }

    @AfterAll
    static void stopStandIn() throws InterruptedException {
        standIn.destroy();
        // Blocks until the process has actually exited, not just been asked to end.
        standIn.waitFor();
    }

    @Test
    void declareSalaryIsAnsweredWithTheStatusOfEachInstitution() throws Exception {
        Result<SalaryDeclarationStatusResponseType> result = new Result<>();
        DeclareSalaryTransmitter transmitter = new DeclareSalaryTransmitter();
        transmitter.setEndpoint(endpoint);
        // The lock is taken before the call so a notify from the callback cannot come before wait
        // starts. wait releases the lock and returns on notify or after 60 seconds.
        synchronized (result.callback) {
            transmitter.DeclareSalary(result.callback, Context.getInstance().getResource("testdata/ULElm.xml"));
            result.callback.wait(60_000);
        }

        // A timeout leaves value null. The failure message then shows the callback's recorded
        // exception, built only when the assertion fails.
        assertNotNull(result.value, () -> String.valueOf(result.callback.getException()));
        assertTrue(result.value.isJobFinished());
        // Follows the plausible branch of the status response to the job state, which holds one
        // result list per institution type.
        JobStateType jobState = result.value.getPlausibilityState().getPlausible().getJobState();
        assertEquals("AHV1", jobState.getAHVAVS().get(0).getInstitutionIDRef());
        assertNotNull(jobState.getAHVAVS().get(0).getSuccess());
        assertEquals("UVG1", jobState.getUVGLAA().get(0).getInstitutionIDRef());
        assertEquals("FAK1", jobState.getFAKCAF().get(0).getInstitutionIDRef());
        assertEquals(1, jobState.getUVGZLAAC().size());
        assertEquals(1, jobState.getKTGAMC().size());
    }

    @Test
    void declarationWithoutInstitutionEndsInSalaryDeclarationFault() throws Exception {
        Result<SalaryDeclarationStatusResponseType> result = new Result<>();
        DeclareSalaryTransmitter transmitter = new DeclareSalaryTransmitter();
        transmitter.setEndpoint(endpoint);
        synchronized (result.callback) {
            transmitter.DeclareSalary(result.callback,
                Context.getInstance().getResource("testdata/ULElmNoInstitution.xml"));
            result.callback.wait(60_000);
        }
        // the callback notifies before it records the error (TestCallbackHandlerImpl), so give it a moment
        long end = System.currentTimeMillis() + 10_000;
        // Polls every 50 ms for at most ten seconds. If the error never arrives, the assertion
        // below reports it.
        while (!result.callback.hasFailed() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }

        assertTrue(result.callback.hasFailed());
        // assertInstanceOf checks the type and also returns the cast exception for the message
        // check.
        SalaryDeclarationFault fault = assertInstanceOf(SalaryDeclarationFault.class, result.callback.getException());
        assertEquals("The declaration names no institution",
            fault.getFaultMessage().getFaultState().getError().getNotification().get(0).getDescription());
    }

    @Test
    void declarationFromFileIsSentWithTheGivenMonitoringId() throws Exception {
        List<SalaryDeclarationRequestType> sent = new ArrayList<>();
        // The anonymous subclass replaces the sending overload. The file-reading overload with a
        // monitoring id therefore only builds the request and hands it here. The override ignores
        // the callback, so null is passed.
        DeclareSalaryTransmitter transmitter = new DeclareSalaryTransmitter() {
            @Override
            public void DeclareSalary(SalaryDeclarationServiceCallbackHandler callback, SalaryDeclarationRequestType request) {
                sent.add(request);
            }
        };
        transmitter.DeclareSalary(null, Context.getInstance().getResource("testdata/ULElm.xml"), "monitoring-2");

        assertEquals("monitoring-2", sent.get(0).getRequestContext().getMonitoringID());
    }

    @Test
    void checkInteroperabilityIsAnsweredFromTheOperandsAndTheUmlautString() throws Exception {
        Properties properties = new Properties();
        // Expected values are computed from the same properties file the values sent are read
        // from.
        properties.loadFromXML(Context.getInstance().getResource("properties.xml").openStream());
        BigDecimal first = new BigDecimal(properties.getProperty("interop.firstoperand"));
        BigDecimal second = new BigDecimal(properties.getProperty("interop.secondoperand"));
        String umlaut = properties.getProperty("interop.umlautstring");

        Result<CheckInteroperabilityResponseType> result = new Result<>();
        CheckInteroperabilityTransmitter transmitter = new CheckInteroperabilityTransmitter();
        transmitter.setEndpoint(endpoint);
        synchronized (result.callback) {
            transmitter.CheckInteroperability(result.callback, umlaut, first, second);
            result.callback.wait(60_000);
        }

        assertNotNull(result.value, () -> String.valueOf(result.callback.getException()));
        assertTrue(result.value.isFirstOperandIsCorrect());
        assertTrue(result.value.isUmlautStringIsCorrect());
        // compareTo ignores scale, so 3.5 and 3.50 count as equal, which equals would not.
        assertEquals(0, first.add(second).compareTo(result.value.getAdditionResult()));
        assertEquals(0, first.subtract(second).compareTo(result.value.getSubtractionResult()));
        // Expects the reply to carry the sent string lower-cased with the root locale.
        assertEquals(umlaut.toLowerCase(Locale.ROOT), result.value.getUmlautString());
    }

    /**
     * True only for an HTTP 200. A refused connection or any other IO error counts as not yet up.
     */
    private static boolean answers(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(1000);
            return connection.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }

    /** Keeps the result the sample's callback receives. */
    private static class Result<T> {

        /**
         * Set by whichever receive method fires; stays null until then, including on timeout or
         * fault.
         */
        T value;

        /**
         * One anonymous callback serves both operations. Each override stores the response as T,
         * then calls the parent handler, whose notification ends the test's wait. The unchecked
         * cast holds only when T matches the operation the test calls.
         */
        @SuppressWarnings("unchecked")
        final TestCallbackHandlerImpl callback = new TestCallbackHandlerImpl() {

            @Override
            public void receiveResultDeclareSalary(SalaryDeclarationStatusResponseType response) {
                value = (T) response;
                super.receiveResultDeclareSalary(response);
            }

            @Override
            public void receiveResultCheckInteroperability(CheckInteroperabilityResponseType response) {
                value = (T) response;
                super.receiveResultCheckInteroperability(response);
            }
        };
    }
}
