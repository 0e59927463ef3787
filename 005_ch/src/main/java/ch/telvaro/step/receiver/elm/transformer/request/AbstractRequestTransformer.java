/*
 * Maps incoming salary-declaration, get-dialog and reply-dialog consumer requests onto integration
 * objects, and each subclass instance registers itself with an injected strategy at startup. The
 * declaration path first builds a distributor request from both request contexts. It then adds the
 * contract, persons, sex counts, totals, comments and contact person, and finally calls two
 * subclass hooks. The dialog paths build only a request context and, for replies, the converted
 * dialog messages. Shared helpers turn notifications, security tokens, user agents, company names,
 * delegates and dialog paragraphs into their integration counterparts. Version data is either a
 * fixed version number with a caller-given minor, or the values parsed from a version mapping's
 * WSDL namespace when one is present.
 */
package ch.telvaro.step.receiver.elm.transformer.request;

import ch.telvaro.step.receiver.elm.transformer.AbstractTransformer;
import ch.telvaro.step.receiver.elm.transformer.RequestTransformer;
import ch.telvaro.step.shared.IDGenerator;
import ch.telvaro.step.shared.Severity;
import ch.telvaro.step.shared.bi.integration.AnswerAmountType;
import ch.telvaro.step.shared.bi.integration.AnswerBooleanType;
import ch.telvaro.step.shared.bi.integration.AnswerDateTimeType;
import ch.telvaro.step.shared.bi.integration.AnswerDateType;
import ch.telvaro.step.shared.bi.integration.AnswerDoubleType;
import ch.telvaro.step.shared.bi.integration.AnswerIntegerType;
import ch.telvaro.step.shared.bi.integration.AnswerStringType;
import ch.telvaro.step.shared.bi.integration.AnswerYesNoUnknownType;
import ch.telvaro.step.shared.bi.integration.CantonAndEXType;
import ch.telvaro.step.shared.bi.integration.CivilStatusType;
import ch.telvaro.step.shared.bi.integration.CompanyNameType;
import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.DialogMessageType;
import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.OperationType;
import ch.telvaro.step.shared.bi.integration.ParagraphAnswerType;
import ch.telvaro.step.shared.bi.integration.ParagraphValueType;
import ch.telvaro.step.shared.bi.integration.PreviousType;
import ch.telvaro.step.shared.bi.integration.ProducerSecurityTokensType;
import ch.telvaro.step.shared.bi.integration.ProducerUserAgentType;
import ch.telvaro.step.shared.bi.integration.QualityLevelType;
import ch.telvaro.step.shared.bi.integration.DorrenoRequestContextType;
import ch.telvaro.step.shared.bi.integration.DorrenoVersionType;
import ch.telvaro.step.shared.bi.integration.UsageType;
import ch.telvaro.step.shared.bi.integration.YesNoUnknownType;
import ch.telvaro.step.shared.elm.bi.integration.ContactPersonType;
import ch.telvaro.step.shared.elm.bi.integration.ContractType;
import ch.telvaro.step.shared.elm.bi.integration.CredentialsIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.OwnerType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.ReferenceRequestType;
import ch.telvaro.step.shared.elm.bi.integration.ReplyDialogIntegrationType;
import ch.telvaro.step.shared.elm.bi.integration.ResidenceCategoryType;
import ch.telvaro.step.shared.elm.bi.integration.SalariesType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.WorkingTimeType;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.util.XMLUtils;
import ch.dorreno.schema.common._20200220.common.DelegateType;
import ch.dorreno.schema.common._20200220.common.DialogMessagesType;
import ch.dorreno.schema.common._20200220.common.ParagraphType;
import ch.dorreno.schema.common._20200220.common.SectionType;
import ch.dorreno.schema.common._20200220.common.SexType;
import ch.dorreno.schema.common._20200220.common.UserAgentType;
import ch.dorreno.schema.common._20200220.common.WorkType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CompanyType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.PersonsType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.SalaryTotalsType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ConsumerNotificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ConsumerNotificationsType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareMonthTotalConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DistributorRequestContextType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareMonthTotalConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.MinimalNotificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ProducerNotificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ProducerNotificationsType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ProducerResponseNotificationsType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.SignatureCertificateUIDBFSType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.X509CertificateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.RequestContextType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

/**
 * This is the base for domain-specific transformers that turn a Dorreno consumer request into the
 * integration model. Subclasses supply the domain, contract details, totals and comments, and may
 * fill person salaries and the two declaration hooks.
 */
public abstract class AbstractRequestTransformer extends AbstractTransformer implements RequestTransformer {

	/**
	 * Injected strategy that this transformer hands itself to in init; no other method in this
	 * class reads it.
	 */
	@Resource
	private RequestTransformerStrategy requestTransformerStrategy;

	/**
	 * Runs once after dependency injection, so requestTransformerStrategy is already set when
	 * register is called; this is the only place the instance is passed to the strategy.
	 */
	@PostConstruct
	public void init() {
		this.requestTransformerStrategy.register(this);
	}

	/**
	 * Builds the declaration in a fixed order. The distributor request must be set first, because
	 * createPersons later passes it to createPersonSalaries. Its creation date is filled in only
	 * afterwards, so that hook sees it unset. The salary declaration's schema version becomes the
	 * minor version.
	 */
	@Override
	public SalaryDeclarationIntegration transformSalaryDeclaration(DeclareSalaryConsumerType request) throws ApplicationException {
		final SalaryDeclarationIntegration salaryDeclaration = new SalaryDeclarationIntegration();
		salaryDeclaration.setDistributorRequest(createDistributorRequest(request.getDistributorRequestContext(), request.getDeclareSalary().getRequestContext(),
				request.getDeclareSalary().getSalaryDeclaration().getSchemaVersion()));
		salaryDeclaration.setDataSource(DataSource.DORRENO);
		salaryDeclaration.setOperation(OperationType.DECLARE_SALARY);
		salaryDeclaration.setDomain(getDomain());
		salaryDeclaration.setAccountingPeriod(request.getDeclareSalary().getSalaryDeclaration().getGeneralSalaryDeclarationDescription().getAccountingPeriod().getYear());
		salaryDeclaration.setDeclarationID(request.getDistributorRequestContext().getDeclarationID());
		// The test-case marker here comes from the declareSalary request context, not from the
		// distributor context that transformDorrenoRequestContext reads; any non-null value
		// becomes an EmptyType marker, otherwise the field is null.
		salaryDeclaration.setTestCase(request.getDeclareSalary().getRequestContext().getTestCase() != null ? new EmptyType() : null);

		// A substitution reference is made only when the request names a predecessor and the
		// distributor also supplied a mapping; if either is null, substitution stays unset. The
		// distributor request and consumer response IDs come from the mapping, and the declaration
		// ID comes from the request.
		if (request.getDeclareSalary().getSubstitution() != null && request.getDistributorRequestContext().getSubstitutionMapping() != null) {
			salaryDeclaration.setSubstitution(new ReferenceRequestType());
			salaryDeclaration.getSubstitution().setDistributorRequestID(
					request.getDistributorRequestContext().getSubstitutionMapping().getMappedPredecessorDistributorRequestID());
			salaryDeclaration.getSubstitution()
					.setConsumerResponseID(request.getDistributorRequestContext().getSubstitutionMapping().getMappedPredecessorConsumerResponseID());
			salaryDeclaration.getSubstitution().setDeclarationID(request.getDeclareSalary().getSubstitution().getPredecessorDeclarationIDWithAcceptedState());
		}

		// For a duplicate only the last distributor request ID is copied; the other reference
		// fields stay empty.
		if (request.getDistributorRequestContext().getDuplicate() != null) {
			salaryDeclaration.setDuplicate(new ReferenceRequestType());
			salaryDeclaration.getDuplicate().setDistributorRequestID(request.getDistributorRequestContext().getDuplicate().getLastDistributorRequestID());
		}

		salaryDeclaration.setContract(createContract(request.getDeclareSalary().getSalaryDeclaration().getCompany()));
		// createPersons gives null persons when staff is missing or empty. countSex below treats a
		// missing staff as zero people.
		salaryDeclaration.setPersons(createPersons(salaryDeclaration.getDistributorRequest(), request.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff()));
		// Both counts read the same staff list. For example, staff with sexes M, F, M gives 2
		// males and 1 female, and a person with any other sex value counts in neither.
		salaryDeclaration.setNumberOfMales(countSex(request.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff(), SexType.M));
		salaryDeclaration.setNumberOfFemales(countSex(request.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff(), SexType.F));
		// Totals and institution comments come from the abstract subclass methods; the comments
		// are appended to the declaration's existing list.
		salaryDeclaration.setTotals(createTotals(request.getDeclareSalary().getSalaryDeclaration().getCompany().getSalaryTotals()));
		salaryDeclaration.getInstitutionComments().addAll(createComments(request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions()));
		// Set after createPersons, on the same distributor request object that was already handed
		// to createPersonSalaries for each person.
		salaryDeclaration.getDistributorRequest()
				.setCreationDate(request.getDeclareSalary().getSalaryDeclaration().getGeneralSalaryDeclarationDescription().getCreationDate());
		salaryDeclaration.getGeneralComments()
				.addAll(transformRequestNotifications(request.getDeclareSalary().getSalaryDeclaration().getGeneralSalaryDeclarationDescription().getComment()));
		salaryDeclaration.setContactPerson(
				transformContactPerson(request.getDeclareSalary().getSalaryDeclaration().getGeneralSalaryDeclarationDescription().getContactPerson()));

		// The two hooks run last, after every other field is set, so an override can read the
		// filled declaration; both receive the company institutions.
		createIncompleteDeclaration(salaryDeclaration,
		        request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions());
		createGeneralValidAsOf(salaryDeclaration, request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions());

		return salaryDeclaration;
	}

	/**
	 * Counts persons whose particulars carry the given sex, compared by enum identity; null staff
	 * gives 0, and so does an empty person list.
	 */
	private int countSex(PersonsType persons, SexType sex) {
		if (persons != null) {
			return (int) persons.getPerson().stream().filter(personType -> sex == personType.getParticulars().getSex()).count();
		} else {
			return 0;
		}
	}

	/**
	 * Dialog retrieval needs only the request context, domain and operation. The minor version is
	 * zero unless the distributor context carries a version mapping, which then replaces it.
	 */
	@Override
	public CredentialsIntegrationType transformGetDialog(GetDialogConsumerType request) throws ApplicationException {
		final CredentialsIntegrationType credentialsIntegration = new CredentialsIntegrationType();

		credentialsIntegration.setRequestContext(
				transformDorrenoRequestContext(request.getDistributorRequestContext(), request.getGetDialog().getRequestContext(), BigDecimal.ZERO));
		credentialsIntegration.setDomain(getDomain());
		credentialsIntegration.setOperation(OperationType.GET_DIALOG);

		return credentialsIntegration;
	}

	/**
	 * Same context handling as transformGetDialog, plus the dialog messages converted in input
	 * order.
	 */
	@Override
	public ReplyDialogIntegrationType transformReplyDialog(ReplyDialogConsumerType request) throws ApplicationException {
		final ReplyDialogIntegrationType replyDialogConsumer = new ReplyDialogIntegrationType();

		replyDialogConsumer.setRequestContext(
				transformDorrenoRequestContext(request.getDistributorRequestContext(), request.getReplyDialog().getRequestContext(), BigDecimal.ZERO));
		replyDialogConsumer.setDomain(getDomain());
		replyDialogConsumer.setOperation(OperationType.REPLY_DIALOG);

		replyDialogConsumer.getDialogMessage().addAll(transformDialogMessages(request.getReplyDialog().getDialogMessages()));

		return replyDialogConsumer;
	}

	/**
	 * Subclasses fill the given contract from the institutions. createContract(CompanyType) calls
	 * this before the base code sets the company, so any company set here is replaced. The
	 * delegate is replaced only when the input has one.
	 */
	protected abstract void createContract(ContractType contract, CustomerIdentificationType identification);

	/**
	 * Turns the declared salary totals into the products stored as the declaration's totals.
	 */
	protected abstract ProductsType createTotals(final SalaryTotalsType salaryTotals);

	/**
	 * Called once per staff person by createPersons with the shared distributor request, whose
	 * creation date is not yet set at that point; returning null leaves that person's salaries
	 * unset.
	 */
	protected SalariesType createPersonSalaries(DistributorRequestType distributorRequest, PersonType personType) {
		// no salaries by default; subclasses may override
		return null;
	}

	protected void createIncompleteDeclaration(SalaryDeclarationIntegration salaryDeclaration,
	        CustomerIdentificationType customerIdentificationType) {
		// hook for subclasses, does nothing by default
	}

	protected void createGeneralValidAsOf(SalaryDeclarationIntegration salaryDeclaration,
	        CustomerIdentificationType customerIdentificationType) {
		// hook for subclasses, does nothing by default
	}

	/**
	 * Its result is passed to addAll on the institution comments, and addAll with a null list
	 * throws NullPointerException, so it must return a list, possibly empty.
	 */
	protected abstract List<NotificationType> createComments(CustomerIdentificationType identification);

	/**
	 * Builds a request context that starts from the fixed version with the given minor. When a
	 * version mapping is present, both version and minor are replaced by the mapped values.
	 * createDistributorRequest differs here: it keeps the fixed version and records the mapped one
	 * separately.
	 */
	protected DorrenoRequestContextType transformDorrenoRequestContext(DistributorRequestContextType distributorRequestContext, RequestContextType requestContext,
			BigDecimal schemaMinorVersion) {
		DorrenoRequestContextType requestContextType = new DorrenoRequestContextType();

		requestContextType.setDistributorRequestID(distributorRequestContext.getDistributorRequestID());
		requestContextType.setVersion(getVersion(schemaMinorVersion));

		if (distributorRequestContext.getVersionMappingFrom() != null) {
			String namepsace = distributorRequestContext.getVersionMappingFrom().getWSDLNamespace();
			// Takes the second-to-last '/' segment. For 'a/b/42/c' the parts are a, b, 42, c, and
			// index 4 - 2 = 2 yields 42. String.split drops trailing empty parts, so 'a/42/b/'
			// also yields 42. A namespace without '/' gives index -1 and throws
			// ArrayIndexOutOfBoundsException, and a non-numeric segment makes parseInt throw
			// NumberFormatException.
			String version = namepsace.split("/")[namepsace.split("/").length - 2];
			BigDecimal minor = distributorRequestContext.getVersionMappingFrom().getSalaryDeclarationMinorVersion();

			requestContextType.setVersion(new DorrenoVersionType());
			requestContextType.getVersion().setVersion(Integer.parseInt(version));
			requestContextType.getVersion().setMinor(minor);
		}

		requestContextType.setProducerRequestID(requestContext.getRequestID());
		// A new consumer response ID is drawn on every call, separate from the one in any
		// distributor request.
		requestContextType.setConsumerResponseID(createConsumerResponseID());
		requestContextType.setTransmissionDate(distributorRequestContext.getTransmissionDate());
		// The receiving date is produced here by XMLUtils, while the transmission date is copied
		// from the distributor context.
		requestContextType.setReceivingDate(XMLUtils.getXMLGregorianCalendar());

		requestContextType.setCompanyName(transformCompany(requestContext.getCompanyName()));
		// The language code is converted through its string value, so both enums must share that
		// value.
		requestContextType.setLanguageCode(LanguageCodeType.fromValue(requestContext.getLanguageCode().value()));
		requestContextType.setProducerUserAgent(createProducerUserAgent(requestContext.getUserAgent()));
		// Producer response notifications are listed with info before warning; a null container
		// adds nothing.
		requestContextType
				.getProducerResponseNotifications().addAll(createProducerResponseNotifications(distributorRequestContext.getProducerResponseNotifications()));
		requestContextType.getConsumerNotifications().addAll(createConsumerNotifications(distributorRequestContext.getConsumerNotifications()));

		// Duplicate and test case are read from the distributor context here: the last request ID
		// for a duplicate, and an EmptyType marker for any test case.
		requestContextType.setDuplicate(distributorRequestContext.getDuplicate() != null ? distributorRequestContext.getDuplicate().getLastDistributorRequestID() : null);
		requestContextType.setTestCase(distributorRequestContext.getTestCase() != null ? new EmptyType() : null);

		// Only the UID and common name of the signature certificate are copied here;
		// createDistributorRequest also copies the X509 certificate reference.
		SignatureCertificateUIDBFSType signatureCertificateUIDBFS = distributorRequestContext.getSignatureCertificateUIDBFS();
		if (signatureCertificateUIDBFS != null) {
			requestContextType.setSignatureCertificateUIDBFS(new DorrenoRequestContextType.SignatureCertificateUIDBFS());
			requestContextType.getSignatureCertificateUIDBFS().setUID(signatureCertificateUIDBFS.getUID());
			requestContextType.getSignatureCertificateUIDBFS().setCommonName(signatureCertificateUIDBFS.getCommonName());
		}

		return requestContextType;
	}

	/**
	 * Copies the HRRC name, and copies complementary lines only when there are exactly one or two.
	 * For example, one line is copied and two lines keep their order, while zero lines or three
	 * lines leave the list empty.
	 */
	private CompanyNameType transformCompany(ch.dorreno.schema.common._20200220.common.CompanyNameType companyName) {
		CompanyNameType integration = new CompanyNameType();

		integration.setHRRCName(companyName.getHRRCName());

		if (companyName.getComplementaryLine() != null && companyName.getComplementaryLine().size() == 1) {
			integration.getComplementaryLine().add(companyName.getComplementaryLine().get(0));
		} else if (companyName.getComplementaryLine() != null && companyName.getComplementaryLine().size() == 2) {
			integration.getComplementaryLine().add(companyName.getComplementaryLine().get(0));
			integration.getComplementaryLine().add(companyName.getComplementaryLine().get(1));
		}

		return integration;
	}

	/**
	 * Overload for callers that have no schema minor version; it passes zero.
	 */
	protected DistributorRequestType createDistributorRequest(DistributorRequestContextType distributorRequestContext, RequestContextType requestContext) {
		return createDistributorRequest(distributorRequestContext, requestContext, BigDecimal.ZERO);
	}

	/**
	 * Builds the distributor request from both contexts. The version always holds the fixed
	 * version number with the given minor, and a mapped version goes into originalVersion instead.
	 * Security tokens are converted without a null check, so the distributor context must carry
	 * them.
	 */
	protected DistributorRequestType createDistributorRequest(DistributorRequestContextType distributorRequestContext, RequestContextType requestContext,
			BigDecimal schemaMinorVersion) {
		final DistributorRequestType distributorRequestType = new DistributorRequestType();

		distributorRequestType.setDistributorRequestID(distributorRequestContext.getDistributorRequestID());
		distributorRequestType.setProducerRequestID(requestContext.getRequestID());
		distributorRequestType.setConsumerResponseID(createConsumerResponseID());
		distributorRequestType.setProducerUserAgent(createProducerUserAgent(requestContext.getUserAgent()));
		distributorRequestType.setProducerSecurityTokens(createProducerSecurityTokens(distributorRequestContext.getProducerSecurityTokens()));
		distributorRequestType.setLanguageCode(LanguageCodeType.fromValue(requestContext.getLanguageCode().value()));
		distributorRequestType.setTransmissionDate(distributorRequestContext.getTransmissionDate());
		distributorRequestType.setReceivingDate(XMLUtils.getXMLGregorianCalendar());

		distributorRequestType
				.getProducerResponseNotifications().addAll(createProducerResponseNotifications(distributorRequestContext.getProducerResponseNotifications()));
		distributorRequestType.getConsumerNotifications().addAll(createConsumerNotifications(distributorRequestContext.getConsumerNotifications()));

		// When a signature certificate is present, its UID, common name and X509 certificate
		// reference are flattened onto the request; otherwise all three fields stay unset.
		SignatureCertificateUIDBFSType signatureCertificateUIDBFS = distributorRequestContext.getSignatureCertificateUIDBFS();
		if (signatureCertificateUIDBFS != null) {
			distributorRequestType.setSignatureCertificateUIDBFS(signatureCertificateUIDBFS.getUID());
			distributorRequestType.setSignatureCertificateCommonName(signatureCertificateUIDBFS.getCommonName());
			distributorRequestType.setSignatureCertificateRef(signatureCertificateUIDBFS.getX509CertificateIDRef());
		}

		distributorRequestType.setVersion(new DorrenoVersionType());
		distributorRequestType.getVersion().setVersion(20200220);
		distributorRequestType.getVersion().setMinor(schemaMinorVersion);

		if (distributorRequestContext.getVersionMappingFrom() != null) {
			String namepsace = distributorRequestContext.getVersionMappingFrom().getWSDLNamespace();
			// The namespace is parsed the same way as in transformDorrenoRequestContext: the
			// second-to-last '/' segment must be an integer. Here the value goes into
			// originalVersion, while version keeps 20200220.
			String version = namepsace.split("/")[namepsace.split("/").length - 2];
			BigDecimal minor = distributorRequestContext.getVersionMappingFrom().getSalaryDeclarationMinorVersion();

			distributorRequestType.setOriginalVersion(new DorrenoVersionType());
			distributorRequestType.getOriginalVersion().setVersion(Integer.parseInt(version));
			distributorRequestType.getOriginalVersion().setMinor(minor);
		}

		return distributorRequestType;
	}

	/**
	 * Copies producer, name, version and certificate one to one; userAgent must be non-null, since
	 * there is no null check.
	 */
	private ProducerUserAgentType createProducerUserAgent(UserAgentType userAgent) {
		ProducerUserAgentType producerUserAgent = new ProducerUserAgentType();

		producerUserAgent.setProducer(userAgent.getProducer());
		producerUserAgent.setName(userAgent.getName());
		producerUserAgent.setVersion(userAgent.getVersion());
		producerUserAgent.setCertificate(userAgent.getCertificate());

		return producerUserAgent;

	}

	/**
	 * Asks the IDGenerator singleton for its next ID with the STEP- prefix; each caller gets a new
	 * value.
	 */
	private String createConsumerResponseID() {
		return IDGenerator.getInstance().getNextId("STEP-");
	}

	/**
	 * Timestamps are copied in bulk. Each X509 certificate becomes a new integration certificate
	 * with the same ID, names, secured elements and PEM, kept in input order.
	 */
	private ProducerSecurityTokensType createProducerSecurityTokens(
			ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ProducerSecurityTokensType producerSecurityTokens) {
		final ProducerSecurityTokensType producerSecurityTokensType = new ProducerSecurityTokensType();

		producerSecurityTokensType.getTimestamp().addAll(producerSecurityTokens.getTimestamp());

		for (X509CertificateType x509 : producerSecurityTokens.getX509Certificate()) {
			ch.telvaro.step.shared.bi.integration.X509CertificateType certificateType = new ch.telvaro.step.shared.bi.integration.X509CertificateType();
			certificateType.setX509CertificateID(x509.getX509CertificateID());
			// The usage enum is mapped by constant name, so both enums need identically named
			// constants; otherwise valueOf throws IllegalArgumentException.
			certificateType.setUsage(UsageType.valueOf(x509.getUsage().name()));
			certificateType.setDistinguishedNameOwner(x509.getDistinguishedNameOwner());
			certificateType.setDistinguishedNameIssuer(x509.getDistinguishedNameIssuer());
			certificateType.getSecuredElement().addAll(x509.getSecuredElement());
			certificateType.setPEM(x509.getPEM());
			producerSecurityTokensType.getX509Certificate().add(certificateType);
		}

		return producerSecurityTokensType;
	}

	/**
	 * Gathers info notifications before warnings into one list. A null container or a null part
	 * adds nothing, so the result is never null.
	 */
	private List<NotificationType> createConsumerNotifications(ConsumerNotificationsType consumerNotifications) {
		List<NotificationType> notificationTypes = new ArrayList<>();

		if (consumerNotifications != null) {
			if (consumerNotifications.getInfo() != null) {
				notificationTypes.addAll(createConsumerNotification(consumerNotifications.getInfo(), Severity.INFO));
			}
			if (consumerNotifications.getWarning() != null) {
				notificationTypes.addAll(createConsumerNotification(consumerNotifications.getWarning(), Severity.WARNING));
			}
		}

		return notificationTypes;
	}

	/**
	 * Each minimal notification gets the given severity as an integer and the fixed ACCEPTANCE
	 * quality level, plus its description code and text.
	 */
	private List<NotificationType> createConsumerNotification(ConsumerNotificationType notis, Severity severity) {
		List<NotificationType> notificationTypes = new ArrayList<>();

		for (MinimalNotificationType nt : notis.getNotification()) {
			NotificationType notificationType = new NotificationType();

			notificationType.setSeverity(severity.toInteger());
			notificationType.setQualityLevel(QualityLevelType.ACCEPTANCE);
			notificationType.setDescriptionCode(nt.getDescriptionCode());
			notificationType.setDescription(nt.getDescription());
			notificationTypes.add(notificationType);
		}

		return notificationTypes;
	}

	/**
	 * Same shape as createConsumerNotifications: info before warning, and an empty list, never
	 * null, when nothing is present.
	 */
	private List<NotificationType> createProducerResponseNotifications(ProducerResponseNotificationsType producerResponseNotifications) {
		List<NotificationType> notificationTypes = new ArrayList<>();

		if (producerResponseNotifications != null) {
			if (producerResponseNotifications.getInfo() != null) {
				notificationTypes.addAll(createProducerResponseNotification(producerResponseNotifications.getInfo(), Severity.INFO));
			}
			if (producerResponseNotifications.getWarning() != null) {
				notificationTypes.addAll(createProducerResponseNotification(producerResponseNotifications.getWarning(), Severity.WARNING));
			}
		}

		return notificationTypes;
	}

	/**
	 * Unlike consumer notifications, each producer notification's quality level is taken from its
	 * own value, converted through its string form.
	 */
	private List<NotificationType> createProducerResponseNotification(ProducerNotificationsType notis, Severity severity) {
		List<NotificationType> notificationTypes = new ArrayList<>();

		for (ProducerNotificationType nt : notis.getNotification()) {
			NotificationType notificationType = new NotificationType();

			notificationType.setSeverity(severity.toInteger());
			notificationType.setQualityLevel(QualityLevelType.fromValue(nt.getQualityLevel().value()));
			notificationType.setDescriptionCode(nt.getDescriptionCode());
			notificationType.setDescription(nt.getDescription());
			notificationTypes.add(notificationType);
		}

		return notificationTypes;
	}

	/**
	 * Returns null when no contact person is given; the integration mobile number comes from the
	 * consumer's mobile phone field.
	 */
	private ContactPersonType transformContactPerson(ch.dorreno.schema.sd._20200220.salarydeclaration.ContactPersonType consumerContact) {
		if (consumerContact != null) {
			final ContactPersonType contact = new ContactPersonType();
			contact.setName(consumerContact.getName());
			contact.setEmailAddress(consumerContact.getEmailAddress());
			contact.setPhoneNumber(consumerContact.getPhoneNumber());
			contact.setMobileNumber(consumerContact.getMobilePhoneNumber());
			return contact;
		}
		return null;
	}

	/**
	 * Lets the subclass fill the contract first, then replaces the contract's company with one
	 * built from the company description. That company gets the name with all complementary lines,
	 * the address, an optional owner and the UID. The delegate is set only when the description
	 * has one.
	 */
	protected ContractType createContract(CompanyType company) {
		final ContractType contract = new ContractType();

		createContract(contract, company.getInstitutions());

		contract.setCompany(new ch.telvaro.step.shared.elm.bi.integration.CompanyType());
		contract.getCompany().setName(new CompanyNameType());
		contract.getCompany().getName().setHRRCName(company.getCompanyDescription().getName().getHRRCName());
		for (String complementary : company.getCompanyDescription().getName().getComplementaryLine()) {
			contract.getCompany().getName().getComplementaryLine().add(complementary);
		}

		contract.getCompany().setAddress(transformAddress(company.getCompanyDescription().getAddress()));

		if (company.getCompanyDescription().getOwner() != null) {
			contract.getCompany().setOwner(new OwnerType());
			contract.getCompany().getOwner().setFirstname(company.getCompanyDescription().getOwner().getFirstname());
			contract.getCompany().getOwner().setLastnmae(company.getCompanyDescription().getOwner().getLastname());
		}

		// An unknown marker on the UIDBFS wins: when it is present, the UID is left null even if
		// one is also given.
		contract.getCompany().setUIDBFS(company.getCompanyDescription().getUIDBFS().getUnknown() != null ? null : company.getCompanyDescription().getUIDBFS().getUID());

		if (company.getCompanyDescription().getDelegate() != null) {
			contract.setDelegate(createDelegate(company.getCompanyDescription().getDelegate()));
		}

		return contract;
	}

	/**
	 * Builds a company record for the delegate with all complementary lines, an optional owner and
	 * the address. Its UIDBFS is copied directly, with no unknown check as done for the company
	 * itself.
	 */
	private ch.telvaro.step.shared.elm.bi.integration.CompanyType createDelegate(DelegateType delegate) {
		ch.telvaro.step.shared.elm.bi.integration.CompanyType companyType = new ch.telvaro.step.shared.elm.bi.integration.CompanyType();
		companyType.setName(new CompanyNameType());
		companyType.getName().setHRRCName(delegate.getName().getHRRCName());
		for (String complementary : delegate.getName().getComplementaryLine()) {
			companyType.getName().getComplementaryLine().add(complementary);
		}
		if (delegate.getOwner() != null) {
			companyType.setOwner(new OwnerType());
			companyType.getOwner().setFirstname(delegate.getOwner().getFirstname());
			companyType.getOwner().setLastnmae(delegate.getOwner().getLastname());
		}
		companyType.setAddress(transformAddress(delegate.getAddress()));

		companyType.setUIDBFS(delegate.getUIDBFS());
		return companyType;

	}

	/**
	 * Returns null, not an empty container, when staff is null or has no persons. Otherwise each
	 * person is mapped in input order, with particulars, address, work dates, an optional steady
	 * working time and the subclass salaries.
	 */
	protected ch.telvaro.step.shared.elm.bi.integration.PersonsType createPersons(DistributorRequestType distributorRequest, PersonsType staff) {
		if (staff != null && !staff.getPerson().isEmpty()) {
			final ch.telvaro.step.shared.elm.bi.integration.PersonsType persons = new ch.telvaro.step.shared.elm.bi.integration.PersonsType();

			for (PersonType personType : staff.getPerson()) {
				final ch.telvaro.step.shared.elm.bi.integration.PersonType person = new ch.telvaro.step.shared.elm.bi.integration.PersonType();

				person.setDatasource(DataSource.DORRENO);

				person.setSVNumber(personType.getParticulars().getSocialInsuranceIdentification().getSVASNumber());
				person.setEmployeeNumber(personType.getParticulars().getEmployeeNumber());
				person.setLastname(personType.getParticulars().getLastname());
				person.setFirstname(personType.getParticulars().getFirstname());
				// Sex, civil status and language are converted through their string values, so the
				// integration enums must accept the same values.
				person.setSex(ch.telvaro.step.shared.bi.integration.SexType.fromValue(personType.getParticulars().getSex().value()));
				person.setDateOfBirth(personType.getParticulars().getDateOfBirth());
				person.setNationality(personType.getParticulars().getNationality());
				person.setCivilStatus(CivilStatusType.fromValue(personType.getParticulars().getCivilStatus().getStatus().value()));
				person.setCivilStatusValidAsOf(personType.getParticulars().getCivilStatus().getValidAsOf());

				person.setAddress(transformAddress(personType.getParticulars().getAddress()));
				// Canton and municipality come from the particulars and are set on the address
				// object returned by transformAddress, which therefore must not be null.
				person.getAddress().setCanton(CantonAndEXType.fromValue(personType.getParticulars().getResidenceCanton().value()));
				person.getAddress().setMunicipalityID(personType.getParticulars().getMunicipalityID());
				person.setEmail(personType.getParticulars().getEmailAddress());
				person.setPhone(personType.getParticulars().getPhoneNumber());
				person.setMobile(personType.getParticulars().getMobilePhoneNumber());

				// Residence category is optional and stays null when absent.
				person.setResidenceCategory(
						personType.getParticulars().getResidenceCategory() != null ? ResidenceCategoryType.fromValue(personType.getParticulars().getResidenceCategory().value())
								: null);
				person.setLanguageCode(LanguageCodeType.fromValue(personType.getParticulars().getLanguageCode().value()));
				person.setEntryDate(personType.getWork().getEntryDate());
				person.setWithdrawalDate(personType.getWork().getWithdrawalDate());

				// Only a steady working time is read; when it is absent, both the activity rate
				// and the working time stay unset.
				final WorkType.WorkingTime.Steady workingTime = personType.getWork().getWorkingTime().getSteady();
				if (workingTime != null) {
					person.setActivityRate(workingTime.getActivityRate());

					person.setSteadyWorkingTime(new WorkingTimeType());

					// The three forms are tried in order: weekly hours, then weekly lessons, then
					// both together. For example, a person with only lessons gets lessons and no
					// hours. If none is set, an empty WorkingTimeType still records a steady
					// working time.
					if (workingTime.getWeeklyHours() != null) {
						person.getSteadyWorkingTime().setWeeklyHours(workingTime.getWeeklyHours());
					} else if (workingTime.getWeeklyLessons() != null) {
						person.getSteadyWorkingTime().setWeeklyLessons(workingTime.getWeeklyLessons());
					} else if (workingTime.getWeeklyHoursAndLessons() != null) {
						person.getSteadyWorkingTime().setWeeklyHours(workingTime.getWeeklyHoursAndLessons().getWeeklyHours());
						person.getSteadyWorkingTime().setWeeklyLessons(workingTime.getWeeklyHoursAndLessons().getWeeklyLessons());
					}
				}

				person.setSalaries(createPersonSalaries(distributorRequest, personType));

				persons.getPerson().add(person);
			}

			return persons;
		}

		return null;
	}

	/**
	 * Month-total requests are not mapped at this level; the request is ignored and null is
	 * returned.
	 */
	@Override
	public SalaryDeclarationIntegration transformSalaryDeclaration(DeclareMonthTotalConsumerType request) {
		return null;
	}

	/**
	 * Result retrieval likewise ignores the request and returns null here.
	 */
	@Override
	public GetResultIntegrationType transformGetResult(GetResultFromDeclareMonthTotalConsumerType request) throws ApplicationException {
		return null;
	}

	/**
	 * Converts each dialog message in order: its scalar fields, an optional previous-story
	 * reference, then its sections and paragraphs in input order. An empty message list yields an
	 * empty list.
	 */
	public Collection<? extends DialogMessageType> transformDialogMessages(DialogMessagesType dialogMessages) {
		List<DialogMessageType> integrationDialogs = new ArrayList<>();
		for (ch.dorreno.schema.common._20200220.common.DialogMessageType dialogMessageType : dialogMessages.getDialogMessage()) {
			DialogMessageType integrationDialog = new DialogMessageType();
			integrationDialog.setTitle(dialogMessageType.getTitle());
			integrationDialog.setStandardDialogID(dialogMessageType.getStandardDialogID());
			integrationDialog.setDescription(dialogMessageType.getDescription());
			integrationDialog.setStoryID(dialogMessageType.getStoryID());
			integrationDialog.setCreation(dialogMessageType.getCreation());
			if (dialogMessageType.getPrevious() != null) {
				integrationDialog.setPrevious(new PreviousType());
				integrationDialog.getPrevious().setRequestStoryID(dialogMessageType.getPrevious().getRequestStoryID());
				integrationDialog.getPrevious().setResponseStoryID(dialogMessageType.getPrevious().getResponseStoryID());
			}

			for (SectionType sectionType : dialogMessageType.getSection()) {
				integrationDialog.getSection().add(transformDialogSections(sectionType));
			}
			for (ParagraphType paragraphType : dialogMessageType.getParagraph()) {
				integrationDialog.getParagraph().add(transformParagraphs(paragraphType));
			}

			integrationDialogs.add(integrationDialog);
		}

		return integrationDialogs;
	}

	/**
	 * Copies ID, section reference and label, then an optional value and an optional answer. Each
	 * typed value field is copied as is, so null stays null, and yes-no-unknown goes through its
	 * string value. Each typed answer part that is present gets a new answer object holding its
	 * value and default.
	 */
	private ch.telvaro.step.shared.bi.integration.ParagraphType transformParagraphs(ParagraphType paragraphType) {
		ch.telvaro.step.shared.bi.integration.ParagraphType integrationParagraph = new ch.telvaro.step.shared.bi.integration.ParagraphType();
		integrationParagraph.setID(paragraphType.getID());
		integrationParagraph.setSectionIDRef(paragraphType.getSectionIDRef());
		integrationParagraph.setLabel(paragraphType.getLabel());
		if (paragraphType.getValue() != null) {
			integrationParagraph.setValue(new ParagraphValueType());
			integrationParagraph.getValue().setString((paragraphType.getValue().getString() != null) ? paragraphType.getValue().getString() : null);
			integrationParagraph.getValue().setInteger((paragraphType.getValue().getInteger() != null) ? paragraphType.getValue().getInteger() : null);
			integrationParagraph.getValue().setDouble((paragraphType.getValue().getDouble() != null) ? paragraphType.getValue().getDouble() : null);
			integrationParagraph.getValue().setBoolean((paragraphType.getValue().isBoolean() != null) ? paragraphType.getValue().isBoolean() : null);
			integrationParagraph.getValue().setDate((paragraphType.getValue().getDate() != null) ? paragraphType.getValue().getDate() : null);
			integrationParagraph.getValue().setDateTime((paragraphType.getValue().getDateTime() != null) ? paragraphType.getValue().getDateTime() : null);
			integrationParagraph.getValue().setYesNoUnknown(
					(paragraphType.getValue().getYesNoUnknown() != null) ? YesNoUnknownType.fromValue(paragraphType.getValue().getYesNoUnknown().value()) : null);
			integrationParagraph.getValue().setAmount((paragraphType.getValue().getAmount() != null) ? paragraphType.getValue().getAmount() : null);
		}

		if (paragraphType.getAnswer() != null) {
			integrationParagraph.setAnswer(new ParagraphAnswerType());
			integrationParagraph.getAnswer().setOptional(paragraphType.getAnswer().getOptional());
			integrationParagraph.getAnswer().setProblem(paragraphType.getAnswer().getProblem());

			if (paragraphType.getAnswer().getString() != null) {
				integrationParagraph.getAnswer().setString(new AnswerStringType());
				integrationParagraph.getAnswer().getString().setValue(paragraphType.getAnswer().getString().getValue());
				integrationParagraph.getAnswer().getString().setDefault(paragraphType.getAnswer().getString().getDefault());
			}

			if (paragraphType.getAnswer().getInteger() != null) {
				integrationParagraph.getAnswer().setInteger(new AnswerIntegerType());
				integrationParagraph.getAnswer().getInteger().setValue(paragraphType.getAnswer().getInteger().getValue());
				integrationParagraph.getAnswer().getInteger().setDefault(paragraphType.getAnswer().getInteger().getDefault());
			}

			if (paragraphType.getAnswer().getDouble() != null) {
				integrationParagraph.getAnswer().setDouble(new AnswerDoubleType());
				integrationParagraph.getAnswer().getDouble().setValue(paragraphType.getAnswer().getDouble().getValue());
				integrationParagraph.getAnswer().getDouble().setDefault(paragraphType.getAnswer().getDouble().getDefault());
			}

			if (paragraphType.getAnswer().getBoolean() != null) {
				integrationParagraph.getAnswer().setBoolean(new AnswerBooleanType());
				integrationParagraph.getAnswer().getBoolean().setValue(paragraphType.getAnswer().getBoolean().isValue());
				integrationParagraph.getAnswer().getBoolean().setDefault(paragraphType.getAnswer().getBoolean().isDefault());
			}

			if (paragraphType.getAnswer().getDate() != null) {
				integrationParagraph.getAnswer().setDate(new AnswerDateType());
				integrationParagraph.getAnswer().getDate().setValue(paragraphType.getAnswer().getDate().getValue());
				integrationParagraph.getAnswer().getDate().setDefault(paragraphType.getAnswer().getDate().getDefault());
			}

			if (paragraphType.getAnswer().getDateTime() != null) {
				integrationParagraph.getAnswer().setDateTime(new AnswerDateTimeType());
				integrationParagraph.getAnswer().getDateTime().setValue(paragraphType.getAnswer().getDateTime().getValue());
				integrationParagraph.getAnswer().getDateTime().setDefault(paragraphType.getAnswer().getDateTime().getDefault());
			}

			// Value and default of a yes-no-unknown answer are converted separately, and each
			// stays null when missing.
			if (paragraphType.getAnswer().getYesNoUnknown() != null) {
				integrationParagraph.getAnswer().setYesNoUnknown(new AnswerYesNoUnknownType());
				integrationParagraph.getAnswer().getYesNoUnknown().setValue((paragraphType.getAnswer().getYesNoUnknown().getValue() != null) ? YesNoUnknownType.fromValue(
						paragraphType.getAnswer().getYesNoUnknown().getValue().value()) : null);
				integrationParagraph.getAnswer().getYesNoUnknown().setDefault((paragraphType.getAnswer().getYesNoUnknown().getDefault() != null) ? YesNoUnknownType.fromValue(
						paragraphType.getAnswer().getYesNoUnknown().getDefault().value()) : null);
			}

			if (paragraphType.getAnswer().getAmount() != null) {
				integrationParagraph.getAnswer().setAmount(new AnswerAmountType());
				integrationParagraph.getAnswer().getAmount().setValue(paragraphType.getAnswer().getAmount().getValue());
				integrationParagraph.getAnswer().getAmount().setDefault(paragraphType.getAnswer().getAmount().getDefault());
			}
		}

		return integrationParagraph;
	}

	/**
	 * A section keeps only its ID, heading and description.
	 */
	private ch.telvaro.step.shared.bi.integration.SectionType transformDialogSections(SectionType sectionType) {
		ch.telvaro.step.shared.bi.integration.SectionType integrationSection = new ch.telvaro.step.shared.bi.integration.SectionType();
		integrationSection.setSectionID(sectionType.getSectionID());
		integrationSection.setHeading(sectionType.getHeading());
		integrationSection.setDescription(sectionType.getDescription());
		return integrationSection;
	}

	/**
	 * Default version for a request context: the same fixed version number as
	 * createDistributorRequest, with the given minor. transformDorrenoRequestContext replaces it
	 * when a version mapping is present.
	 */
	private DorrenoVersionType getVersion(BigDecimal minor) {
		DorrenoVersionType dorrenoVersion = new DorrenoVersionType();
		dorrenoVersion.setVersion(20200220);
		dorrenoVersion.setMinor(minor);
		return dorrenoVersion;
	}
}
