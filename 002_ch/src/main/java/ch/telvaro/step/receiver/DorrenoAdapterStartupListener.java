/*
 * Runs once the Spring environment is prepared: it logs the JVM and operating system, then walks
 * the map-backed property sources from last to first, copying every entry into one map and logging
 * it. The merged map is used only to report the versioninfo value at the end. Because later puts
 * overwrite earlier ones, a key defined in several sources keeps the value from the source nearest
 * the front of the environment's list, which Spring treats as highest precedence.
 */
package ch.telvaro.step.receiver;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.boot.context.event.ApplicationEnvironmentPreparedEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;
import org.springframework.core.env.MutablePropertySources;
import org.springframework.core.env.PropertySource;

public class DorrenoAdapterStartupListener implements ApplicationListener<ApplicationEnvironmentPreparedEvent> {

    private static final Log LOG = LogFactory.getLog(DorrenoAdapterStartupListener.class);
    /**
     * Closing line logged after each section and after each property source.
     */
    private static final String BREAK = "***************************************";

    @Override
    public void onApplicationEvent(ApplicationEnvironmentPreparedEvent event) {
        LOG.info("***** INIT STARTUP CHECKS *****");
        checkEnv();
        Map<String, Object> properties = checkProperties(event.getEnvironment());
        // Prints "null" when no map source defines versioninfo.
        LOG.info("***** FINISHED STARTUP CHECKS :: STARTING VERSION " + properties.get("versioninfo") + " *****");
    }

    private void checkEnv() {
        LOG.info("*** Environment ***");
        LOG.info("running with: " + System.getProperty("java.vendor") + " " + System.getProperty("java.version") + " ("
                + System.getProperty("java.home") + ")");
        LOG.info("running on: " + System.getProperty("os.name") + " " + System.getProperty("os.version") + " ("
                + System.getProperty("os.arch") + ")");
        LOG.info(BREAK);
    }

    private Map<String, Object> checkProperties(ConfigurableEnvironment env) {
        LOG.info("*** Properties ***");

        Map<String, Object> map = new HashMap<>();
        MutablePropertySources propertySources = env.getPropertySources();
        // Iterates by index from the end so that front sources are copied last; for sources [A, B]
        // both setting x, B's value is put first and A's replaces it.
        for (int i = (propertySources.stream().toArray().length - 1); i >= 0; i--) {
            PropertySource<?> propertySource = (PropertySource) propertySources.stream().toArray()[i];
            if (propertySource instanceof MapPropertySource) {
                // Sources named applicationConfig that are not loaded from the classpath have
                // their values logged at info, with password and secret values masked; every other
                // map source logs only at debug, though
                // both feed the map.
                if (propertySource.getName().startsWith("applicationConfig") && !propertySource.getName()
                        .contains("classpath")) {
                    LOG.info("** Properties :: " + propertySource.getName() + " **");
                    MapPropertySource mapPropertySource = (MapPropertySource) propertySource;
                    for (Map.Entry<String, Object> prop : mapPropertySource.getSource().entrySet()) {
                        map.put(prop.getKey(), prop.getValue());
                        // Only the logged text is masked; the map still receives the raw value.
                        LOG.info(prop.getKey() + " = " + maskSecret(prop.getKey(), prop.getValue()));
                    }
                    LOG.info(BREAK);
                } else {
                    LOG.info("** Properties :: " + propertySource.getName() + " **");
                    MapPropertySource mapPropertySource = (MapPropertySource) propertySource;
                    for (Map.Entry<String, Object> prop : mapPropertySource.getSource().entrySet()) {
                        map.put(prop.getKey(), prop.getValue());
                        LOG.debug(prop.getKey() + " = " + prop.getValue());
                    }
                    LOG.info(BREAK);
                }
            }
        }

        return map;
    }

    /**
     * Matching is by substring on the lower-cased key, so "db.PASSWORD" and "api.credentialsFile"
     * are both replaced by the fixed mask. Locale.ROOT keeps the lower-casing the same whatever
     * the default locale. Any other key returns its value unchanged, including null.
     */
    private static Object maskSecret(String key, Object value) {
        String lower = key.toLowerCase(Locale.ROOT);
        if (lower.contains("password") || lower.contains("secret") || lower.contains("credential")) {
            return "******";
        }
        return value;
    }

}
