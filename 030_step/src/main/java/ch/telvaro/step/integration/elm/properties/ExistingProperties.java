/*
 * Binds the per-domain "existing" flags under step.integration.elm.existing into ten
 * String-to-Boolean maps, one for each of UVG, UVGZ, KTG, BVG, AHV, FAK, TAX, TAS, TAC and TUC.
 * Spring fills the maps through the setters. The class only exposes them through getters and has
 * no lookup logic, so callers choose the map and read entries such as check.
 */
package ch.telvaro.step.integration.elm.properties;

import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("step.integration.elm.existing")
public class ExistingProperties {
	/**
	 * Entry name that callers can look up in each domain map; nothing in this class reads it.
	 */
	public static final String CHECK = "check";

	/**
	 * A domain left unconfigured keeps a null map, so callers must handle null before reading
	 * entries.
	 */
	private Map<String, Boolean> uvg;
	private Map<String, Boolean> uvgz;
	private Map<String, Boolean> ktg;
	private Map<String, Boolean> bvg;
	private Map<String, Boolean> ahv;
	private Map<String, Boolean> fak;

	private Map<String, Boolean> tax;
	private Map<String, Boolean> tas;
	private Map<String, Boolean> tac;
	private Map<String, Boolean> tuc;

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

	public Map<String, Boolean> getTax() {
		return tax;
	}

	public Map<String, Boolean> getTas() {
		return tas;
	}

	public Map<String, Boolean> getTac() {
		return tac;
	}

	public Map<String, Boolean> getTuc() {
		return tuc;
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

	public void setTax(final Map<String, Boolean> tax) {
		this.tax = tax;
	}

	public void setTas(final Map<String, Boolean> tas) {
		this.tas = tas;
	}

	public void setTac(final Map<String, Boolean> tac) {
		this.tac = tac;
	}

	public void setTuc(final Map<String, Boolean> tuc) {
		this.tuc = tuc;
	}
}
