package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.Miscs;

/**
 * This interface provides the method to save, find or generate settings data.
 */
public interface SettingsService {

    /**
     * Returns a string depending on given setting name.
     */
    public String findSetting(String name);

    /**
     * Saves a string depending on given setting name.
     */
    public void saveSetting(String name, String value);

    /**
     * Returns a Boolean depending on given setting name.
     */
    public Boolean findBoolean(String name);

    /**
     * Saves a Boolean depending on given setting name.
     */
    public void saveBoolean(String name, Boolean value);

    /**
     * Returns a Integer depending on given setting name.
     */
    public Integer findInteger(String name);

    /**
     * Saves a Integer depending on given setting name.
     */
    public void saveInteger(String name, Integer value);

    /**
     * Sends a test mail notification to the processing recipients; true when it was sent.
     */
    public Boolean testMail();

    /**
     * This function takes all "misc" settings and builds up the "miscs" object.
     */
    public Miscs getMisc();
}
