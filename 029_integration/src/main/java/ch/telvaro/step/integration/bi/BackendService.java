/*
 * Declares the operations of a backend web service that works through BackendQueue entries,
 * addressed by a token id and a specific id for init, call, success and fail.
 */
package ch.telvaro.step.integration.bi;

import ch.telvaro.step.integration.persistence.model.BackendQueue;

/**
 * The interface to a Backend Webservice working on a BackendQueue
 */
public interface BackendService {

    void job();

    void recalculate(final BackendQueue backendQueue);

    void init(final String tokenId, final Integer specificId);

    boolean call(final String tokenId, final Integer specificId);

    void success(final String tokenId, final Integer specificId);

    void fail(final String tokenId, final Integer specificId);

    void delete(Integer id);

}
