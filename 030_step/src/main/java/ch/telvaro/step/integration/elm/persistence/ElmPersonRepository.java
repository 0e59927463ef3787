/*
 * Pages and counts person records of one fixed data source, using a single HQL builder that either
 * selects rows or counts them. getPersons and countPersons both go through getPersonQuery, which
 * appends filter clauses via the inherited processQuery. This class adds no clause for special
 * filters.
 */
package ch.telvaro.step.integration.elm.persistence;

import ch.telvaro.step.integration.elm.persistence.model.Lobuperson;
import ch.telvaro.step.integration.persistence.AbstractSearchRepository;
import ch.telvaro.step.shared.bi.integration.Filter;
import ch.telvaro.step.shared.bi.integration.FilterType;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.query.Query;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class ElmPersonRepository extends AbstractSearchRepository {

    private static final Logger LOG = LoggerFactory.getLogger(ElmPersonRepository.class);

    public List<Lobuperson> getPersons(Filter filter) {
        Query q = getPersonQuery(filter.getFilters(), filter.getFirst(), filter.getSize());
        List<Lobuperson> persons = new ArrayList<>();
        // Row queries have no select list and join the salary declaration, so each row is an array
        // with the person in its first slot; rows without a person are skipped.
        for(Object r :q.list()) {
            Object[] objects = (Object[])r;
            if(objects[0] != null && objects[0] instanceof Lobuperson) {
                persons.add(((Lobuperson)objects[0]));
            }
        }
        return persons;
    }

    public int countPersons(Filter filter) {
        // A size of 0 switches the builder to its count form, so the single result is a Long.
        Query q = getPersonQuery(filter.getFilters(),0,0);
        return ((Long)q.uniqueResult()).intValue();
    }

    /**
     * A size of 0 adds the count prefix and leaves out ordering and paging. A positive size orders
     * by descending id and pages from start; for example, start 20 and size 10 give the 21st to
     * 30th row.
     */
    private synchronized Query getPersonQuery(List<FilterType> filters, int start, int size) {

        StringBuilder queryString = new StringBuilder();
        if(size == 0) {
            queryString.append("select count(*) ");
        }

        queryString.append("from Lobuperson p left join p.salarydeclaration sd WHERE p.datasource='dorreno' AND p.id>-1");
        processQuery(filters, queryString);

        if(size != 0) {
            queryString.append(" ORDER BY p.id DESC");
        }

        Session hSession = em.unwrap(Session.class);
        Query query = hSession.createQuery(queryString.toString());
        if(size > 0) {
            query.setFirstResult(start);
            query.setMaxResults(size);
        }
        return query;
    }

    /**
     * Special filters contribute nothing to the person query.
     */
    protected void processSpecial(FilterType filter, StringBuilder queryString) {
    }
}
