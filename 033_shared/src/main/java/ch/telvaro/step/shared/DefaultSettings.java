/*
 * Maps each configuration key to a default value held as a String, so booleans, dates, numbers and
 * paths must all be parsed by whoever reads them. getValueOf turns a key string back into its
 * constant, and getDefault then supplies the fallback value.
 */
package ch.telvaro.step.shared;

/**
 * Configuration values used by STEP.
 */
public enum DefaultSettings 
{
    STEP_CORE_CONSOLE_ENABLED("step_core_console_enabled", "true"),
    
    STEP_CORE_SAVE_PING("step_core_save_ping", "true"),
    
    STEP_CORE_SAVE_USERAGENT("step_core_save_useragent", "false"),

    /**
     * Housekeeping dates default to 1990-01-01 in yyyy-MM-dd form, and each of elm, kle and sua
     * has its own pair of last and until keys.
     */
    STEP_ELM_LAST_HOUSEKEEPING("step_elm_last_housekeeping", "1990-01-01"),
    
    STEP_ELM_LAST_HOUSEKEEPING_UNTIL("step_elm_last_housekeeping_until", "1990-01-01"),
    
    STEP_ELM_COMPLETION_URL("completion_url", "http://localhost:9113/completion/login.xhtml"),
    
    STEP_KLE_LAST_HOUSEKEEPING("step_kle_last_housekeeping", "1990-01-01"),
    
    STEP_KLE_LAST_HOUSEKEEPING_UNTIL("step_kle_last_housekeeping_until", "1990-01-01"),
    
    STEP_KLE_DIGI_LEVEL("step_kle_digi_level", "BasicCoverageSettlement"),
    
    STEP_KLE_AWAIT_CROSSING_TIMEOUT("step_kle_await_crossing_timeout", "0"),

    STEP_SUA_LAST_HOUSEKEEPING("step_sua_last_housekeeping", "1990-01-01"),
    
    STEP_SUA_LAST_HOUSEKEEPING_UNTIL("step_sua_last_housekeeping_until", "1990-01-01"),
    
    STEP_SUA_CONTACT_NAME("step_sua_contact_name", "Name"),
    
    /**
     * Some defaults are null, so getDefault returns null for this key and for the phone and mobile
     * keys below.
     */
    STEP_SUA_CONTACT_DEPARTMENT("step_sua_contact_department", null),
    
    STEP_SUA_CONTACT_MAIL("step_sua_contact_mail", "mail@domain.com"),
    
    STEP_SUA_CONTACT_PHONE("step_sua_contact_phone", null),
    
    STEP_SUA_CONTACT_MOBILE("step_sua_contact_mobile", null),
    
    /**
     * These SDA keys drop the step_ prefix and use dotted names; getValueOf still finds them
     * because it compares the whole identifier string.
     */
    STEP_ELM_SDA_FOLDER_RECEIVED("released.filesystem.parent.xml", "dorrenoAdapter/data/received"),
    
    STEP_ELM_SDA_FOLDER_FAILED("failed.filesystem.parent.xml", "dorrenoAdapter/data/failed"),
    
    STEP_ELM_SDA_FOLDER_RESULT("result.filesystem.parent.xml", "dorrenoAdapter/data/result"),
    
    STEP_ELM_SDA_FOLDER_SENT("sent.filesystem.parent.xml", "dorrenoAdapter/data/sent"),
    
    STEP_ELM_SDA_FOLDER_UNDELIVERABLE("undeliverable.filesystem.parent.xml", "dorrenoAdapter/data/undeliverable"),
    
    STEP_ELM_SDA_AWAIT_RESULT("await.result", "false"),
    
    STEP_ELM_SDA_COMMUNE_SPLITTING("commune.splitting", "false"),
    
    STEP_ELM_SDA_LA_SPLITTING("la.splitting", "false"),
    
    STEP_ELM_SDA_TESTCASE_AUTO_QUITTANCE("testcase.auto.quittance", "false"),
    
    STEP_ELM_SDA_WRITE_ORIGINAL_XML("write.original.xml", "false"),

    /**
     * Boolean flags are stored as the strings true or false, and this one defaults to true.
     */
    STEP_ELM_SDA_MAP_TO_V5("map.tas.toV5", "true"),

    /**
     * The default is a year-month string, 2021-01, unlike the full dates used for housekeeping.
     */
    STEP_ELM_SDA_MAP_FROM_PERIOD("map.tas.fromPeriod", "2021-01");
    
    /** Identifier used in configurations */
    private String identifier;
    
    /** Default Value of this config */
    private String defaultValue;
    
    /**
     * Creates a new config.
     * @param identifier identifying of the value
     * @param defaultValue default value
     */
    private DefaultSettings(final String identifier, final String defaultValue)
    {
        this.identifier = identifier;
        this.defaultValue = defaultValue;
    }

    /**
     * @return the identifier
     */
    public String getIdentifier() 
    {
        return this.identifier;
    }
    
    /**
     * @return the default value
     */
    public String getDefault() 
    {
        return this.defaultValue;
    }
    
    /**
     * Returns the setting based on String identifier.
     * @param identifier the identifier of the DefaultValue
     * @return the matching setting, or null if none matches
     */
    public static DefaultSettings getValueOf(final String identifier)
    {
        // The match is exact and case-sensitive. A null argument matches nothing because
        // equals(null) is false, and an unknown key returns null instead of throwing.
        for (final DefaultSettings config : DefaultSettings.values())
        {
            if (config.identifier.equals(identifier))
            {
                return config;
            }
        }
        
        return null;
    }
}
