/*
 * Reads and writes key/value settings kept as Misc rows, with Spring Environment properties as
 * fallback for keys that are not stored. findSetting and saveSetting work on strings through the
 * private findMisc lookup, where no row means "not found" and more than one row is an error. The
 * boolean and integer helpers convert through those string methods, so a missing setting fails the
 * same way for every type. The service also sends a test mail and lists all stored rows.
 */
package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.integration.elm.bi.MailService;
import ch.telvaro.step.integration.elm.bi.SettingsService;
import ch.telvaro.step.integration.persistence.model.Misc;
import ch.telvaro.step.integration.persistence.repository.MiscRepository;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.elm.bi.integration.MiscType;
import ch.telvaro.step.shared.elm.bi.integration.Miscs;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.exception.NotFoundException;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.apache.commons.lang3.BooleanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.mail.MailException;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
@Transactional
public class SettingsServiceImpl implements SettingsService {

  private static final Logger LOG = LoggerFactory.getLogger(SettingsServiceImpl.class);
  @Autowired
  private Environment environment;
  @Resource
  private MiscRepository miscRepository;
  /** lazy: the mailers read their settings from this service */
  @Lazy
  @Resource(name = "testMailerImpl")
  private MailService testMailerImpl;

  /**
   * Database rows take precedence over environment properties. A blank environment value counts as
   * unset and ends in ApplicationException, and a key stored more than once fails in findMisc
   * without reaching the fallback.
   */
  @Override
  public String findSetting(String key) {


    try {
      return findMisc(key).getValue();
    } catch (NotFoundException e) {
      LOG.debug("Property with key " + key + " not set in database");

      String system = environment.getProperty(key);
      if (StringUtils.hasText(system)) {
        LOG.debug("Property with key " + key + " overridden as system property");
        return system;
      } else {
        throw new ApplicationException("No settings injected");
      }
    }
  }

  @Override
  public Boolean findBoolean(String key) {
    // BooleanUtils maps text such as "true", "yes" or "on" (any case) to true and any other text
    // to false; a missing setting still throws.
    return BooleanUtils.toBoolean(findSetting(key));
  }

  @Override
  public void saveBoolean(String key, Boolean value) {
    saveSetting(key, value.toString());
  }

  @Override
  public Integer findInteger(String key) {
    try {
      // For example "12" gives 12, while "abc" or "1.5" is rethrown as ApplicationException naming
      // the key.
      return Integer.parseInt(findSetting(key));
    } catch (NumberFormatException e) {
      throw new ApplicationException("Expected setting to be of type integer:" + key, e);
    }
  }

  @Override
  public void saveInteger(String key, Integer value) {
    saveSetting(key, value.toString());
  }

  @Override
  public void saveSetting(String key, String value) {

    // Blank keys and blank values are both rejected, so a setting cannot be cleared by saving an
    // empty string.
    if (!StringUtils.hasText(key)) {
      throw new ApplicationException("Cannot save setting with null key");
    }
    if (!StringUtils.hasText(value)) {
      throw new ApplicationException("Cannot save setting with null value");
    }
    Misc misc;
    try {
      // An existing row is updated in place; NotFoundException is the signal to create a new row
      // instead.
      misc = findMisc(key);
      misc.setValue(value);
    } catch (NotFoundException e) {
      misc = new Misc(key, value);

    }
    miscRepository.save(misc);
  }


  private Misc findMisc(String key) throws NotFoundException {
    List<Misc> list = miscRepository.findAllByPkey(key);
    // No row is a checked NotFoundException that callers treat as "absent", but duplicates are an
    // unchecked ApplicationException that they do not catch.
    if (list.isEmpty()) {
      throw new NotFoundException("No Misc with key:" + key);
    } else if (list.size() == 1) {
      return list.get(0);
    } else {
      throw new ApplicationException("Misc " + key + " not unique");
    }
  }

  @Override
  public Boolean testMail() {
    try {
      // Sends in German with an empty parameter map. Only MailException is turned into false;
      // other exceptions propagate to the caller.
      testMailerImpl.send(LanguageCodeType.DE, new HashMap<>());
      return true;
    } catch (MailException e) {
      LOG.error("Test mail not sent: " + e.getMessage(), e);
      return false;
    }
  }

  @Override
  public Miscs getMisc() {
    final Miscs miscs = new Miscs();
    // Every stored row is returned in the order the repository yields them; environment fallbacks
    // are not included.
    final Iterable<Misc> list = miscRepository.findAll();
    for (Misc misc : list) {
      MiscType miscType = new MiscType();
      miscType.setKey(misc.getPkey());
      miscType.setValue(misc.getValue());
      miscs.getMisc().add(miscType);
    }
    return miscs;

  }

}
