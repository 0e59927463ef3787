/*
 * Serves the distributor-facing SOAP operations for salary declarations, dialog messages and
 * result polling, plus a ping that reports planned maintenance. Each supported operation (except
 * ping) follows the same order: read the raw SOAP text and any authentication failure from the CXF
 * exchange, reject requests not meant for this recipient, convert the request with
 * requestTransformer, call SalaryDeclarationFacade with the raw text, and convert the result with
 * responseTransformer. The consumer response ID from each converted request or facade result is
 * stored in the HTTP session under "consumerResponseID". ApplicationException, NotFoundException
 * and CompletionExpiredException are turned into SalaryDeclarationConsumerFault through
 * ElmFaultInterceptor. The addressee and both transformers come only through setters, so they must
 * be wired before any operation runs.
 */
package ch.telvaro.step.receiver.elm.service;

import ch.telvaro.step.receiver.elm.UserAgent;
import ch.telvaro.step.receiver.elm.addressee.Addressee;
import ch.telvaro.step.receiver.elm.interceptors.ElmFaultInterceptor;
import ch.telvaro.step.receiver.elm.transformer.RequestTransformer;
import ch.telvaro.step.receiver.elm.transformer.ResponseTransformer;
import ch.telvaro.step.receiver.service.AbstractConsumerServiceImpl;
import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.MessageType;
import ch.telvaro.step.shared.bi.integration.PingIntegrationResponse;
import ch.telvaro.step.shared.bi.integration.ProcessType;
import ch.telvaro.step.shared.elm.bi.SalaryDeclarationFacade;
import ch.telvaro.step.shared.elm.bi.integration.CredentialsIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.DialogIntegrationResultType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationResult;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.elm.exception.CompletionExpiredException;
import ch.telvaro.step.shared.elm.util.ElmLogger;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.exception.NotFoundException;
import ch.telvaro.step.shared.util.XMLUtils;
import ch.dorreno.schema.common._20200220.common.EmptyType;
import ch.dorreno.schema.common._20200220.common.LanguageCodeType;
import ch.dorreno.schema.common._20200220.common.NotificationType;
import ch.dorreno.schema.common._20200220.common.PingConsumerResponseType;
import ch.dorreno.schema.common._20200220.common.PingConsumerType;
import ch.dorreno.schema.common._20200220.common.PlannedMaintenanceType;
import ch.dorreno.schema.common._20200220.common.ProducerMessagesType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareMonthTotalConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareMonthTotalConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DistributorRequestContextType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareMonthTotalConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareMonthTotalConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.SalaryDeclarationConsumerFaultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice.SalaryDeclarationConsumerFault;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.RequestContextType;

import javax.annotation.Resource;
import javax.jws.WebService;
import javax.servlet.http.HttpServletRequest;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import org.apache.cxf.jaxws.context.WrappedMessageContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * Service implementation for {@link ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort}.
 * Periphery system interface implementation for ELM.
 * Handles ELM requests from the distributor to the recipient
 */
@WebService(
		targetNamespace="http://www.dorreno.ch/schema/sd/_20200220/SalaryDeclarationConsumerService",
		serviceName="SalaryDeclarationConsumerService",
		portName="SalaryDeclarationConsumerService",
		endpointInterface="ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort"
		)
public class SalaryDeclarationConsumerServiceImpl extends AbstractConsumerServiceImpl implements SalaryDeclarationConsumerPort {

	/**
	 * The logger.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(SalaryDeclarationConsumerServiceImpl.class);

	/**
	 * The elm logger.
	 */
	@Resource
	private ElmLogger elmLogger;

	/**
	 * The ws context.
	 */
	@Resource
	private WebServiceContext context;

	/**
	 * The user agent.
	 */
	@Resource
	private UserAgent userAgent;

	/**
	 * The declaration facade.
	 */
	@Resource
	private SalaryDeclarationFacade salaryDeclarationFacade;

	/**
	 * The fault interceptor.
	 */
	@Resource
	private ElmFaultInterceptor elmFaultInterceptor;

	/**
	 * True will add customer and contract identifier to the logs.
	 */
	@Value("${logCustomerAndContract}")
	private boolean logCustomerContract;
	/**
	 * True will add additional information to the log.
	 */
	@Value("${logAdditionalInformation}")
	private boolean logAdditionalInformation;

	/**
	 * The addressee.
	 */
	private Addressee addressee;

	/**
	 * The request transformer.
	 */
	private RequestTransformer requestTransformer;

	/**
	 * The response transformer
	 */
	private ResponseTransformer responseTransformer;

	/**
	 * Operation PingConsumer (ELM).
	 * Ping method for distributor to check availability of the recipient.
	 */
	@Override
	public PingConsumerResponseType pingConsumer(PingConsumerType request) {
		LOG.debug("Operation PingConsumer (ELM) invoked");
		final PingConsumerResponseType response = new PingConsumerResponseType();

		// The user agent and the current timestamp are set on every ping reply, whether or not
		// maintenance is planned.
		response.setUserAgent(userAgent.getUserAgentType());
		response.setTimestamp(XMLUtils.getXMLGregorianCalendar());

		// dorrenoFacade is not declared here, so it comes from AbstractConsumerServiceImpl; the
		// domain string of the configured addressee is converted to DomainType, so the addressee
		// must be set and its domain must be a value DomainType accepts.
		final PingIntegrationResponse integrationResponse = dorrenoFacade.pingIntegration(ProcessType.ELM, DomainType.fromValue(addressee.getDomain()));
		// Exactly one of the two reply elements is filled: plannedMaintenance when the integration
		// reports a maintenance window, otherwise an empty noPlannedMaintenance marker.
		if (integrationResponse.getMaintenance() != null) {
			final PlannedMaintenanceType plannedMaintenance = new PlannedMaintenanceType();
			plannedMaintenance.setStart(integrationResponse.getMaintenance().getStart());
			plannedMaintenance.setEnd(integrationResponse.getMaintenance().getEnd());
			final ProducerMessagesType producerMessages = new ProducerMessagesType();
			// Each integration message is copied into the schema MessageType; the two classes
			// share a simple name, which is why the schema one is fully qualified below.
			for(MessageType message: integrationResponse.getMaintenance().getMessages()) {
				ch.dorreno.schema.common._20200220.common.MessageType messageType = new ch.dorreno.schema.common._20200220.common.MessageType();
				// The language is carried across the two enum types by its string value, so both
				// enums must use the same codes.
				messageType.setLanguage(LanguageCodeType.fromValue(message.getLanguage().value()));
				messageType.setValue(message.getValue());
				producerMessages.getMessage().add(messageType);
			}
			plannedMaintenance.setProducerMessages(producerMessages);
			response.setPlannedMaintenance(plannedMaintenance);
		} else {
			response.setNoPlannedMaintenance(new EmptyType());
		}

		return response;
	}

	/**
	 * Operation DeclareSalaryConsumer (ELM).
	 * Operation to declare salaries.
	 */
	@Override
	public DeclareSalaryConsumerResponseType declareSalaryConsumer(DeclareSalaryConsumerType request) throws SalaryDeclarationConsumerFault {
		LOG.debug("Operation DeclareSalary invoked");
		// The raw request is read before the addressing check, so a request whose authentication
		// failed is answered with ERROR_3002 even if it is also wrongly addressed.
		String soapRequest = getRawRequest(request);

		// A request that the addressee does not accept ends here with ERROR_3001; throwFault
		// returns the exception, which is thrown here so the compiler sees the method end.
		if (!addressee.isAddressed(request)) {
			throw elmFaultInterceptor.throwFault(Notification.ERROR_3001_NOT_ADDRESSED, request.getDistributorRequestContext(), request.getDeclareSalary().getRequestContext());
		}

		try {
			// The transformer may throw ApplicationException; the catch below turns it into a
			// fault carrying both request contexts.
			final SalaryDeclarationIntegration salaryDeclaration = requestTransformer.transformSalaryDeclaration(request);
			// The raw SOAP text is handed to the facade together with the converted declaration;
			// the result carries the response ID sent back to the distributor.
			final SalaryDeclarationIntegrationResult result = salaryDeclarationFacade.saveSalaryDeclaration(salaryDeclaration, soapRequest);
			// MessageContext.SERVLET_REQUEST gives the underlying servlet request, which is needed
			// to reach the HTTP session.
			final HttpServletRequest httpRequest = (HttpServletRequest) this.context.getMessageContext().get(MessageContext.SERVLET_REQUEST);
			// The new response ID is stored in the HTTP session under "consumerResponseID", so
			// code that works on the same session can read it after this call.
			httpRequest.getSession().setAttribute("consumerResponseID", result.getResponseID());
			final DeclareSalaryConsumerResponseType response = responseTransformer.transformSalaryDeclarationResponse(request, result);

			// This log line is written only after the response was built, so failed declarations
			// are not logged as received.
			LOG.info("SalaryDeclaration (ELMv5) received: {}", elmLogger.parse(salaryDeclaration));

			return response;
		} catch (final ApplicationException exception) {
			// createFault builds the full fault from the distributor context, the inner request
			// context and the exception.
			final SalaryDeclarationConsumerFaultType fault = elmFaultInterceptor.createFault(request.getDistributorRequestContext(), request.getDeclareSalary().getRequestContext(), exception);
			// The fault text is the description of the first notification, so this relies on
			// createFault putting at least one notification into the error state.
			throw new SalaryDeclarationConsumerFault(fault.getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).getDescription(), fault);
		}
	}

	/**
	 * Operation GetResultFromDeclareSalaryConsumer (ELM).
	 * Distributor requests new result.
	 */
	@Override
	public GetResultFromDeclareSalaryConsumerResponseType getResultFromDeclareSalaryConsumer(GetResultFromDeclareSalaryConsumerType request) throws SalaryDeclarationConsumerFault {
		LOG.debug("Operation GetResultFromDeclareSalary invoked");
		// Same order as declareSalaryConsumer: an authentication failure is reported before the
		// addressing check.
		String soapRequest = getRawRequest(request);

		if (!addressee.isAddressed(request)) {
			throw elmFaultInterceptor.throwFault(Notification.ERROR_3001_NOT_ADDRESSED, request.getDistributorRequestContext(), request.getGetResultFromDeclareSalary().getRequestContext());
		}


		// Declared outside the try so the NotFoundException handler below can log its request ID
		// and key.
		final GetResultIntegrationType getResult;
		try {
			getResult = requestTransformer.transformGetResult(request);
			final HttpServletRequest httpRequest = (HttpServletRequest) this.context.getMessageContext().get(MessageContext.SERVLET_REQUEST);
			// Here the stored ID is the consumer response ID the distributor sends back from its
			// earlier declaration, not a newly created one.
			httpRequest.getSession().setAttribute("consumerResponseID", getResult.getDistributorRequest().getConsumerResponseID());
		} catch (final ApplicationException exception) {
			final SalaryDeclarationConsumerFaultType fault = elmFaultInterceptor.createFault(request.getDistributorRequestContext(), request.getGetResultFromDeclareSalary().getRequestContext(), exception);
			throw new SalaryDeclarationConsumerFault(fault.getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).getDescription(), fault);
		}

		final GetResultIntegrationResult result;
		try {
			// Each facade failure maps to its own notification: CompletionExpiredException becomes
			// ERROR_3800_COMPLETION_EXPIRED and NotFoundException becomes
			// ERROR_3800_INVALID_CREDENTIALS; both use the same two contexts as the other faults.
			result = salaryDeclarationFacade.getResult(getResult, soapRequest);
		} catch (final CompletionExpiredException e) {
			throw elmFaultInterceptor.throwFault(Notification.ERROR_3800_COMPLETION_EXPIRED, request.getDistributorRequestContext(), request.getGetResultFromDeclareSalary().getRequestContext());
		} catch (final NotFoundException e) {
			// The error line joins the distributor request ID and the key, for example
			// "NotFoundException. DistributorRequestID=R1, Key=K1".
			final StringBuilder logBuider = new StringBuilder();
			logBuider.append("NotFoundException");
			logBuider.append(". DistributorRequestID=").append(getResult.getDistributorRequest().getDistributorRequestID());
			logBuider.append(", Key=").append(getResult.getKey());
			// With logAdditionalInformation set, only the fixed mask "***" is appended; the real
			// password is never written to the log.
			if(logAdditionalInformation) {
				logBuider.append(", Password=").append("***");
			}
			LOG.error(logBuider.toString());
			throw elmFaultInterceptor.throwFault(Notification.ERROR_3800_INVALID_CREDENTIALS, request.getDistributorRequestContext(), request.getGetResultFromDeclareSalary().getRequestContext());
		}

		try {
			// The converted request getResult is passed along with the facade result, so the
			// response can use data from both.
			final GetResultFromDeclareSalaryConsumerResponseType response = responseTransformer.transformGetResultFromDeclareSalaryResponse(request, result, getResult);
			// logCustomerContract decides whether contract and customer identity appear next to
			// domain and declaration ID in the log line.
			if (logCustomerContract) {
				LOG.info("GetResultFromDeclareSalary (ELMv5) received: "
						+ " Domain:{}, DeclarationID={}, ContractIdentity={}, CustomerIdentity={}",
						result.getSalaryDeclarationIntegration().getDomain().value(), result.getSalaryDeclarationIntegration().getDeclarationID(), 
						result.getSalaryDeclarationIntegration().getContract().getContractIdentity(), result.getSalaryDeclarationIntegration().getContract().getCustomerIdentity());
			} else {
				LOG.info("GetResultFromDeclareSalary (ELMv5) received: "
						+ "Domain:{}, DeclarationID={}"
						, result.getSalaryDeclarationIntegration().getDomain().value(), result.getSalaryDeclarationIntegration().getDeclarationID());
			}
			return response;
		} catch (final ApplicationException exception) {
			final SalaryDeclarationConsumerFaultType fault = elmFaultInterceptor.createFault(request.getDistributorRequestContext(), request.getGetResultFromDeclareSalary().getRequestContext(), exception);
			throw new SalaryDeclarationConsumerFault(fault.getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).getDescription(), fault);
		}
	}

	/**
	 * Operation DeclareMonthTotalConsumer (ELM). Not supported.
	 */
	@Override
	public DeclareMonthTotalConsumerResponseType declareMonthTotalConsumer(DeclareMonthTotalConsumerType request) throws SalaryDeclarationConsumerFault {
		// DeclareMonthTotal is refused on every call with ERROR_3101, without reading the raw
		// request or checking the addressee.
		throw elmFaultInterceptor.throwFault(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED, request.getDistributorRequestContext(), request.getDeclareMonthTotal().getRequestContext());
	}

	/**
	 * Operation GetResultFromDeclareMonthTotalConsumer (ELM). Not supported.
	 */
	@Override
	public GetResultFromDeclareMonthTotalConsumerResponseType getResultFromDeclareMonthTotalConsumer(GetResultFromDeclareMonthTotalConsumerType request) throws SalaryDeclarationConsumerFault {
		// Same as declareMonthTotalConsumer: always answered with
		// ERROR_3101_OPERATION_NOT_SUPPORTED.
		throw elmFaultInterceptor.throwFault(Notification.ERROR_3101_OPERATION_NOT_SUPPORTED, request.getDistributorRequestContext(), request.getGetResultFromDeclareMonthTotal().getRequestContext());
	}

	/**
	 * Operation GetDialogConsumerResponse (ELM).
	 * Operation to access the messages for a salary declaration. 
	 */
	@Override
	public GetDialogConsumerResponseType getDialogConsumer(GetDialogConsumerType request) throws SalaryDeclarationConsumerFault {
		LOG.debug("Operation GetDialogConsumerResponse invoked");
		// Same order as declareSalaryConsumer: an authentication failure is reported before the
		// addressing check.
		String soapRequest = getRawRequest(request);

		if (!addressee.isAddressed(request)) {
			throw elmFaultInterceptor.throwFault(Notification.ERROR_3001_NOT_ADDRESSED, request.getDistributorRequestContext(), request.getGetDialog().getRequestContext());
		}

		final CredentialsIntegrationType getDialog;
		try {
			// The dialog request is converted into a credentials object whose request context and
			// key are used both for the session attribute and for logging on failure.
			getDialog = requestTransformer.transformGetDialog(request);

			final HttpServletRequest httpRequest = (HttpServletRequest) this.context.getMessageContext().get(MessageContext.SERVLET_REQUEST);
			// The consumer response ID comes from the converted request context, so later code
			// that works on the same session sees the dialog's ID.
			httpRequest.getSession().setAttribute("consumerResponseID", getDialog.getRequestContext().getConsumerResponseID());
		} catch (final ApplicationException exception) {
			final SalaryDeclarationConsumerFaultType fault = elmFaultInterceptor.createFault(request.getDistributorRequestContext(), request.getGetDialog().getRequestContext(), exception);
			throw new SalaryDeclarationConsumerFault(fault.getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).getDescription(), fault);
		}

		final DialogIntegrationResultType result;
		try {
			// The facade looks up the declaration's messages; a NotFoundException is reported to
			// the distributor as invalid credentials, not as a missing declaration.
			result = salaryDeclarationFacade.getDialog(getDialog, soapRequest);
		} catch (final NotFoundException e) {
			final StringBuilder logBuider = new StringBuilder();
			// Unlike the GetResult handler, the log line starts with the exception's own message,
			// followed by request ID and key.
			logBuider.append(e.getMessage());
			logBuider.append(": DistributorRequestID=").append(getDialog.getRequestContext().getDistributorRequestID());
			logBuider.append(", Key=").append(getDialog.getKey());
			if(logAdditionalInformation) {
				logBuider.append(", Password=").append("***");
			}
			LOG.error(logBuider.toString());
			throw elmFaultInterceptor.throwFault(Notification.ERROR_3800_INVALID_CREDENTIALS, request.getDistributorRequestContext(), request.getGetDialog().getRequestContext());
		}

		try {
			final GetDialogConsumerResponseType response = responseTransformer.transformGetDialogResponse(request, result);
			if (logCustomerContract) {
				// The domain is taken from the configured addressee, because the dialog result
				// does not carry it the way the GetResult result does.
				LOG.info("GetDialog (ELMv5) received: "
						+ " Domain:{}, DeclarationID={}, ContractIdentity={}, CustomerIdentity={}",
						addressee.getDomain(), result.getDeclarationIdentifier().getDeclarationID(), 
						result.getDeclarationIdentifier().getContractIdentity(), result.getDeclarationIdentifier().getCustomerIdentity());
			} else {
				LOG.info("GetDialog (ELMv5) received: "
						+ "Domain:{}, DeclarationID={}"
						, addressee.getDomain(), result.getDeclarationIdentifier().getDeclarationID());
			}
			return response;
		} catch (final ApplicationException exception) {
			final SalaryDeclarationConsumerFaultType fault = elmFaultInterceptor.createFault(request.getDistributorRequestContext(), request.getGetDialog().getRequestContext(), exception);
			throw new SalaryDeclarationConsumerFault(fault.getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).getDescription(), fault);
		}
	}

	/**
	 * Operation ReplyDialogConsumerResponse (ELM).
	 * Answer to the operation GetDialog (If applicable).
	 */
	@Override
	public ReplyDialogConsumerResponseType replyDialogConsumer(ReplyDialogConsumerType request) throws SalaryDeclarationConsumerFault {
		LOG.debug("Operation ReplyDialogConsumerResponse invoked");
		// Same order as declareSalaryConsumer: an authentication failure is reported before the
		// addressing check.
		String soapRequest = getRawRequest(request);

		if (!addressee.isAddressed(request)) {
			throw elmFaultInterceptor.throwFault(Notification.ERROR_3001_NOT_ADDRESSED, request.getDistributorRequestContext(), request.getReplyDialog().getRequestContext());
		}
		final ReplyDialogIntegrationType replyDialog;
		try {
			// The reply request is converted first; its request context gives both the session ID
			// below and the values logged if the facade lookup fails.
			replyDialog = requestTransformer.transformReplyDialog(request);
			final HttpServletRequest httpRequest = (HttpServletRequest) this.context.getMessageContext().get(MessageContext.SERVLET_REQUEST);
			httpRequest.getSession().setAttribute("consumerResponseID", replyDialog.getRequestContext().getConsumerResponseID());
		} catch (final ApplicationException exception) {
			final SalaryDeclarationConsumerFaultType fault = elmFaultInterceptor.createFault(request.getDistributorRequestContext(), request.getReplyDialog().getRequestContext(), exception);
			throw new SalaryDeclarationConsumerFault(fault.getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).getDescription(), fault);
		}

		final DialogIntegrationResultType result;
		try {
			// The facade stores the reply and returns a dialog result of the same type that
			// getDialog returns.
			result = salaryDeclarationFacade.replyDialog(replyDialog, soapRequest);
		} catch (final NotFoundException e) {
			// A lookup failure is logged with the exception message, request ID and key, and
			// answered with ERROR_3800_INVALID_CREDENTIALS.
			final StringBuilder logBuider = new StringBuilder();
			logBuider.append(e.getMessage());
			logBuider.append(": DistributorRequestID=").append(replyDialog.getRequestContext().getDistributorRequestID());
			logBuider.append(", Key=").append(replyDialog.getKey());
			if(logAdditionalInformation) {
				logBuider.append(", Password=").append("***");
			}
			LOG.error(logBuider.toString());
			throw elmFaultInterceptor.throwFault(Notification.ERROR_3800_INVALID_CREDENTIALS, request.getDistributorRequestContext(), request.getReplyDialog().getRequestContext());
		}

		try {
			// The response is built from the original request and the facade result; an
			// ApplicationException here still becomes a fault.
			final ReplyDialogConsumerResponseType response = responseTransformer.transformReplyDialogResponse(request, result);
			if (logCustomerContract) {
				LOG.info("ReplyDialog (ELMv5) received: "
						+ " Domain:{}, DeclarationID={}, ContractIdentity={}, CustomerIdentity={}",
						addressee.getDomain(), result.getDeclarationIdentifier().getDeclarationID(), 
						result.getDeclarationIdentifier().getContractIdentity(), result.getDeclarationIdentifier().getCustomerIdentity());
			} else {
				LOG.info("ReplyDialog (ELMv5) received: "
						+ "Domain:{}, DeclarationID={}"
						, addressee.getDomain(), result.getDeclarationIdentifier().getDeclarationID());
			}

			return response;
		} catch (final ApplicationException exception) {
			final SalaryDeclarationConsumerFaultType fault = elmFaultInterceptor.createFault(request.getDistributorRequestContext(), request.getReplyDialog().getRequestContext(), exception);
			throw new SalaryDeclarationConsumerFault(fault.getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).getDescription(), fault);
		}
	}

	/**
	 * Gets the raw request.
	 *
	 * @param request the request
	 * @return the raw request
	 * @throws SalaryDeclarationConsumerFault Fault to be thrown.
	 */
	private String getRawRequest(final Object request) throws SalaryDeclarationConsumerFault {

		// "n/A" is returned when no WebServiceContext was injected, so the facade still gets a
		// text value outside a web service call.
		String soapRequest = "n/A";
		String authenticationException = null;
		if (context !=null) {
			// The authentication failure message and the raw SOAP text are read from the CXF
			// exchange under "authExceptionMsg" and "SOAPREQUEST"; the casts require the CXF
			// runtime and string values under those keys.
			authenticationException = (String)((WrappedMessageContext)context.getMessageContext()).getWrappedMessage().getExchange().get("authExceptionMsg");
			soapRequest = (String)((WrappedMessageContext)context.getMessageContext()).getWrappedMessage().getExchange().get("SOAPREQUEST");
			// String.length counts characters, so for multi-byte text the logged figure is not the
			// exact byte count.
			LOG.debug("Document size in bytes: {}", soapRequest.length());
		}
		// Any non-null authentication message aborts the call with ERROR_3002; the helpers below
		// find the two contexts because the request arrives here only as Object.
		if (null!=authenticationException) {
			throw elmFaultInterceptor.throwFault(Notification.ERROR_3002_COMPANY_UNKNOWN, getDistributorRequestContext(request), getRequestContext(request));
		}
		return soapRequest;
	}

	/**
	 * Gets the distributor request context.
	 *
	 * @param request the request
	 * @return the distributor request context
	 */
	private DistributorRequestContextType getDistributorRequestContext(final Object request) {
		// The instanceof chain covers each of the six operation request types; for example a
		// GetDialogConsumerType yields its own top-level distributor context.
		if (request instanceof DeclareSalaryConsumerType) {
			return ((DeclareSalaryConsumerType) request).getDistributorRequestContext();
		} else if (request instanceof DeclareMonthTotalConsumerType) {
			return ((DeclareMonthTotalConsumerType) request).getDistributorRequestContext();
		} else if (request instanceof GetResultFromDeclareSalaryConsumerType) {
			return ((GetResultFromDeclareSalaryConsumerType) request).getDistributorRequestContext();
		} else if (request instanceof GetResultFromDeclareMonthTotalConsumerType) {
			return ((GetResultFromDeclareMonthTotalConsumerType) request).getDistributorRequestContext();
		} else if (request instanceof GetDialogConsumerType) {
			return ((GetDialogConsumerType) request).getDistributorRequestContext();
		} else if (request instanceof ReplyDialogConsumerType) {
			return ((ReplyDialogConsumerType) request).getDistributorRequestContext();
		}
		// Only a request object outside those six types reaches this line.
		throw new RuntimeException("Should not happen!!!");
	}

	/**
	 * Gets the request context.
	 *
	 * @param request the request
	 * @return the request context
	 */
	private RequestContextType getRequestContext(final Object request) {
		// Unlike the distributor context, this context sits inside the wrapped body element, for
		// example getDeclareSalary().getRequestContext() for a salary declaration.
		if (request instanceof DeclareSalaryConsumerType) {
			return ((DeclareSalaryConsumerType) request).getDeclareSalary().getRequestContext();
		} else if (request instanceof DeclareMonthTotalConsumerType) {
			return ((DeclareMonthTotalConsumerType) request).getDeclareMonthTotal().getRequestContext();
		} else if (request instanceof GetResultFromDeclareSalaryConsumerType) {
			return ((GetResultFromDeclareSalaryConsumerType) request).getGetResultFromDeclareSalary().getRequestContext();
		} else if (request instanceof GetResultFromDeclareMonthTotalConsumerType) {
			return ((GetResultFromDeclareMonthTotalConsumerType) request).getGetResultFromDeclareMonthTotal().getRequestContext();
		} else if (request instanceof GetDialogConsumerType) {
			return ((GetDialogConsumerType) request).getGetDialog().getRequestContext();
		} else if (request instanceof ReplyDialogConsumerType) {
			return ((ReplyDialogConsumerType) request).getReplyDialog().getRequestContext();
		}
		// Reached only for a request type not matched above, just as in
		// getDistributorRequestContext.
		throw new RuntimeException("Should not happen!!!");
	}

	/**
	 * Sets the addressee.
	 *
	 * @param addressee the new addressee
	 */
	public void setAddressee(final Addressee addressee) {
		// The addressee is dereferenced by ping and by every addressing check, so it must be set
		// before the first call.
		this.addressee = addressee;
	}

	/**
	 * Sets the request transformer.
	 *
	 * @param requestTransformer the new request transformer
	 */
	public void setRequestTransformer(final RequestTransformer requestTransformer) {
		// Used by every supported operation except ping to turn the SOAP request into its
		// integration form.
		this.requestTransformer = requestTransformer;
	}

	/**
	 * Sets the response transformer.
	 *
	 * @param responseTransformer the new response transformer
	 */
	public void setResponseTransformer(final ResponseTransformer responseTransformer) {
		// Used by every supported operation except ping to turn the facade result into the SOAP
		// response.
		this.responseTransformer = responseTransformer;
	}
}
