package ch.telvaro.step.shared.controller;

import ch.telvaro.step.shared.bi.integration.RequestType;
import ch.telvaro.step.shared.util.XMLUtils;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.context.FacesContext;
import javax.faces.event.FacesEvent;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;

/**
 * Abstract controller
 */
public abstract class AbstractController {

    @Resource protected MessageControllerService messageController;
    @Autowired protected Environment environment;

    /**
     * Returns user name
     */
    public String getUsername() {

        return FacesContext.getCurrentInstance().getExternalContext().getRemoteUser();
    }

    /**
     * Returns UIData from given event
     *
     * @param event as FacesEvent
     * @return UIData
     */
    protected UIData getUIData(final FacesEvent event) {

        UIComponent parent = event.getComponent().getParent();

        // Walks up until a UIData ancestor is found; an event source with no table above it
        // reaches a null parent and throws.
        while (!(parent instanceof UIData)) {

            parent = parent.getParent();
        }

        return (UIData) parent;
    }

    /**
     * Get current request servlet path
     */
    public String getCurrent() {

        return FacesContext.getCurrentInstance().getExternalContext().getRequestServletPath();
    }

    /**
     * Get filename for requestType
     *
     * @param requestType
     * @return filename
     */
    public String getFilename(final RequestType requestType) {
        // "HH" is a 24-hour clock, so 09:00 and 21:00 give different time text; "S"
        // is tenths of a second.
        DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss-S");
        String date = dateFormat.format(XMLUtils.getLocalDateTime(requestType.getTimestamp()));

        StringBuilder filename = new StringBuilder();

        filename.append("step_")
                .append(requestType.getProcess().value())
                .append("_")
                .append(requestType.getOperation().value());

        // The single business id goes into the name, e.g. step_x_y_42_20240101-093000-1.xml; two
        // or more ids, or none, give "_multipleids".
        if (requestType.getBusinessIdsArray().size() == 1) {

            filename.append("_")
                    .append(requestType.getBusinessIdsString());
        } else {

            filename.append("_multipleIds");
        }

        filename.append("_")
                .append(date)
                .append(".xml");

        // Return filename
        return filename.toString()
                .toLowerCase();
    }

    /**
     * Same naming as getFilename with "_response" added after the operation, so the request and
     * response files sort next to each other.
     */
    public String getResponseFilename(final RequestType requestType) {
        DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss-S");
        String date = dateFormat.format(XMLUtils.getLocalDateTime(requestType.getTimestamp()));
        
        StringBuilder filename = new StringBuilder();

        filename.append("step_")
                .append(requestType.getProcess().value())
                .append("_")
                .append(requestType.getOperation().value())
                .append("_response");

        if (requestType.getBusinessIdsArray().size() == 1) {

            filename.append("_")
                    .append(requestType.getBusinessIdsString());
        } else {

            filename.append("_multipleIds");
        }

        filename.append("_")
                .append(date)
                .append(".xml");

        // Return filename
        return filename.toString()
                .toLowerCase();
    }

    /**
     * Shows faces info message
     *
     * @param message the message
     */
    public void info(final String message) {

        // Message-only overloads treat the text as a resource key and translate it by default.
        info(message, true);
    }

    /**
     * Shows faces info message
     *
     * @param message the message
     */
    public void info(final String message, final List<String> details) {

        info(message, true, details);
    }

    /**
     * Shows faces info message
     *
     * @param message the message resource key
     */
    public void info(final String message, final boolean translated) {

        message(FacesMessage.SEVERITY_INFO, translated, message, new ArrayList<String>());
    }

    /**
     * Shows faces info message
     *
     * @param message the message
     */
    public void info(final String message, final boolean translated, final List<String> details) {

        message(FacesMessage.SEVERITY_INFO, translated, message, details);
    }

    /**
     * Shows faces info message from message resource with parameters
     *
     * @param message the message resource key
     * @param args to replace "parameter" within the message
     */
    public void info(final String message, final Object... args) {

        info(message, true, args);
    }

    /**
     * Shows faces info message from message resource with parameters
     *
     * @param message the message resource key
     * @param args to replace "parameter" within the message
     */
    public void info(final String message, final boolean translated, final Object... args) {

        message(FacesMessage.SEVERITY_INFO, translated, message, new ArrayList<String>(), args);
    }

    /**
     * Shows faces info message from message resource with parameters
     *
     * @param message the message resource key
     * @param args to replace "parameter" within the message
     */
    public void info(final String message, final List<String> details, final Object... args) {

        info(message, true, details, args);
    }

    /**
     * Shows faces info message from message resource with parameters
     *
     * @param message the message resource key
     * @param args to replace "parameter" within the message
     */
    public void info(final String message, final boolean translated, final List<String> details, final Object... args) {

        message(FacesMessage.SEVERITY_INFO, translated, message, details, args);
    }

    /**
     * Shows faces warn message from message resource
     *
     * @param message the message resource key
     */
    public void warn(final String message) {

        warn(message, true);
    }

    /**
     * Shows faces warn message from message resource
     *
     * @param message the message
     */
    public void warn(final String message, final List<String> details) {

        warn(message, true, details);
    }

    /**
     * Shows faces warn message from message resource
     *
     * @param message the message resource key
     */
    public void warn(final String message, final boolean translated) {

        message(FacesMessage.SEVERITY_WARN, translated, message, new ArrayList<String>());
    }

    /**
     * Shows faces warn message from message resource
     *
     * @param message the message
     */
    public void warn(final String message, final boolean translated, final List<String> details) {

        message(FacesMessage.SEVERITY_WARN, translated, message, details);
    }

    /**
     * Shows faces warn message from message resource with parameters
     *
     * @param message the message resource key
     * @param args to replace "parameter" within the message
     */
    public void warn(final String message, final Object... args) {

        warn(message, true, args);
    }

    /**
     * Shows faces warn message from message resource with parameters
     *
     * @param message the message resource key
     * @param args to replace "parameter" within the message
     */
    public void warn(final String message, final boolean translated, final Object... args) {

        message(FacesMessage.SEVERITY_WARN, translated, message, new ArrayList<String>(), args);
    }

    /**
     * Shows faces warn message from message resource with parameters
     *
     * @param message the message resource key
     * @param args to replace "parameter" within the message
     */
    public void warn(final String message, final List<String> details, final Object... args) {

        warn(message, true, details, args);
    }

    /**
     * Shows faces warn message from message resource with parameters
     *
     * @param message the message resource key
     * @param args to replace "parameter" within the message
     */
    public void warn(final String message, final boolean translated, final List<String> details, final Object... args) {

        message(FacesMessage.SEVERITY_WARN, translated, message, details, args);
    }

    /**
     * Shows faces error message from message resource
     *
     * @param message the message
     */
    public void error(final String message) {

        error(message, true);
    }

    /**
     * Shows faces error message
     *
     * @param message the message
     */
    public void error(final String message, final List<String> details) {

        error(message, true, details);
    }

    /**
     * Shows faces error message
     *
     * @param message the message
     */
    public void error(final String message, final boolean translated) {

        message(FacesMessage.SEVERITY_ERROR, translated, message, new ArrayList<String>());
    }

    /**
     * Shows faces error message
     *
     * @param message the message
     */
    public void error(final String message, final boolean translated, final List<String> details) {

        message(FacesMessage.SEVERITY_ERROR, translated, message, details);
    }

    /**
     * Shows faces error message from message resource with parameters
     *
     * @param message the message resource key
     * @param args to replace "parameter" within the message
     */
    public void error(final String message, final Object... args) {

        error(message, true, args);
    }

    /**
     * Shows faces error message from message resource with parameters
     *
     * @param message the message resource key
     * @param args to replace "parameter" within the message
     */
    public void error(final String message, final boolean translated, final Object... args) {

        message(FacesMessage.SEVERITY_ERROR, translated, message, new ArrayList<String>(), args);
    }

    /**
     * Shows faces error message from message resource with parameters
     *
     * @param message the message resource key
     * @param args to replace "parameter" within the message
     */
    public void error(final String message, final List<String> details, final Object... args) {

        error(message, true, details, args);
    }

    /**
     * Shows faces error message from message resource with parameters
     *
     * @param message the message resource key
     * @param args to replace "parameter" within the message
     */
    public void error(final String message, final boolean translated, final List<String> details, final Object... args) {

        message(FacesMessage.SEVERITY_ERROR, translated, message, details, args);
    }

    /**
     * Adds message of given severity
     *
     * @param severity
     * @param translated should be translated
     * @param message the message resource key
     * @param details detail lines
     */
    private void message(final FacesMessage.Severity severity,
            final boolean translated,
            final String message,
            final List<String> details) {

        // Details are joined with "<br>"; they only appear as line breaks if the view renders the
        // detail unescaped.
        FacesMessage facesMessage = new FacesMessage(severity,
                translated ? messageController.getMessage(message) : message,
                details.isEmpty() ? "" : String.join("<br>", details));

        // A null client id makes it a global message, not tied to any component.
        FacesContext.getCurrentInstance().addMessage(null, facesMessage);
    }

    /**
     * Adds message of given severity
     *
     * @param severity
     * @param translated should be translated
     * @param message the message resource key
     * @param details detail lines
     * @param args to replace "parameter" within the message
     */
    private void message(final FacesMessage.Severity severity,
            final boolean translated,
            final String message,
            final List<String> details,
            final Object... args) {

        // With translated false the args are ignored and the text is shown as given.
        FacesMessage facesMessage = new FacesMessage(severity,
                translated ? messageController.getMessage(message, args) : message,
                details.isEmpty() ? "" : String.join("<br>", details));

        FacesContext.getCurrentInstance().addMessage(null, facesMessage);
    }

    /**
     * @return items for rejected attribute
     */
    public List<SelectItem> getRejectedItems() {

        List<SelectItem> rejected = new ArrayList<SelectItem>();

        // Value 0 stands for not rejected and 1 for rejected; the labels come from message keys.
        rejected.add(new SelectItem(0, messageController.getMessage("select.rejected.false")));
        rejected.add(new SelectItem(1, messageController.getMessage("select.rejected.true")));

        return rejected;
    }

    /**
     * @return items for testcase attribute
     */
    public List<SelectItem> getTestcaseItems() {
        List<SelectItem> testcases = new ArrayList<SelectItem>();

        // Value 0 stands for no test case and 1 for test case.
        testcases.add(new SelectItem(0, messageController.getMessage("select.testcase.notestcase")));
        testcases.add(new SelectItem(1, messageController.getMessage("select.testcase.testcase")));

        return testcases;
    }
}
