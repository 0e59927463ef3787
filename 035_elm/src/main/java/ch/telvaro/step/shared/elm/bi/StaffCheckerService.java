/*
 * Defines a staff check in two forms: a no-argument check that returns a boolean, and a check that
 * takes a salary declaration and a GetResultStaff and returns a StaffCheckerResult. The second
 * form can throw the checked StaffCheckerUnavailableException.
 */
package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.elm.bi.integration.GetResultStaff;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.StaffCheckerResult;
import ch.telvaro.step.shared.elm.exception.StaffCheckerUnavailableException;

public interface StaffCheckerService {
    boolean validateStaff();

    StaffCheckerResult validateStaff(SalaryDeclarationIntegration salaryDeclarationIntegration, GetResultStaff getResultStaff) throws StaffCheckerUnavailableException;
}
