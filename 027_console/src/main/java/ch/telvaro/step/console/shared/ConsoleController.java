/*
 * Builds the JSF dropdown options for the console's process and operation selectors, showing only
 * the standards enabled in configuration. Both getters test the injected standards set against the
 * lowercase enum name of each process type, so one setting drives both lists. Each label is
 * resolved through the message controller at call time. The lists are rebuilt on every call,
 * nothing is cached, and the order of the blocks fixes the order shown.
 */
package ch.telvaro.step.console.shared;

import ch.telvaro.step.console.controller.MessageController;
import ch.telvaro.step.shared.bi.integration.OperationType;
import ch.telvaro.step.shared.bi.integration.ProcessType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;
import javax.faces.model.SelectItem;
import javax.faces.model.SelectItemGroup;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;

@Controller
public class ConsoleController {

    /**
     * Entries must be lowercase to match: "elm" enables ELM, but "ELM" does not, because contains
     * compares strings exactly.
     */
    @Value("${steprx.console.navigation.standards}")
    private Set<String> standards;
    private @Resource MessageController messageController;

    /**
     * Returns one flat item per enabled process, with the enum constant as value and a label
     * looked up under "process." plus the type's value(). An empty set yields an empty list.
     */
    public List<SelectItem> getProcessItems() {

        List<SelectItem> processes = new ArrayList<>();

        if (standards.contains(ProcessType.ELM.name().toLowerCase())) {
            processes.add(new SelectItem(ProcessType.ELM, messageController.getMessage("process." + ProcessType.ELM.value())));
        }

        if (standards.contains(ProcessType.KLE.name().toLowerCase())) {
            processes.add(new SelectItem(ProcessType.KLE, messageController.getMessage("process." + ProcessType.KLE.value())));
        }

        if (standards.contains(ProcessType.SUA.name().toLowerCase())) {
            processes.add(new SelectItem(ProcessType.SUA, messageController.getMessage("process." + ProcessType.SUA.value())));
        }

        return processes;
    }

    /**
     * Groups the operations under one labelled group per enabled process. Unlike the process
     * items, each option's value is the operation's value() string rather than the enum. PING is
     * added to every group, so it can appear up to three times.
     */
    public List<SelectItem> getOperationItems() {

        List<SelectItem> operations = new ArrayList<>();

        if (standards.contains(ProcessType.ELM.name().toLowerCase())) {

            List<SelectItem> elmItems = new ArrayList<>();
            elmItems.add(new SelectItem(OperationType.DECLARE_SALARY.value(), messageController.getMessage("operation." + OperationType.DECLARE_SALARY.value())));
            elmItems.add(new SelectItem(OperationType.GET_RESULT_FROM_DECLARE_SALARY.value(), messageController.getMessage("operation." + OperationType.GET_RESULT_FROM_DECLARE_SALARY.value())));
            elmItems.add(new SelectItem(OperationType.GET_DIALOG.value(), messageController.getMessage("operation." + OperationType.GET_DIALOG.value())));
            elmItems.add(new SelectItem(OperationType.REPLY_DIALOG.value(), messageController.getMessage("operation." + OperationType.REPLY_DIALOG.value())));
            elmItems.add(new SelectItem(OperationType.PING.value(), messageController.getMessage("operation." + OperationType.PING.value())));

            // The group heading is a fixed literal and is not resolved through the message
            // controller.
            SelectItemGroup elm = new SelectItemGroup("ELM Operations");
            // Passing an empty array makes toArray size the result to the list.
            elm.setSelectItems(elmItems.toArray(new SelectItem[0]));

            operations.add(elm);
        }

        if (standards.contains(ProcessType.KLE.name().toLowerCase())) {

            List<SelectItem> kleItems = new ArrayList<>();
            kleItems.add(new SelectItem(OperationType.DECLARE_INCIDENT.value(), messageController.getMessage("operation." + OperationType.DECLARE_INCIDENT.value())));
            kleItems.add(new SelectItem(OperationType.SYNCHRONIZE_INCIDENT.value(), messageController.getMessage("operation." + OperationType.SYNCHRONIZE_INCIDENT.value())));
            kleItems.add(new SelectItem(OperationType.PING.value(), messageController.getMessage("operation." + OperationType.PING.value())));

            SelectItemGroup kle = new SelectItemGroup("KLE Operations");
            kle.setSelectItems(kleItems.toArray(new SelectItem[0]));

            operations.add(kle);
        }

        if (standards.contains(ProcessType.SUA.name().toLowerCase())) {

            List<SelectItem> suaItems = new ArrayList<>();
            suaItems.add(new SelectItem(OperationType.REGISTER_ORGANIZATION.value(), messageController.getMessage("operation." + OperationType.REGISTER_ORGANIZATION.value())));
            suaItems.add(new SelectItem(OperationType.GET_RESULT_FROM_ORGANIZATION_REGISTRATION.value(), messageController.getMessage("operation." + OperationType.GET_RESULT_FROM_ORGANIZATION_REGISTRATION.value())));
            suaItems.add(new SelectItem(OperationType.PING.value(), messageController.getMessage("operation." + OperationType.PING.value())));

            SelectItemGroup sua = new SelectItemGroup("SUA Operations");
            sua.setSelectItems(suaItems.toArray(new SelectItem[0]));

            operations.add(sua);
        }

        return operations;
    }

    public MessageController getMessageController() {
        return messageController;
    }

    /**
     * Returns the configured set itself, so a caller that changes it changes what both item lists
     * contain.
     */
    public Set<String> getStandards() {
        return standards;
    }
}
