/*
 * Rejects JSF input whose text form does not fully match a regex compiled once in the constructor.
 */
package ch.telvaro.step.shared.validator;

import java.util.regex.Pattern;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

public class RegexValidator extends AbstractValidator {

    private Pattern pattern;

    public RegexValidator(String regex) {
        pattern = Pattern.compile(regex);
    }

    @Override
    public void validate(FacesContext context, UIComponent component, final Object value) {
        // matches requires the whole text to fit, not just part of it: with pattern \d+, '12a'
        // fails.
        if (!pattern.matcher(value.toString()).matches()) {
            fail("'" + value.toString() + "' does not match " + pattern.pattern());
        }
    }
}
