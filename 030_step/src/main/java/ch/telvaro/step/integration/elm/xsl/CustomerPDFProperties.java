/*
 * Contract for supplying extra stylesheet parameters, by name, for a requested locale.
 */
package ch.telvaro.step.integration.elm.xsl;

import java.util.Locale;
import java.util.Map;

public interface CustomerPDFProperties {
    Map<String, String> customerParameters(Locale languageWanted);
}
