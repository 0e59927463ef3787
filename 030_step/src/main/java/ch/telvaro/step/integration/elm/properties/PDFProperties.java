/*
 * Binds the PDF rendering settings under step.integration.elm.pdf into one bean. These are an
 * output folder, logo location and sizing, several font sizes and a colour, plus a map of XSL
 * entries. Every value except the map is kept as a raw String, so parsing numbers or colours is
 * left to the code that builds the PDF. The class only stores and returns values and performs no
 * validation.
 */
package ch.telvaro.step.integration.elm.properties;

import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("step.integration.elm.pdf")
public class PDFProperties {
	/**
	 * Kept as an unchecked String, so a missing key leaves null and callers must resolve the path
	 * themselves.
	 */
	private String folder;
	private String logo_directory;
	private String logo_name;
	private String logo_suffix;
	/**
	 * Width and the font sizes below are Strings, not numbers. A value such as "12" must be
	 * converted by the caller, and a non-numeric value is accepted at binding time.
	 */
	private String logo_width;
	private String font_size;
	private String font_totals_size;
	private String font_title_size;
	private String font_header_size;
	private String font_testcase_size;
	private String font_testcase_color;
	/**
	 * Map of String keys to String values, bound from nested keys under xslFile. It stays null if
	 * no such key is configured.
	 */
	private Map<String, String> xslFile;

	public String getFolder() {
		return folder;
	}

	public String getLogo_directory() {
		return logo_directory;
	}

	public String getLogo_name() {
		return logo_name;
	}

	public String getLogo_suffix() {
		return logo_suffix;
	}

	public String getLogo_width() {
		return logo_width;
	}

	public String getFont_size() {
		return font_size;
	}

	public String getFont_totals_size() {
		return font_totals_size;
	}

	public String getFont_title_size() {
		return font_title_size;
	}

	public String getFont_header_size() {
		return font_header_size;
	}

	public String getFont_testcase_size() {
		return font_testcase_size;
	}

	public String getFont_testcase_color() {
		return font_testcase_color;
	}

	public Map<String, String> getXslFile() {
		return xslFile;
	}

	public void setFolder(final String folder) {
		this.folder = folder;
	}

	public void setLogo_directory(final String logo_directory) {
		this.logo_directory = logo_directory;
	}

	public void setLogo_name(final String logo_name) {
		this.logo_name = logo_name;
	}

	public void setLogo_suffix(final String logo_suffix) {
		this.logo_suffix = logo_suffix;
	}

	public void setLogo_width(final String logo_width) {
		this.logo_width = logo_width;
	}

	public void setFont_size(final String font_size) {
		this.font_size = font_size;
	}

	public void setFont_totals_size(final String font_totals_size) {
		this.font_totals_size = font_totals_size;
	}

	public void setFont_title_size(final String font_title_size) {
		this.font_title_size = font_title_size;
	}

	public void setFont_header_size(final String font_header_size) {
		this.font_header_size = font_header_size;
	}

	public void setFont_testcase_size(final String font_testcase_size) {
		this.font_testcase_size = font_testcase_size;
	}

	public void setFont_testcase_color(final String font_testcase_color) {
		this.font_testcase_color = font_testcase_color;
	}

	public void setXslFile(final Map<String, String> xslFile) {
		this.xslFile = xslFile;
	}
}
