/*
 * Holds datatable settings that Spring Boot binds through the setters of concrete subclasses, such
 * as RequestProperties under the prefix step.console.requests. Beyond the plain getters it derives
 * three values from them: a panel width from the panel count, a yes/no permission for a panel
 * field that the injected AuthenticationController decides, and a SearchKey built from an entry of
 * the key map. Lists and maps are stored and returned as they were bound.
 */
package ch.telvaro.step.console.properties;

import ch.telvaro.step.console.controller.AuthenticationController;
import ch.telvaro.step.shared.bi.integration.SearchKey;
import ch.telvaro.step.shared.bi.integration.SearchKeyType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractDatatableProperties {

    /**
     * Injected by the container and used only by hasPermission, so hasPermission needs the bean to
     * be wired before it is called.
     */
    @Resource
    private AuthenticationController authenticationController;

    private static final Logger LOG = LoggerFactory.getLogger(AbstractDatatableProperties.class);

    /**
     * Default number of days used for the search.
     */
    protected int searchDefaultDays;

    protected int searchResults;

    /**
     * This list contains all available <code>key</code> names.
     */
    protected List<String> keys;

    /**
     * Maps a key identifier to its type and an optional field.
     */
    protected Map<String, List<String>> key;

    /**
     * This list contains all available <code>column</code> names.
     */
    protected List<String> columns;

    /**
     * Maps a column name to its configuration.
     */
    protected Map<String, String> column;

    /**
     * This list contains all available <code>panel</code> names.
     */
    protected List<String> panels;

    /**
     * Roles allowed to access a field, configured per panel and field.
     */
    protected Map<String, Map<String, List<String>>> restrictions;

    /**
     * Configuration entries per panel.
     */
    protected Map<String, List<String>> panel;

    /**
     * @return The width in percent each panel should have, depending on how many panels are configured.
     */
    public int getPanelWidth() {
        // Integer division rounds down, so three panels give 33 each, which totals 99 rather than
        // 100. panels must be bound and non-empty, because zero panels makes this division throw
        // an ArithmeticException.
        return 100 / panels.size();
    }

    /**
     * Returns true unless restrictions has an entry for both panel and name and the role check
     * then fails. A missing map, a missing panel or a missing field name all mean no restriction
     * applies.
     */
    public boolean hasPermission(String panel, String name) {
        if (restrictions != null && restrictions.containsKey(panel) && restrictions.get(panel).containsKey(name)) {
            // Copies the configured list so that adding ROLE_ADMIN does not grow the bound
            // configuration on every call.
            List<String> roles = new ArrayList<>(restrictions.get(panel).get(name));
            roles.add("ROLE_ADMIN"); // admin can do everything

            // The configured roles plus ROLE_ADMIN go to AuthenticationController.hasRoles, and
            // its answer alone decides the restricted case.
            if (!authenticationController.hasRoles(roles)) {
                return false;
            }
        }

        // no restriction applies
        return true;
    }

    /**
     * Reads the list bound for identifier: the first entry goes through SearchKeyType.fromValue to
     * become the type, and a second entry, if present, becomes the field. A one-entry list leaves
     * the field unset, and any entries past the second are ignored. The identifier is expected to
     * be a key of the key map.
     */
    public SearchKey getSearchKey(String identifier) {
        if (!getKey().containsKey(identifier)) {
            LOG.error("No key found in application.properties for identifier=" + identifier);
        }

        List<String> values = getKey().get(identifier);

        SearchKey searchKey = new SearchKey();
        searchKey.setIdentifier(identifier);
        searchKey.setType(SearchKeyType.fromValue(values.get(0)));
        if (values.size() > 1) {
            searchKey.setField(values.get(1));
        }
        return searchKey;
    }

    public AuthenticationController getAuthenticationController() {
        return authenticationController;
    }

    public int getSearchDefaultDays() {
        return searchDefaultDays;
    }

    public int getSearchResults() {
        return searchResults;
    }

    public List<String> getKeys() {
        return keys;
    }

    public Map<String, List<String>> getKey() {
        return key;
    }

    public List<String> getColumns() {
        return columns;
    }

    public Map<String, String> getColumn() {
        return column;
    }

    public List<String> getPanels() {
        return panels;
    }

    public Map<String, Map<String, List<String>>> getRestrictions() {
        return restrictions;
    }

    public Map<String, List<String>> getPanel() {
        return panel;
    }

    public void setAuthenticationController(final AuthenticationController authenticationController) {
        this.authenticationController = authenticationController;
    }

    public void setSearchDefaultDays(final int searchDefaultDays) {
        this.searchDefaultDays = searchDefaultDays;
    }

    public void setSearchResults(final int searchResults) {
        this.searchResults = searchResults;
    }

    public void setKeys(final List<String> keys) {
        this.keys = keys;
    }

    public void setKey(final Map<String, List<String>> key) {
        this.key = key;
    }

    public void setColumns(final List<String> columns) {
        this.columns = columns;
    }

    public void setColumn(final Map<String, String> column) {
        this.column = column;
    }

    public void setPanels(final List<String> panels) {
        this.panels = panels;
    }

    public void setRestrictions(final Map<String, Map<String, List<String>>> restrictions) {
        this.restrictions = restrictions;
    }

    public void setPanel(final Map<String, List<String>> panel) {
        this.panel = panel;
    }
}
