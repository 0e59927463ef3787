package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * ch.dorreno.schema.sd._20090803.salarydeclarationcontainer package.
 * <p>
 * An ObjectFactory allows you to programmatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups.  Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ch.dorreno.schema.sd._20090803.salarydeclarationcontainer
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link PartialDeclarationType }
     * 
     */
    public PartialDeclarationType createPartialDeclarationType() {
        // Every factory method returns a new instance with all fields null, so callers own and may
        // change what they get. JAXB finds this package's classes through the return types here
        // and the fields of those classes, so a new class that no other bound class references
        // needs its own create method.
        return new PartialDeclarationType();
    }

    /**
     * Create an instance of {@link SalaryDeclarationRequestType }
     * 
     */
    public SalaryDeclarationRequestType createSalaryDeclarationRequestType() {
        return new SalaryDeclarationRequestType();
    }

    /**
     * Create an instance of {@link SalaryDeclarationStatusResponseType }
     * 
     */
    public SalaryDeclarationStatusResponseType createSalaryDeclarationStatusResponseType() {
        return new SalaryDeclarationStatusResponseType();
    }

    /**
     * Create an instance of {@link DeclareSalaryDeferredResponseType }
     * 
     */
    public DeclareSalaryDeferredResponseType createDeclareSalaryDeferredResponseType() {
        return new DeclareSalaryDeferredResponseType();
    }

    /**
     * Create an instance of {@link GetStatusFromDeclareSalaryDeferredType }
     * 
     */
    public GetStatusFromDeclareSalaryDeferredType createGetStatusFromDeclareSalaryDeferredType() {
        return new GetStatusFromDeclareSalaryDeferredType();
    }

    /**
     * Create an instance of {@link GetContributionsFromDeclareSalaryType }
     * 
     */
    public GetContributionsFromDeclareSalaryType createGetContributionsFromDeclareSalaryType() {
        return new GetContributionsFromDeclareSalaryType();
    }

    /**
     * Create an instance of {@link GetContributionsFromDeclareSalaryResponseType }
     * 
     */
    public GetContributionsFromDeclareSalaryResponseType createGetContributionsFromDeclareSalaryResponseType() {
        return new GetContributionsFromDeclareSalaryResponseType();
    }

    /**
     * Create an instance of {@link SalaryDeclarationFaultType }
     * 
     */
    public SalaryDeclarationFaultType createSalaryDeclarationFaultType() {
        return new SalaryDeclarationFaultType();
    }

    /**
     * Create an instance of {@link RequestContextType }
     * 
     */
    public RequestContextType createRequestContextType() {
        return new RequestContextType();
    }

    /**
     * Create an instance of {@link JobType }
     * 
     */
    public JobType createJobType() {
        return new JobType();
    }

    /**
     * Create an instance of {@link AddresseeType }
     * 
     */
    public AddresseeType createAddresseeType() {
        return new AddresseeType();
    }

    /**
     * Create an instance of {@link ControlsType }
     * 
     */
    public ControlsType createControlsType() {
        return new ControlsType();
    }

    /**
     * Create an instance of {@link ControlsMultiType }
     * 
     */
    public ControlsMultiType createControlsMultiType() {
        return new ControlsMultiType();
    }

    /**
     * Create an instance of {@link UserNotificationType }
     * 
     */
    public UserNotificationType createUserNotificationType() {
        return new UserNotificationType();
    }

    /**
     * Create an instance of {@link SubstitutionType }
     * 
     */
    public SubstitutionType createSubstitutionType() {
        return new SubstitutionType();
    }

    /**
     * Create an instance of {@link CarbonCopyAddresseeType }
     * 
     */
    public CarbonCopyAddresseeType createCarbonCopyAddresseeType() {
        return new CarbonCopyAddresseeType();
    }

    /**
     * Create an instance of {@link ResponseContextType }
     * 
     */
    public ResponseContextType createResponseContextType() {
        return new ResponseContextType();
    }

    /**
     * Create an instance of {@link AddresseeContextType }
     * 
     */
    public AddresseeContextType createAddresseeContextType() {
        return new AddresseeContextType();
    }

    /**
     * Create an instance of {@link FaultContextType }
     * 
     */
    public FaultContextType createFaultContextType() {
        return new FaultContextType();
    }

    /**
     * Create an instance of {@link JobStateType }
     * 
     */
    public JobStateType createJobStateType() {
        return new JobStateType();
    }

    /**
     * Create an instance of {@link WorkingStateType }
     * 
     */
    public WorkingStateType createWorkingStateType() {
        return new WorkingStateType();
    }

    /**
     * Create an instance of {@link ReducedWorkingStateType }
     * 
     */
    public ReducedWorkingStateType createReducedWorkingStateType() {
        // The restricting subtypes add no content checks of their own. The schema limits them to a
        // single choice, but the object returned here accepts any mix of the inherited fields.
        return new ReducedWorkingStateType();
    }

    /**
     * Create an instance of {@link ReducedWorkingStateMultiType }
     * 
     */
    public ReducedWorkingStateMultiType createReducedWorkingStateMultiType() {
        return new ReducedWorkingStateMultiType();
    }

    /**
     * Create an instance of {@link TaxWorkingStateType }
     * 
     */
    public TaxWorkingStateType createTaxWorkingStateType() {
        // The required canton attribute starts null and must be set before marshalling. JAXB
        // leaves a null attribute out rather than failing.
        return new TaxWorkingStateType();
    }

    /**
     * Create an instance of {@link WorkingStateMultiType }
     * 
     */
    public WorkingStateMultiType createWorkingStateMultiType() {
        // institutionIDRef starts null as well. It is required by the schema but is not filled or
        // checked here.
        return new WorkingStateMultiType();
    }

    /**
     * Create an instance of {@link ErrorResponseType }
     * 
     */
    public ErrorResponseType createErrorResponseType() {
        return new ErrorResponseType();
    }

    /**
     * Create an instance of {@link DelayedResponseType }
     * 
     */
    public DelayedResponseType createDelayedResponseType() {
        return new DelayedResponseType();
    }

    /**
     * Create an instance of {@link SuccessResponseType }
     * 
     */
    public SuccessResponseType createSuccessResponseType() {
        return new SuccessResponseType();
    }

    /**
     * Create an instance of {@link ResponseStateType }
     * 
     */
    public ResponseStateType createResponseStateType() {
        return new ResponseStateType();
    }

    /**
     * Create an instance of {@link FaultStateType }
     * 
     */
    public FaultStateType createFaultStateType() {
        return new FaultStateType();
    }

    /**
     * Create an instance of {@link AccessInformationType }
     * 
     */
    public AccessInformationType createAccessInformationType() {
        return new AccessInformationType();
    }

    /**
     * Create an instance of {@link CredentialsType }
     * 
     */
    public CredentialsType createCredentialsType() {
        return new CredentialsType();
    }

    /**
     * Create an instance of {@link NotificationsType }
     * 
     */
    public NotificationsType createNotificationsType() {
        return new NotificationsType();
    }

    /**
     * Create an instance of {@link NotificationType }
     * 
     */
    public NotificationType createNotificationType() {
        return new NotificationType();
    }

    /**
     * Create an instance of {@link PlausibilityStateType }
     * 
     */
    public PlausibilityStateType createPlausibilityStateType() {
        return new PlausibilityStateType();
    }

    /**
     * Create an instance of {@link PlausibleNotificationsType }
     * 
     */
    public PlausibleNotificationsType createPlausibleNotificationsType() {
        return new PlausibleNotificationsType();
    }

    /**
     * Create an instance of {@link UserAgentType }
     * 
     */
    public UserAgentType createUserAgentType() {
        return new UserAgentType();
    }

    /**
     * Create an instance of {@link DomainIdentificationType }
     * 
     */
    public DomainIdentificationType createDomainIdentificationType() {
        return new DomainIdentificationType();
    }

    /**
     * Create an instance of {@link SalaryResultType }
     * 
     */
    public SalaryResultType createSalaryResultType() {
        return new SalaryResultType();
    }

    /**
     * Create an instance of {@link BVGLPPSalaryResultType }
     * 
     */
    public BVGLPPSalaryResultType createBVGLPPSalaryResultType() {
        return new BVGLPPSalaryResultType();
    }

    /**
     * Create an instance of {@link SalaryResultConsumerType }
     * 
     */
    public SalaryResultConsumerType createSalaryResultConsumerType() {
        return new SalaryResultConsumerType();
    }

    /**
     * Create an instance of {@link ReducedSalaryResultType }
     * 
     */
    public ReducedSalaryResultType createReducedSalaryResultType() {
        // This class adds nothing to SalaryResultType. It exists so that SalaryResultConsumerType
        // can refer to the schema type ReducedSalaryResultType by name.
        return new ReducedSalaryResultType();
    }

    /**
     * Create an instance of {@link BVGLPPReducedSalaryResultType }
     * 
     */
    public BVGLPPReducedSalaryResultType createBVGLPPReducedSalaryResultType() {
        return new BVGLPPReducedSalaryResultType();
    }

    /**
     * Create an instance of {@link CompletionReleaseIsMissingType }
     * 
     */
    public CompletionReleaseIsMissingType createCompletionReleaseIsMissingType() {
        return new CompletionReleaseIsMissingType();
    }

    /**
     * Create an instance of {@link ProcessingType }
     * 
     */
    public ProcessingType createProcessingType() {
        return new ProcessingType();
    }

    /**
     * Create an instance of {@link SuccessType }
     * 
     */
    public SuccessType createSuccessType() {
        return new SuccessType();
    }

    /**
     * Create an instance of {@link EmptyType }
     * 
     */
    public EmptyType createEmptyType() {
        // EmptyType fields in this package, such as Processing, Ignored, ExpectMoreParts and
        // LastPart, signal by presence. A non-null value writes the element and null leaves it
        // out.
        return new EmptyType();
    }

    /**
     * Create an instance of {@link PartialDeclarationType.Explicit }
     * 
     */
    public PartialDeclarationType.Explicit createPartialDeclarationTypeExplicit() {
        // Explicit and Implicit are the two branches of one choice in PartialDeclarationType.
        // Create and set only one of them per declaration, because the setters accept both and
        // both would then be written.
        return new PartialDeclarationType.Explicit();
    }

    /**
     * Create an instance of {@link PartialDeclarationType.Implicit }
     * 
     */
    public PartialDeclarationType.Implicit createPartialDeclarationTypeImplicit() {
        return new PartialDeclarationType.Implicit();
    }

}
