/*
 * Maps between a numeric string and an Integer, and shows severity codes 1, 2 and 3 by their
 * NotificationSeverity names. Any other integer is shown as its plain number.
 */
package ch.telvaro.step.shared.converter;

import ch.telvaro.step.shared.NotificationSeverity;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

public class SeverityConverter  implements Converter{

    public Object getAsObject(final FacesContext context, final UIComponent component, final String value) {
        // A null or non-numeric value throws NumberFormatException.
        return Integer.valueOf(value);
    }

    public String getAsString(final FacesContext context, final UIComponent component, final Object value) {
        // The value must be a non-null Integer, or the cast or unboxing throws. For example, 2
        // gives "WARNING" and 7 gives "7".
        int i = (Integer) value;
        switch (i) {
            case(1): {
                return NotificationSeverity.INFO.name();
            }
            case(2): {
                return NotificationSeverity.WARNING.name();
            }
            case(3): {
                return NotificationSeverity.ERROR.name();
            }
            default: return value.toString();
        }
    }
}
