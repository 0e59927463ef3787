/*
 * Trims, in place, the list of persons sent for a salary declaration so that only persons whose
 * AHV pension start makes them relevant for completion remain. Only the AHV and FAK domains are
 * filtered. A leading version number above AHV21_VERSION, or any salary carrying AHV21 fields,
 * clears the whole list. Otherwise each person without AHV salaries is dropped, and filterAHV21
 * drops or prunes the rest by comparing pension dates with the accounting period. Removals are
 * gathered in a set and applied after the loop, because removing from the list while iterating it
 * would fail.
 */
package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.integration.elm.bi.CompletionPersonFilter;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.SexType;
import ch.telvaro.step.shared.bi.integration.YesNoUnknownType;
import ch.telvaro.step.shared.elm.bi.integration.AHVSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.PersonType;
import ch.telvaro.step.shared.util.XMLUtils;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class DefaultCompletionPersonFilter implements CompletionPersonFilter {

    private static final Logger LOG = LoggerFactory.getLogger(DefaultCompletionPersonFilter.class);
    /**
     * Compared with the integer before the first dash of the declaration's original version.
     */
    private static final Integer AHV21_VERSION = 20200220;
    private static final BigDecimal AHV21_MINOR = BigDecimal.valueOf(1.0);

    @Override
    public void filterPersons(List<PersonType> personTypes, Salarydeclaration sd) {
        DomainType domain = DomainType.fromValue(sd.getDomain());
        // only AHV and FAK data is filtered
        if(domain != DomainType.AHV && domain != DomainType.FAK){
            LOG.debug("No Filter needed for Domain {}", domain);
            return;
        }

        // Only the part before the first dash counts: "20210101-2" gives 20210101, which is above
        // AHV21_VERSION and clears the list. A non-numeric first part makes parseInt throw
        // NumberFormatException.
        List<String> originalversion = List.of(sd.getOriginalversion().split("-"));
        Integer version = Integer.parseInt(originalversion.get(0));
        // ELM 6 - remove JSON of the request
        if(version > AHV21_VERSION){
            LOG.debug("ELM 6 or greater detected!");
            personTypes.clear();
            return;
        }
        // AHV21 fields detected - remove JSON
        if(ahv21FieldsDetected(personTypes)){
            LOG.debug("AHV21 Fields detected!");
            personTypes.clear();
            return;
        }

        // no AHV21 fields - filter the persons
        if(personTypes != null && !personTypes.isEmpty()){
            Set<PersonType> remove = new HashSet<>();
            for(PersonType personType : personTypes){
                // A person whose salaries are null, or whose AHV salary list is empty, cannot be
                // judged and is removed.
                if(personType.getSalaries() != null && !personType.getSalaries().getAHVSalaries().isEmpty()){
                    filterAHV21(sd.getAccountingperiod(), personType, remove);
                }
                else {
                    LOG.debug("No AHV Salaries found in Request!");
                    remove.add(personType);
                }
            }
            personTypes.removeAll(remove);
        }
        else {
            LOG.debug("No Persons found in Request!");
        }
    }

    /**
     * Returns true at the first AHV salary of any person that has a base salary or a
     * pension-deduction waiver of YES. Persons with null salaries are skipped.
     */
    private boolean ahv21FieldsDetected(List<PersonType> personTypes){
        for(PersonType person : personTypes){
            if(person.getSalaries() != null){
                for(AHVSalaryType ahvSalary : person.getSalaries().getAHVSalaries()){
                    if(ahvSalary.getAHVBaseSalary() != null || YesNoUnknownType.YES.equals(ahvSalary.getWaiveOfPensionDeduct())){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Decides by calendar year only: removes the person if the month after the 70th birthday falls
     * in or before the accounting period, or if pension starts after it. In the pension-start year
     * the salary periods are pruned. If pension started in an earlier year, the person is kept
     * unchanged.
     */
    private void filterAHV21(Integer accountingPeriod, PersonType personType, Set<PersonType> remove){
        LocalDate birthdate = XMLUtils.getLocalDate(personType.getDateOfBirth());
        LocalDate firstAhvDate = this.getFirstAhvDate(personType.getSex(), birthdate, accountingPeriod);
        LocalDate lastWorkingDate = firstAhvDate.minusDays(1);
        // First day of the month after the 70th birthday: born 1955-03-15 gives 2025-03-15, then
        // 2025-04-15, then 2025-04-01.
        LocalDate firstAhvDate70 = birthdate.plusYears(70).plusMonths(1).withDayOfMonth(1);

        LOG.debug("Checking for {} with Date of Birth: {}; Date of Pension: {}; Date of Pension if 70: {} for AccountingPeriod {}", personType.getSex(), birthdate, firstAhvDate, firstAhvDate70, accountingPeriod);

        // older than 70
        if(firstAhvDate70.getYear() <= accountingPeriod){
            LOG.debug("Not relevant for Completion: Date of Pension {} is out of Scope (more than 70 years old)", firstAhvDate);
            remove.add(personType);
            return;
        }
        // not in Pension yet
        else if(firstAhvDate.getYear() > accountingPeriod){
            LOG.debug("Not relevant for Completion: Date of Pension {} is out of Scope (not in Pension yet)", firstAhvDate);
            remove.add(personType);
            return;
        }
        // pension starts within the accounting period
        else if(firstAhvDate.getYear() == accountingPeriod){
            List<AHVSalaryType> removeSalaries = new ArrayList<>();
            LOG.debug("Deep dive through Salary Periods as Year of Pension is equals Accounting Period");

            for(AHVSalaryType ahvSalaryType : personType.getSalaries().getAHVSalaries()){
                LocalDate from = XMLUtils.getLocalDate(ahvSalaryType.getPeriod().getFrom());
                LocalDate until = XMLUtils.getLocalDate(ahvSalaryType.getPeriod().getUntil());
                // A period is removed when it starts before the last working day and ends before
                // pension start. With pension 2025-07-01, 2025-01-01..2025-06-30 goes, while
                // 2025-07-01..2025-12-31 and any period starting on 2025-06-30 stay.
                if(from.isBefore(lastWorkingDate) && (firstAhvDate.isAfter(until))){
                    LOG.debug("LastWorkingDate {} is not in this Period, therefore remove this Period", lastWorkingDate);
                    removeSalaries.add(ahvSalaryType);
                }
                else{
                    LOG.debug("LastWorkingDate {} is not in this Period, therefore remove this Period", lastWorkingDate);
                }
            }
            personType.getSalaries().getAHVSalaries().removeAll(removeSalaries);
            // If every period ended before pension, nothing is left to ask about and the person is
            // removed.
            if(personType.getSalaries().getAHVSalaries().isEmpty()){
                remove.add(personType);
                return;
            }
        }
        LOG.debug("Relevant for Completion: Date of Pension {} is in Range to ask more!", firstAhvDate);
    }

    /**
     * Women get 64 years plus 1, 4, 7 or 10 months for periods 2024 to 2027. Everyone else, and
     * women in any other period, get 65 years plus 1 month, moved to the first of the month.
     * Example: a woman born 1961-05-20, period 2025, gives 2025-09-20, hence 2025-09-01.
     */
    private LocalDate getFirstAhvDate(SexType sex, LocalDate birthdate, Integer accountingPeriod){
        if(sex.equals(SexType.F) && accountingPeriod.equals(2024)){
            return birthdate.plusYears(64).plusMonths(1).withDayOfMonth(1);
        }
        if(sex.equals(SexType.F) && accountingPeriod.equals(2025)){
            return birthdate.plusYears(64).plusMonths(4).withDayOfMonth(1);
        }
        if(sex.equals(SexType.F) && accountingPeriod.equals(2026)){
            return birthdate.plusYears(64).plusMonths(7).withDayOfMonth(1);
        }
        if(sex.equals(SexType.F) && accountingPeriod.equals(2027)){
            return birthdate.plusYears(64).plusMonths(10).withDayOfMonth(1);
        }
        else return birthdate.plusYears(65).plusMonths(1).withDayOfMonth(1);
    }
}
