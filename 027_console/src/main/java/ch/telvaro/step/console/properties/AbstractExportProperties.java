package ch.telvaro.step.console.properties;

import java.util.List;
import java.util.Map;

/**
 * Base for export settings bound from configuration. Subclasses supply only the binding prefix.
 */
public abstract class AbstractExportProperties {

    /**
     * Defines if we are able to export data
     */
    protected boolean enabled;

    /**
     * Defines if we want to add a title to the export
     */
    protected boolean title;

    /**
     * Defines if we want to add a timestamp to the export
     */
    protected boolean timestamp;

    /**
     * Defines if we want to add a subtitle to the export
     */
    protected Map<String, Boolean> subtitle;

    /**
     * The sub titles of the export
     */
    protected Map<String, Map<String, String>> subtitles;


    /**
     * This list contains all available <code>export</code> names.
     */
    protected List<String> exports;

    /**
     * Maps an export name to its configured entries.
     */
    protected Map<String, List<String>> export;

    /**
     * When false, exports are not offered; this class only carries the flag and does not enforce
     * it.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public boolean isTitle() {
        return title;
    }

    public boolean isTimestamp() {
        return timestamp;
    }

    /**
     * Per-name switch for whether a subtitle is added. The subtitle text itself is kept separately
     * in subtitles.
     */
    public Map<String, Boolean> getSubtitle() {
        return subtitle;
    }

    public Map<String, Map<String, String>> getSubtitles() {
        return subtitles;
    }

    public List<String> getExports() {
        return exports;
    }

    public Map<String, List<String>> getExport() {
        return export;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void setTitle(final boolean title) {
        this.title = title;
    }

    public void setTimestamp(final boolean timestamp) {
        this.timestamp = timestamp;
    }

    public void setSubtitle(final Map<String, Boolean> subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitles(final Map<String, Map<String, String>> subtitles) {
        this.subtitles = subtitles;
    }

    public void setExports(final List<String> exports) {
        this.exports = exports;
    }

    public void setExport(final Map<String, List<String>> export) {
        this.export = export;
    }
}
