package ch.telvaro.step.integration.sda;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * XmlRegistry marks this class as the factory JAXB scans when a context is created for the
 * package.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ch.telvaro.step.integration.sda
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetResultStaff }
     * 
     */
    public GetResultStaff createGetResultStaff() {
        // Each factory method only calls the no-argument constructor; the resulting objects have
        // all fields null or lists uncreated.
        return new GetResultStaff();
    }

    /**
     * Create an instance of {@link GetResultIntegration }
     * 
     */
    public GetResultIntegration createGetResultIntegration() {
        return new GetResultIntegration();
    }

    /**
     * Create an instance of {@link TaxAtSourceResultType }
     * 
     */
    public TaxAtSourceResultType createTaxAtSourceResultType() {
        return new TaxAtSourceResultType();
    }

    /**
     * Create an instance of {@link TaxAtSourceResultType.Correction }
     * 
     */
    public TaxAtSourceResultType.Correction createTaxAtSourceResultTypeCorrection() {
        return new TaxAtSourceResultType.Correction();
    }

    /**
     * Create an instance of {@link TaxAtSourceQuittanceType }
     * 
     */
    public TaxAtSourceQuittanceType createTaxAtSourceQuittanceType() {
        return new TaxAtSourceQuittanceType();
    }

    /**
     * Create an instance of {@link GetResultPersonType }
     * 
     */
    public GetResultPersonType createGetResultPersonType() {
        return new GetResultPersonType();
    }

    /**
     * Create an instance of {@link GetResultStaff.CodeDescriptions }
     * 
     */
    public GetResultStaff.CodeDescriptions createGetResultStaffCodeDescriptions() {
        return new GetResultStaff.CodeDescriptions();
    }

    /**
     * Create an instance of {@link NotificationsType }
     * 
     */
    public NotificationsType createNotificationsType() {
        return new NotificationsType();
    }

    /**
     * Create an instance of {@link GetResultStaff.Missing }
     * 
     */
    public GetResultStaff.Missing createGetResultStaffMissing() {
        // Creates the subclass used for the Missing element; a plain GetResultPersonType would
        // lose the returnMissingDetails attribute.
        return new GetResultStaff.Missing();
    }

    /**
     * Create an instance of {@link GetResultIntegration.Processing }
     * 
     */
    public GetResultIntegration.Processing createGetResultIntegrationProcessing() {
        return new GetResultIntegration.Processing();
    }

    /**
     * Create an instance of {@link EmptyType }
     * 
     */
    public EmptyType createEmptyType() {
        return new EmptyType();
    }

    /**
     * Create an instance of {@link PersonType }
     * 
     */
    public PersonType createPersonType() {
        return new PersonType();
    }

    /**
     * Create an instance of {@link CivilStatusAndDateType }
     * 
     */
    public CivilStatusAndDateType createCivilStatusAndDateType() {
        return new CivilStatusAndDateType();
    }

    /**
     * Create an instance of {@link AddressType }
     * 
     */
    public AddressType createAddressType() {
        return new AddressType();
    }

    /**
     * Create an instance of {@link SalariesType }
     * 
     */
    public SalariesType createSalariesType() {
        return new SalariesType();
    }

    /**
     * Create an instance of {@link TasSalaryType }
     * 
     */
    public TasSalaryType createTasSalaryType() {
        return new TasSalaryType();
    }

    /**
     * Create an instance of {@link TaxAtSourceCategoryType }
     * 
     */
    public TaxAtSourceCategoryType createTaxAtSourceCategoryType() {
        return new TaxAtSourceCategoryType();
    }

    /**
     * Create an instance of {@link TaxAtSourceCorrectionType }
     * 
     */
    public TaxAtSourceCorrectionType createTaxAtSourceCorrectionType() {
        return new TaxAtSourceCorrectionType();
    }

    /**
     * Create an instance of {@link NotificationType }
     * 
     */
    public NotificationType createNotificationType() {
        return new NotificationType();
    }

    /**
     * Create an instance of {@link TaxAtSourceResultType.Correction.Reversal }
     * 
     */
    public TaxAtSourceResultType.Correction.Reversal createTaxAtSourceResultTypeCorrectionReversal() {
        return new TaxAtSourceResultType.Correction.Reversal();
    }

    /**
     * Create an instance of {@link TaxAtSourceResultType.Correction.AwaitCorrectionFromCompany }
     * 
     */
    public TaxAtSourceResultType.Correction.AwaitCorrectionFromCompany createTaxAtSourceResultTypeCorrectionAwaitCorrectionFromCompany() {
        return new TaxAtSourceResultType.Correction.AwaitCorrectionFromCompany();
    }

    /**
     * Create an instance of {@link TaxAtSourceQuittanceType.TotalMonth }
     * 
     */
    public TaxAtSourceQuittanceType.TotalMonth createTaxAtSourceQuittanceTypeTotalMonth() {
        return new TaxAtSourceQuittanceType.TotalMonth();
    }

    /**
     * Create an instance of {@link TaxAtSourceQuittanceType.CorrectionMonth }
     * 
     */
    public TaxAtSourceQuittanceType.CorrectionMonth createTaxAtSourceQuittanceTypeCorrectionMonth() {
        return new TaxAtSourceQuittanceType.CorrectionMonth();
    }

    /**
     * Create an instance of {@link GetResultPersonType.Person }
     * 
     */
    public GetResultPersonType.Person createGetResultPersonTypePerson() {
        return new GetResultPersonType.Person();
    }

    /**
     * Create an instance of {@link GetResultStaff.CodeDescriptions.CodeDescription }
     * 
     */
    public GetResultStaff.CodeDescriptions.CodeDescription createGetResultStaffCodeDescriptionsCodeDescription() {
        return new GetResultStaff.CodeDescriptions.CodeDescription();
    }

}
