/*
 * Declares a SOAP contract for reading and writing settings by key. It has paired find and save
 * operations for text, boolean and integer values, plus a mail test and a call that returns a
 * Miscs bundle. A find is expected to use the same key that its matching save wrote.
 */
package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.Miscs;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * In document/literal wrapped style, the parameters of each operation travel inside one element
 * named after its operationName, so renaming an operation or a WebParam changes the wire format
 * that clients bind to.
 */
@WebService(
        name = "SettingsService",
        targetNamespace = "http://www.telvaro.ch/step/elm")
@SOAPBinding(
        style = SOAPBinding.Style.DOCUMENT,
        use = SOAPBinding.Use.LITERAL,
        parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)

public interface SettingsService {

    @WebMethod(operationName = "findSetting")
    @WebResult(name = "Setting")
    String findSetting(
            @WebParam(name = "Key")
            String key
    );

    @WebMethod(operationName = "saveSetting")
    void saveSetting(
            @WebParam(name = "Key")
            String key,
            @WebParam(name = "Value")
            String value
    );

    /**
     * The key has no WebParam, so its child element takes the JAX-WS default name instead of Key;
     * the same holds for findInteger.
     */
    @WebMethod(operationName = "findBoolean")
    @WebResult(name = "Setting")
    Boolean findBoolean(String key);

    @WebMethod(operationName = "saveBoolean")
    void saveBoolean(
            @WebParam(name = "Key")
            String key,
            @WebParam(name = "Value")
            Boolean value
    );

    @WebMethod(operationName = "findInteger")
    @WebResult(name = "Setting")
    Integer findInteger(String key);

    @WebMethod(operationName = "saveInteger")
    void saveInteger(
            @WebParam(name = "Key")
            String key,
            @WebParam(name = "Value")
            Integer value
    );

    @WebMethod(operationName = "testMail")
    Boolean testMail();

    @WebMethod(operationName = "getMisc")
    @WebResult(name = "Miscs")
    Miscs getMisc();
}
