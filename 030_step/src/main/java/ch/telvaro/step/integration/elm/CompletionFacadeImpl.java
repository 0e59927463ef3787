/*
 * Serves the completion endpoint: it loads a salary declaration that is ready for completion by
 * key and password, lists the persons that match a filter, releases or rejects a completion and
 * returns its receipt. Each method hands straight to the completion, release or person services.
 * Load, release and reject first call maintenanceService.checkMaintenance(), which can throw
 * MaintenanceException before any lookup happens. getPersons reads persons from the repository,
 * turns each one into a person type and then lets the person filter work on the resulting list.
 */
package ch.telvaro.step.integration.elm;

import ch.telvaro.step.integration.elm.bi.CompletionPersonFilter;
import ch.telvaro.step.integration.elm.bi.CompletionReleaseService;
import ch.telvaro.step.integration.elm.bi.CompletionService;
import ch.telvaro.step.integration.elm.persistence.ElmPersonRepository;
import ch.telvaro.step.integration.elm.persistence.model.Lobuperson;
import ch.telvaro.step.integration.elm.persistence.transformer.ElmPersonTransformer;
import ch.telvaro.step.shared.bi.MaintenanceService;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.Filter;
import ch.telvaro.step.shared.elm.bi.CompletionFacade;
import ch.telvaro.step.shared.elm.bi.integration.CompletionResultType;
import ch.telvaro.step.shared.elm.bi.integration.PersonTypes;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.exception.CompletionExpiredException;
import ch.telvaro.step.shared.elm.exception.SalarydeclarationIncompleteException;
import ch.telvaro.step.shared.exception.MaintenanceException;
import ch.telvaro.step.shared.exception.NotFoundException;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CompletionFacadeImpl implements CompletionFacade {

    @Resource
    private MaintenanceService maintenanceService;

    @Resource
    private CompletionService completionService;

    @Resource
    private CompletionReleaseService completionReleaseService;

    @Resource
    private ElmPersonRepository elmPersonRepository;

    @Resource
    private ElmPersonTransformer personTransformer;

    @Resource
    private CompletionPersonFilter completionPersonFilter;

    /**
     * {@inheritDoc}
     */
    @Override
    public SalaryDeclarationIntegration loadCompletion(String key, String password) throws NotFoundException, MaintenanceException, CompletionExpiredException, SalarydeclarationIncompleteException {
        // check maintenance
        maintenanceService.checkMaintenance();
        // find completion
        return completionService.findReadyForCompletion(key, password);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PersonTypes getPersons(Filter filter) {

        // Persons are read first, and the count query below runs only when this page is not empty.
        List<Lobuperson> persons = elmPersonRepository.getPersons(filter);

        if (persons.isEmpty()) {
            // An empty result gives null rather than an empty PersonTypes, so callers must handle
            // null.
            return null;
        }

        PersonTypes personTypes = new PersonTypes();
        // totalElements comes from a separate count over the same filter, so it can be larger than
        // the content list.
        personTypes.setTotalElements(elmPersonRepository.countPersons(filter));
        for (Lobuperson person : persons) {
            personTypes.getContent().add(personTransformer.readPersonType(person));
        }

        // filter completion persons
        completionPersonFilter.filterPersons(personTypes.getContent(),
            persons.get(0).getSalarydeclaration());

        // The filter receives only the first person's declaration, and its return value is not
        // used, so the caller gets the content list as the filter left it; totalElements is not
        // recounted after filtering.
        return personTypes;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void releaseCompletion(String key, String password, CompletionResultType completionResult) throws NotFoundException, MaintenanceException, SalarydeclarationIncompleteException {
        // check maintenance
        maintenanceService.checkMaintenance();
        // release
        completionReleaseService.releaseCompletion(key, password, completionResult);
    }

    @Override
    public void rejectCompletion(DomainType domain, String key, String password) throws NotFoundException, MaintenanceException {
        // check maintenance
        maintenanceService.checkMaintenance();
        // deny completion
        completionReleaseService.denyCompletion(domain, key, password);
    }

    @Override
    public byte[] getCompletionReceipt(DomainType domain, String key, String password) throws NotFoundException {
        // Unlike load, release and reject, the receipt lookup runs without a maintenance check.
        return completionService.findCompletionReceipt(domain, key, password);
    }
}
