/*
 * Placeholder contract checker. It accepts every declaration unless the contract or customer
 * identity is the literal "reject", which yields an error with code 3800. On success it attaches
 * the stored info and warning notifications of the declaration through the base class.
 */
package ch.telvaro.step.integration.elm.checker.contract;

import ch.telvaro.step.integration.elm.bi.ElmContractChecker;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.NotificationsType;
import ch.telvaro.step.shared.bi.integration.QualityLevelType;
import ch.telvaro.step.shared.elm.bi.integration.ContractCheckerResult;
import ch.telvaro.step.shared.elm.bi.integration.ErrorType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SuccessType;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class EmptyContractCheckerImpl extends AbstractContractChecker implements ElmContractChecker {

    private static final Logger LOG = LoggerFactory.getLogger(EmptyContractCheckerImpl.class);

    @Override
    public ContractCheckerResult validateContractData(SalaryDeclarationIntegration salaryDeclaration) {
        LOG.debug("Empty contract checker implementation");
        ContractCheckerResult result = new ContractCheckerResult();
        // The constant-first equals tolerates null identities, but getContract() itself must not
        // be null.
        if ("reject".equals(salaryDeclaration.getContract().getContractIdentity()) || "reject".equals(salaryDeclaration.getContract().getCustomerIdentity())) {
            result.setError(new ErrorType());
            NotificationsType error = new NotificationsType();
            NotificationType notificationType = new NotificationType();
            notificationType.setQualityLevel(QualityLevelType.ACCEPTANCE);
            // Unlike failed() in the base class, this notification sets no severity and uses fixed
            // English text instead of a localized message.
            notificationType.setDescription("Not accepted");
            notificationType.setDescriptionCode(BigInteger.valueOf(3800));
            error.getNotification().add(notificationType);
            result.getError().setError(error);
        } else {
            result.setSuccess(new SuccessType());
            // Both lookups load the declaration by pkId, so it must already be stored. Each part
            // stays null when no notification of that severity exists.
            result.getSuccess().setInfo(getInfos(salaryDeclaration.getPkId()));
            result.getSuccess().setWarning(getWarnings(salaryDeclaration.getPkId()));
        }
        return result;
    }
}
