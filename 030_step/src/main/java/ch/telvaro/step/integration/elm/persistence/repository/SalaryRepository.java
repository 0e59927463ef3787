/*
 * Spring Data repository for Salary entities, listing or counting the salaries of one salary
 * declaration, the count narrowed to a product category.
 */
package ch.telvaro.step.integration.elm.persistence.repository;

import ch.telvaro.step.integration.elm.persistence.model.Salary;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface SalaryRepository extends CrudRepository<Salary, Integer> {
    List<Salary> findAllBySalarydeclaration(Salarydeclaration salarydeclaration);

    /**
     * Returns 0 rather than null when no salary of the declaration has that category.
     */
    int countAllBySalarydeclarationAndProductcategory(Salarydeclaration salarydeclaration, String productcategory);
}
