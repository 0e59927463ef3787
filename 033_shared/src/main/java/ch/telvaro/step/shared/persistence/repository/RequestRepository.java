/*
 * Spring Data repository for requests with paging and sorting. Derived queries fetch the request
 * with the highest id, find one request by domain, process, operation and a request id or by
 * domain, domain ids and operation, and list or bulk-delete requests received before a cutoff.
 */
package ch.telvaro.step.shared.persistence.repository;

import ch.telvaro.step.shared.persistence.model.Request;

import java.util.Date;
import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface RequestRepository extends PagingAndSortingRepository<Request, Integer> {
    
    Request findFirst1ByOrderByIdDesc( );
    Request findByDomainAndProcessAndOperationAndDistrirequestid(String domain , String process , String operation , String distriRequestId );
    Request findByDomainAndDomainIdsAndOperation( String domain , String farmerNumber , String operation );
    List<Request> findAllByReceivetsBefore( Date until );
    int deleteAllByReceivetsBefore( Date until );
    
}
