/*
 * Gives Spring Data JPA query methods for admin authority rows, each derived from its name and
 * matched through the owning user.
 */
package ch.telvaro.step.integration.persistence.repository;

import ch.telvaro.step.integration.persistence.model.AdminAuthorities;

import java.util.Set;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AdminAuthoritiesRepository extends CrudRepository<AdminAuthorities, Integer> {
    /**
     * Returns null when that user holds no such authority; if several rows match, which one comes
     * back is not fixed.
     */
    AdminAuthorities findFirstByAuthorityAndUser_Id(String authority, Integer id);

    Set<AdminAuthorities> findAllByUser_Username(String username);
}
