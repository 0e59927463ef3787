/*
 * Removes and counts stored raw request payloads, selecting them through their request's id,
 * process, domain ids or receive time. Count and delete methods come in pairs with identical
 * criteria, so a caller can report how many rows a cleanup will touch.
 */
package ch.telvaro.step.integration.persistence.repository;

import ch.telvaro.step.integration.persistence.model.RawRequest;
import ch.telvaro.step.integration.persistence.model.Request;

import java.time.LocalDateTime;

import javax.transaction.Transactional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface RawRequestRepository extends CrudRepository<RawRequest, Integer> {
    /**
     * Call this before RequestRepository.deleteRequests with the same arguments, because the
     * subquery only finds raw rows while their requests still exist. As a bulk JPQL delete it
     * skips cascades and leaves already loaded entities unchanged.
     */
    @Modifying
    @Transactional
    @Query("DELETE FROM RawRequest raw WHERE raw.request.id IN (SELECT r.id FROM Request r WHERE r.process = :process AND r.domain = :domain AND r.domainIds = :businessId)")
    int deleteRawRequests(@Param("process") String process, @Param("domain") String domain, @Param("businessId") String businessId);

    @Modifying
    @Transactional
    @Query("DELETE FROM RawRequest raw WHERE raw.request.id = :requestId")
    int deleteRawRequests(@Param("requestId") Integer requestId);

    RawRequest findFirstByRequest(Request request);

    /**
     * Pairs with deleteAllByRequestAndRawXMLIsNotNull, which removes exactly the rows counted
     * here.
     */
    int countAllByRequestAndRawXMLIsNotNull(Request request);

    int countAllByRequestAndRawResponseXMLIsNotNull(Request request);

    int deleteAllByRequestAndRawXMLIsNotNull(Request request);

    /**
     * Pages run from the newest receive time backwards.
     */
    Page<RawRequest> findAllByRequest_ProcessAndRequest_DomainIdsOrderByRequest_ReceivetsDesc(Pageable pageable, String process, String domainIds);

    int countAllByRequest_ReceivetsIsBeforeAndRequest_ProcessAndRawXMLIsNotNull(LocalDateTime until, String process);

    int deleteAllByRequest_ReceivetsIsBeforeAndRequest_ProcessAndRawXMLIsNotNull(LocalDateTime until, String process);

    int deleteAllByRequest(Request request);

    /**
     * domainIds must equal the argument exactly, so a request that lists several ids is left
     * alone.
     */
    int deleteAllByRequest_ProcessAndRequest_DomainIds(String step, String domainId);

    int countAllByRequest_ProcessAndRequest_DomainIds(String process, String domainIds);
}
