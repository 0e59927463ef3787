/*
 * Gives JAXB and callers one place to create the bound types of this package and to name the ones
 * that may stand as top-level XML elements. Each no-argument create method returns a fresh empty
 * instance, three of them for nested classes. Each one-argument create method wraps a given value
 * in a JAXBElement under one of the fixed qualified names kept in the static QName constants, so
 * the object can be marshalled as a root element under that name. Apart from those constants the
 * factory holds no state.
 */
package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _PingIntegrationResponse_QNAME = new QName("http://www.provider.example/step/core", "PingIntegrationResponse");
    private final static QName _Setting_QNAME = new QName("http://www.provider.example/step/core", "Setting");
    private final static QName _Statistic_QNAME = new QName("http://www.provider.example/step/core", "Statistic");
    private final static QName _Filter_QNAME = new QName("http://www.provider.example/step/core", "Filter");
    private final static QName _Search_QNAME = new QName("http://www.provider.example/step/core", "Search");
    private final static QName _AdminUser_QNAME = new QName("http://www.provider.example/step/core", "AdminUser");
    private final static QName _PlannedMaintenance_QNAME = new QName("http://www.provider.example/step/core", "PlannedMaintenance");
    private final static QName _SystemInformation_QNAME = new QName("http://www.provider.example/step/core", "SystemInformation");
    private final static QName _Maintenance_QNAME = new QName("http://www.provider.example/step/core", "Maintenance");
    private final static QName _MessageTemplate_QNAME = new QName("http://www.provider.example/step/core", "MessageTemplate");
    private final static QName _User_QNAME = new QName("http://www.provider.example/step/core", "User");
    private final static QName _Request_QNAME = new QName("http://www.provider.example/step/core", "Request");
    private final static QName _Requests_QNAME = new QName("http://www.provider.example/step/core", "Requests");
    private final static QName _BusinessId_QNAME = new QName("http://www.provider.example/step/core", "BusinessId");

    /**
     * Every no-argument create method below returns a new object on each call and caches nothing,
     * so the caller owns the result and its fields start at their Java defaults until set.
     */
    public DorrenoRequestContextType createDorrenoRequestContextType() {
        return new DorrenoRequestContextType();
    }

    public SearchType createSearchType() {
        return new SearchType();
    }

    public FilterType createFilterType() {
        return new FilterType();
    }

    /**
     * Overloaded by createPingIntegrationResponse(PingIntegrationResponse) further down: this one
     * builds an empty response, while the other wraps an existing one in a PingIntegrationResponse
     * root element.
     */
    public PingIntegrationResponse createPingIntegrationResponse() {
        return new PingIntegrationResponse();
    }

    public SettingType createSettingType() {
        return new SettingType();
    }

    public StatisticType createStatisticType() {
        return new StatisticType();
    }

    public StatisticDefinitionType createStatisticDefinitionType() {
        return new StatisticDefinitionType();
    }

    public StatisticGridType createStatisticGridType() {
        return new StatisticGridType();
    }

    public StatisticDonutType createStatisticDonutType() {
        return new StatisticDonutType();
    }

    public StatisticChartType createStatisticChartType() {
        return new StatisticChartType();
    }

    public StatisticChartBarType createStatisticChartBarType() {
        return new StatisticChartBarType();
    }

    /**
     * Filter is a separate class from the FilterType made above. This builds a bare Filter, and
     * the one-argument createFilter further down wraps a Filter, not a FilterType, as the Filter
     * element.
     */
    public Filter createFilter() {
        return new Filter();
    }

    public SearchKey createSearchKey() {
        return new SearchKey();
    }

    public RequestType createRequestType() {
        return new RequestType();
    }

    /**
     * RequestTypes is a separate class from RequestType; the Requests element below is declared
     * with RequestTypes, while Request uses RequestType.
     */
    public RequestTypes createRequestTypes() {
        return new RequestTypes();
    }

    public LazyFilterType createLazyFilterType() {
        return new LazyFilterType();
    }

    public BusinessIdType createBusinessIdType() {
        return new BusinessIdType();
    }

    public AdminUserType createAdminUserType() {
        return new AdminUserType();
    }

    public AdminRoleType createAdminRoleType() {
        return new AdminRoleType();
    }

    public PlannedMaintenanceType createPlannedMaintenanceType() {
        return new PlannedMaintenanceType();
    }

    public SystemInformationType createSystemInformationType() {
        return new SystemInformationType();
    }

    public MaintenanceType createMaintenanceType() {
        return new MaintenanceType();
    }

    public MessageTemplateType createMessageTemplateType() {
        return new MessageTemplateType();
    }

    public UserType createUserType() {
        return new UserType();
    }

    public DatabaseType createDatabaseType() {
        return new DatabaseType();
    }

    public PlatformType createPlatformType() {
        return new PlatformType();
    }

    public KeyValueListType createKeyValueListType() {
        return new KeyValueListType();
    }

    public KeyValueType createKeyValueType() {
        return new KeyValueType();
    }

    public KeyIntegerType createKeyIntegerType() {
        return new KeyIntegerType();
    }

    public KeyFloatType createKeyFloatType() {
        return new KeyFloatType();
    }

    public MessageType createMessageType() {
        return new MessageType();
    }

    public AuthorityType createAuthorityType() {
        return new AuthorityType();
    }

    public DorrenoResponseContextType createDorrenoResponseContextType() {
        return new DorrenoResponseContextType();
    }

    public DistributorRequestType createDistributorRequestType() {
        return new DistributorRequestType();
    }

    public ProducerSecurityTokensType createProducerSecurityTokensType() {
        return new ProducerSecurityTokensType();
    }

    public ProducerUserAgentType createProducerUserAgentType() {
        return new ProducerUserAgentType();
    }

    public X509CertificateType createX509CertificateType() {
        return new X509CertificateType();
    }

    /**
     * The new object has both Warning and Info null; either can be set to a NotificationsType made
     * by createNotificationsType.
     */
    public ProducerResponseNotificationsType createProducerResponseNotificationsType() {
        return new ProducerResponseNotificationsType();
    }

    public ConsumerNotificationsType createConsumerNotificationsType() {
        return new ConsumerNotificationsType();
    }

    public ConsumerNotificationType createConsumerNotificationType() {
        return new ConsumerNotificationType();
    }

    public StateExpressionType createStateExpressionType() {
        return new StateExpressionType();
    }

    public ResultType createResultType() {
        return new ResultType();
    }

    public CompletionType createCompletionType() {
        return new CompletionType();
    }

    public CredentialsCommonType createCredentialsCommonType() {
        return new CredentialsCommonType();
    }

    public GetResultIntegrationCommonType createGetResultIntegrationCommonType() {
        return new GetResultIntegrationCommonType();
    }

    public ProcessingType createProcessingType() {
        return new ProcessingType();
    }

    public ServiceResponseType createServiceResponseType() {
        return new ServiceResponseType();
    }

    public ServiceSuccessType createServiceSuccessType() {
        return new ServiceSuccessType();
    }

    public ServiceWarningType createServiceWarningType() {
        return new ServiceWarningType();
    }

    public ServiceErrorType createServiceErrorType() {
        return new ServiceErrorType();
    }

    public InternalStateType createInternalStateType() {
        return new InternalStateType();
    }

    public EmptyType createEmptyType() {
        return new EmptyType();
    }

    public DorrenoVersionType createDorrenoVersionType() {
        return new DorrenoVersionType();
    }

    public FaultType createFaultType() {
        return new FaultType();
    }

    /**
     * The returned wrapper has no list yet; NotificationsType.getNotification creates it on the
     * first call, so entries are added through that getter.
     */
    public NotificationsType createNotificationsType() {
        return new NotificationsType();
    }

    /**
     * A new NotificationType has every field null, including SubCode despite its declared default
     * of 0, and the required DescriptionCode and Description.
     */
    public NotificationType createNotificationType() {
        return new NotificationType();
    }

    public TimePeriodType createTimePeriodType() {
        return new TimePeriodType();
    }

    public CivilStatusAndDateType createCivilStatusAndDateType() {
        return new CivilStatusAndDateType();
    }

    public CompanyNameType createCompanyNameType() {
        return new CompanyNameType();
    }

    public AddressType createAddressType() {
        return new AddressType();
    }

    public DialogMessageType createDialogMessageType() {
        return new DialogMessageType();
    }

    public PreviousType createPreviousType() {
        return new PreviousType();
    }

    public ParagraphType createParagraphType() {
        return new ParagraphType();
    }

    public ParagraphValueType createParagraphValueType() {
        return new ParagraphValueType();
    }

    public ParagraphAnswerType createParagraphAnswerType() {
        return new ParagraphAnswerType();
    }

    public AnswerStringType createAnswerStringType() {
        return new AnswerStringType();
    }

    public AnswerIntegerType createAnswerIntegerType() {
        return new AnswerIntegerType();
    }

    public AnswerDoubleType createAnswerDoubleType() {
        return new AnswerDoubleType();
    }

    public AnswerBooleanType createAnswerBooleanType() {
        return new AnswerBooleanType();
    }

    public AnswerDateType createAnswerDateType() {
        return new AnswerDateType();
    }

    public AnswerDateTimeType createAnswerDateTimeType() {
        return new AnswerDateTimeType();
    }

    public AnswerYesNoUnknownType createAnswerYesNoUnknownType() {
        return new AnswerYesNoUnknownType();
    }

    public AnswerAmountType createAnswerAmountType() {
        return new AnswerAmountType();
    }

    public SectionType createSectionType() {
        return new SectionType();
    }

    /**
     * Nested types are built through their outer class name, as in new SearchType.Values(), with
     * no outer instance, which the language allows only for static nested classes. These three
     * methods cover the nested types of DorrenoRequestContextType, SearchType and FilterType.
     */
    public DorrenoRequestContextType.SignatureCertificateUIDBFS createDorrenoRequestContextTypeSignatureCertificateUIDBFS() {
        return new DorrenoRequestContextType.SignatureCertificateUIDBFS();
    }

    public SearchType.Values createSearchTypeValues() {
        return new SearchType.Values();
    }

    public FilterType.Value createFilterTypeValue() {
        return new FilterType.Value();
    }

    /**
     * From here on, each method wraps a value as a global element: the JAXBElement gets the fixed
     * QName, the declared class and a null scope, which JAXB treats as global rather than local to
     * an enclosing type. Marshalling the result writes a PingIntegrationResponse element in the
     * shared namespace around the object's content.
     */
    @XmlElementDecl(namespace = "http://www.provider.example/step/core", name = "PingIntegrationResponse")
    public JAXBElement<PingIntegrationResponse> createPingIntegrationResponse(PingIntegrationResponse value) {
        return new JAXBElement<PingIntegrationResponse>(_PingIntegrationResponse_QNAME, PingIntegrationResponse.class, null, value);
    }

    /**
     * The element is named Setting while its content type is SettingType, so this wrapper supplies
     * the Setting name when a SettingType is written at the top level.
     */
    @XmlElementDecl(namespace = "http://www.provider.example/step/core", name = "Setting")
    public JAXBElement<SettingType> createSetting(SettingType value) {
        return new JAXBElement<SettingType>(_Setting_QNAME, SettingType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.provider.example/step/core", name = "Statistic")
    public JAXBElement<StatisticType> createStatistic(StatisticType value) {
        return new JAXBElement<StatisticType>(_Statistic_QNAME, StatisticType.class, null, value);
    }

    /**
     * The declared class is Filter, not FilterType, so the Filter root element is read and written
     * with the Filter class.
     */
    @XmlElementDecl(namespace = "http://www.provider.example/step/core", name = "Filter")
    public JAXBElement<Filter> createFilter(Filter value) {
        return new JAXBElement<Filter>(_Filter_QNAME, Filter.class, null, value);
    }

    /**
     * Search follows the same pattern with SearchType as its content; its nested SearchType.Values
     * is built by createSearchTypeValues above.
     */
    @XmlElementDecl(namespace = "http://www.provider.example/step/core", name = "Search")
    public JAXBElement<SearchType> createSearch(SearchType value) {
        return new JAXBElement<SearchType>(_Search_QNAME, SearchType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.provider.example/step/core", name = "AdminUser")
    public JAXBElement<AdminUserType> createAdminUser(AdminUserType value) {
        return new JAXBElement<AdminUserType>(_AdminUser_QNAME, AdminUserType.class, null, value);
    }

    /**
     * PlannedMaintenance and the Maintenance element below are distinct elements with distinct
     * types, PlannedMaintenanceType and MaintenanceType. PingIntegrationResponse embeds a
     * PlannedMaintenanceType under its own Maintenance child, not under this root element.
     */
    @XmlElementDecl(namespace = "http://www.provider.example/step/core", name = "PlannedMaintenance")
    public JAXBElement<PlannedMaintenanceType> createPlannedMaintenance(PlannedMaintenanceType value) {
        return new JAXBElement<PlannedMaintenanceType>(_PlannedMaintenance_QNAME, PlannedMaintenanceType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.provider.example/step/core", name = "SystemInformation")
    public JAXBElement<SystemInformationType> createSystemInformation(SystemInformationType value) {
        return new JAXBElement<SystemInformationType>(_SystemInformation_QNAME, SystemInformationType.class, null, value);
    }

    /**
     * This root Maintenance element carries MaintenanceType, which differs from the
     * PlannedMaintenanceType used in the Maintenance child of PingIntegrationResponse.
     */
    @XmlElementDecl(namespace = "http://www.provider.example/step/core", name = "Maintenance")
    public JAXBElement<MaintenanceType> createMaintenance(MaintenanceType value) {
        return new JAXBElement<MaintenanceType>(_Maintenance_QNAME, MaintenanceType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.provider.example/step/core", name = "MessageTemplate")
    public JAXBElement<MessageTemplateType> createMessageTemplate(MessageTemplateType value) {
        return new JAXBElement<MessageTemplateType>(_MessageTemplate_QNAME, MessageTemplateType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.provider.example/step/core", name = "User")
    public JAXBElement<UserType> createUser(UserType value) {
        return new JAXBElement<UserType>(_User_QNAME, UserType.class, null, value);
    }

    /**
     * Request wraps a single RequestType; a collection goes through the Requests element below,
     * which uses RequestTypes.
     */
    @XmlElementDecl(namespace = "http://www.provider.example/step/core", name = "Request")
    public JAXBElement<RequestType> createRequest(RequestType value) {
        return new JAXBElement<RequestType>(_Request_QNAME, RequestType.class, null, value);
    }

    /**
     * Requests takes a RequestTypes object as its content, made by createRequestTypes above.
     */
    @XmlElementDecl(namespace = "http://www.provider.example/step/core", name = "Requests")
    public JAXBElement<RequestTypes> createRequests(RequestTypes value) {
        return new JAXBElement<RequestTypes>(_Requests_QNAME, RequestTypes.class, null, value);
    }

    /**
     * BusinessId is the last root element declared here and wraps a BusinessIdType built by
     * createBusinessIdType.
     */
    @XmlElementDecl(namespace = "http://www.provider.example/step/core", name = "BusinessId")
    public JAXBElement<BusinessIdType> createBusinessId(BusinessIdType value) {
        return new JAXBElement<BusinessIdType>(_BusinessId_QNAME, BusinessIdType.class, null, value);
    }

}
