/*
 * Answers the distributor's consumer operations for one domain: ping, declaring salaries, and
 * fetching the result of a declaration; both contract operations always fault as not supported.
 * The declaration and result operations first read the raw request and any authentication error
 * that interceptors left in the exchange. They then check that the request is addressed to this
 * receiver, let the domain's request transformer build the integration object, pass it with the
 * raw request to the facade, and let the response transformer build the answer. An
 * ApplicationException in any of these steps becomes a consumer fault built by the fault
 * interceptor. The addressee and both transformers come through setters, the other collaborators
 * through resource injection.
 */
package ch.telvaro.step.receiver.elm4.service;

import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DistributorRequestContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.PingConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.PingConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.PlannedMaintenanceType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.ProducerMessagesType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.SalaryDeclarationConsumerFaultType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerFault;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.LanguageCodeType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.RequestContextType;
import ch.telvaro.step.receiver.elm4.addressee.Addressee;
import ch.telvaro.step.receiver.elm4.interceptors.FaultInterceptor;
import ch.telvaro.step.receiver.elm4.transformer.RequestTransformer;
import ch.telvaro.step.receiver.elm4.transformer.ResponseTransformer;
import ch.telvaro.step.receiver.service.AbstractConsumerServiceImpl;
import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.MessageType;
import ch.telvaro.step.shared.bi.integration.PingIntegrationResponse;
import ch.telvaro.step.shared.bi.integration.ProcessType;
import ch.telvaro.step.shared.elm.bi.SalaryDeclarationFacade;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.elm.exception.CompletionExpiredException;
import ch.telvaro.step.shared.elm.util.ElmLogger;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.exception.NotFoundException;
import ch.telvaro.step.shared.util.XMLUtils;

import javax.annotation.Resource;
import javax.jws.WebService;
import javax.xml.ws.WebServiceContext;

import org.apache.cxf.jaxws.context.WrappedMessageContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service implementation for {@link ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort}.
 * Handles ELM 4 (20130514) requests from the distributor to the recipient; one instance per domain
 * (TAX, TAS), built by DorrenoAdapterReceiverConfig.
 */
@WebService(
		targetNamespace="http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerService",
		serviceName="SalaryDeclarationConsumerService",
		portName="SalaryDeclarationConsumer",
		endpointInterface="ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort"
		)
public class SalaryDeclarationConsumerServiceImpl extends AbstractConsumerServiceImpl implements SalaryDeclarationConsumerPort {

	private static final Logger LOG = LoggerFactory.getLogger(SalaryDeclarationConsumerServiceImpl.class);

	@Resource
	private ElmLogger elmLogger;

	@Resource
	private WebServiceContext context;

	@Resource
	private SalaryDeclarationFacade salaryDeclarationFacade;

	@Resource
	private FaultInterceptor faultInterceptor;

	/**
	 * Decides whether a request is meant for this receiver and gives the domain string that ping
	 * converts into the integration domain.
	 */
	private Addressee addressee;

	/**
	 * The request and response transformers of this instance's domain; both are used only by the
	 * declaration and result operations.
	 */
	private RequestTransformer requestTransformer;

	private ResponseTransformer responseTransformer;

	/**
	 * Operation PingConsumer (ELM 4).
	 * Ping method for distributor to check availability of the recipient.
	 */
	@Override
	public PingConsumerResponseType pingConsumer(PingConsumerType request) {
		LOG.debug("Operation PingConsumer (ELM 4) invoked");
		final PingConsumerResponseType response = new PingConsumerResponseType();
		// The timestamp is the moment of answering, not a time from the request.
		response.setTimestamp(XMLUtils.getXMLGregorianCalendar());

		// The addressee's domain string must equal a value of the integration DomainType, because
		// fromValue looks the constant up by that value.
		final PingIntegrationResponse integrationResponse = dorrenoFacade.pingIntegration(ProcessType.ELM, DomainType.fromValue(addressee.getDomain()));
		// Planned maintenance appears in the answer only when the integration reports one; its
		// start and end are copied unchanged.
		if (integrationResponse.getMaintenance() != null) {
			final PlannedMaintenanceType plannedMaintenance = new PlannedMaintenanceType();
			plannedMaintenance.setStart(integrationResponse.getMaintenance().getStart());
			plannedMaintenance.setEnd(integrationResponse.getMaintenance().getEnd());
			final ProducerMessagesType producerMessages = new ProducerMessagesType();
			for (MessageType message : integrationResponse.getMaintenance().getMessages()) {
				ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.MessageType messageType = new ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.MessageType();
				// The language is mapped through its value string, so the integration and schema
				// language codes must share their values.
				messageType.setLanguageCode(LanguageCodeType.fromValue(message.getLanguage().value()));
				messageType.setValue(message.getValue());
				producerMessages.getMessage().add(messageType);
			}
			// With no messages the Messages element is left out instead of being sent empty.
			plannedMaintenance.setMessages(producerMessages.getMessage().isEmpty() ? null : producerMessages);
			response.setPlannedMaintenance(plannedMaintenance);
		}

		return response;
	}

	/**
	 * Operation DeclareSalaryConsumer (ELM 4).
	 * Operation to declare salaries.
	 */
	@Override
	public DeclareSalaryConsumerResponseType declareSalaryConsumer(DeclareSalaryConsumerType request) throws SalaryDeclarationConsumerFault {
		LOG.debug("Operation DeclareSalary (ELM 4) invoked");
		// Runs before the addressee check, so an authentication error gives fault 3002 even for a
		// request addressed elsewhere.
		String soapRequest = getRawRequest(request);

		// A request not addressed to this receiver gets fault 3001 before the transformer or the
		// facade is called.
		if (!addressee.isAddressed(request)) {
			// The exception that throwFault gives is thrown here, which also tells the compiler
			// that this branch ends.
			throw faultInterceptor.throwFault(Notification.ERROR_3001_NOT_ADDRESSED, request.getDistributorRequestContext(), request.getDeclareSalary().getRequestContext());
		}

		try {
			// Transform, save together with the raw request, and build the response; the log line
			// runs only when all three steps succeed.
			final SalaryDeclarationIntegration salaryDeclaration = requestTransformer.transformSalaryDeclaration(request);
			final SalaryDeclarationIntegrationResult result = salaryDeclarationFacade.saveSalaryDeclaration(salaryDeclaration, soapRequest);
			final DeclareSalaryConsumerResponseType response = responseTransformer.transformSalaryDeclarationResponse(request, result);

			LOG.info("SalaryDeclaration (ELMv4) received: {}", elmLogger.parse(salaryDeclaration));

			return response;
		} catch (final ApplicationException exception) {
			final SalaryDeclarationConsumerFaultType fault = faultInterceptor.createFault(request.getDistributorRequestContext(), request.getDeclareSalary().getRequestContext(), exception);
			throw new SalaryDeclarationConsumerFault(fault.getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).getDescription(), fault);
		}
	}

	/**
	 * Operation GetResultFromDeclareSalaryConsumer (ELM 4).
	 * Distributor requests new result.
	 */
	@Override
	public GetResultFromDeclareSalaryConsumerResponseType getResultFromDeclareSalaryConsumer(GetResultFromDeclareSalaryConsumerType request) throws SalaryDeclarationConsumerFault {
		LOG.debug("Operation GetResultFromDeclareSalary (ELM 4) invoked");
		String soapRequest = getRawRequest(request);

		if (!addressee.isAddressed(request)) {
			throw faultInterceptor.throwFault(Notification.ERROR_3001_NOT_ADDRESSED, request.getDistributorRequestContext(), request.getGetResultFromDeclareSalary().getRequestContext());
		}

		// getResult is declared outside the try so that the catch blocks below can log its
		// distributor request ID and key.
		final GetResultIntegrationType getResult;
		try {
			getResult = requestTransformer.transformGetResult(request);
		} catch (final ApplicationException exception) {
			final SalaryDeclarationConsumerFaultType fault = faultInterceptor.createFault(request.getDistributorRequestContext(), request.getGetResultFromDeclareSalary().getRequestContext(), exception);
			throw new SalaryDeclarationConsumerFault(fault.getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).getDescription(), fault);
		}

		final GetResultIntegrationResult result;
		try {
			result = salaryDeclarationFacade.getResult(getResult, soapRequest);
		} catch (final CompletionExpiredException e) {
			// An expired completion is answered with the completion-expired variant of fault 3800.
			throw faultInterceptor.throwFault(Notification.ERROR_3800_COMPLETION_EXPIRED, request.getDistributorRequestContext(), request.getGetResultFromDeclareSalary().getRequestContext());
		} catch (final NotFoundException e) {
			// An unknown result is logged with the distributor request ID and key, then answered
			// with the invalid-credentials variant of 3800.
			LOG.error("NotFoundException. DistributorRequestID={}, Key={}", getResult.getDistributorRequest().getDistributorRequestID(), getResult.getKey());
			throw faultInterceptor.throwFault(Notification.ERROR_3800_INVALID_CREDENTIALS, request.getDistributorRequestContext(), request.getGetResultFromDeclareSalary().getRequestContext());
		}

		try {
			// Errors while building the answer, including those from the domain subclass's
			// createResultType, fault the same way as errors in reading the request.
			final GetResultFromDeclareSalaryConsumerResponseType response = responseTransformer.transformGetResultResponse(request, result);
			LOG.info("GetResultFromDeclareSalary (ELMv4) received: Domain:{}, DeclarationID={}",
					result.getSalaryDeclarationIntegration().getDomain().value(), result.getSalaryDeclarationIntegration().getDeclarationID());
			return response;
		} catch (final ApplicationException exception) {
			final SalaryDeclarationConsumerFaultType fault = faultInterceptor.createFault(request.getDistributorRequestContext(), request.getGetResultFromDeclareSalary().getRequestContext(), exception);
			throw new SalaryDeclarationConsumerFault(fault.getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).getDescription(), fault);
		}
	}

	/**
	 * Operation SynchronizeContractConsumer (ELM 4). Not supported.
	 */
	@Override
	public DeclareSalaryConsumerResponseType synchronizeContractConsumer(DeclareSalaryConsumerType request) throws SalaryDeclarationConsumerFault {
		// Every call faults with 3101, using the contexts of the DeclareSalary part of the
		// request.
		throw faultInterceptor.throwFault(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED, request.getDistributorRequestContext(), request.getDeclareSalary().getRequestContext());
	}

	/**
	 * Operation GetResultFromSynchronizeContractConsumer (ELM 4). Not supported.
	 */
	@Override
	public GetResultFromDeclareSalaryConsumerResponseType getResultFromSynchronizeContractConsumer(GetResultFromDeclareSalaryConsumerType request) throws SalaryDeclarationConsumerFault {
		// Every call faults with 3101, using the contexts of the GetResultFromDeclareSalary part
		// of the request.
		throw faultInterceptor.throwFault(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED, request.getDistributorRequestContext(), request.getGetResultFromDeclareSalary().getRequestContext());
	}

	/**
	 * The raw request as the security interceptor stored it ("SOAPREQUEST"); a message left by the
	 * authentication ("authExceptionMsg") gives the fault 3002.
	 */
	private String getRawRequest(final Object request) throws SalaryDeclarationConsumerFault {
		// Without a web service context the raw request stays "n/A" and no authentication error
		// can be seen.
		String soapRequest = "n/A";
		String authenticationException = null;
		if (context != null) {
			// Both values come from the exchange of the underlying message; the cast requires the
			// message context to be a WrappedMessageContext.
			authenticationException = (String) ((WrappedMessageContext) context.getMessageContext()).getWrappedMessage().getExchange().get("authExceptionMsg");
			soapRequest = (String) ((WrappedMessageContext) context.getMessageContext()).getWrappedMessage().getExchange().get("SOAPREQUEST");
			LOG.debug("Document size in bytes: {}", soapRequest.length());
		}
		// Any non-null message, even an empty one, counts as failed authentication and gives fault
		// 3002.
		if (null != authenticationException) {
			throw faultInterceptor.throwFault(Notification.ERROR_3002_COMPANY_UNKNOWN, getDistributorRequestContext(request), getRequestContext(request));
		}
		return soapRequest;
	}

	/**
	 * Callers pass only the two request types; anything that is not a DeclareSalaryConsumerType is
	 * cast to the get-result type.
	 */
	private DistributorRequestContextType getDistributorRequestContext(final Object request) {
		if (request instanceof DeclareSalaryConsumerType) {
			return ((DeclareSalaryConsumerType) request).getDistributorRequestContext();
		}
		return ((GetResultFromDeclareSalaryConsumerType) request).getDistributorRequestContext();
	}

	/**
	 * Same split as above, reaching into the DeclareSalary or GetResultFromDeclareSalary part for
	 * the inner request context.
	 */
	private RequestContextType getRequestContext(final Object request) {
		if (request instanceof DeclareSalaryConsumerType) {
			return ((DeclareSalaryConsumerType) request).getDeclareSalary().getRequestContext();
		}
		return ((GetResultFromDeclareSalaryConsumerType) request).getGetResultFromDeclareSalary().getRequestContext();
	}

	/**
	 * The addressee and the transformers must be set before the first request, because the
	 * operations dereference them without checks.
	 */
	public void setAddressee(final Addressee addressee) {
		this.addressee = addressee;
	}

	public void setRequestTransformer(final RequestTransformer requestTransformer) {
		this.requestTransformer = requestTransformer;
	}

	public void setResponseTransformer(final ResponseTransformer responseTransformer) {
		this.responseTransformer = responseTransformer;
	}
}
