/*
 * Builds the result of a salary declaration, found either by access information with group and
 * person contracts or by internal id. Its other methods read parts of a persisted
 * Salarydeclaration or Contribution model: staff, result persons and quittance products.
 */
package ch.telvaro.step.integration.elm.bi;

import ch.telvaro.step.integration.elm.persistence.model.Contribution;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegration;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultPersonType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultStaff;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.exception.CompletionExpiredException;
import ch.telvaro.step.shared.exception.NotFoundException;

import java.util.List;

/**
 * This service provides the methods to get the result of a salary declaration.
 */
public interface GetResultService {

    /**
     * Both getResult overloads declare NotFoundException and CompletionExpiredException, so each
     * caller must handle both.
     */
    public GetResultIntegration getResult(GetResultIntegrationType accessInformation, String groupContract, String personContract) throws NotFoundException, CompletionExpiredException;

    public GetResultIntegration getResult(int salaryDeclarationId) throws NotFoundException, CompletionExpiredException;

    /**
     * Takes the persisted Salarydeclaration model rather than the integration type, and declares
     * no checked exception.
     */
    public GetResultStaff getResultStaff(Salarydeclaration salarydeclaration);
    
    /**
     * Returns the result persons of one Contribution as a list.
     */
    public List<GetResultPersonType> getPersons(Contribution contribution);

    public ProductsType getQuittance(Salarydeclaration salarydeclaration);
}
