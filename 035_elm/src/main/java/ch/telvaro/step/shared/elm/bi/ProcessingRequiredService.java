/*
 * Plain Java interface with no web service annotations. It offers boolean checks on a
 * SalaryDeclarationIntegration, or on a domain with a year2000 flag, and a LocalDateTime result
 * per declaration.
 */
package ch.telvaro.step.shared.elm.bi;

import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;

import java.time.LocalDateTime;

public interface ProcessingRequiredService {
    public boolean processingRequired(SalaryDeclarationIntegration sdi);
    public boolean processingRequired(DomainType domainType, boolean year2000);
    public boolean fakeSuccess(SalaryDeclarationIntegration sdi);
    public LocalDateTime expected(SalaryDeclarationIntegration sdi);
}
