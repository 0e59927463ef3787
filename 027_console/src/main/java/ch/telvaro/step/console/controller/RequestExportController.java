/*
 * Builds the CSV bytes for a request export list. It widens the given filter to a single page of
 * up to ten million rows and fetches the matching requests from RequestService. Each request
 * becomes a map holding only the fields configured for that list in RequestExportProperties. The
 * base class's getCSV then writes the rows in field order.
 */
package ch.telvaro.step.console.controller;

import ch.telvaro.step.console.properties.RequestExportProperties;
import ch.telvaro.step.shared.bi.RequestService;
import ch.telvaro.step.shared.bi.integration.Filter;
import ch.telvaro.step.shared.bi.integration.RequestType;
import ch.telvaro.step.shared.bi.integration.RequestTypes;
import ch.telvaro.step.shared.util.DatePattern;
import ch.telvaro.step.shared.util.XMLUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;

@Controller
public class RequestExportController extends AbstractExportController implements ExportController {
    private static final Logger LOG = LoggerFactory.getLogger(RequestExportController.class);

    @Resource
    private RequestExportProperties exportProperties;
    @Resource
    private RequestService requestService;

    @Override
    public byte[] export(Filter filter, String list) {
        // The caller's filter is changed in place: paging starts at row 0 with a size of 10000000,
        // so one call returns all matches up to that count.
        filter.setFirst(0);
        filter.setSize(10000000);
        // Field names configured for this export list, in column order.
        final List<String> fields = exportProperties.getExport().get(list);

        final RequestTypes requestTypes = requestService.getRequests(filter,false);
        final List<Map<String, String>> contents = new ArrayList<>();
        for (final RequestType line : requestTypes.getContent()) {
            // Each row map is added before it is filled, keeping rows in the order the service
            // returned them.
            final Map<String, String> content = new HashMap<>();
            contents.add(content);

            for (String field : fields) {
                switch (field) {
                    case "receivingDate":
                        // The timestamp is converted to a local date-time and formatted with
                        // seconds.
                        content.put(field, DatePattern.DATETIME_WITH_S.format(XMLUtils.getLocalDateTime(line.getTimestamp())));
                        break;
                    case "domain":
                        // The domain value is used as a message key, so the exported column holds
                        // its translated label.
                        content.put(field, messageController.getMessage(line.getDomain().value()));
                        break;
                    case "process":
                        content.put(field, line.getProcess().value());
                        break;
                    case "operation":
                        content.put(field, line.getOperation().value());
                        break;
                    case "businessIdsString":
                        content.put(field, line.getBusinessIdsString());
                        break;
                    // Unknown field names are logged as a warning and exported as n/a, so the
                    // column still has a value.
                    default:
                        LOG.warn("The Key " + field + " is not defined in Code please contact ExampleSoft");
                        content.put(field, "n/a");
                }
            }
        }

        return getCSV(exportProperties, list, fields, contents);
    }

    /**
     * Type key this exporter reports to its base class.
     */
    @Override
    protected String getType() {
        return "csv.request";
    }
}
