/*
 * No-op staff checker that the staff checker map can select by bean name for a domain. It runs no
 * checks and reports success for every declaration.
 */
package ch.telvaro.step.integration.elm.checker.staff;

import ch.telvaro.step.shared.elm.bi.StaffCheckerService;
import ch.telvaro.step.shared.elm.bi.integration.GetResultStaff;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.StaffCheckerResult;
import ch.telvaro.step.shared.elm.bi.integration.SuccessType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class EmptyStaffCheckerServiceImpl implements StaffCheckerService {

    protected static final Log LOG = LogFactory.getLog(EmptyStaffCheckerServiceImpl.class);

    @Override
    public boolean validateStaff() {
        // The parameterless check always reports false, unlike the two-argument check, which
        // reports success.
        return false;
    }

    @Override
    public StaffCheckerResult validateStaff(SalaryDeclarationIntegration salaryDeclaration, GetResultStaff abgleich) {
        LOG.info("Empty staff checker implementation");
        StaffCheckerResult staffCheckerResult = new StaffCheckerResult();
        // An empty SuccessType is what marks the result as successful, and both inputs are
        // ignored.
        staffCheckerResult.setSuccess(new SuccessType());

        return staffCheckerResult;
    }

}
