/*
 * Decides which standard dialogs one person needs: the employable-confirmation-and-disability
 * request is added when any of the person's BVG salaries has a declaration category and the
 * person's activity rate is below 100.
 */
package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.integration.elm.bi.DialogMessageRuleEngine;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.DorrenoVersionType;
import ch.telvaro.step.shared.elm.bi.integration.BVGSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.PersonType;
import ch.telvaro.step.shared.elm.util.StandardDialogMessages;

import java.util.HashSet;
import java.util.Set;

import org.springframework.stereotype.Service;

@Service
public class DialogMessageRuleEngineImpl extends AbstractDialogMessageRuleEngineImpl implements DialogMessageRuleEngine {

    @Override
    public Set<StandardDialogMessages.StandardDialog> generateDialog(PersonType person, DorrenoVersionType version, LanguageCodeType languageCodeType) {
        // A set, so several matching BVG salaries still yield the request only once.
        Set<StandardDialogMessages.StandardDialog> dialogs = new HashSet<>();
        for(BVGSalaryType bvgSalaryType : person.getSalaries().getBVGSalaries()){
            // intValue drops any fraction, so a rate of 99.5 counts as 99 and triggers the
            // request.
            if(bvgSalaryType.getDeclarationCategory() != null && person.getActivityRate().intValue() < 100){
                dialogs.add(StandardDialogMessages.StandardDialog.EMPLOYABLE_CONFIRMATION_AND_DISABILITY_REQUEST);
            }
        }
        return dialogs;
    }
}
