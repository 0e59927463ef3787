package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationCompleted;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Releases completed salary declarations.
 *
 */
@WebService(targetNamespace="http://www.telvaro.ch/step/elm", name = "CompletionReleaseService")
@SOAPBinding(style= SOAPBinding.Style.DOCUMENT, use= SOAPBinding.Use.LITERAL, parameterStyle= SOAPBinding.ParameterStyle.WRAPPED)
public interface CompletionReleaseService {

    /**
     * Releases the completion.
     *
     * @param completedSalaryDeclaration
     */
    @WebMethod(operationName="releaseCompletedSalarydeclaration")
    void releaseCompletedSalarydeclaration(@WebParam(name="completedSalaryDeclarationDocument") SalaryDeclarationCompleted completedSalaryDeclaration);

    /**
     * Releases an already released completion again.
     *
     * @param completedSalaryDeclaration
     */
    @WebMethod(operationName="reReleaseCompletedSalarydeclaration")
    void reReleaseCompletedSalarydeclaration(@WebParam(name="completedSalaryDeclarationDocument") SalaryDeclarationCompleted completedSalaryDeclaration);
}
