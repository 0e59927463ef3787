/*
 * Spring Data repository of read queries that report on stored Salarydeclaration entities, each
 * limited to a window on their receive timestamp `receivets`. Each filter dimension (none,
 * testcase, domain, dependency, originalversion, request user agent, headcount range) repeats the
 * same pattern: list the values found in the window, fetch matching entities, count them, and
 * bucket the counts by hour, day, month and year. Spring builds the implementation from method
 * names or the attached JPQL, and no method depends on another or on call order. Derived methods
 * compare timestamps strictly, while every `@Query` uses BETWEEN, which includes both ends.
 */
package ch.telvaro.step.integration.elm.persistence.repository;

import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.persistence.model.Useragent;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

/**
 * Extends CrudRepository with an Integer id, so save, findById and delete come from Spring Data
 * and this interface only adds read queries.
 */
@Repository
public interface SalarydeclarationStatisticRepository extends CrudRepository<Salarydeclaration, Integer> {

    /**
     * Derived query: the earliest declaration received strictly after start, or null when none
     * exists, which callers must handle.
     */
    Salarydeclaration findFirstByReceivetsIsAfterOrderByReceivets( LocalDateTime start );

    /**
     * Mirror of the method above: the latest declaration received strictly before end, found by
     * sorting descending and taking the first row.
     */
    Salarydeclaration findFirstByReceivetsIsBeforeOrderByReceivetsDesc( LocalDateTime end );

    /**
     * Both bounds are exclusive here, so a declaration received exactly at start or end is left
     * out, unlike the BETWEEN queries below.
     */
    List<Salarydeclaration> findAllByReceivetsIsAfterAndReceivetsIsBefore(
        LocalDateTime start,
        LocalDateTime end
    );

    /**
     * Counts in the database with the same exclusive bounds as the list query above, avoiding
     * loading entities just to size the result.
     */
    int countAllByReceivetsIsAfterAndReceivetsIsBefore(
        LocalDateTime start,
        LocalDateTime end
    );

    /**
     * Each row is an Object[] whose index 0 is the hour of day (0 to 23) and index 1 the count;
     * hours without declarations are absent rather than zero, and with no ORDER BY the row order
     * is not fixed. Declarations from different days share a bucket, so 09:15 on two dates both
     * add to hour 9.
     */
    @Query( "SELECT HOUR(sd.receivets) as hour, COUNT(sd) as count FROM Salarydeclaration sd " +
        "WHERE sd.receivets BETWEEN :from AND :until " +
        "GROUP BY HOUR(sd.receivets)" )
    List<Object[]> countByHour( @Param( "from" ) LocalDateTime from, @Param( "until" ) LocalDateTime until );

    /**
     * DAY yields the day of the month, so over a window spanning months, 3 March and 3 April fall
     * in the same bucket 3; rows are [day, count] with no guaranteed order.
     */
    @Query( "SELECT DAY(sd.receivets) as day, COUNT(sd) as count FROM Salarydeclaration sd " +
        " WHERE sd.receivets BETWEEN :from AND :until " +
        "GROUP BY DAY(sd.receivets)" )
    List<Object[]> countByDay( @Param( "from" ) LocalDateTime from, @Param( "until" ) LocalDateTime until );

    /**
     * Rows are [month, count] with month from 1 to 12; a window longer than a year merges the same
     * month of different years.
     */
    @Query( "SELECT MONTH(sd.receivets) as month, COUNT(sd) as count FROM Salarydeclaration sd " +
        " WHERE sd.receivets BETWEEN :from AND :until " +
        "GROUP BY MONTH(sd.receivets)" )
    List<Object[]> countByMonth( @Param( "from" ) LocalDateTime from, @Param( "until" ) LocalDateTime until );

    /**
     * Rows are [year, count], one per calendar year that has declarations in the window; the
     * second column is the count as in the other bucket queries.
     */
    @Query( "SELECT YEAR(sd.receivets) as month, COUNT(sd) as count FROM Salarydeclaration sd " +
        " WHERE sd.receivets BETWEEN :from AND :until " +
        "GROUP BY YEAR(sd.receivets)" )
    List<Object[]> countByYear( @Param( "from" ) LocalDateTime from, @Param( "until" ) LocalDateTime until );

    /**
     * Adds equality on testcase to the exclusive time window, so results are the subset of the
     * unfiltered list above with that testcase.
     */
    List<Salarydeclaration> findAllByTestcaseAndReceivetsIsAfterAndReceivetsIsBefore(
        Integer testcase,
        LocalDateTime start,
        LocalDateTime end
    );

    /**
     * Count counterpart of the testcase list query, with the same exclusive bounds.
     */
    int countAllByTestcaseAndReceivetsIsAfterAndReceivetsIsBefore(
        Integer testcase,
        LocalDateTime start,
        LocalDateTime end
    );

    /**
     * Same hourly bucketing as countByHour, restricted by `sd.testcase = :testcase`; under SQL
     * comparison rules a null testcase argument matches no row.
     */
    @Query( "SELECT HOUR(sd.receivets) as hour, COUNT(sd) as count FROM Salarydeclaration sd " +
        "WHERE sd.testcase = :testcase AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY HOUR(sd.receivets)" )
    List<Object[]> countByHourTestcase(
        @Param( "testcase" ) Integer testcase,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Day-of-month buckets for one testcase, rows [day, count], inclusive window.
     */
    @Query( "SELECT DAY(sd.receivets) as day, COUNT(sd) as count FROM Salarydeclaration sd " +
        " WHERE sd.testcase = :testcase AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY DAY(sd.receivets)" )
    List<Object[]> countByDayTestcase(
        @Param( "testcase" ) Integer testcase,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Month buckets for one testcase, rows [month, count].
     */
    @Query( "SELECT MONTH(sd.receivets) as month, COUNT(sd) as count FROM Salarydeclaration sd " +
        " WHERE sd.testcase = :testcase AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY MONTH(sd.receivets)" )
    List<Object[]> countByMonthTestcase(
        @Param( "testcase" ) Integer testcase,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Year buckets for one testcase, rows [year, count].
     */
    @Query( "SELECT YEAR(sd.receivets) as month, COUNT(sd) as count FROM Salarydeclaration sd " +
        " WHERE sd.testcase = :testcase AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY YEAR(sd.receivets)" )
    List<Object[]> countByYearTestcase(
        @Param( "testcase" ) Integer testcase,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * GROUP BY on the selected column returns each domain seen in the window once, sorted
     * ascending; declarations without a domain collapse into one null entry.
     */
    @Query( "SELECT sd.domain as domain FROM Salarydeclaration sd " +
        " WHERE sd.receivets BETWEEN :from AND :until " +
        "GROUP BY sd.domain " +
        "ORDER BY sd.domain" )
    List<String> getDomains(
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Domain-filtered entity list with the exclusive timestamp bounds of the derived queries.
     */
    List<Salarydeclaration> findAllByDomainAndReceivetsIsAfterAndReceivetsIsBefore(
        String domain,
        LocalDateTime start,
        LocalDateTime end
    );

    /**
     * Domain-filtered count with the same exclusive bounds.
     */
    int countAllByDomainAndReceivetsIsAfterAndReceivetsIsBefore(
        String domain,
        LocalDateTime start,
        LocalDateTime end
    );

    /**
     * Hourly buckets for one domain; rows [hour, count], inclusive BETWEEN window, empty hours
     * omitted.
     */
    @Query( "SELECT HOUR(sd.receivets) as hour, COUNT(sd) as count FROM Salarydeclaration sd " +
        "WHERE sd.domain = :domain AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY HOUR(sd.receivets)" )
    List<Object[]> countByHourDomain(
        @Param( "domain" ) String domain,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Day-of-month buckets for one domain, rows [day, count].
     */
    @Query( "SELECT DAY(sd.receivets) as day, COUNT(sd) as count FROM Salarydeclaration sd " +
        " WHERE sd.domain = :domain AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY DAY(sd.receivets)" )
    List<Object[]> countByDayDomain(
        @Param( "domain" ) String domain,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Month buckets for one domain, rows [month, count].
     */
    @Query( "SELECT MONTH(sd.receivets) as month, COUNT(sd) as count FROM Salarydeclaration sd " +
        " WHERE sd.domain = :domain AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY MONTH(sd.receivets)" )
    List<Object[]> countByMonthDomain(
        @Param( "domain" ) String domain,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Year buckets for one domain, rows [year, count].
     */
    @Query( "SELECT YEAR(sd.receivets) as month, COUNT(sd) as count FROM Salarydeclaration sd " +
        " WHERE sd.domain = :domain AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY YEAR(sd.receivets)" )
    List<Object[]> countByYearDomain(
        @Param( "domain" ) String domain,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Distinct dependency values in the window in ascending order, built the same way as
     * getDomains.
     */
    @Query( "SELECT sd.dependency as dependency FROM Salarydeclaration sd " +
        " WHERE sd.receivets BETWEEN :from AND :until " +
        "GROUP BY sd.dependency " +
        "ORDER BY sd.dependency" )
    List<Integer> getDependencies(
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Entities with the given dependency, strictly inside the window.
     */
    List<Salarydeclaration> findAllByDependencyAndReceivetsIsAfterAndReceivetsIsBefore(
        Integer dependency,
        LocalDateTime start,
        LocalDateTime end
    );

    /**
     * Count of declarations with the given dependency, strictly inside the window.
     */
    int countAllByDependencyAndReceivetsIsAfterAndReceivetsIsBefore(
        Integer dependency,
        LocalDateTime start,
        LocalDateTime end
    );

    /**
     * Hourly buckets for one dependency value; rows [hour, count].
     */
    @Query( "SELECT HOUR(sd.receivets) as hour, COUNT(sd) as count FROM Salarydeclaration sd " +
        "WHERE sd.dependency = :dependency AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY HOUR(sd.receivets)" )
    List<Object[]> countByHourDependency(
        @Param( "dependency" ) Integer dependency,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Day-of-month buckets for one dependency value, rows [day, count].
     */
    @Query( "SELECT DAY(sd.receivets) as day, COUNT(sd) as count FROM Salarydeclaration sd " +
        " WHERE sd.dependency = :dependency AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY DAY(sd.receivets)" )
    List<Object[]> countByDayDependency(
        @Param( "dependency" ) Integer dependency,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Month buckets for one dependency value, rows [month, count].
     */
    @Query( "SELECT MONTH(sd.receivets) as month, COUNT(sd) as count FROM Salarydeclaration sd " +
        " WHERE sd.dependency = :dependency AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY MONTH(sd.receivets)" )
    List<Object[]> countByMonthDependency(
        @Param( "dependency" ) Integer dependency,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Year buckets for one dependency value, rows [year, count].
     */
    @Query( "SELECT YEAR(sd.receivets) as month, COUNT(sd) as count FROM Salarydeclaration sd " +
        " WHERE sd.dependency = :dependency AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY YEAR(sd.receivets)" )
    List<Object[]> countByYearDependency(
        @Param( "dependency" ) Integer dependency,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Distinct originalversion strings in the window, sorted as strings by the database, so their
     * order is textual and not numeric.
     */
    @Query( "SELECT sd.originalversion as originalversion FROM Salarydeclaration sd " +
        " WHERE sd.receivets BETWEEN :from AND :until " +
        "GROUP BY sd.originalversion " +
        "ORDER BY sd.originalversion" )
    List<String> getVersions(
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Entities with the given originalversion, strictly inside the window.
     */
    List<Salarydeclaration> findAllByOriginalversionAndReceivetsIsAfterAndReceivetsIsBefore(
        String originalversion,
        LocalDateTime start,
        LocalDateTime end
    );

    /**
     * Count with the given originalversion, strictly inside the window.
     */
    int countAllByOriginalversionAndReceivetsIsAfterAndReceivetsIsBefore(
        String originalversion,
        LocalDateTime start,
        LocalDateTime end
    );

    /**
     * Hourly buckets for one originalversion; rows [hour, count].
     */
    @Query( "SELECT HOUR(sd.receivets) as hour, COUNT(sd) as count FROM Salarydeclaration sd " +
        "WHERE sd.originalversion = :originalversion AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY HOUR(sd.receivets)" )
    List<Object[]> countByHourOriginalversion(
        @Param( "originalversion" ) String originalversion,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Day-of-month buckets for one originalversion, rows [day, count].
     */
    @Query( "SELECT DAY(sd.receivets) as day, COUNT(sd) as count FROM Salarydeclaration sd " +
        " WHERE sd.originalversion = :originalversion AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY DAY(sd.receivets)" )
    List<Object[]> countByDayOriginalversion(
        @Param( "originalversion" ) String originalversion,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Month buckets for one originalversion, rows [month, count].
     */
    @Query( "SELECT MONTH(sd.receivets) as month, COUNT(sd) as count FROM Salarydeclaration sd " +
        " WHERE sd.originalversion = :originalversion AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY MONTH(sd.receivets)" )
    List<Object[]> countByMonthOriginalversion(
        @Param( "originalversion" ) String originalversion,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Year buckets for one originalversion, rows [year, count].
     */
    @Query( "SELECT YEAR(sd.receivets) as month, COUNT(sd) as count FROM Salarydeclaration sd " +
        " WHERE sd.originalversion = :originalversion AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY YEAR(sd.receivets)" )
    List<Object[]> countByYearOriginalversion(
        @Param( "originalversion" ) String originalversion,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Walks declaration to request to user agent and returns one Useragent per distinct id,
     * ordered by producer. Because both joins are outer, declarations with no request or no user
     * agent still pass the time filter and can add a null element to the list.
     */
    @Query( "SELECT u FROM Salarydeclaration sd " +
        "LEFT JOIN sd.request r " +
        "LEFT JOIN r.useragent u " +
        "WHERE sd.receivets BETWEEN :from AND :until " +
        "GROUP BY u.id " +
        "ORDER BY u.producer" )
    List<Useragent> getUseragents(
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * The underscore makes Spring Data traverse the request property and then its useragent, so
     * matching is on the related Useragent entity; bounds are exclusive.
     */
    List<Salarydeclaration> findAllByRequest_UseragentAndReceivetsIsAfterAndReceivetsIsBefore(
        Useragent useragent,
        LocalDateTime start,
        LocalDateTime end
    );

    /**
     * Count counterpart using the same request-to-useragent path and exclusive bounds.
     */
    int countAllByRequest_UseragentAndReceivetsIsAfterAndReceivetsIsBefore(
        Useragent useragent,
        LocalDateTime start,
        LocalDateTime end
    );

    /**
     * Hourly buckets for one user agent; the path `sd.request.useragent` is an implicit inner
     * join, so declarations without a request are never counted here.
     */
    @Query( "SELECT HOUR(sd.receivets) as hour, COUNT(sd) as count FROM Salarydeclaration sd " +
        "WHERE sd.request.useragent = :useragent AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY HOUR(sd.receivets)" )
    List<Object[]> countByHourUseragent(
        @Param( "useragent" ) Useragent useragent,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Day-of-month buckets for one user agent, rows [day, count].
     */
    @Query( "SELECT DAY(sd.receivets) as day, COUNT(sd) as count FROM Salarydeclaration sd " +
        " WHERE sd.request.useragent = :useragent AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY DAY(sd.receivets)" )
    List<Object[]> countByDayUseragent(
        @Param( "useragent" ) Useragent useragent,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Month buckets for one user agent, rows [month, count].
     */
    @Query( "SELECT MONTH(sd.receivets) as month, COUNT(sd) as count FROM Salarydeclaration sd " +
        " WHERE sd.request.useragent = :useragent AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY MONTH(sd.receivets)" )
    List<Object[]> countByMonthUseragent(
        @Param( "useragent" ) Useragent useragent,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Year buckets for one user agent, rows [year, count].
     */
    @Query( "SELECT YEAR(sd.receivets) as month, COUNT(sd) as count FROM Salarydeclaration sd " +
        " WHERE sd.request.useragent = :useragent AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY YEAR(sd.receivets)" )
    List<Object[]> countByYearUseragent(
        @Param( "useragent" ) Useragent useragent,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Selects by headcount, the sum of numberOfMales and numberOfFemales, inclusive at both ends:
     * with 3 males and 4 females the size is 7, which passes min 1 and max 9 but not min 8. If
     * either column is null the sum is null and the row never matches.
     */
    @Query( "SELECT sd FROM Salarydeclaration sd " +
        "WHERE (sd.numberOfMales + sd.numberOfFemales) BETWEEN :min AND :max " +
        "AND sd.receivets BETWEEN :from AND :until" )
    List<Salarydeclaration> findCompanySize(
        @Param( "min" ) int min,
        @Param( "max" ) int max,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Count of the same headcount-and-window selection; the time bounds are inclusive here, so it
     * can exceed the derived count methods for the same window.
     */
    @Query( "SELECT COUNT(sd) as count FROM Salarydeclaration sd " +
        "WHERE (sd.numberOfMales + sd.numberOfFemales) BETWEEN :min AND :max " +
        "AND sd.receivets BETWEEN :from AND :until" )
    int countCompanySize(
        @Param( "min" ) int min,
        @Param( "max" ) int max,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Hourly buckets for the headcount range; rows [hour, count] with empty hours omitted.
     */
    @Query( "SELECT HOUR(sd.receivets) as hour, COUNT(sd) as count FROM Salarydeclaration sd " +
        "WHERE (sd.numberOfMales + sd.numberOfFemales) BETWEEN :min AND :max " +
        "AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY HOUR(sd.receivets)" )
    List<Object[]> countByHourCompanySize(
        @Param( "min" ) int min,
        @Param( "max" ) int max,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Day-of-month buckets for the headcount range, rows [day, count].
     */
    @Query( "SELECT DAY(sd.receivets) as day, COUNT(sd) as count FROM Salarydeclaration sd " +
        " WHERE (sd.numberOfMales + sd.numberOfFemales) BETWEEN :min AND :max " +
        "AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY DAY(sd.receivets)" )
    List<Object[]> countByDayCompanySize(
        @Param( "min" ) int min,
        @Param( "max" ) int max,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Month buckets for the headcount range, rows [month, count].
     */
    @Query( "SELECT MONTH(sd.receivets) as month, COUNT(sd) as count FROM Salarydeclaration sd " +
        " WHERE (sd.numberOfMales + sd.numberOfFemales) BETWEEN :min AND :max " +
        "AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY MONTH(sd.receivets)" )
    List<Object[]> countByMonthCompanySize(
        @Param( "min" ) int min,
        @Param( "max" ) int max,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );

    /**
     * Year buckets for the headcount range, rows [year, count].
     */
    @Query( "SELECT YEAR(sd.receivets) as month, COUNT(sd) as count FROM Salarydeclaration sd " +
        " WHERE (sd.numberOfMales + sd.numberOfFemales) BETWEEN :min AND :max " +
            "AND sd.receivets BETWEEN :from AND :until " +
        "GROUP BY YEAR(sd.receivets)" )
    List<Object[]> countByYearCompanySize(
        @Param( "min" ) int min,
        @Param( "max" ) int max,
        @Param( "from" ) LocalDateTime from,
        @Param( "until" ) LocalDateTime until
    );
}
