/*
 * Reports monthly counts of salary declarations under /api/statistics, and only when
 * monitoring.enabled is "true". showAll walks month by month from the first month starting after
 * the housekeeping cutoff up to the current month. For each month it runs native count queries
 * through the Hibernate session and files the results into per-category maps keyed "year-month".
 * addSums places a total per category ahead of those maps, and a self link is attached.
 * showAllHtml removes the link and renders the rest through WebUtil.
 */
package ch.telvaro.step.integration.api;

import ch.telvaro.step.integration.api.util.WebUtil;
import ch.telvaro.step.shared.smc.DomainType;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.hibernate.Session;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.hateoas.Link;
import org.springframework.hateoas.server.mvc.WebMvcLinkBuilder;
import org.springframework.http.HttpEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * provides statistic data
 */
@Controller
@ConditionalOnProperty(value = "monitoring.enabled", havingValue = "true")
@RequestMapping("/api/statistics")
public class StatisticsController {

    /**
     * The Dao.
     */
    @PersistenceContext
    private EntityManager dao;

    /**
     * Renders the nested model for the HTML variant.
     */
    @Resource
    private WebUtil webUtil;
    
    /**
     * The placeholder has no default, so the property must be defined for this bean to be created.
     */
    @Value("${steprx.housekeeping.elm.prodcase.days}")
    private int housekeepingDays;

    /**
     * @return all
     */
    @RequestMapping(method = RequestMethod.GET, headers = "Accept=application/*", produces = "application/json")
    public HttpEntity<Map<String, Map>> showAll() {

        Map<String, Object> model = new LinkedHashMap<>();
        Map<String, Object> declarations = new LinkedHashMap<>();

        // now marks the end of the loop; work is moved separately to each month start.
        GregorianCalendar now = (GregorianCalendar) GregorianCalendar.getInstance();
        GregorianCalendar work = (GregorianCalendar) GregorianCalendar.getInstance();
        
        // Steps back housekeepingDays, then jumps to the first day of the following month. For
        // example, if now minus the days falls in month M, the loop starts at day 1 of M+1.
        work.add(GregorianCalendar.DAY_OF_MONTH, housekeepingDays * -1);
        
        work.set(GregorianCalendar.DAY_OF_MONTH, 1);
        work.add(GregorianCalendar.MONTH, 1);

        // Hour, minute and second are cleared, but milliseconds keep the current value.
        work.set(GregorianCalendar.HOUR_OF_DAY, 0);
        work.set(GregorianCalendar.MINUTE, 0);
        work.set(GregorianCalendar.SECOND, 0);

        // Being do-while, this runs at least once. With housekeepingDays of 0, the start is
        // already after now and only that single month is counted.
        do {
            // The key adds 1 to the zero-based Calendar month and is not zero-padded: month index
            // 3 yields the suffix "-4".
            addSubMap(declarations, "productive", work.get(GregorianCalendar.YEAR) + "-" + (work.get(GregorianCalendar.MONTH) + 1), getTotalDeclarations(0, work));
            addSubMap(declarations, "persons", work.get(GregorianCalendar.YEAR) + "-" + (work.get(GregorianCalendar.MONTH) + 1), getTotalPersons(work));
            // A testCase flag of 1 selects test declarations; 0 above selects productive ones.
            addSubMap(declarations, "testCases", work.get(GregorianCalendar.YEAR) + "-" + (work.get(GregorianCalendar.MONTH) + 1), getTotalDeclarations(1, work));
            addSubMap(declarations, "taxAtSource", work.get(GregorianCalendar.YEAR) + "-" + (work.get(GregorianCalendar.MONTH) + 1), getTotalDeclarationsByDomain(DomainType.TAS, work));
            addSubMap(declarations, "tax", work.get(GregorianCalendar.YEAR) + "-" + (work.get(GregorianCalendar.MONTH) + 1),
                    getTotalDeclarationsByDomain(DomainType.TAX, work));
            addSubMap(declarations, "tac", work.get(GregorianCalendar.YEAR) + "-" + (work.get(GregorianCalendar.MONTH) + 1),
                       getTotalDeclarationsByDomain(DomainType.TAC, work));

            // The loop continues while a month start is before now. With a start of M+1 and now
            // inside M+3, it counts M+1 through M+3 and stops at the start of M+4.
            work.add(GregorianCalendar.MONTH, 1);
        } while (work.compareTo(now) < 0);

        // The sum keys come first, then the per-month maps.
        model.put("declarations", addSums(declarations));

        List<Link> links = new ArrayList<>();
        links.add(WebMvcLinkBuilder.linkTo(StatisticsController.class).withSelfRel());
        model.put("links", links);

        // A raw HttpEntity is used because the model is typed Map<String, Object>.
        return new HttpEntity(model);
    }

    /**
     * @return html version
     */
    @RequestMapping(method = RequestMethod.GET, headers = "Accept=text/html", produces = "text/html")
    @ResponseBody
    public String showAllHtml() {
        // getBody returns the LinkedHashMap built above, so the links can be removed before
        // rendering.
        Map<String, Map> map = showAll().getBody();
        map.remove("links");
        return webUtil.createWeb(map);
    }

    /**
     * @param topMap to add to
     * @param topMapKey top map key
     * @param key key
     * @param value value
     */
    private void addSubMap(Map<String, Object> topMap, String topMapKey, String key, int value) {
        // The inner map is created on first use. Its insertion order follows the month loop, so
        // months render chronologically.
        if (topMap.containsKey(topMapKey)) {
            ((Map<String, Object>) topMap.get(topMapKey)).put(key, value);
        } else {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put(key, value);
            topMap.put(topMapKey, map);
        }
    }

    /**
     * @param map top map to extend
     * @return the semiTop map with additional sums of the 2nd level maps
     */
    private Map<String, Object> addSums(Map<String, Object> map) {
        // For example, productive {a=2, b=3} yields productiveSum=5. Putting sums before putAll
        // places every sum key ahead of the category maps.
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            int i = 0;
            for (Object o : ((Map<String, Integer>) entry.getValue()).values()) {
                i = i + (int) o;
            }
            result.put(entry.getKey() + "Sum", i);
        }
        result.putAll(map);
        return result;
    }

    /**
     * @param domainType the domain type
     * @param from start of the range
     * @return number of the declarations from the given period (1 month) for the given DomainType
     */
    private int getTotalDeclarationsByDomain(DomainType domainType, GregorianCalendar from) {
        // The window runs from `from` to one calendar month later, with both bounds exclusive in
        // the query.
        GregorianCalendar until = (GregorianCalendar) from.clone();
        until.add(GregorianCalendar.MONTH, 1);
        java.sql.Timestamp fromTs = new java.sql.Timestamp(from.getTimeInMillis());
        java.sql.Timestamp utilTs = new java.sql.Timestamp(until.getTimeInMillis());
        // The Timestamp values are embedded as string literals in their toString form. The query
        // counts only non-test declarations of the given domain value.
        List<Integer> list = dao.unwrap(Session.class)
                .createSQLQuery("select count(*) from ELM_SALARYDECLARATION " +
                        "WHERE ELM_SALARYDECLARATION.TESTCASE = 0 " +
                        "AND ELM_SALARYDECLARATION.RECEIVETS > '" + fromTs + "' " +
                        "AND  ELM_SALARYDECLARATION.RECEIVETS < '" + utilTs + "' and domain='" + domainType.value() + "'")
                .list();
        // If the result list is empty, the count is reported as 0.
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return 0;
        }
    }

    /**
     * Counts declarations whose TESTCASE column equals testCase within one month from `from`,
     * regardless of domain.
     */
    private int getTotalDeclarations(int testCase, GregorianCalendar from) {
        GregorianCalendar until = (GregorianCalendar) from.clone();
        until.add(GregorianCalendar.MONTH, 1);
        java.sql.Timestamp fromTs = new java.sql.Timestamp(from.getTimeInMillis());
        java.sql.Timestamp utilTs = new java.sql.Timestamp(until.getTimeInMillis());
        List<Integer> list = dao.unwrap(Session.class)
                .createSQLQuery("select count(*) from ELM_SALARYDECLARATION " +
                        "WHERE ELM_SALARYDECLARATION.TESTCASE = " + testCase + " " +
                        "AND ELM_SALARYDECLARATION.RECEIVETS > '" + fromTs + "' " +
                        "AND  ELM_SALARYDECLARATION.RECEIVETS < '" + utilTs + "'")
                .list();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return 0;
        }
    }

    /**
     * @param from start of the range
     * @return number of the persons from the given period (1 month) for the given Domain TAS
     */
    private int getTotalPersons(GregorianCalendar from) {
        GregorianCalendar until = (GregorianCalendar) from.clone();
        until.add(GregorianCalendar.MONTH, 1);
        java.sql.Timestamp fromTs = new java.sql.Timestamp(from.getTimeInMillis());
        java.sql.Timestamp utilTs = new java.sql.Timestamp(until.getTimeInMillis());

        // Counts person rows joined to their declarations, limited to TAS-domain, non-test
        // declarations received within the month.
        List<Integer> list = dao.unwrap(Session.class)
                .createSQLQuery("select count(*) from ELM_LOBUPERSON " +
                        "join ELM_SALARYDECLARATION on ELM_LOBUPERSON.SALARYDECLARATION_ID = ELM_SALARYDECLARATION.ID " +
                        "WHERE ELM_SALARYDECLARATION.TESTCASE = 0 " +
                        "AND ELM_SALARYDECLARATION.RECEIVETS > '" + fromTs + "' " +
                        "AND  ELM_SALARYDECLARATION.RECEIVETS < '" + utilTs + "' " +
                        "AND ELM_SALARYDECLARATION.DOMAIN='TAS'")
                .list();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return 0;
        }
    }

}
