/*
 * Declares a SOAP contract that transforms an element into a byte array, chosen by domain and
 * locale and tuned by string parameters, plus a call that returns a text description.
 */
package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.elm.jaxb.JaxbMapAdapter;

import java.util.Map;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * With no name given, the port type takes its default name from the interface,
 * XslTransformerService.
 */
@WebService(
        targetNamespace = "http://www.telvaro.ch/step/elm")
@SOAPBinding(
        style = SOAPBinding.Style.DOCUMENT,
        use = SOAPBinding.Use.LITERAL,
        parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)

public interface XslTransformerService {

    @WebMethod(operationName = "getDescription")
    @WebResult(name = "description")
    public String getDescription();

    /**
     * A Map cannot be bound as a SOAP parameter directly, so JaxbMapAdapter converts the
     * parameters to a form JAXB can marshal. The element is typed Object, so JAXB can bind it only
     * if its runtime class is known to the binding context.
     */
    @WebMethod(operationName = "transformElement")
    public byte[] transform(
            @WebParam(name = "Domain")
            String domain,
            @WebParam(name = "Element")
            Object element,
            @WebParam(name = "Locale")
            LanguageCodeType locale,
            @WebParam(name = "Parameters")
            @XmlJavaTypeAdapter(JaxbMapAdapter.class)
                    Map<String, String> parameters);

    /**
     * This method overloads transform with an extra MIME argument. Its separate operationName
     * keeps the two overloads as distinct operations, because operation names in the generated
     * service description must be unique.
     */
    @WebMethod(operationName = "transformElementFop")
    public byte[] transform(
            @WebParam(name = "Domain")
            String domain,
            @WebParam(name = "Element")
            Object element,
            @WebParam(name = "MIME")
            String mime,
            @WebParam(name = "Locale")
            LanguageCodeType locale,
            @WebParam(name = "Parameters")
            @XmlJavaTypeAdapter(JaxbMapAdapter.class)
                    Map<String, String> parameters);
}
