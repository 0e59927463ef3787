/*
 * Spring Data repository for settings: global ones carry a null username, per-user ones a
 * username. A single setting is found or deleted by identifier plus username. The derived delete
 * loads the matching rows first and then removes each one.
 */
package ch.telvaro.step.shared.persistence.repository;

import ch.telvaro.step.shared.persistence.model.Setting;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface SettingRepository extends CrudRepository<Setting, Integer> {
    
    List<Setting> findAllByUsernameIsNull( );
    List<Setting> findAllByUsername( String username );
    Setting findByIdentifierAndUsername( String identifier , String username );
    
    void deleteByIdentifierAndUsername( String identifier , String username );
    
}
