/*
 * Takes in four ELM operations (salary declaration submission, result retrieval, dialog fetch and
 * dialog reply) and drives each through injected services. Each operation first stores the raw
 * request through ElmRequestService. It then records the producer user agent against the returned
 * request key, but only when the global save-useragent setting is the string "true".
 * saveSalaryDeclaration is the long path: it persists the declaration, checks incomplete
 * acceptance, runs the domain's contract checker, runs the dialog and process checkers only after
 * a successful contract check, and marks the declaration rejected when the process result carries
 * a fault. getResult, getDialog and replyDialog delegate mostly to one service each and log
 * timing.
 */
package ch.telvaro.step.integration.elm;

import ch.telvaro.step.integration.AbstractFacadeService;
import ch.telvaro.step.integration.elm.bi.AcceptIncompleteService;
import ch.telvaro.step.integration.elm.bi.DialogCheckerService;
import ch.telvaro.step.integration.elm.bi.ElmContractChecker;
import ch.telvaro.step.integration.elm.bi.ElmDialogService;
import ch.telvaro.step.integration.elm.bi.ElmRequestService;
import ch.telvaro.step.integration.elm.bi.GetResultService;
import ch.telvaro.step.integration.elm.bi.MailService;
import ch.telvaro.step.integration.elm.bi.NotificationFactory;
import ch.telvaro.step.integration.elm.bi.ProcessCheckerService;
import ch.telvaro.step.integration.elm.bi.SalaryDeclarationService;
import ch.telvaro.step.integration.elm.checker.contract.ContractCheckerMap;
import ch.telvaro.step.integration.elm.checker.dialog.DialogCheckerMap;
import ch.telvaro.step.integration.elm.checker.process.ProcessCheckerMap;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.repository.CompletionRepository;
import ch.telvaro.step.integration.elm.persistence.repository.SalarydeclarationRepository;
import ch.telvaro.step.shared.DefaultSettings;
import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.Severity;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.FaultType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.NotificationsType;
import ch.telvaro.step.shared.bi.integration.QualityLevelType;
import ch.telvaro.step.shared.elm.bi.SalaryDeclarationFacade;
import ch.telvaro.step.shared.elm.bi.integration.ContractCheckerResult;
import ch.telvaro.step.shared.elm.bi.integration.CredentialsIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.DialogIntegrationResultType;
import ch.telvaro.step.shared.elm.bi.integration.ErrorType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegration;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.ProcessCheckerResult;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.elm.exception.CompletionExpiredException;
import ch.telvaro.step.shared.elm.exception.ContractCheckerUnavailableException;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.exception.NotFoundException;

import java.math.BigInteger;
import java.time.LocalDateTime;
import java.util.Map;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class SalaryDeclarationFacadeImpl extends AbstractFacadeService implements SalaryDeclarationFacade {
    private static final Logger LOG = LoggerFactory.getLogger(SalaryDeclarationFacadeImpl.class);
    /**
     * Uses a fixed category name rather than the class, so timing lines can be routed separately
     * from the normal log.
     */
    private static final Logger PERFORMANCE = LoggerFactory.getLogger("ch.telvaro.step.performance.LOG");

    @Resource
    protected SalaryDeclarationComponent salaryDeclarationComponent;

    @Resource
    protected SalarydeclarationRepository salarydeclarationRepository;

    @Resource
    private ElmRequestService elmRequestService;

    @Resource
    private CompletionRepository completionRepository;

    @Resource
    private SalaryDeclarationService salaryDeclarationService;

    @Resource
    private GetResultService getResultService;

    @Resource
    private ElmDialogService elmDialogService;

    @Resource
    private NotificationFactory notificationFactory;

    /**
     * The three checker maps are looked up by the declaration's DomainType, giving each domain its
     * own contract, dialog and process checker implementation.
     */
    @Resource
    private ContractCheckerMap contractCheckerMap;

    @Resource
    private DialogCheckerMap dialogCheckerMap;

    @Resource
    private ProcessCheckerMap processCheckerMap;

    @Resource
    private AcceptIncompleteService acceptIncompleteService;

    /**
     * The bean name selects this specific MailService; it is used only when the contract checker
     * throws ContractCheckerUnavailableException.
     */
    @Resource(name = "offlineAcceptanceMailerImpl")
    private MailService offlineAcceptanceMailerImpl;

    /**
     * When true, info logs also print the contract and customer identities; otherwise only the
     * domain and declaration ID are logged.
     */
    @Value("${logCustomerAndContract}")
    private boolean logCustomerContract;

    /**
     * Chooses which decideNextStep overload runs: with true the raw SOAP text is handed to the
     * process checker as well.
     */
    @Value("${backend.soapRequest}")
    private boolean backendSoapRequest;

    public SalaryDeclarationFacadeImpl() {
    }

    /**
     * Builds the response step by step, filling the contract checker result and, unless the
     * incomplete-acceptance check fails, the process checker result. ApplicationException from the
     * process checker is rethrown after the declaration is marked rejected.
     */
    public SalaryDeclarationIntegrationResult saveSalaryDeclaration(SalaryDeclarationIntegration salaryDeclaration, String soapRequest) throws ApplicationException {

        PERFORMANCE.info("{}: saveSalaryDeclaration incoming time {}", this.getClass().getSimpleName(), LocalDateTime.now());
        long start = System.currentTimeMillis();

        if (logCustomerContract) {
            LOG.info("SalaryDeclaration received: Domain:{}, DeclarationID={}, ContractIdentity={}, CustomerIdentity={}", salaryDeclaration.getDomain(), salaryDeclaration.getDeclarationID(), salaryDeclaration.getContract().getContractIdentity(), salaryDeclaration.getContract().getCustomerIdentity());
        } else {
            LOG.info("SalaryDeclaration received: Domain:{}, DeclarationID={}", salaryDeclaration.getDomain(), salaryDeclaration.getDeclarationID());
        }

        SalaryDeclarationIntegrationResult integrationResult = new SalaryDeclarationIntegrationResult();

        // Echoes the producer request ID and consumer response ID from the incoming distributor
        // request so the caller can correlate the response.
        integrationResult.setRequestID(salaryDeclaration.getDistributorRequest().getProducerRequestID());
        integrationResult.setResponseID(salaryDeclaration.getDistributorRequest().getConsumerResponseID());

        LOG.debug("save salarydeclaration request");
        // Must run first: the returned request key is needed by the user agent save and by the
        // declaration save below.
        Integer requestPkId = elmRequestService.saveRequest(salaryDeclaration, soapRequest);

        //save useragent
        if (settingService.getGlobalSetting(DefaultSettings.STEP_CORE_SAVE_USERAGENT.getIdentifier()).getValue().equals("true")) {
            LOG.debug("Save PingConsumer Request to Database");
            // Runs only when the setting value equals exactly "true"; any other text skips it.
            // settingService and saveProducerUserAgent are inherited from AbstractFacadeService.
            saveProducerUserAgent(requestPkId, salaryDeclaration.getDistributorRequest().getProducerUserAgent());
        }

        int salarydeclarationPkId = salaryDeclarationService.saveSalaryDeclaration(salaryDeclaration, requestPkId, soapRequest);

        // Writes the stored primary key back onto the incoming object, so the object passed to the
        // checkers below carries it.
        salaryDeclaration.setPkId(salarydeclarationPkId);

        integrationResult.setSalaryDeclarationID(salarydeclarationPkId);

        // This empty result stays in place if validateContractData throws, which makes the
        // unavailable-checker path end up with no success value.
        ContractCheckerResult contractCheckerResult = new ContractCheckerResult();

        // A false answer ends processing here: the declaration is kept, but no contract, dialog or
        // process checker runs and the response has no process checker result.
        if (!acceptIncompleteService.acceptIncomplete(salaryDeclaration)) {
            LOG.warn("Incomplete declaration detected, but cannot handle!");

            // The 3102 notification is recorded twice, once stored against the declaration and
            // once, localised by the request's language code, in the response error list.
            salaryDeclarationComponent.addProducerResponseNotification(salarydeclarationPkId, Notification.ERROR_3102_SINGLE_DECLARATION_NOT_SUPPORTED, Severity.ERROR, QualityLevelType.ACCEPTANCE);

            contractCheckerResult = new ContractCheckerResult();
            contractCheckerResult.setError(new ErrorType());
            contractCheckerResult.getError().setError(new NotificationsType());
            contractCheckerResult.getError().getError().getNotification().add(
                    notificationFactory.createNotification(Notification.ERROR_3102_SINGLE_DECLARATION_NOT_SUPPORTED,
                            salaryDeclaration.getDistributorRequest().getLanguageCode()));

            integrationResult.setContractCheckerResult(contractCheckerResult);

            return integrationResult;
        }

        DomainType domain = salaryDeclaration.getDomain();

        // The checker is picked purely by domain, so adding a domain needs an entry in each of the
        // three checker maps.
        ElmContractChecker contractChecker = contractCheckerMap.get(domain);

        try {
            LOG.debug("Validating contract data with contract checker: {}", contractChecker.getClass().getName());
            contractCheckerResult = contractChecker.validateContractData(salaryDeclaration);
        } catch (ContractCheckerUnavailableException e) {
            // Example: if the checker is offline, contractCheckerResult is still the empty object
            // from above, it gets an error holding the exception's notification, its success stays
            // null, and further down the process checker is skipped and a fault is built from that
            // error.
            LOG.error("Contract checker is not available");
            // The mail template receives the request's language code and the whole declaration
            // under the key "salaryDeclaration".
            offlineAcceptanceMailerImpl.send(salaryDeclaration.getDistributorRequest().getLanguageCode(), Map.of("salaryDeclaration", salaryDeclaration));
            ErrorType errorType = new ErrorType();
            contractCheckerResult.setError(errorType);
            errorType.setError(new NotificationsType());
            errorType.getError().getNotification().add(notificationFactory.createError(e));
        }

        integrationResult.setContractCheckerResult(contractCheckerResult);

        try {
            // Stores the contract outcome, whether success or error, on the declaration row; a
            // missing row is rewrapped as ApplicationException.
            salaryDeclarationService.updateSalaryDeclaration(salarydeclarationPkId, contractCheckerResult);
        } catch (NotFoundException e) {
            throw new ApplicationException(e.getMessage(), e);
        }

        // get implementation of dialog checker
        DialogCheckerService staffChecker = dialogCheckerMap.get(domain);

        // The dialog checker compares staff names only after a successful contract check, since it
        // needs the contract data.
        if (contractCheckerResult.getSuccess() != null) {
            //check names of staff on declaration with the one on contract
            staffChecker.dialogChecker(salarydeclarationPkId);
        }

        try {

            if (contractCheckerResult.getSuccess() != null) {
                // get implementation of process checker
                ProcessCheckerService processChecker = processCheckerMap.get(domain);

                LOG.debug("Deciding how to proceed with this declaration with: {}", processChecker.getClass().getName());

                // Sub-WorkFlow
                if (backendSoapRequest) {
                    // Both overloads are expected to fill integrationResult themselves; this
                    // method reads its process checker result afterwards.
                    processChecker.decideNextStep(salaryDeclaration, integrationResult, soapRequest);
                } else {
                    processChecker.decideNextStep(salaryDeclaration, integrationResult);
                }
            } else {
                // Without a contract success the process step is replaced by a fault built from
                // the contract error, which triggers the rejection block further down.
                ProcessCheckerResult processCheckerResult = new ProcessCheckerResult();
                processCheckerResult.setFault(getFaultFromErrorType(contractCheckerResult.getError()));
                integrationResult.setProcessCheckerResult(processCheckerResult);
            }
        } catch (ApplicationException exception) {
            // On a process checker exception the response gets a fault listing every error of the
            // exception, the declaration is rejected with those notifications, and the exception
            // is rethrown. If the rejection cannot find the row, the error is only logged and
            // execution continues with the fault already in place.
            try {
                // Set the response with a fault, mark the declaration as rejected in the db
                // and finally rethrow the exception.
                integrationResult.setProcessCheckerResult(new ProcessCheckerResult());
                integrationResult.getProcessCheckerResult().setFault(new FaultType());
                integrationResult.getProcessCheckerResult().getFault().setError(new NotificationsType());
                for (NotificationType error : exception.getErrors()) {
                    integrationResult.getProcessCheckerResult().getFault().getError().getNotification().add(error);
                }
                salaryDeclarationService.rejectSalaryDeclaration(salarydeclarationPkId, integrationResult.getProcessCheckerResult().getFault().getError().getNotification());
                throw exception;
            } catch (NotFoundException e) {
                // Shouldn't happen...
                LOG.error(e.getMessage(), e);
            }
        }

        // These timing lines are skipped on the early incomplete return and whenever an exception
        // leaves the method.
        PERFORMANCE.info("{}: saveSalaryDeclaration finished time {}", this.getClass().getSimpleName(), LocalDateTime.now());
        PERFORMANCE.info("{}: saveSalaryDeclaration took  {} ms", this.getClass().getSimpleName(), (System.currentTimeMillis() - start));

        // A fault in the process checker result means the declaration is rejected.
        if (null != integrationResult.getProcessCheckerResult() && null != integrationResult.getProcessCheckerResult().getFault() &&
                null != integrationResult.getProcessCheckerResult().getFault().getError() &&
                null != integrationResult.getProcessCheckerResult().getFault().getError().getNotification()) {

            // Set declaration in DB as rejected.
            try {
                // Covers both the contract failure fault and any fault the process checker wrote
                // itself; a missing row here is treated as exceptional because it was saved
                // earlier in this call.
                salaryDeclarationService.rejectSalaryDeclaration(salarydeclarationPkId, integrationResult.getProcessCheckerResult().getFault().getError().getNotification());
            } catch (NotFoundException e) {
                throw new ApplicationException(e.getMessage()); // we justed saved this, this is truly exceptional.
            }
        }

        return integrationResult;
    }

    /**
     * Converts a contract checker ErrorType into a FaultType by moving its error, warning and info
     * lists across unchanged.
     */
    private FaultType getFaultFromErrorType(ErrorType error) {
        // Unexpected Fault Handling || Don't want NullPointerException in SOAP Response to client

        if (null == error) {
            // A null error is replaced with a single ERROR-severity notification with description
            // "Unexpected Error", code 3800 and ACCEPTANCE quality level, so the fault always has
            // an error list for the SOAP response.
            error = new ErrorType();
            NotificationsType errnotis = new NotificationsType();
            error.setError(errnotis);
            NotificationType errNoti = new NotificationType();
            errNoti.setDescription("Unexpected Error");
            errNoti.setDescriptionCode(BigInteger.valueOf(3800));
            errNoti.setQualityLevel(QualityLevelType.ACCEPTANCE);
            errNoti.setSeverity(Severity.ERROR.toInteger());
            error.getError().getNotification().add(errNoti);
        }

        FaultType resultFault = new FaultType();
        // The lists are shared with the ErrorType, not copied, so changes to one show in the
        // other.
        resultFault.setError(error.getError());
        resultFault.setWarning(error.getWarning());
        resultFault.setInfo(error.getInfo());
        return resultFault;
    }

    /**
     * Returns the backend result together with the stored declaration found by the completion key
     * and password.
     */
    public GetResultIntegrationResult getResult(GetResultIntegrationType getResult, String soapRequest) throws NotFoundException, CompletionExpiredException {
        long start = System.currentTimeMillis();
        GetResultIntegrationResult result = new GetResultIntegrationResult();

        LOG.debug("save salarydeclaration request");
        Integer requestPkId = elmRequestService.saveRequest(getResult, soapRequest);

        //save useragent
        if (settingService.getGlobalSetting(DefaultSettings.STEP_CORE_SAVE_USERAGENT.getIdentifier()).getValue().equals("true")) {
            LOG.debug("Save Producer User Agent to Database");
            saveProducerUserAgent(requestPkId, getResult.getDistributorRequest().getProducerUserAgent());
        }

        // The result lookup runs before the declaration lookup; both use the same key and password
        // from the request.
        GetResultIntegration getResultIntegration = getResultService.getResult(getResult, getResult.getKey(), getResult.getPassword());

        result.setGetResultIntegration(getResultIntegration);

        SalaryDeclarationIntegration salarydeclaration = salaryDeclarationService.findSalaryDeclaration(getResult.getKey(), getResult.getPassword());

        if (logCustomerContract) {
            LOG.info("GetResult received: Domain={}, DeclarationID={}, ContractIdentity={}, CustomerIdentity={} ", salarydeclaration.getDomain(), salarydeclaration.getDeclarationID(), salarydeclaration.getContract().getContractIdentity(), salarydeclaration.getContract().getCustomerIdentity());
        } else {
            LOG.info("GetResult received: Domain={}, DeclarationID={}", salarydeclaration.getDomain(), salarydeclaration.getDeclarationID());
        }

        result.setSalaryDeclarationIntegration(salarydeclaration);

        // When the backend reports a missing completion the method stops here, skipping the entity
        // re-save and the timing log.
        if (null != getResultIntegration.getCompletionMissing()) {
            // Completion missing from backend: return that result as is
            return result;
        }

        // Finds the completion by the same key and password, takes its linked Salarydeclaration
        // entity and saves it again through the repository.
        Salarydeclaration sd = completionRepository.findByCkeyAndPassword(getResult.getKey(), getResult.getPassword())
                .getSalarydeclaration();
        salarydeclarationRepository.save(sd);

        PERFORMANCE.info("{}: getResult took {} ms", this.getClass().getSimpleName(),
                (System.currentTimeMillis() - start));

        return result;
    }

    /**
     * Stores the request, then returns the dialog produced by ElmDialogService for the given
     * credentials.
     */
    public DialogIntegrationResultType getDialog(CredentialsIntegrationType getDialog, String soapRequest) throws NotFoundException {
        long start = System.currentTimeMillis();

        LOG.debug("getDialog request");
        Integer requestPkId = elmRequestService.saveRequest(getDialog, soapRequest);

        //save useragent
        if (settingService.getGlobalSetting(DefaultSettings.STEP_CORE_SAVE_USERAGENT.getIdentifier()).getValue().equals("true")) {
            LOG.debug("Save GetDialog Request to Database");
            saveProducerUserAgent(requestPkId, getDialog.getRequestContext().getProducerUserAgent());
        }

        // The identifiers logged below come from the returned dialog's declaration identifier, not
        // from the incoming request.
        DialogIntegrationResultType result = elmDialogService.getDialog(getDialog);

        if (logCustomerContract) {
            LOG.info("GetDialog received: Domain:{}, DeclarationID={}, ContractIdentity={}, CustomerIdentity={}", result.getDeclarationIdentifier().getDomain(), result.getDeclarationIdentifier().getDeclarationID(), result.getDeclarationIdentifier().getContractIdentity(), result.getDeclarationIdentifier().getCustomerIdentity());
        } else {
            LOG.info("GetDialog received: Domain:{}, DeclarationID={}", result.getDeclarationIdentifier().getDomain(), result.getDeclarationIdentifier().getDeclarationID());
        }

        PERFORMANCE.info("{}: GetDialog took {} ms", this.getClass().getSimpleName(),
                (System.currentTimeMillis() - start));

        return result;
    }

    /**
     * Same flow as getDialog, but hands the reply to ElmDialogService and returns the dialog it
     * produces in response.
     */
    public DialogIntegrationResultType replyDialog(ReplyDialogIntegrationType replyDialog, String soapRequest) throws NotFoundException {
        long start = System.currentTimeMillis();

        LOG.debug("replyDialog request");
        Integer requestPkId = elmRequestService.saveRequest(replyDialog, soapRequest);

        //save useragent
        if (settingService.getGlobalSetting(DefaultSettings.STEP_CORE_SAVE_USERAGENT.getIdentifier()).getValue().equals("true")) {
            LOG.debug("Save ReplyDialog Request to Database");
            saveProducerUserAgent(requestPkId, replyDialog.getRequestContext().getProducerUserAgent());
        }

        // As in getDialog, the log lines below read their domain and IDs from the returned result.
        DialogIntegrationResultType result = elmDialogService.replyDialog(replyDialog);

        if (logCustomerContract) {
            LOG.info("ReplyDialog received: Domain:{}, DeclarationID={}, ContractIdentity={}, CustomerIdentity={}", result.getDeclarationIdentifier().getDomain(), result.getDeclarationIdentifier().getDeclarationID(), result.getDeclarationIdentifier().getContractIdentity(), result.getDeclarationIdentifier().getCustomerIdentity());
        } else {
            LOG.info("ReplyDialog received: Domain:{}, DeclarationID={}", result.getDeclarationIdentifier().getDomain(), result.getDeclarationIdentifier().getDeclarationID());
        }

        PERFORMANCE.info("{}: ReplyDialog took {} ms", this.getClass().getSimpleName(),
                (System.currentTimeMillis() - start));

        return result;
    }
}
