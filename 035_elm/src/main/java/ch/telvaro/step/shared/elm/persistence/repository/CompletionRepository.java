/*
 * Spring Data derives each query from its method name, finding Completion rows by ckey and
 * password or by linked Salarydeclaration id.
 */
package ch.telvaro.step.shared.elm.persistence.repository;

import ch.telvaro.step.shared.elm.persistence.model.Completion;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface CompletionRepository extends CrudRepository<Completion, Integer> {

	/**
	 * Yields null when nothing matches and throws if several rows match.
	 */
	Completion findByCkeyAndPassword(String ckey, String password);

	List<Completion> findAllByCkeyAndPassword(String ckey, String password);

	Completion findBySalarydeclaration_Id(Integer id);

}
