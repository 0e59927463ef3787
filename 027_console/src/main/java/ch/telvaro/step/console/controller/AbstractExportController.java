/*
 * Builds semicolon-separated CSV exports as bytes, leaving the message key prefix and the export
 * query to subclasses. getCSV writes, in order, a separator hint line, an optional timestamp, an
 * optional localized title, optional subtitle cells, a localized header row and one row per
 * content map. Column order comes from the fields list, which drives both the header and every
 * data row. Labels are resolved through the injected MessageController, using keys built from
 * getType().
 */
package ch.telvaro.step.console.controller;

import ch.telvaro.step.console.properties.AbstractExportProperties;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.util.DatePattern;

import java.nio.charset.Charset;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.validation.constraints.NotNull;

public abstract class AbstractExportController implements ExportController {

    /**
     * Cell separator used for the "sep=" hint, between cells and as subtitle padding.
     */
    protected static final String CELL_BREAK = ";";
    protected static final String LINE_BREAK = "\n";

    @Resource
    protected MessageController messageController;

    @Override
    public String getFilename(final String csv) {
        // Appends an underscore, the current time in DATETIME_AS_STRING form and ".csv";
        // "requests" yields "requests_<timestamp>.csv".
        return csv.concat("_").concat(DatePattern.DATETIME_AS_STRING.format(LocalDateTime.now())).concat(".csv");
    }

    @Override
    public byte[] getCSV(final AbstractExportProperties properties, final String csv, final List<String> fields, final List<Map<String, String>> contents) {
        final StringBuilder data = new StringBuilder();
        // The "sep=;" first line tells spreadsheet programs such as Excel which delimiter to use,
        // independent of locale settings.
        data.append("sep=").append(CELL_BREAK).append(LINE_BREAK);
        if (properties.isTimestamp()) {
            data.append(DatePattern.DATETIME_WITH_COLON_S.format(LocalDateTime.now()));
            data.append(LINE_BREAK).append(LINE_BREAK);
        }
        if (properties.isTitle()) {
            data.append(messageController.getMessage(getCsvIdentifier(csv).concat(".title")));
            data.append(LINE_BREAK).append(LINE_BREAK);
        }
        // Subtitles are written only when both maps exist, both contain the csv key, and the
        // subtitle flag for that key is true.
        if (properties.getSubtitle() != null && properties.getSubtitle().containsKey(csv) && properties.getSubtitles() != null && properties.getSubtitles().containsKey(csv) && properties.getSubtitle().get(csv)) {
            data.append(appendSubtitles(properties.getSubtitles().get(csv)));
            data.append(LINE_BREAK);
        }
        data.append(appendHeader(getType(), fields)).append(LINE_BREAK);
        for (final Map<String, String> content : contents) {
            data.append(appendLine(fields, content)).append(LINE_BREAK);
        }
        // Encoded as Windows-1252, so characters outside that charset are replaced during
        // encoding.
        return data.toString().getBytes(Charset.forName("Windows-1252"));
    }

    /**
     * Each entry's value is the number of separators following its label, so a subtitle spans that
     * many columns; {a:"2", b:"1"} gives "A;;B;" and the final character is cut to "A;;B". Values
     * must parse as integers, and the map needs at least one entry for the final substring.
     */
    private String appendSubtitles(final Map<String, String> columns) {
        final StringBuilder line = new StringBuilder();
        for (final Map.Entry<String, String> entry : columns.entrySet()) {
            line.append(messageController.getMessage(getType().concat(".").concat(entry.getKey()))).append(CELL_BREAK.repeat(Integer.parseInt(entry.getValue())));
        }
        return line.substring(0, line.length() - 1);
    }

    /**
     * Cells follow the fields order so they line up with the header; a missing map value becomes
     * the text "null" through String.valueOf.
     */
    private String appendLine(final List<String> fields, final Map<String, String> content) {
        final StringBuilder line = new StringBuilder();
        for (final String field : fields) {
            line.append(quoteCell(String.valueOf(content.get(field)))).append(CELL_BREAK);
        }
        return line.substring(0, line.length() - 1);
    }

    /**
     * Quotes a cell containing the separator, a line break or a quote, doubling inner quotes: a"b
     * becomes "a""b".
     */
    private static String quoteCell(final String value) {
        if (value.contains(CELL_BREAK) || value.contains("\n") || value.contains("\r") || value.contains("\"")) {
            return "\"" + value.replace("\"", "\"\"") + "\"";
        }
        return value;
    }

    /**
     * Header labels come from keys "<prefix>.<field>", and the trailing separator is removed.
     */
    private String appendHeader(@NotNull final String prefix, final List<String> fields) {
        final StringBuilder line = new StringBuilder();
        for (final String field : fields) {
            line.append(messageController.getMessage(prefix.concat(".").concat(field))).append(CELL_BREAK);
        }
        return line.substring(0, line.length() - 1);
    }

    /**
     * Title key base "<type>.<csv>", to which ".title" is appended.
     */
    private String getCsvIdentifier(final String csv) {
        return getType().concat(".").concat(csv);
    }

    /**
     * Message key prefix used for headers, subtitles and the title key.
     */
    protected abstract String getType();

    /**
     * Each notification adds "<code> <description> " in turn, so the result ends with a space, and
     * an empty list gives "".
     */
    protected String getNotificationListAsString(final List<NotificationType> notificationList) {
        final StringBuilder str = new StringBuilder();
        for (final NotificationType notification : notificationList) {
            str.append(notification.getDescriptionCode()).append(" ").append(notification.getDescription()).append(" ");
        }
        return str.toString();
    }
}
