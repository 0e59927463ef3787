/*
 * Listens to HTTP session creation and destruction. On creation it applies a timeout from the
 * "step.sessionTimeout" system property to that one session. Both events are logged only when
 * debug logging is on.
 */
package ch.telvaro.step.shared.servlet;

import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * <b> SessionListener for step application </b><br>
 * Sets the session timeout from the system property "step.sessionTimeout" if it is present.
 */
public class SessionListener implements HttpSessionListener {

    private static final Logger LOG = LoggerFactory.getLogger(SessionListener.class);

    @Override
    public void sessionCreated(HttpSessionEvent event) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Session created:" + event.toString());
        }
        // The timeout is set per session as it is created, so a change to the property affects
        // only sessions created later.
        setSessionTimeout(event);
    }

    @Override
    public void sessionDestroyed(HttpSessionEvent event) {
        if (LOG.isDebugEnabled()) {
            LOG.warn("Session destroyed:" + event.toString());
        }
    }

    private void setSessionTimeout(HttpSessionEvent event) {
        // The property is read again for every new session. If it is unset or blank, the
        // container's default timeout stays.
        String timeoutString = System.getProperty("step.sessionTimeout");
        if (StringUtils.hasText(timeoutString)) {
            // A value that is not an integer throws NumberFormatException out of sessionCreated.
            int timeout = Integer.parseInt(timeoutString);
            // By the servlet API, a value of zero or less means the session never times out.
            event.getSession().setMaxInactiveInterval(timeout);
            LOG.debug("Set session timeout to " + timeout + " minutes");
        }

    }

}
