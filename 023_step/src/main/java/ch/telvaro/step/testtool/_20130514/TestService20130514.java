/*
 * Runs one salary-declaration consumer test against a receiver. test either sends a request parsed
 * from a user-supplied file, or resolves a named test that is either a ping or a bundled XML file.
 * Each declaration is loaded, patched from the settings by the schema util, and tagged with a
 * process identifier built from the current time, domain and declaration ID. It is then sent
 * through the invoker, and a successful response may lead to polling for a result. Parse, file and
 * unsupported errors go to the inherited handlers; other exceptions are rethrown unchecked and end
 * the run.
 */
package ch.telvaro.step.testtool._20130514;

import ch.telvaro.step.generator._20130514.util.Elm20130514ConsumerValidator;
import ch.telvaro.step.testtool.AbstractService;
import ch.telvaro.step.testtool.TestSetting;
import ch.telvaro.step.testtool._20130514.domains.AbstractDomain20130514;
import ch.telvaro.step.testtool._20130514.domains.Domain20130514Strategy;
import ch.telvaro.step.testtool.util.TesttoolUtil;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DistributorRequestContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DuplicateType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.PingConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.PingConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerFault;

import java.io.FileNotFoundException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.annotation.Resource;
import javax.transaction.NotSupportedException;
import javax.xml.bind.JAXBException;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.xml.security.stax.impl.util.IDGenerator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class TestService20130514 extends AbstractService {
    private static final Logger LOG = LoggerFactory.getLogger(TestService20130514.class);

    /**
     * Carries every SOAP call this class makes to the receiver: ping, declare and get-result.
     */
    @Resource
    private Invoker20130514 invoker20130514;
    /**
     * Patches each loaded request with values from the settings before it is sent.
     */
    @Resource
    private SchemaUtil20130514 schemaUtil20130514;

    /**
     * Maps the domain name in the settings to the domain object that judges success, builds result
     * queries and detects results.
     */
    @Resource
    private Domain20130514Strategy domain20130514Strategy;

    @Override
    public void help() {
        // The text is only logged; nothing here parses it, so it describes the arguments without
        // enforcing them.
        LOG.info("Usage to use this Testtool: \n\n" +
                        "There are the following Arguments:\n" +
                        "url=http://localhost:8088/services/bvg/SalaryDeclarationConsumerService20130514 " +
                        "(sets the Service Endpoint of STEPrx Receiver)\n" +
                        "domain=bvg (sets the Domain to test)\n" +
                        "replaceOnFile=true (Replaces Institution and Contract Information when Loading Test from File) \n" +
                        "institution=Demo Insurance (The name of addressed Insurance or Institution)\n" +
                        "institutionId=1234 (The unique Dorreno Address of the Insurance/Institution)\n" +
                        "customerId= (Customer ID of the SalaryDeclaration (RandomString when nothing is set)\n" +
                        "contractId= (Contract ID of the SalaryDeclaration (RandomString when nothing is set)\n" +
                        "test= (Predefined Test Methods (see below))\n" +
                        "source= (Select a XML Testfile from your local Filesystem)\n" +
                        "target=target (The Request and Response XML will be stored in this directory)\n" +
                        "process=true (Try to handle the Dorreno Process)\n" +
                        "repeat=5 (Interval to try to finish the process in seconds)\n\n" +
                        "There are predefined Testcases:\n" +
                        "test=Ping (Sends a PingConsumer Request)\n" +
                        "test=DeclareSalary (Sends a default SalaryDeclaration Request)\n" +
                        "test=DeclareEntry (Sends a Person with a BVG EMA Entry)\n" +
                        "test=DeclareMutation (Sends a Person with a BVG EMA Mutation)\n" +
                        "test=DeclareWithdrawal (Sends a Person with a BVG EMA Withdrawal)\n" +
                        "test=DeclareMutations (Sends a Person with multiple BVG EMAs)\n" +
                        "test=DeclareMultipleMutation (Sends multiple Persons with multiple BVG EMAs)\n");
    }

    @Override
    public void test(TestSetting setting) throws NotSupportedException {
        // A non-blank source takes precedence, and the test argument is then ignored entirely.
        if (StringUtils.hasText(setting.getSource())) {
            testGenericRequest(setting);
        } else {
            Test20130514 test = Test20130514.getTest(setting.getTest());
            // If the named test does not support the selected domain, nothing is sent and only an
            // error is logged.
            if (test.isSupported(TesttoolUtil.Domain.getDomain(setting.getDomain()))) {
                switch (test) {
                    case PING:
                        testPingConsumer(setting);
                        break;
                    case DUPLICATE:
                        testDeclareSalaryDuplicate(setting, test.getTestfile());
                        break;
                    // Every remaining test loads its own test file and runs the single-send flow,
                    // including process handling.
                    default:
                        testDeclareSalary(setting, test.getTestfile());
                        break;
                }
            } else {
                LOG.error("This Test is not supported with your selected Domain");
            }
        }
    }

    private void testDeclareSalary(TestSetting setting, String testfile) {
        LOG.info("Sending Default Salarydeclaration of Domain {} to Receiver", setting.getDomain().toUpperCase());
        try {
            // The classpath path is built from the lower-cased domain and the test file name, e.g.
            // domain "BVG" with test file "Entry" gives "/20130514/testdata/bvg/Entry.xml".
            DeclareSalaryConsumerType declareSalaryConsumerType = (DeclareSalaryConsumerType) Elm20130514ConsumerValidator
                            .fromResources("/20130514/testdata/" + setting.getDomain().toLowerCase() + "/" + testfile + ".xml");
            schemaUtil20130514.replace(setting, declareSalaryConsumerType);
            // The identifier is built after replace, so it reflects the request as it will
            // actually be sent.
            String processIdentifier = getProcessIdentifier(setting, declareSalaryConsumerType.getDistributorRequestContext());
            sendDeclareSalary(setting, processIdentifier, declareSalaryConsumerType);
        } catch (NotSupportedException e) {
            notSupported(e);
        } catch (JAXBException e) {
            jaxbException(e);
        } catch (FileNotFoundException e) {
            fileNotFoundException(e);
        } catch (Exception e) {
            // Any exception not handled above is wrapped unchecked and ends the run.
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends the same test file twice under one process identifier. The second copy is marked as a
     * duplicate of the first, and only the second gets process handling.
     */
    private void testDeclareSalaryDuplicate(TestSetting setting, String testfile) {
        LOG.info("Sending Default Salarydeclaration of Domain {} to Receiver", setting.getDomain().toUpperCase());
        try {
            DeclareSalaryConsumerType initialRequest = (DeclareSalaryConsumerType) Elm20130514ConsumerValidator
                            .fromResources("/20130514/testdata/" + setting.getDomain().toLowerCase() + "/" + testfile + ".xml");
            schemaUtil20130514.replace(setting, initialRequest);
            String processIdentifier = getProcessIdentifier(setting, initialRequest.getDistributorRequestContext());
            // Passing false skips polling for the first send, so the run goes straight on to the
            // duplicate.
            sendDeclareSalary(setting, processIdentifier, initialRequest, false);

            // The file is parsed again instead of reusing initialRequest, so the second request is
            // a separate object that is patched on its own.
            DeclareSalaryConsumerType secondRequest = (DeclareSalaryConsumerType) Elm20130514ConsumerValidator
                            .fromResources("/20130514/testdata/" + setting.getDomain().toLowerCase() + "/" + testfile + ".xml");
            schemaUtil20130514.replace(setting, secondRequest);
            // The duplicate element is created first so that getDuplicate returns an object to
            // fill. It points back to the first request by its distributor request ID.
            secondRequest.getDistributorRequestContext().setDuplicate(new DuplicateType());
            secondRequest.getDistributorRequestContext().getDuplicate()
                            .setLastDistributorRequestID(initialRequest.getDistributorRequestContext().getDistributorRequestID());
            sendDeclareSalary(setting, processIdentifier, secondRequest);
        } catch (NotSupportedException e) {
            notSupported(e);
        } catch (JAXBException e) {
            jaxbException(e);
        } catch (FileNotFoundException e) {
            fileNotFoundException(e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void testGenericRequest(TestSetting setting) {
        LOG.info("Sending File: {} to Receiver", setting.getSource());
        try {
            // Reads from the local filesystem rather than the classpath, but the loaded request
            // still passes through replace.
            DeclareSalaryConsumerType declareSalaryConsumerType = (DeclareSalaryConsumerType) Elm20130514ConsumerValidator.fromFile(setting.getSource());
            schemaUtil20130514.replace(setting, declareSalaryConsumerType);
            String processIdentifier = getProcessIdentifier(setting, declareSalaryConsumerType.getDistributorRequestContext());
            sendDeclareSalary(setting, processIdentifier, declareSalaryConsumerType);
        } catch (NotSupportedException e) {
            notSupported(e);
        } catch (JAXBException e) {
            jaxbException(e);
        } catch (FileNotFoundException e) {
            fileNotFoundException(e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private String getProcessIdentifier(TestSetting setting, DistributorRequestContextType distributorRequestContext) {
        // Uses the local clock to the second. Two runs within the same second with the same
        // declaration ID and domain therefore get the same identifier.
        String date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        // E.g. domain "BVG" and declaration ID "abc" give the 14-digit timestamp followed by
        // "_bvg_abc".
        return date + "_" + setting.getDomain().toLowerCase() + "_" + distributorRequestContext.getDeclarationID();
    }

    private void testPingConsumer(TestSetting setting) {
        PingConsumerType pingConsumerType = new PingConsumerType();
        // The timestamp and the next check are both set to the current time.
        pingConsumerType.setTimestamp(TesttoolUtil.getXMLGregorianCalendar());
        pingConsumerType.setNextCheck(TesttoolUtil.getXMLGregorianCalendar());
        try {
            LOG.info("Testing PingConsumer Operation");
            PingConsumerResponseType response = invoker20130514.pingConsumer(setting, pingConsumerType);
            // A planned maintenance entry counts as unexpected and produces a warning rather than
            // an error.
            if (response.getPlannedMaintenance() != null) {
                LOG.warn("... Maintenance Window was configured but not expected in this Test");
            } else {
                LOG.info("... Success");
            }
        } catch (Exception e) {
            LOG.error("... Something went wrong: {}", e.getMessage());
        }
    }

    /**
     * Convenience overload that always enables process handling.
     */
    private void sendDeclareSalary(TestSetting setting, String processIdentifier, DeclareSalaryConsumerType declareSalaryConsumerType) {
        sendDeclareSalary(setting, processIdentifier, declareSalaryConsumerType, true);
    }

    private void sendDeclareSalary(TestSetting setting, String processIdentifier, DeclareSalaryConsumerType declareSalaryConsumerType,
                    boolean handleProcess) {
        DeclareSalaryConsumerResponseType response = null;
        try {
            response = invoker20130514.declareSalaryConsumer(setting, declareSalaryConsumerType, processIdentifier);
            // A null response or handleProcess false skips handling. Otherwise the one-second wait
            // gives the receiver time before any result is requested.
            if (response != null && handleProcess) {
                Thread.sleep(1000);
                handleProcess(setting, processIdentifier, declareSalaryConsumerType, response);
            }
        } catch (SalaryDeclarationConsumerFault e) {
            // Consumer faults are logged with details at debug level and not rethrown, so the
            // caller carries on, as in the duplicate test's second send.
            LOG.error("... SalaryDeclarationConsumerFault: {}", e.getMessage());
            LOG.debug("... Details: ", e);
        } catch (SOAPFaultException e) {
            soapFault(e);
        } catch (NotSupportedException e) {
            notSupported(e);
        } catch (Exception e) {
            // An interrupted sleep also lands here and is wrapped unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Does nothing unless the domain reports success. It then logs the user agent, and stops there
     * when the process flag is off. For the "tax" domain no result is requested. For any other
     * domain, a result request is built from the original context with a fresh request ID, and the
     * receiver is polled until the domain sees a result.
     */
    private void handleProcess(TestSetting setting, String processIdentifier, DeclareSalaryConsumerType request,
                    DeclareSalaryConsumerResponseType response) throws NotSupportedException {
        AbstractDomain20130514 domain = domain20130514Strategy.getDomain(setting.getDomain());
        if (domain.hasSuccess(response)) {
            domain.logUserAgent(response.getJobState());
            if (!setting.isProcess()) {
                return;
            }
            try {
                if (!domain.getDomain().equals("tax")) {
                    GetResultFromDeclareSalaryConsumerType getResultRequest = new GetResultFromDeclareSalaryConsumerType();
                    getResultRequest.setDistributorRequestContext(request.getDistributorRequestContext());
                    // A new ID with prefix "d" gives the get-result call its own distributor
                    // request ID instead of the declaration's.
                    getResultRequest.getDistributorRequestContext().setDistributorRequestID(IDGenerator.generateID("d"));
                    // The domain builds the result query from both the original request and the
                    // declaration response.
                    getResultRequest.setGetResultFromDeclareSalary(
                                    domain20130514Strategy.getDomain(setting.getDomain()).getGetResultFromDeclareSalary(request, response));
                    // poll the receiver until a result is available
                    while (!domain.hasResult(invoker20130514.getResultFromDeclareSalaryConsumer(setting, getResultRequest,
                                    processIdentifier))) {
                        LOG.info("... Trying again in {} seconds", setting.getRepeat());
                        // There is no limit on attempts: the loop ends only when a result arrives
                        // or a call throws. repeat=5, for instance, waits 5000 ms between calls.
                        Thread.sleep(setting.getRepeat() * 1000);
                    }
                }
            } catch (SalaryDeclarationConsumerFault e) {
                // A fault during polling is logged and ends the polling without an exception.
                LOG.error("... SalaryDeclarationConsumerFault: {}", e.getMessage());
                LOG.debug("... Details: ", e);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
