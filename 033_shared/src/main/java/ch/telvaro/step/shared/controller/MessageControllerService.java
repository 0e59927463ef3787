package ch.telvaro.step.shared.controller;

import ch.telvaro.step.shared.bi.integration.LanguageCodeType;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Controllers keep one mutable current locale that every lookup without an explicit locale uses.
 */
public interface MessageControllerService {

    Locale getLocale();

    /**
     * Set the locale for the session once. This locale is used for every message we create in this request.<br>
     * USE WITH CARE!!!
     *
     * @param locale
     */
    void setLocale(final Locale locale);

    /**
     * Changes the locale of the MessageController to the given language
     *
     * @param language
     */
    void changeLanguage(final String language);

    List<String> getSupportedLanguages();

    /**
     * Checks if MessageController has the given Message-Key
     *
     * @param code Message-Code
     * @return true if to given Code is found in the Messages
     */
    boolean hasMessage(final String code);

    /**
     * Returns the message for the given code
     * 
     * @param code Message-Code
     * @return Message for given Code
     */
    String getMessage(final String code);

    /**
     * Returns the message for the given code with additional arguments
     * <p>
     * The message in the resourceBundle is formated using {@link MessageFormat}
     * </p>
     * 
     * @param code Message-Code
     * @param args Additional arguments to format the message (MessageFormat)
     * @return Message for given Code
     */
    String getMessage(final String code, final Object... args);

    /**
     * Returns the message for the given code in the language
     * <p>
     * Method is not thread safe because it sets the locale.<br>
     * Method method for unit tests!<br>
     * </p>
     * 
     * @param lang Language of the message
     * @param code Message-Code
     * @return Message for given Code
     */
    String getMessage(final LanguageCodeType lang, final String code);

    /**
     * Returns the message for the given code in the locale
     * <p>
     * Method is not thread safe because it sets the locale.<br>
     * Method method for unit tests!<br>
     * </p>
     * 
     * @param locale the locale to apply
     * @param code Message-Code
     * @return Message for given Code
     */
    String getMessage(final Locale locale, final String code);

    /**
     * Returns the message for the given code with additional arguments in the locale
     * <p>
     * Method is not thread safe because it sets the locale.<br>
     * Method method for unit tests!<br>
     * </p>
     * 
     * @param locale the locale to apply
     * @param code Message-Code
     * @param args Additional arguments to format the message (MessageFormat)
     * @return Message for given Code
     */
    String getMessage(final Locale locale, final String code, final Object... args);

    /**
     * Returns Code for the given Code or a default value.<br>
     * The method does not translate, only use for fittering profpertie effective.
     * 
     * @param code MessageCode
     * @return Message for given Code
     */
    String getCode(final String code);

    /**
     * This returns language code to (message key to text), e.g. "de" to its key map.
     */
    Map<String, Map<String, String>> getMessages();

    /**
     * Returns a Map containing all messaged of the controller for the given language.
     * 
     * @param locale for which to return the messages
     * @return Map of the Messages for the language
     */
    Map<String, String> getMessages(final Locale locale);

    /**
     * Returns list of the keys of all messages
     * 
     * @return all keys managed by this controller
     */
    String[] getKeys();
}
