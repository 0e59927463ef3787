/*
 * Declares the SOAP contract for a salary declaration completion addressed by a Key and Password
 * pair. It covers loading the completion as a SalaryDeclarationIntegration, releasing it with a
 * CompletionResultType, rejecting it, and fetching its receipt as bytes, plus a person lookup by
 * Filter. The interface fixes operation names, element names and declared faults; behaviour comes
 * from whatever implements it.
 */
package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.Filter;
import ch.telvaro.step.shared.elm.bi.integration.CompletionResultType;
import ch.telvaro.step.shared.elm.bi.integration.PersonTypes;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.exception.CompletionExpiredException;
import ch.telvaro.step.shared.elm.exception.SalarydeclarationIncompleteException;
import ch.telvaro.step.shared.exception.MaintenanceException;
import ch.telvaro.step.shared.exception.NotFoundException;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Document/literal/wrapped puts each call's parameters inside one element named after the
 * operation, so the WebParam names below are part of the wire format and renaming them breaks
 * existing clients.
 */
@WebService(name = "CompletionFacade", targetNamespace = "http://www.vendor.example/step/elm")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
public interface CompletionFacade {
    @WebMethod(operationName = "loadCompletion")
    @WebResult(name = "SalaryDeclarationIntegration")
    SalaryDeclarationIntegration loadCompletion(@WebParam(name = "Key") String key, 
                                             @WebParam(name = "Password") String password)
        throws NotFoundException, MaintenanceException, CompletionExpiredException, SalarydeclarationIncompleteException;  

    /**
     * With no WebParam annotation, the filter element gets the JAX-WS default name arg0 instead of
     * a readable one.
     */
    @WebMethod(operationName = "getPersons")
    @WebResult(name = "PersonTypes")
    PersonTypes getPersons(Filter filter);  

    @WebMethod(operationName = "releaseCompletion")
    void releaseCompletion(@WebParam(name = "Key") String key, 
                           @WebParam(name = "Password") String password, 
                           @WebParam(name = "CompletionResult") CompletionResultType completionResultType)
        throws NotFoundException, MaintenanceException, SalarydeclarationIncompleteException;   

    @WebMethod(operationName = "rejectCompletion")
    void rejectCompletion(@WebParam(name = "Domain") DomainType domain, 
                          @WebParam(name = "Key") String key, 
                          @WebParam(name = "Password") String password)
        throws NotFoundException, MaintenanceException;  
        
    /**
     * Only NotFoundException is declared as a fault here, unlike rejectCompletion, which takes the
     * same three parameters.
     */
    @WebMethod(operationName = "getCompletionReceipt")
    @WebResult(name = "CompletionReceipt")
    byte[] getCompletionReceipt(@WebParam(name = "Domain") DomainType domain, 
                                @WebParam(name = "Key") String key, 
                                @WebParam(name = "Password") String password) 
        throws NotFoundException;       
}
