/*
 * A ContractCheckerUnavailableException subtype that adds no state and passes its message and
 * cause straight through, so handlers of the parent type also catch it.
 */
package ch.telvaro.step.shared.elm.exception;

import javax.xml.ws.WebFault;

@WebFault(name = "ContractCheckerUnavailableException", targetNamespace = "http://www.telvaro.ch/step/elm")
public class StaffCheckerUnavailableException
    extends ContractCheckerUnavailableException
{
    public StaffCheckerUnavailableException(String message) {
        super(message);
    }

    public StaffCheckerUnavailableException(String message, java.lang.Throwable cause) {
        super(message, cause);
    }
}
