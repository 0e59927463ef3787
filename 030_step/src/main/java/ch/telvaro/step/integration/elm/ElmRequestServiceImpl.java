/*
 * Records incoming ELM calls as Request rows for four operations: salary declaration, get-result,
 * get-dialog and reply-dialog. Each overload sets process ELM, the operation and the domain, and
 * copies the caller context through helpers inherited from AbstractRequestService. It then stores
 * the declaration id in domainIds and saves the request. The raw SOAP text is stored only when the
 * matching ElmPersistProperties flag is on. Producer and consumer notifications are recorded next,
 * and the new id is returned. The declaration overload takes the id straight from the message; the
 * others resolve it through the completion found by key and password.
 */
package ch.telvaro.step.integration.elm;

import ch.telvaro.step.integration.AbstractRequestService;
import ch.telvaro.step.integration.elm.bi.ElmRequestService;
import ch.telvaro.step.integration.elm.persistence.model.Completion;
import ch.telvaro.step.integration.elm.persistence.repository.CompletionRepository;
import ch.telvaro.step.integration.elm.properties.ElmPersistProperties;
import ch.telvaro.step.integration.persistence.model.Request;
import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.OperationType;
import ch.telvaro.step.shared.bi.integration.ProcessType;
import ch.telvaro.step.shared.bi.integration.DorrenoRequestContextType;
import ch.telvaro.step.shared.elm.bi.integration.CredentialsIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ElmRequestServiceImpl extends AbstractRequestService implements ElmRequestService {

    @Resource
    private CompletionRepository completionRepository;

    @Resource
    private ElmPersistProperties elmPersistProperties;

    @Override
    public Integer saveRequest(SalaryDeclarationIntegration declaration, String soap) {
        Request request = new Request();
        request.setProcess(ProcessType.ELM.value());
        request.setOperation(OperationType.DECLARE_SALARY.value());
        request.setDomain(declaration.getDomain().value());
        // The original version joins major and minor with a dash, with the minor forced to one
        // decimal place: version 5 with minor 2 gives "5-2.0". A minor that would need rounding to
        // one place, such as 2.15, makes setScale throw ArithmeticException, because no rounding
        // mode is given.
        request.setOriginalversion(declaration.getDistributorRequest().getVersion().getVersion()
            + "-" + declaration.getDistributorRequest().getVersion().getMinor().setScale(1));
        DistributorRequestType distributorRequest = declaration.getDistributorRequest();
        saveDistributorRequestType(request, distributorRequest);
        request.setDomainIds(declaration.getDeclarationID());
        // The request is saved before the raw SOAP text and the notifications, which are stored
        // against it.
        requestRepository.save(request);
        // Each operation has its own persistence flag: isDeclare here, and isResult, isDialog and
        // isReply in the overloads below.
        if (elmPersistProperties.isDeclare()) {
            saveRawRequest(request, soap);
        }
        saveProducerResponseNotifications(request, declaration.getDistributorRequest());
        saveConsumerResponseNotifications(request, declaration.getDistributorRequest());
        return request.getId();
    }

    @Override
    public Integer saveRequest(GetResultIntegrationType getResult, String soap) {
        Request request = new Request();
        request.setProcess(ProcessType.ELM.value());
        request.setOperation(OperationType.GET_RESULT_FROM_DECLARE_SALARY.value());
        request.setDomain(getResult.getDomain().value());
        DistributorRequestType distributorRequest = getResult.getDistributorRequest();
        saveDistributorRequestType(request, distributorRequest);
        // load declarationId
        Completion completion = completionRepository.findByCkeyAndPassword(getResult.getKey(), getResult.getPassword());
        // When key and password match no completion, the request is still saved, with domainIds
        // set to "unknown".
        String declarationID = "unknown";
        if (completion != null) {
            declarationID = completion.getSalarydeclaration().getDeclarationid();
        }
        // domainIds is the key ElmConsoleFacadeImpl uses to find the latest request for a
        // declaration.
        request.setDomainIds(declarationID);
        requestRepository.save(request);
        if (elmPersistProperties.isResult()) {
            saveRawRequest(request, soap);
        }
        saveProducerResponseNotifications(request, getResult.getDistributorRequest());
        saveConsumerResponseNotifications(request, getResult.getDistributorRequest());
        return request.getId();
    }

    @Override
    public Integer saveRequest(CredentialsIntegrationType getDialog, String soap) {
        Request request = new Request();
        request.setProcess(ProcessType.ELM.value());
        request.setOperation(OperationType.GET_DIALOG.value());
        request.setDomain(getDialog.getDomain().value());
        DorrenoRequestContextType distributorRequest = getDialog.getRequestContext();
        // Dialog calls carry a Dorreno request context rather than a distributor request, so the
        // Dorreno variants are used.
        saveDorrenoRequestType(request, distributorRequest);
        // load declarationId
        Completion completion = completionRepository.findByCkeyAndPassword(getDialog.getKey(), getDialog.getPassword());
        String declarationID = "unknown";
        if (completion != null) {
            declarationID = completion.getSalarydeclaration().getDeclarationid();
        }
        request.setDomainIds(declarationID);
        requestRepository.save(request);
        if (elmPersistProperties.isDialog()) {
            saveRawRequest(request, soap);
        }
        // The notifications also use the Dorreno variants, read from the same request context.
        saveDorrenoProducerResponseNotifications(request, getDialog.getRequestContext());
        saveDorrenoConsumerResponseNotifications(request, getDialog.getRequestContext());
        return request.getId();
    }

    @Override
    public Integer saveRequest(ReplyDialogIntegrationType replyDialog, String soap) {
        Request request = new Request();
        request.setProcess(ProcessType.ELM.value());
        request.setOperation(OperationType.REPLY_DIALOG.value());
        request.setDomain(replyDialog.getDomain().value());
        DorrenoRequestContextType distributorRequest = replyDialog.getRequestContext();
        // Reply-dialog differs from get-dialog only in its operation value and its persistence
        // flag.
        saveDorrenoRequestType(request, distributorRequest);
        // load declarationId
        Completion completion = completionRepository.findByCkeyAndPassword(replyDialog.getKey(), replyDialog.getPassword());
        String declarationID = "unknown";
        if (completion != null) {
            declarationID = completion.getSalarydeclaration().getDeclarationid();
        }
        request.setDomainIds(declarationID);
        requestRepository.save(request);
        if (elmPersistProperties.isReply()) {
            saveRawRequest(request, soap);
        }
        saveDorrenoProducerResponseNotifications(request, replyDialog.getRequestContext());
        saveDorrenoConsumerResponseNotifications(request, replyDialog.getRequestContext());
        return request.getId();
    }
}
