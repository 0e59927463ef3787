/*
 * Prepares outgoing declarations and stores each exchange as XML files. replace() sets fresh IDs
 * and timestamps in a DeclareSalaryConsumerType and, if the setting asks for it, applies the rules
 * of the chosen domain. writeRequest() builds a folder path from the target directory, process
 * identifier, time and operation name, marshals the request and the response with the matching
 * root element name, and saveFile() writes each one as UTF-8, creating folders when needed.
 */
package ch.telvaro.step.testtool._20130514;

import ch.telvaro.step.generator._20130514.util.Elm20130514ConsumerValidator;
import ch.telvaro.step.testtool.TestSetting;
import ch.telvaro.step.testtool._20130514.domains.AbstractDomain20130514;
import ch.telvaro.step.testtool._20130514.domains.Domain20130514Strategy;
import ch.telvaro.step.testtool.util.AbstractSchemaUtil;
import ch.telvaro.step.testtool.util.RandomUtil;
import ch.telvaro.step.testtool.util.TesttoolUtil;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.PingConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.PingConsumerType;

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
public class SchemaUtil20130514 extends AbstractSchemaUtil {

	private static final Logger LOG = LoggerFactory.getLogger(SchemaUtil20130514.class);

	@Resource
	private Domain20130514Strategy domain20130514Strategy;

	/**
	 * The identifier is used in the folder name and as the prefix of the Request and Response file
	 * names.
	 */
	public enum SalaryDeclarationOperation {
		PING("Ping"), DECLARE_SALARY("DeclareSalary"), GET_RESULT_FROM_DECLARE_SALARY("GetResult");

		private final String identifier;

		SalaryDeclarationOperation(String identifier) {
			this.identifier = identifier;
		}

		public String getIdentifier() {
			return identifier;
		}
	}

	public void replace(final TestSetting setting, final DeclareSalaryConsumerType declareSalaryConsumerType)
			throws NotSupportedException {

		// Every call gets new request and declaration IDs and the current transmission date, so
		// sending the same template twice never reuses an ID.
		declareSalaryConsumerType.getDeclareSalary().getRequestContext()
				.setUserAgent(TesttoolUtil20130514.getUserAgent());
		declareSalaryConsumerType.getDeclareSalary().getRequestContext().setRequestID(RandomUtil.getInstance().getNextId());
		declareSalaryConsumerType.getDeclareSalary().getRequestContext()
				.setTransmissionDate(TesttoolUtil.getXMLGregorianCalendar());

		declareSalaryConsumerType.getDistributorRequestContext()
				.setDistributorRequestID(RandomUtil.getInstance().getNextId());
		declareSalaryConsumerType.getDistributorRequestContext()
				.setDeclarationID(RandomUtil.getInstance().getNextId());
		declareSalaryConsumerType.getDistributorRequestContext()
				.setTransmissionDate(TesttoolUtil.getXMLGregorianCalendar());

		// The domain is looked up on every call, but its own replacement runs only when
		// replaceOnFile is set; otherwise the rest of the file content is sent unchanged.
		AbstractDomain20130514 domain20130514  = domain20130514Strategy.getDomain(setting.getDomain());
		if (setting.isReplaceOnFile()) {
			domain20130514.replace(setting, declareSalaryConsumerType);
		}
	}

	public void writeRequest(final SalaryDeclarationOperation operation, final TestSetting setting, final Object request, final Object response) {
		writeRequest(operation, null, setting, request, response);
	}

	public void writeRequest(final SalaryDeclarationOperation operation, final String processIdentifier, final TestSetting setting, final Object request, final Object response) {

		LocalDateTime now = LocalDateTime.now();
		// Example: at 14:25:30.123 the pattern gives "142530123", and taking the first eight
		// characters gives "14253012", which is the time to a hundredth of a second.
		final String timeWithMs = now.format(DateTimeFormatter.ofPattern("HHmmssSSS"));
		final String time = timeWithMs.substring(0, 6) + timeWithMs.substring(6, 8);

		// Example: target "out", process "P1" and DECLARE_SALARY give the folder
		// "out/P1/14253012_DeclareSalary".
		final StringBuilder path = new StringBuilder();
		// A null target or process identifier is appended as the text "null", which becomes part
		// of the path.
		path.append(setting.getTarget()).append("/");
		path.append(processIdentifier).append("/");
		path.append(time).append("_");
		path.append(operation.getIdentifier());

		// Each case casts request and response to the types for its operation, so a mismatched
		// pair throws ClassCastException before anything is written.
		switch (operation) {
		case PING -> {
			saveFile(Elm20130514ConsumerValidator.marshall((PingConsumerType) request, "PingConsumer"), path.toString(),
					operation.getIdentifier().concat("Request"));
			saveFile(Elm20130514ConsumerValidator.marshall((PingConsumerResponseType) response, "PingConsumerResponse"),
					path.toString(), operation.getIdentifier().concat("Response"));
			LOG.info("... Request and Response from PingConsumer Operation has been saved to {}", path);

		}
		case DECLARE_SALARY -> {
			saveFile(Elm20130514ConsumerValidator.marshall((DeclareSalaryConsumerType) request, "DeclareSalaryConsumer"), path.toString(),
					operation.getIdentifier().concat("Request"));
			saveFile(Elm20130514ConsumerValidator.marshall((DeclareSalaryConsumerResponseType) response, "DeclareSalaryConsumerResponse"), path.toString(),
					operation.getIdentifier().concat("Response"));
			LOG.info("... Request and Response from DeclareSalaryConsumer Operation has been saved to {}", path);
		}
		case GET_RESULT_FROM_DECLARE_SALARY -> {
			saveFile(Elm20130514ConsumerValidator.marshall((GetResultFromDeclareSalaryConsumerType) request, "GetResultFromDeclareSalaryConsumer"), path.toString(),
					operation.getIdentifier().concat("Request"));
			saveFile(Elm20130514ConsumerValidator.marshall((GetResultFromDeclareSalaryConsumerResponseType) response, "GetResultFromDeclareSalaryConsumerResponse"), path.toString(),
					operation.getIdentifier().concat("Response"));
			LOG.info("... Request and Response from GetResultFromDeclareSalaryConsumer Operation has been saved to {}", path);
		}
		default -> LOG.warn("Writing Files for Operation {} is not supported yet!", operation.getIdentifier());
		}
	}

	/**
	 * The path is a folder, and the file name is the operation identifier plus Request or
	 * Response, for example "DeclareSalaryRequest.xml".
	 */
	private void saveFile(final String xml, final String path, final String filename) {
		try {
			final File file = new File(path, filename + ".xml");

			if (!file.getParentFile().exists()) {
				LOG.debug("Parent directory does not exist. Creating directory {}",
						file.getParentFile().getAbsolutePath());
				// When mkdirs fails, the write below fails too, and its IOException surfaces as a
				// RuntimeException.
				if (file.getParentFile().mkdirs()){
					LOG.debug("Parent directory created.");
				}
			}
			// An existing file of the same name is overwritten. This can happen when two calls of
			// the same operation fall within one hundredth of a second.
			FileUtils.writeStringToFile(file, xml, StandardCharsets.UTF_8);

		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
