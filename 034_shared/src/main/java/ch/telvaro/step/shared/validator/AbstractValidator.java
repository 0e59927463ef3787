/*
 * Gives JSF validators a shared way to reject a value: subclasses call fail, which raises a
 * warning-level message.
 */
package ch.telvaro.step.shared.validator;

import javax.faces.application.FacesMessage;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

public abstract class AbstractValidator implements Validator {

    protected void fail(String message) {
        FacesMessage f = new FacesMessage();
        f.setDetail(message);
        f.setSummary(null);
        f.setSeverity(FacesMessage.SEVERITY_WARN);
        // Throwing ends the calling validate at once, so fail never returns.
        throw new ValidatorException(f);
    }

}
