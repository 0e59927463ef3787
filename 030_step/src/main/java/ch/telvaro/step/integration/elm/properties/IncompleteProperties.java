/*
 * Binds the per-domain "incomplete" flags under step.integration.elm.incomplete for only four
 * domains: UVG, UVGZ, KTG and BVG. Spring sets them through the setters, and callers read them
 * through plain getters.
 */
package ch.telvaro.step.integration.elm.properties;

import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("step.integration.elm.incomplete")
public class IncompleteProperties {
	/**
	 * Entry name that callers can look up in these maps; no method here reads it.
	 */
	public static final String ACCEPTED = "accepted";

	private Map<String, Boolean> uvg;
	private Map<String, Boolean> uvgz;
	private Map<String, Boolean> ktg;
	private Map<String, Boolean> bvg;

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
}
