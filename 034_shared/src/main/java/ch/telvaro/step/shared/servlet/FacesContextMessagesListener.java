package ch.telvaro.step.shared.servlet;

import java.io.IOException;
import java.util.Iterator;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b> Debugging mechanism to verify no errors and fatals occur </b><br />
 * Observes all FacesMessages of the current FacesContext. The detail of FATAL and ERROR messages
 * is logged as error, the detail of WARN messages as warning. (Only active if warn logging is enabled.)
 */
public class FacesContextMessagesListener implements Filter {
    private static final Logger LOG = LoggerFactory.getLogger(FacesContextMessagesListener.class);

    public void init(final FilterConfig filterConfig) throws ServletException {
        // nothing to be done
    }

    /**
     * Messages are read before the chain runs, so only messages present at this point are logged.
     * Message bodies are skipped entirely unless WARN logging is enabled.
     */
    public void doFilter(
            final ServletRequest request, final ServletResponse response, final FilterChain chain) throws IOException, ServletException {

        final FacesContext context = FacesContext.getCurrentInstance();
        if (LOG.isWarnEnabled() && context != null) {
            final Iterator iter = context.getMessages();

            while (iter.hasNext()) {
                final FacesMessage msg = (FacesMessage) iter.next();
                // FATAL and ERROR details both go to the error level, and WARN details go to the
                // warning level. INFO messages are ignored.
                if (FacesMessage.SEVERITY_FATAL.equals(msg.getSeverity())) {
                    LOG.error(msg.getDetail());
                }
                if (FacesMessage.SEVERITY_ERROR.equals(msg.getSeverity())) {
                    LOG.error(msg.getDetail());
                }
                if (FacesMessage.SEVERITY_WARN.equals(msg.getSeverity())) {
                    LOG.warn(msg.getDetail());
                }
            }
        }
        // The request always continues down the chain, whatever was logged.
        chain.doFilter(request, response);
    }

    public void destroy() {
        // nothing to be done
    }
}
