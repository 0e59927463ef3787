/*
 * Runs listing and counting searches for Request entities, built as HQL from a Filter.
 * getRequestQuery builds both: a size of 0 makes a count query, a positive size a paged list, and
 * -1 an unpaged list. Each query limits receivets to a window set by the SPECIAL 'after' and
 * 'before' filters. Every other filter adds one condition, with its value bound as a named
 * parameter instead of being written into the text.
 */
package ch.telvaro.step.integration.persistence;

import ch.telvaro.step.integration.persistence.model.Request;
import ch.telvaro.step.shared.bi.integration.Filter;
import ch.telvaro.step.shared.bi.integration.FilterType;
import ch.telvaro.step.shared.util.XMLUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.query.Query;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class RequestSearchRepository extends AbstractSearchRepository {

    /**
     * The methods are synchronized on this bean, so concurrent searches run one at a time.
     */
    @Transactional
    public synchronized List<Request> getRequests(Filter filter) {

        // A page size of zero lists without paging instead of building the count query
        Query query = getRequestQuery(filter.getFilters(), filter.getFirst(), filter.getSize() == 0 ? -1 : filter.getSize());

        List<Request> requests = new ArrayList<>();

        // Map all tuples to the requests
        List<Object> queryRequests = query.list();
        for (Object r : queryRequests) {
            // The join returns [Request, useragent] pairs; only the Request in slot 0 is kept.
            final Object[] tuple = (Object[]) r;
            if (tuple[0] != null && tuple[0] instanceof Request) {
                requests.add((Request) tuple[0]);
            }
        }

        return requests;
    }


    @Transactional
    public synchronized Integer countRequests(Filter filter) {

        // Size 0 selects the count(*) form, with no ordering and no paging; the Long it returns is
        // narrowed to int.
        Query query = getRequestQuery(filter.getFilters(), 0, 0);
        return ((Long) query.uniqueResult()).intValue();
    }


    private synchronized Query getRequestQuery(List<FilterType> filters, int start, int size) {

        // The default window runs from 1 January 1970 to now. Both bounds are strict, so a request
        // received exactly at a bound is excluded.
        LocalDateTime after = XMLUtils.getLocalDateTime(XMLUtils.getXMLGregorianCalendar(1, 1, 1970));
        LocalDateTime before = LocalDateTime.now();

        StringBuilder queryString = new StringBuilder();
        // Count only
        if (size == 0) {
            queryString.append("select count(*) ");
        }
        queryString.append("from Request r left join r.useragent u where r.receivets>:after and r.receivets<:before");

        // Check for special params and act
        for (FilterType filterType : filters) {
            // Only SPECIAL keys named 'after' or 'before' move the window; other identifiers are
            // ignored here.
            switch (filterType.getKey().getType()) {
                case SPECIAL:
                    switch (filterType.getKey().getIdentifier()) {
                        case "after":
                            after = XMLUtils.getLocalDateTime(filterType.getValue().getDatetime());
                            break;
                        case "before":
                            before = XMLUtils.getLocalDateTime(filterType.getValue().getDatetime());
                            break;
                    }
                    break;
            }
        }

        // Filter
        Map<String, Object> parameters = new HashMap<>();
        appendFilters(filters, queryString, parameters);

        // Sort by Id
        if (size != 0) {
            // only when list is requested
            queryString.append(" order by r.id DESC");
        }

        // The after and before parameters are bound in every case, since the base query names
        // both.
        Session session = em.unwrap(Session.class);
        Query query = session.createQuery(queryString.toString());
        query.setParameter("after", after);
        query.setParameter("before", before);
        for (Map.Entry<String, Object> parameter : parameters.entrySet()) {
            query.setParameter(parameter.getKey(), parameter.getValue());
        }
        // Paging applies only to a positive size, so the -1 from getRequests returns every match.
        if (size > 0) {
            query.setFirstResult(start);
            query.setMaxResults(size);
        }
        return query;
    }

    /**
     * Appends the conditions of all filters to the query, the values are collected as named parameters
     */
    private void appendFilters(List<FilterType> filters, StringBuilder queryString, Map<String, Object> parameters) {
        // The index grows for every filter, SPECIAL ones included, so names can have gaps: for the
        // filters [after, STRING 'abc' on f], ':filter1' is bound to '%abc%'.
        int index = 0;
        for (FilterType filterType : filters) {
            String name = "filter" + index++;
            switch (filterType.getKey().getType()) {
                case SPECIAL:
                    processSpecial(filterType, queryString);
                    break;
                case STRING:
                    queryString.append(" and LOWER(" + filterType.getKey().getField() + ") LIKE LOWER(:" + name + ") ");
                    parameters.put(name, "%" + filterType.getValue().getString().trim() + "%");
                    break;
                case EXACT:
                    queryString.append(" and " + filterType.getKey().getField() + " LIKE :" + name + " ");
                    parameters.put(name, filterType.getValue().getString().trim());
                    break;
                case INTEGER:
                    queryString.append(" and " + filterType.getKey().getField() + "=:" + name);
                    parameters.put(name, filterType.getValue().getInteger());
                    break;
                case DATE:
                    queryString.append(" and " + filterType.getKey().getField() + "=:" + name);
                    // Dates are bound as LocalDate or LocalDateTime objects, with no string
                    // formatting involved.
                    parameters.put(name, XMLUtils.getLocalDate(filterType.getValue().getDate()));
                    break;
                case DATETIME:
                    queryString.append(" and " + filterType.getKey().getField() + "=:" + name);
                    parameters.put(name, XMLUtils.getLocalDateTime(filterType.getValue().getDatetime()));
                    break;
            }
        }
    }

    @Override
    protected void processSpecial(FilterType filterType, StringBuilder queryString) {
        // empty, the special key are processed before the custom processQuery
    }

}
