/*
 * Drives a command-line test run against a salary-declaration consumer service: test() picks
 * either a request read from the file named by the source setting or a predefined test resource
 * for the chosen domain, fills it from the settings and sends it. After a successful DeclareSalary
 * call, handleProcess can follow up by polling GetDialog, answering dialogs through
 * handleDialogProcess, and polling GetResultFromDeclareSalary until the domain reports a result.
 * Every call of one run carries the same process identifier from getProcessIdentifier. Decisions
 * about success, dialogs, results and replies come from the AbstractDomain20200220 that the
 * strategy returns for the setting's domain.
 */
package ch.telvaro.step.testtool._20200220;

import ch.telvaro.step.generator._20200220.util.Elm20200220ConsumerValidator;
import ch.telvaro.step.testtool.AbstractService;
import ch.telvaro.step.testtool.TestSetting;
import ch.telvaro.step.testtool._20200220.domains.AbstractDomain20200220;
import ch.telvaro.step.testtool._20200220.domains.Domain20200220Strategy;
import ch.telvaro.step.testtool.util.TesttoolUtil;
import ch.dorreno.schema.common._20200220.common.PingConsumerResponseType;
import ch.dorreno.schema.common._20200220.common.PingConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DistributorRequestContextType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DuplicateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice.SalaryDeclarationConsumerFault;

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
public class TestService20200220 extends AbstractService {
    private static final Logger LOG = LoggerFactory.getLogger(TestService20200220.class);

    /**
     * Performs each service operation; every call except Ping also receives the process
     * identifier.
     */
    @Resource
    private Invoker20200220 invoker20200220;

    /**
     * Called on every loaded request before its process identifier is taken, so the declaration ID
     * read there is the one left after replace.
     */
    @Resource
    private SchemaUtil20200220 schemaUtil20200220;

    /**
     * Maps the setting's domain name to the AbstractDomain20200220 that judges responses and
     * builds follow-up request parts.
     */
    @Resource
    private Domain20200220Strategy domain20200220Strategy;

    /**
     * Only logs the argument and test-case list at info level; it reads no settings.
     */
    public void help() {
        LOG.info("Usage to use this Testtool: \n\n" +
                "There are the following Arguments:\n" +
                "url=http://localhost:8088/services/bvg/SalaryDeclarationConsumerService20200220 (sets the Service Endpoint of STEPrx Receiver)\n" +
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
                "repeat=5 (Interval to try to finish the process in seconds)\n" +
                "\nThere are predefined Testcases:\n" +
                "test=Ping (Sends a PingConsumer Request)\n" +
                "test=DeclareSalary (Sends a default SalaryDeclaration Request)\n" +
                "test=DeclareEntry (Sends a Person with a BVG EMA Entry)\n" +
                "test=DeclareMutation (Sends a Person with a BVG EMA Mutation)\n" +
                "test=DeclareWithdrawal (Sends a Person with a BVG EMA Withdrawal)\n" +
                "test=DeclareMutations (Sends a Person with multiple BVG EMAs)\n" +
                "test=DeclareMultipleMutation (Sends multiple Persons with multiple BVG EMAs)\n" +
                "");
    }

    public void test(TestSetting setting) throws NotSupportedException {
        // A non-blank source always wins: the test argument is then ignored and the file is sent
        // through testGenericRequest.
        if (StringUtils.hasText(setting.getSource())) {
            // Send the request loaded from a local file
            testGenericRequest(setting);
            return;
        }
        Test20200220 test = Test20200220.getTest(setting.getTest());
        // The named test is checked against the domain before dispatch; an unsupported pair only
        // logs an error and sends nothing.
        if (test.isSupported(TesttoolUtil.Domain.getDomain(setting.getDomain()))) {
            // PING builds its request in code, DUPLICATE sends its test file twice, and every
            // other test sends its test file once with process handling.
            switch (test) {
                case PING:
                    testPingConsumer(setting);
                    break;
                case DUPLICATE:
                    testDeclareSalaryDuplicate(setting, test.getTestfile());
                    break;
                default:
                    testDeclareSalary(setting, test.getTestfile());
                    break;
            }
        } else {
            LOG.error("This Test is not supported with your selected Domain");
        }
    }

    private void testDeclareSalary(TestSetting setting, String testfile) {
        LOG.info("Sending Default Salarydeclaration of Domain {} to Receiver", setting.getDomain().toUpperCase());
        try {
            // The resource path is built from the lower-cased domain and the test file name, e.g.
            // domain BVG with test file entry reads /20200220/testdata/bvg/entry.xml.
            DeclareSalaryConsumerType declareSalaryConsumerType =
                    (DeclareSalaryConsumerType) Elm20200220ConsumerValidator.fromResources("/20200220/testdata/" + setting.getDomain().toLowerCase() + "/" + testfile + ".xml");
            schemaUtil20200220.replace(setting, declareSalaryConsumerType);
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

    private void testDeclareSalaryDuplicate(TestSetting setting, String testfile) {
        LOG.info("Sending Default Salarydeclaration of Domain {} to Receiver", setting.getDomain().toUpperCase());
        try {
            DeclareSalaryConsumerType initialRequest =
                    (DeclareSalaryConsumerType) Elm20200220ConsumerValidator.fromResources("/20200220/testdata/" + setting.getDomain().toLowerCase() + "/" + testfile + ".xml");
            schemaUtil20200220.replace(setting, initialRequest);
            String processIdentifier = getProcessIdentifier(setting, initialRequest.getDistributorRequestContext());
            // The first copy is sent with handleProcess false, so no dialog or result polling runs
            // for it.
            sendDeclareSalary(setting, processIdentifier, initialRequest, false);

            // The file is parsed again rather than reusing initialRequest, so the duplicate marker
            // is set only on a separate object and the first request's ID stays readable below.
            DeclareSalaryConsumerType secondRequest =
                    (DeclareSalaryConsumerType) Elm20200220ConsumerValidator.fromResources("/20200220/testdata/" + setting.getDomain().toLowerCase() + "/" + testfile + ".xml");
            schemaUtil20200220.replace(setting, secondRequest);
            // The second request points back at the first through its distributor request ID and
            // reuses the same process identifier, so both exchanges are tracked together.
            secondRequest.getDistributorRequestContext().setDuplicate(new DuplicateType());
            secondRequest.getDistributorRequestContext().getDuplicate().setLastDistributorRequestID
                    (initialRequest.getDistributorRequestContext().getDistributorRequestID());
            // Only this second send runs the follow-up process.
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
            DeclareSalaryConsumerType declareSalaryConsumerType =
                    (DeclareSalaryConsumerType) Elm20200220ConsumerValidator.fromFile(setting.getSource());
            schemaUtil20200220.replace(setting, declareSalaryConsumerType);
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
        // create a Unique identifier to track the process
        String date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        return date + "_" + setting.getDomain().toLowerCase() + "_" + distributorRequestContext.getDeclarationID();
    }

    private void testPingConsumer(TestSetting setting) {
        // Built in code with the tool's user agent; timestamp and next check both come from the
        // same current-time helper.
        PingConsumerType pingConsumerType = new PingConsumerType();
        pingConsumerType.setUserAgent(TesttoolUtil20200220.getUserAgent());
        pingConsumerType.setTimestamp(TesttoolUtil.getXMLGregorianCalendar());
        pingConsumerType.setNextCheck(TesttoolUtil.getXMLGregorianCalendar());

        try {
            LOG.info("Testing PingConsumer Operation");
            PingConsumerResponseType response = invoker20200220.pingConsumer(setting, pingConsumerType);
            // A response carrying a planned maintenance entry is logged as a warning instead of
            // success; exceptions are logged by message only and never propagate.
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
     * Default overload: sending also runs the follow-up process.
     */
    private void sendDeclareSalary(TestSetting setting, String processIdentifier, DeclareSalaryConsumerType declareSalaryConsumerType) {
        sendDeclareSalary(setting, processIdentifier, declareSalaryConsumerType, true);
    }

    private void sendDeclareSalary(TestSetting setting, String processIdentifier,
                                   DeclareSalaryConsumerType declareSalaryConsumerType, boolean handleProcess) {
        DeclareSalaryConsumerResponseType response = null;
        try {
            response = invoker20200220.declareSalaryConsumer(setting, declareSalaryConsumerType, processIdentifier);
            // A null response skips follow-up; otherwise the code waits one second before the
            // first follow-up call.
            if (response != null && handleProcess) {
                Thread.sleep(1000);
                handleProcess(setting, processIdentifier, declareSalaryConsumerType, response);
            }
        } catch (SalaryDeclarationConsumerFault e) {
            LOG.error("... SalaryDeclarationConsumerFault: {}", e.getMessage());
            LOG.debug("... Details: ", e);
        } catch (SOAPFaultException e) {
            soapFault(e);
        } catch (NotSupportedException e) {
            notSupported(e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void handleProcess(TestSetting setting,
                               String processIdentifier, DeclareSalaryConsumerType request,
                               DeclareSalaryConsumerResponseType response) throws NotSupportedException {
        AbstractDomain20200220 domain = domain20200220Strategy.getDomain(setting.getDomain());

        // Nothing happens unless the domain counts the response as successful; the user agent from
        // the job state is logged even when the process setting is off.
        if (domain.hasSuccess(response)) {
            domain.logUserAgent(response.getJobState());
            if (!setting.isProcess()) return;

            try {
                // Check if it is a Dialog Process
                if (domain.isDialog(response)) {
                    // Each follow-up request takes the original request's distributor context and
                    // gets a fresh distributor request ID generated with prefix d, so every call
                    // has its own ID.
                    GetDialogConsumerType getDialogRequest = new GetDialogConsumerType();
                    getDialogRequest.setDistributorRequestContext(request.getDistributorRequestContext());
                    getDialogRequest.getDistributorRequestContext().setDistributorRequestID(IDGenerator.generateID("d"));
                    // The GetDialog body is filled by the same domain method that builds the
                    // GetResultFromDeclareSalary body.
                    getDialogRequest.setGetDialog(domain20200220Strategy.getDomain(setting.getDomain()).getGetResultFromDeclareSalary(request, response));

                    GetDialogConsumerResponseType getDialogResponse = null;
                    boolean getDialogSuccess = false;
                    // Polls with no attempt limit: with repeat=5 it sleeps 5 * 1000 = 5000 ms
                    // between calls until the domain reports dialog success.
                    while (!getDialogSuccess) {
                        getDialogResponse = invoker20200220.getDialogConsumer(setting, getDialogRequest, processIdentifier);
                        if (domain.isDialogSuccess(getDialogResponse)) {
                            getDialogSuccess = true;
                        } else {
                            LOG.info("... Trying again in {} seconds", setting.getRepeat());
                            Thread.sleep(setting.getRepeat() * 1000);
                        }
                    }

                    // Dialog until there are no further dialog messages
                    if (getDialogResponse != null) {
                        handleDialogProcess(setting, processIdentifier, request, response, getDialogResponse);
                    }
                }

                // Result polling runs for both dialog and non-dialog processes, and only after any
                // dialog handling has returned.
                GetResultFromDeclareSalaryConsumerType getResultRequest = new GetResultFromDeclareSalaryConsumerType();
                getResultRequest.setDistributorRequestContext(request.getDistributorRequestContext());
                getResultRequest.getDistributorRequestContext().setDistributorRequestID(IDGenerator.generateID("d"));
                getResultRequest.setGetResultFromDeclareSalary(domain20200220Strategy.getDomain(setting.getDomain()).getGetResultFromDeclareSalary(request, response));

                // Each pass sends the same GetResultFromDeclareSalary request again, waiting
                // repeat seconds between passes until the domain sees a result.
                while (!domain.hasResult(invoker20200220.getResultFromDeclareSalaryConsumer(setting,
                        getResultRequest, processIdentifier))) {
                    LOG.info("... Trying again in {} seconds", setting.getRepeat());
                    Thread.sleep(setting.getRepeat() * 1000);
                }
            } catch (SalaryDeclarationConsumerFault e) {
                LOG.error("... SalaryDeclarationConsumerFault: {}", e.getMessage());
                LOG.debug("... Details: ", e);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    private void handleDialogProcess(TestSetting setting, String processIdentifier,
                                     DeclareSalaryConsumerType request,
                                     DeclareSalaryConsumerResponseType response,
                                     GetDialogConsumerResponseType dialogResponse) throws NotSupportedException {
        AbstractDomain20200220 domain = domain20200220Strategy.getDomain(setting.getDomain());

        try {
            ReplyDialogConsumerType replyDialogRequest = new ReplyDialogConsumerType();
            replyDialogRequest.setDistributorRequestContext(request.getDistributorRequestContext());
            replyDialogRequest.getDistributorRequestContext().setDistributorRequestID(IDGenerator.generateID("d"));
            // The reply body is built by the domain from the original request, the declare
            // response and the dialog response fetched by handleProcess.
            replyDialogRequest.setReplyDialog(domain20200220Strategy.getDomain(setting.getDomain())
                    .getReplyDialogType(request, response, dialogResponse));

            boolean replyDialogSuccess = false;
            while (!replyDialogSuccess) {
                ReplyDialogConsumerResponseType replyDialogResponse =
                        invoker20200220.replyDialogConsumer(setting, replyDialogRequest, processIdentifier);
                // Before checking success, the request's dialog messages are replaced with the
                // domain's answers to the messages just returned, so a retry replies to the latest
                // dialog state.
                replyDialogRequest.getReplyDialog().setDialogMessages(domain.replyDialog(domain.getDialogMessages(replyDialogResponse)));

                if (domain.isDialogSuccess(replyDialogResponse)) {
                    replyDialogSuccess = true;
                } else {
                    LOG.info("... Trying again in {} seconds", setting.getRepeat());
                    Thread.sleep(setting.getRepeat() * 1000);
                }
            }
        } catch (SalaryDeclarationConsumerFault e) {
            LOG.error("... SalaryDeclarationConsumerFault: {}", e.getMessage());
            LOG.debug("... Details: ", e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
