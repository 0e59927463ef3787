/*
 * Spring Data access to Salarydeclaration entities for lookup, counting and cleanup. Two JPQL
 * queries project childless declarations received before a cutoff into HousekeepingElement pairs
 * of domain and declaration id, chosen by internal state or by test case, and a bulk delete
 * removes childless declarations that have no request. The other methods are derived from their
 * names: lookups by request, request ids, declaration id, customer, contract and accounting
 * period, navigation between parent and child declarations, and counts or deletes keyed on receive
 * time.
 */
package ch.telvaro.step.integration.elm.persistence.repository;

import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.persistence.model.HousekeepingElement;
import ch.telvaro.step.integration.persistence.model.Request;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import javax.transaction.Transactional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SalarydeclarationRepository extends CrudRepository<Salarydeclaration, Integer> {
    /**
     * A JPQL constructor expression builds HousekeepingElement values holding only domain and
     * declaration id; the cutoff is strict, and size(...) = 0 keeps declarations that still have
     * children out of the result.
     */
    @Query("SELECT new ch.telvaro.step.integration.persistence.model.HousekeepingElement(sd.domain, sd.declarationid) FROM Salarydeclaration sd " +
           "WHERE sd.internalState = :internalState AND sd.receivets < :before AND size(sd.childSalaryDeclarations) = 0")
    List<HousekeepingElement> loadByInternalState(@Param("internalState") Integer internalState, @Param("before") LocalDateTime before);

    /**
     * Same selection as the state query, keyed on the test case value instead.
     */
    @Query("SELECT new ch.telvaro.step.integration.persistence.model.HousekeepingElement(sd.domain, sd.declarationid) FROM Salarydeclaration sd " +
           "WHERE sd.testcase = :testcase AND sd.receivets < :before AND size(sd.childSalaryDeclarations) = 0")
    List<HousekeepingElement> loadByTestcase(@Param("testcase") Integer testcase, @Param("before") LocalDateTime before);

    @Modifying
    @Transactional
    @Query("DELETE FROM Salarydeclaration sd WHERE sd.request IS NULL AND size(sd.childSalaryDeclarations) = 0")
    int deleteWhenRequestIsNull();

    /**
     * Empty when the id exists but its internal state differs.
     */
    Optional<Salarydeclaration> findByIdAndInternalState(Integer id, Integer internalState);
    /**
     * Of several declarations sharing the request id, the one with the highest id is returned.
     */
    Salarydeclaration findFirstByDistrirequestidOrderByIdDesc(String distrirequestid);
    Salarydeclaration findFirstByDeclarationidOrderByIdAsc(String declarationid);
    /**
     * These single-result lookups return null when nothing matches and throw if more than one row
     * matches.
     */
    Salarydeclaration findByRequest(Request request);
    /**
     * Finds the parent whose child collection contains the given declaration.
     */
    Salarydeclaration findByChildSalaryDeclarations(Salarydeclaration childSalaryDeclaration);
    Salarydeclaration findByDeclarationidAndCustomeridAndContractid(String declarationid, String customerid, String contractid);
    List<Salarydeclaration> findAllByOrderByIdDesc();

    /**
     * These findFirst lookups return the oldest match (lowest id) while skipping declarations
     * whose distrirequestid equals the one passed in; the variants differ only in whether contract
     * id, declaration id and test case are filtered.
     */
    Salarydeclaration findFirstByDeclarationidAndDistrirequestidIsNotAndDomainAndCustomeridAndContractidAndAccountingperiodOrderByIdAsc(String declarationid, String distrirequestid, String domain, String customerid, String contractid, Integer accountingperiod);
    Salarydeclaration findFirstByDeclarationidAndDistrirequestidIsNotAndDomainAndCustomeridAndAccountingperiodOrderByIdAsc(String declarationid, String distrirequestid, String domain, String customerid, Integer accountingperiod);
    Salarydeclaration findFirstByDistrirequestidIsNotAndDomainAndCustomeridAndContractidAndAccountingperiodAndTestcaseOrderByIdAsc(String distrirequestid, String domain, String customerid, String contractid, Integer accountingperiod, Integer testcase);
    Salarydeclaration findFirstByDistrirequestidIsNotAndDomainAndCustomeridAndAccountingperiodAndTestcaseOrderByIdAsc(String distrirequestid, String domain, String customerid, Integer accountingperiod, Integer testcase);
    /**
     * Newest first, across all customers of the domain, contract and period.
     */
    List<Salarydeclaration> findAllByDistrirequestidIsNotAndDomainAndContractidAndAccountingperiodOrderByIdDesc(String distrirequestid, String domain, String contractid, Integer accountingperiod);

    List<Salarydeclaration> findAllByDeclarationid(String declarationid);
    List<Salarydeclaration> findAllByDomainAndDeclarationidAndCompletionCkey(String domain, String declarationid, String ckey);
    List<Salarydeclaration> findAllByDistrirequestidAndDistriresponseid(String distrirequestid, String distriresponseid);
    List<Salarydeclaration> findAllByDistrirequestid(String distrirequestid);
    /**
     * IsIn turns the id list into an IN clause.
     */
    List<Salarydeclaration> findAllByIdIsIn(List<Integer> ids);
    List<Salarydeclaration> findAllByParentDeclarationEqualsOrderByIdDesc(Salarydeclaration parentDeclaration);

    /**
     * A Set collapses entries that are equal by the entity's equals and hashCode.
     */
    Set<Salarydeclaration> findAllByInternalState(Integer internalState);

    Set<Salarydeclaration> findAllByInternalStateAndReceivetsIsBefore(Integer internalState, LocalDateTime receivets);

    /**
     * Count and newest-by-id lookup share the same five filters, so the count tells how many
     * candidates the Optional was picked from.
     */
    int countAllByDomainAndTestcaseAndAccountingperiodAndCustomeridAndContractid(String domain, Integer testcase, Integer accountingperiod, String customerid, String contractid);
    Optional<Salarydeclaration> findFirstByDomainAndTestcaseAndAccountingperiodAndCustomeridAndContractidOrderByIdDesc(String domain, Integer testcase, Integer accountingperiod, String customerid, String contractid);
    int countByInternalStateAndReceivetsIsBefore(Integer internalState, LocalDateTime receivets);
    int countAllByReceivetsBefore(LocalDateTime receivetsBefore);

    /**
     * A derived delete loads each matching declaration and removes it one by one, returning how
     * many were removed; the bound is strict.
     */
    int deleteAllByReceivetsBefore(LocalDateTime creationTs);

    int countAllByDomainAndDeclarationid(String domain, String declarationid);

    /**
     * Spring Data finds the Pageable by its type, and the Page also carries the total number of
     * matching childless declarations, ordered newest first.
     */
    Page<Salarydeclaration> findAllByReceivetsIsBeforeAndChildSalaryDeclarationsIsEmptyOrderByReceivetsDesc(Pageable pageable, LocalDateTime receivetsBefore);
    List<Salarydeclaration> findAllByOriginalversionIsNull();
}
