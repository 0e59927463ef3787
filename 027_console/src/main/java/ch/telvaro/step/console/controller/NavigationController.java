/*
 * Decides which console pages exist, which ones the current user may open, and which appear as
 * menu tiles, using configuration bound under steprx.console.navigation. Page definitions are
 * nested maps from standard to page to attributes (icon, mode, roles), and menus give, for each
 * standard, the tile names in order. isAuthorized maps the current JSF view id to a standard and
 * page, while getContents builds one Content per listed menu entry. Both paths drop hidden entries
 * and compute availability (not blocked, and a matching .xhtml resource on the classpath) and
 * permission (not blocked, and AuthenticationController.hasRoles accepting the entry's roles).
 */
package ch.telvaro.step.console.controller;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.faces.context.FacesContext;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Contoller for Navigation and content visibility
 */
@Component
@ConfigurationProperties("steprx.console.navigation")
public class NavigationController {

    @Resource
    private AuthenticationController authenticationController;
    /**
     * Configured role names; getRoles adds ROLE_ADMIN before returning them.
     */
    private Set<String> roles;

    // Structure of tile visibility is
    // (Standard)
    // - page
    // - icon
    // - mode
    // - roles to show

    private Set<String> standards;
    /**
     * Maps standard name to page name to attribute map; the attributes read are icon, mode (show,
     * block or hide, compared ignoring case) and roles as a comma-separated string.
     */
    private Map<String, Map<String, Map<String, String>>> content;
    /**
     * Maps standard name to the ordered page names shown as tiles; getContents walks this list, so
     * it sets the tile order, and names without an entry in content are skipped.
     */
    private Map<String, List<String>> menus;
    /**
     * When true, getContents also lists entries that are blocked or whose page file is missing.
     */
    private boolean showUnavailable;
    /**
     * When true, getContents also lists entries for which the user lacks the roles.
     */
    private boolean showDenied;

    /**
     * Plain membership test on the configured standards set.
     */
    public boolean hasStandard(String standard) {
        return standards.contains(standard);
    }

    /**
     * Check if current page content is authorized to load
     *
     * @return true if authorized, false if not.
     */
    public boolean isAuthorized() {
        try {
            // The view id is the page path from the web root, for example /abc/list.xhtml.
            final String viewId = FacesContext.getCurrentInstance().getViewRoot().getViewId();
            // The error page passes as well, with no configuration lookup for either page.
            if (viewId.equalsIgnoreCase("/login.xhtml") || viewId.equalsIgnoreCase("/error.xhtml")) { // login is authorized
                return true;
            }
            // Splitting on / keeps a leading empty element: /home.xhtml gives an empty string and
            // home.xhtml (two parts, so standard shared and page home), and /abc/list.xhtml gives
            // an empty string, abc and list.xhtml (three parts, so standard abc and page list);
            // deeper paths are refused.
            final List<String> split = List.of(viewId.split("/"));
            String standard;
            String page;
            if (split.size() == 2) {
                standard = "shared";
                page = split.get(1).replace(".xhtml", "");
            } else if (split.size() == 3) {
                standard = split.get(1);
                page = split.get(2).replace(".xhtml", "");
            } else {
                return false;
            }

            // A page with no configuration entry is refused.
            final Content content = getContent(standard, page);
            if (content == null) {
                return false;
            }

            if (content.getMode().equalsIgnoreCase(ContentMode.hide.name())) {
                return false;
            }

            // The flags are stored on the temporary Content so the result can be read back from
            // it.
            content.setAvailable(checkAvailable(content));
            content.setPermitted(checkPermission(content));
            return content.isAvailable() && content.isPermitted();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * get Contents for the given standard
     *
     * @param standard the standard to filter for
     * @return a list of Contents
     */
    public List<Content> getContents(String standard) {
        // An unknown standard yields an empty, mutable list.
        if (!content.containsKey(standard)) {
            return new ArrayList<>();
        }
        final List<Content> contents = new ArrayList<>();

        for (String menu : menus.get(standard)) {
            Map<String, String> entry = content.get(standard).get(menu);
            if (entry == null) {
                continue;
            }
            // Each tile is rebuilt on every call, so availability and permission reflect the
            // current user and classpath.
            Content element = new Content(standard, menu, entry.get("icon"), entry.get("mode"), entry.get("roles"));
            if (element.getMode().equalsIgnoreCase(ContentMode.hide.name())) {
                continue;
            }
            element.setAvailable(checkAvailable(element));
            element.setPermitted(checkPermission(element));

            // Hidden entries were skipped earlier; the rest appear only if available (or
            // showUnavailable) and permitted (or showDenied), so a blocked entry needs both flags
            // set to appear.
            if (element.isAvailable() || showUnavailable) {
                if (element.isPermitted() || showDenied) {
                    contents.add(element);
                }
            }
        }
        return contents;
    }

    /**
     * get Content for the given standard & name
     *
     * @param standard the standard to filter for
     * @param page the page name
     * @return the Content, or null if none is defined
     */
    private Content getContent(String standard, String page) {
        Map<String, String> entry = content.get(standard).get(page);
        // Returns null when the page has no entry under the standard.
        if (content.containsKey(standard) && content.get(standard).containsKey(page)) {
            return new Content(standard, page, entry.get("icon"), entry.get("mode"), entry.get("roles"));
        } else {
            return null;
        }
    }

    /**
     * Check if the element is available
     *
     * @param element the content to check
     * @return true if the content is available, false if not
     */
    private boolean checkAvailable(Content element) {
        // Blocked mode makes an entry unavailable whatever its page file.
        if (element.getMode().equalsIgnoreCase(ContentMode.block.name())) {
            return false;
        }
        // Pages are looked up under META-INF/resources on the classpath, so /abc/list.xhtml
        // becomes /META-INF/resources/abc/list.xhtml; no such file means unavailable.
        if (NavigationController.class.getResource("/META-INF/resources" + element.getXhtml()) == null) {
            return false;
        }
        return true;
    }

    /**
     * Check if the element is permitted
     *
     * @param element the content to check
     * @return true if the content is permitted, false if not
     */
    private boolean checkPermission(Content element) {
        // Blocked entries are also denied, so a blocked tile counts as both unavailable and
        // denied.
        if (element.getMode().equalsIgnoreCase(ContentMode.block.name())) {
            return false;
        }
        // Permission is delegated to AuthenticationController.hasRoles with the entry's role set,
        // which always contains ROLE_ADMIN.
        if (!authenticationController.hasRoles(element.getRoles())) {
            return false;
        }
        return true;
    }

    /**
     * Returns the configured set itself with ROLE_ADMIN added in place; repeated calls add nothing
     * more because it is a Set.
     */
    public Set<String> getRoles() {
        roles.add("ROLE_ADMIN"); // always dynamically add ROLE_ADMIN
        return roles;
    }

    public AuthenticationController getAuthenticationController() {
        return authenticationController;
    }

    public Set<String> getStandards() {
        return standards;
    }

    public Map<String, Map<String, Map<String, String>>> getContent() {
        return content;
    }

    public Map<String, List<String>> getMenus() {
        return menus;
    }

    public boolean isShowUnavailable() {
        return showUnavailable;
    }

    public boolean isShowDenied() {
        return showDenied;
    }

    public void setAuthenticationController(final AuthenticationController authenticationController) {
        this.authenticationController = authenticationController;
    }

    public void setRoles(final Set<String> roles) {
        this.roles = roles;
    }

    public void setStandards(final Set<String> standards) {
        this.standards = standards;
    }

    public void setContent(final Map<String, Map<String, Map<String, String>>> content) {
        this.content = content;
    }

    public void setMenus(final Map<String, List<String>> menus) {
        this.menus = menus;
    }

    public void setShowUnavailable(final boolean showUnavailable) {
        this.showUnavailable = showUnavailable;
    }

    public void setShowDenied(final boolean showDenied) {
        this.showDenied = showDenied;
    }

    /**
     * Content definition
     */
    public static class Content {
        /**
         * One navigation entry built from a configuration attribute map; the controller sets its
         * available and permitted flags after construction.
         */
        private final String standard;
        private final String name;
        private final String icon;
        private final String mode;
        private final Set<String> roles = new HashSet<>();
        private final String link;
        private final String xhtml;
        private boolean available;
        private boolean permitted;

        public Content(String standard, String name, String icon, String mode, String roles) {
            // Roles come from a comma-separated string without trimming; Set.of throws
            // IllegalArgumentException if a name repeats, and a null roles value throws
            // NullPointerException.
            this.roles.addAll(Set.of(roles.split(",")));
            this.roles.add("ROLE_ADMIN");// always dynamically add ROLE_ADMIN
            this.standard = standard;
            this.name = name;
            this.icon = icon;
            this.mode = mode;
            // The link omits the standard for shared pages: shared plus home gives /home, while
            // abc plus list gives /abc/list; xhtml then appends .xhtml, giving the path used for
            // the classpath check.
            this.link = "/".concat(standard.equalsIgnoreCase("shared") ? "" : standard.concat("/")).concat(name);
            this.xhtml = link.concat(".xhtml");

        }

        public String getStandard() {
            return standard;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getMode() {
            return mode;
        }

        public Set<String> getRoles() {
            return roles;
        }

        public String getLink() {
            return link;
        }

        public String getXhtml() {
            return xhtml;
        }

        public boolean isAvailable() {
            return available;
        }

        public boolean isPermitted() {
            return permitted;
        }

        public void setAvailable(final boolean available) {
            this.available = available;
        }

        public void setPermitted(final boolean permitted) {
            this.permitted = permitted;
        }
    }

    /**
     * Mode values are matched by name ignoring case: block keeps an entry but marks it unavailable
     * and denied, hide drops it entirely, and any other mode behaves like show.
     */
    public enum ContentMode {
        show,
        block,
        hide,;
    }
}
