/*
 * Spring Data repository for admin users. findByUsername returns null when no user matches and
 * throws when more than one does.
 */
package ch.telvaro.step.shared.persistence.repository;

import ch.telvaro.step.shared.persistence.model.AdminUser;

import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface AdminUserRepository extends CrudRepository<AdminUser, Integer> {
    
    AdminUser findByUsername( @Param( "username" ) String username );
    
}
