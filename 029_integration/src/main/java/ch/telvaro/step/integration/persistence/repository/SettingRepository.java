/*
 * Stores settings that are either global, with a null username, or bound to one user, and finds,
 * reads or deletes them by identifier and username.
 */
package ch.telvaro.step.integration.persistence.repository;

import ch.telvaro.step.integration.persistence.model.Setting;

import java.util.List;
import java.util.Optional;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface SettingRepository extends CrudRepository<Setting, Integer> {
    List<Setting> findAllByUsernameIsNull();

    List<Setting> findAllByUsername(String username);

    List<Setting> findAllByIdentifier(String identifier);

    /**
     * Throws when the identifier matches several settings, such as a global and a per-user copy.
     */
    Optional<Setting> findByIdentifier(String identifier);

    Setting findByIdentifierAndUsername(String identifier, String username);

    void deleteByIdentifierAndUsername(String identifier, String username);
}
