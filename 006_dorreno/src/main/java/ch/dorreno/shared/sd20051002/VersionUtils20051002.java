/*
 * Version helpers for the 20051002 salary declaration schema: JAXB contexts for its four schema
 * packages, reading a job key from a SOAP message, and building reply headers and faults.
 * createJAXBFault turns string codes into enum values and calls createFault. createFault fills a
 * context from getFaultContextType, adds one notification, and the result is wrapped as a
 * service-types element. getResponseContextType and getFaultContextType both build their user
 * agent through getUserAgentType, so replies and faults carry the same agent data.
 */
package ch.dorreno.shared.sd20051002;

import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.EmptyType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.FaultCodeType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.FaultContextType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.FaultStateType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.NotificationType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.NotificationsType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.QualityLevelType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.ResponseContextType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.SalaryDeclarationFaultType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.UserAgentType;
import ch.dorreno.shared.basicshared.CalendarUtils;
import ch.dorreno.shared.basicshared.VersionUtils;
import ch.dorreno.shared.basicshared.XmlUtils;

import java.math.BigInteger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;

import org.w3c.dom.Node;

/**
 * encapsulated the service method version and provides a simple interface for
 * it
 */
public class VersionUtils20051002 extends VersionUtils {
	/**
	 * Built once in the static block below. They are public and not final, so any code can replace
	 * them.
	 */
	public static JAXBContext jaxbContextSD;
	public static JAXBContext jaxbContextSDC;
	public static JAXBContext jaxbContextSDST;
	public static JAXBContext jaxbContextPlausi;

	static {
		// initialize the jaxb contexts of this version
		try {
			jaxbContextSD = JAXBContext.newInstance("ch.dorreno.schema.sd._20051002.salarydeclaration");
			jaxbContextSDC = JAXBContext.newInstance("ch.dorreno.schema.sd._20051002.salarydeclarationcontainer");
			jaxbContextSDST = JAXBContext.newInstance("ch.dorreno.schema.sd._20051002.salarydeclarationservicetypes");
			jaxbContextPlausi = JAXBContext.newInstance("ch.dorreno.schema.sd._20051002.plausibility");
		} catch (Exception e) {
			// Wraps the checked failure so that a bad schema package makes the class unusable,
			// instead of leaving these contexts null.
			throw new RuntimeException("Initialization of VersionUtils20051002 failed!", e);
		}
	}

	/**
	 * The XPath union matches a JobKey in either a status request or a deferred declaration
	 * response. When neither is present, the method returns null.
	 */
	public String getJobKey(Node testDocument) throws Exception {
		Node jobKeyNode = XmlUtils.getNodeUsingXPath(testDocument,
				"/soap:Envelope/soap:Body/sdst:GetStatusFromDeferredDeclaration/ct:JobKey|/soap:Envelope/soap:Body/sdst:DeclareSalaryDeferredResponse/ct:JobKey",
				Constants20051002.NAMESPACE20051002);
		if (jobKeyNode == null) {
			return null;
		}
		// Trimmed so that whitespace around the key inside the element does not reach callers.
		return jobKeyNode.getTextContent().trim();

	}

	/**
	 * Gives inheriting code the service-types context that the static block builds.
	 */
	protected JAXBContext getJaxbContextSDST() {
		return jaxbContextSDST;
	}

	public UserAgentType getUserAgentType(String receiverName) {
		UserAgentType result = new UserAgentType();
		result.setCertificate("Sample Provider Inc");
		result.setName(receiverName);
		result.setProducer("Sample Provider Inc");
		// buildVersion is not declared in this class, so it comes from VersionUtils.
		result.setVersion(buildVersion);
		return result;
	}

	public ResponseContextType getResponseContextType(String receiverName) {
		ResponseContextType result = new ResponseContextType();
		result.setInstitutionName("Sample Provider Inc");
		result.setTransmissionDate(CalendarUtils.getXMLGregorianCalendar());
		// Each call builds a new user agent, so no two headers share one object.
		result.setUserAgent(getUserAgentType(receiverName));
		return result;
	}

	public FaultContextType getFaultContextType(String receiverName) {
		FaultContextType faultContextType = new FaultContextType();
		faultContextType.setInstitutionName("Sample Provider Inc");
		faultContextType.setTransmissionDate(CalendarUtils.getXMLGregorianCalendar());
		faultContextType.setUserAgent(getUserAgentType(receiverName));
		return faultContextType;
	}

	// create a default fault
	public SalaryDeclarationFaultType createFault(String requestID, String responseID, FaultCodeType faultCode,
			int descriptionCode, QualityLevelType qualityLevel, String description, boolean isTest, String receiverName) {
		SalaryDeclarationFaultType fault = new SalaryDeclarationFaultType();
		FaultContextType faultContext = getFaultContextType(receiverName);
		faultContext.setRequestID(requestID);
		faultContext.setResponseID(responseID);
		// TestCase is an empty marker element, and leaving it unset marks a fault that is not a
		// test.
		if (isTest) {
			faultContext.setTestCase(new EmptyType());
		}
		fault.setFaultContext(faultContext);

		NotificationsType error = new NotificationsType();
		NotificationType n = new NotificationType();
		n.setDescription(description);
		// The schema field takes a BigInteger, so an int such as 42 becomes BigInteger 42.
		n.setDescriptionCode(BigInteger.valueOf(descriptionCode));
		n.setQualityLevel(qualityLevel);
		// The fault holds exactly one notification, placed in the error list of its fault state.
		error.getNotification().add(n);

		FaultStateType faultState = new FaultStateType();
		faultState.setCode(faultCode);
		faultState.setError(error);
		fault.setFaultState(faultState);
		return fault;
	}

	// create a default fault, encapsulated in a jaxb element
	public JAXBElement createJAXBFault(String requestID, String responseID, String faultCodeName, int descriptionCode,
			String qualityLevelName, String description, boolean isTest, String receiverName) {
		ch.dorreno.schema.sd._20051002.salarydeclarationservicetypes.ObjectFactory factory = 
				new ch.dorreno.schema.sd._20051002.salarydeclarationservicetypes.ObjectFactory();
		// For a name outside the schema enumeration, fromValue throws IllegalArgumentException
		// before any fault is built.
		FaultCodeType faultCode = FaultCodeType.fromValue(faultCodeName);
		QualityLevelType qualityLevel = QualityLevelType.fromValue(qualityLevelName);
		SalaryDeclarationFaultType fault = createFault(requestID, responseID, faultCode, descriptionCode,
				qualityLevel, description, isTest, receiverName);
		// The service-types factory gives the fault its element name, so it can be marshalled as a
		// root element.
		return factory.createSalaryDeclarationFault(fault);
	}
}
