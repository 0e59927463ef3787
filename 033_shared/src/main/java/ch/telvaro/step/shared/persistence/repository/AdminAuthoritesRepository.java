/*
 * Spring Data repository for admin authorities, with derived queries that fetch the first
 * authority of a given name for a user id, and all authorities of a username.
 */
package ch.telvaro.step.shared.persistence.repository;

import ch.telvaro.step.shared.persistence.model.AdminAuthorities;

import java.util.Set;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AdminAuthoritesRepository extends CrudRepository<AdminAuthorities, Integer> {
    
    AdminAuthorities findFirstByAuthorityAndUser_Id( String authority , Integer userid );
    Set<AdminAuthorities> findAllByUser_Username( String username );
    
}
