package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.elm.InternalState;
import ch.telvaro.step.shared.elm.bi.integration.ContractCheckerResult;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationInternal;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.exception.NotFoundException;

import java.util.List;

/**
 * This service provides the method to persistent a salary declaration,
 * reject a salary declaration and to find a salary declaration.
 */
public interface SalaryDeclarationService {

    /**
     * Parses a salary declaration integration to a salary declaration model
     * and persists it.
     *
     * @param salaryDeclarationIntegration The received salary declaration.
     * @return int The ID of the persisted salary declaration.
     */
    public int saveSalaryDeclaration(SalaryDeclarationIntegration salaryDeclarationIntegration, Integer salaryDeclarationExternalId, String salaryDeclarationRequest) throws ApplicationException;

    /**
     * Updates the salary declaration with a contract checker result.
     */
    public void updateSalaryDeclaration(int salaryDeclarationId, ContractCheckerResult contractCheckerResult) throws NotFoundException;

    /**
     * Persists a reject of a salary declaration.
     */
    public void rejectSalaryDeclaration(int salaryDeclarationId, List<NotificationType> rejectedNotifications) throws NotFoundException;

    /**
     * Returns a salary declaration integration for a given Salarydeclaration.
     */
    public SalaryDeclarationIntegration findSalaryDeclaration(Salarydeclaration salarydeclaration) throws NotFoundException;

    /**
     * Returns a salary declaration integration by an internal salary declaration
     * ID.
     */
    public SalaryDeclarationIntegration findSalaryDeclaration(int salaryDeclarationId) throws NotFoundException;

    /**
     * Returns a salary declaration integration by a group contract and a person
     * contract.
     */
    public SalaryDeclarationIntegration findSalaryDeclaration(String groupContract, String personContract) throws NotFoundException;

    /**
     * Returns a salary declaration integration for a Salarydeclaration and a
     * given InternalState.
     */
    public SalaryDeclarationIntegration findSalaryDeclaration(Salarydeclaration salarydeclaration, InternalState state) throws NotFoundException;

    /**
     * Returns the raw request text stored with the salary declaration of this internal id. This is
     * the salaryDeclarationRequest string handed to saveSalaryDeclaration, kept so the original
     * received request can be looked up later by the id that call returned. Throws
     * NotFoundException when no salary declaration exists for the id. Because lookups here go
     * either by internal id or by group and person contract, callers holding only contracts must
     * first resolve the id through findSalaryDeclaration before retrieving the request text. The
     * returned value is a string, not a parsed integration object; use findSalaryDeclaration when
     * structured data is needed instead.
     */
    public String findSalaryDeclarationRequest(int salaryDeclarationId) throws NotFoundException;

    /**
     * This function returns an internal object for this salary declaration id.
     */
    public SalaryDeclarationInternal findSalaryDeclarationInternal(int salaryDeclarationId) throws NotFoundException;

    /**
     * Deletes a salaryDeclaration and all it's depending objects.
     */
    void delete(Integer salaryDeclarationId);
}
