/*
 * Holds the application's display and runtime settings as plain strings, filled by Spring from
 * properties under the "application" prefix through the setters after construction. Pages and
 * other beans read them through the getters; no value is parsed or checked here, so a missing
 * property simply stays null.
 */
package ch.telvaro.step.shared.beans;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Bean holding application properties
 */
@Component
@ConfigurationProperties(prefix = "application")
public class ApplicationBean {

    private String application;
    private String version;
    private String build;
    private String year;
    private String insurance;
    private String domain;
    private String title;
    private String headerLogo;
    private String headerLink;
    /**
     * Epoch milliseconds at the moment this bean is constructed, kept as text; the constructor
     * fills it before property binding, so a configured start timestamp property would replace it.
     */
    private String startTs;
    /**
     * Kept as an unparsed string, so any caller needing a number must convert it and handle null
     * or non-numeric text.
     */
    private String sessionTimeoutSeconds;

    /**
     * Constructor
     */
    public ApplicationBean() {

        super();

        // Startup marker, e.g. 1700000000000 becomes "1700000000000"; because the bean is a Spring
        // component this normally runs once per application context.
        startTs = String.valueOf(System.currentTimeMillis());
    }

    public String getApplication() {

        return application;
    }

    public String getVersion() {

        return version;
    }

    public String getBuild() {

        return build;
    }

    public String getYear() {

        return year;
    }

    public String getInsurance() {

        return insurance;
    }

    public String getDomain() {

        return domain;
    }

    public String getTitle() {

        return title;
    }

    public String getHeaderLogo() {

        return headerLogo;
    }

    public String getHeaderLink() {

        return headerLink;
    }

    public String getStartTs() {

        return startTs;
    }

    public String getSessionTimeoutSeconds() {

        return sessionTimeoutSeconds;
    }

    public void setApplication(final String application) {

        this.application = application;
    }

    public void setVersion(final String version) {

        this.version = version;
    }

    public void setBuild(final String build) {

        this.build = build;
    }

    public void setYear(final String year) {

        this.year = year;
    }

    public void setInsurance(final String insurance) {

        this.insurance = insurance;
    }

    public void setDomain(final String domain) {

        this.domain = domain;
    }

    public void setTitle(final String title) {

        this.title = title;
    }

    public void setHeaderLogo(final String headerLogo) {

        this.headerLogo = headerLogo;
    }

    public void setHeaderLink(final String headerLink) {

        this.headerLink = headerLink;
    }

    public void setStartTs(final String startTs) {

        this.startTs = startTs;
    }

    public void setSessionTimeoutSeconds(final String sessionTimeoutSeconds) {

        this.sessionTimeoutSeconds = sessionTimeoutSeconds;
    }
}
