// Stand-in for the standards body's 20051002 distributor server (SalaryDeclarationService), for the 20051002 sample
// transmitter (009_dorreno) on this machine. Not part of the product.
package ch.telvaro.step.stubs.distributor20051002;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.GregorianCalendar;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.DigestUtils;

import ch.dorreno.schema.sd._20051002.salarydeclaration.AHVAVSCustomerIdentificationType;
import ch.dorreno.schema.sd._20051002.salarydeclaration.FAKCAFCustomerIdentificationType;
import ch.dorreno.schema.sd._20051002.salarydeclaration.KTGAMCTotalsType;
import ch.dorreno.schema.sd._20051002.salarydeclaration.SalaryDeclarationType;
import ch.dorreno.schema.sd._20051002.salarydeclaration.SuvaCustomerIdentityType;
import ch.dorreno.schema.sd._20051002.salarydeclaration.UVGZLAACTotalsType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.AccessInformationType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.AddresseeContextType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.DeclareSalaryDeferredResponseType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.EmptyType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.ErrorResponseType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.FaultCodeType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.FaultContextType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.FaultStateType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.GetStatusFromDeferredDeclarationType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.JobStateType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.NotificationType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.NotificationsType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.PlausibilityStateType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.PlausibleNotificationsType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.QualityLevelType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.ResponseCodeType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.ResponseContextType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.ResponseStateType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.SalaryDeclarationFaultType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.SalaryDeclarationRequestType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.SalaryDeclarationStatusResponseType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.SuccessResponseType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.UserAgentType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.WorkingStateMultiType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.WorkingStateType;
import ch.dorreno.schema.sd._20051002.salarydeclarationservice.SalaryDeclarationFault;
import ch.dorreno.schema.sd._20051002.salarydeclarationservice.SalaryDeclarationPort;
import ch.dorreno.schema.sd._20051002.salarydeclarationservicetypes.CheckInteroperabilityResponseType;
import ch.dorreno.schema.sd._20051002.salarydeclarationservicetypes.CheckInteroperabilityType;
import ch.dorreno.schema.sd._20051002.salarydeclarationservicetypes.PingType;
import ch.dorreno.shared.sd20051002.Constants20051002;

/**
 * Stand-in for the standards body's 20051002 distributor server (not part of the product). Every answer is computed
 * from the request:
 * <ul>
 * <li>DeclareSalary: one working state per declared institution (AHV-AVS, UVG-LAA, FAK-CAF: success) and per totals
 * entry (UVGZ-LAAC, KTG-AMC: success with a positive master total, else error); a declaration without any
 * institution is answered with a SalaryDeclarationFault. The completion key and password derive from the request
 * ID.</li>
 * <li>DeclareSalaryDeferred / GetStatusFromDeferredDeclaration: the same status, kept under a job key.</li>
 * <li>CheckInteroperability: sum and difference of the operands, the umlaut string in lower case, and whether the
 * first operand and the umlaut string are the standard's check values (Constants20051002).</li>
 * <li>Ping: the echo.</li>
 * </ul>
 */
@Component
@WebService(serviceName = "SalaryDeclarationService", portName = "SalaryDeclaration",
        targetNamespace = "http://www.dorreno.ch/schema/sd/20051002/SalaryDeclarationService",
        endpointInterface = "ch.dorreno.schema.sd._20051002.salarydeclarationservice.SalaryDeclarationPort")
public class SalaryDeclarationPortStandIn implements SalaryDeclarationPort {

    private static final String INSTITUTION = "Distributor 20051002 stand-in";

    private final Map<String, SalaryDeclarationRequestType> deferred = new ConcurrentHashMap<>();

    private final String completionUrl;

    public SalaryDeclarationPortStandIn(@Value("${standin.completion-url}") String completionUrl) {
        this.completionUrl = completionUrl;
    }

    @Override
    public PingType ping(PingType request) {
        PingType response = new PingType();
        response.setEcho(request.getEcho());
        return response;
    }

    @Override
    public CheckInteroperabilityResponseType checkInteroperability(CheckInteroperabilityType request) {
        CheckInteroperabilityResponseType response = new CheckInteroperabilityResponseType();
        response.setFirstOperandIsCorrect(
                request.getFirstOperand().compareTo(BigDecimal.valueOf(Constants20051002.CHECK_INTEROP_FIRST_OPERAND)) == 0);
        response.setUmlautStringIsCorrect(
                Constants20051002.CHECK_INTEROP_UMLAUT_STRING_UPPER.equals(request.getUmlautString()));
        response.setUmlautString(request.getUmlautString().toLowerCase(Locale.ROOT));
        response.setAdditionResult(request.getFirstOperand().add(request.getSecondOperand()));
        response.setSubtractionResult(request.getFirstOperand().subtract(request.getSecondOperand()));
        return response;
    }

    @Override
    public SalaryDeclarationStatusResponseType declareSalary(SalaryDeclarationRequestType request)
            throws SalaryDeclarationFault {
        return status(request);
    }

    @Override
    public DeclareSalaryDeferredResponseType declareSalaryDeferred(SalaryDeclarationRequestType request)
            throws SalaryDeclarationFault {
        status(request);
        String jobKey = jobKey(request);
        deferred.put(jobKey, request);
        DeclareSalaryDeferredResponseType response = new DeclareSalaryDeferredResponseType();
        response.setResponseContext(responseContext(request));
        response.setJobKey(jobKey);
        return response;
    }

    @Override
    public SalaryDeclarationStatusResponseType getStatusFromDeferredDeclaration(
            GetStatusFromDeferredDeclarationType request) throws SalaryDeclarationFault {
        SalaryDeclarationRequestType declaration = deferred.get(request.getJobKey());
        if (declaration == null) {
            throw fault(request.getRequestContext().getRequestID(), "Unknown job key " + request.getJobKey());
        }
        return status(declaration);
    }

    private SalaryDeclarationStatusResponseType status(SalaryDeclarationRequestType request)
            throws SalaryDeclarationFault {
        SalaryDeclarationType declaration = request.getSalaryDeclaration();
        JobStateType jobState = new JobStateType();
        for (AHVAVSCustomerIdentificationType ahv : declaration.getAHVAVS()) {
            jobState.getAHVAVS().add(success(ahv.getInstitutionID(), request));
        }
        for (SuvaCustomerIdentityType uvg : declaration.getUVGLAA()) {
            jobState.getUVGLAA().add(success(uvg.getInstitutionID(), request));
        }
        for (FAKCAFCustomerIdentificationType fak : declaration.getFAKCAF()) {
            jobState.getFAKCAF().add(success(fak.getInstitutionID(), request));
        }
        for (UVGZLAACTotalsType uvgz : declaration.getUVGZLAACTotals()) {
            jobState.getUVGZLAAC().add(byTotal(uvgz.getInstitutionIDRef(), uvgz.getUVGZLAACMasterTotal(), request));
        }
        for (KTGAMCTotalsType ktg : declaration.getKTGAMCTotals()) {
            jobState.getKTGAMC().add(byTotal(ktg.getInstitutionIDRef(), ktg.getKTGAMCMasterTotal(), request));
        }
        int institutions = jobState.getAHVAVS().size() + jobState.getUVGLAA().size() + jobState.getFAKCAF().size()
                + jobState.getUVGZLAAC().size() + jobState.getKTGAMC().size();
        if (institutions == 0) {
            throw fault(request.getRequestContext().getRequestID(), "The declaration names no institution");
        }
        WorkingStateType ignored = new WorkingStateType();
        ignored.setIgnored(new EmptyType());
        jobState.setCantonalTaxAdministration(ignored);
        jobState.setSwissFederalStatisticalOffice(ignored);

        PlausibleNotificationsType plausible = new PlausibleNotificationsType();
        plausible.setInfo(notifications(QualityLevelType.INFO,
                institutions + " institution(s) of " + declaration.getCompanyName().getHRRCName() + " processed"));
        plausible.setJobState(jobState);
        PlausibilityStateType plausibility = new PlausibilityStateType();
        plausibility.setPlausible(plausible);

        SalaryDeclarationStatusResponseType response = new SalaryDeclarationStatusResponseType();
        response.setResponseContext(responseContext(request));
        response.setJobFinished(true);
        response.setPlausibilityState(plausibility);
        return response;
    }

    private WorkingStateMultiType success(String institutionID, SalaryDeclarationRequestType request) {
        ResponseStateType state = new ResponseStateType();
        state.setCode(ResponseCodeType.OK);
        state.setInfo(notifications(QualityLevelType.INFO, "Declaration for " + institutionID + " accepted"));
        AddresseeContextType addressee = new AddresseeContextType();
        addressee.setCompletion(completion(request, institutionID));
        SuccessResponseType success = new SuccessResponseType();
        success.setResponseState(state);
        success.setAddresseeContext(addressee);
        WorkingStateMultiType working = new WorkingStateMultiType();
        working.setInstitutionIDRef(institutionID);
        working.setSuccess(success);
        return working;
    }

    private WorkingStateMultiType byTotal(String institutionIDRef, BigDecimal masterTotal,
            SalaryDeclarationRequestType request) {
        if (masterTotal != null && masterTotal.signum() > 0) {
            return success(institutionIDRef, request);
        }
        ErrorResponseType error = new ErrorResponseType();
        error.setEndUserInformation("Master total of " + institutionIDRef + " must be positive");
        WorkingStateMultiType working = new WorkingStateMultiType();
        working.setInstitutionIDRef(institutionIDRef);
        working.setError(error);
        return working;
    }

    private AccessInformationType completion(SalaryDeclarationRequestType request, String institutionID) {
        String key = jobKey(request);
        AccessInformationType access = new AccessInformationType();
        access.setUrl(completionUrl + "/" + key + (institutionID == null ? "" : "/" + institutionID));
        access.setKey(key);
        access.setPassword(DigestUtils.md5DigestAsHex(
                (key + "/" + institutionID).getBytes(StandardCharsets.UTF_8)).substring(0, 12));
        return access;
    }

    private ResponseContextType responseContext(SalaryDeclarationRequestType request) {
        ResponseContextType context = new ResponseContextType();
        context.setTransmissionDate(now());
        context.setInstitutionName(INSTITUTION);
        context.setUserAgent(userAgent());
        context.setInformation(completion(request, null));
        return context;
    }

    private static String jobKey(SalaryDeclarationRequestType request) {
        return UUID.nameUUIDFromBytes(request.getRequestContext().getRequestID().getBytes(StandardCharsets.UTF_8))
                .toString();
    }

    private static NotificationsType notifications(QualityLevelType level, String text) {
        NotificationType notification = new NotificationType();
        notification.setQualityLevel(level);
        notification.setDescriptionCode(BigInteger.ONE);
        notification.setDescription(text);
        NotificationsType notifications = new NotificationsType();
        notifications.getNotification().add(notification);
        return notifications;
    }

    private static SalaryDeclarationFault fault(String requestID, String text) {
        FaultContextType context = new FaultContextType();
        context.setTransmissionDate(now());
        context.setInstitutionName(INSTITUTION);
        context.setUserAgent(userAgent());
        context.setRequestID(requestID);
        FaultStateType state = new FaultStateType();
        state.setCode(FaultCodeType.CLIENT);
        state.setError(notifications(QualityLevelType.ERROR, text));
        SalaryDeclarationFaultType fault = new SalaryDeclarationFaultType();
        fault.setFaultContext(context);
        fault.setFaultState(state);
        return new SalaryDeclarationFault(text, fault);
    }

    private static UserAgentType userAgent() {
        UserAgentType agent = new UserAgentType();
        agent.setName(INSTITUTION);
        agent.setProducer("Telvaro STEP (stand-in)");
        agent.setVersion("20051002");
        agent.setCertificate("test");
        return agent;
    }

    private static XMLGregorianCalendar now() {
        try {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar());
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

}
