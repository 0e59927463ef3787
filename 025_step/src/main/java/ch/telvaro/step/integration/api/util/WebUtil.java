package ch.telvaro.step.integration.api.util;

import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Renders the model of the api controllers as a plain HTML page: one section per top-level key,
 * nested maps as tables.
 */
@Component
public class WebUtil {

    /**
     * @param model section name to its entries
     * @return the HTML page
     */
    public String createWeb(Map<String, ? extends Map> model) {
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>Dorreno Adapter</title></head><body>");
        for (Map.Entry<String, ? extends Map> section : model.entrySet()) {
            html.append("<h2>").append(section.getKey()).append("</h2>");
            appendTable(html, section.getValue());
        }
        html.append("</body></html>");
        return html.toString();
    }

    private void appendTable(StringBuilder html, Map<?, ?> map) {
        html.append("<table border=\"1\">");
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            html.append("<tr><td>").append(entry.getKey()).append("</td><td>");
            if (entry.getValue() instanceof Map) {
                appendTable(html, (Map<?, ?>) entry.getValue());
            } else {
                html.append(entry.getValue());
            }
            html.append("</td></tr>");
        }
        html.append("</table>");
    }
}
