/*
 * Queries maintenance windows to list them, to find the next or the currently active enabled
 * window, and to count how many windows use a message template.
 */
package ch.telvaro.step.integration.persistence.repository;

import ch.telvaro.step.integration.persistence.model.Maintenance;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Optional;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MaintenanceRepository extends CrudRepository<Maintenance, Integer> {
    List<Maintenance> findAllBy();

    List<Maintenance> findAllByOrderByFromDate();

    /**
     * Returns enabled windows that start strictly after the given time, latest start first.
     */
    List<Maintenance> findAllByEnabledTrueAndFromDateIsAfterOrderByFromDateDesc(LocalDateTime now);

    /**
     * Returns the earliest-starting enabled window that has not ended yet, so a running window
     * comes before later ones; null when there is none.
     */
    Maintenance findFirst1ByEnabledTrueAndUntilDateIsAfterOrderByFromDate(LocalDateTime now);

    /**
     * fromDate must be before now and untilDate after in; passing the same instant twice finds a
     * window active at that moment.
     */
    Optional<Maintenance> findFirst1ByEnabledTrueAndFromDateIsBeforeAndUntilDateIsAfter(LocalDateTime now, LocalDateTime in);

    /**
     * A result above zero means some window still references the template.
     */
    Integer countAllByMessagetemplate_Id(Integer id);
}
