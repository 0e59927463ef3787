/*
 * Loads resource bundles into a static map from language code to key-to-text map, which
 * AbstractMessageController reads through the static getMessages. Each init call builds a fresh
 * map and replaces the old one, so a reload drops every earlier language and key.
 */
package ch.telvaro.step.shared.controller;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Message-Singleton for i18n
 */
@Component
public class Messages {

    private static final Logger LOG = LoggerFactory.getLogger(Messages.class);

    private static Map<String, Map<String, String>> messages = new HashMap<>();

    public void init(final String[] messageBundles, final List<String> supportedLanguages) {
        messages = new HashMap<>();
        for (final String language : supportedLanguages) {
            // All bundles for one language are merged into one map; a key in a later bundle
            // overwrites the same key from an earlier one.
            final HashMap<String, String> properties = new HashMap<>();
            for (final String bundle : messageBundles) {
                try {
                    // Standard ResourceBundle lookup may fall back to the default locale or base
                    // bundle, and getKeys includes keys inherited from parent bundles.
                    final ResourceBundle resourceBundle = ResourceBundle.getBundle(bundle, new Locale(language));
                    final Enumeration<String> element = resourceBundle.getKeys();
                    while (element.hasMoreElements()) {
                        final String key = element.nextElement();
                        final String value = resourceBundle.getString(key);
                        properties.put(key, value);
                    }
                } catch (MissingResourceException e) {
                    // A missing bundle is skipped for this language only; the language still gets
                    // an entry, even an empty one.
                    LOG.debug("{} Bundle not found! ", bundle);
                }
            }
            messages.put(language, properties);
        }
    }

    public static Map<String, Map<String, String>> getMessages() {
        return messages;
    }
}
