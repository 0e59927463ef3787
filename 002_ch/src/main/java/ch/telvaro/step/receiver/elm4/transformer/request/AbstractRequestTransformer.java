/*
 * Converts an incoming salary declaration request in the Dorreno format into the STEP integration
 * object, and builds the success part of the reply from a processing result.
 * transformSalaryDeclaration is the entry point. It calls getSalaryDeclarationDocument for the
 * bulk mapping, which builds the distributor request header through createDistributorRequest and
 * its notification and token helpers. Subclasses supply products and institution comments through
 * the two abstract hooks. getJob is a separate path that fills a ReducedWorkingStateMultiType from
 * a SalaryDeclarationIntegrationResult, putting the key and password either into a completion
 * block or into a plain result block.
 */
package ch.telvaro.step.receiver.elm4.transformer.request;

import ch.dorreno.schema.sd._20130514.salarydeclaration.CompanyType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.ContactPersonType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.NotificationType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.NotificationsType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.PersonsType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.SalaryDeclarationType;
import ch.dorreno.schema.sd._20130514.salarydeclaration.SexType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.ConsumerNotificationType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.ConsumerNotificationsType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DistributorRequestContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DuplicateType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.ProducerNotificationType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.ProducerNotificationsType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.ProducerResponseNotificationsType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.SubstitutionMappingType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.X509CertificateType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.AccessInformationType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.CompletionAndResultType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.CredentialsType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.ReducedWorkingStateMultiType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.RequestContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.ResultType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.StateSuccessBaseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.SuccessResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.UserAgentType;
import ch.telvaro.step.receiver.elm4.transformer.AbstractTransformer;
import ch.telvaro.step.receiver.elm4.transformer.RequestTransformer;
import ch.telvaro.step.shared.IDGenerator;
import ch.telvaro.step.shared.Severity;
import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.OperationType;
import ch.telvaro.step.shared.bi.integration.ProducerSecurityTokensType;
import ch.telvaro.step.shared.bi.integration.ProducerUserAgentType;
import ch.telvaro.step.shared.bi.integration.QualityLevelType;
import ch.telvaro.step.shared.bi.integration.DorrenoVersionType;
import ch.telvaro.step.shared.bi.integration.UsageType;
import ch.telvaro.step.shared.elm.bi.integration.ContractType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;
import ch.telvaro.step.shared.elm.bi.integration.ReferenceRequestType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegrationResult;
import ch.telvaro.step.shared.util.XMLUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.util.StringUtils;

/**
 * Base class for the request transformer services
 *
 */
public abstract class AbstractRequestTransformer extends AbstractTransformer implements RequestTransformer {

	/**
	 * Hook for subclasses that derives the product totals from the company;
	 * getSalaryDeclarationDocument stores its return value as the declaration's totals.
	 */
	public abstract ProductsType getProducts(CompanyType company);
	/**
	 * Hook for subclasses that receives the company's institutions and returns their comments; a
	 * null return is tolerated and simply adds no institution comments.
	 */
	public abstract NotificationsType getComments(CustomerIdentificationType customerIdentification);
	
	/**
	 * Delegates to the superclass and exists as an override point; transformSalaryDeclaration
	 * later writes the contract identity into the returned object, so it must not return null.
	 */
	@Override
	public ContractType getContractDetails(CompanyType company) {
		ContractType result = super.getContractDetails(company);
		return result;
	}

	/**
	 * Map the received Dorreno object to the STEP one
	 */
	@Override
	public SalaryDeclarationIntegration transformSalaryDeclaration(DeclareSalaryConsumerType request) {
		SalaryDeclarationIntegration salaryDeclaration = getSalaryDeclarationDocument(request);

		salaryDeclaration.setDataSource(DataSource.DORRENO);
		// Builds a second distributor request that replaces the one set in
		// getSalaryDeclarationDocument, so a new consumer response ID and receiving date are
		// generated; the creation date must then be copied again because the new header does not
		// carry it.
		salaryDeclaration.setDistributorRequest(createDistributorRequest(request.getDistributorRequestContext(), request.getDeclareSalary().getRequestContext()));
		salaryDeclaration.getDistributorRequest().setCreationDate(request.getDeclareSalary().getSalaryDeclaration().getGeneralSalaryDeclarationDescription().getCreationDate());
		salaryDeclaration.getDistributorRequest().setVersion(getVersion20130514());
		salaryDeclaration.setOperation(OperationType.DECLARE_SALARY);
		// countSex returns 0 when the company has no staff element, so both counts are zero in
		// that case; a person whose sex is neither M nor F is counted in neither.
		salaryDeclaration.setNumberOfMales(countSex(request.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff(), SexType.M));
		salaryDeclaration.setNumberOfFemales(countSex(request.getDeclareSalary().getSalaryDeclaration().getCompany().getStaff(), SexType.F));
		
		//Map the institution comments (iterating over it, cause getComments returns a NotificationsType-Object)
		NotificationsType comments = getComments(request.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions());
		// A null or empty comments object skips the loop, leaving institutionComments empty.
		if (comments != null && comments.getNotification().size() > 0) {
			for (NotificationType noti : comments.getNotification()) {
				ch.telvaro.step.shared.bi.integration.NotificationType notificationType = new ch.telvaro.step.shared.bi.integration.NotificationType(); 
				notificationType.setDescriptionCode(noti.getDescriptionCode());
				notificationType.setDescription(noti.getDescription());
				// The quality level is translated through its string value, so the STEP enum must
				// know every value the Dorreno enum can carry.
				notificationType.setQualityLevel(QualityLevelType.fromValue(noti.getQualityLevel().value()));
				salaryDeclaration.getInstitutionComments().add(notificationType);
			}
		}
		
		// Fixed placeholder identity for the contract
		salaryDeclaration.getContract().setContractIdentity("ContractIdentity");
		
		return salaryDeclaration;
	}

	/**
	 * Map the standard object (SalaryDeclarationType) from Dorreno over to the STEP object (SalaryDeclarationIntegration)
	 */
	private SalaryDeclarationIntegration getSalaryDeclarationDocument(DeclareSalaryConsumerType request) {
		// Builds the integration object field by field; transformSalaryDeclaration overwrites
		// several of these fields afterwards.
		SalaryDeclarationIntegration salaryDeclaration = new SalaryDeclarationIntegration();
		salaryDeclaration.setDistributorRequest(createDistributorRequest(request.getDistributorRequestContext(), request.getDeclareSalary().getRequestContext()));

		salaryDeclaration.getDistributorRequest().setVersion(getVersion20130514());
		
		salaryDeclaration.setOperation(OperationType.DECLARE_SALARY);

		SalaryDeclarationType salaryDeclarationType = request.getDeclareSalary().getSalaryDeclaration();
		RequestContextType requestContextType = request.getDeclareSalary().getRequestContext();

		// The contract, product totals and persons are all derived from the same company element
		// of the declaration.
		salaryDeclaration.setContract(getContractDetails(salaryDeclarationType.getCompany()));
		salaryDeclaration.setTotals(getProducts(salaryDeclarationType.getCompany()));
		salaryDeclaration.setPersons(getPersons(salaryDeclarationType.getCompany()));
		salaryDeclaration.setDomain(getDomain());
		
		// Only the year of the accounting period is kept.
		salaryDeclaration.setAccountingPeriod(salaryDeclarationType.getGeneralSalaryDeclarationDescription().getAccountingPeriod().getYear());
		// The declaration ID, substitution and duplicate references all come from the distributor
		// context; a null substitution or duplicate leaves that field unset.
		salaryDeclaration.setDeclarationID(request.getDistributorRequestContext().getDeclarationID());
		addSubstitution(request.getDistributorRequestContext().getSubstitutionMapping(), salaryDeclaration);
		addDuplicate(request.getDistributorRequestContext().getDuplicate(), salaryDeclaration);
		// Only the presence of a test case matters: any non-null value becomes an empty marker,
		// and its content is not carried over.
		if (requestContextType.getTestCase() != null) {
			salaryDeclaration.setTestCase(new EmptyType());
		}

		// Map the operator comments (which are listed in the NotificationsType-Object)
		if (salaryDeclarationType.getGeneralSalaryDeclarationDescription().getComment() != null 
			&& salaryDeclarationType.getGeneralSalaryDeclarationDescription().getComment().getNotification().size() > 0) {
			// Operator comments are copied with their own quality level into generalComments; a
			// null comment object or an empty list adds nothing.
			for (NotificationType noti : salaryDeclarationType.getGeneralSalaryDeclarationDescription().getComment().getNotification()) {
				ch.telvaro.step.shared.bi.integration.NotificationType notificationType = new ch.telvaro.step.shared.bi.integration.NotificationType(); 
				notificationType.setDescriptionCode(noti.getDescriptionCode());
				notificationType.setDescription(noti.getDescription());
				notificationType.setQualityLevel(QualityLevelType.fromValue(noti.getQualityLevel().value()));
				salaryDeclaration.getGeneralComments().add(notificationType);
			}
		}

		// A missing contact person leaves contactPerson unset; otherwise addContact fills in
		// defaults for a missing name and phone number.
		addContact(salaryDeclarationType.getGeneralSalaryDeclarationDescription().getContactPerson(), salaryDeclaration);

		// The creation date is put into the distributor request
		salaryDeclaration.getDistributorRequest().setCreationDate(request.getDeclareSalary().getSalaryDeclaration().getGeneralSalaryDeclarationDescription().getCreationDate());

		return salaryDeclaration;
	}

	/**
	 * Transforms the DistributorRequestContext from the Dorreno standard to the STEP object
	 * @param distributorRequestContext
	 * @param requestContext
	 * @return DistributorRequestType
	 */
	protected DistributorRequestType createDistributorRequest(DistributorRequestContextType distributorRequestContext, RequestContextType requestContext) {
		// Combines two sources: the distributor request ID, transmission date, security tokens and
		// notifications come from the distributor context, while the producer request ID, user
		// agent and language come from the producer request context. Each call generates a new
		// consumer response ID and stamps the receiving date with the current time.
		DistributorRequestType integrationType = new DistributorRequestType();
		integrationType.setDistributorRequestID(distributorRequestContext.getDistributorRequestID());
		integrationType.setProducerRequestID(requestContext.getRequestID());
		integrationType.setConsumerResponseID(createConsumerResponseID());
		integrationType.setProducerUserAgent(createProducerUserAgent(requestContext.getUserAgent()));
		integrationType.setProducerSecurityTokens(createProducerSecurityTokens(distributorRequestContext.getProducerSecurityTokens()));
		// The language is mapped by its string value; the request context must carry a language
		// code, because its value() is called unconditionally.
		integrationType.setLanguageCode(LanguageCodeType.fromValue(requestContext.getLanguageCode().value()));
		integrationType.setTransmissionDate(distributorRequestContext.getTransmissionDate());
		integrationType.setReceivingDate(XMLUtils.getXMLGregorianCalendar());
		// The helpers return empty lists for missing containers, so addAll never receives null
		// here.
		integrationType.getProducerResponseNotifications().addAll(createProducerResponseNotifications(distributorRequestContext.getProducerResponseNotifications()));
		integrationType.getConsumerNotifications().addAll(createConsumerNotifications(distributorRequestContext.getConsumerNotifications()));
		integrationType.setVersion(getVersion20130514());
		return integrationType;
	}
	
	/**
	 * The reference is attached to the result before it is filled, which works because the same
	 * object is mutated in place. Both predecessor IDs are copied.
	 */
	private void addSubstitution(SubstitutionMappingType substitutionMapping, SalaryDeclarationIntegration result) {
		if (substitutionMapping != null) {
			ReferenceRequestType sm = new ReferenceRequestType();
			result.setSubstitution(sm);
			sm.setConsumerResponseID(substitutionMapping.getMappedPredecessorConsumerResponseID());
			sm.setDistributorRequestID(substitutionMapping.getMappedPredecessorDistributorRequestID());
		}
	}

	/**
	 * Only the last distributor request ID is copied; the reference's consumer response ID stays
	 * unset for duplicates.
	 */
	private void addDuplicate(DuplicateType duplicateMapping, SalaryDeclarationIntegration result) {
		if (duplicateMapping != null) {
			ReferenceRequestType dm = new ReferenceRequestType();
			result.setDuplicate(dm);
			dm.setDistributorRequestID(duplicateMapping.getLastDistributorRequestID());
		}
	}

	/**
	 * StringUtils.hasText treats null, empty and whitespace-only strings as missing. The e-mail is
	 * copied only when it has text. The name falls back as the existing comment describes: a blank
	 * name with a valid e-mail uses the e-mail, and blank values for both give "n/a".
	 */
	private void addContact(ContactPersonType contact, SalaryDeclarationIntegration result) {
		if (contact != null) {
			ch.telvaro.step.shared.elm.bi.integration.ContactPersonType contactType = new ch.telvaro.step.shared.elm.bi.integration.ContactPersonType();
			result.setContactPerson(contactType);
			if (StringUtils.hasText(contact.getEmailAddress())) {
				contactType.setEmailAddress(contact.getEmailAddress());
			}
			// Falls back to the e-mail address, then to "n/a"
			if (StringUtils.hasText(contact.getName())) {
				contactType.setName(contact.getName());
			} else if (StringUtils.hasText(contact.getEmailAddress())) {
				contactType.setName(contact.getEmailAddress());
			} else {
				contactType.setName("n/a");
			}
			
			// The phone number is never left empty: a blank value becomes "n/a".
			if (StringUtils.hasText(contact.getPhoneNumber())) {
				contactType.setPhoneNumber(contact.getPhoneNumber());
			} else {
				contactType.setPhoneNumber("n/a");
			}
		}
	}

	/**
	 * Copies producer, name and version one to one; a null user agent is not guarded against.
	 */
	private ProducerUserAgentType createProducerUserAgent(UserAgentType userAgent){
		ProducerUserAgentType producerUserAgent = new ProducerUserAgentType();
		producerUserAgent.setProducer(userAgent.getProducer());
		producerUserAgent.setName(userAgent.getName());
		producerUserAgent.setVersion(userAgent.getVersion());
		return producerUserAgent;
	}
	
	/**
	 * Takes the next ID from the shared generator singleton with the "STEP-" prefix, so every call
	 * yields a different ID.
	 */
	private String createConsumerResponseID() {
		return IDGenerator.getInstance().getNextId("STEP-");
	}
	
	/**
	 * Timestamps are copied as they are; each certificate is rebuilt in the STEP type. The
	 * producer tokens must be present, because no null check is made.
	 */
	private ProducerSecurityTokensType createProducerSecurityTokens(ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.ProducerSecurityTokensType producerSecurityTokens) {
		ProducerSecurityTokensType producerSecurityTokensType = new ProducerSecurityTokensType();
		
		producerSecurityTokensType.getTimestamp().addAll(producerSecurityTokens.getTimestamp());
		
		for (X509CertificateType x509 : producerSecurityTokens.getX509Certificate()){
			ch.telvaro.step.shared.bi.integration.X509CertificateType certificateType = new ch.telvaro.step.shared.bi.integration.X509CertificateType();
			// The usage is matched by enum constant name through Enum.valueOf, which throws
			// IllegalArgumentException if the STEP enum lacks that name.
			certificateType.setUsage(UsageType.valueOf(x509.getUsage().name()));
			certificateType.setDistinguishedNameOwner(x509.getDistinguishedNameOwner());
			certificateType.setDistinguishedNameIssuer(x509.getDistinguishedNameIssuer());
			certificateType.getSecuredElement().addAll(x509.getSecuredElement());
			producerSecurityTokensType.getX509Certificate().add(certificateType);
		}
		return producerSecurityTokensType;
	}
	
	/**
	 * Info notifications are appended before warnings, and severity records which group each came
	 * from. A null container, or a null info or warning group, contributes nothing.
	 */
	private List<ch.telvaro.step.shared.bi.integration.NotificationType> createConsumerNotifications(ConsumerNotificationsType consumerNotifications) {
		List<ch.telvaro.step.shared.bi.integration.NotificationType> notifications = new ArrayList<>();
		if (consumerNotifications != null) {
			if (consumerNotifications.getInfo() != null) {
				notifications.addAll(createConsumerNotification(consumerNotifications.getInfo(), Severity.INFO));
			}
			if (consumerNotifications.getWarning() != null) {
				notifications.addAll(createConsumerNotification(consumerNotifications.getWarning(), Severity.WARNING));
			}
		}
		return notifications;
	}

	/**
	 * Consumer notifications carry no quality level of their own here, so each is marked
	 * ACCEPTANCE; the severity is stored as its integer form.
	 */
	private List<ch.telvaro.step.shared.bi.integration.NotificationType> createConsumerNotification(ConsumerNotificationType notis, Severity severity) {
		List<ch.telvaro.step.shared.bi.integration.NotificationType> notifications = new ArrayList<>();
		for (ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.NotificationType nt : notis.getNotification()) {
			ch.telvaro.step.shared.bi.integration.NotificationType notificationType = new ch.telvaro.step.shared.bi.integration.NotificationType();
			notificationType.setQualityLevel(QualityLevelType.ACCEPTANCE);
			notificationType.setDescriptionCode(nt.getDescriptionCode());
			notificationType.setDescription(nt.getDescription());
			notificationType.setSeverity(severity.toInteger());
			
			notifications.add(notificationType);
		}
		return notifications;
	}
	
	/**
	 * Same layout as createConsumerNotifications: info entries first, then warnings, with an empty
	 * list returned for a null container.
	 */
	private List<ch.telvaro.step.shared.bi.integration.NotificationType> createProducerResponseNotifications(ProducerResponseNotificationsType producerResponseNotifications) {
		List<ch.telvaro.step.shared.bi.integration.NotificationType> notifications = new ArrayList<>();
		if (producerResponseNotifications != null) {
			if (producerResponseNotifications.getInfo() != null) {
				notifications.addAll(createProducerResponseNotification(producerResponseNotifications.getInfo(), Severity.INFO));
			}
			if (producerResponseNotifications.getWarning() != null) {
				notifications.addAll(createProducerResponseNotification(producerResponseNotifications.getWarning(), Severity.WARNING));
			}
		}
		return notifications;
	}

	/**
	 * Unlike consumer notifications, producer ones keep their own quality level, translated by its
	 * string value.
	 */
	private List<ch.telvaro.step.shared.bi.integration.NotificationType> createProducerResponseNotification(ProducerNotificationsType notis, Severity severity) {
		List<ch.telvaro.step.shared.bi.integration.NotificationType> notifications = new ArrayList<>();
		for (ProducerNotificationType nt : notis.getNotification()) {
			ch.telvaro.step.shared.bi.integration.NotificationType notificationType = new ch.telvaro.step.shared.bi.integration.NotificationType();
			notificationType.setQualityLevel(QualityLevelType.fromValue(nt.getQualityLevel().value()));
			notificationType.setDescriptionCode(nt.getDescriptionCode());
			notificationType.setDescription(nt.getDescription());
			notificationType.setSeverity(severity.toInteger());

			notifications.add(notificationType);
		}
		return notifications;
	}

	/**
	 * Copies the addressee context and response state, then chooses one payload. A
	 * completionAndResult on the process checker result takes precedence and yields credentials
	 * plus access information; otherwise a result yields credentials only. If neither is present,
	 * the success element carries just the state. The process checker result itself must be
	 * non-null.
	 */
	protected ReducedWorkingStateMultiType getJob(CustomerIdentificationType customerIdentificationType, StateSuccessBaseType stateSuccessBaseType, SalaryDeclarationIntegrationResult salaryIntegrationResult){
		ReducedWorkingStateMultiType workingStateMultiType = new ReducedWorkingStateMultiType();
		SuccessResponseType successType = new SuccessResponseType();
		successType.setAddresseeContext(stateSuccessBaseType.getAddresseeContext());
		successType.setResponseState(stateSuccessBaseType.getResponseState());

		// The process checker result is looked up again for each field rather than held in a local
		// variable; all the values come from the same completionAndResult.
		if(salaryIntegrationResult.getProcessCheckerResult().getCompletionAndResult() != null){
			CredentialsType credentials = new CredentialsType();
			credentials.setKey(salaryIntegrationResult.getProcessCheckerResult().getCompletionAndResult().getKey());
			credentials.setPassword(salaryIntegrationResult.getProcessCheckerResult().getCompletionAndResult().getPassword());
			
			CompletionAndResultType completionAndResult = new CompletionAndResultType();
			AccessInformationType accessInfo = new AccessInformationType();
			//construct the Dorreno Access Information Object and Set it
			accessInfo.setExpiryDate(salaryIntegrationResult.getProcessCheckerResult().getCompletionAndResult().getExpiryDate());
			accessInfo.setUrl("completionURL");

			
			completionAndResult.setCompletion(accessInfo);
			completionAndResult.setCredentials(credentials);
			successType.setCompletionAndResult(completionAndResult);
		} else if (salaryIntegrationResult.getProcessCheckerResult().getResult() != null) {
			//Construct the Credentials-Object and put it into the SuccessResponse
			CredentialsType credentials = new CredentialsType(); 
			credentials.setKey(salaryIntegrationResult.getProcessCheckerResult().getResult().getKey());
			credentials.setPassword(salaryIntegrationResult.getProcessCheckerResult().getResult().getPassword());
			
			// Construct the ResultType Object and put information into it
			ResultType resultType = new ResultType(); 
			resultType.setCredentials(credentials);
			successType.setResult(resultType);
		}
		
		// The success element is always set, even when no credentials were added.
		workingStateMultiType.setSuccess(successType); 
		
		return workingStateMultiType;
	}

	/**
	 * count the number of persons of the given sex
	 * @param persons
	 * @param sex
	 * @return the number of matching persons, 0 if there are none
	 */
	private int countSex(PersonsType persons, SexType sex) {
		// A null persons element yields 0. Otherwise the persons are filtered by identity
		// comparison of the enum constant and the long count is cast to int. For example, persons
		// with sexes M, F and M give 2 for M and 1 for F. Each person must have particulars,
		// because getParticulars() is dereferenced without a check.
		if (persons != null) {
			return (int)persons.getPerson().stream().filter(p -> {
				return sex == p.getParticulars().getSex();
			}).count();
		}
		return 0;
	}
	
	/**
	 * Return the Dorreno version 20130514
	 * @return DorrenoVersionType
	 */
	private DorrenoVersionType getVersion20130514(){
		// A new version object is built on each call with the fixed main version number and minor
		// zero, so callers never share an instance.
		DorrenoVersionType version = new DorrenoVersionType();
		version.setVersion(20130514);
		version.setMinor(BigDecimal.ZERO);
		return version;
	}
}
