/*
 * Prepares outgoing declare-salary requests and saves each exchange as XML files. replace writes
 * fresh identifiers and timestamps into a request and then, if file replacement is enabled, lets
 * the handler for the setting's domain rewrite it further. writeRequest builds a directory path
 * from the target, the process identifier, the time of day and the operation. It marshals request
 * and response through Elm20200220ConsumerValidator and writes both as UTF-8 files, creating
 * missing directories. Operations without a case in the switch only log a warning.
 */
package ch.telvaro.step.testtool._20200220;

import ch.telvaro.step.generator._20200220.util.Elm20200220ConsumerValidator;
import ch.telvaro.step.testtool.TestSetting;
import ch.telvaro.step.testtool._20200220.domains.AbstractDomain20200220;
import ch.telvaro.step.testtool._20200220.domains.Domain20200220Strategy;
import ch.telvaro.step.testtool.util.AbstractSchemaUtil;
import ch.telvaro.step.testtool.util.RandomUtil;
import ch.telvaro.step.testtool.util.TesttoolUtil;
import ch.dorreno.schema.common._20200220.common.PingConsumerResponseType;
import ch.dorreno.schema.common._20200220.common.PingConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.annotation.Resource;
import javax.transaction.NotSupportedException;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SchemaUtil20200220 extends AbstractSchemaUtil {

    private static final Logger LOG = LoggerFactory.getLogger (SchemaUtil20200220.class);

    /**
     * Maps the domain name from the setting to the handler that rewrites requests for that domain.
     */
    @Resource
    private Domain20200220Strategy domain20200220Strategy;

    /**
     * The request must already contain its DeclareSalary request context and its distributor
     * request context, because they are changed in place and not created here.
     */
    public void replace(TestSetting setting, DeclareSalaryConsumerType request) throws NotSupportedException {
        request.getDeclareSalary ().getRequestContext ().setUserAgent (TesttoolUtil20200220.getUserAgent ());
        // Each ID comes from its own getNextId call on the shared RandomUtil instance, and the
        // same holds for the two distributor IDs.
        request.getDeclareSalary ().getRequestContext ().setRequestID (RandomUtil.getInstance ().getNextId ());
        request.getDeclareSalary ().getRequestContext ().setTransmissionDate (TesttoolUtil.getXMLGregorianCalendar ());

        request.getDistributorRequestContext ().setDistributorRequestID (RandomUtil.getInstance ().getNextId ());
        request.getDistributorRequestContext ().setDeclarationID (RandomUtil.getInstance ().getNextId ());
        request.getDistributorRequestContext ().setTransmissionDate (TesttoolUtil.getXMLGregorianCalendar ());

        // The domain handler is looked up before the flag is checked, so the lookup runs even when
        // replaceOnFile is false.
        AbstractDomain20200220 domain20200220 = domain20200220Strategy.getDomain (setting.getDomain ());
        if (setting.isReplaceOnFile ()) {
            domain20200220.replace (setting, request);
        }
    }

    /**
     * Ping exchanges have no process, so the fixed name "Ping" takes the place of the process
     * directory.
     */
    public void writeRequest(final SalaryDeclarationOperation operation, final TestSetting setting, final Object request, final Object response) {
        writeRequest (operation, "Ping", setting, request, response);
    }

    public void writeRequest(final SalaryDeclarationOperation operation, final String processIdentifier, final TestSetting setting, final Object request, final Object response) {
        final LocalDateTime now = LocalDateTime.now ();
        // For 14:03:27.456 the pattern gives "140327456". Its first six characters "140327" plus
        // characters 6 and 7 "45" form "14032745", which keeps hundredths of a second.
        final String timeWithMs = now.format (DateTimeFormatter.ofPattern ("HHmmssSSS"));
        // Two writes of the same operation and process within the same hundredth of a second
        // resolve to the same directory, and FileUtils then overwrites the earlier files.
        final String time = timeWithMs.substring (0, 6) + timeWithMs.substring (6,8);

        // With target "out" and process "P1" the path becomes "out/P1/14032745_DeclareSalary",
        // holding DeclareSalaryRequest.xml and DeclareSalaryResponse.xml.
        final StringBuilder path = new StringBuilder ();
        path.append (setting.getTarget ()).append ("/");
        path.append (processIdentifier).append ("/");
        path.append (time).append ("_");
        path.append (operation.getIdentifier ());

        // Each case casts request and response to the types of that operation. A caller that
        // passes objects of another operation gets a ClassCastException.
        switch (operation) {
            case PING:
                saveFile (Elm20200220ConsumerValidator.marshall ((PingConsumerType) request, "PingConsumer"), path.toString (), operation.getIdentifier ().concat ("Request"));
                saveFile (Elm20200220ConsumerValidator.marshall ((PingConsumerResponseType) response, "PingConsumerResponse"), path.toString (), operation.getIdentifier ().concat ("Response"));
                LOG.info ("... Request and Response from PingConsumer Operation has been saved to {}", path);
                break;
            case DECLARE_SALARY:
                saveFile (Elm20200220ConsumerValidator.marshall ((DeclareSalaryConsumerType) request, "DeclareSalaryConsumer"), path.toString (), operation.getIdentifier ().concat ("Request"));
                saveFile (Elm20200220ConsumerValidator.marshall ((DeclareSalaryConsumerResponseType) response, "DeclareSalaryConsumerResponse"), path.toString (), operation.getIdentifier ().concat ("Response"));
                LOG.info ("... Request and Response from DeclareSalaryConsumer Operation has been saved to {}", path);
                break;
            case GET_RESULT_FROM_DECLARE_SALARY:
                saveFile (Elm20200220ConsumerValidator.marshall ((GetResultFromDeclareSalaryConsumerType) request, "GetResultFromDeclareSalaryConsumer"), path.toString (), operation.getIdentifier ().concat ("Request"));
                saveFile (Elm20200220ConsumerValidator.marshall ((GetResultFromDeclareSalaryConsumerResponseType) response, "GetResultFromDeclareSalaryConsumerResponse"), path.toString (), operation.getIdentifier ().concat ("Response"));
                LOG.info ("... Request and Response from GetResultFromDeclareSalaryConsumer Operation has been saved to {}", path);
                break;
            case GET_DIALOG:
                saveFile (Elm20200220ConsumerValidator.marshall ((GetDialogConsumerType) request, "GetDialogConsumer"), path.toString (), operation.getIdentifier ().concat ("Request"));
                saveFile (Elm20200220ConsumerValidator.marshall ((GetDialogConsumerResponseType) response, "GetDialogConsumerResponse"), path.toString (), operation.getIdentifier ().concat ("Response"));
                LOG.info ("... Request and Response from GetDialogConsumer Operation has been saved to {}", path);
                break;
            case REPLY_DIALOG:
                saveFile (Elm20200220ConsumerValidator.marshall ((ReplyDialogConsumerType) request, "ReplyDialogConsumer"), path.toString (), operation.getIdentifier ().concat ("Request"));
                saveFile (Elm20200220ConsumerValidator.marshall ((ReplyDialogConsumerResponseType) response, "ReplyDialogConsumerResponse"), path.toString (), operation.getIdentifier ().concat ("Response"));
                LOG.info ("... Request and Response from ReplyDialogConsumer Operation has been saved to {}", path);
                break;
            // DECLARE_MONTH and GET_RESULT_FROM_DECLARE_MONTH end up here, so their exchanges are
            // logged as unsupported and not saved.
            default:
                LOG.warn ("Writing Files for Operation {} is not supported yet!", operation.getIdentifier ());
                break;
        }
    }

    private void saveFile(String xml, String path, String filename) {
        try {
            final File file = new File (path, filename + ".xml");

            // Missing directories along the whole path are created. A false return from mkdirs
            // only means no success is logged, and the write is still attempted.
            if (!file.getParentFile ().exists ()) {
                LOG.debug ("Parent directory does not exist. Creating directory {}", file.getParentFile ().getAbsolutePath ());
                if (file.getParentFile ().mkdirs ()) {
                    LOG.debug ("Parent directory created.");
                }
            }

            FileUtils.writeStringToFile (file, xml, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // The IOException is wrapped as unchecked, so callers need not declare it. By this
            // point the remote call has already completed.
            throw new RuntimeException (e);
        }
    }

    /**
     * Each identifier is used both as the suffix of the time-stamped directory and as the prefix
     * of the Request/Response file names.
     */
    public enum SalaryDeclarationOperation {
        PING ("Ping"),
        DECLARE_SALARY ("DeclareSalary"),
        GET_RESULT_FROM_DECLARE_SALARY ("GetResult"),
        DECLARE_MONTH ("DeclareMonth"),
        GET_RESULT_FROM_DECLARE_MONTH ("GetResultMonth"),
        GET_DIALOG ("GetDialog"),
        REPLY_DIALOG ("ReplyDialog");

        private final String identifier;

        SalaryDeclarationOperation(final String identifier) {
            this.identifier = identifier;
        }

        public String getIdentifier() {
            return identifier;
        }
    }
}
