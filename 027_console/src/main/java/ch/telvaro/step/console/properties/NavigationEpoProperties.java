/*
 * Holds five string settings that Spring Boot binds from the step.console.navigation.epo prefix
 * through the setters: orders, search, statistics, pending and complete. The getters return each
 * value as bound, and a value that is not configured stays null. There is no logic or validation
 * beyond plain storage and retrieval.
 */
package ch.telvaro.step.console.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * This properties contain all configured navigation entries.
 */
@Component
@ConfigurationProperties("step.console.navigation.epo")
public class NavigationEpoProperties {

    /**
     * Each field is filled from the property of the same name under the class prefix.
     */
    private String orders;
    private String search;
    private String statistics;
    private String pending;
    private String complete;

    public String getOrders() {
        return orders;
    }

    public String getSearch() {
        return search;
    }

    public String getStatistics() {
        return statistics;
    }

    public String getPending() {
        return pending;
    }

    public String getComplete() {
        return complete;
    }

    public void setOrders(final String orders) {
        this.orders = orders;
    }

    public void setSearch(final String search) {
        this.search = search;
    }

    public void setStatistics(final String statistics) {
        this.statistics = statistics;
    }

    public void setPending(final String pending) {
        this.pending = pending;
    }

    public void setComplete(final String complete) {
        this.complete = complete;
    }
}
