/*
 * Contract for CSV export controllers: a subclass builds the filename, runs the export for a
 * filter and turns field lists and row maps into encoded CSV bytes.
 */
package ch.telvaro.step.console.controller;

import ch.telvaro.step.console.properties.AbstractExportProperties;
import ch.telvaro.step.shared.bi.integration.Filter;

import java.util.List;
import java.util.Map;

public interface ExportController {

    String getFilename(final String csv);

    byte[] export(final Filter filter, final String csv);

    byte[] getCSV(final AbstractExportProperties properties, final String csv, final List<String> fields, final List<Map<String, String>> contents);
}
