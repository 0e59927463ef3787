/*
 * Declares one SOAP operation that checks a domain, user name and password and returns the granted
 * authority names as a string array, throwing AuthenticationException on failure.
 */
package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.elm.exception.AuthenticationException;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * This namespace differs from the step/elm one used by the other services, so clients must address
 * it separately; wrapped style puts Domain, Username and Password as child elements.
 */
@WebService(targetNamespace="http://www.telvaro.ch/step/2.1/integration", name = "AuthenticationService")
@SOAPBinding(style= SOAPBinding.Style.DOCUMENT, use= SOAPBinding.Use.LITERAL, parameterStyle= SOAPBinding.ParameterStyle.WRAPPED)
public interface AuthenticationService {

    /**
     * Authenticates specified Principal.
     *
     * @param domain
     * @param username
     * @param password
     * @return granted authorities
     */
    @WebMethod(operationName = "authenticate")
    @WebResult(name = "GrantedAuthority")
    String[] authenticate(@WebParam(name="Domain") String domain, @WebParam(name="Username") String username, @WebParam(name="Password") String password) throws AuthenticationException;
}
