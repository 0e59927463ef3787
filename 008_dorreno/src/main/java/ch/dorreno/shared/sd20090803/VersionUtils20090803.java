/*
 * Builds the version-specific parts of 20090803 salary declaration SOAP messages: JAXB contexts
 * for its three schema packages, the job key read from a request, and the user agent, response
 * context and fault objects placed in responses. createJAXBFault turns string codes into enums and
 * hands off to createFault. createFault reuses getFaultContextType, which builds on
 * getUserAgentType, so faults carry the same institution and user agent data as responses. The
 * contexts are created once, when the class loads.
 */
package ch.dorreno.shared.sd20090803;

import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.EmptyType;
import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.FaultCodeType;
import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.FaultContextType;
import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.FaultStateType;
import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.NotificationType;
import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.NotificationsType;
import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.QualityLevelType;
import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.ResponseContextType;
import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.SalaryDeclarationFaultType;
import ch.dorreno.schema.sd._20090803.salarydeclarationcontainer.UserAgentType;
import ch.dorreno.schema.sd._20090803.salarydeclarationservicetypes.ObjectFactory;
import ch.dorreno.shared.basicshared.CalendarUtils;
import ch.dorreno.shared.basicshared.VersionUtils;
import ch.dorreno.shared.basicshared.XmlUtils;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;

import org.w3c.dom.Node;

public class VersionUtils20090803 extends VersionUtils{

	public static final JAXBContext jaxbContextSD;
	public static final JAXBContext jaxbContextSDC;
	public static final JAXBContext jaxbContextSDST;



	static {
		// All three contexts are created at class load. If any package cannot be loaded, the
		// RuntimeException aborts class initialization, so the class never exists with a null
		// context.
		try {
			jaxbContextSD = JAXBContext.newInstance("ch.dorreno.schema.sd._20090803.salarydeclaration");
			jaxbContextSDC = JAXBContext.newInstance("ch.dorreno.schema.sd._20090803.salarydeclarationcontainer");
			jaxbContextSDST = JAXBContext.newInstance("ch.dorreno.schema.sd._20090803.salarydeclarationservicetypes");
		} catch (Exception e) {
			throw new RuntimeException("Initialization of VersionUtils20090803 failed!", e);
		}
	}
	
	/**
	 * Selects the JobKey child of the first sdst element in the SOAP body, resolving the soap,
	 * sdst and ct prefixes through the 20090803 namespace context. Returns null when that node is
	 * absent, otherwise its text with surrounding whitespace trimmed.
	 */
	public String getJobKey(Node rootNode) throws Exception{
		Node node = XmlUtils.getNodeUsingXPath(rootNode, "/soap:Envelope/soap:Body/sdst:*[1]/ct:JobKey", Constants20090803.NAMESPACE20090803);
		if (node == null) {
			return null;
		}
		return node.getTextContent().trim();
	}
	
	/**
	 * Overrides the base hook with the service-types context created above.
	 */
	@Override
	protected JAXBContext getJaxbContextSDST() {
		return jaxbContextSDST;	
	}
	
	public UserAgentType getUserAgentType(String receiver){
		UserAgentType userAgentType = new UserAgentType();
		userAgentType.setCertificate("Example Vendor");
		userAgentType.setName(receiver);
		userAgentType.setProducer("Example Vendor");
		// buildVersion is inherited from VersionUtils, while the salary standard version is fixed
		// at 3.0 whatever the receiver.
		userAgentType.setVersion(buildVersion);
		userAgentType.setELMSalaryStandardVersion(BigDecimal.valueOf(3.0));
		return userAgentType; 
	}
	
	/**
	 * Each call creates a new context and a new user agent, so callers can change the result
	 * without affecting other messages.
	 */
	public ResponseContextType getResponseContextType(String receiver){
		ResponseContextType responseContextType = new ResponseContextType();
		responseContextType.setInstitutionName("Example Vendor");
		responseContextType.setTransmissionDate(CalendarUtils.getXMLGregorianCalendar());
		responseContextType.setUserAgent(getUserAgentType(receiver));
		return responseContextType; 
	}
	
	public FaultContextType getFaultContextType(String receiver){
		FaultContextType faultContextType = new FaultContextType();
		faultContextType.setInstitutionName("Example Vendor");
		faultContextType.setTransmissionDate(CalendarUtils.getXMLGregorianCalendar());
		faultContextType.setUserAgent(getUserAgentType(receiver));
		return faultContextType; 
	}
	
	public JAXBElement createJAXBFault (String requestId, String responseId, String error, int errSpecId, String qualityLevel, String description, boolean test, String receiver){
		ObjectFactory sdcFactory = new ObjectFactory();
		// Error and quality level arrive as schema string values and pass through the generated
		// fromValue lookups before the fault is built. The ObjectFactory then wraps the fault as a
		// SalaryDeclarationFault element for marshalling.
		SalaryDeclarationFaultType fault = createFault (requestId, responseId, FaultCodeType.fromValue(error), errSpecId, QualityLevelType.fromValue(qualityLevel), description, test, receiver);
		return (sdcFactory.createSalaryDeclarationFault(fault));
	}
	
	public SalaryDeclarationFaultType createFault (String requestId, String responseId, FaultCodeType error, int errSpecId, QualityLevelType qualityLevel, String description, boolean test, String receiver){
		SalaryDeclarationFaultType fault = new SalaryDeclarationFaultType();
		
		//FaultContext
		FaultContextType faultContext= this.getFaultContextType(receiver);
		faultContext.setRequestID(requestId);
		faultContext.setResponseID(responseId);
		// TestCase is added only for test requests; the element's presence, not its content, marks
		// the fault as a test.
		if(test) faultContext.setTestCase(new EmptyType());
		fault.setFaultContext(faultContext);
		
		//FaultState
		NotificationsType notifications = new NotificationsType();
		NotificationType notification = new NotificationType ();  
		notification.setDescription(description);
		// The fault state holds exactly one notification, whose code is the error specification id
		// converted to BigInteger, e.g. 42 becomes 42.
		notification.setDescriptionCode(BigInteger.valueOf(errSpecId));
		notification.setQualityLevel(qualityLevel);
		notifications.getNotification().add(notification);
		FaultStateType fs = new FaultStateType();
		fs.setCode(error);
		fs.setError(notifications);
		fault.setFaultState(fs);

		return fault;
	}
}
