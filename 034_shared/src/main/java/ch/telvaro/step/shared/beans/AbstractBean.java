package ch.telvaro.step.shared.beans;

import java.io.Serializable;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * Abstract bean providing request access
 */
public abstract class AbstractBean implements Serializable {

    private static final long serialVersionUID = -4891991627754182507L;

    protected static final Logger ACCESS = LoggerFactory.getLogger("access");

    /**
     * Access to http request
     */
    protected HttpServletRequest getRequest() {

        // Only works inside a JSF request; outside one the current FacesContext is null and this
        // throws.
        return (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
    }

    /**
     * Returns true if the authenticated user is in the specified role.
     *
     * @param rolename as String from UserRole
     * @return if current user has given role
     */
    public boolean isUserInRole(String rolename) {

        return getRequest().isUserInRole(rolename);
    }

    /**
     * Return content of given parameter;
     *
     * @param parameter
     * @return content of given parameter
     */
    protected String readParameterFromRequest(String parameter) {

        FacesContext context = FacesContext.getCurrentInstance();

        if (null == context) {

            return null;
        }

        ExternalContext externalContext = context.getExternalContext();

        // Blank or whitespace-only values come back as null, so callers only need to test for
        // null.
        String value = (String) externalContext.getRequestParameterMap().get(parameter);

        if (!StringUtils.hasText(value)) {

            return null;
        }

        return value;
    }
}
