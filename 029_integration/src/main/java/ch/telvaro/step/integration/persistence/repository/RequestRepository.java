/*
 * Queries, counts and deletes stored requests for housekeeping and lookup. Most cleanup criteria
 * appear twice, once as a count or load and once as a delete with the same conditions, so callers
 * can measure before removing. Deletes with @Query run as bulk JPQL statements under
 * @Transactional, while the deleteAllBy methods are derived from their names. Requests keep a
 * comma-separated domainIds string, which removeDomainId edits in place.
 */
package ch.telvaro.step.integration.persistence.repository;

import ch.telvaro.step.integration.persistence.model.Request;
import ch.telvaro.step.integration.persistence.model.RequestHousekeepingElement;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Optional;

import javax.transaction.Transactional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface RequestRepository extends PagingAndSortingRepository<Request, Integer> {
    @Modifying
    @Transactional
    @Query("DELETE FROM Request r WHERE r.id = :requestId")
    int deleteRequest(@Param("requestId") Integer requestId);

    /**
     * Counts exactly the rows deleteRequestsByOperation would remove for the same arguments;
     * before is exclusive.
     */
    @Query("SELECT count(r) FROM Request r WHERE r.process = :process AND r.operation = :operation AND r.receivets < :before")
    int countRequests(@Param("process") String process, @Param("operation") String operation, @Param("before") LocalDateTime before);

    /**
     * Loads only the ids, wrapped by the constructor expression, of the same rows
     * deleteRequestsWithNoDomains removes: domainIds null, empty or the literal 'unknown'.
     */
    @Query("SELECT  new ch.telvaro.step.integration.persistence.model.RequestHousekeepingElement(r.id) FROM Request r WHERE r.process = :process AND (r.domainIds is null or r.domainIds = '' or r.domainIds = 'unknown') AND r.receivets < :before")
    List<RequestHousekeepingElement> loadRequestsWithNoDomains(@Param("process") String process, @Param("before") LocalDateTime before);

    /**
     * RawRequestRepository.deleteRawRequests(process, domain, businessId) has to run first;
     * domainIds must equal businessId exactly.
     */
    @Modifying
    @Transactional
    @Query("DELETE FROM Request r WHERE r.process = :process AND r.domain = :domain AND r.domainIds = :businessId")
    int deleteRequests(@Param("process") String process, @Param("domain") String domain, @Param("businessId") String businessId);

    @Modifying
    @Transactional
    @Query("DELETE FROM Request r WHERE r.process = :process AND r.operation = :operation AND r.receivets < :before")
    int deleteRequestsByOperation(@Param("process") String process, @Param("operation") String operation, @Param("before") LocalDateTime before);

    @Modifying
    @Transactional
    @Query("DELETE FROM Request r WHERE r.process = :process AND (r.domainIds is null or r.domainIds = '' or r.domainIds = 'unknown') AND r.receivets < :before")
    int deleteRequestsWithNoDomains(@Param("process") String process, @Param("before") LocalDateTime before);

    /**
     * Example with remove = b: a,b,c becomes ,a,b,c, then ,a,c, after REPLACE, then a,c after
     * TRIM; a lone b ends as an empty string. LIKE matches substrings, so a row holding ab,c is
     * rewritten unchanged yet still counted.
     */
    @Modifying
    @Transactional
    @Query("UPDATE Request r SET r.domainIds = TRIM(BOTH ',' FROM REPLACE(CONCAT(',', r.domainIds, ','), CONCAT(',', :remove, ','), ',')) WHERE r.domainIds LIKE %:remove%")
    int removeDomainId(@Param("remove") String domainIdToRemove);

    /**
     * Deletes only rows whose whole domainIds equals the id, not lists that contain it.
     */
    @Modifying
    @Transactional
    @Query("DELETE Request r WHERE r.domainIds = :remove")
    int deleteWithDomainId(@Param("remove") String domainId);

    /**
     * Returns the request with the highest id, or null on an empty table.
     */
    Request findFirst1ByOrderByIdDesc();

    /**
     * Throws if several requests match all four fields; returns null if none does.
     */
    Request findByDomainAndProcessAndOperationAndDistrirequestid(String domain, String process, String operation, String distrirequestid);

    Request findFirstByProcessAndOperationAndDomainIdsOrderByIdDesc(String process, String operationGET, String domainIds);

    Request findByDomainAndDomainIdsAndOperation(String domain, String domainIds, String operation);

    /**
     * Returns the newest match by id, or an empty Optional.
     */
    Optional<Request> findFirstByProcessIsAndDomainAndDomainIdsIsOrderByIdDesc(String process, String domain, String domainIds);

    List<Request> findAllByReceivetsBefore(LocalDateTime requestTSBefore);

    List<Request> findAllByReceivetsBeforeAndProcess(LocalDateTime requestTSBefore, String process);

    List<Request> findAllByOperationIsNotAndUseragentIsNull(String operation);

    List<Request> findAllByOperationIsNotAndUseragent_CertificateIsNull(String operation);

    List<Request> findAllByDomainIds(String domainIds);

    /**
     * Contains is a substring match, so an id also matches inside a longer one.
     */
    List<Request> findAllByDomainIdsContainsAndOperation(String domainId, String operation);

    List<Request> findAllByDomainIdsAndDomain(String domainIds, String domain);

    List<Request> findAllByOperationAndReceivetsIsBefore(String operation, LocalDateTime requestTSBefore);

    void deleteAllByReceivetsBefore(LocalDateTime requestTSBefore);

    void deleteAllByDomainIds(String domainIds);

    void deleteAllByProcessAndDomainIds(String process, String domainIds);

    void deleteAllByDomainIdsAndDomain(String domainIds, String domain);

    int countAllByProcessAndReceivetsIsBefore(String step, LocalDateTime until);

    /**
     * Both bounds are exclusive.
     */
    int countAllByProcessAndOperationAndReceivetsIsAfterAndReceivetsIsBefore(String process, String operation, LocalDateTime from, LocalDateTime until);

    int countAllByProcessAndReceivetsIsAfterAndReceivetsIsBefore(String process, LocalDateTime from, LocalDateTime until);

    /**
     * Pairs with countAllByProcessAndReceivetsIsBefore, which counts the same rows.
     */
    int deleteAllByProcessAndReceivetsIsBefore(String step, LocalDateTime until);

    int countAllByProcessAndOperationAndReceivetsIsBefore(String process, String operation, LocalDateTime until);

    int deleteAllByProcessAndOperationAndReceivetsIsBefore(String process, String operation, LocalDateTime until);

    Request findFirstByProcess(String process);

    Request findFirst1ByConsumerresponseid(String id);

    /**
     * Pages go from the newest receive time backwards and hold only requests received before
     * until.
     */
    Page<Request> findAllByProcessAndReceivetsIsBeforeOrderByReceivetsDesc(Pageable pageRequest, String process, LocalDateTime until);
}
