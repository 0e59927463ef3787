/*
 * Builds a snapshot of the running system. getSystemInformation fills a SystemInformationType from
 * stored Misc rows, Spring Environment properties, the servlet context of the current request, the
 * bundled application.properties and the JVM system properties. Each private create method builds
 * its part on its own and shares no state with the others, so they can run in any order. Each of
 * the three key/value lists leaves out entries whose key contains "passw" and is sorted by name.
 * getMisc looks up a single key in the same Misc table.
 */
package ch.telvaro.step.integration.services;

import ch.telvaro.step.integration.persistence.model.Misc;
import ch.telvaro.step.integration.persistence.repository.MiscRepository;
import ch.telvaro.step.shared.bi.SysInfoService;
import ch.telvaro.step.shared.bi.integration.DatabaseType;
import ch.telvaro.step.shared.bi.integration.KeyValueListType;
import ch.telvaro.step.shared.bi.integration.KeyValueType;
import ch.telvaro.step.shared.bi.integration.PlatformType;
import ch.telvaro.step.shared.bi.integration.SystemInformationType;

import java.io.IOException;
import java.io.InputStream;
import java.util.Comparator;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Service
public class SysInfoServiceImpl implements SysInfoService {

    private static final Logger LOG = LoggerFactory.getLogger(SysInfoServiceImpl.class);

    @Resource
    private MiscRepository miscRepository;
    @Resource
    private Environment env;

    @Override
    public SystemInformationType getSystemInformation() {

        SystemInformationType systemInformationType = new SystemInformationType();
        // Each last-ping value is copied only when its Misc row exists. A missing row leaves the
        // matching field unset rather than empty.
        Optional<Misc> optional = miscRepository.findById("distributor.lastping");
        if(optional.isPresent()) systemInformationType.setLastDistributorPing(optional.get().getValue());
        Optional<Misc> elm = miscRepository.findById("distributor.lastping.elm");
        if(elm.isPresent()) systemInformationType.setLastDistributorPingElm(elm.get().getValue());
        Optional<Misc> kle = miscRepository.findById("distributor.lastping.kle");
        if(kle.isPresent()) systemInformationType.setLastDistributorPingKle(kle.get().getValue());
        Optional<Misc> sua = miscRepository.findById("distributor.lastping.sua");
        if(sua.isPresent()) systemInformationType.setLastDistributorPingSua(sua.get().getValue());

        systemInformationType.setDatabase(createDatabase());
        systemInformationType.setPlatform(createPlatform());
        systemInformationType.setRuntimeConfig(createRuntimeConfig());
        systemInformationType.setConfiguration(createConfiguration());
        systemInformationType.setSystemProperties(createSystemProperties());

        return systemInformationType;
    }

    private DatabaseType createDatabase() {

        DatabaseType databaseType = new DatabaseType();
        databaseType.setPlatform(env.getProperty("spring.sql.init.platform"));
        databaseType.setHibernateDialect(env.getProperty("spring.jpa.properties.hibernate.dialect"));

        // A defined JNDI name takes precedence over the JDBC URL. In this branch a missing name or
        // user becomes an empty string, while the JDBC branch passes null through unchanged.
        if (null != env.getProperty("spring.datasource.jndi-name")) {
            // JNDI DS
            databaseType.setConnectionString(env.getProperty("spring.datasource.jndi-name"));
            databaseType.setConnectionName(null!=env.getProperty("spring.datasource.name")?env.getProperty("spring.datasource.name"):"");
            databaseType.setConnectionUser(null!=env.getProperty("spring.datasource.username")?env.getProperty("spring.datasource.username"):"");
        } else {
            // JDBC
            databaseType.setConnectionString(env.getProperty("spring.datasource.url"));
            databaseType.setConnectionName(env.getProperty("spring.datasource.name"));
            databaseType.setConnectionUser(env.getProperty("spring.datasource.username"));
        }

        return databaseType;
    }

    private PlatformType createPlatform() {

        PlatformType platformType = new PlatformType();
        platformType.setSTEPVersion(env.getProperty("step.version"));
        // These are plain string concatenations, so a missing property appears as the word null.
        // With os.name "Linux", os.version "X" and os.arch "amd64" the result is "Linux X
        // (amd64)".
        platformType.setRunsOn(env.getProperty("os.name") + " " + env.getProperty("os.version") + " (" + env.getProperty("os.arch") + ")");
        platformType.setRunsWith(env.getProperty("java.vendor") + " " + env.getProperty("java.version") + " (" + env.getProperty("java.home") + ")");

        // Outside a web request, for example on a background thread, there are no request
        // attributes. Both checks then return early and leave serverInfo unset.
        if (RequestContextHolder.getRequestAttributes() == null) return platformType;
        ServletRequestAttributes servletRequestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        if (servletRequestAttributes == null) return platformType;
        platformType.setServerInfo(servletRequestAttributes.getRequest().getServletContext().getServerInfo());

        return platformType;
    }

    private KeyValueListType createRuntimeConfig() {

        KeyValueListType keyValueListType = new KeyValueListType();

        // Every Misc row is read here, unlike the single-key lookups above. A key such as
        // "db.password" is skipped because it contains "passw".
        for (Misc next : miscRepository.findAll()) {
            if (!next.getPkey().contains("passw")) {
                KeyValueType valueType = new KeyValueType();
                valueType.setName(next.getPkey());
                valueType.setValue(next.getValue());
                keyValueListType.getProperty().add(valueType);
            }
        }

        // Sorting by name gives an alphabetical order that does not depend on the repository's
        // iteration order.
        keyValueListType.getProperty().sort(Comparator.comparing(KeyValueType::getName));

        return keyValueListType;
    }

    private KeyValueListType createConfiguration() {

        KeyValueListType listType = new KeyValueListType();

        Properties entries = new Properties();
        // This reads the file at the classpath root, not the resolved Environment. Values
        // overridden elsewhere therefore do not show up here.
        try (InputStream in = SysInfoServiceImpl.class.getResourceAsStream("/application.properties")) {
            entries.load(in);
        } catch (IOException e) {
            // The exception is printed and not rethrown, so the method still returns a list built
            // from whatever entries were loaded.
            e.printStackTrace();
        }

        for (Map.Entry<Object, Object> p : entries.entrySet()) {
            if (!((String) p.getKey()).contains("passw")) {
                KeyValueType type = new KeyValueType();
                type.setName((String) p.getKey());
                type.setValue((String) p.getValue());
                listType.getProperty().add(type);
            }
        }

        listType.getProperty().sort(Comparator.comparing(KeyValueType::getName));

        return listType;
    }

    private KeyValueListType createSystemProperties() {

        KeyValueListType keyValueListType = new KeyValueListType();

        // This iterates the live JVM system properties and uses the same "passw" filter and name
        // sort as the other lists.
        Set<Map.Entry<Object, Object>> entries = System.getProperties().entrySet();
        for (Map.Entry<Object, Object> p : entries) {
            if (!((String) p.getKey()).contains("passw")) {
                KeyValueType type = new KeyValueType();
                type.setName((String) p.getKey());
                type.setValue((String) p.getValue());
                keyValueListType.getProperty().add(type);
            }
        }

        keyValueListType.getProperty().sort(Comparator.comparing(KeyValueType::getName));

        return keyValueListType;
    }

    /**
     * Returns an empty string when no row exists, so a caller cannot tell a missing key from a
     * stored empty value.
     */
    public String getMisc(String pkey) {
    	Optional<Misc> optional = miscRepository.findById(pkey);
        if(optional.isPresent())
        	return optional.get().getValue();
        return "";
    }
}
