/*
 * Describes a BVG-LPP salary result as six optional parts: warning and info notifications, a
 * missing completion release, a processing state, a success and an error. Nothing in the class
 * makes these parts exclusive of each other, so a reader must check each getter for null rather
 * than assume that only one is set. The reduced variant subclasses it without adding fields.
 */
package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BVG-LPP-SalaryResultType", propOrder = {
    "warning",
    "info",
    "completionReleaseIsMissing",
    "processing",
    "success",
    "error"
})
@XmlSeeAlso({
    // XmlSeeAlso adds the subclass to any JAXB context built from this class, so input typed as
    // the reduced variant can be unmarshalled into BVGLPPReducedSalaryResultType.
    BVGLPPReducedSalaryResultType.class
})
public class BVGLPPSalaryResultType {

    // Warning and Info share NotificationsType, and each wraps a list of notifications.
    @XmlElement(name = "Warning")
    protected NotificationsType warning;
    @XmlElement(name = "Info")
    protected NotificationsType info;
    @XmlElement(name = "CompletionReleaseIsMissing")
    protected CompletionReleaseIsMissingType completionReleaseIsMissing;
    @XmlElement(name = "Processing")
    protected ProcessingType processing;
    @XmlElement(name = "Success")
    protected SuccessType success;
    @XmlElement(name = "Error")
    protected ErrorResponseType error;

    public NotificationsType getWarning() {
        return warning;
    }

    public void setWarning(NotificationsType value) {
        this.warning = value;
    }

    public NotificationsType getInfo() {
        return info;
    }

    public void setInfo(NotificationsType value) {
        this.info = value;
    }

    public CompletionReleaseIsMissingType getCompletionReleaseIsMissing() {
        return completionReleaseIsMissing;
    }

    public void setCompletionReleaseIsMissing(CompletionReleaseIsMissingType value) {
        this.completionReleaseIsMissing = value;
    }

    public ProcessingType getProcessing() {
        return processing;
    }

    public void setProcessing(ProcessingType value) {
        this.processing = value;
    }

    public SuccessType getSuccess() {
        return success;
    }

    public void setSuccess(SuccessType value) {
        this.success = value;
    }

    public ErrorResponseType getError() {
        return error;
    }

    public void setError(ErrorResponseType value) {
        this.error = value;
    }

}
