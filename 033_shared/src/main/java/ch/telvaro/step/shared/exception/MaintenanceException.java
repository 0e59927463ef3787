package ch.telvaro.step.shared.exception;

import javax.xml.ws.WebFault;

/**
 * Exception to trigger maintenance window.
 * Client must back off. Go into offline mode and shut down any possible incident.
 */
@WebFault(name = "MaintenanceException", targetNamespace = "http://www.telvaro.ch/step/exception")
public class MaintenanceException extends Exception {

    public MaintenanceException() {
    }

    public MaintenanceException(final String message) {
        super(message);
    }
}
