/*
 * Binds the completion settings under the step.integration.elm.completion prefix into one Spring
 * bean. Spring fills it through the setters, and other code reads it through the getters. It holds
 * a validity period in hours, a flag for skipping weekends, and one String-to-Boolean map per
 * domain for UVG, UVGZ, KTG, BVG, AHV and FAK. The class reads no map entries itself, so how the
 * flags are interpreted is up to its callers.
 */
package ch.telvaro.step.integration.elm.properties;

import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("step.integration.elm.completion")
public class CompletionProperties {
	/**
	 * Key names that callers can look up in the per-domain maps; no method in this class reads
	 * them.
	 */
	public static final String REQUIRED = "required";
	public static final String REQUIRED_20130514 = "required_20130514";
	public static final String REQUIRED_INCOMPLETE = "required_incomplete";
	public static final String REQUIRED_EMA = "required_ema";

	/**
	 * A boxed Integer, so it stays null when the key is absent, while the primitive weekend flag
	 * below defaults to false.
	 */
	private Integer validity_hours;
	private boolean validity_skip_weekends;

	private Map<String, Boolean> uvg;
	private Map<String, Boolean> uvgz;
	private Map<String, Boolean> ktg;
	private Map<String, Boolean> bvg;
	private Map<String, Boolean> ahv;
	private Map<String, Boolean> fak;

	/**
	 * Full property paths of the two validity settings, formed from the bean prefix plus the field
	 * name, for code that looks these keys up by path rather than through this bean.
	 */
	public static enum Keys {
		COMPLETION_VALIDITY_HOURS("step.integration.elm.completion.validity_hours"),
		COMPLETION_VALIDITY_SKIP_WEEKENDS("step.integration.elm.completion.validity_skip_weekends");
		
		private String value;
		private Keys(String value) {
			this.value = value;
		}
		public String getValue() {
			return value;
		}
	}

	public Integer getValidity_hours() {
		return validity_hours;
	}

	public boolean isValidity_skip_weekends() {
		return validity_skip_weekends;
	}

	public Map<String, Boolean> getUvg() {
		return uvg;
	}

	public Map<String, Boolean> getUvgz() {
		return uvgz;
	}

	public Map<String, Boolean> getKtg() {
		return ktg;
	}

	public Map<String, Boolean> getBvg() {
		return bvg;
	}

	public Map<String, Boolean> getAhv() {
		return ahv;
	}

	public Map<String, Boolean> getFak() {
		return fak;
	}

	public void setValidity_hours(final Integer validity_hours) {
		this.validity_hours = validity_hours;
	}

	public void setValidity_skip_weekends(final boolean validity_skip_weekends) {
		this.validity_skip_weekends = validity_skip_weekends;
	}

	public void setUvg(final Map<String, Boolean> uvg) {
		this.uvg = uvg;
	}

	public void setUvgz(final Map<String, Boolean> uvgz) {
		this.uvgz = uvgz;
	}

	public void setKtg(final Map<String, Boolean> ktg) {
		this.ktg = ktg;
	}

	public void setBvg(final Map<String, Boolean> bvg) {
		this.bvg = bvg;
	}

	public void setAhv(final Map<String, Boolean> ahv) {
		this.ahv = ahv;
	}

	public void setFak(final Map<String, Boolean> fak) {
		this.fak = fak;
	}
}
