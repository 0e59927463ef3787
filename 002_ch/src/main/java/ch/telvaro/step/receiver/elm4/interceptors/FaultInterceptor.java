/*
 * Turns request failures into the SOAP faults a salary declaration consumer returns, and does so
 * in two roles. As a CXF interceptor, handleMessage passes a SalaryDeclarationConsumerFault
 * through unless its message is "service unavailable", and replaces every other exception cause
 * with a generic receiver fault. Service code calls createFault or throwFault to build the fault
 * payload. Both start from the shared header built by createFaultType(distributorContext, context)
 * and then fill the fault state with a code and notifications. createFault throws the "service
 * unavailable" consumer fault when there are no errors, and handleMessage then masks that as the
 * generic fault.
 */
package ch.telvaro.step.receiver.elm4.interceptors;

import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.ConsumerResponseContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DistributorRequestContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.EmptyType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.SalaryDeclarationConsumerFaultType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.FaultCodeType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.FaultContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.FaultStateType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.LanguageCodeType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.NotificationsType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.QualityLevelType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.RequestContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.SalaryDeclarationFaultType;
import ch.telvaro.step.receiver.elm4.UserAgent;
import ch.telvaro.step.receiver.interceptors.AbstractFaultInterceptor;
import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerFault;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.annotation.Resource;

import org.apache.cxf.binding.soap.SoapFault;
import org.apache.cxf.binding.soap.SoapMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component("elm4FaultInterceptor")
public class FaultInterceptor extends AbstractFaultInterceptor {

    private static final Logger LOG = LoggerFactory.getLogger(FaultInterceptor.class);

    /**
     * Supplies the user agent object and the institution name that createFaultType copies into
     * every fault header.
     */
    @Resource private UserAgent userAgent;

    public FaultInterceptor() {
        super("user-logical");
    }

    @Override
    public void handleMessage(SoapMessage message) {

        // With no exception the exchange did not fail, so the outgoing message is left as is.
        Exception e = (Exception) message.getContent(Exception.class);
        if (e == null) {
            return;
        }

        // Only exceptions that have a cause are rewritten; an exception without a cause reaches
        // the client unchanged.
        Throwable throwable = e.getCause();
        if (throwable == null) {
            return;
        }

        LOG.debug("ApplicationException: " + e.getCause().getStackTrace()[0].toString());

        //consumer faults pass through unchanged, everything else is hidden behind a generic fault
        if (throwable instanceof SalaryDeclarationConsumerFault && !throwable.getMessage().equals("service unavailable")) {
            LOG.info(e.getMessage());
            return;
        }

        // Any other cause, including a consumer fault whose message is "service unavailable", is
        // replaced by a fault with that text and the SOAP version's receiver fault code, so the
        // client sees only that text.
        message.setContent(Exception.class, new SoapFault("service unavailable", message.getVersion().getReceiver()));
    }

    /**
     * Requires at least one error; with none it throws the "service unavailable" consumer fault,
     * which handleMessage turns into the generic fault. For example, errors with levels
     * PLAUSIBILITY then VALIDITY give NOT_PLAUSIBLE.
     */
    public SalaryDeclarationConsumerFaultType createFault(DistributorRequestContextType distributorContext, RequestContextType context, ApplicationException exception) throws SalaryDeclarationConsumerFault {
        if (exception.getErrors().size() == 0) {
            throw new SalaryDeclarationConsumerFault("service unavailable");
        }

        SalaryDeclarationConsumerFaultType faultType = createFaultType(distributorContext, context);
        //determine faultState depending on the quality level of the first error
        switch (exception.getErrors().get(0).getQualityLevel()) {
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


        // Each list is converted in order, and an empty list is stored as null rather than as an
        // empty container. The error list is never empty here because of the check at the top.
        NotificationsType errors = new NotificationsType();
        for (NotificationType notification : exception.getErrors()) {
            errors.getNotification().add(createNotification(notification, context.getLanguageCode()));
        }
        faultType.getSalaryDeclarationFault().getFaultState().setError(errors.getNotification().size() > 0 ? errors : null);

        NotificationsType warnings = new NotificationsType();
        for (NotificationType notification : exception.getWarnings()) {
            warnings.getNotification().add(createNotification(notification, context.getLanguageCode()));
        }
        faultType.getSalaryDeclarationFault().getFaultState().setWarning(warnings.getNotification().size() > 0 ? warnings : null);

        NotificationsType infos = new NotificationsType();
        for (NotificationType notification : exception.getInfos()) {
            infos.getNotification().add(createNotification(notification, context.getLanguageCode()));
        }
        faultType.getSalaryDeclarationFault().getFaultState().setInfo(infos.getNotification().size() > 0 ? infos : null);

        return faultType;

    }

    /**
     * This returns the fault and does not throw it, so the caller must throw. The exception
     * message and the single error notification carry the same description, built from the
     * Dorreno ID, the step ID and the request language.
     */
    public SalaryDeclarationConsumerFault throwFault(Notification notification, DistributorRequestContextType distributorContext, RequestContextType context) {
        return new SalaryDeclarationConsumerFault(createDescription(Integer.valueOf(notification.getDorrenoID()), Integer.valueOf(notification.getStepID()), context.getLanguageCode().value()),
                createFaultType(notification, distributorContext, context));
    }

    /**
     * Builds a fault holding exactly one error, with code NOT_ACCEPTED and quality level
     * ACCEPTANCE. The Dorreno ID becomes the description code.
     */
    private SalaryDeclarationConsumerFaultType createFaultType(Notification notification, DistributorRequestContextType distributorContext, RequestContextType context) {
        // Reuses the shared header, then adds one new notification as the only entry of the error
        // list, so the get(0) calls below address it.
        SalaryDeclarationConsumerFaultType faultType = createFaultType(distributorContext, context);

        faultType.getSalaryDeclarationFault().getFaultState().setCode(FaultCodeType.NOT_ACCEPTED);
        faultType.getSalaryDeclarationFault().getFaultState().setError(new NotificationsType());
        faultType.getSalaryDeclarationFault().getFaultState().getError().getNotification().add(new ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.NotificationType());
        faultType.getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).setDescription(createDescription(notification.getDorrenoID(), notification.getStepID(), context.getLanguageCode().value()));
        faultType.getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).setDescriptionCode(BigInteger.valueOf(notification.getDorrenoID()));
        faultType.getSalaryDeclarationFault().getFaultState().getError().getNotification().get(0).setQualityLevel(QualityLevelType.ACCEPTANCE);

        return faultType;
    }

    /**
     * Converts an integration notification to the schema type. The quality level is mapped through
     * its string value with fromValue, so both enumerations must share that value or the
     * conversion fails.
     */
    private ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.NotificationType createNotification(NotificationType notification, LanguageCodeType language) {
        // The Dorreno ID of ERROR_1800 is reported as that of ERROR_3800. The caller's
        // notification is changed in place, so the change stays visible after return.
        if (notification.getDescriptionCode().equals(BigInteger.valueOf(Notification.ERROR_1800.getDorrenoID()))) {
            notification.setDescriptionCode(BigInteger.valueOf(Notification.ERROR_3800.getDorrenoID()));
        }

        ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.NotificationType notificationType = new ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.NotificationType();
        notificationType.setQualityLevel(QualityLevelType.fromValue(notification.getQualityLevel().value()));
        notificationType.setDescriptionCode(notification.getDescriptionCode());
        // StringUtils.hasText rejects null, empty and whitespace-only text. Only then is a
        // description built from the possibly remapped code and the sub code, so a code of 1800
        // with no text yields a description built for 3800. Integer.valueOf throws
        // NumberFormatException for a code outside the int range.
        notificationType.setDescription(StringUtils.hasText(notification.getDescription()) ? notification.getDescription() : createDescription(
                Integer.valueOf(notification.getDescriptionCode().toString()),
                notification.getSubCode(),
                language.value()
        ));
        return notificationType;
    }

    /**
     * Builds the fields shared by every fault: the request IDs and test case are copied from the
     * request, both response IDs are fixed to "n/a", and the fault state is left empty for the
     * caller to fill.
     */
    private SalaryDeclarationConsumerFaultType createFaultType(DistributorRequestContextType distributorContext, RequestContextType context) {
        SalaryDeclarationConsumerFaultType faultType = new SalaryDeclarationConsumerFaultType();
        faultType.setConsumerFaultContext(new ConsumerResponseContextType());
        faultType.getConsumerFaultContext().setDistributorRequestID(distributorContext.getDistributorRequestID());
        faultType.getConsumerFaultContext().setConsumerResponseID("n/a");
        // The consumer context marks a test case only with an empty element, while the fault
        // context below copies the request's own value.
        faultType.getConsumerFaultContext().setTestCase(context.getTestCase() != null ? new EmptyType() : null);
        faultType.setSalaryDeclarationFault(new SalaryDeclarationFaultType());
        faultType.getSalaryDeclarationFault().setFaultContext(new FaultContextType());
        faultType.getSalaryDeclarationFault().getFaultContext().setUserAgent(userAgent.getUserAgent());
        // The version is set on the object returned by userAgent.getUserAgent();
        // BigDecimal.valueOf(4.0) yields 4.0 with one decimal place.
        faultType.getSalaryDeclarationFault().getFaultContext().getUserAgent().setELMSalaryStandardVersion(BigDecimal.valueOf(4.0));
        faultType.getSalaryDeclarationFault().getFaultContext().setInstitutionName(userAgent.getInstitution());
        faultType.getSalaryDeclarationFault().getFaultContext().setTransmissionDate(context.getTransmissionDate());
        faultType.getSalaryDeclarationFault().getFaultContext().setRequestID(context.getRequestID());
        faultType.getSalaryDeclarationFault().getFaultContext().setResponseID("n/a");
        faultType.getSalaryDeclarationFault().getFaultContext().setTestCase(context.getTestCase());
        faultType.getSalaryDeclarationFault().setFaultState(new FaultStateType());
        return faultType;
    }

}
