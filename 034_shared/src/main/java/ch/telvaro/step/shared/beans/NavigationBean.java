package ch.telvaro.step.shared.beans;

import ch.telvaro.step.shared.bi.integration.ProcessType;

import javax.faces.context.FacesContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Bean holding navigation logic
 */
@Component
public class NavigationBean extends AbstractBean {

    protected static final Logger LOG = LoggerFactory.getLogger(NavigationBean.class);

    // constants
    public final static String SUCCESS = "success";
    public final static String FAILURE = "failure";

    /**
     * Returns flag whether page is available
     */
    public boolean isAvailable(String filename) {

        // The filename must start with "/" because it is appended directly to the resource root.
        return null != NavigationBean.class.getResource("/META-INF/resources" + filename);
    }

    /**
     * Returns flag whether business process is available
     */
    public boolean hasProcess(ProcessType process) {

        // Looks for a resource named by the lower-cased process value under includes; any file or
        // folder with that name counts as available.
        return null != NavigationBean.class.getResource("/META-INF/resources/includes/" + process.value().toLowerCase());
    }

    /**
     * Returns flag whether menu entry is active
     */
    public boolean isActive(String filename) {

        // Compares the whole view id exactly, so the argument must include the leading slash and
        // file extension.
        return FacesContext.getCurrentInstance().getViewRoot().getViewId().equals(filename);
    }

    /**
     * Returns action
     *
     * @param action as String
     * @return action as String
     */
    public Object action(final String action) {

        return action;
    }

    /**
     * Logout
     *
     * @return success String
     */
    public Object logout() {

        // Only returns the navigation outcome; this method ends no session itself.
        return SUCCESS;
    }
}
