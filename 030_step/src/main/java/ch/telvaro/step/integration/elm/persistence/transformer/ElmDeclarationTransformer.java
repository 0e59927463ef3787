/*
 * Builds the SalaryDeclarationType view of a stored Salarydeclaration. The private one-argument
 * reader copies the summary columns and fills defaults for missing backend, internal and external
 * states. For tax declarations it also scans the salaries to flag product categories. The public
 * overloads can add the integration payload from ElmSalarydeclarationTransformer and a process
 * section with the ordered state histories and completion credentials. The repositories and the
 * setting service are Spring-injected and queried on every call.
 */
package ch.telvaro.step.integration.elm.persistence.transformer;

import ch.telvaro.step.integration.elm.persistence.model.Backendstate;
import ch.telvaro.step.integration.elm.persistence.model.Internalstate;
import ch.telvaro.step.integration.elm.persistence.model.Salary;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.repository.InternalstateRepository;
import ch.telvaro.step.integration.elm.persistence.repository.SalaryRepository;
import ch.telvaro.step.shared.BackendState;
import ch.telvaro.step.shared.DefaultSettings;
import ch.telvaro.step.shared.bi.SettingService;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.InternalStateType;
import ch.telvaro.step.shared.elm.ExternalState;
import ch.telvaro.step.shared.elm.InternalState;
import ch.telvaro.step.shared.elm.bi.integration.AccessInformationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationProcess;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationType;
import ch.telvaro.step.shared.elm.bi.integration.TaxDetailType;
import ch.telvaro.step.shared.util.XMLUtils;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class ElmDeclarationTransformer {

    @Resource
    private SettingService settingService;
    @Resource
    private ElmSalarydeclarationTransformer elmSalarydeclarationTransformer;

    @Resource
    private InternalstateRepository internalstateRepository;
    @Resource
    private SalaryRepository salaryRepository;


    /**
     * Reads only the summary fields plus the state and tax lookups; details are added by the
     * public overloads.
     */
    private SalaryDeclarationType readSalaryDeclarationType(Salarydeclaration sd) {

        SalaryDeclarationType salaryDeclarationType = new SalaryDeclarationType();

        salaryDeclarationType.setPkId(sd.getId());
        salaryDeclarationType.setDeclarationID(sd.getDeclarationid());
        salaryDeclarationType.setVersion(sd.getOriginalversion());
        salaryDeclarationType.setDomain(DomainType.fromValue(sd.getDomain()));
        salaryDeclarationType.setCreationDate(XMLUtils.getXMLGregorianCalendar(sd.getCreationdate()));
        salaryDeclarationType.setTransmissionDate(XMLUtils.getXMLGregorianCalendar(sd.getTransmissiondate()));
        salaryDeclarationType.setReceivingDate(XMLUtils.getXMLGregorianCalendar(sd.getReceivets()));
        salaryDeclarationType.setReleaseDate(XMLUtils.getXMLGregorianCalendar(sd.getReleasedate()));
        salaryDeclarationType.setCompanyName(sd.getCompanyname());
        salaryDeclarationType.setCompanyPLZ(sd.getCompanyaddrzip());
        salaryDeclarationType.setCompanyCity(sd.getCompanycity());
        salaryDeclarationType.setCustomerIdentity(sd.getCustomerid());
        salaryDeclarationType.setContractIdentity(sd.getContractid());
        salaryDeclarationType.setPayrollUnit(sd.getPayrollunit());
        salaryDeclarationType.setAccountingPeriod(sd.getAccountingperiod());
        // Flags are represented by the presence of an EmptyType element: a stored 1 yields an
        // element, and any other value leaves the field null.
        salaryDeclarationType.setTestcase(sd.getTestcase() == 1 ? new EmptyType() : null);
        salaryDeclarationType.setIncomplete(sd.getIncomplete() == 1 ? new EmptyType() : null);
        salaryDeclarationType.setExisting(sd.getDependency());

        // A missing backend state defaults to the NOT_READY code.
        salaryDeclarationType.setBackendState(sd.getBackendState() != null ? sd.getBackendState() : BackendState.NOT_READY.getCode());


        // Uses a three-step fallback: the state column on the declaration, then the stored state
        // history row with the highest id, and otherwise UNKNOWN.
        Integer state = sd.getInternalState();
        if (state == null) {
            Internalstate internalstate = internalstateRepository.findFirstBySalarydeclarationOrderByIdDesc(sd);
            if (internalstate != null) state = internalstate.getState();
            else state = InternalState.UNKNOWN.toInteger();
        }
        salaryDeclarationType.setInternalState(state);

        // A missing external state defaults to ACCEPTED.
        salaryDeclarationType.setExternalState(sd.getExternalState() != null
                ? sd.getExternalState() : ExternalState.ACCEPTED.toInteger());

        // tax declarations: flag the product categories contained in the salaries
        if (salaryDeclarationType.getDomain().equals(DomainType.TAX)) {
            // Tax detail is created for every tax declaration, even when no salary matches a
            // category, so a tax declaration never has a null tax detail.
            salaryDeclarationType.setTaxDetail(new TaxDetailType());
            for (Salary salary : salaryRepository.findAllBySalarydeclaration(sd)) {
                // Flags are only ever set, never cleared, so repeated categories are harmless.
                // Product category codes other than the three listed set no flag.
                switch (salary.getProductcategory()) {
                    case "LA":
                        salaryDeclarationType.getTaxDetail().setTax(new EmptyType());
                        break;
                    case "OR":
                        salaryDeclarationType.getTaxDetail().setOwnership(new EmptyType());
                        break;
                    case "RB":
                        salaryDeclarationType.getTaxDetail().setAnnuity(new EmptyType());
                        break;
                }
            }
        }

        return salaryDeclarationType;
    }


    /**
     * Passes loadDetails as loadPersons too, so persons are loaded exactly when details are.
     */
    public SalaryDeclarationType readSalaryDeclarationType(Salarydeclaration sd, boolean loadDetails) {
        return readSalaryDeclarationType(sd, loadDetails, loadDetails);
    }

    public SalaryDeclarationType readSalaryDeclarationType(
            Salarydeclaration sd, boolean loadDetails, boolean loadPersons) {
        SalaryDeclarationType salaryDeclarationType = readSalaryDeclarationType(sd);

        // When loadDetails is false, loadPersons has no effect and neither the integration payload
        // nor the process section is set.
        if (loadDetails) {
            salaryDeclarationType.setSalaryDeclarationIntegration(
                    elmSalarydeclarationTransformer.readSalaryDeclarationIntegration(sd, loadPersons));
            salaryDeclarationType.setSalaryDeclarationProcess(readSalaryDeclarationProcess(sd));
        }
        return salaryDeclarationType;
    }


    private SalaryDeclarationProcess readSalaryDeclarationProcess(Salarydeclaration sd) {
        SalaryDeclarationProcess process = new SalaryDeclarationProcess();

        List<Internalstate> states = sd.getInternalstates();
        // Sorts the declaration's own list in place by id, so the entity's collection is reordered
        // as a side effect. The history is emitted in ascending id order.
        states.sort(Comparator.comparing(Internalstate::getId));
        for (Internalstate state : states) {
            InternalStateType stateType = new InternalStateType();
            stateType.setState(state.getState());
            stateType.setTs(XMLUtils.getXMLGregorianCalendar(state.getTs()));
            process.getInternalStates().add(stateType);
        }

        List<Backendstate> backendstates = sd.getBackendstates();
        // Backend states reuse InternalStateType and follow the same ascending id order as the
        // internal states.
        backendstates.sort(Comparator.comparing(Backendstate::getId));
        for (Backendstate backendstate : backendstates) {
            InternalStateType stateType = new InternalStateType();
            stateType.setState(backendstate.getState());
            stateType.setTs(XMLUtils.getXMLGregorianCalendar(backendstate.getTs()));
            process.getBackendStates().add(stateType);
        }

        // completion is available
        if (sd.getCompletion().size() == 1) {
            // Credentials are filled only when exactly one completion row exists; with zero or
            // several rows, the credentials and receipt are left unset. The completion URL comes
            // from a global setting, so it is the same for every declaration.
            String url = settingService.getGlobalSetting(DefaultSettings.STEP_ELM_COMPLETION_URL.getIdentifier()).getValue();
            process.setCredentials(new AccessInformationType());
            process.getCredentials().setExpiryDate(
                    XMLUtils.getXMLGregorianCalendar(sd.getCompletion().get(0).getExpirydate()));
            process.getCredentials().setKey(sd.getCompletion().get(0).getCkey());
            process.getCredentials().setPassword(sd.getCompletion().get(0).getPassword());
            process.getCredentials().setCompletionURL(url);

            // Marks the receipt with an EmptyType element only when the completion row holds a
            // receipt.
            if (sd.getCompletion().get(0).getReceipt() != null)
                process.setReceipt(new EmptyType());
        }

        return process;
    }
}
