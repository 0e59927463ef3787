package ch.telvaro.step.shared.exception;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.Severity;
import ch.telvaro.step.shared.bi.integration.FaultType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.QualityLevelType;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.ws.WebFault;

/**
 * An ApplicationException contains three lists with error types.
 */
@WebFault(name = "ApplicationException", targetNamespace = "http://www.vendor.example/step/core/exception")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = { "errors", "warnings", "infos" })
public class ApplicationException extends RuntimeException implements Serializable {

    /**
     * List with all error messages.
     */
    @XmlTransient
    private List<NotificationType> errors = new ArrayList<NotificationType>();
    /**
     * List with all warning messages.
     */
    @XmlTransient
    private List<NotificationType> warnings = new ArrayList<NotificationType>();
    /**
     * List with all information messages.
     */
    @XmlTransient
    private List<NotificationType> infos = new ArrayList<NotificationType>();

    /**
     * Constructor
     */
    public ApplicationException() {
    }

    /**
     * Constructor with a notification.
     *
     * @param notification
     */
    public ApplicationException(final Notification notification) {
        NotificationType error = new NotificationType();
        error.setSeverity(Severity.ERROR.toInteger());
        // The Dorreno ID becomes the description code. This constructor passes no message to
        // super, so getMessage() returns null.
        error.setDescriptionCode(BigInteger.valueOf(notification.getDorrenoID()));
        // A step ID of zero or below leaves the sub code unset rather than sending 0.
        error.setSubCode(notification.getStepID() > 0 ? notification.getStepID() : null);
        // An empty description, not null, is set when no text is given.
        error.setDescription("");
        error.setQualityLevel(QualityLevelType.ACCEPTANCE);
        this.addError(error);
    }

    /**
     * Constructor.
     *
     * @param notification
     * @param description
     */
    public ApplicationException(final Notification notification, final String description) {
        // The description serves both as the exception message and as the text of the single error
        // entry.
        super(description);

        NotificationType error = new NotificationType();
        error.setSeverity(Severity.ERROR.toInteger());
        // Unlike the one-argument constructor, no sub code is set here, even when the notification
        // has a step ID.
        error.setDescriptionCode(BigInteger.valueOf(notification.getDorrenoID()));
        error.setDescription(description);
        error.setQualityLevel(QualityLevelType.ACCEPTANCE);
        this.addError(error);
    }

    /**
     * Constructor with the fault of a process checker result: its errors, warnings and infos are
     * taken over, the first error's description becomes the message.
     *
     * @param fault
     */
    public ApplicationException(final FaultType fault) {
        super(fault.getError() != null && !fault.getError().getNotification().isEmpty()
                ? fault.getError().getNotification().get(0).getDescription() : null);
        if (fault.getError() != null) {
            this.getErrors().addAll(fault.getError().getNotification());
        }
        if (fault.getWarning() != null) {
            this.getWarnings().addAll(fault.getWarning().getNotification());
        }
        if (fault.getInfo() != null) {
            this.getInfos().addAll(fault.getInfo().getNotification());
        }
    }

    /**
     * Constructor
     *
     * @param reason
     */
    public ApplicationException(final String reason) {
        // Every plain-text exception is reported under ERROR_1800 with the reason as its
        // description.
        this(Notification.ERROR_1800, reason);
    }

    /**
     * Constructor to wrap an exception.
     * 
     * @param cause
     */
    public ApplicationException(final Throwable cause) {
        // A cause without a message gives a null description and message. A null cause throws
        // NullPointerException here, before initCause runs.
        this(Notification.ERROR_1800, cause.getMessage());
        // initCause is allowed here because the delegated constructor did not set a cause. A
        // second call would throw IllegalStateException.
        initCause(cause);
    }

    /**
     * Constructor
     *
     * @param reason
     * @param throwable
     */
    public ApplicationException(final String reason, final Throwable throwable) {
        this(Notification.ERROR_1800, reason);
        initCause(throwable);
    }

    /**
     * @see java.lang.Throwable#getMessage()
     */
    @Override
    public String getMessage() {
        return super.getMessage();
    }

    /**
     * Adds a error message.
     *
     * @param notificationType
     */
    public boolean addError(final NotificationType notificationType) {
        // The adders return the result of List.add on the live list, so duplicate entries are
        // kept.
        return this.getErrors().add(notificationType);
    }

    /**
     * Adds a warning message.
     *
     * @param notificationType
     */
    public boolean addWarning(final NotificationType notificationType) {
        return this.getWarnings().add(notificationType);
    }

    /**
     * Adds a info message.
     *
     * @param notificationType
     */
    public boolean addInfo(final NotificationType notificationType) {
        return this.getInfos().add(notificationType);
    }

    /**
     * JAXB friendly getter for the errors
     *
     * @return the errors
     */
    @XmlElement(name = "errors")
    public List<NotificationType> getErrors() {
        // The live list is returned, not a copy, so changes by callers alter the fault content.
        return this.errors;
    }

    /**
     * JAXB friendly getter for the warnings
     *
     * @return the warnings
     */
    @XmlElement(name = "warnings")
    public List<NotificationType> getWarnings() {
        return this.warnings;
    }

    /**
     * JAXB friendly getter for the infos
     *
     * @return the infos
     */
    @XmlElement(name = "infos")
    public List<NotificationType> getInfos() {
        return this.infos;
    }

}
