/*
 * Holds the options for one test run as a plain bean filled through setters and read by the
 * services. Four identifiers are normalized on read so that blank input counts as absent; all
 * other fields come back exactly as set.
 */
package ch.telvaro.step.testtool;

import org.springframework.util.StringUtils;

public class TestSetting {

    private String url;
    private String domain;
    /**
     * Primitive flags default to false when no setter is called.
     */
    private boolean replaceOnFile;
    private String institution;
    private String institutionId;
    private String customerId;
    private String contractId;
    private String companyUid;
    private String signatureUid;
    private String test;
    private String source;
    private String target;
    private boolean process;
    /**
     * Boxed Integer, so it stays null when no repeat count is given; callers that unbox it must
     * check first.
     */
    private Integer repeat;

    /**
     * StringUtils.hasText is false for null, empty or whitespace-only text, so null, "" and "  "
     * all return null, while " 42 " is returned untrimmed.
     */
    public String getCustomerId() {
        if(!StringUtils.hasText(customerId))
            return null;
        return customerId;
    }

    /**
     * Same blank-to-null rule as getCustomerId.
     */
    public String getCompanyUid() {
        if(!StringUtils.hasText(companyUid))
            return null;
        return companyUid;
    }

    /**
     * Same blank-to-null rule as getCustomerId.
     */
    public String getSignatureUid() {
        if(!StringUtils.hasText(signatureUid))
            return null;
        return signatureUid;
    }

    /**
     * Same blank-to-null rule as getCustomerId.
     */
    public String getContractId() {
        if(!StringUtils.hasText(contractId))
            return null;
        return contractId;
    }

    /**
     * The remaining getters apply no blank check, so an empty url or domain is returned as "".
     */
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

    public void setCompanyUid(final String companyUid) {
        this.companyUid = companyUid;
    }

    public void setSignatureUid(final String signatureUid) {
        this.signatureUid = signatureUid;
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
