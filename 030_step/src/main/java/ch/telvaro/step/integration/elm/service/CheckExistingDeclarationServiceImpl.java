package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.integration.elm.bi.CheckExistingDeclarationService;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.repository.SalarydeclarationRepository;
import ch.telvaro.step.integration.elm.properties.ExistingProperties;
import ch.telvaro.step.shared.elm.bi.integration.AHVSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.BVGSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.FAKSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.PersonType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * The service checks whether a declaration for the same period already exists
 * and looks it up.
 *
 */
@Service
public class CheckExistingDeclarationServiceImpl implements CheckExistingDeclarationService {

    @Resource
    private SalarydeclarationRepository salarydeclarationRepository;

    @Resource
    private ExistingProperties existingProperties;

    @Override
    public boolean checkExisting(SalaryDeclarationIntegration salarydeclaration) {
        boolean check;
        // A duplicate or substitution declaration replaces an earlier one on purpose, so no
        // existing one is searched for.
        if ((salarydeclaration.getDuplicate() != null) || (salarydeclaration.getSubstitution() != null)) {
            // it's overriden so don't check!
            return false;
        }

        // Domains not listed here are never checked.
        switch (salarydeclaration.getDomain()) {
        case UVG:
            check = checkExistingDomain(this.existingProperties.getUvg());
            break;
        case UVGZ:
            check = checkExistingDomain(this.existingProperties.getUvgz());
            break;
        case KTG:
            check = checkExistingDomain(this.existingProperties.getKtg());
            break;
        case BVG:
            check = checkExistingDomain(this.existingProperties.getBvg());
            break;

        case AHV:
            check = checkExistingDomain(this.existingProperties.getAhv());
            break;
        case FAK:
            check = checkExistingDomain(this.existingProperties.getFak());
            break;
        case TAX:
            check = checkExistingDomain(this.existingProperties.getTax());
            break;
        case TAS:
            check = checkExistingDomain(this.existingProperties.getTas());
            break;
        case TAC:
            check = checkExistingDomain(this.existingProperties.getTac());
            break;
        case TUC:
            check = checkExistingDomain(this.existingProperties.getTuc());
            break;

        default:
            check = false;
            break;
        }
        return check;
    }

    /**
     * It looks at the flag for the domain
     *
     * @param map The property map with entries.
     * @return true if it should be checked.
     */
    private boolean checkExistingDomain(final Map<String, Boolean> map) {
        // A missing or null "check" entry disables the check for that domain.
        return (Boolean.TRUE.equals(map.get("check")));
    }


    /**
     * Looks for an existing declaration matching the incoming one.
     *
     * @param salarydeclaration The incoming salary declaration.
     * @return the found salary declaration.
     */
    @Override
    public Salarydeclaration getExistingDeclaration(final SalaryDeclarationIntegration salarydeclaration) {
        Salarydeclaration found;
        // Each domain group defines "same period" differently; unknown domains find nothing.
        switch (salarydeclaration.getDomain()) {
        case UVG:
        case UVGZ:
        case KTG:
        case TUC:
        case TAX:
            found = getExistingDeclarationByAccountingPeriod(salarydeclaration);
            break;
        case FAK:
        case AHV:
        case BVG:
            found = getExistingDeclarationByEMA(salarydeclaration);
            break;
        case TAS:
        case TAC:
            found = getExistingDeclarationByCurrentMonth(salarydeclaration);
            break;
        default:
            found = null;
            break;
        }
        return found;
    }

    /**
    * Tries to get the salary declaration by the accounting period.
    *
    * @param salarydeclaration The salary declaration which holds the filters
    * @return The salary declaration or null if none was found.
    */
   private Salarydeclaration getExistingDeclarationByAccountingPeriod(final SalaryDeclarationIntegration salarydeclaration) {
       // not find myself...
       Salarydeclaration sd = null;

       // With a contract identity the contract is part of the match; without it, any contract of
       // the customer matches.
       if (StringUtils.hasText(salarydeclaration.getContract().getContractIdentity())) {
           // much more in depth
           sd = this.salarydeclarationRepository.findFirstByDistrirequestidIsNotAndDomainAndCustomeridAndContractidAndAccountingperiodAndTestcaseOrderByIdAsc(
                   salarydeclaration.getDistributorRequest().getDistributorRequestID(),
                   salarydeclaration.getDomain().value(),
                   salarydeclaration.getContract().getCustomerIdentity(),
                   salarydeclaration.getContract().getContractIdentity(),
                   salarydeclaration.getAccountingPeriod(),
                   salarydeclaration.getTestCase() != null ? 1 : 0
           );
       }
       else {
           // Excludes declarations from the same distributor request, so the incoming one never
           // finds itself; test cases only match test cases. The oldest match by id wins.
           sd = this.salarydeclarationRepository.findFirstByDistrirequestidIsNotAndDomainAndCustomeridAndAccountingperiodAndTestcaseOrderByIdAsc(
                   salarydeclaration.getDistributorRequest().getDistributorRequestID(),
                   salarydeclaration.getDomain().value(),
                   salarydeclaration.getContract().getCustomerIdentity(),
                   salarydeclaration.getAccountingPeriod(),
                   salarydeclaration.getTestCase() != null ? 1 : 0
           );
       }
       return sd;
   }

   /**
    * Lookup by the current month; no existing declaration is returned.
    *
    * @param salarydeclaration The salary declaration which holds the filters
    * @return always null.
    */
   private Salarydeclaration getExistingDeclarationByCurrentMonth(final SalaryDeclarationIntegration salarydeclaration) {
	   // TAS and TAC therefore never report an existing declaration.
	   return null;
   }

   /**
    * Returns null if a salary of the declaration's domain has a declaration category,
    * otherwise searches by the accounting period.
    *
    * @param salarydeclaration The salary declaration which holds the filters
    * @return The salary declaration or null if none was found.
    */
   private Salarydeclaration getExistingDeclarationByEMA(final SalaryDeclarationIntegration salarydeclaration) {
       // Without persons, the search falls back to the accounting period.
       if (salarydeclaration.getPersons() == null) {
           return getExistingDeclarationByAccountingPeriod(salarydeclaration);
       }

       // Any salary with a declaration category skips the search, since that declaration is
       // expected to have predecessors.
       for (final PersonType person : salarydeclaration.getPersons().getPerson()) {
           switch (salarydeclaration.getDomain()) {
           case AHV:
               for (final AHVSalaryType ahv : person.getSalaries().getAHVSalaries()) {
                   // Each person needs salaries; a null salaries object throws here.
                   if (ahv.getDeclarationCategory() != null) {
                       return null;
                   }
               }
               break;
           case FAK:
               for (final FAKSalaryType fak : person.getSalaries().getFAKSalaries()) {
                   if (fak.getDeclarationCategory() != null) {
                       return null;
                   }
               }
               break;
           case BVG:
               for (final BVGSalaryType bvg : person.getSalaries().getBVGSalaries()) {
                   if (bvg.getDeclarationCategory() != null) {
                       return null;
                   }
               }
               break;
           // Other domains do not reach this method from getExistingDeclaration, but fall back to
           // the period search if they do.
           default:
               return getExistingDeclarationByAccountingPeriod(salarydeclaration);
           }
       }

       return getExistingDeclarationByAccountingPeriod(salarydeclaration);
   }

}
