/*
 * Supplies one factory method per class in this package. Each method calls that class's
 * no-argument constructor and returns the new object. The methods share no state and keep no
 * reference to what they return, so they may be called in any order and as often as needed, and
 * each call yields a distinct instance. The @XmlRegistry mark on the class lets a JAXB context
 * built for this package find the factory and, through it, the classes it can construct.
 */
package ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The annotation marks this class as a registry that JAXB can read when it builds a context for
 * the package.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * There is nothing to initialise here; the public no-argument constructor lets JAXB or a
     * caller create the factory directly.
     */
    public ObjectFactory() {
    }

    /**
     * Each create method works the same way as calling the constructor of its return type. No
     * fields are filled in, so callers set any content afterwards.
     */
    public PingConsumerType createPingConsumerType() {
        return new PingConsumerType();
    }

    public RegisteredMaintenanceType createRegisteredMaintenanceType() {
        return new RegisteredMaintenanceType();
    }

    public PingConsumerResponseType createPingConsumerResponseType() {
        return new PingConsumerResponseType();
    }

    public PlannedMaintenanceType createPlannedMaintenanceType() {
        return new PlannedMaintenanceType();
    }

    public ProducerMessagesType createProducerMessagesType() {
        return new ProducerMessagesType();
    }

    public MessageType createMessageType() {
        return new MessageType();
    }

    public DeclareSalaryConsumerType createDeclareSalaryConsumerType() {
        return new DeclareSalaryConsumerType();
    }

    public DistributorRequestContextType createDistributorRequestContextType() {
        return new DistributorRequestContextType();
    }

    public UserAgentType createUserAgentType() {
        return new UserAgentType();
    }

    public DuplicateType createDuplicateType() {
        return new DuplicateType();
    }

    public SubstitutionMappingType createSubstitutionMappingType() {
        return new SubstitutionMappingType();
    }

    public ProducerSecurityTokensType createProducerSecurityTokensType() {
        return new ProducerSecurityTokensType();
    }

    public X509CertificateType createX509CertificateType() {
        return new X509CertificateType();
    }

    public ProducerResponseNotificationsType createProducerResponseNotificationsType() {
        return new ProducerResponseNotificationsType();
    }

    public ProducerNotificationsType createProducerNotificationsType() {
        return new ProducerNotificationsType();
    }

    public ProducerNotificationType createProducerNotificationType() {
        return new ProducerNotificationType();
    }

    public ConsumerNotificationsType createConsumerNotificationsType() {
        return new ConsumerNotificationsType();
    }

    public ConsumerNotificationType createConsumerNotificationType() {
        return new ConsumerNotificationType();
    }

    public NotificationType createNotificationType() {
        return new NotificationType();
    }

    public DeclareSalaryConsumerResponseType createDeclareSalaryConsumerResponseType() {
        return new DeclareSalaryConsumerResponseType();
    }

    public JobStateType createJobStateType() {
        return new JobStateType();
    }

    public ConsumerResponseContextType createConsumerResponseContextType() {
        return new ConsumerResponseContextType();
    }

    public GetResultFromDeclareSalaryConsumerType createGetResultFromDeclareSalaryConsumerType() {
        return new GetResultFromDeclareSalaryConsumerType();
    }

    public GetResultFromDeclareSalaryConsumerResponseType createGetResultFromDeclareSalaryConsumerResponseType() {
        return new GetResultFromDeclareSalaryConsumerResponseType();
    }

    public VersionMappingFromType createVersionMappingFromType() {
        return new VersionMappingFromType();
    }

    public SalaryDeclarationConsumerFaultType createSalaryDeclarationConsumerFaultType() {
        return new SalaryDeclarationConsumerFaultType();
    }

    /**
     * Like the methods above it, this returns a fresh object, so two calls never hand back the
     * same instance.
     */
    public EmptyType createEmptyType() {
        return new EmptyType();
    }

}
