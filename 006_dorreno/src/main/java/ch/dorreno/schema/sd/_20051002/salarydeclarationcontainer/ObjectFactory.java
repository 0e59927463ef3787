package ch.dorreno.schema.sd._20051002.salarydeclarationcontainer;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ch.dorreno.schema.sd._20051002.salarydeclarationcontainer package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ch.dorreno.schema.sd._20051002.salarydeclarationcontainer
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CarbonCopyAddresseeType }
     * 
     */
    public CarbonCopyAddresseeType createCarbonCopyAddresseeType() {
        // @XmlRegistry lets JAXB find this class when a context is built for the package. The
        // return types of these methods tell JAXB which classes belong to the binding, so removing
        // a method can drop its class from a package-based context. Every call builds a fresh
        // instance with nothing cached or shared, and the caller owns the returned object.
        return new CarbonCopyAddresseeType();
    }

    /**
     * Create an instance of {@link PlausibilityStateType }
     * 
     */
    public PlausibilityStateType createPlausibilityStateType() {
        return new PlausibilityStateType();
    }

    /**
     * Create an instance of {@link AccessInformationType }
     * 
     */
    public AccessInformationType createAccessInformationType() {
        return new AccessInformationType();
    }

    /**
     * Create an instance of {@link WorkingStateMultiType }
     * 
     */
    public WorkingStateMultiType createWorkingStateMultiType() {
        return new WorkingStateMultiType();
    }

    /**
     * Create an instance of {@link AddresseeContextType }
     * 
     */
    public AddresseeContextType createAddresseeContextType() {
        return new AddresseeContextType();
    }

    /**
     * Create an instance of {@link EmptyType }
     * 
     */
    public EmptyType createEmptyType() {
        // This EmptyType is the class in the salarydeclarationcontainer package, resolved without
        // an import. It is not the EmptyType that WorkType uses in the salarydeclaration package,
        // so instances of one cannot be passed where the other is expected.
        return new EmptyType();
    }

    /**
     * Create an instance of {@link RequestContextType }
     * 
     */
    public RequestContextType createRequestContextType() {
        return new RequestContextType();
    }

    /**
     * Create an instance of {@link UserNotificationType }
     * 
     */
    public UserNotificationType createUserNotificationType() {
        return new UserNotificationType();
    }

    /**
     * Create an instance of {@link NotificationType }
     * 
     */
    public NotificationType createNotificationType() {
        return new NotificationType();
    }

    /**
     * Create an instance of {@link SalaryDeclarationFaultType }
     * 
     */
    public SalaryDeclarationFaultType createSalaryDeclarationFaultType() {
        return new SalaryDeclarationFaultType();
    }

    /**
     * Create an instance of {@link AddresseeType }
     * 
     */
    public AddresseeType createAddresseeType() {
        return new AddresseeType();
    }

    /**
     * Create an instance of {@link NotificationsType }
     * 
     */
    public NotificationsType createNotificationsType() {
        return new NotificationsType();
    }

    /**
     * Create an instance of {@link DelayedResponseType }
     * 
     */
    public DelayedResponseType createDelayedResponseType() {
        return new DelayedResponseType();
    }

    /**
     * Create an instance of {@link SalaryDeclarationRequestType }
     * 
     */
    public SalaryDeclarationRequestType createSalaryDeclarationRequestType() {
        // The factory methods take no arguments, so the returned object has only its class
        // defaults. Required content has to be filled in afterwards, or the output may not match
        // the schema.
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
     * Create an instance of {@link SuccessResponseType }
     * 
     */
    public SuccessResponseType createSuccessResponseType() {
        return new SuccessResponseType();
    }

    /**
     * Create an instance of {@link WorkingStateType }
     * 
     */
    public WorkingStateType createWorkingStateType() {
        return new WorkingStateType();
    }

    /**
     * Create an instance of {@link ResponseContextType }
     * 
     */
    public ResponseContextType createResponseContextType() {
        return new ResponseContextType();
    }

    /**
     * Create an instance of {@link ControlsType }
     * 
     */
    public ControlsType createControlsType() {
        return new ControlsType();
    }

    /**
     * Create an instance of {@link DeclareSalaryDeferredResponseType }
     * 
     */
    public DeclareSalaryDeferredResponseType createDeclareSalaryDeferredResponseType() {
        // Adding a new bound class to this package needs a matching factory method here. Without
        // one, a context built from the package name may not know the class and will fail when it
        // meets that content.
        return new DeclareSalaryDeferredResponseType();
    }

    /**
     * Create an instance of {@link ErrorResponseType }
     * 
     */
    public ErrorResponseType createErrorResponseType() {
        return new ErrorResponseType();
    }

    /**
     * Create an instance of {@link UserAgentType }
     * 
     */
    public UserAgentType createUserAgentType() {
        return new UserAgentType();
    }

    /**
     * Create an instance of {@link ResponseStateType }
     * 
     */
    public ResponseStateType createResponseStateType() {
        return new ResponseStateType();
    }

    /**
     * Create an instance of {@link PlausibleNotificationsType }
     * 
     */
    public PlausibleNotificationsType createPlausibleNotificationsType() {
        return new PlausibleNotificationsType();
    }

    /**
     * Create an instance of {@link GetStatusFromDeferredDeclarationType }
     * 
     */
    public GetStatusFromDeferredDeclarationType createGetStatusFromDeferredDeclarationType() {
        return new GetStatusFromDeferredDeclarationType();
    }

    /**
     * Create an instance of {@link JobStateType }
     * 
     */
    public JobStateType createJobStateType() {
        return new JobStateType();
    }

    /**
     * Create an instance of {@link FaultStateType }
     * 
     */
    public FaultStateType createFaultStateType() {
        return new FaultStateType();
    }

    /**
     * Create an instance of {@link FaultContextType }
     * 
     */
    public FaultContextType createFaultContextType() {
        return new FaultContextType();
    }

    /**
     * Create an instance of {@link ControlsMultiType }
     * 
     */
    public ControlsMultiType createControlsMultiType() {
        return new ControlsMultiType();
    }

    /**
     * Create an instance of {@link SubstitutionType }
     * 
     */
    public SubstitutionType createSubstitutionType() {
        return new SubstitutionType();
    }

    /**
     * Create an instance of {@link JobType }
     * 
     */
    public JobType createJobType() {
        return new JobType();
    }

}
