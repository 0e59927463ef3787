/*
 * Decides whether a salary declaration request carries AHV/AVS salary data: the company must list
 * at least one AHV/AVS institution, and at least one person must have a salary entry with either a
 * base salary or a waiver of pension deduction set.
 */
package ch.telvaro.step.receiver.elm;

import ch.dorreno.schema.sd._20200220.salarydeclaration.AHVAVSSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SalaryDeclarationRequestType;

public class ElmConsumerUtil {

    public static boolean contains5_1(SalaryDeclarationRequestType request) {
        // Returns false at once when the institution list is null or empty, so staff are never
        // scanned. getInstitutions() and getStaff() are not null-checked, so a request without
        // them throws NullPointerException.
        if (request.getSalaryDeclaration().getCompany().getInstitutions().getAHVAVS() == null ||
            request.getSalaryDeclaration().getCompany().getInstitutions().getAHVAVS().isEmpty()) {
            return false;
        }
        for (PersonType person : request.getSalaryDeclaration().getCompany().getStaff().getPerson()) {
            if (person.getAHVAVSSalaries() != null && !person.getAHVAVSSalaries().getAHVAVSSalary().isEmpty()) {
                for (AHVAVSSalaryType salary : person.getAHVAVSSalaries().getAHVAVSSalary()) {
                    // The first salary with either field set ends the search with true. Salaries
                    // with neither field set are skipped, and an empty staff list gives false.
                    if (salary.getAHVAVSBaseSalary() != null || salary.getWaiveOfPensionDeduct() != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
