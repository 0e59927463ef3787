package ch.telvaro.step.receiver.interceptors;

import java.util.Locale;

import javax.annotation.Resource;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.springframework.context.MessageSource;
import org.springframework.context.NoSuchMessageException;

public abstract class AbstractFaultInterceptor extends AbstractPhaseInterceptor<SoapMessage> {

    /**
     * Shared by subclasses as the generic fault text.
     */
    protected static final String SOAP_FAULT = "service unavailable";

    @Resource
    private MessageSource messageSource;

    public AbstractFaultInterceptor(String phase) {
        super(phase);
    }

    /**
     * Parses a constraint error of a fault e.g. [ConstraintViolationImpl{interpolatedMessage='...', propertyPath=xyz,
     * rootBeanClass=class abc, messageTemplate='...'}] to something more human readable XYZ: ...
     *
     * @param stackTrace the stack trace
     * @return the optimized text
     */
    public String parseConstraintFault(String stackTrace) {
        final StringBuilder errors = new StringBuilder();
        // Only tab-indented violation lines count. Input with none of them yields an empty string,
        // never null.
        for (String line : stackTrace.split("\n")) {
            if (line.startsWith("\tConstraintViolationImpl")) {

                final StringBuilder error = new StringBuilder();

                // Get rid of leading '\tConstraintViolationImpl{' and three trailing characters
                line = line.substring(25, line.length() - 3);

                for (String details : line.split(",")) {
                    if (details.trim().startsWith("interpolatedMessage")) {
                        // Get the message:
                        error.append(details.substring(21, details.length() - 1));
                    } else if (details.trim().startsWith("propertyPath")) {
                        // Skips "propertyPath=" plus the space before it (14 chars). Inserting at
                        // 0 puts the property first whichever order the fields arrive in.
                        error.insert(0, "Value of " + details.substring(14) + ": ");
                    }
                }

                // Add an error separator if needed:
                if (errors.length() != 0) {
                    errors.append(", ");
                }
                errors.append(error);
            }
        }
        return errors.toString();
    }


    /**
     * Creates a human readable description for the exception code (retrieved from message properties).
     *
     * @param faultCode the fault code
     * @param language de, fr, it or en
     * @return the human readable fault
     */
    protected String createDescription(Integer faultCode, String language) {
        return createDescription(faultCode, null, language);
    }

    /**
     * Creates a human readable description for the exception code (retrieved from message properties).
     *
     * @param faultCode the fault code
     * @param detailCode the detail fault code
     * @param locale de, fr, it or en
     * @return the human readable fault
     */
    protected String createDescription(Integer faultCode, Integer detailCode, String locale) {
        try {
            // A detail code of null, zero or below falls back to the plain fault code key, e.g.
            // 1001 looks up "1001", while detail 5 looks up "1001-5".
            if (detailCode != null && detailCode > 0) {
                return messageSource.getMessage(faultCode + "-" + detailCode, null, new Locale(locale));
            } else {
                return messageSource.getMessage(String.valueOf(faultCode), null, new Locale(locale));
            }
        } catch (NoSuchMessageException e) {
            // A missing message never propagates. The fallback text repeats the detail code when
            // present.
            if (detailCode != null && detailCode > 0) {
                return "STEP Fault with Code " + faultCode + " (Internal Error: " + detailCode + ")";
            } else {
                return "Dorreno Fault with Code " + faultCode;
            }
        }
    }
}
