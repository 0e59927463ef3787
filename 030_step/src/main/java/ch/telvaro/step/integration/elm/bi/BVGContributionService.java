package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.BVGContributionsType;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * This service stores the 2nd pillar contributions of a salary declaration.
 */
@WebService(name = "BVGContributionService", targetNamespace = "http://www.telvaro.ch/step/elm")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface BVGContributionService {

    /**
     * Saves the BVG contributions of the declaration they name.
     */
    @WebMethod(operationName = "sendBVGContributions")
    public void sendBVGContributions(@WebParam(name = "BVGContributions", targetNamespace = "http://www.telvaro.ch/step/elm") BVGContributionsType contributions) throws Exception;

}
