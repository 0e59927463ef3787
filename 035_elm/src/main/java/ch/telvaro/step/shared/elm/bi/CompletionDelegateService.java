package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.Completion;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Is used to persist the completion information for a SalaryDeclaration.
 *
 * @see DeferredCompletionDelegateService
 */
@WebService(targetNamespace="http://www.telvaro.ch/step/elm", name = "CompletionDelegateService")
@SOAPBinding(style= SOAPBinding.Style.DOCUMENT, use= SOAPBinding.Use.LITERAL, parameterStyle= SOAPBinding.ParameterStyle.WRAPPED)
public interface CompletionDelegateService {

    /**
     * @param pkId
     * @param completion
     */
    @WebMethod(operationName = "saveForCompletion")
    void saveForCompletion(@WebParam(name="PkID") int pkId, @WebParam(name="Completion") Completion completion);
}
