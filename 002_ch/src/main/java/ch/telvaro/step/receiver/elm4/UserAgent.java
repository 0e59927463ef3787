package ch.telvaro.step.receiver.elm4;

import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.UserAgentType;

import java.math.BigDecimal;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * The user agent and institution name this receiver states in its ELM 4 (20130514) responses and
 * faults. The values are bound from the elm4.user-agent configuration properties.
 */
@Component("elm4UserAgent")
@ConfigurationProperties("elm4.user-agent")
public class UserAgent {

	private String producer;
	private String name;
	private String version;
	private BigDecimal standardVersion;
	private String certificate;
	private String institution;

	/**
	 * Builds a new user agent element on every call, so callers may change their copy.
	 */
	public UserAgentType getUserAgent() {
		final UserAgentType userAgentType = new UserAgentType();
		userAgentType.setProducer(producer);
		userAgentType.setName(name);
		userAgentType.setVersion(version);
		userAgentType.setELMSalaryStandardVersion(standardVersion);
		userAgentType.setCertificate(certificate);
		return userAgentType;
	}

	public String getInstitution() {
		return institution;
	}

	public void setProducer(final String producer) {
		this.producer = producer;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setVersion(final String version) {
		this.version = version;
	}

	public void setStandardVersion(final BigDecimal standardVersion) {
		this.standardVersion = standardVersion;
	}

	public void setCertificate(final String certificate) {
		this.certificate = certificate;
	}

	public void setInstitution(final String institution) {
		this.institution = institution;
	}
}
