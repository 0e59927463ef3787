/*
 * Spring Data derives each query from its method name, selecting Salarydeclaration rows by domain,
 * contract and accounting period, by distrirequestid, distriresponseid, declarationid or a list of
 * ids, and deleting rows by receivets.
 */
package ch.telvaro.step.shared.elm.persistence.repository;

import ch.telvaro.step.shared.elm.persistence.model.Salarydeclaration;

import java.util.Date;
import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface SalarydeclarationRepository extends CrudRepository<Salarydeclaration, Integer> {

	/**
	 * Results come back in ascending id order; the next method drops only the customer id filter.
	 */
	List<Salarydeclaration> findAllByDomainAndCustomeridAndContractidAndAccountingperiodOrderByIdAsc(String domain,
			String customerId, String contractId, Integer accountingPeriod);

	List<Salarydeclaration> findAllByDomainAndContractidAndAccountingperiodOrderByIdAsc(String domain, String contractId,
			Integer accountingPeriod);

	List<Salarydeclaration> findAllByDistrirequestid(String distriRequestId);

	List<Salarydeclaration> findAllByDeclarationid(String declarationId);

	List<Salarydeclaration> findAllByDistrirequestidAndDistriresponseid(String distriRequestId, String distriResponseId);

	List<Salarydeclaration> findAllByIdIsIn(List<Integer> relevantSalarydeclarationList);

	/**
	 * Removes rows whose receivets is strictly earlier than date; rows stamped exactly at date
	 * stay.
	 */
	void deleteAllByReceivetsBefore(Date date);
}
