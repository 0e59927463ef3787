package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.bi.integration.NeedOtherDomainType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.exception.SalarydeclarationIncompleteException;

import java.util.List;

/**
 * This interface provides many functions to build up a complete salary declaration.
 */
public interface OtherDomainNeededService {

    /**
     * Returns a list of salary declaration parts needed to complete the sd.
     */
    public List<NeedOtherDomainType> getOtherDomainsNeeded(Salarydeclaration otherDomain);

    /**
     * Returns a list of salary declaration parts needed to complete the sd.
     */
    public List<NeedOtherDomainType> getOtherDomainsNeeded(SalaryDeclarationIntegration salaryDeclaration);

    /**
     * Returns the salary declaration part of a specific domain if it was
     * delivered.
     */
    public Salarydeclaration otherDomainDelivered(SalaryDeclarationIntegration salaryDeclaration, DomainType domain) throws SalarydeclarationIncompleteException;

    /**
     * Returns the salary declaration part of a specific domain if it was
     * delivered.
     */
    public Salarydeclaration otherDomainDelivered(Salarydeclaration salarydeclaration, DomainType domain) throws SalarydeclarationIncompleteException;

    /**
     * Returns the salary declaration part of a specific domain if it was
     * delivered and not released.
     */
    public Salarydeclaration otherDomainDeliveredAndNotReleased(SalaryDeclarationIntegration salaryDeclaration, DomainType domain) throws SalarydeclarationIncompleteException;

    /**
     * Returns the salary declaration part of a specific domain if it was
     * delivered and not released.
     */
    public Salarydeclaration otherDomainDeliveredAndNotReleased(Salarydeclaration salarydeclaration, DomainType domain) throws SalarydeclarationIncompleteException;

    /**
     * Returns the salary declaration part of a specific domain if it was
     * delivered and released.
     */
    public Salarydeclaration otherDomainDeliveredAndReleased(SalaryDeclarationIntegration salaryDeclaration, DomainType domain) throws SalarydeclarationIncompleteException;

    /**
     * Returns the salary declaration part of a specific domain if it was
     * delivered and released.
     */
    public Salarydeclaration otherDomainDeliveredAndReleased(Salarydeclaration salarydeclaration, DomainType domain) throws SalarydeclarationIncompleteException;

    /**
     * Returns the salary declaration part of the given domain that belongs to the same declaration
     * as the given one. Unlike the otherDomainDelivered variants above, this carries no condition
     * on delivery or release state. It throws SalarydeclarationIncompleteException, as they do, so
     * callers must handle the case where the part for that domain cannot be supplied. Each lookup
     * method in this interface exists in two overloads, one for a received
     * SalaryDeclarationIntegration and one for a persisted Salarydeclaration, so a change to the
     * domain rules has to be made in both overloads to keep them consistent.
     */
    public Salarydeclaration getSalarydeclarationOfDomain(Salarydeclaration salarydeclaration, DomainType domain) throws SalarydeclarationIncompleteException;
}
