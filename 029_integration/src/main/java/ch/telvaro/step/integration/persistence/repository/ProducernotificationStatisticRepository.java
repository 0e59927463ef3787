/*
 * Gathers statistics over producer notifications whose request has a given process and a receive
 * time inside a range. Callers can find the first and last notification to bound the data, list
 * the distinct codes, then count or load the notifications for each code, either in total or
 * grouped by hour, day, month or year of the receive time. Notifications without a request drop
 * out of the @Query results, because the WHERE clause tests the joined request's process.
 */
package ch.telvaro.step.integration.persistence.repository;

import ch.telvaro.step.integration.persistence.model.Producernotification;

import java.math.BigInteger;
import java.time.LocalDateTime;
import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ProducernotificationStatisticRepository extends CrudRepository<Producernotification, Integer> {
    /**
     * Returns the earliest notification received strictly after from; the next method gives the
     * latest before until, and together they mark the first and last data points.
     */
    Producernotification findFirstByRequest_ProcessAndRequest_ReceivetsIsAfterOrderByRequest_Receivets(String process, LocalDateTime from);

    Producernotification findFirstByRequest_ProcessAndRequest_ReceivetsIsBeforeOrderByRequest_ReceivetsDesc(String process, LocalDateTime until);

    /**
     * GROUP BY makes each code appear once, sorted ascending; BETWEEN includes both bounds.
     */
    @Query("SELECT pn.code as code FROM Producernotification pn  LEFT JOIN pn.request r WHERE r.process = :process AND r.receivets BETWEEN :from AND :until GROUP BY pn.code ORDER BY pn.code")
    List<BigInteger> getCodes(@Param("from") LocalDateTime from, @Param("until") LocalDateTime until, @Param("process") String process);

    /**
     * Bounds are exclusive here, unlike the BETWEEN queries, so a request received exactly at from
     * or until counts in countByHour but not here.
     */
    int countAllByCodeAndRequest_ProcessAndRequest_ReceivetsIsAfterAndRequest_ReceivetsIsBefore(BigInteger code, String process, LocalDateTime from, LocalDateTime until);

    List<Producernotification> findAllByCodeAndRequest_ProcessAndRequest_ReceivetsIsAfterAndRequest_ReceivetsIsBefore(BigInteger code, String process, LocalDateTime from, LocalDateTime until);

    /**
     * Each row is {hour, count}; hours with no notifications are absent, and counts from different
     * days share the same hour row.
     */
    @Query("SELECT HOUR(r.receivets) as hour, COUNT(pn) as count FROM Producernotification pn LEFT JOIN pn.request r WHERE r.process = :process AND pn.code = :code AND r.receivets BETWEEN :from AND :until GROUP BY HOUR(r.receivets)")
    List<Object[]> countByHour(@Param("code") BigInteger code, @Param("process") String process, @Param("from") LocalDateTime from, @Param("until") LocalDateTime until);

    /**
     * DAY is the day of the month, so notifications from 5 January and 5 February land in one row.
     */
    @Query("SELECT DAY(r.receivets) as day, COUNT(pn) as count FROM Producernotification pn LEFT JOIN pn.request r  WHERE r.process = :process AND pn.code = :code AND r.receivets BETWEEN :from AND :until GROUP BY DAY(r.receivets)")
    List<Object[]> countByDay(@Param("code") BigInteger code, @Param("process") String process, @Param("from") LocalDateTime from, @Param("until") LocalDateTime until);

    /**
     * Months from different years merge in the same way, for example March of two years in one
     * row.
     */
    @Query("SELECT MONTH(r.receivets) as month, COUNT(pn) as count FROM Producernotification pn LEFT JOIN pn.request r  WHERE r.process = :process AND  pn.code = :code AND r.receivets BETWEEN :from AND :until GROUP BY MONTH(r.receivets)")
    List<Object[]> countByMonth(@Param("code") BigInteger code, @Param("process") String process, @Param("from") LocalDateTime from, @Param("until") LocalDateTime until);

    @Query("SELECT YEAR(r.receivets) as year, COUNT(pn) as count FROM Producernotification pn LEFT JOIN pn.request r  WHERE r.process = :process AND pn.code = :code AND r.receivets BETWEEN :from AND :until GROUP BY YEAR(r.receivets)")
    List<Object[]> countByYear(@Param("code") BigInteger code, @Param("process") String process, @Param("from") LocalDateTime from, @Param("until") LocalDateTime until);
}
