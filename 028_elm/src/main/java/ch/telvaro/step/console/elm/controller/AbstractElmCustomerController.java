/*
 * Supplies the dropdown options for the declaration filters: domains come from DorrenoProperties,
 * while internal, backend and external states are fixed lists. Each state option pairs the state's
 * numeric code, as a string, with a label that MessageControllerService resolves from a per-kind
 * key prefix. Labels therefore follow the message bundles, while the submitted values stay numeric
 * codes. Subclasses inherit all four lists and may override any of them.
 */
package ch.telvaro.step.console.elm.controller;

import ch.telvaro.step.shared.BackendState;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.ProcessType;
import ch.telvaro.step.shared.controller.MessageControllerService;
import ch.telvaro.step.shared.elm.ExternalState;
import ch.telvaro.step.shared.elm.InternalState;
import ch.telvaro.step.shared.properties.DorrenoProperties;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.faces.model.SelectItem;

public abstract class AbstractElmCustomerController implements ElmCustomerController {

    @Resource
    protected MessageControllerService messageController;
    @Resource
    private DorrenoProperties dorrenoProperties;

    @Override
    public List<SelectItem> getDomainItems() {
        final List<SelectItem> domainItems = new ArrayList<>();

        // Expects a domain list stored under the lowercased ELM process type value. Each
        // configured name is uppercased both to parse it with DomainType.fromValue and to look up
        // its label.
        for (final String domain : dorrenoProperties.getDomains().get(ProcessType.ELM.value().toLowerCase())) {
            // Unlike the state lists, the item value here is the DomainType enum itself rather
            // than a code string.
            domainItems.add(new SelectItem(DomainType.fromValue(domain.toUpperCase()), messageController.getMessage(domain.toUpperCase())));
        }

        return domainItems;
    }

    @Override
    public List<SelectItem> getInternalStates() {
        final List<SelectItem> states = new ArrayList<>();
        // Insertion order is the order the options appear in, and the same holds for the other two
        // state lists.
        states.add(createSelectItem(InternalState.READYFORCOMPLETION));
        states.add(createSelectItem(InternalState.READYFORPROCESSING));
        states.add(createSelectItem(InternalState.PROCESSED));
        states.add(createSelectItem(InternalState.COMPLETIONEXPIRED));
        states.add(createSelectItem(InternalState.REMOVED));
        states.add(createSelectItem(InternalState.ERROR));

        return states;
    }

    @Override
    public List<SelectItem> getBackendStates() {
        final List<SelectItem> states = new ArrayList<>();
        states.add(createSelectItem(BackendState.NOT_READY));
        states.add(createSelectItem(BackendState.FIRST_INIT));
        states.add(createSelectItem(BackendState.FIRST_IN_PROGRESS));
        states.add(createSelectItem(BackendState.FIRST_SUCCESS));
        states.add(createSelectItem(BackendState.SUCCESS));
        states.add(createSelectItem(BackendState.FAILED));

        return states;
    }


    @Override
    public List<SelectItem> getExternalStates() {
        final List<SelectItem> states = new ArrayList<>();
        states.add(createSelectItem(ExternalState.ACCEPTED));
        states.add(createSelectItem(ExternalState.ACCEPTED_WITHWARNING));
        states.add(createSelectItem(ExternalState.NOT_ACCEPTED));

        return states;
    }

    /**
     * For a state whose toInteger() is 3, the item value is "3" and the label comes from key
     * "elm.internalState.3". Backend and external states follow the same scheme with their own
     * prefixes.
     */
    protected SelectItem createSelectItem(final InternalState state) {
        return new SelectItem(
                String.valueOf(state.toInteger()),
                messageController.getMessage("elm.internalState.".concat(String.valueOf(state.toInteger()))));
    }

    protected SelectItem createSelectItem(final BackendState state) {
        return new SelectItem(
                String.valueOf(state.getCode()),
                messageController.getMessage("backendState.".concat(String.valueOf(state.getCode()))));
    }

    /**
     * Private, unlike the two overloads above, so subclasses cannot call it directly.
     */
    private SelectItem createSelectItem(final ExternalState state) {
        return new SelectItem(
                String.valueOf(state.toInteger()),
                messageController.getMessage("elm.externalState.".concat(String.valueOf(state.toInteger()))));
    }
}
