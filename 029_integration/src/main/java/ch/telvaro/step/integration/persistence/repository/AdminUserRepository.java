/*
 * Spring Data JPA repository that lists admin users sorted by username or fetches one user by
 * username.
 */
package ch.telvaro.step.integration.persistence.repository;

import ch.telvaro.step.integration.persistence.model.AdminUser;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface AdminUserRepository extends CrudRepository<AdminUser, Integer> {
    List<AdminUser> findAllByOrderByUsername();

    /**
     * Returns null if no user has the name; more than one match raises an error instead of picking
     * one.
     */
    AdminUser findByUsername(@Param("username") String username);
}
