/*
 * Turns application failures of the salary-declaration consumer service into SOAP faults.
 * createFault and throwFault fill a fault from the distributor and request contexts, and both
 * start from the private two-argument createFaultType, which sets the context fields and leaves an
 * empty fault state. createNotification converts each shared notification into the schema
 * notification type. handleMessage runs on the outgoing fault. It keeps a detailed consumer fault
 * and replaces every other failure with a generic one. The injected userAgent supplies the user
 * agent and institution name of each fault context.
 */
package ch.telvaro.step.receiver.elm.interceptors;

import ch.telvaro.step.receiver.elm.UserAgent;
import ch.telvaro.step.receiver.interceptors.AbstractFaultInterceptor;
import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.common._20200220.common.FaultCodeType;
import ch.dorreno.schema.common._20200220.common.FaultStateType;
import ch.dorreno.schema.common._20200220.common.LanguageCodeType;
import ch.dorreno.schema.common._20200220.common.NotificationsType;
import ch.dorreno.schema.common._20200220.common.QualityLevelType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ConsumerResponseContextType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DistributorRequestContextType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.SalaryDeclarationConsumerFaultType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice.SalaryDeclarationConsumerFault;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.FaultContextType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.RequestContextType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SalaryDeclarationFaultType;

import java.math.BigInteger;

import javax.annotation.Resource;

import org.apache.cxf.binding.soap.SoapFault;
import org.apache.cxf.binding.soap.SoapMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class ElmFaultInterceptor extends AbstractFaultInterceptor {
	private static final Logger LOG = LoggerFactory.getLogger(ElmFaultInterceptor.class);

	public ElmFaultInterceptor() {
		super("user-logical");
	}

	@Resource
	private UserAgent userAgent;

	@Override
	public void handleMessage(SoapMessage message) {
		// Returns without changing the message when it carries no exception or the exception has
		// no cause.
		Exception e = (Exception) message.getContent(Exception.class);

		if (e == null) {
			return;
		}

		Throwable throwable = e.getCause();

		if (throwable == null) {
			return;
		}

		// Only a wrapped consumer fault with a real message is kept and logged. The "service
		// unavailable" fault that createFault throws for an empty error list falls to the else
		// branch, so the client gets the generic receiver fault.
		if (throwable instanceof SalaryDeclarationConsumerFault && !throwable.getMessage().equals("service unavailable")) {
			LOG.error(e.getMessage(), e);
		} else {
			// any other failure is reported to the client as a generic receiver fault
			message.setContent(Exception.class, new SoapFault("service unavailable", message.getVersion().getReceiver()));
		}
	}

	public SalaryDeclarationConsumerFaultType createFault(DistributorRequestContextType distributorContext, RequestContextType context, ApplicationException exception)
			throws SalaryDeclarationConsumerFault {
		// Without errors there is nothing to report, so the failure goes to the generic path in
		// handleMessage instead.
		if (exception.getErrors().isEmpty()) {
			throw new SalaryDeclarationConsumerFault("service unavailable");
		}

		SalaryDeclarationConsumerFaultType faultType = createFaultType(distributorContext, context);

		// Only the first error decides the fault code. For example, errors at PLAUSIBILITY then
		// VALIDITY give NOT_PLAUSIBLE, and any other level gives NOT_ACCEPTED.
		switch (exception.getErrors().get(0).getQualityLevel()) {
		case VALIDITY: {
			faultType.getSalaryDeclarationFault().getFaultState().setCode(FaultCodeType.NOT_VALID);
			break;
		}
		case PLAUSIBILITY: {
			faultType.getSalaryDeclarationFault().getFaultState().setCode(FaultCodeType.NOT_PLAUSIBLE);
			break;
		}
		default: {
			faultType.getSalaryDeclarationFault().getFaultState().setCode(FaultCodeType.NOT_ACCEPTED);
			break;
		}
		}

		// The error list is never empty at this point, because of the check above. Warnings and
		// infos may be empty and are then set to null, so the fault state carries no empty list.
		NotificationsType errors = new NotificationsType();

		for (NotificationType notification : exception.getErrors()) {
			// Every description is built in the request's language code.
			errors.getNotification().add(createNotification(notification, context.getLanguageCode()));
		}

		faultType.getSalaryDeclarationFault().getFaultState().setError(!errors.getNotification().isEmpty() ? errors : null);

		NotificationsType warnings = new NotificationsType();

		for (NotificationType notification : exception.getWarnings()) {
			warnings.getNotification().add(createNotification(notification, context.getLanguageCode()));
		}

		faultType.getSalaryDeclarationFault().getFaultState().setWarning(!warnings.getNotification().isEmpty() ? warnings : null);

		NotificationsType infos = new NotificationsType();

		for (NotificationType notification : exception.getInfos()) {
			infos.getNotification().add(createNotification(notification, context.getLanguageCode()));
		}

		faultType.getSalaryDeclarationFault().getFaultState().setInfo(!infos.getNotification().isEmpty() ? infos : null);

		return faultType;
	}

	/**
	 * Returns the fault instead of throwing it, so the caller must throw it. Its message and its
	 * single error use the same description from the Dorreno and step IDs.
	 */
	public SalaryDeclarationConsumerFault throwFault(Notification notification, DistributorRequestContextType distributorContext, RequestContextType context) {
		return new SalaryDeclarationConsumerFault(createDescription(Integer.valueOf(notification.getDorrenoID()), Integer.valueOf(notification.getStepID()), context.getLanguageCode().value()),
				createFaultType(notification, distributorContext, context));
	}

	/**
	 * Always a NOT_ACCEPTED fault with exactly one ACCEPTANCE error, whose description code is the
	 * notification's Dorreno ID.
	 */
	private SalaryDeclarationConsumerFaultType createFaultType(Notification notification, DistributorRequestContextType distributorContext, RequestContextType context) {
		// Starts from the shared base and then replaces its empty fault state content with the
		// single error below.
		SalaryDeclarationConsumerFaultType faultType = createFaultType(distributorContext, context);
		faultType.getSalaryDeclarationFault().getFaultState().setCode(FaultCodeType.NOT_ACCEPTED);
		faultType.getSalaryDeclarationFault().getFaultState().setError(new NotificationsType());
		faultType.getSalaryDeclarationFault().getFaultState().getError().getNotification().add(new ch.dorreno.schema.common._20200220.common.NotificationType());
		faultType.getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).setDescription(createDescription(notification.getDorrenoID(), notification.getStepID(), context.getLanguageCode().value()));
		faultType.getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).setDescriptionCode(BigInteger.valueOf(notification.getDorrenoID()));
		faultType.getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).setQualityLevel(QualityLevelType.ACCEPTANCE);

		return faultType;
	}

	/**
	 * Also changes the description code of the passed notification when it remaps 1800, so the
	 * caller's notification object is altered too.
	 */
	private ch.dorreno.schema.common._20200220.common.NotificationType createNotification(NotificationType notification, LanguageCodeType language) {
		// error 1800 is reported to the client as error 3800
		if (notification.getDescriptionCode().equals(BigInteger.valueOf(Notification.ERROR_1800.getDorrenoID()))) {
			notification.setDescriptionCode(BigInteger.valueOf(Notification.ERROR_3800.getDorrenoID()));
		}

		ch.dorreno.schema.common._20200220.common.NotificationType notificationType = new ch.dorreno.schema.common._20200220.common.NotificationType();
		// Maps the level by its string value, so both enums must share their value strings.
		notificationType.setQualityLevel(QualityLevelType.fromValue(notification.getQualityLevel().value()));
		notificationType.setDescriptionCode(notification.getDescriptionCode());
		// A description that has text is used as given. Otherwise one is built from the
		// description code, after any remap (1800 becomes 3800), and from the sub-code. A code
		// outside the int range makes Integer.valueOf throw NumberFormatException.
		notificationType.setDescription(StringUtils.hasText(notification.getDescription()) ? notification.getDescription() : createDescription(Integer.valueOf(notification.getDescriptionCode().toString()), notification.getSubCode(), language.value()));

		return notificationType;
	}

	private SalaryDeclarationConsumerFaultType createFaultType(DistributorRequestContextType distributorContext, RequestContextType context) {
		// The test-case flag is copied into both the consumer and the declaration context.
		SalaryDeclarationConsumerFaultType faultType = new SalaryDeclarationConsumerFaultType();
		faultType.setConsumerFaultContext(new ConsumerResponseContextType());
		faultType.getConsumerFaultContext().setDistributorRequestID(distributorContext.getDistributorRequestID());
		// No consumer response exists for a fault, so both response IDs are filled with "n/a".
		faultType.getConsumerFaultContext().setConsumerResponseID("n/a");
		faultType.getConsumerFaultContext().setTestCase(context.getTestCase());
		faultType.setSalaryDeclarationFault(new SalaryDeclarationFaultType());
		faultType.getSalaryDeclarationFault().setFaultContext(new FaultContextType());
		faultType.getSalaryDeclarationFault().getFaultContext().setUserAgent(userAgent.getUserAgentType());
		faultType.getSalaryDeclarationFault().getFaultContext().setInstitutionName(userAgent.getInstitution());
		faultType.getSalaryDeclarationFault().getFaultContext().setTransmissionDate(context.getTransmissionDate());
		faultType.getSalaryDeclarationFault().getFaultContext().setRequestID(context.getRequestID());
		faultType.getSalaryDeclarationFault().getFaultContext().setResponseID("n/a");
		faultType.getSalaryDeclarationFault().getFaultContext().setTestCase(context.getTestCase());
		// The fault state is left empty here, and each caller sets the code and the notifications
		// itself.
		faultType.getSalaryDeclarationFault().setFaultState(new FaultStateType());
		return faultType;
	}
}
