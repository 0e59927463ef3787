package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.BVGContributionsType;

/**
 * This service stores the 2nd pillar contributions of a salary declaration.
 */
public interface BVGContributionService {

    /**
     * Saves the BVG contributions of the declaration they name.
     */
    public void sendBVGContributions(BVGContributionsType contributions) throws Exception;

}
