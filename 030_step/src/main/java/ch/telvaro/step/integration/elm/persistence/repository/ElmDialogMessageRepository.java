/*
 * Spring Data queries over ElmDialogMessage entities, filtered by owning salary declaration
 * together with an excluded state or a person, looked up by story id, or counted per declaration
 * id.
 */
package ch.telvaro.step.integration.elm.persistence.repository;

import ch.telvaro.step.integration.elm.persistence.model.ElmDialogMessage;
import ch.telvaro.step.integration.elm.persistence.model.Lobuperson;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ElmDialogMessageRepository extends CrudRepository<ElmDialogMessage, Integer> {
    List<ElmDialogMessage> findAllBySalarydeclarationAndStateIsNot(Salarydeclaration declaration, String state);
    List<ElmDialogMessage> findAllBySalarydeclarationAndPerson(Salarydeclaration declaration, Lobuperson person);
    ElmDialogMessage findByStoryId(String storyId);
    /**
     * The underscore makes the count step into the salary declaration and compare its id, so no
     * declaration entity has to be passed in.
     */
    int countBySalarydeclaration_Id(Integer id);
}
