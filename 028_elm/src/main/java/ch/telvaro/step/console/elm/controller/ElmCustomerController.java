package ch.telvaro.step.console.elm.controller;

import java.util.List;

import javax.faces.model.SelectItem;

/**
 * Customer specific controller to load predefined values and other customer/project specific methods
 */
public interface ElmCustomerController {
    /**
     * Select items for the domains configured for the ELM process.
     */
    List<SelectItem> getDomainItems();

    /**
     * Each of the state lists returns select items whose values are the state codes as strings.
     */
    List<SelectItem> getExternalStates();

    List<SelectItem> getInternalStates();

    List<SelectItem> getBackendStates();
}
