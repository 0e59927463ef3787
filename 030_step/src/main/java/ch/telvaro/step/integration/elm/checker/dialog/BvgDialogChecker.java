/*
 * Builds the integration view of one stored salary declaration, asks the rule engine for dialog
 * messages for each person, and saves every message linked to both the declaration and that
 * person's database row. The declaration is loaded once and the version is detected once over the
 * whole person list; each person is then handled on its own. A person with messages but no
 * matching database row is only logged, and those messages are not saved.
 */
package ch.telvaro.step.integration.elm.checker.dialog;

import ch.telvaro.step.integration.elm.SalaryDeclarationComponent;
import ch.telvaro.step.integration.elm.bi.DialogCheckerService;
import ch.telvaro.step.integration.elm.bi.DialogMessageRuleEngine;
import ch.telvaro.step.integration.elm.persistence.model.ElmDialogMessage;
import ch.telvaro.step.integration.elm.persistence.model.Lobuperson;
import ch.telvaro.step.integration.elm.persistence.repository.ElmDialogMessageRepository;
import ch.telvaro.step.integration.elm.persistence.repository.LobupersonRepository;
import ch.telvaro.step.integration.elm.persistence.transformer.ElmDialogMessageTransformer;
import ch.telvaro.step.integration.elm.persistence.transformer.ElmPersonTransformer;
import ch.telvaro.step.shared.bi.integration.DialogMessageType;
import ch.telvaro.step.shared.bi.integration.DorrenoVersionType;
import ch.telvaro.step.shared.elm.DialogStateEnum;
import ch.telvaro.step.shared.elm.bi.integration.PersonType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;

import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class BvgDialogChecker implements DialogCheckerService {

    private static final Logger LOG = LoggerFactory.getLogger(BvgDialogChecker.class);

    @Resource
    private SalaryDeclarationComponent salaryDeclarationComponent;

    @Resource
    private DialogMessageRuleEngine dialogMessageRuleEngine;

    @Resource
    private ElmDialogMessageTransformer elmDialogMessageTransformer;

    @Resource
    private ElmPersonTransformer elmPersonTransformer;

    @Resource
    private LobupersonRepository lobupersonRepository;

    @Resource
    private ElmDialogMessageRepository elmDialogMessageRepository;

    @Override
    public void dialogChecker(Integer salarydeclarationPkId) {
        SalaryDeclarationIntegration salaryDeclaration = salaryDeclarationComponent
                .createSalaryDeclarationIntegration(salarydeclarationPkId);

        // A declaration without a persons container has nothing to check, and the method returns
        // before version detection, which reads that container.
        if (salaryDeclaration.getPersons() == null) return;

        // Detected once from all persons, so every person's messages are generated against the
        // same version.
        DorrenoVersionType dorrenoVersion = dialogMessageRuleEngine.detectDorrenoVersion(salaryDeclaration.getPersons());

        for (PersonType personType : salaryDeclaration.getPersons().getPerson()) {

            // Messages are generated in the language of the distributor request. An empty list
            // means the person needs no dialog.
            List<DialogMessageType> dialogMessageTypes =
                dialogMessageRuleEngine.generateDialogMessages(
                    personType, dorrenoVersion, salaryDeclaration.getDistributorRequest().getLanguageCode());

            // The person lookup runs only when there is at least one message, so persons without
            // messages cause no database read.
            if (!dialogMessageTypes.isEmpty()) {
                Optional<Lobuperson> optional = lobupersonRepository.findById(personType.getPersonId());
                if (optional.isPresent()) {
                    Lobuperson person = optional.get();
                    for(DialogMessageType dialogMessageType : dialogMessageTypes) {
                        // The transformer turns the rule-engine type into an entity. State,
                        // declaration and person are set on it before it is saved.
                        ElmDialogMessage dialogMessage = elmDialogMessageTransformer.saveElmDialogMessage(dialogMessageType);
                        dialogMessage.setState(DialogStateEnum.CREATED.getValue());
                        // The declaration entity is looked up again by pkId for each message
                        // rather than once per run.
                        dialogMessage.setSalarydeclaration(salaryDeclarationComponent.getSalarydeclaration(
                                salaryDeclaration.getPkId()));
                        dialogMessage.setPerson(person);
                        elmDialogMessageRepository.save(dialogMessage);
                    }
                } else {
                    // The person is rendered through the transformer's string form, because there
                    // is no database row to print.
                    LOG.warn("Person {} not found in Database. DialogMessages could not have been stored!", elmPersonTransformer.getString(personType));
                }
            }

        }
    }
}
