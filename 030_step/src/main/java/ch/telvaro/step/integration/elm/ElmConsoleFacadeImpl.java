/*
 * Back-office operations on stored salary declarations: paged search, single lookup, deletion,
 * marking as processed, re-export, and access to receipts and to the raw request and response XML.
 * Declarations are read through SalarydeclarationRepository or ElmSearchRepository and then
 * transformed for the caller. Raw XML comes from RawRequest rows tied to a Request; where none
 * exists, it falls back to the rawxml or rawresult text kept on the declaration's details.
 * Requests are matched to a declaration by domain and by domainIds holding the declaration id, the
 * value ElmRequestServiceImpl writes when it saves a request. For a missing declaration the read
 * methods return null or false, while deleteDeclaration throws NotFoundException.
 */
package ch.telvaro.step.integration.elm;

import ch.telvaro.step.integration.elm.bi.CompletionReleaseService;
import ch.telvaro.step.integration.elm.bi.OtherDomainNeededService;
import ch.telvaro.step.integration.elm.persistence.ElmSearchRepository;
import ch.telvaro.step.integration.elm.persistence.model.Completion;
import ch.telvaro.step.integration.elm.persistence.model.Detail;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.repository.SalarydeclarationRepository;
import ch.telvaro.step.integration.elm.persistence.transformer.ElmDeclarationTransformer;
import ch.telvaro.step.integration.persistence.model.RawRequest;
import ch.telvaro.step.integration.persistence.model.Request;
import ch.telvaro.step.integration.persistence.repository.RawRequestRepository;
import ch.telvaro.step.integration.persistence.repository.RequestRepository;
import ch.telvaro.step.shared.bi.integration.Filter;
import ch.telvaro.step.shared.bi.integration.ProcessType;
import ch.telvaro.step.shared.elm.InternalState;
import ch.telvaro.step.shared.elm.bi.ElmConsoleFacade;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationTypes;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.exception.NotFoundException;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class ElmConsoleFacadeImpl implements ElmConsoleFacade {
    
    @Resource
    private SalaryDeclarationComponent salaryDeclarationComponent;
    
    @Resource
    private RequestRepository requestRepository;
    
    @Resource
    private RawRequestRepository rawRequestRepository;
    
    @Resource
    private SalarydeclarationRepository salarydeclarationRepository;
    
    @Resource
    private ElmSearchRepository searchRepository;
    
    @Resource
    private ElmDeclarationTransformer elmDeclarationTransformer;
    
    @Resource
    private CompletionReleaseService completionReleaseService;
    
    @Resource
    private OtherDomainNeededService otherDomainNeededService;
    
    @Override
    public SalaryDeclarationTypes getSalaryDeclarations(Filter filter, boolean loadData) {
        // get data
        List<Salarydeclaration> declarations = searchRepository.getDeclarations(filter);
        // transform
        SalaryDeclarationTypes salaryDeclarationTypes = new SalaryDeclarationTypes();
        // The total is counted by a separate query over the same filter, so it can exceed the
        // number of declarations returned here.
        salaryDeclarationTypes.setTotalElements(searchRepository.countDeclarations(filter));
        for (Salarydeclaration declaration : declarations) {
            salaryDeclarationTypes.getContent().add(elmDeclarationTransformer.readSalaryDeclarationType(declaration, loadData));
        }
        return salaryDeclarationTypes;
    }
    
    @Override
    public SalaryDeclarationType getSalaryDeclaration(Integer pkId) {
        Optional<Salarydeclaration> optional = salarydeclarationRepository.findById(pkId);
        if (optional.isEmpty()) {
            return null;
        }
        // The single lookup uses the three-argument transformer overload with fixed flags true and
        // false instead of a caller-supplied loadData.
        return elmDeclarationTransformer.readSalaryDeclarationType(optional.get(), true, false);
    }
    
    @Override
    public void deleteDeclaration(Integer salarydeclarationPkId) throws NotFoundException {
        // get declaration id
        Optional<Salarydeclaration> optional = salarydeclarationRepository.findById(salarydeclarationPkId);
        if (optional.isPresent()) {
            Salarydeclaration salarydeclaration = optional.get();
            // A count of 1 means no other declaration shares this domain and declaration id, so
            // the requests stored under that id can be removed too. Otherwise only this row is
            // removed and the shared requests stay for the remaining declarations. Example: two
            // uploads of declaration id X in one domain give a count of 2, so deleting one of them
            // keeps X's requests.
            if (salarydeclarationRepository.countAllByDomainAndDeclarationid(salarydeclaration.getDomain(), salarydeclaration.getDeclarationid()) == 1) {
                // delete request
                String declarationId = salarydeclaration.getDeclarationid();
                String domain = salarydeclaration.getDomain();
                // delete rawrequests first
                List<Request> requests = requestRepository.findAllByDomainIdsAndDomain(declarationId, domain);
                for (Request request : requests) {
                    rawRequestRepository.deleteAllByRequest(request);
                }
                // Raw requests reference a request and the declaration exposes getRequest(), so
                // both are removed before the requests themselves are deleted.
                salarydeclarationRepository.deleteById(salarydeclarationPkId);
                requestRepository.deleteAllByDomainIdsAndDomain(declarationId, domain);
                
            } else {
                salarydeclarationRepository.deleteById(salarydeclarationPkId);
            }
        } else {
            // An unknown primary key is reported as NotFoundException instead of being ignored.
            throw new NotFoundException();
        }
    }
    
    @Override
    public void processDeclaration(Integer salarydeclarationPkId) throws NotFoundException {
        // Only the internal state changes, to PROCESSED; the lookup and any NotFoundException come
        // from SalaryDeclarationComponent.
        salaryDeclarationComponent.changeInternalState(salarydeclarationPkId, InternalState.PROCESSED);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void exportDeclaration(Integer salarydeclarationPkId) throws NotFoundException {
        // release
        completionReleaseService.reReleaseCompletedSalarydeclaration(salarydeclarationPkId);
    }
    
    @Override
    public byte[] getCompletionReceipt(Integer salarydeclarationPkId) {
        // A missing declaration also gives null, because the empty Optional falls through to
        // orElse(null).
        Optional<Salarydeclaration> sd = salarydeclarationRepository.findById(salarydeclarationPkId);
        // Returns null when no completion exists; only the first completion's receipt is returned.
        return sd.filter(salarydeclaration -> !salarydeclaration.getCompletion().isEmpty())
                .map(salarydeclaration -> salarydeclaration.getCompletion().get(0).getReceipt()).orElse(null);
    }
    
    @Override
    @Transactional
    public byte[] getRequest(Integer salarydeclarationPkId) {
        Optional<Salarydeclaration> sd = salarydeclarationRepository.findById(salarydeclarationPkId);
        if (sd.isPresent()) {
            // The declaration's own request is used here, whereas getResponse looks up the latest
            // ELM request for the declaration id.
            Request request = sd.get().getRequest();
            // Only the first raw row of that request is read; if that row exists, its raw XML is
            // returned even when the value is null, and the details are not consulted.
            RawRequest rawRequest = rawRequestRepository.findFirstByRequest(request);
            if (rawRequest != null) {
                return rawRequest.getRawXML();
            }
            // fall back to the raw data stored on the details
            for (Detail detail : sd.get().getDetails()) {
                // hasText skips null, empty and whitespace-only values; the first detail with text
                // wins, and its string is encoded as UTF-8.
                if (StringUtils.hasText(detail.getRawxml())) {
                    return detail.getRawxml().getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }
    
    @Override
    @Transactional
    public byte[] getResponse(Integer salarydeclarationPkId) {
        Optional<Salarydeclaration> sd = salarydeclarationRepository.findById(salarydeclarationPkId);
        if (sd.isPresent()) {
            // Picks the ELM request with the highest id whose domain and domainIds match this
            // declaration, so a get-result or dialog request recorded later under the same
            // declaration id takes precedence over the original declare request.
            Optional<Request> lastRequest = requestRepository.findFirstByProcessIsAndDomainAndDomainIdsIsOrderByIdDesc(ProcessType.ELM.value(), sd.get().getDomain(), sd.get().getDeclarationid());
            if (lastRequest.isPresent()) {
                RawRequest rawRequest = rawRequestRepository.findFirstByRequest(lastRequest.get());
                // Unlike getRequest, a raw row without response XML falls through to the details
                // instead of returning null.
                if (rawRequest != null && rawRequest.getRawResponseXML() != null) {
                    return rawRequest.getRawResponseXML();
                }
            }
            // fall back to the raw data stored on the details
            for (Detail detail : sd.get().getDetails()) {
                if (StringUtils.hasText(detail.getRawresult())) {
                    return detail.getRawresult().getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }
    
    @Override
    public boolean isRawRequestAvailable(Integer salarydeclarationPkId) {
        Optional<Salarydeclaration> sd = salarydeclarationRepository.findById(salarydeclarationPkId);
        if (sd.isPresent()) {
            Request request = sd.get().getRequest();
            // Availability is decided by counting raw rows whose XML is not null; the details are
            // checked only when that count is zero.
            if (rawRequestRepository.countAllByRequestAndRawXMLIsNotNull(request) > 0) {
                return true;
            }
            // fall back to the raw data stored on the details
            for (Detail detail : sd.get().getDetails()) {
                if (StringUtils.hasText(detail.getRawxml())) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public boolean isRawResponseAvailable(Integer salarydeclarationPkId) {
        Optional<Salarydeclaration> sd = salarydeclarationRepository.findById(salarydeclarationPkId);
        if (sd.isPresent()) {
            Optional<Request> lastRequest = requestRepository.findFirstByProcessIsAndDomainAndDomainIdsIsOrderByIdDesc(ProcessType.ELM.value(), sd.get().getDomain(), sd.get().getDeclarationid());
            // Uses the same latest-request lookup as getResponse, so both methods answer for the
            // same request.
            if (lastRequest.isPresent() && rawRequestRepository.countAllByRequestAndRawResponseXMLIsNotNull(lastRequest.get()) > 0) {
                return true;
            }
            // fall back to the raw data stored on the details
            for (Detail detail : sd.get().getDetails()) {
                if (StringUtils.hasText(detail.getRawresult())) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public String getDeclarationIdByRequestId(Integer requestPkId) {
        Optional<Request> optional = requestRepository.findById(requestPkId);
        if (optional.isEmpty()) {
            throw new ApplicationException("Request not found");
        }
        // domainIds holds the declaration id set by ElmRequestServiceImpl, or "unknown" when the
        // saved request's key and password matched no completion.
        return optional.get().getDomainIds();
    }
}
