package ch.telvaro.step.integration.services;

import ch.telvaro.step.integration.persistence.model.Setting;
import ch.telvaro.step.integration.persistence.repository.SettingRepository;
import ch.telvaro.step.shared.DefaultSettings;
import ch.telvaro.step.shared.bi.SettingService;
import ch.telvaro.step.shared.bi.integration.SettingType;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.stereotype.Service;

/**
 * Class implements the Application-Settings Webservice
 *
 */
@Service
public class SettingServiceImpl extends AbstractService implements SettingService {
	
	private static final Logger LOG = LoggerFactory.getLogger(SettingServiceImpl.class);

    @Resource
    private SettingRepository settingRepository;

    @Autowired
    private Environment environment;


    /**
     * Save a Global-(username = null) or Personal-(username = string) Setting (identifier, value, username)
     *
     * @param settingType SettingType to update
     */
    public void saveSetting(SettingType settingType) {
        Setting setting = null;
        try {
            // A query that finds more than one row for the pair throws; all of those rows are
            // deleted and one fresh row is created below, so duplicates collapse into one.
            setting = settingRepository.findByIdentifierAndUsername(settingType.getIdentifier(), settingType.getUsername());
        } catch (IncorrectResultSizeDataAccessException ex) {
            settingRepository.deleteByIdentifierAndUsername(settingType.getIdentifier(), settingType.getUsername());
        }
        if (setting == null) {
            setting = new Setting();
            setting.setIdentifier(settingType.getIdentifier());
            // A null username makes this a global setting, a non-null one a personal setting.
            setting.setUsername(settingType.getUsername());
        }
        setting.setValue(settingType.getValue());
        settingRepository.save(setting);
        LOG.debug("id=" + setting.getId() + " | identifer=" + setting.getIdentifier() + " | username=" + setting.getUsername() + " | value=" + setting.getValue());
    }

    /**
     * Reset Setting to the original Default-Value (identifier)
     *
     * @param identifier Identifier of Setting
     */
    public void resetSetting(String identifier) {
        // Resets only the global row; if none exists, a global row holding the default is created.
        Setting setting = settingRepository.findByIdentifierAndUsername(identifier, null);
        if (setting == null) {
            setting = new Setting();
            setting.setIdentifier(identifier);
        }
        setting.setValue(getDefault(identifier));
        settingRepository.save(setting);
    }

    /**
     * Delete a Global-Setting by its Identifier
     *
     * @param identifier Identifier of Setting
     */
    public void deleteGlobalSetting(String identifier) {
        settingRepository.deleteByIdentifierAndUsername(identifier, null);
    }

    /**
     * Delete a Personal-Setting by its Identifier
     *
     * @param identifier Identifier of Setting
     */
    public void deletePersonalSetting(String identifier, String username) {
        settingRepository.deleteByIdentifierAndUsername(identifier, username);
    }


    /**
     * Get a Global-Setting by its Identifier (identifier, value, default, username)
     *
     * @param identifier Identifier of Setting
     */
    @Override
    public SettingType getGlobalSetting(String identifier) {
        Setting setting = settingRepository.findByIdentifierAndUsername(identifier, null);
        if (setting != null) {
            return getSetting(setting);
        }
        // With no stored row the default is returned without a pkId, so callers can tell it was
        // never saved.
        return getDefaultSetting(identifier, null);
    }

    /**
     * Get a Global-Setting by its Identifier (identifier, value, default, empty)
     *
     * @param identifier Identifier of Setting
     */
    public SettingType getDefaultSetting(String identifier) {
        return getDefaultSetting(identifier, null);
    }

    /**
     * Get all Global-Settings (identifier, value, default, username)
     */
    public List<SettingType> getGlobalSettings() {
        List<Setting> settings = settingRepository.findAllByUsernameIsNull();
        List<SettingType> settingTypes = new ArrayList<>();
        for (Setting setting : settings) {
            settingTypes.add(getSetting(setting));
        }
        return settingTypes;
    }

    /**
     * Get a Personal-Setting by its Identifier (identifier, value, default, username)
     *
     * @param identifier Identifier of Setting
     */
    public SettingType getPersonalSetting(String identifier, String username) {
        Setting setting = settingRepository.findByIdentifierAndUsername(identifier, username);
        if (setting != null) {
            return getSetting(setting);
        }
        return getDefaultSetting(identifier, username);
    }

    /**
     * Get all personal Settings of an User  (identifier, value, default, username)
     *
     * @param username username of User
     */
    public List<SettingType> getPersonalSettings(String username) {
        List<Setting> settings = settingRepository.findAllByUsername(username);
        List<SettingType> settingTypes = new ArrayList<>();
        for (Setting setting : settings) {
            settingTypes.add(getSetting(setting));
        }
        return settingTypes;
    }

    /**
     * Setting of Identifier match the originally default Value?
     *
     * @param identifier Identifier of Setting
     * @return true if current value and default value match
     */
    public boolean isDefault(String identifier) {
        Setting setting = settingRepository.findByIdentifierAndUsername(identifier, null);
        // A missing global row counts as default; a stored row whose value is null would throw
        // here.
        if ((setting != null) && (!setting.getValue().equals(getDefault(identifier)))) {
            return false;
        }
        return true;
    }

    /**
     * Retrieve the current Value (Global)of a Setting by its Identifier as String
     *
     * @param identifier Identifier of Setting
     */
    public String getString(String identifier) {
        SettingType settingType = getGlobalSetting(identifier);
        return settingType.getValue();
    }

    /**
     * Retrieve the current Value (Global)of a Setting by its Identifier as Integer
     *
     * @param identifier Identifier of Setting
     */
    public Integer getInteger(String identifier) {
        SettingType settingType = getGlobalSetting(identifier);
        // Throws NumberFormatException when the value is not an integer, including the
        // empty-string fallback from getDefault.
        return Integer.valueOf(settingType.getValue());
    }

    /**
     * Retrieve the current Value (Global)of a Setting by its Identifier as Boolean
     *
     * @param identifier Identifier of Setting
     */
    public Boolean getBoolean(String identifier) {
        SettingType settingType = getGlobalSetting(identifier);
        // Any value other than "true", ignoring case, including empty, gives false.
        return Boolean.valueOf(settingType.getValue());
    }


    /**
     * Retrieve a Default-Setting of the Application
     *
     * @param identifier Identifier of Setting
     * @param username   username of User
     * @return SettingType of default Setting
     */
    private SettingType getDefaultSetting(String identifier, String username) {
        SettingType settingType = new SettingType();
        settingType.setUsername(username);
        settingType.setIdentifier(identifier);
        settingType.setValue(getDefault(identifier));
        // For an unsaved setting, value and default are always identical.
        settingType.setDefault(settingType.getValue());
        return settingType;
    }

    /**
     * Map Entity-Model to Webservice Request/Response XSD Types
     *
     * @param setting Model Type
     * @return XSD type
     */
    private SettingType getSetting(Setting setting) {
        SettingType settingType = new SettingType();
        settingType.setPkId(setting.getId());
        settingType.setUsername(setting.getUsername());
        settingType.setIdentifier(setting.getIdentifier());
        settingType.setValue(setting.getValue());
        settingType.setDefault(getDefault(setting.getIdentifier()));
        return settingType;
    }

    /**
     * Get default Value of application property
     *
     * @param identifier identifier of Application-Property
     * @return default Value
     */
    private String getDefault(String identifier) {
        // Precedence: an application property wins over DefaultSettings, and an unknown identifier
        // gives an empty string rather than null.
        if (environment.getProperty(identifier) != null) {
            return environment.getProperty(identifier);
        }
        if (DefaultSettings.getValueOf(identifier) != null) {
            return DefaultSettings.getValueOf(identifier).getDefault();
        }
        return "";
    }

}
