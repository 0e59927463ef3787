/*
 * Searches and counts salary declarations received within a time window, with optional filters for
 * tax categories and for company name or city, plus the filters handled through the inherited
 * processQuery. getDeclarations and countDeclarations both use getDeclarationQuery, which builds
 * the HQL, binds the window bounds and the category list, and applies paging only to row queries.
 * processSpecial supplies the company clause.
 */
package ch.telvaro.step.integration.elm.persistence;

import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.persistence.AbstractSearchRepository;
import ch.telvaro.step.shared.bi.integration.Filter;
import ch.telvaro.step.shared.bi.integration.FilterType;
import ch.telvaro.step.shared.util.XMLUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.query.Query;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class ElmSearchRepository extends AbstractSearchRepository {

    private static final Logger LOG = LoggerFactory.getLogger(ElmSearchRepository.class);

    public List<Salarydeclaration> getDeclarations(Filter filter) {
        Query q = getDeclarationQuery(filter.getFilters(), filter.getFirst(), filter.getSize());
        List<Salarydeclaration> salarydeclarations = new ArrayList<>();
        for(Object r :q.list()) {
            // Rows are arrays because of the user agent join, and only the declaration in the
            // first slot is kept.
            Object[] objects = (Object[])r;
            if(objects[0] != null && objects[0] instanceof Salarydeclaration) {
                salarydeclarations.add(((Salarydeclaration)objects[0]));
            }
        }
        return salarydeclarations;
    }

    public int countDeclarations(Filter filter) {
        Query q = getDeclarationQuery(filter.getFilters(), 0, 0);
        // A size of 0 selects the count form, whose unique result is a Long.
        return ((Long)q.uniqueResult()).intValue();
    }

    private synchronized Query getDeclarationQuery(List<FilterType> filters, int start, int size) {

        // The default window runs from the start of 1970 to now, and both bounds are exclusive in
        // the query; the after and before special filters replace them.
        LocalDateTime after = XMLUtils.getLocalDateTime(XMLUtils.getXMLGregorianCalendar(1, 1, 1970));
        LocalDateTime before = LocalDateTime.now();

        StringBuilder queryString = new StringBuilder();
        if(size == 0) {
            queryString.append("select count(*) ");
        }

        String select = "from Salarydeclaration sd left join sd.request.useragent u where sd.receivets>:after and sd.receivets<:before";
        List<String> taxDetails = new ArrayList<>();
        // A taxDetail value such as A;B becomes the list [A, B], and an exists subquery then keeps
        // only declarations with at least one salary whose product category is in that list.
        for(FilterType filter : filters) {
            if(filter.getKey().getIdentifier().equals("taxDetail")) {
                taxDetails = List.of(filter.getValue().getString().split(";"));
                select = select.concat(" and exists (from Salary s where s.salarydeclaration = sd and s.productcategory in (:categories))");
            }
        }
        queryString.append(select);

        // The window bounds are read here but bound as parameters only after the query is created,
        // so their position relative to processQuery does not affect the result.
        for(FilterType filter : filters) {
            switch(filter.getKey().getType()) {
                case SPECIAL:
                    switch(filter.getKey().getIdentifier()) {
                        case "after":
                            after = XMLUtils.getLocalDateTime(filter.getValue().getDatetime());
                            break;
                        case "before":
                            before = XMLUtils.getLocalDateTime(filter.getValue().getDatetime());
                            break;
                    }
                    break;
            }
        }

        processQuery(filters, queryString);

        if(size != 0) {
            queryString.append(" ORDER BY sd.id DESC");
        }

        Session hSession = em.unwrap(Session.class);
        Query query = hSession.createQuery(queryString.toString());
        query.setParameter("after", after);
        query.setParameter("before", before);
        // categories is bound only when the taxDetail clause was added, because splitting any
        // string yields at least one element.
        if(!taxDetails.isEmpty()) {
            query.setParameter("categories", taxDetails);
        }
        if(size > 0) {
            query.setFirstResult(start);
            query.setMaxResults(size);
        }
        return query;
    }

    /**
     * For company, the trimmed and escaped value is matched case-insensitively as a substring of
     * either the company name or the company city; other identifiers add nothing here.
     */
    protected void processSpecial(FilterType filter, StringBuilder queryString) {

        switch(filter.getKey().getIdentifier()) {
            case "company":
                queryString.append(" and ((LOWER(sd.companyname) LIKE LOWER('%" + escapeString(filter.getValue().getString().trim(), false) + "%')) or (LOWER(sd.companycity) LIKE LOWER('%" + escapeString(filter.getValue().getString().trim(), false) + "%')))");
                break;
        }
    }
}
