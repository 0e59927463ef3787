/*
 * Builds a CSV export of salary declarations by fetching every declaration that matches a filter
 * through ElmConsoleFacade. Each declaration becomes a map from configured field names to display
 * strings. The rows, the properties and the list key are then handed to the inherited getCSV. The
 * columns are chosen per list key in DeclarationExportProperties.
 */
package ch.telvaro.step.console.elm.controller;

import ch.telvaro.step.console.controller.AbstractExportController;
import ch.telvaro.step.console.controller.ExportController;
import ch.telvaro.step.console.elm.properties.DeclarationExportProperties;
import ch.telvaro.step.shared.bi.integration.Filter;
import ch.telvaro.step.shared.elm.bi.ElmConsoleFacade;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationTypes;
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
public class DeclarationExportController extends AbstractExportController implements ExportController {

    private static final Logger LOG = LoggerFactory.getLogger(DeclarationExportController.class);

    @Resource
    private DeclarationExportProperties exportProperties;
    @Resource
    private ElmConsoleFacade elmConsoleFacade;

    @Override
    public byte[] export(Filter filter, String list) {
        // Overwrites the paging on the filter object passed in, so a single call returns all
        // matches, up to ten million rows, instead of the page currently shown.
        filter.setFirst(0);
        filter.setSize(10000000);

        // Field names for the requested list. A list must exist for this key, since it is iterated
        // for every row.
        final List<String> fields = exportProperties.getExport().get(list);


        final SalaryDeclarationTypes salaryDeclarationTypes = elmConsoleFacade.getSalaryDeclarations(filter, true);
        final List<Map<String, String>> contents = new ArrayList<>();
        for (final SalaryDeclarationType line : salaryDeclarationTypes.getContent()) {
            final HashMap<String, String> content = new HashMap<>();
            contents.add(content);

            for (final String field : fields) {
                switch (field) {
                    case "receivedDate":
                        // The backend's XML date is converted to LocalDateTime and formatted with
                        // the DATETIME_WITH_S pattern.
                        content.put(field, DatePattern.DATETIME_WITH_S.format(XMLUtils.getLocalDateTime(line.getReceivingDate())));
                        break;
                    case "domain":
                        // The domain enum's value is used as a message key, so the column shows
                        // the translated label.
                        content.put(field, messageController.getMessage(line.getDomain().value()));
                        break;
                    case "declarationID":
                        content.put(field, line.getDeclarationID());
                        break;
                    case "companyName":
                        content.put(field, line.getCompanyName());
                        break;
                    case "customerIdentity":
                        content.put(field, line.getCustomerIdentity());
                        break;
                    case "contractIdentity":
                        content.put(field, line.getContractIdentity());
                        break;
                    case "accountingPeriod":
                        content.put(field, String.valueOf(line.getAccountingPeriod()));
                        break;
                    // An unknown field name in the configuration does not fail the export. It logs
                    // a warning and fills that column with "n/a" for every row.
                    default:
                        LOG.warn("The Key " + field + " is not defined in Code please contact Example Support");
                        content.put(field, "n/a");
                        break;
                }
            }

        }

        return getCSV(exportProperties, list, fields, contents);
    }

    protected String getType() {
        return "csv.declaration";
    }
}
