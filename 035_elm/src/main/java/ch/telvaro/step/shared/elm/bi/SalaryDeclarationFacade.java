/*
 * Declares the SOAP operations for submitting and following up a salary declaration: saving a
 * SalaryDeclarationIntegration, fetching its result, and reading and replying to a dialog. Each
 * operation returns a typed integration result. Every operation takes a SoapRequest String next to
 * its typed payload, so an implementation receives both the bound object and that string.
 */
package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.CredentialsIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.DialogIntegrationResultType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.elm.exception.CompletionExpiredException;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.exception.NotFoundException;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * Document/literal/wrapped applies as the JAX-WS default because no SOAPBinding is given. Each
 * parameter is explicitly qualified with the elm namespace, so request elements must carry that
 * namespace.
 */
@WebService(name = "SalaryDeclarationFacade", targetNamespace = "http://www.vendor.example/step/elm")
public interface SalaryDeclarationFacade {
    /**
     * ApplicationException is the only checked fault this operation declares.
     */
    @WebMethod(operationName = "saveSalaryDeclaration")
    @WebResult(name = "SalaryDeclarationIntegrationResult")
    SalaryDeclarationIntegrationResult saveSalaryDeclaration(@WebParam(name = "SalaryDeclarationIntegration", targetNamespace="http://www.vendor.example/step/elm") SalaryDeclarationIntegration salaryDeclaration, 
        @WebParam(name = "SoapRequest", targetNamespace="http://www.vendor.example/step/elm") String soapRequest) throws ApplicationException;

    /**
     * getResult can fail with CompletionExpiredException as well as NotFoundException, while
     * getDialog and replyDialog declare only NotFoundException.
     */
    @WebMethod(operationName = "getResult")
    @WebResult(name = "GetResultIntegrationResult")
    GetResultIntegrationResult getResult(@WebParam(name = "GetResultIntegrationType", targetNamespace="http://www.vendor.example/step/elm") GetResultIntegrationType getResultIntegrationType,
        @WebParam(name = "SoapRequest", targetNamespace="http://www.vendor.example/step/elm") String soapRequest) throws NotFoundException, CompletionExpiredException;
    
    @WebMethod(operationName = "getDialog")
    @WebResult(name = "DialogIntegrationResultType")
    DialogIntegrationResultType getDialog(@WebParam(name = "CredentialsIntegrationType", targetNamespace="http://www.vendor.example/step/elm") CredentialsIntegrationType credentialsIntegrationType,
        @WebParam(name = "SoapRequest", targetNamespace="http://www.vendor.example/step/elm") String soapRequest) throws NotFoundException;
    
    @WebMethod(operationName = "replyDialog")
    @WebResult(name = "DialogIntegrationResultType")
    DialogIntegrationResultType replyDialog(
            @WebParam(name = "ReplyDialogIntegrationType", targetNamespace="http://www.vendor.example/step/elm") ReplyDialogIntegrationType replyDialogIntegrationType,
        @WebParam(name = "SoapRequest", targetNamespace="http://www.vendor.example/step/elm") String soapRequest) throws NotFoundException;
}
