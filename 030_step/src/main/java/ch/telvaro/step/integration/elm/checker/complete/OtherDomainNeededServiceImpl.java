/*
 * Works out which other salary-declaration domains a declaration depends on, and finds the newest
 * stored declaration of such a domain for the same contract, accounting period and test flag.
 * getOtherDomainsNeeded picks the EMA or yearly required list from the properties and writes it
 * into the integration object's needOtherDomain list. getOtherDomain reads that list later, so it
 * returns null unless the list was filled first. The otherDomainDelivered* overloads differ only
 * in the release filter they pass. Their Salarydeclaration variants first convert the entity
 * through the transformer.
 */
package ch.telvaro.step.integration.elm.checker.complete;

import ch.telvaro.step.integration.elm.SalaryDeclarationComponent;
import ch.telvaro.step.integration.elm.bi.OtherDomainNeededService;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.repository.SalarydeclarationRepository;
import ch.telvaro.step.integration.elm.persistence.transformer.ElmSalarydeclarationTransformer;
import ch.telvaro.step.integration.elm.properties.OtherDomainNeededProperties;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.bi.integration.NeedOtherDomainType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.exception.SalarydeclarationIncompleteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class OtherDomainNeededServiceImpl implements OtherDomainNeededService {

    private static final Logger LOG = LoggerFactory.getLogger(OtherDomainNeededServiceImpl.class);

    @Resource
    private OtherDomainNeededProperties completeCheckProperties;

    @Resource
    private SalaryDeclarationComponent salaryDeclarationComponent;

    @Resource
    private SalarydeclarationRepository salarydeclarationRepository;

    @Resource
    private ElmSalarydeclarationTransformer elmSalarydeclarationTransformer;

    // --- Check needed domains
    @Override
    public List<NeedOtherDomainType> getOtherDomainsNeeded(Salarydeclaration salarydeclaration) {
        // Converts the persisted declaration into its integration form through the component, then
        // delegates to the overload below.
        return getOtherDomainsNeeded(salaryDeclarationComponent.getSalaryDeclarationIntegration(salarydeclaration));
    }

    @Override
    public List<NeedOtherDomainType> getOtherDomainsNeeded(SalaryDeclarationIntegration sdi) {
        // Stays empty when completeness checking is off for the declaration's own domain, so
        // needOtherDomain ends up cleared.
        List<NeedOtherDomainType> otherDomainsNeeded = new ArrayList<NeedOtherDomainType>();
        if (completeCheckProperties.checkComplete(sdi.getDomain())) {
            // The EMA state decides which required list applies: the EMA list when in the EMA
            // period, otherwise the yearly list.
            if (salaryDeclarationComponent.isEma(sdi)) {
                otherDomainsNeeded = completeCheckProperties.requiredEma(sdi.getDomain());
            } else {
                otherDomainsNeeded = completeCheckProperties.requiredYearly(sdi.getDomain());
            }
        }

        // Set required domains to salary declaration integration
        sdi.getNeedOtherDomain().clear();
        // Together with the clear above, this replaces the list rather than adding to it, so
        // calling the method twice leaves no duplicates.
        sdi.getNeedOtherDomain().addAll(otherDomainsNeeded);
        return otherDomainsNeeded;
    }

    // --- Check missing domains
    private Salarydeclaration getOtherDomain(SalaryDeclarationIntegration sdi, DomainType domain, Boolean released) throws SalarydeclarationIncompleteException {
        // An empty need list means no dependency is configured, so the method returns null without
        // a repository lookup or an exception.
        if (sdi.getNeedOtherDomain().isEmpty()) {
            return null;
        }

        LOG.debug("Checking if salary declaration completed");

        // if in EMA period
        final boolean ema = salaryDeclarationComponent.isEma(sdi);

        // Find other salary declaration
        final Optional<Salarydeclaration> optional = salarydeclarationRepository.findFirstByDomainAndTestcaseAndAccountingperiodAndCustomeridAndContractidOrderByIdDesc(domain.value()
                .toUpperCase(), sdi.getTestCase() != null ? 1 : 0, sdi.getAccountingPeriod(), sdi.getContract().getCustomerIdentity(), sdi.getContract().getContractIdentity());
        // The lookup above matches the upper-cased domain name, a test flag of 1 or 0 depending on
        // whether testCase is set, the period, the customer and the contract identity, and keeps
        // the highest id. Only that newest row is checked, and older rows are never tried as a
        // fallback.
        if (optional.isPresent()) {
            Salarydeclaration sd = optional.get();
            // The other declaration must be in the same EMA state as this one; a mismatch falls
            // through to the exception below.
            if (ema == salaryDeclarationComponent.isEma(sd)) {
                // released works as a three-way filter: null accepts any row, true needs a release
                // date, and false needs none. For example, released=true with a null release date
                // throws.
                if (released == null) {
                    // return only
                    return sd;
                } else if (released) {
                    if (sd.getReleasedate() != null) {
                        return sd;
                    }
                } else {
                    if (sd.getReleasedate() == null) {
                        return sd;
                    }
                }

            }
        }
        // The same exception and message cover three cases: no row found, an EMA mismatch, and a
        // release-state mismatch.
        throw new SalarydeclarationIncompleteException(String.format("Salarydeclaration for Domain: %s is missing. (CustomerIdentity=%s, ContractIdentity=%s, AccountingPeriod=%s)", domain
                .value(), sdi.getContract().getCustomerIdentity(), sdi.getContract().getContractIdentity(), sdi.getAccountingPeriod()));
    }

    @Override
    public Salarydeclaration otherDomainDelivered(SalaryDeclarationIntegration sdi, DomainType domain) throws SalarydeclarationIncompleteException {
        // null disables the release filter, so a stored row in the matching EMA state is enough.
        return getOtherDomain(sdi, domain, null);
    }

    @Override
    public Salarydeclaration otherDomainDelivered(Salarydeclaration sd, DomainType domain) throws SalarydeclarationIncompleteException {
        SalaryDeclarationIntegration salaryDeclarationIntegration = elmSalarydeclarationTransformer.readSalaryDeclarationIntegration(sd);
        return otherDomainDelivered(salaryDeclarationIntegration, domain);
    }

    @Override
    public Salarydeclaration otherDomainDeliveredAndNotReleased(SalaryDeclarationIntegration sdi, DomainType domain) throws SalarydeclarationIncompleteException {
        // false accepts the row only if it has no release date yet.
        return getOtherDomain(sdi, domain, false);
    }

    @Override
    public Salarydeclaration otherDomainDeliveredAndNotReleased(Salarydeclaration sd, DomainType domain) throws SalarydeclarationIncompleteException {
        SalaryDeclarationIntegration salaryDeclarationIntegration = elmSalarydeclarationTransformer.readSalaryDeclarationIntegration(sd);
        return otherDomainDeliveredAndNotReleased(salaryDeclarationIntegration, domain);
    }

    @Override
    public Salarydeclaration otherDomainDeliveredAndReleased(SalaryDeclarationIntegration sdi, DomainType domain) throws SalarydeclarationIncompleteException {
        // true accepts the row only if it already has a release date.
        return getOtherDomain(sdi, domain, true);
    }

    @Override
    public Salarydeclaration otherDomainDeliveredAndReleased(Salarydeclaration sd, DomainType domain) throws SalarydeclarationIncompleteException {
        SalaryDeclarationIntegration salaryDeclarationIntegration = elmSalarydeclarationTransformer.readSalaryDeclarationIntegration(sd);
        return otherDomainDeliveredAndReleased(salaryDeclarationIntegration, domain);
    }

    @Override
    public Salarydeclaration getSalarydeclarationOfDomain(Salarydeclaration sd, DomainType domain) throws SalarydeclarationIncompleteException {
        // If the entity already belongs to the requested domain, it is returned as is. This
        // comparison uses domain.value() in its exact case, while the query below upper-cases it.
        if (sd.getDomain().equals(domain.value())) {
            return sd;
        }
        // Reuses the entity's stored test case, period, customer and contract ids. Unlike
        // getOtherDomain, it checks neither the EMA state nor the release state.
        Optional<Salarydeclaration> optional = salarydeclarationRepository.findFirstByDomainAndTestcaseAndAccountingperiodAndCustomeridAndContractidOrderByIdDesc(domain.value().toUpperCase(),
                sd.getTestcase(), sd.getAccountingperiod(), sd.getCustomerid(), sd.getContractid());
        if (optional.isPresent()) {
            return optional.get();
        }

        throw new SalarydeclarationIncompleteException(String.format("Salarydeclaration for Domain: %s is missing. (CustomerIdentity=%s, ContractIdentity=%s, AccountingPeriod=%s)", domain
                .value(), sd.getCustomerid(), sd.getContractid(), sd.getAccountingperiod()));
    }
}
