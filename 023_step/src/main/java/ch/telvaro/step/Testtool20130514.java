/*
 * Runs one test against the salary declaration consumer service from the command line and then
 * shuts the Spring context down. It starts from the configured defaults, lets "key=value"
 * arguments override them, and hands the finished setting to the test service. A help argument or
 * an unknown key ends the run before any test is sent.
 */
package ch.telvaro.step;

import ch.telvaro.step.testtool.TestSetting;
import ch.telvaro.step.testtool._20130514.Properties20130514;
import ch.telvaro.step.testtool._20130514.TestService20130514;

import javax.annotation.Resource;
import javax.transaction.NotSupportedException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = "ch.telvaro.step.testtool")
public class Testtool20130514 implements CommandLineRunner {

	private static final Logger LOG = LoggerFactory.getLogger(Testtool20130514.class);

	@Resource
	private TestService20130514 testService20130514;

	@Resource
	private Properties20130514 properties20130514;

	private static final String HELP = "help";

	private static final String HELP_ = "-" + HELP;
	private static final String HELP__ = "-" + HELP_;
	private static final String URL = "url";
	private static final String DOMAIN = "domain";
	private static final String REPLACE_ON_FILE = "replaceOnFile";
	private static final String INSTITUTION = "institution";
	private static final String INSTITUTION_ID = "institutionId";
	private static final String CUSTOMER_ID = "customerId";
	private static final String CONTRACT_ID = "contractId";
	private static final String TEST = "test";
	private static final String SOURCE = "source";
	private static final String TARGET = "target";
	private static final String PROCESS = "process";
	private static final String REPEAT = "repeat";

	public static void main(String[] args) {
		// The context is closed once run() returns, so the process ends after a single pass.
		SpringApplication.run(Testtool20130514.class, args).close();
	}

	@Override
	public void run(final String... args) throws Exception {

		// Every field is seeded from the configuration first, so an argument only has to name what
		// differs from the configured values.
		final TestSetting setting = new TestSetting();
		setting.setUrl(properties20130514.getUrl());
		setting.setDomain(properties20130514.getDomain());
		setting.setReplaceOnFile(properties20130514.isReplaceOnFile());
		setting.setInstitution(properties20130514.getInstitution());
		setting.setInstitutionId(properties20130514.getInstitutionId());
		setting.setCustomerId(properties20130514.getCustomerId());
		setting.setContractId(properties20130514.getContractId());
		setting.setTest(properties20130514.getTest());
		setting.setSource(properties20130514.getSource());
		setting.setTarget(properties20130514.getTarget());
		setting.setProcess(properties20130514.isProcess());
		setting.setRepeat(properties20130514.getRepeat());

		// Arguments are handled left to right, so a later duplicate key overwrites an earlier one.
		for (String arg : args) {
			// Help is checked before splitting, so "help", "-help" and "--help" all print the help
			// and stop; arguments after it are never read.
			if (arg.equals(HELP) || arg.equals(HELP_) || arg.equals(HELP__)) {
				testService20130514.help();
				return;
			}

			String[] parts = arg.split("=");
			if (parts.length == 2) {
				String key = parts[0];
				String value = parts[1];

				switch (key) {
				case URL -> setting.setUrl(value);
				case DOMAIN -> setting.setDomain(value);
				// parseBoolean gives true only for "true" in any letter case; every other value
				// becomes false.
				case REPLACE_ON_FILE -> setting.setReplaceOnFile(Boolean.parseBoolean(value));
				case INSTITUTION -> setting.setInstitution(value);
				case INSTITUTION_ID -> setting.setInstitutionId(value);
				case CUSTOMER_ID -> setting.setCustomerId(value);
				case CONTRACT_ID -> setting.setContractId(value);
				case TEST -> setting.setTest(value);
				case SOURCE -> setting.setSource(value);
				case TARGET -> setting.setTarget(value);
				case PROCESS -> setting.setProcess(Boolean.parseBoolean(value));
				// A value that is not a whole number makes valueOf throw NumberFormatException,
				// which leaves run() before any test starts.
				case REPEAT -> setting.setRepeat(Integer.valueOf(value));
				default -> {
					// An unknown key is reported and the run stops, so a misspelt key never lets a
					// test run with defaults.
					testService20130514.error(key, value);
					return;
				}
				}
			}
		}

		try {
			testService20130514.test(setting);
		} catch (NotSupportedException e) {
			// Only NotSupportedException is caught and logged; any other exception from the test
			// propagates out of run().
			LOG.error(e.getMessage());
		}

	}

}
