/*
 * Reports runtime status under /api/monitoring, and only when monitoring.enabled is "true".
 * showAll builds an ordered model with five sections: connectivity from the stored last
 * distributor ping, database path and version, JVM, OS and servlet-container info, filtered Spring
 * environment settings, and JVM system properties. showAllHtml reuses that model and renders it
 * through WebUtil. getProperties flattens every enumerable property source into a key-sorted,
 * filtered map, and maskSecrets then drops the class path and hides values under secret-looking
 * keys.
 */
package ch.telvaro.step.integration.api;

import ch.telvaro.step.integration.api.util.WebUtil;
import ch.telvaro.step.integration.elm.bi.SettingsService;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.util.DatePattern;

import java.time.Instant;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.stream.StreamSupport;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.core.env.AbstractEnvironment;
import org.springframework.core.env.EnumerablePropertySource;
import org.springframework.core.env.Environment;
import org.springframework.core.env.MutablePropertySources;
import org.springframework.http.HttpEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Controller
@ConditionalOnProperty(value = "monitoring.enabled", havingValue = "true")
@RequestMapping("/api/monitoring")
public class MonitoringController {

    /**
     * getProperties casts this to AbstractEnvironment to reach its property sources.
     */
    @Autowired
    Environment environment;

    @Resource
    private WebUtil webUtil;

    /**
     * Supplies the stored settings distributor.lastping and versioninfo. findSetting can throw
     * ApplicationException, whose message is then shown in place of the value.
     */
    @Resource
    private SettingsService settings;

    /**
     * Show all.
     *
     * @return the http entity
     */
    @RequestMapping(method = RequestMethod.GET, headers = "Accept=application/*", produces = "application/json")
    public HttpEntity<Map<String, Map>> showAll() {

        Map<String, Map> model = new LinkedHashMap<>();
        Map<String, String> connectivity = new LinkedHashMap<>();

        try {
            // The ping entries are added only for a non-null, non-empty setting; otherwise
            // connectivity stays an empty map. findSetting is called again for each use rather
            // than cached.
            if (null != settings.findSetting("distributor.lastping")
                    && settings.findSetting("distributor.lastping").length() > 0) {
                // The setting is read as epoch milliseconds and converted to a local date-time in
                // the JVM default time zone before formatting.
                LocalDateTime cal = LocalDateTime.ofInstant(
                        Instant.ofEpochMilli(
                                Long.valueOf(settings.findSetting("distributor.lastping"))),
                        TimeZone.getDefault().toZoneId());
                connectivity.put("lastpingDateTime", DatePattern.DATETIME_WITH_S.format(cal));
                connectivity.put("lastpingTimestamp", settings.findSetting("distributor.lastping"));
            }
        } catch (ApplicationException applicationException) {
            // On failure the error message is stored under the setting name instead of the two
            // ping entries.
            connectivity.put("distributor.lastping", applicationException.getMessage());
        }
        model.put("connectivity", connectivity);

        HashMap<String, String> database = new LinkedHashMap<>();
        // If derby.system.home is unset, the path entry is null.
        database.put("path", System.getProperty("derby.system.home"));
        try {
            database.put("version", settings.findSetting("versioninfo"));
        } catch (ApplicationException applicationException) {
            database.put("version", applicationException.getMessage());
        }
        model.put("database", database);

        HashMap<String, String> system = new LinkedHashMap<>();
        system.put("java", System.getProperty("java.vendor") + " " + System.getProperty("java.version")
                + " (" + System.getProperty("java.home") + ")");
        system.put("arch", System.getProperty("os.name") + " " + System.getProperty("os.version")
                + " (" + System.getProperty("os.arch") + ")");
        // The application version comes from the environment property versioninfo, while the
        // database version above comes from the stored setting.
        system.put("appVersion", getProperties().get("versioninfo"));

        // The cast assumes a servlet request is bound to the current thread, which holds while a
        // handler method runs.
        RequestAttributes requestAttributes = RequestContextHolder.getRequestAttributes();
        HttpServletRequest servletRequest = ((ServletRequestAttributes) requestAttributes).getRequest();
        system.put("serverinfo", servletRequest.getServletContext().getServerInfo());
        model.put("system", system);

        // getProperties is rebuilt here rather than reused from the appVersion lookup.
        model.put("settings", maskSecrets(getProperties()));
        model.put("systemproperties", maskSecrets(System.getProperties()));

        return new HttpEntity<>(model);
    }

    /**
     * Show all html.
     *
     * @return the string
     */
    @RequestMapping(method = RequestMethod.GET, headers = "Accept=text/html", produces = "text/html")
    @ResponseBody
    public String showAllHtml() {
        // The raw Map is the LinkedHashMap built by showAll, so sections render in the same order
        // as the JSON.
        Map map = showAll().getBody();
        return webUtil.createWeb(Objects.requireNonNull(map));
    }

    /**
     * @return the filtered environment properties as Map<String, String>, sorted by key
     */
    private Map<String, String> getProperties() {
        // The same name can appear in several sources. Each value is resolved through
        // environment.getProperty, so duplicates yield the precedence-winning value.
        Map<String, String> properties = new HashMap<>();
        MutablePropertySources mutablePropertySources = ((AbstractEnvironment) environment).getPropertySources();
        StreamSupport.stream(mutablePropertySources.spliterator(), false)
                .filter(ps -> ps instanceof EnumerablePropertySource)
                .map(ps -> ((EnumerablePropertySource) ps).getPropertyNames())
                .flatMap(Arrays::stream)
                .forEach(propName -> properties.put(propName, environment.getProperty(propName)));

        List<Map.Entry<String, String>> keys = new ArrayList<>(properties.entrySet());
        // Sorting the entries by key and copying them into a LinkedHashMap makes the output
        // alphabetical.
        keys.sort(Map.Entry.comparingByKey());
        LinkedHashMap<String, String> sortedProperties = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : keys) {
            // A key is dropped if it contains any listed DomainType value (compared
            // case-insensitively), contains checker, pdf, mail or completion (compared
            // case-sensitively), or equals java.class.path.
            if (!entry.getKey().toLowerCase().contains(DomainType.UVG.value().toLowerCase())
                    && !entry.getKey().toLowerCase().contains(DomainType.UVGZ.value().toLowerCase())
                    && !entry.getKey().toLowerCase().contains(DomainType.KTG.value().toLowerCase())
                    && !entry.getKey().toLowerCase().contains(DomainType.BVG.value().toLowerCase())
                    && !entry.getKey().toLowerCase().contains(DomainType.AHV.value().toLowerCase())
                    && !entry.getKey().toLowerCase().contains(DomainType.FAK.value().toLowerCase())
                    && !entry.getKey().toLowerCase().contains(DomainType.BFS.value().toLowerCase())
                    && !entry.getKey().contains("checker")
                    && !entry.getKey().contains("pdf")
                    && !entry.getKey().contains("mail")
                    && !entry.getKey().contains("completion")
                    && !entry.getKey().equals("java.class.path")) {
                sortedProperties.put(entry.getKey(), entry.getValue());
            }
        }

        return sortedProperties;
    }

    /**
     * @return a copy of the given properties without the class path and with secret values masked
     */
    private static Map<String, String> maskSecrets(Map<?, ?> source) {
        // LinkedHashMap keeps the source's iteration order: alphabetical for getProperties,
        // unordered for System properties.
        Map<String, String> masked = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : source.entrySet()) {
            String key = String.valueOf(entry.getKey());
            if (key.equals("java.class.path")) {
                continue;
            }
            String lower = key.toLowerCase();
            // This is a substring test on the lower-cased key. For example, "db.apiKey" lowers to
            // "db.apikey", which contains "key", so its value becomes "******".
            boolean secret = lower.contains("pass") || lower.contains("pwd")
                    || lower.contains("secret") || lower.contains("token") || lower.contains("credential")
                    || lower.contains("key");
            // Objects.toString with a null default keeps a null value as null instead of turning
            // it into "null".
            masked.put(key, secret ? "******" : Objects.toString(entry.getValue(), null));
        }
        return masked;
    }

}
