/*
 * Holds the defaults for a 20130514 test run, which Spring Boot binds from the properties under
 * the prefix "step.testtool.elm20130514" through the setters. Testtool20130514 copies each value
 * into a TestSetting before command-line arguments override it.
 */
package ch.telvaro.step.testtool._20130514;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("step.testtool.elm20130514")
public class Properties20130514 {

	private String url;
	private String domain;
	/**
	 * Unset boolean properties stay false.
	 */
	private boolean replaceOnFile;
	private String institution;
	private String institutionId;
	private String customerId;
	private String contractId;
	private String test;
	private String source;
	private String target;
	private boolean process;
	/**
	 * Stays null when not configured, and that null is copied into the TestSetting unchanged.
	 */
	private Integer repeat;

	public String getUrl() {
		return url;
	}

	public String getDomain() {
		return domain;
	}

	public boolean isReplaceOnFile() {
		return replaceOnFile;
	}

	public String getInstitution() {
		return institution;
	}

	public String getInstitutionId() {
		return institutionId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getContractId() {
		return contractId;
	}

	public String getTest() {
		return test;
	}

	public String getSource() {
		return source;
	}

	public String getTarget() {
		return target;
	}

	public boolean isProcess() {
		return process;
	}

	public Integer getRepeat() {
		return repeat;
	}

	public void setUrl(final String url) {
		this.url = url;
	}

	public void setDomain(final String domain) {
		this.domain = domain;
	}

	public void setReplaceOnFile(final boolean replaceOnFile) {
		this.replaceOnFile = replaceOnFile;
	}

	public void setInstitution(final String institution) {
		this.institution = institution;
	}

	public void setInstitutionId(final String institutionId) {
		this.institutionId = institutionId;
	}

	public void setCustomerId(final String customerId) {
		this.customerId = customerId;
	}

	public void setContractId(final String contractId) {
		this.contractId = contractId;
	}

	public void setTest(final String test) {
		this.test = test;
	}

	public void setSource(final String source) {
		this.source = source;
	}

	public void setTarget(final String target) {
		this.target = target;
	}

	public void setProcess(final boolean process) {
		this.process = process;
	}

	public void setRepeat(final Integer repeat) {
		this.repeat = repeat;
	}
}
