/*
 * Binds the settings under steprx.language to a Spring bean holding the supported language codes
 * and the default locale. Spring fills them through setSupported and setDefault.
 */
package ch.telvaro.step.shared.properties;

import java.util.List;
import java.util.Locale;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Languages of the user interface and the messages: steprx.language.supported (e.g. de,fr,it; must
 * contain de) and steprx.language.default.
 */
@Component
@ConfigurationProperties("steprx.language")
public class LanguageProperties {

    private List<String> supported;
    /**
     * Bound from steprx.language.default, because Spring matches the setter name setDefault and
     * not this field's name.
     */
    private Locale defaultLocale;

    public List<String> getSupported() {
        return supported;
    }

    public void setSupported(final List<String> supported) {
        this.supported = supported;
    }

    public Locale getDefault() {
        return defaultLocale;
    }

    public void setDefault(final Locale defaultLocale) {
        this.defaultLocale = defaultLocale;
    }
}
