/*
 * Spring Data repository for raw requests tied to a request. It fetches the first one, or deletes
 * all of them and returns how many were removed.
 */
package ch.telvaro.step.shared.persistence.repository;

import ch.telvaro.step.shared.persistence.model.RawRequest;
import ch.telvaro.step.shared.persistence.model.Request;

import org.springframework.data.repository.CrudRepository;

public interface RawRequestRepository extends CrudRepository<RawRequest, Integer> {
    
    RawRequest findFirstByRequest( Request request );
    int deleteAllByRequest( Request request );
    
}
