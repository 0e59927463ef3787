/*
 * Session-scoped view of system information from SysInfoService. Every getter reads through a
 * one-second cache of the service's snapshot, so several getters called close together cost at
 * most one service call per second. isRendered decides per panel whether it shows, based on the
 * configured panel list and optional per-panel roles. Distributor ping times arrive as
 * epoch-millisecond strings and are turned into local date-times.
 */
package ch.telvaro.step.console.controller;

import ch.telvaro.step.console.properties.SystemProperties;
import ch.telvaro.step.shared.bi.SysInfoService;
import ch.telvaro.step.shared.bi.integration.DatabaseType;
import ch.telvaro.step.shared.bi.integration.KeyValueType;
import ch.telvaro.step.shared.bi.integration.PlatformType;
import ch.telvaro.step.shared.bi.integration.SystemInformationType;
import ch.telvaro.step.shared.controller.AbstractController;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Controller;

@Controller
@Scope("session")
public class SysInfoController extends AbstractController {

    @Resource
    private SysInfoService sysInfoService;
    @Resource
    private AuthenticationController authenticationController;
    @Resource
    private SystemProperties systemProperties;


    /**
     * Time of the last fetch in epoch milliseconds; together with sysInfo it forms the cache.
     */
    private long lastUpdate;
    private SystemInformationType sysInfo;

    private SystemInformationType getSystemInformation() {
        // cache for one second
        if (sysInfo == null || lastUpdate + 1000 < System.currentTimeMillis()) {
            // With lastUpdate at 5000, a call at 6000 keeps the snapshot and a call at 6001
            // fetches a new one, as does the first call while sysInfo is null.
            sysInfo = sysInfoService.getSystemInformation();
            lastUpdate = System.currentTimeMillis();
        }
        return sysInfo;
    }

    public boolean isRendered(final String panel) {
        // Panels not in the configured information list are never rendered.
        if (!systemProperties.getInformation().contains(panel)) {
            return false;
        }

        Set<String> roles = systemProperties.getRoles().get(panel);
        // No roles configured for the panel means any user sees it.
        if (roles == null || roles.isEmpty()) {
            return true;
        }
        return authenticationController.hasRoles(roles);

    }

    public LocalDateTime getLastPing() {
        // Null when no ping is recorded.
        if (getSystemInformation().getLastDistributorPing() != null) {
            // The ping string is parsed as epoch milliseconds and shown in the JVM's default zone;
            // a non-numeric value throws NumberFormatException.
            return LocalDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(getSystemInformation().getLastDistributorPing())), ZoneId.systemDefault());
        }

        return null;
    }

    public LocalDateTime getLastPingElm() {
        if (getSystemInformation().getLastDistributorPingElm() != null) {
            // Same conversion as getLastPing, applied to the Elm ping value.
            return LocalDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(getSystemInformation().getLastDistributorPingElm())), ZoneId.systemDefault());
        }

        return null;
    }

    public LocalDateTime getLastPingKle() {
        if (getSystemInformation().getLastDistributorPingKle() != null) {
            // Same conversion as getLastPing, applied to the Kle ping value.
            return LocalDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(getSystemInformation().getLastDistributorPingKle())), ZoneId.systemDefault());
        }

        return null;
    }

    public LocalDateTime getLastPingSua() {
        if (getSystemInformation().getLastDistributorPingSua() != null) {
            // Same conversion as getLastPing, applied to the Sua ping value.
            return LocalDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(getSystemInformation().getLastDistributorPingSua())), ZoneId.systemDefault());
        }

        return null;
    }

    public DatabaseType getDatabase() {
        return getSystemInformation().getDatabase();
    }

    public PlatformType getPlatform() {
        return getSystemInformation().getPlatform();
    }

    public List<KeyValueType> getRuntimeConfig() {
        // Returns the property list of the runtime configuration section of the current snapshot.
        return getSystemInformation().getRuntimeConfig().getProperty();
    }

    public List<KeyValueType> getConfiguration() {
        return getSystemInformation().getConfiguration().getProperty();
    }

    public List<KeyValueType> getSystemProperties() {
        return getSystemInformation().getSystemProperties().getProperty();
    }


}
