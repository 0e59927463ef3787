/*
 * Spring Data repository for maintenance entries. Its derived queries list all entries, list
 * enabled entries starting after a date newest first, fetch the earliest-starting enabled entry
 * ending after a date, and count entries using a template id.
 */
package ch.telvaro.step.shared.persistence.repository;

import ch.telvaro.step.shared.persistence.model.Maintenance;

import java.util.Date;
import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MaintenanceRepository extends CrudRepository<Maintenance, Integer> {
    
    List<Maintenance> findAllBy( );
    List<Maintenance> findAllByEnabledTrueAndFromDateIsAfterOrderByFromDateDesc( Date today );
    Maintenance findFirst1ByEnabledTrueAndUntilDateIsAfterOrderByFromDate( Date today );
    Integer countAllByMessagetemplate_Id( Integer templateid );
    
}
