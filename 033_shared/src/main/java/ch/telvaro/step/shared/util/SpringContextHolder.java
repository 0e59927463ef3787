package ch.telvaro.step.shared.util;

import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * Gives classes that are not created by Spring (e.g. JSF resource handlers) access to the settings.
 */
@Component
public class SpringContextHolder implements EnvironmentAware {

    private static Environment environment;

    @Override
    public void setEnvironment(final Environment env) {
        environment = env;
    }

    public static String getProperty(final String key) {
        return environment != null ? environment.getProperty(key) : null;
    }
}
