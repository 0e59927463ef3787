package ch.telvaro.step.shared.elm.properties;

import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Fields are bound from properties under this prefix, for example
 * step.integration.elm.processing.default-expected, through the setters.
 */
@Component
@ConfigurationProperties( "step.integration.elm.processing" )
public class ProcessingProperties
{
    /**
     * These constants are the values expected in the per-insurance maps, and spelling must match
     * the configuration exactly.
     */
    public static final String REQUIRED = "required";

    public static final String EXPECTED = "expected";

    public static final String REQUIRED_TESTCASE = "required_testcase";

    public static final String FAKE_SUCCESS = "fake_success";

    /**
     * The number events we expect to receive until the final salary declaration event is sent
     */
    private int defaultExpected;

    /**
     * If true we do not show events that have already expired
     */
    private boolean hideExpired;

    /**
     * The map of required ELM events for UVG
     */
    private Map<String, String> uvg;

    /**
     * The map of required ELM events for UVGZ
     */
    private Map<String, String> uvgz;

    /**
     * The map of required ELM events for KTG
     */
    private Map<String, String> ktg;

    /**
     * The map of required ELM events for BVG
     */
    private Map<String, String> bvg;

    /**
     * The map of required ELM events for AHV
     */
    private Map<String, String> ahv;

    /**
     * The map of required ELM events for FAK
     */
    private Map<String, String> fak;

    /**
     * The map of required ELM events for TAX
     */
    private Map<String, String> tax;

    /**
     * The map of required ELM events for TAS
     */
    private Map<String, String> tas;

    /**
     * The map of required ELM events for TAC
     */
    private Map<String, String> tac;

    /**
     * The map of required ELM events for TUC
     */
    private Map<String, String> tuc;

    //
    // getters and setters
    //

    public int getDefaultExpected() {
        return defaultExpected;
    }

    public boolean isHideExpired() {
        return hideExpired;
    }

    public Map<String, String> getUvg() {
        return uvg;
    }

    public Map<String, String> getUvgz() {
        return uvgz;
    }

    public Map<String, String> getKtg() {
        return ktg;
    }

    public Map<String, String> getBvg() {
        return bvg;
    }

    public Map<String, String> getAhv() {
        return ahv;
    }

    public Map<String, String> getFak() {
        return fak;
    }

    public Map<String, String> getTax() {
        return tax;
    }

    public Map<String, String> getTas() {
        return tas;
    }

    public Map<String, String> getTac() {
        return tac;
    }

    public Map<String, String> getTuc() {
        return tuc;
    }

    public void setDefaultExpected( final int defaultExpected ) {
        this.defaultExpected = defaultExpected;
    }

    public void setHideExpired( final boolean hideExpired ) {
        this.hideExpired = hideExpired;
    }

    public void setUvg( final Map<String, String> uvg ) {
        this.uvg = uvg;
    }

    public void setUvgz( final Map<String, String> uvgz ) {
        this.uvgz = uvgz;
    }

    public void setKtg( final Map<String, String> ktg ) {
        this.ktg = ktg;
    }

    public void setBvg( final Map<String, String> bvg ) {
        this.bvg = bvg;
    }

    public void setAhv( final Map<String, String> ahv ) {
        this.ahv = ahv;
    }

    public void setFak( final Map<String, String> fak ) {
        this.fak = fak;
    }

    public void setTax( final Map<String, String> tax ) {
        this.tax = tax;
    }

    public void setTas( final Map<String, String> tas ) {
        this.tas = tas;
    }

    public void setTac( final Map<String, String> tac ) {
        this.tac = tac;
    }

    public void setTuc( final Map<String, String> tuc ) {
        this.tuc = tuc;
    }
}
