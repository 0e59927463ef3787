/*
 * Resolves localized message texts by key, preferring a database message template and falling back
 * to the Spring message source. The key is looked up as a template name. For German, French or
 * Italian the matching column is used and, when arguments are given, formatted with MessageFormat.
 * Any other language, or a key with no template, falls back to the properties lookup, which yields
 * an empty string when the key is unknown there too.
 */
package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.elm.bi.MessagesService;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.exception.NotFoundException;
import ch.telvaro.step.shared.persistence.model.Messagetemplate;
import ch.telvaro.step.shared.persistence.repository.MessagetemplateRepository;
import ch.telvaro.step.shared.util.LocaleUtils;

import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.NoSuchMessageException;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class MessagesServiceImpl extends AbstractSalaryDeclarationService implements MessagesService {

    protected static final Log LOG = LogFactory.getLog(MessagesServiceImpl.class);

    @Autowired
    private MessageSource messageSource;

    @Resource
    private MessagetemplateRepository messagetemplateRepository;

    @Override
    public String findString(String key, LanguageCodeType language) {
        // Turns the language code's value into a Locale and applies no arguments.
        return findString(key, LocaleUtils.getLocale(language.value()));
    }

    public String findString(String key, Locale locale){
        return findString(key, null, locale);
    }

    /**
     * For example, a key with exactly one template and a French locale returns the template's
     * French text; if no template exists, the message source is asked instead.
     */
    public String findString(String key, Object[] objects, Locale locale) {
        try {
            //first try to find the localized text in the db for given locale
            Messagetemplate messagetemplate = findMessageTemplate(key);
            // Only the language part of the locale is compared, so de_CH matches German. A
            // template with no text for the chosen language yields null rather than the fallback.
            if(locale.getLanguage().equals(Locale.GERMAN.getLanguage())) return formatTemplate(messagetemplate.getMessageDe(), objects, locale);
            if(locale.getLanguage().equals(Locale.FRENCH.getLanguage())) return formatTemplate(messagetemplate.getMessageFr(), objects, locale);
            if(locale.getLanguage().equals(Locale.ITALIAN.getLanguage())) return formatTemplate(messagetemplate.getMessageIt(), objects, locale);
            // Reached for any other language, after which control drops through to the properties
            // lookup.
            LOG.warn("Unsupported locale " + locale);
        }
        catch (NotFoundException e){
            LOG.debug("No localized string in database for "+key);
        }
        //if not found try to find the message in the message source
        return findStringFromProperties(key, objects, locale);
    }

    private String formatTemplate(String message, Object[] objects, Locale locale) {
        // Without arguments the template text is returned unformatted, so single quotes and braces
        // stay as written.
        if (objects == null || message == null) return message;
        // For example, the text "{0} Personen" with argument 5 gives "5 Personen".
        return new MessageFormat(message, locale).format(objects);
    }

    public String findString(String key, Object[] objects, LanguageCodeType language) {
        return findString(key, objects, LocaleUtils.getLocale(language.value()));
    }

    /**
     * Returns "" rather than null when the key is missing; the arguments fill the placeholders.
     */
    private String findStringFromProperties(String code, Object[] objects, Locale locale){
        String message = "";
        try{
            message = messageSource.getMessage(code, objects, locale);
        } catch (NoSuchMessageException e){
            LOG.debug("No localized string in properties for "+code);
        }
        return message;
    }

    /**
     * Template names must be unique. One match is returned; several matches raise an
     * ApplicationException, which the NotFoundException handler above does not catch; no match
     * raises NotFoundException.
     */
    private Messagetemplate findMessageTemplate(String name)  throws NotFoundException {
        LOG.debug("Searching for Messagetemplates with name:" + name);
        List<Messagetemplate> list = messagetemplateRepository.findAllByName(name);
        if(list.size() == 1) return list.get(0);
        if(list.size() > 1) throw new ApplicationException("Message template " + name + " not unique");
        throw new NotFoundException("No message template with name:" + name);
    }
}
