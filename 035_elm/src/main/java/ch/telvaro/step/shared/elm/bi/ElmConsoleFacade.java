/*
 * Declares SOAP console operations on stored salary declarations addressed by an Integer id:
 * listing them by Filter, reading, deleting, processing and exporting one, fetching its receipt,
 * raw request and raw response bytes, the two availability checks, and an id lookup from a request
 * id.
 */
package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.bi.integration.Filter;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationTypes;
import ch.telvaro.step.shared.exception.NotFoundException;

import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * No SOAPBinding is given, so the JAX-WS default of document/literal/wrapped applies. No parameter
 * carries a WebParam name, so parameters appear on the wire as arg0, arg1 and so on.
 */
@WebService(targetNamespace = "http://www.vendor.example/step/elm", name = "ElmConsoleFacade")
public interface ElmConsoleFacade {
    @WebMethod(operationName = "getSalaryDeclarations")
    @WebResult(name = "SalaryDeclarationTypes")
    SalaryDeclarationTypes getSalaryDeclarations(Filter po, boolean loadAHV);

    @WebMethod(operationName = "getSalaryDeclaration")
    @WebResult(name = "SalaryDeclarationType")
    SalaryDeclarationType getSalaryDeclaration(Integer declarationId);

    @WebMethod(operationName = "deleteDeclaration")
    void deleteDeclaration(Integer declarationId) throws NotFoundException;

    @WebMethod(operationName = "processDeclaration")
    void processDeclaration(Integer declarationId) throws NotFoundException;
    
    @WebMethod(operationName = "exportDeclaration")
    void exportDeclaration(Integer declarationId) throws NotFoundException;
    
    @WebMethod(operationName = "getCompletionReceipt")
    @WebResult(name = "byte")
    byte[] getCompletionReceipt(Integer declarationId);

    /**
     * Result elements are literally named byte, boolean or String, and client-side response
     * parsing depends on those names.
     */
    @WebMethod(operationName = "getRequest")
    @WebResult(name = "byte")
    byte[] getRequest(Integer declarationId);

    @WebMethod(operationName = "getResponse")
    @WebResult(name = "byte")
    byte[] getResponse(Integer declarationId);
    
    @WebMethod(operationName = "isRawRequestAvailable")
    @WebResult(name = "boolean")
    boolean isRawRequestAvailable(Integer declarationId);

    @WebMethod(operationName = "isRawResponseAvailable")
    @WebResult(name = "boolean")
    boolean isRawResponseAvailable(Integer declarationId);
    
    @WebMethod(operationName = "getDeclarationIdByRequestId")
    @WebResult(name = "String")
    String getDeclarationIdByRequestId(Integer requestId);    

}
