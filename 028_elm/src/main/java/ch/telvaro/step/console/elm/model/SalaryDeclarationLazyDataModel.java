/*
 * Backs a paged PrimeFaces table of salary declarations. It turns each page request and its column
 * filters into a Filter, queries ElmConsoleFacade.getSalaryDeclarations, and returns that page's
 * rows. The facade's reported total is cached in the model. getRowCount and count only return that
 * cached number, so they reflect the most recent load. DeclarationProperties supplies each
 * filter's search key, and the key's type decides how the raw filter value is converted.
 */
package ch.telvaro.step.console.elm.model;

import ch.telvaro.step.console.elm.properties.DeclarationProperties;
import ch.telvaro.step.shared.bi.integration.Filter;
import ch.telvaro.step.shared.bi.integration.FilterType;
import ch.telvaro.step.shared.elm.bi.ElmConsoleFacade;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationTypes;
import ch.telvaro.step.shared.util.XMLUtils;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import org.primefaces.model.FilterMeta;
import org.primefaces.model.LazyDataModel;
import org.primefaces.model.SortMeta;

public class SalaryDeclarationLazyDataModel extends LazyDataModel<SalaryDeclarationType> implements Serializable {

    /**
     * Transient fields are left out when the model is serialized, so only total travels with it.
     */
    private transient ElmConsoleFacade elmConsoleFacade;

    private transient DeclarationProperties declarationProperties;
    /**
     * Total matching rows from the last load, and 0 before any load.
     */
    private int total;

    public SalaryDeclarationLazyDataModel(ElmConsoleFacade elmConsoleFacade, DeclarationProperties declarationProperties) {
        this.elmConsoleFacade = elmConsoleFacade;
        this.declarationProperties = declarationProperties;
    }

    @Override
    public List<SalaryDeclarationType> load(int first, int pageSize, Map<String, SortMeta> sortBy, Map<String, FilterMeta> filterBy) {
        // The offset and page size are passed straight through, so the backend does the paging.
        var filter = new Filter();
        filter.setFirst(first);
        filter.setSize(pageSize);
        for (Map.Entry<String, FilterMeta> entry : filterBy.entrySet()) {
            if (entry.getKey().equals("receivingDate")) {
                // date range: index 0 is the start day, index 1 the end day (inclusive up to 23:59:59)
                var receivingDateBeforeFilter = new FilterType();
                // The "before" bound is the end day moved to 23:59:59, so a range of day D to day
                // D matches everything received on D.
                receivingDateBeforeFilter.setKey(declarationProperties.getSearchKey("before"));
                receivingDateBeforeFilter.setValue(new FilterType.Value());
                receivingDateBeforeFilter.getValue().setDatetime(XMLUtils
                        .getXMLGregorianCalendar(((ArrayList<LocalDate>) entry.getValue().getFilterValue()).get(1).atStartOfDay().plusHours(23).plusMinutes(59).plusSeconds(59)));
                filter.getFilters().add(receivingDateBeforeFilter);

                var receivingDateAfterFilter = new FilterType();
                receivingDateAfterFilter.setKey(declarationProperties.getSearchKey("after"));
                receivingDateAfterFilter.setValue(new FilterType.Value());
                receivingDateAfterFilter.getValue()
                        .setDatetime(XMLUtils.getXMLGregorianCalendar(((ArrayList<LocalDate>) entry.getValue().getFilterValue()).get(0).atStartOfDay()));
                filter.getFilters().add(receivingDateAfterFilter);
            } else {
                var filterType = new FilterType();
                // The table's column name is mapped to a configured search key, whose type drives
                // the switch below.
                filterType.setKey(declarationProperties.getSearchKey(entry.getKey()));
                filterType.setValue(new FilterType.Value());
                switch (filterType.getKey().getType()) {
                    case INTEGER: {
                        // The value goes through toString, so "42" becomes 42, and non-numeric
                        // text throws NumberFormatException.
                        filterType.getValue().setInteger(Integer.parseInt(entry.getValue().getFilterValue().toString()));
                        break;
                    }
                    case DATE: {
                        filterType.getValue().setDate((XMLGregorianCalendar) entry.getValue().getFilterValue());
                        break;
                    }
                    case DATETIME: {
                        filterType.getValue().setDatetime((XMLGregorianCalendar) entry.getValue().getFilterValue());
                        break;
                    }
                    case SPECIAL: {
                        if (filterType.getKey().getIdentifier().equals("taxDetail")) {
                            // Only taxDetail gets a value, and a selection of {"A","B"} is sent as
                            // "A;B". Other SPECIAL keys are still added, but with an empty value.
                            filterType.getValue().setString(String.join(";", (String[]) entry.getValue().getFilterValue()));
                        }
                        break;
                    }
                    default: {
                        // Any other key type expects the filter value to already be a String.
                        filterType.getValue().setString((String) entry.getValue().getFilterValue());
                    }
                }
                filter.getFilters().add(filterType);
            }
        }
        var declarationTypes = elmConsoleFacade.getSalaryDeclarations(filter, false);
        // Stored for getRowCount and count, which receive no query of their own.
        this.total = declarationTypes.getTotalElements();

        return declarationTypes.getContent();
    }

    @Override
    public String getRowKey(SalaryDeclarationType salaryDeclarationType) {
        // The primary key, as text, identifies rows for selection across pages.
        return String.valueOf(salaryDeclarationType.getPkId());
    }

    @Override
    public int getRowCount() {
        return total;
    }

    @Override
    public int count(Map<String, FilterMeta> filterBy) {
        // filterBy is ignored, and the total from the last load is returned.
        return total;
    }
}
