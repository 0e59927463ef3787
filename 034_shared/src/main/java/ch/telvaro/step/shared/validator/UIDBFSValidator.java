/*
 * Under the JSF id UIDBFSValidator, it trims the input, lets blank input pass and passes the
 * format check to the util class's validateUID.
 */
package ch.telvaro.step.shared.validator;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.FacesValidator;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

@FacesValidator("UIDBFSValidator")
public class UIDBFSValidator implements Validator {

    @Override
    public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
        // Null and whitespace-only values both become empty here, so both skip the check.
        String uid = value == null ? "" : value.toString().trim();
        if (uid.isEmpty()) {
            return; // empty is allowed
        }
        if (!ch.telvaro.step.shared.util.RegexValidator.validateUID(uid)) {
            // Unlike AbstractValidator.fail, this reports an error, not a warning, with both
            // summary and detail set.
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR,
                    "Invalid UID format",
                    "UID must match the pattern CHE-XXX.XXX.XXX"));
        }
    }
}
