/*
 * Gives JAXB a factory for the schema-bound types of this package. The no-argument methods return
 * new, empty instances of each bound class, including static nested ones. The one-argument methods
 * wrap a given value in a JAXBElement that carries a fixed qualified element name. The QName
 * constants hold those names, all in the same namespace, and each constant is read by exactly one
 * wrapping method. A JAXBContext built for the package reads the @XmlElementDecl annotations to
 * learn which top-level element maps to which Java type. Unmarshalling therefore picks the type by
 * element name, and marshalling writes the name stored in the wrapper.
 */
package ch.telvaro.step.shared.elm.bi.integration;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
    private static final QName _SalaryDeclarationIntegration_QNAME = new QName(
            "http://www.telvaro.ch/step/elm",
            "SalaryDeclarationIntegration");
    private static final QName _SalaryDeclarationIntegrationResult_QNAME = new QName(
            "http://www.telvaro.ch/step/elm",
            "SalaryDeclarationIntegrationResult");
    /**
     * The element name GetResultIntegration also names a class and a no-argument factory; the
     * element factory that uses this constant is an overload distinguished only by its parameter.
     */
    private static final QName _GetResultIntegration_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "GetResultIntegration");
    private static final QName _GetResultIntegrationResult_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "GetResultIntegrationResult");
    /**
     * The GetDialogIntegration element is bound to CredentialsIntegrationType, not to a class of
     * the same name, so this local name is the only link between the element and its content type.
     */
    private static final QName _GetDialogIntegration_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "GetDialogIntegration");
    private static final QName _GetDialogIntegrationResult_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "GetDialogIntegrationResult");
    private static final QName _ReplyDialogIntegration_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "ReplyDialogIntegration");
    /**
     * This element and GetDialogIntegrationResult both carry DialogIntegrationResultType values,
     * so only this QName tells which of the two replies a JAXBElement holds.
     */
    private static final QName _ReplyDialogIntegrationResult_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "ReplyDialogIntegrationResult");
    /**
     * These element names repeat class names that also have a no-argument factory below; Java
     * tells the two methods apart by their parameter lists.
     */
    private static final QName _SalaryDeclarationType_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "SalaryDeclarationType");
    private static final QName _SalaryDeclarationTypes_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "SalaryDeclarationTypes");
    private static final QName _SalaryDeclarationCompleted_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "SalaryDeclarationCompleted");
    /**
     * The CompletionResult element wraps CompletionResultType; the element name drops the class's
     * Type suffix, so a search by class name will not find this constant.
     */
    private static final QName _CompletionResult_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "CompletionResult");
    private static final QName _PersonType_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "PersonType");
    private static final QName _PersonTypes_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "PersonTypes");
    private static final QName _SalaryDeclarationInternal_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "SalaryDeclarationInternal");
    private static final QName _SalaryDeclarationSearch_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "SalaryDeclarationSearch");
    private static final QName _ContractCheckerResult_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "ContractCheckerResult");
    private static final QName _ProcessCheckerResult_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "ProcessCheckerResult");
    /**
     * The Completion element carries AccessInformationType content; no class named Completion is
     * created in this file.
     */
    private static final QName _Completion_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "Completion");
    private static final QName _GetResultIntegrationCredentials_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "GetResultIntegrationCredentials");
    private static final QName _GetResultIntegrationType_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "GetResultIntegrationType");
    private static final QName _GetResultStaff_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "GetResultStaff");
    /**
     * Like CompletionResult, this element name lacks the Type suffix of its content class
     * BVGContributionsType.
     */
    private static final QName _BVGContributions_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "BVGContributions");
    /**
     * Miscs is both the element name and the content class name, so createMiscs exists twice, once
     * with and once without an argument.
     */
    private static final QName _Miscs_QNAME = new QName(
            "http://www.telvaro.ch/step/elm", "Miscs");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: ch.telvaro.step.shared.elm.bi.integration
     */
    public ObjectFactory() {
    }

    /**
     * Each call returns a distinct, unpopulated object, so callers that fill one in never share it
     * with another caller of the same method.
     */
    public AdditionalType createAdditionalType() {
        return new AdditionalType();
    }

    public TaxAtSourceResultType createTaxAtSourceResultType() {
        return new TaxAtSourceResultType();
    }

    /**
     * The class is created with a qualified new and no outer instance, so it is a static nested
     * class of TaxAtSourceResultType. This call does not link the result to any
     * TaxAtSourceResultType object.
     */
    public TaxAtSourceResultType.Correction createTaxAtSourceResultTypeCorrection() {
        return new TaxAtSourceResultType.Correction();
    }

    public SalaryDeclarationSearch createSalaryDeclarationSearch() {
        return new SalaryDeclarationSearch();
    }

    public SalaryDeclarationInternal createSalaryDeclarationInternal() {
        return new SalaryDeclarationInternal();
    }

    /**
     * DialogIntegrationResultType is the content type of two root elements, so an instance built
     * here can be wrapped by either createGetDialogIntegrationResult or
     * createReplyDialogIntegrationResult.
     */
    public DialogIntegrationResultType createDialogIntegrationResultType() {
        return new DialogIntegrationResultType();
    }

    public GetResultIntegration createGetResultIntegration() {
        return new GetResultIntegration();
    }

    /**
     * This overloads the one-argument createSalaryDeclarationIntegration further down. This one
     * builds the payload, and that one wraps it as a root element, so the usual order is to build,
     * fill, then wrap.
     */
    public SalaryDeclarationIntegration createSalaryDeclarationIntegration() {
        return new SalaryDeclarationIntegration();
    }

    public SalaryDeclarationIntegrationResult createSalaryDeclarationIntegrationResult() {
        return new SalaryDeclarationIntegrationResult();
    }

    public GetResultIntegrationResult createGetResultIntegrationResult() {
        return new GetResultIntegrationResult();
    }

    /**
     * CredentialsIntegrationType has no element of its own name and reaches XML as a root only
     * through createGetDialogIntegration, which gives it the GetDialogIntegration tag.
     */
    public CredentialsIntegrationType createCredentialsIntegrationType() {
        return new CredentialsIntegrationType();
    }

    /**
     * ReplyDialogIntegrationType likewise becomes a root element only through
     * createReplyDialogIntegration.
     */
    public ReplyDialogIntegrationType createReplyDialogIntegrationType() {
        return new ReplyDialogIntegrationType();
    }

    public SalaryDeclarationType createSalaryDeclarationType() {
        return new SalaryDeclarationType();
    }

    public SalaryDeclarationTypes createSalaryDeclarationTypes() {
        return new SalaryDeclarationTypes();
    }

    public SalaryDeclarationCompleted createSalaryDeclarationCompleted() {
        return new SalaryDeclarationCompleted();
    }

    public CompletionResultType createCompletionResultType() {
        return new CompletionResultType();
    }

    public PersonType createPersonType() {
        return new PersonType();
    }

    public PersonTypes createPersonTypes() {
        return new PersonTypes();
    }

    public ContractCheckerResult createContractCheckerResult() {
        return new ContractCheckerResult();
    }

    public ProcessCheckerResult createProcessCheckerResult() {
        return new ProcessCheckerResult();
    }

    /**
     * AccessInformationType is written as a root only through createCompletion, under the
     * Completion element name.
     */
    public AccessInformationType createAccessInformationType() {
        return new AccessInformationType();
    }

    public GetResultIntegrationCredentials createGetResultIntegrationCredentials() {
        return new GetResultIntegrationCredentials();
    }

    public GetResultIntegrationType createGetResultIntegrationType() {
        return new GetResultIntegrationType();
    }

    public GetResultStaff createGetResultStaff() {
        return new GetResultStaff();
    }

    /**
     * The content built here is what createBVGContributions wraps as the BVGContributions element.
     */
    public BVGContributionsType createBVGContributionsType() {
        return new BVGContributionsType();
    }

    public Miscs createMiscs() {
        return new Miscs();
    }

    /**
     * Like the other plain factories, this sets no fields; any required elements must be filled by
     * the caller before marshalling.
     */
    public SalaryDeclarationIdentifierType createSalaryDeclarationIdentifierType() {
        return new SalaryDeclarationIdentifierType();
    }

    public TaxDetailType createTaxDetailType() {
        return new TaxDetailType();
    }

    public SalaryDeclarationProcess createSalaryDeclarationProcess() {
        return new SalaryDeclarationProcess();
    }

    public Messages createMessages() {
        return new Messages();
    }

    public Message createMessage() {
        return new Message();
    }

    public MiscType createMiscType() {
        return new MiscType();
    }

    public GetResultPersonType createGetResultPersonType() {
        return new GetResultPersonType();
    }

    public AHVResultType createAHVResultType() {
        return new AHVResultType();
    }

    public TaxAtSourceCategoryType createTaxAtSourceCategoryType() {
        return new TaxAtSourceCategoryType();
    }

    public TaxAtSourceCorrectionType createTaxAtSourceCorrectionType() {
        return new TaxAtSourceCorrectionType();
    }

    public InternalStateType createInternalStateType() {
        return new InternalStateType();
    }

    public TaxResultType createTaxResultType() {
        return new TaxResultType();
    }

    public FinishedType createFinishedType() {
        return new FinishedType();
    }

    public SuccessType createSuccessType() {
        return new SuccessType();
    }

    public ErrorType createErrorType() {
        return new ErrorType();
    }

    public NeedOtherDomainType createNeedOtherDomainType() {
        return new NeedOtherDomainType();
    }

    public CompanyType createCompanyType() {
        return new CompanyType();
    }

    public OwnerType createOwnerType() {
        return new OwnerType();
    }

    public ContactPersonType createContactPersonType() {
        return new ContactPersonType();
    }

    public ReferenceRequestType createReferenceRequestType() {
        return new ReferenceRequestType();
    }

    public PersonsType createPersonsType() {
        return new PersonsType();
    }

    public WorkingTimeType createWorkingTimeType() {
        return new WorkingTimeType();
    }

    public SalariesType createSalariesType() {
        return new SalariesType();
    }

    public KPVSalaryType createKPVSalaryType() {
        return new KPVSalaryType();
    }

    public UVGSalaryType createUVGSalaryType() {
        return new UVGSalaryType();
    }

    public UVGZSalaryType createUVGZSalaryType() {
        return new UVGZSalaryType();
    }

    public KTGSalaryType createKTGSalaryType() {
        return new KTGSalaryType();
    }

    public AHVSalaryType createAHVSalaryType() {
        return new AHVSalaryType();
    }

    public FAKSalaryType createFAKSalaryType() {
        return new FAKSalaryType();
    }

    public DeclarationCategoryType createDeclarationCategoryType() {
        return new DeclarationCategoryType();
    }

    public DeclarationCategoryDetailBaseType createDeclarationCategoryDetailBaseType() {
        return new DeclarationCategoryDetailBaseType();
    }

    public BVGSalaryType createBVGSalaryType() {
        return new BVGSalaryType();
    }

    public TACSalaryType createTACSalaryType() {
        return new TACSalaryType();
    }

    public TASSalaryType createTASSalaryType() {
        return new TASSalaryType();
    }

    public TAXSalaryType createTAXSalaryType() {
        return new TAXSalaryType();
    }

    public TUCSalaryType createTUCSalaryType() {
        return new TUCSalaryType();
    }

    public ContractType createContractType() {
        return new ContractType();
    }

    public InsuranceType createInsuranceType() {
        return new InsuranceType();
    }

    public ProductsType createProductsType() {
        return new ProductsType();
    }

    public GroupType createGroupType() {
        return new GroupType();
    }

    public CategoryType createCategoryType() {
        return new CategoryType();
    }

    public ComplementsType createComplementsType() {
        return new ComplementsType();
    }

    public ComplementGroupType createComplementGroupType() {
        return new ComplementGroupType();
    }

    public ComplementCategoryType createComplementCategoryType() {
        return new ComplementCategoryType();
    }

    public ComplementsPersonType createComplementsPersonType() {
        return new ComplementsPersonType();
    }

    public SalaryDeclarationIntegrationType createSalaryDeclarationIntegrationType() {
        return new SalaryDeclarationIntegrationType();
    }

    public BVGContributionPersonType createBVGContributionPersonType() {
        return new BVGContributionPersonType();
    }

    public BVGContributionType createBVGContributionType() {
        return new BVGContributionType();
    }

    /**
     * The trailing group of factories builds nested types. Each is reached through its outer class
     * name and returned detached from any instance of that outer class.
     */
    public AdditionalType.Key createAdditionalTypeKey() {
        return new AdditionalType.Key();
    }

    /**
     * Reversal is nested two levels deep, inside TaxAtSourceResultType.Correction. The method name
     * joins the whole path so that it cannot clash with a nested class of the same simple name
     * under another outer type.
     */
    public TaxAtSourceResultType.Correction.Reversal createTaxAtSourceResultTypeCorrectionReversal() {
        return new TaxAtSourceResultType.Correction.Reversal();
    }

    /**
     * This is a second, independent class under Correction. Creating it here does not create or
     * require a Reversal or a Correction.
     */
    public TaxAtSourceResultType.Correction.AwaitCorrectionFromCompany createTaxAtSourceResultTypeCorrectionAwaitCorrectionFromCompany() {
        return new TaxAtSourceResultType.Correction.AwaitCorrectionFromCompany();
    }

    /**
     * Ilike is nested in SalaryDeclarationSearch, and this factory and
     * createSalaryDeclarationSearch build separate objects.
     */
    public SalaryDeclarationSearch.Ilike createSalaryDeclarationSearchIlike() {
        return new SalaryDeclarationSearch.Ilike();
    }

    /**
     * InternalStates is nested in SalaryDeclarationInternal and is built on its own, without a
     * SalaryDeclarationInternal.
     */
    public SalaryDeclarationInternal.InternalStates createSalaryDeclarationInternalInternalStates() {
        return new SalaryDeclarationInternal.InternalStates();
    }

    /**
     * DialogIntegrationResultType.Processing and GetResultIntegration.Processing share a simple
     * name. They are distinct, non-interchangeable types, which is why each factory name carries
     * its outer class as a prefix.
     */
    public DialogIntegrationResultType.Processing createDialogIntegrationResultTypeProcessing() {
        return new DialogIntegrationResultType.Processing();
    }

    public GetResultIntegration.Processing createGetResultIntegrationProcessing() {
        return new GetResultIntegration.Processing();
    }

    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "SalaryDeclarationIntegration")
    public JAXBElement<SalaryDeclarationIntegration> createSalaryDeclarationIntegration(
            SalaryDeclarationIntegration value) {
        // The null scope marks a global, top-level element rather than one local to an enclosing
        // class. The declared class fixes the type JAXB binds the element content to.
        return new JAXBElement<SalaryDeclarationIntegration>(
                _SalaryDeclarationIntegration_QNAME,
                SalaryDeclarationIntegration.class, null, value);
    }

    /**
     * Create an instance of { @link
     * JAXBElement }{@code <}{ @link SalaryDeclarationIntegrationResult }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "SalaryDeclarationIntegrationResult")
    public JAXBElement<SalaryDeclarationIntegrationResult> createSalaryDeclarationIntegrationResult(
            SalaryDeclarationIntegrationResult value) {
        return new JAXBElement<SalaryDeclarationIntegrationResult>(
                _SalaryDeclarationIntegrationResult_QNAME,
                SalaryDeclarationIntegrationResult.class, null, value);
    }

    /**
     * Create an instance of { @link
     * JAXBElement }{@code <}{ @link GetResultIntegration }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "GetResultIntegration")
    public JAXBElement<GetResultIntegration> createGetResultIntegration(
            GetResultIntegration value) {
        // The value passes straight into the wrapper without any check in this method, so a null
        // value yields a JAXBElement with null content.
        return new JAXBElement<GetResultIntegration>(
                _GetResultIntegration_QNAME, GetResultIntegration.class, null,
                value);
    }

    /**
     * Create an instance of { @link
     * JAXBElement }{@code <}{ @link GetResultIntegrationResult }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "GetResultIntegrationResult")
    public JAXBElement<GetResultIntegrationResult> createGetResultIntegrationResult(
            GetResultIntegrationResult value) {
        return new JAXBElement<GetResultIntegrationResult>(
                _GetResultIntegrationResult_QNAME,
                GetResultIntegrationResult.class, null, value);
    }

    /**
     * Create an instance of { @link
     * JAXBElement }{@code <}{ @link CredentialsIntegrationType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "GetDialogIntegration")
    public JAXBElement<CredentialsIntegrationType> createGetDialogIntegration(
            CredentialsIntegrationType value) {
        // Marshalling a CredentialsIntegrationType through this method writes a
        // GetDialogIntegration element. Reading that element back yields this type in a
        // JAXBElement whose name identifies it.
        return new JAXBElement<CredentialsIntegrationType>(
                _GetDialogIntegration_QNAME, CredentialsIntegrationType.class,
                null, value);
    }

    /**
     * Create an instance of { @link
     * JAXBElement }{@code <}{ @link DialogIntegrationResultType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "GetDialogIntegrationResult")
    public JAXBElement<DialogIntegrationResultType> createGetDialogIntegrationResult(
            DialogIntegrationResultType value) {
        // The declared type here is the same as in createReplyDialogIntegrationResult. The two
        // factories differ only in the QName, so code handling an unmarshalled result must check
        // the element name to know which reply it received.
        return new JAXBElement<DialogIntegrationResultType>(
                _GetDialogIntegrationResult_QNAME,
                DialogIntegrationResultType.class, null, value);
    }

    /**
     * Create an instance of { @link
     * JAXBElement }{@code <}{ @link ReplyDialogIntegrationType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "ReplyDialogIntegration")
    public JAXBElement<ReplyDialogIntegrationType> createReplyDialogIntegration(
            ReplyDialogIntegrationType value) {
        return new JAXBElement<ReplyDialogIntegrationType>(
                _ReplyDialogIntegration_QNAME, ReplyDialogIntegrationType.class,
                null, value);
    }

    /**
     * Create an instance of { @link
     * JAXBElement }{@code <}{ @link DialogIntegrationResultType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "ReplyDialogIntegrationResult")
    public JAXBElement<DialogIntegrationResultType> createReplyDialogIntegrationResult(
            DialogIntegrationResultType value) {
        // The declared class and generic type must both stay DialogIntegrationResultType, so that
        // a value built by createDialogIntegrationResultType fits either result element.
        return new JAXBElement<DialogIntegrationResultType>(
                _ReplyDialogIntegrationResult_QNAME,
                DialogIntegrationResultType.class, null, value);
    }

    /**
     * Create an instance of { @link JAXBElement }{@code <}{ @link SalaryDeclarationType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "SalaryDeclarationType")
    public JAXBElement<SalaryDeclarationType> createSalaryDeclarationType(
            SalaryDeclarationType value) {
        // The element and the class share a name, but this wrapper is still what lets the value be
        // written as a root with the SalaryDeclarationType tag.
        return new JAXBElement<SalaryDeclarationType>(
                _SalaryDeclarationType_QNAME, SalaryDeclarationType.class, null, value);
    }

    /**
     * Create an instance of { @link
     * JAXBElement }{@code <}{ @link SalaryDeclarationTypes }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "SalaryDeclarationTypes")
    public JAXBElement<SalaryDeclarationTypes> createSalaryDeclarationTypes(
            SalaryDeclarationTypes value) {
        return new JAXBElement<SalaryDeclarationTypes>(
                _SalaryDeclarationTypes_QNAME, SalaryDeclarationTypes.class,
                null, value);
    }

    /**
     * Create an instance of { @link
     * JAXBElement }{@code <}{ @link SalaryDeclarationCompleted }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "SalaryDeclarationCompleted")
    public JAXBElement<SalaryDeclarationCompleted> createSalaryDeclarationCompleted(
            SalaryDeclarationCompleted value) {
        return new JAXBElement<SalaryDeclarationCompleted>(
                _SalaryDeclarationCompleted_QNAME,
                SalaryDeclarationCompleted.class, null, value);
    }

    /**
     * Create an instance of { @link
     * JAXBElement }{@code <}{ @link CompletionResultType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "CompletionResult")
    public JAXBElement<CompletionResultType> createCompletionResult(
            CompletionResultType value) {
        // The element is named CompletionResult while the content class is CompletionResultType.
        // Changing either side alone would break the mapping between tag and type.
        return new JAXBElement<CompletionResultType>(_CompletionResult_QNAME,
                CompletionResultType.class, null, value);
    }

    /**
     * Create an instance of { @link JAXBElement }{@code <}{ @link PersonType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "PersonType")
    public JAXBElement<PersonType> createPersonType(PersonType value) {
        // As with the other same-named pairs, the no-argument createPersonType builds the object
        // that this overload wraps.
        return new JAXBElement<PersonType>(_PersonType_QNAME, PersonType.class,
                null, value);
    }

    /**
     * Create an instance of { @link JAXBElement }{@code <}{ @link PersonTypes }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "PersonTypes")
    public JAXBElement<PersonTypes> createPersonTypes(PersonTypes value) {
        return new JAXBElement<PersonTypes>(_PersonTypes_QNAME,
                PersonTypes.class, null, value);
    }

    /**
     * Create an instance of { @link
     * JAXBElement }{@code <}{ @link SalaryDeclarationInternal }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "SalaryDeclarationInternal")
    public JAXBElement<SalaryDeclarationInternal> createSalaryDeclarationInternal(
            SalaryDeclarationInternal value) {
        return new JAXBElement<SalaryDeclarationInternal>(
                _SalaryDeclarationInternal_QNAME,
                SalaryDeclarationInternal.class, null, value);
    }

    /**
     * Create an instance of { @link
     * JAXBElement }{@code <}{ @link SalaryDeclarationSearch }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "SalaryDeclarationSearch")
    public JAXBElement<SalaryDeclarationSearch> createSalaryDeclarationSearch(
            SalaryDeclarationSearch value) {
        return new JAXBElement<SalaryDeclarationSearch>(
                _SalaryDeclarationSearch_QNAME, SalaryDeclarationSearch.class,
                null, value);
    }

    /**
     * Create an instance of { @link
     * JAXBElement }{@code <}{ @link ContractCheckerResult }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "ContractCheckerResult")
    public JAXBElement<ContractCheckerResult> createContractCheckerResult(
            ContractCheckerResult value) {
        return new JAXBElement<ContractCheckerResult>(
                _ContractCheckerResult_QNAME, ContractCheckerResult.class, null,
                value);
    }

    /**
     * Create an instance of { @link
     * JAXBElement }{@code <}{ @link ProcessCheckerResult }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "ProcessCheckerResult")
    public JAXBElement<ProcessCheckerResult> createProcessCheckerResult(
            ProcessCheckerResult value) {
        return new JAXBElement<ProcessCheckerResult>(
                _ProcessCheckerResult_QNAME, ProcessCheckerResult.class, null,
                value);
    }

    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "Completion")
    public JAXBElement<AccessInformationType> createCompletion(
            AccessInformationType value) {
        // The declared class must stay AccessInformationType.class, matching the generic type,
        // because JAXB uses it to bind the content of Completion elements.
        return new JAXBElement<AccessInformationType>(_Completion_QNAME,
                AccessInformationType.class, null, value);
    }

    /**
     * Create an instance of { @link
     * JAXBElement }{@code <}{ @link GetResultIntegrationCredentials }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "GetResultIntegrationCredentials")
    public JAXBElement<GetResultIntegrationCredentials> createGetResultIntegrationCredentials(
            GetResultIntegrationCredentials value) {
        // The wrapper is named GetResultIntegrationCredentials and carries the same-named class;
        // the no-argument factory above supplies the value.
        return new JAXBElement<GetResultIntegrationCredentials>(
                _GetResultIntegrationCredentials_QNAME,
                GetResultIntegrationCredentials.class, null, value);
    }

    /**
     * Create an instance of { @link
     * JAXBElement }{@code <}{ @link GetResultIntegrationType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "GetResultIntegrationType")
    public JAXBElement<GetResultIntegrationType> createGetResultIntegrationType(
            GetResultIntegrationType value) {
        return new JAXBElement<GetResultIntegrationType>(
                _GetResultIntegrationType_QNAME,
                GetResultIntegrationType.class, null, value);
    }

    /**
     * Create an instance of { @link JAXBElement }{@code <}{ @link GetResultStaff }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "GetResultStaff")
    public JAXBElement<GetResultStaff> createGetResultStaff(GetResultStaff value) {
        // This returns a new JAXBElement on each call, so wrapping the same GetResultStaff twice
        // gives two wrappers around one shared value.
        return new JAXBElement<GetResultStaff>(_GetResultStaff_QNAME,
                GetResultStaff.class, null, value);
    }

    /**
     * This is one of the few declarations without a doc comment. It maps the BVGContributions
     * element to BVGContributionsType.
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "BVGContributions")
    public JAXBElement<BVGContributionsType> createBVGContributions(
            BVGContributionsType value) {
        // The content passed here comes from createBVGContributionsType; the wrapper adds only the
        // element name and the global scope.
        return new JAXBElement<BVGContributionsType>(_BVGContributions_QNAME,
                BVGContributionsType.class, null, value);
    }

    /**
     * Create an instance of { @link JAXBElement }{@code <}{ @link Miscs }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.telvaro.ch/step/elm", name = "Miscs")
    public JAXBElement<Miscs> createMiscs(Miscs value) {
        // This is the last declaration. createMiscs(Miscs) overloads the no-argument createMiscs,
        // so callers pick the wrapping version only by passing a value.
        return new JAXBElement<Miscs>(_Miscs_QNAME, Miscs.class, null, value);
    }
}
