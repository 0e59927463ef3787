/*
 * Looks up message texts by id, with the language given either as a LanguageCodeType or a Locale,
 * and optional arguments that fill the placeholders.
 */
package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.bi.integration.LanguageCodeType;

import java.util.Locale;

/**
 * Generates Strings with placeholders
 *
 */
public interface MessagesService {

    String findString(String id, LanguageCodeType language);
    String findString(final String id, final Locale locale);
    String findString(final String id, final Object[] arguments, final Locale locale);
    String findString(final String id, final Object[] arguments, final LanguageCodeType language);
}
