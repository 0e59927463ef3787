package ch.telvaro.step.testtool._20130514.domains;

import ch.telvaro.step.testtool.TestSetting;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.JobStateType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.CredentialsType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.DomainIdentificationType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.GetResultFromDeclareSalaryType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.SuccessResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.TaxStateSuccessType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.UserAgentType;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract base class, which holds the basic methods.
 */
public abstract class AbstractDomain20130514 {

	private static final Logger LOG = LoggerFactory.getLogger(AbstractDomain20130514.class);

	/**
	 * Each concrete domain is a Spring bean whose strategy is injected here, so it can register
	 * itself once the bean is built.
	 */
	@Resource private Domain20130514Strategy domain20130514Strategy;

	/**
	 * Runs after injection, so the strategy is already set when register is called; getDomain()
	 * must already return its final key here, since that key is what gets stored.
	 */
	@PostConstruct
	public void register() {
		domain20130514Strategy.register(this);
	}

	/** @return domain name */
	public abstract String getDomain();

	/**
	 * Replaces some fields with defined values.
	 * 
	 * @param testSetting
	 *            setting to replace values with
	 * @param request
	 *            payload object
	 */
	public abstract void replace(TestSetting testSetting, DeclareSalaryConsumerType request);

	/**
	 * Checks if a success is set.
	 * 
	 * @param response
	 *            payload object
	 * @return true, if it is set, false otherwise
	 */
	public abstract boolean hasSuccess(DeclareSalaryConsumerResponseType response);

	/**
	 * Checks if a result can be found.
	 * 
	 * @param resultFromDeclareSalaryConsumer
	 *            payload object
	 * @return true, if it is set, false otherwise
	 */
	public abstract boolean hasResult(GetResultFromDeclareSalaryConsumerResponseType resultFromDeclareSalaryConsumer);

	/**
	 * Returns a latest domain identification.
	 * 
	 * @param request
	 *            payload object
	 * @param response
	 *            payload object
	 * @return domain identification
	 */
	public abstract DomainIdentificationType buildDomainIdentification(DeclareSalaryConsumerType request,
			DeclareSalaryConsumerResponseType response);

	/**
	 * Logs a user agent with its information.
	 * 
	 * @param jobState
	 *            job state of payload
	 */
	public abstract void logUserAgent(JobStateType jobState);

	/**
	 * Returns a GetResultFromDeclareSalaryType based on the request and response values.
	 * 
	 * @param request
	 *            payload object
	 * @param response
	 *            payload response
	 * @return GetResultFromDeclareSalaryType
	 */
	public GetResultFromDeclareSalaryType getGetResultFromDeclareSalary(DeclareSalaryConsumerType request,
			DeclareSalaryConsumerResponseType response) {
		// The request must carry a DeclareSalary element; otherwise the next line fails with a
		// NullPointerException.
		GetResultFromDeclareSalaryType getResult = new GetResultFromDeclareSalaryType();
		getResult.setRequestContext(request.getDeclareSalary().getRequestContext());
		// Depends on the subclass: a domain whose buildDomainIdentification returns null leaves
		// the domain unset.
		getResult.setDomain(buildDomainIdentification(request, response));
		return getResult;
	}

	/**
	 * A null success means the process stops and false is returned; any non-null success returns
	 * true, whichever variant is set.
	 */
	protected boolean hasSuccess(SuccessResponseType success) {
		if (success == null) {
			LOG.info("... No Success! Process is stopped!");
			return false;
		}

		if (success.getResult() != null) {
			LOG.info("... Success with Credentials (Result)");
		}
		if (success.getCompletionAndResult() != null) {
			LOG.info("... Success with Completion Credentials (Completion)");
			// Logs the completion URL with key and password appended as query parameters, for
			// example "<url>?key=K&password=P". A null URL, key or password makes concat throw a
			// NullPointerException.
			LOG.info(success.getCompletionAndResult().getCompletion().getUrl().concat("?key=")
			        .concat(success.getCompletionAndResult().getCredentials().getKey()).concat("&password=")
			        .concat(success.getCompletionAndResult().getCredentials().getPassword()));
		}
		return true;
	}

	/**
	 * Returns true for any non-null success, whether or not ProcessFinished is set.
	 */
	protected boolean hasSuccess(TaxStateSuccessType success) {
		if (success == null) {
			LOG.info("... No Success! Process is stopped!");
			return false;
		}

		if (success.getProcessFinished() != null) {
			LOG.info("... Success with ProcessFinished (Result)");
		}
		return true;
	}

	/**
	 * Result credentials win over completion credentials when both are set; if neither is set, an
	 * IllegalArgumentException is thrown. A null success is not handled here.
	 */
	protected CredentialsType getCredentials(SuccessResponseType success) {
		if (success.getResult() != null) {
			return success.getResult().getCredentials();
		}
		if (success.getCompletionAndResult() != null) {
			return success.getCompletionAndResult().getCredentials();
		}
		throw new IllegalArgumentException("No credentials found!");
	}

	/**
	 * The user agent must be non-null; its getters are called directly.
	 */
	protected void logUserAgentType(UserAgentType userAgent) {
		LOG.info("... from UserAgent Version: {} (Producer={},Name={})", userAgent.getVersion(),
		        userAgent.getProducer(), userAgent.getName());
	}

}
