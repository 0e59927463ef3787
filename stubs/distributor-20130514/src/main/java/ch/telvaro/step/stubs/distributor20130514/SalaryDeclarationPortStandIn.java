package ch.telvaro.step.stubs.distributor20130514;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.springframework.stereotype.Component;

import ch.dorreno.schema.sd._20130514.SalaryDeclarationFault;
import ch.dorreno.schema.sd._20130514.SalaryDeclarationPort;
import ch.dorreno.schema.sd._20130514.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.SalaryDeclarationType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceCustomerIdentificationConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceCustomerIdentificationType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceSummaryType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceTotalsConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.TaxAtSourceTotalsType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.AddresseeContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.DeclareSalaryResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.DomainIdentificationType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.FaultCodeType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.FaultContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.FaultStateType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.GetResultFromDeclareSalaryResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.GetResultFromDeclareSalaryType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.GetStatusFromDeclareSalaryType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.NotificationType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.NotificationsType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.QualityLevelType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.ReducedSalaryResultType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.RequestContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.ResponseContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.SalaryDeclarationFaultType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.SalaryDeclarationRequestType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.SalaryDeclarationStatusResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.TaxAtSourceResultSuccessType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.TaxAtSourceSalaryResultType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.UserAgentType;
import ch.dorreno.schema.sd._20130514.salarydeclarationservicetypes.CheckInteroperabilityResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationservicetypes.CheckInteroperabilityType;
import ch.dorreno.schema.sd._20130514.salarydeclarationservicetypes.PingType;

/**
 * Stand-in for the standards body's 20130514 distributor server (not part of the product). It keeps what it
 * receives in memory, for as long as it runs, and computes every answer from that:
 * <ul>
 * <li>DeclareSalary / SynchronizeContract: the request is kept under a new job key, which is the answer. A request
 * without a TaxAtSource institution is refused with a SalaryDeclarationFault (notAccepted).</li>
 * <li>GetStatusFrom...: the job is finished once it is kept (processing is immediate); an unknown job key, or the key
 * of the other kind of job, is refused with a fault.</li>
 * <li>GetResultFrom...: the Key of the TaxAtSourceIdentification is the job key. The result is a TaxAtSource success
 * for the named institution, which must be one of the job's: its number of TaxAtSourceSalary entries and, as the
 * quittance, the declared TaxAtSource totals of the month and year. A Tax identification has no result part.</li>
 * <li>Ping and CheckInteroperability: the request's SystemDateTime comes back (the 20130514 answers hold nothing
 * else).</li>
 * </ul>
 */
@Component
@WebService(serviceName = "SalaryDeclarationService", portName = "SalaryDeclaration",
        targetNamespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationService",
        endpointInterface = "ch.dorreno.schema.sd._20130514.SalaryDeclarationPort")
public class SalaryDeclarationPortStandIn implements SalaryDeclarationPort {

    private static final String INSTITUTION = "Distributor 20130514 stand-in";

    private enum Kind {
        DECLARE_SALARY, SYNCHRONIZE_CONTRACT
    }

    private static final class Job {
        private final Kind kind;
        private final SalaryDeclarationRequestType request;

        private Job(Kind kind, SalaryDeclarationRequestType request) {
            this.kind = kind;
            this.request = request;
        }
    }

    private final Map<String, Job> jobs = new ConcurrentHashMap<>();

    @Override
    public PingType ping(PingType parameters) {
        PingType response = new PingType();
        response.setSystemDateTime(parameters.getSystemDateTime());
        return response;
    }

    @Override
    public CheckInteroperabilityResponseType checkInteroperability(CheckInteroperabilityType parameters) {
        CheckInteroperabilityResponseType response = new CheckInteroperabilityResponseType();
        response.setSystemDateTime(parameters.getSystemDateTime());
        return response;
    }

    @Override
    public DeclareSalaryResponseType declareSalary(SalaryDeclarationRequestType parameters)
            throws SalaryDeclarationFault {
        return accept(Kind.DECLARE_SALARY, parameters);
    }

    @Override
    public DeclareSalaryResponseType synchronizeContract(SalaryDeclarationRequestType parameters)
            throws SalaryDeclarationFault {
        return accept(Kind.SYNCHRONIZE_CONTRACT, parameters);
    }

    @Override
    public SalaryDeclarationStatusResponseType getStatusFromDeclareSalary(GetStatusFromDeclareSalaryType parameters)
            throws SalaryDeclarationFault {
        return status(Kind.DECLARE_SALARY, parameters);
    }

    @Override
    public SalaryDeclarationStatusResponseType getStatusFromSynchronizeContract(
            GetStatusFromDeclareSalaryType parameters) throws SalaryDeclarationFault {
        return status(Kind.SYNCHRONIZE_CONTRACT, parameters);
    }

    @Override
    public GetResultFromDeclareSalaryResponseType getResultFromDeclareSalary(GetResultFromDeclareSalaryType parameters)
            throws SalaryDeclarationFault {
        return result(Kind.DECLARE_SALARY, parameters);
    }

    @Override
    public GetResultFromDeclareSalaryResponseType getResultFromSynchronizeContract(
            GetResultFromDeclareSalaryType parameters) throws SalaryDeclarationFault {
        return result(Kind.SYNCHRONIZE_CONTRACT, parameters);
    }

    private DeclareSalaryResponseType accept(Kind kind, SalaryDeclarationRequestType request)
            throws SalaryDeclarationFault {
        if (request.getSalaryDeclaration().getCompany().getInstitutions().getTaxAtSource().isEmpty()) {
            throw fault(request.getRequestContext(), FaultCodeType.NOT_ACCEPTED, 1,
                    "The stand-in takes declarations with a TaxAtSource institution only.");
        }
        String jobKey = UUID.randomUUID().toString();
        jobs.put(jobKey, new Job(kind, request));
        DeclareSalaryResponseType response = new DeclareSalaryResponseType();
        response.setResponseContext(responseContext());
        response.setJobKey(jobKey);
        return response;
    }

    private SalaryDeclarationStatusResponseType status(Kind kind, GetStatusFromDeclareSalaryType request)
            throws SalaryDeclarationFault {
        job(kind, request.getJobKey(), request.getRequestContext());
        SalaryDeclarationStatusResponseType response = new SalaryDeclarationStatusResponseType();
        response.setResponseContext(responseContext());
        response.setJobFinished(true);
        return response;
    }

    private GetResultFromDeclareSalaryResponseType result(Kind kind, GetResultFromDeclareSalaryType request)
            throws SalaryDeclarationFault {
        DomainIdentificationType domain = request.getDomain();
        GetResultFromDeclareSalaryResponseType response = new GetResultFromDeclareSalaryResponseType();
        response.setResponseContext(responseContext());
        response.setSalaryResult(new ReducedSalaryResultType());
        if (domain.getTaxAtSourceIdentification() == null) {
            job(kind, domain.getTaxIdentification().getKey(), request.getRequestContext());
            return response;
        }
        Job job = job(kind, domain.getTaxAtSourceIdentification().getKey(), request.getRequestContext());
        TaxAtSourceCustomerIdentificationConsumerType institution = domain.getTaxAtSourceIdentification()
                .getInstitution();
        SalaryDeclarationType declaration = job.request.getSalaryDeclaration();
        TaxAtSourceCustomerIdentificationType declared = declaration.getCompany().getInstitutions().getTaxAtSource()
                .stream()
                .filter(i -> i.getCantonID() == institution.getCantonID()
                        && i.getCustomerIdentity().equals(institution.getCustomerIdentity()))
                .findFirst()
                .orElseThrow(() -> fault(request.getRequestContext(), FaultCodeType.NOT_ACCEPTED, 3,
                        "The job names no TaxAtSource institution " + institution.getCantonID() + "/"
                                + institution.getCustomerIdentity() + "."));

        // the declared institution's payroll unit, when the request left it out
        if (institution.getPayrollUnit() == null) {
            institution.setPayrollUnit(declared.getPayrollUnit());
        }
        TaxAtSourceResultSuccessType success = new TaxAtSourceResultSuccessType();
        success.setAddresseeContext(addresseeContext(request.getRequestContext()));
        success.setInstitution(institution);
        TaxAtSourceSummaryType summary = new TaxAtSourceSummaryType();
        int salaries = 0;
        if (declaration.getCompany().getStaff() != null) {
            for (PersonType person : declaration.getCompany().getStaff().getPerson()) {
                if (person.getTaxAtSourceSalaries() != null) {
                    salaries += person.getTaxAtSourceSalaries().getTaxAtSourceSalary().size();
                }
            }
        }
        summary.setNumberOfTaxAtSourceSalaryTags(salaries);
        success.setSummary(summary);
        if (declaration.getCompany().getSalaryTotals() != null
                && !declaration.getCompany().getSalaryTotals().getTaxAtSourceTotals().isEmpty()) {
            TaxAtSourceTotalsType totals = declaration.getCompany().getSalaryTotals().getTaxAtSourceTotals().get(0);
            TaxAtSourceTotalsConsumerType quittance = new TaxAtSourceTotalsConsumerType();
            quittance.setTotalMonth(totals.getTotalMonth());
            quittance.getCorrectionMonth().addAll(totals.getCorrectionMonth());
            quittance.setTotalYear(totals.getTotalYear());
            success.setTaxAtSourceQuittanceWithoutCompletion(quittance);
        }
        TaxAtSourceSalaryResultType taxAtSource = new TaxAtSourceSalaryResultType();
        taxAtSource.setSuccess(success);
        response.getSalaryResult().setTaxAtSource(taxAtSource);
        return response;
    }

    private Job job(Kind kind, String jobKey, RequestContextType requestContext) throws SalaryDeclarationFault {
        Job job = jobKey == null ? null : jobs.get(jobKey);
        if (job == null || job.kind != kind) {
            throw fault(requestContext, FaultCodeType.NOT_ACCEPTED, 2,
                    "Unknown job key for " + kind.name().toLowerCase().replace('_', ' ') + ": " + jobKey);
        }
        return job;
    }

    private static UserAgentType userAgent() {
        UserAgentType userAgent = new UserAgentType();
        userAgent.setProducer("Telvaro STEP stubs");
        userAgent.setName(INSTITUTION);
        userAgent.setVersion("1.0");
        userAgent.setELMSalaryStandardVersion(new BigDecimal("4.0"));
        return userAgent;
    }

    private static ResponseContextType responseContext() {
        ResponseContextType context = new ResponseContextType();
        context.setUserAgent(userAgent());
        context.setInstitutionName(INSTITUTION);
        context.setTransmissionDate(now());
        return context;
    }

    private static AddresseeContextType addresseeContext(RequestContextType requestContext) {
        AddresseeContextType context = new AddresseeContextType();
        context.setUserAgent(userAgent());
        context.setInstitutionName(INSTITUTION);
        context.setTransmissionDate(now());
        context.setRequestID(requestContext.getRequestID());
        context.setResponseID(UUID.randomUUID().toString());
        context.setTestCase(requestContext.getTestCase());
        return context;
    }

    private static SalaryDeclarationFault fault(RequestContextType requestContext, FaultCodeType code,
            int descriptionCode, String description) {
        FaultContextType context = new FaultContextType();
        context.setUserAgent(userAgent());
        context.setInstitutionName(INSTITUTION);
        context.setTransmissionDate(now());
        context.setResponseID(UUID.randomUUID().toString());
        if (requestContext != null) {
            context.setRequestID(requestContext.getRequestID());
            context.setTestCase(requestContext.getTestCase());
        }
        NotificationType notification = new NotificationType();
        notification.setQualityLevel(QualityLevelType.ACCEPTANCE);
        notification.setDescriptionCode(BigInteger.valueOf(descriptionCode));
        notification.setDescription(description);
        NotificationsType errors = new NotificationsType();
        errors.getNotification().add(notification);
        FaultStateType state = new FaultStateType();
        state.setCode(code);
        state.setError(errors);
        SalaryDeclarationFaultType info = new SalaryDeclarationFaultType();
        info.setFaultContext(context);
        info.setFaultState(state);
        return new SalaryDeclarationFault(description, info);
    }

    private static XMLGregorianCalendar now() {
        try {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar());
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }
}
