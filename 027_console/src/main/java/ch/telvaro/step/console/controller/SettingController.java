/*
 * Session cache of global settings from SettingService, keyed by identifier. init loads all global
 * settings, and getSetting falls back to the service default for an identifier not yet cached and
 * then stores it. changeGlobalSetting maps a JSF component id to a setting, updates its value and
 * saves it. resetSetting restores the default both in the cache and in the service.
 */
package ch.telvaro.step.console.controller;

import ch.telvaro.step.shared.bi.SettingService;
import ch.telvaro.step.shared.bi.integration.SettingType;
import ch.telvaro.step.shared.controller.AbstractController;

import java.util.HashMap;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.faces.event.ValueChangeEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Controller;

@Controller
@Scope("session")
public class SettingController extends AbstractController {

    private static final Logger LOG = LoggerFactory.getLogger(SettingController.class);

    @Resource
    private SettingService settingService;

    /**
     * Maps identifier to setting; filled by init and by default lookups in getSetting.
     */
    private HashMap<String, SettingType> settings = new HashMap<>();

    @PostConstruct
    public void init() {
        settings = new HashMap<>();
        List<SettingType> settingTypes = settingService.getGlobalSettings();
        if (settingTypes != null) {
            for (SettingType settingType : settingTypes) {
                settings.put(settingType.getIdentifier(), settingType);
            }
        }
    }

    public SettingType getSetting(String identifier) {
        // JSF component ids cannot contain dots, so ids use ___ in their place: a___b becomes a.b.
        String modifiedIdentifier = identifier.replaceAll("___", ".");
        var settingType = settings.get(modifiedIdentifier);
        if (settingType != null) {
            return settings.get(modifiedIdentifier);
        }

        // setting not present yet
        var defaultSetting = settingService.getDefaultSetting(modifiedIdentifier);
        // The default is cached for later lookups but not saved by this method.
        settings.put(modifiedIdentifier, defaultSetting);
        return defaultSetting;
    }

    public void resetSetting(String identifier) {
        // The identifier is used as given, without the ___ translation, and must already be
        // cached.
        var setting = settings.get(identifier);
        setting.setValue(setting.getDefault());
        settingService.resetSetting(identifier);
    }

    public void changeGlobalSetting(ValueChangeEvent event) {
        var setting = getSetting(event.getComponent().getId());
        // A null new value is stored as null; any other value is stored as its string form.
        setting.setValue(event.getNewValue() != null ? event.getNewValue().toString() : null);
        settingService.saveSetting(setting);
        info("settings.saved");
    }
}
