/*
 * Runs a single test pass as a Spring Boot command-line tool and then shuts the application down.
 * When Spring calls run, it fills a TestSetting from the bound configuration properties. It then
 * applies key=value arguments as overrides and passes the finished setting to the test service. A
 * help argument shows help and ends the run without testing, and an unknown key is reported and
 * also ends the run. A NotSupportedException from the test is logged instead of being rethrown.
 */
package ch.telvaro.step;

import ch.telvaro.step.testtool.TestSetting;
import ch.telvaro.step.testtool._20200220.Properties20200220;
import ch.telvaro.step.testtool._20200220.TestService20200220;

import javax.annotation.Resource;
import javax.transaction.NotSupportedException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = "ch.telvaro.step.testtool")
public class Testtool20200220 implements CommandLineRunner {

    private static final Logger LOG = LoggerFactory.getLogger (Testtool20200220.class);

    /**
     * elm20200220 Beans.
     */
    @Resource
    private TestService20200220 testService20200220;
    @Resource
    private Properties20200220  properties20200220;

    /**
     * Identifier
     */
    private static final String HELP      = "help";
    private static final String HELP_     = "-help";
    private static final String HELP__    = "--help";
    /**
     * Keys are matched against the text before the first "=" with a case-sensitive switch, so
     * "URL=..." is treated as an unknown key.
     */
    private static final String URL                    = "url";
    private static final String DOMAIN                 = "domain";
    private static final String REPLACE_ON_FILE        = "replaceOnFile";
    private static final String INSTITUTION            = "institution";
    private static final String INSTITUTION_ID         = "institutionId";
    private static final String CUSTOMER_ID             = "customerId";
    private static final String CONTRACT_ID             = "contractId";
    private static final String TEST                    = "test";
    private static final String SOURCE                 = "source";
    private static final String TARGET                 = "target";
    private static final String PROCESS                = "process";
    private static final String REPEAT                 = "repeat";

    /**
     * SpringApplication.run calls run(...) on every CommandLineRunner before it returns. close()
     * then stops the context, so the process does exactly one pass.
     */
    public static void main(String[] args) {
        SpringApplication.run (Testtool20200220.class, args)
                .close ();
    }

    @Override
    public void run(String... args) throws Exception {

        // Configured values are copied first so that arguments, handled afterwards, can override
        // them one field at a time.
        final TestSetting setting = new TestSetting ();
        setting.setUrl (properties20200220.getUrl ());
        setting.setDomain (properties20200220.getDomain ());
        setting.setReplaceOnFile (properties20200220.isReplaceOnFile ());
        setting.setInstitution (properties20200220.getInstitution ());
        setting.setInstitutionId (properties20200220.getInstitutionId ());
        setting.setCustomerId (properties20200220.getCustomerId ());
        setting.setContractId (properties20200220.getContractId ());
        setting.setTest (properties20200220.getTest ());
        setting.setSource (properties20200220.getSource ());
        setting.setTarget (properties20200220.getTarget ());
        setting.setProcess (properties20200220.isProcess ());
        setting.setRepeat (properties20200220.getRepeat ());

        // Arguments are handled left to right, so a repeated key keeps its last value. The first
        // help argument or unknown key ends the run, even though earlier arguments have already
        // been applied to the setting.
        for (final String arg : args) {

            if (arg.equals (HELP) || arg.equals (HELP_) || arg.equals (HELP__)) {
                testService20200220.help ();
                return;
            }

            // Only the first "=" separates key and value, so a value may itself contain "=".
            // "key=" has an empty value and an argument without "=" gives one part. Both are
            // skipped silently and keep the configured value.
            final String[] parts = arg.split ("=", 2);
            if (parts.length == 2 && !parts[1].isEmpty ()) {
                final String key = parts[0];
                final String value = parts[1];

                switch (key) {
                    case URL:
                        setting.setUrl (value);
                        break;
                    case DOMAIN:
                        setting.setDomain (value);
                        break;
                    case REPLACE_ON_FILE:
                        // Boolean.parseBoolean returns true only for "true" in any case. Any other
                        // text, such as "yes" or "1", sets false.
                        setting.setReplaceOnFile (Boolean.parseBoolean (value));
                        break;
                    case INSTITUTION:
                        setting.setInstitution (value);
                        break;
                    case INSTITUTION_ID:
                        setting.setInstitutionId (value);
                        break;
                    case CUSTOMER_ID:
                        setting.setCustomerId (value);
                        break;
                    case CONTRACT_ID:
                        setting.setContractId (value);
                        break;
                    case TEST:
                        setting.setTest (value);
                        break;
                    case SOURCE:
                        setting.setSource (value);
                        break;
                    case TARGET:
                        setting.setTarget (value);
                        break;
                    case PROCESS:
                        setting.setProcess (Boolean.parseBoolean (value));
                        break;
                    case REPEAT:
                        // A value that is not a number, for example "repeat=abc", makes
                        // Integer.valueOf throw NumberFormatException, which leaves run uncaught.
                        setting.setRepeat (Integer.valueOf (value));
                        break;
                    default:
                        // The unknown key is reported through the service, and returning here
                        // means no test is started.
                        testService20200220.error (key, value);
                        return;
                }
            }
        }

        // Only NotSupportedException is caught here. Every other exception from the test
        // propagates out of run.
        try {
            testService20200220.test (setting);
        } catch (final NotSupportedException e) {
            LOG.error (e.getMessage ());
        }
    }
}
