/*
 * Picks the user's locale for faces messages, resolving it lazily from the request and configured
 * languages, and maps short language codes to locales. The supported-language list comes from
 * configuration when it is non-empty, otherwise from the parent controller.
 */
package ch.telvaro.step.shared.controller;

import ch.telvaro.step.shared.properties.LanguageProperties;

import java.util.List;
import java.util.Locale;

import javax.annotation.Resource;
import javax.faces.event.ValueChangeEvent;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.LocaleResolver;

/**
 * Faces specific message controller
 */
public abstract class AbstractFacesMessageController extends AbstractMessageController  implements MessageControllerService {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractFacesMessageController.class);

    /**
     * Splits codes such as "fr_CH" into language and country.
     */
    protected static final String COUNTRY_LANGUAGE_SEPARATOR = "_";

    @Resource private HttpServletRequest httpServletRequest;
    @Resource private LocaleResolver localeResolver;
    @Resource private LanguageProperties languageProperties;

    /**
     * Returns supported languages
     *
     * @return supported languages
     */
    @Override
    public List<String> getSupportedLanguages() {

        // An empty configured list means no override, so the parent's languages apply.
        if (languageProperties.getSupported()
                              .isEmpty()) {

            return super.getSupportedLanguages();
        }

        return languageProperties.getSupported();
    }

    /**
     * Returns current locale
     *
     * @return current locale
     */
    @Override
    public Locale getLocale() {

        // Resolved only once: after the first call sets the locale, later browser changes are
        // ignored until it is set again.
        if (null == locale) {

            Locale browser = localeResolver.resolveLocale(httpServletRequest);

            // Only the language part is compared, so a browser locale "de_DE" is kept as is when
            // "de" is supported.
            if (getSupportedLanguages().contains(browser.getLanguage())) {

                super.setLocale(browser);
            } else {

                super.setLocale(languageProperties.getDefault());
            }
        }

        return super.getLocale();
    }

    /**
     * Returns locale from language
     *
     * @param language
     * @return locale
     */
    protected static Locale getLocale(final String language) {

        LOG.debug("Language: {}", language);

        // Exactly one separator is required: "it_CH" becomes Locale("it","CH"), while "a_b_c" has
        // two and falls through to the checks below.
        if (1 == StringUtils.countOccurrencesOf(language, COUNTRY_LANGUAGE_SEPARATOR)) {

            return new Locale(language.split(COUNTRY_LANGUAGE_SEPARATOR)[0],
                    language.split(COUNTRY_LANGUAGE_SEPARATOR)[1]);
        } else if (language.equals(Locale.GERMAN.getLanguage())) {

            // Bare codes de, fr, it and en are all given the country CH, e.g. "fr" becomes fr_CH.
            return new Locale(language, "CH");
        } else if (language.equals(Locale.FRENCH.getLanguage())) {

            return new Locale(language, "CH");
        } else if (language.equals(Locale.ITALIAN.getLanguage())) {

            return new Locale(language, "CH");
        } else if (language.equals(Locale.ENGLISH.getLanguage())) {

            return new Locale(language, "CH");
        }

        // Any other code, including an unknown two-letter one, is rejected here.
        throw new IllegalArgumentException("Unknown locale:" + language);
    }

    /**
     * Set locale for value change event
     *
     * @param event with new value
     */
    public void setLocale(final ValueChangeEvent event) {

        // The event's new value must be a Locale, otherwise the cast throws ClassCastException.
        this.setLocale((Locale) event.getNewValue());
    }
}
