/*
 * Turns a form's filter inputs into a paged Filter request. The properties object supplies the
 * field keys, the default window length, the page size and the SearchKey for each field. elements
 * holds the value bound to each key, and filter() rebuilds the request from it, skipping null
 * values. Callers bind values into elements, then call filter() before reading getFilter().
 */
package ch.telvaro.step.console.shared.model;

import ch.telvaro.step.console.properties.AbstractDatatableProperties;
import ch.telvaro.step.shared.bi.integration.Filter;
import ch.telvaro.step.shared.bi.integration.FilterType;
import ch.telvaro.step.shared.bi.integration.SearchKey;
import ch.telvaro.step.shared.util.XMLUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentFilter {

    protected Map<String, Object> elements = new HashMap<>();
    protected Filter filter = new Filter();
    private AbstractDatatableProperties abstractDatatableProperties;

    public ContentFilter(AbstractDatatableProperties abstractProperties) {

        this.abstractDatatableProperties = abstractProperties;

        initElements(abstractProperties);

    }

    /**
     * Keys other than after and before start as null, so they add nothing to the filter until a
     * value is set.
     */
    public void initElements(AbstractDatatableProperties abstractProperties) {

        for (String key : abstractProperties.getKeys()) {

            switch (key) {

                case "after":

                    // The bound is midnight at the start of the day: with 7 default days, the
                    // window opens at 00:00 seven days before today.
                    elements.put(key, LocalDateTime.of(LocalDate.now().minusDays(abstractProperties.getSearchDefaultDays()), LocalTime.MIN));

                    break;

                case "before":

                    // LocalTime.MAX moves the bound to the last instant of today, so the whole
                    // current day is included.
                    elements.put(key, LocalDateTime.of(LocalDate.now(), LocalTime.MAX));

                    break;

                default:

                    elements.put(key, null);
            }

        }

    }

    public SearchKey getSearchKey(String key) {
        return abstractDatatableProperties.getSearchKey(key);
    }

    public int getSearchResults() {
        return abstractDatatableProperties.getSearchResults();
    }

    /**
     * Replaces the request rather than updating it, so values cleared since the last call
     * disappear, and the page always starts at offset 0. Iteration follows HashMap order, so the
     * order of the filters is not fixed.
     */
    public void filter() {

        filter = new Filter();
        filter.setFirst(0);
        filter.setSize(getSearchResults());

        for (String key : elements.keySet()) {
            createFilter(filter.getFilters(), getSearchKey(key), elements.get(key));
        }

    }

    private void createFilter(List<FilterType> list, SearchKey key, Object value) {

        if (value == null) {
            return;
        }

        FilterType filterType = new FilterType();
        filterType.setKey(key);
        filterType.setValue(new FilterType.Value());
        // Every SPECIAL case returns from the inner switch. This keeps it from falling into
        // INTEGER and also skips the shared add below.
        switch (key.getType()) {

            case SPECIAL:

                switch (filterType.getKey().getIdentifier()) {

                    case "after":
                    case "before":

                        filterType.getValue().setDatetime(XMLUtils.getXMLGregorianCalendar((LocalDateTime) value));
                        list.add(filterType);
                        return;

                    default:
                        filterType.getValue().setString((String) value);
                        list.add(filterType);
                        return;
                }

            case INTEGER:
                // Going through toString lets both a number and its text parse, so "42" and 42
                // both become 42. Non-numeric text throws NumberFormatException.
                filterType.getValue().setInteger(Integer.parseInt(value.toString()));
                break;
            case DATE:
                // The value must already be of the cast type, or a ClassCastException is raised.
                filterType.getValue().setDate(XMLUtils.getXMLGregorianCalendar((LocalDate) value));
                break;
            case DATETIME:
                filterType.getValue().setDatetime(XMLUtils.getXMLGregorianCalendar((LocalDateTime) value));
                break;
            default:
                filterType.getValue().setString((String) value);
        }

        list.add(filterType);

    }

    public Map<String, Object> getElements() {
        return elements;
    }

    public Filter getFilter() {
        return filter;
    }

    public AbstractDatatableProperties getAbstractDatatableProperties() {
        return abstractDatatableProperties;
    }

    public void setElements(final Map<String, Object> elements) {
        this.elements = elements;
    }

    public void setFilter(final Filter filter) {
        this.filter = filter;
    }

    public void setAbstractDatatableProperties(final AbstractDatatableProperties abstractDatatableProperties) {
        this.abstractDatatableProperties = abstractDatatableProperties;
    }
}
