/*
 * Answers login and role questions for the current JSF request from the servlet container's
 * principal and role checks.
 */
package ch.telvaro.step.console.controller;

import ch.telvaro.step.shared.controller.AbstractController;

import java.util.Collection;

import javax.faces.context.FacesContext;

import org.springframework.stereotype.Controller;

@Controller
public class AuthenticationController extends AbstractController {

    public boolean isAuthenticated() {
        return FacesContext.getCurrentInstance().getExternalContext().getUserPrincipal() != null;
    }

    public boolean isAdmin() {
        return hasRole("ROLE_ADMIN");
    }

    /**
     * Trims each role name and returns true on the first one the user holds; an empty collection
     * gives false.
     */
    public boolean hasRoles(final Collection<String> roles) {
        for (String r : roles) {
            if (hasRole(r.trim())) {
                return true;
            }
        }
        return false;
    }

    private boolean hasRole(final String role) {
        return FacesContext.getCurrentInstance().getExternalContext().isUserInRole(role);
    }
}
