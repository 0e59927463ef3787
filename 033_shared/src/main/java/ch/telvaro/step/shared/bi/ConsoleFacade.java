package ch.telvaro.step.shared.bi;

import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * AdminConsole Service.
 * 
 * <p>
 * Supports the administration UI.
 * </p>
 */
@WebService(name = "ConsoleFacade", targetNamespace = "http://www.telvaro.ch/step/core/service")
@SOAPBinding
public interface ConsoleFacade {

}
