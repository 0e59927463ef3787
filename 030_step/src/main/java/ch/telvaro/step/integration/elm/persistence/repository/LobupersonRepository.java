/*
 * Spring Data repository for Lobuperson entities: exact lookup of one person within a salary
 * declaration, all persons of declarations carrying a request id, and a count by sex over a
 * receive-time window.
 */
package ch.telvaro.step.integration.elm.persistence.repository;

import ch.telvaro.step.integration.elm.persistence.model.Lobuperson;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface LobupersonRepository extends CrudRepository<Lobuperson, Integer> {
    /**
     * Matches on all six values at once; returns null when none match and throws if more than one
     * person matches.
     */
    Lobuperson findBySalarydeclarationAndFirstnameAndLastnameAndDateofbirthAndEmployeeumberAndSvnumber(Salarydeclaration salarydeclaration,
                                                                                                                      String firstname, String lastname,
                                                                                                                      LocalDate dateofbirth, String employeenumber,
                                                                                                                      String svnumber);

    /**
     * The underscore forces traversal to the declaration's distrirequestid, so persons of every
     * declaration with that id are returned.
     */
    List<Lobuperson> findBySalarydeclaration_Distrirequestid(String distrirequestid);

    /**
     * Both bounds are strict: with midnight of two consecutive days as bounds, a declaration
     * received exactly at either midnight is not counted.
     */
    int countAllBySexAndSalarydeclarationReceivetsIsAfterAndSalarydeclarationReceivetsIsBefore(Character sex, LocalDateTime afterReceiveTs, LocalDateTime beforeReceiveTs);
}
