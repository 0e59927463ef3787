/*
 * Serves localized texts from the shared Messages store, filling that store on first access with
 * the shared bundles and the subclass bundles for every supported language. Each lookup uses only
 * the language part of the stored locale to pick a key-to-text map. If that language was not
 * loaded, it takes the first language the map yields. The locale is per instance and changed by
 * setLocale, changeLanguage and the locale-taking overloads, so it must be set before any lookup.
 * Found texts are returned raw, or formatted with MessageFormat when arguments are given.
 */
package ch.telvaro.step.shared.controller;

import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.properties.LanguageProperties;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ObjectUtils;

/**
 * Default message controller.<br>
 * Provides the messages from different bundles for a given locale.<br>
 * Use <code>getMessage(String key, Object... args)</code> to get the message by the given key.<br>
 * The same method can be used to provide additional args, if the message contains placeholders
 */

public abstract class AbstractMessageController implements MessageControllerService {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractMessageController.class);

    @Resource
    private LanguageProperties languageProperties;
    @Resource
    private Messages messages;

    /**
     * Starts null, so getLanguage() on it fails until a locale is set; the locale-taking
     * getMessage overloads leave it changed for all later calls on this instance.
     */
    protected Locale locale;

    public String[] getMessageBundles() {
        // Shared bundles come first and the subclass bundles after them; because Messages.init
        // puts keys in this order, an application bundle overrides a shared key of the same name.
        final String[] shared_bundles = { "messages.shared", "messages.shared-elm", "messages.shared-kle", "messages.shared-sua", "messages.notifications-elm",
            "messages.dialog-elm", "messages.dialog-elm-customer", "messages.shared-customer" };
        return (String[]) ArrayUtils.addAll(shared_bundles, getBundles());
    }

    public List<String> getSupportedLanguages() {
        return languageProperties.getSupported();
    }

    /**
     * Get the Application specific MessageBundles
     * 
     * @return MessageBundle for Message-Controller
     */
    public abstract String[] getBundles();

    @Override
    public boolean hasMessage(final String code) {
        // Chooses the language map exactly as getMessage does, but only reports whether the key
        // exists.
        Map<String, String> messages;
        if (getMessages().containsKey(getLocale().getLanguage())) {
            messages = getMessages().get(getLocale().getLanguage());
        } else {
            final List<String> keys = new ArrayList<>(getMessages().keySet());
            messages = getMessages().get(keys.get(0));
        }
        final String message = messages.get(code);
        return null != message;
    }

    @Override
    public String getMessage(final String code) {
        return getMessage(code, (Object[]) null);
    }

    @Override
    public String getMessage(final String code, final Object... args) {
        if (code == null) {
            return "";
        }
        Map<String, String> messages;
        // Only the language selects the map, so de_CH and de both read the "de" entry; an unloaded
        // language falls back to the first key of a HashMap, which has no fixed order.
        if (getMessages().containsKey(getLocale().getLanguage())) {
            messages = getMessages().get(getLocale().getLanguage());
        } else {
            final List<String> keys = new ArrayList<>(getMessages().keySet());
            messages = getMessages().get(keys.get(0));
        }

        final String message = messages.get(code);
        // A missing key is logged and returned as "???code???", e.g. "title.main" gives
        // "???title.main???", so gaps show in the output instead of throwing.
        if (null == message) {
            LOG.warn("No localization for {}", code);
            return "???" + code + "???";
        }
        // Null or empty args return the raw text, so placeholders and quotes stay untouched; with
        // args the text is a MessageFormat pattern, e.g. "Total {0}" with 5 gives "Total 5".
        if (ObjectUtils.isEmpty(args)) {
            return message;
        }
        return createMessageFormat(message, getLocale()).format(args);
    }

    @Override
    public String getMessage(final LanguageCodeType lang, final String code) {
        // The enum value is read as a BCP 47 language tag.
        return getMessage(Locale.forLanguageTag(lang.value()), code);
    }

    @Override
    public String getMessage(final Locale locale, final String code) {
        // The locale is stored on the instance and stays in effect after this call returns.
        setLocale(locale);
        return getMessage(code);
    }

    @Override
    public String getMessage(final Locale locale, final String code, final Object... args) {
        setLocale(locale);
        return getMessage(code, args);
    }

    @Override
    public String getCode(final String code) {
        // A code with no text yields the part after its first dot, e.g. "status.open" gives
        // "open"; with no dot indexOf is -1, so the whole code is returned.
        final String message = getMessages().get(locale.getLanguage()).get(code);
        if (message == null) {
            return code.substring(code.indexOf(".") + 1);
        } else {
            return message;
        }
    }

    @Override
    public Map<String, String> getMessages(final Locale locale) {
        return getMessages().get(locale.getLanguage());
    }

    @Override
    public Map<String, Map<String, String>> getMessages() {
        // Load the message bundles once into the shared store
        if (Messages.getMessages().isEmpty()) {
            // The store is static in Messages and shared by all controllers, so the bundle list of
            // whichever controller triggers the first load is used for all of them.
            messages.init(getMessageBundles(), getSupportedLanguages());
        }
        return Messages.getMessages();
    }

    @Override
    public String[] getKeys() {
        // Keys come from the German map only, so a key defined only in another language is not
        // listed.
        return getMessages().get(Locale.GERMAN.getLanguage()).keySet().toArray(new String[0]);
    }

    private MessageFormat createMessageFormat(final String msg, final Locale locale) {
        return new MessageFormat(msg != null ? msg : "", locale);
    }

    /**
     * Set the locale for the session once. This locale is used for every message we create in this request.<br>
     * USE WITH CARE!!!
     * 
     * @param locale
     */
    @Override
    public void setLocale(final Locale locale) {
        this.locale = locale;
    }

    @Override
    public void changeLanguage(final String language) {
        // The country is always CH, but lookups use only the language part.
        final Locale locale = new Locale(language, "CH");
        setLocale(locale);
    }

    @Override
    public Locale getLocale() {
        return this.locale;
    }
}
