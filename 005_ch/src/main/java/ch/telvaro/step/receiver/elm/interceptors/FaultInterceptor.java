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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.cxf.binding.soap.SoapFault;
import org.apache.cxf.binding.soap.SoapMessage;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * The {@link FaultInterceptor} deals with errors occurring during message processing.
 */
@Component
public class FaultInterceptor extends AbstractFaultInterceptor {

    protected static final Log LOG = LogFactory.getLog(FaultInterceptor.class);

    @Resource
    private UserAgent userAgent;

    public FaultInterceptor() {
        super("user-logical");
    }

    @Override
    public void handleMessage(SoapMessage message) {
        Exception e = message.getContent(Exception.class);

        // Without an exception on the message, nothing failed and the message is left untouched.
        if(e == null) {
            return;
        }

        Throwable throwable = e.getCause();

        if(throwable == null) {
            return;    // no cause exception, no sense in checking for further SOAP call information
        }

        LOG.debug("ApplicationException: " + throwable.getStackTrace()[0].toString());

        // Only a SalaryDeclarationConsumerFault cause that carries a real message reaches the
        // client unchanged. Anything else, including the "service unavailable" fault thrown by
        // createFault, is replaced by a generic receiver SoapFault so that internal details are
        // not exposed.
        if((throwable instanceof SalaryDeclarationConsumerFault) &&
                !throwable.getMessage().equals("service unavailable")) {
            LOG.info(e.getMessage());
        } else {
            // unknown or service unavailable exception -> hide it
            message.setContent(Exception.class, new SoapFault("service unavailable", message.getVersion().getReceiver()));
        }
    }


    /**
     * Creates a general faultType with a variable number of nested error, warning, and info types.
     *
     * @param distributorContext the DistributorRequestContextType used for fault context creation.
     * @param context the RequestContext used for fault context creation.
     * @param exception an ApplicationException with identified errors, warnings, and infos.
     * @return a SalaryDeclarationConsumerFaultType configured with the given localized error messages and fault setting.
     */
    public SalaryDeclarationConsumerFaultType createFault(DistributorRequestContextType distributorContext, RequestContextType context, ApplicationException exception) throws SalaryDeclarationConsumerFault {
        // With no errors there is nothing to report and no fault code to derive. The fault thrown
        // here has the message that handleMessage maps to the generic SoapFault.
        if(exception.getErrors().size() == 0) {
            throw new SalaryDeclarationConsumerFault("service unavailable");
        }

        SalaryDeclarationConsumerFaultType faultType = this.createFaultType(distributorContext, context);

        // set the fault code according to the quality level of the first error
        // any other quality level is treated as not accepted
        switch(exception.getErrors().get(0).getQualityLevel()) {
            case VALIDITY:
                faultType.getSalaryDeclarationFault().getFaultState().setCode(FaultCodeType.NOT_VALID);
                break;
            case PLAUSIBILITY:
                faultType.getSalaryDeclarationFault().getFaultState().setCode(FaultCodeType.NOT_PLAUSIBLE);
                break;
            default:
                faultType.getSalaryDeclarationFault().getFaultState().setCode(FaultCodeType.NOT_ACCEPTED);
                break;
        }

        // create notifications of errors, warnings, and infos, and attach them to the faultType
        NotificationsType errors = new NotificationsType();

        for(NotificationType notification : exception.getErrors()) {
            errors.getNotification().add(createNotification(notification, context.getLanguageCode()));
        }

        // An empty list is stored as null, so no empty error block is attached to the fault state.
        // The same rule applies to warnings and infos below.
        faultType.getSalaryDeclarationFault().getFaultState().setError(errors.getNotification().size() > 0 ? errors : null);

        NotificationsType warnings = new NotificationsType();

        for(NotificationType notification : exception.getWarnings()) {
            warnings.getNotification().add(createNotification(notification, context.getLanguageCode()));
        }

        faultType.getSalaryDeclarationFault().getFaultState().setWarning(warnings.getNotification().size() > 0 ? warnings : null);

        NotificationsType infos = new NotificationsType();

        for(NotificationType notification : exception.getInfos()) {
            infos.getNotification().add(createNotification(notification, context.getLanguageCode()));
        }

        faultType.getSalaryDeclarationFault().getFaultState().setInfo(infos.getNotification().size() > 0 ? infos : null);

        return faultType;
    }

    /**
     * Creates a fault containing only one error, the given one. The fault code is set to NOT_ACCEPTED.
     *
     * @param notification The {@link Notification} used for fault creation.
     * @param distributorContext the DistributorRequestContextType used for fault context creation.
     * @param context the RequestContext used for fault context creation.
     * @return a SalaryDeclarationConsumerFault configured with the given error.
     */
    public SalaryDeclarationConsumerFault throwFault(Notification notification, DistributorRequestContextType distributorContext, RequestContextType context) {
        // The exception message and the single error inside the fault detail both use the same
        // localized description built from code and number.
        return new SalaryDeclarationConsumerFault(
            createDescription(notification.getCode(), Integer.valueOf(notification.getNumber()), context.getLanguageCode().value()),
            createFaultType(notification, distributorContext, context));
    }

    /**
     * Creates a specific faultType containing only one error, the given one. The fault code is set to NOT_ACCEPTED.
     *
     * @param notification The {@link Notification} used for fault creation.
     * @param distributorContext the DistributorRequestContextType used for fault context creation.
     * @param context the RequestContext used for fault context creation.
     * @return a SalaryDeclarationConsumerFaultType configured with the given error.
     */
    private SalaryDeclarationConsumerFaultType createFaultType(Notification notification, DistributorRequestContextType distributorContext, RequestContextType context) {
        // The base fault already carries both contexts; only the fault state is filled in here.
        SalaryDeclarationConsumerFaultType faultType = this.createFaultType(distributorContext, context);

        faultType.getSalaryDeclarationFault().getFaultState().setCode(FaultCodeType.NOT_ACCEPTED);
        // A fresh list always holds exactly one notification, so index 0 below always refers to
        // it.
        faultType.getSalaryDeclarationFault().getFaultState().setError(new NotificationsType());
        faultType.getSalaryDeclarationFault().getFaultState().getError().getNotification().add(new ch.dorreno.schema.common._20200220.common.NotificationType());
        faultType.getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).setDescription(createDescription(notification.getCode(), notification.getNumber(), context.getLanguageCode().value()));
        faultType.getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).setDescriptionCode(BigInteger.valueOf(notification.getNumber()));
        // ACCEPTANCE matches the NOT_ACCEPTED code set above, keeping the notification and the
        // fault state consistent.
        faultType.getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).setQualityLevel(QualityLevelType.ACCEPTANCE);

        return faultType;
    }

    /**
     * Creates a notification of the desired language from a message and a code.
     *
     * @param notification the {@link NotificationType} where the message and code are retrieved from.
     * @param language the language code of the notification to create.
     * @return a new {@link ch.dorreno.schema.common._20200220.common.NotificationType} configured according to the given parameters.
     */
    private ch.dorreno.schema.common._20200220.common.NotificationType createNotification(NotificationType notification, LanguageCodeType language) {
        ch.dorreno.schema.common._20200220.common.NotificationType notificationType = new ch.dorreno.schema.common._20200220.common.NotificationType();

        // The internal and schema quality-level enums are bridged through their string value, so
        // both must define the same values.
        notificationType.setQualityLevel(QualityLevelType.fromValue(notification.getQualityLevel().value()));
        notificationType.setDescriptionCode(notification.getDescriptionCode());
        // StringUtils.hasText is false for null, empty or whitespace-only text. In those cases a
        // localized description is built from the description code and sub code instead.
        notificationType.setDescription(StringUtils.hasText(notification.getDescription()) ? notification.getDescription() :
                createDescription(notification.getDescriptionCode().toString(), notification.getSubCode(), language.value()));

        return notificationType;
    }

    /**
     * Creates a faultType containing all essential default fields depending on the given distributor and regular context.
     *
     * @param distributorContext the DistributorRequestContextType used for fault context creation.
     * @param context the RequestContext used for fault context creation.
     * @return a SalaryDeclarationConsumerFaultType containing all essential information for fault generation.
     */
    private SalaryDeclarationConsumerFaultType createFaultType(DistributorRequestContextType distributorContext, RequestContextType context) {
        SalaryDeclarationConsumerFaultType faultType = new SalaryDeclarationConsumerFaultType();

        faultType.setConsumerFaultContext(new ConsumerResponseContextType());
        faultType.getConsumerFaultContext().setDistributorRequestID(distributorContext.getDistributorRequestID());
        // A fault produces no consumer response, so the response ID is the fixed text "n/a".
        faultType.getConsumerFaultContext().setConsumerResponseID("n/a");
        // The test case flag is copied into both the consumer and the salary declaration context,
        // so both parts of the fault stay aligned with the request.
        faultType.getConsumerFaultContext().setTestCase(context.getTestCase());
        faultType.setSalaryDeclarationFault(new SalaryDeclarationFaultType());
        faultType.getSalaryDeclarationFault().setFaultContext(new FaultContextType());
        // User agent and institution come from the injected UserAgent bean, so every fault reports
        // the same sender regardless of the request.
        faultType.getSalaryDeclarationFault().getFaultContext().setUserAgent(userAgent.getUserAgentType());
        faultType.getSalaryDeclarationFault().getFaultContext().setInstitutionName(userAgent.getInstitution());
        faultType.getSalaryDeclarationFault().getFaultContext().setTransmissionDate(context.getTransmissionDate());
        faultType.getSalaryDeclarationFault().getFaultContext().setRequestID(context.getRequestID());
        // As with the consumer response ID, a fault has no response of its own, so "n/a" is used.
        faultType.getSalaryDeclarationFault().getFaultContext().setResponseID("n/a");
        faultType.getSalaryDeclarationFault().getFaultContext().setTestCase(context.getTestCase());
        // The fault state is created empty; callers must set the code and notifications before the
        // fault is returned.
        faultType.getSalaryDeclarationFault().setFaultState(new FaultStateType());

        return faultType;
    }
}
