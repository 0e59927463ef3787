/*
 * Base for search repositories that turn a list of FilterType entries into query conditions.
 * processQuery appends one ' and ...' clause per filter, so the caller must already have started
 * the where clause. Values are written directly into the text as literals. SPECIAL keys are handed
 * to the subclass's processSpecial.
 */
package ch.telvaro.step.integration.persistence;

import ch.telvaro.step.shared.bi.integration.FilterType;
import ch.telvaro.step.shared.util.DatePattern;
import ch.telvaro.step.shared.util.XMLUtils;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * Base class for Search Repositories
 * <p>
 * <p><code>@Repository<br>
 * public class RequestSearchRepository extends AbstractSearchRepository</code><br>
 * </p>
 *
 */
public abstract class AbstractSearchRepository {

    @PersistenceContext
    protected EntityManager em;

    /**
     * Removes single quotes so the value cannot leave the query literal
     */
    public static String escapeString(final String x, final boolean escapeDoubleQuotes) {
        // Single quotes are removed, not doubled: O'Brien becomes OBrien. A null x throws a
        // NullPointerException.
        return x.replace("'", "");
    }

    /**
     * Appends the conditions of all filters to the query
     */
    public void processQuery(List<FilterType> filters, StringBuilder queryString) {
        for (FilterType filterType : filters) {
            switch (filterType.getKey().getType()) {
                case SPECIAL:
                    processSpecial(filterType, queryString);
                    break;
                case STRING:
                    // Example: the STRING value ' Foo ' on field f appends ' and LOWER(f) LIKE
                    // LOWER('%Foo%') ', a case-insensitive substring match.
                    queryString.append(" and LOWER(" + filterType.getKey().getField() + ") LIKE LOWER('%" +
                            escapeString(filterType.getValue().getString().trim(), false) + "%') ");
                    break;
                case EXACT:
                    // EXACT still uses LIKE, so a % or _ in the value acts as a wildcard.
                    queryString.append(" and " + filterType.getKey().getField() + " LIKE '" +
                            escapeString(filterType.getValue().getString().trim(), false) + "' ");
                    break;
                case INTEGER:
                    queryString.append(" and " + filterType.getKey().getField() + "=" +
                            filterType.getValue().getInteger());
                    break;
                case DATE:
                    queryString.append(" and " + filterType.getKey().getField() + "='" +
                            DatePattern.DATE.format(XMLUtils.getLocalDate(filterType.getValue().getDate())) + "'");
                    break;
                case DATETIME:
                    queryString.append(" and " + filterType.getKey().getField() + "='" +
                            DatePattern.DATETIME.format(XMLUtils.getLocalDateTime(filterType.getValue().getDatetime())) + "'");
                    break;
            }
        }
    }

    /**
     * Called once for each SPECIAL filter; a subclass may append nothing.
     */
    protected abstract void processSpecial(FilterType filterType, StringBuilder queryString);

}
