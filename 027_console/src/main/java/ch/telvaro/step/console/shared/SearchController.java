/*
 * Holds a search request and its time window for the concrete search pages that extend it.
 * initSearchType must run before getSearch, since search starts null. getSearch then copies the
 * two LocalDateTime bounds into the request on every read, so edits to before and after always
 * reach the request.
 */
package ch.telvaro.step.console.shared;

import ch.telvaro.step.shared.bi.integration.SearchType;
import ch.telvaro.step.shared.controller.AbstractController;
import ch.telvaro.step.shared.util.XMLUtils;

import java.time.LocalDateTime;

public abstract class SearchController extends AbstractController {

    private SearchType search;
    private LocalDateTime before;
    private LocalDateTime after;

    public void initSearchType() {
        search = new SearchType();
        before = LocalDateTime.now();
        // The default window is the last seven days, with the two bounds taken from separate now()
        // calls.
        after = LocalDateTime.now().minusDays(7);
    }

    public SearchType getSearch() {
        search.setAfter(XMLUtils.getXMLGregorianCalendar(after));
        search.setBefore(XMLUtils.getXMLGregorianCalendar(before));
        return search;
    }

    public LocalDateTime getBefore() {
        return before;
    }

    public LocalDateTime getAfter() {
        return after;
    }

    public void setSearch(final SearchType search) {
        this.search = search;
    }

    public void setBefore(final LocalDateTime before) {
        this.before = before;
    }

    public void setAfter(final LocalDateTime after) {
        this.after = after;
    }
}
