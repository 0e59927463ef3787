/*
 * Declares one formatting method per integration message type, each turning a message into a
 * one-line string of its identifying fields for logging; the overload is chosen by the static type
 * the caller holds.
 */
package ch.telvaro.step.shared.elm.util;

import ch.telvaro.step.shared.elm.bi.integration.CredentialsIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;

public interface ElmLogger {

    String parse(SalaryDeclarationIntegration element);

    String parse(GetResultIntegrationType element);

    String parse(CredentialsIntegrationType element);

    String parse(ReplyDialogIntegrationType element);
}
