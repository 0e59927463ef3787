/*
 * Session-scoped holder for the status code and exception message of the last error page view,
 * read from the standard servlet error request attributes. The getters load these values lazily on
 * first access. They then keep them for the rest of the session.
 */
package ch.telvaro.step.console.controller;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Controller;

@Controller
@Scope(value = "session")
public class ErrorController {

    private static final Logger LOG = LoggerFactory.getLogger(ErrorController.class);

    private Integer statusCode;
    private String cause;

    public void loadError() {
        final HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
        final Object status = request.getAttribute("javax.servlet.error.status_code");
        // A 404 or a request without a status attribute leaves both fields unchanged, so on the
        // not-found page the getters try again on each call.
        if (status != null && Integer.parseInt(status.toString()) != 404) {
            statusCode = Integer.parseInt(status.toString());
            final Exception exception = (Exception) request.getAttribute("javax.servlet.error.exception");
            cause = exception != null ? exception.getMessage() : null;
            LOG.warn("Error {}: {}", statusCode, cause);
        }
    }

    public Integer getStatusCode() {
        // Reads the request only while no code is stored; after that, the stored value is returned
        // without checking the current request.
        if (statusCode == null) {
            loadError();
        }
        return statusCode;
    }

    public String getCause() {
        // A null exception message leaves cause null, so loadError runs again on each call.
        if (cause == null) {
            loadError();
        }
        return cause;
    }
}
