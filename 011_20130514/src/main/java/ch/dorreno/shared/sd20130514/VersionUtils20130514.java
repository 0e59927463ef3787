package ch.dorreno.shared.sd20130514;

import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.EmptyType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.FaultCodeType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.FaultContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.FaultStateType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.NotificationType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.NotificationsType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.QualityLevelType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.RequestContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.ResponseContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.SalaryDeclarationFaultType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.UserAgentType;
import ch.dorreno.schema.sd._20130514.salarydeclarationservice.SalaryDeclarationFault;
import ch.dorreno.schema.sd._20130514.salarydeclarationservicetypes.ObjectFactory;
import ch.dorreno.shared.basicshared.CalendarUtils;
import ch.dorreno.shared.basicshared.VersionUtils;
import ch.dorreno.shared.basicshared.XmlUtils;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;

import org.w3c.dom.Node;

/**
 * Version helpers for the 20130514 schema.
 */
public class VersionUtils20130514 extends VersionUtils {


    public static final JAXBContext jaxbContextSD;
    public static final JAXBContext jaxbContextSDC;
    public static final JAXBContext jaxbContextSDST;

    static {
        try {
            jaxbContextSD = JAXBContext.newInstance("ch.dorreno.schema.sd._20130514.salarydeclaration");
            jaxbContextSDC = JAXBContext.newInstance("ch.dorreno.schema.sd._20130514.salarydeclarationcontainer");
            jaxbContextSDST = JAXBContext.newInstance("ch.dorreno.schema.sd._20130514.salarydeclarationservicetypes");
        } catch (Exception e) {
            throw new RuntimeException("Initialization of VersionUtils20130514 failed!", e);
        }
    }

    /**
     * Reads the JobKey of the first element in the SOAP body, or null if there is none
     */
    public String getJobKey(Node source) throws Exception {
		// The [1] in the XPath is 1-based and counts only body children in the sdst namespace. A
		// JobKey under any other child is not found.
		Node temp = XmlUtils.getNodeUsingXPath(source, "/soap:Envelope/soap:Body/sdst:*[1]/ct:JobKey", Constants20130514.NAMESPACE20130514);
		if (temp == null) {
			return null;
		}

		// Surrounding whitespace is removed, so a blank JobKey gives an empty string, not null.
		return temp.getTextContent().trim();
	}

    
    /**
     * Supplies the service-types context to the base class.
     */
    protected JAXBContext getJaxbContextSDST() {
        return jaxbContextSDST;
    }
    /**
     * Creates a UserAgent element with the given name
     */
    public UserAgentType getUserAgentType(String userAgent) {
        UserAgentType userAgentType = new UserAgentType();
        // Certificate, producer and standard version are fixed. Only the name and the inherited
        // buildVersion vary.
        userAgentType.setCertificate("Example Vendor Ltd");
        userAgentType.setName(userAgent);
        userAgentType.setProducer("Example Vendor Ltd");
        userAgentType.setVersion(buildVersion);
        // valueOf(4.0) goes through Double.toString, so the value has scale 1 and reads "4.0", not
        // "4".
        userAgentType.setELMSalaryStandardVersion(BigDecimal.valueOf(4.0));        
        
        return userAgentType;
    }
    
    
    public ResponseContextType getResponseContextType(String userAgent) {
        ResponseContextType responseContext = new ResponseContextType();
        responseContext.setInstitutionName("Example Vendor Ltd");
        // Stamped with the time of the call, so every context carries a new transmission date.
        responseContext.setTransmissionDate(CalendarUtils.getXMLGregorianCalendar()); 
        responseContext.setUserAgent(getUserAgentType(userAgent));
        
        return responseContext;
    }
    /**
     * Creates a FaultContext element with the given user agent name
     */
    public FaultContextType getFaultContextType(String userAgent) {
        FaultContextType faultContextType = new FaultContextType();
        faultContextType.setInstitutionName("Example Vendor Ltd");
        faultContextType.setTransmissionDate(CalendarUtils.getXMLGregorianCalendar());
        faultContextType.setUserAgent(getUserAgentType(userAgent));
        
        return faultContextType;
    }
    /**
     * creates a fault node
     * 
     * @param requestID the requestID for faultContext
     * @param responseID the responseID for faultContext
     * @param faultCode the fault code
     * @param descriptionCode the description code for the fault
     * @param qualityLevel the quality level of the fault
     * @param description the description of the fault
     * @param testCase true, if test case
     * @param userAgent the user agent name
     */
    public SalaryDeclarationFaultType createFault(String requestID, String responseID, FaultCodeType faultCode, int descriptionCode, QualityLevelType qualityLevel, String description, boolean testCase,
            String userAgent) {
                SalaryDeclarationFaultType fault = new SalaryDeclarationFaultType();
                FaultContextType faultContext = getFaultContextType(userAgent);
                faultContext.setRequestID(requestID);
                faultContext.setResponseID(responseID);
                // The empty TestCase element marks a test case. It is left out entirely otherwise.
                if (testCase) {
                    faultContext.setTestCase(new EmptyType());
                }
                fault.setFaultContext(faultContext);
                NotificationsType notifications = new NotificationsType();
                NotificationType notificationType = new NotificationType();
                notificationType.setDescription(description);
                // The int parameter limits description codes to 32-bit values.
                notificationType.setDescriptionCode(BigInteger.valueOf(descriptionCode));
                notificationType.setQualityLevel(qualityLevel);
                // The fault always carries exactly one notification, and it is reported under
                // Error.
                notifications.getNotification().add(notificationType);
                FaultStateType faultState = new FaultStateType();
                faultState.setCode(faultCode);
                faultState.setError(notifications);
                fault.setFaultState(faultState);
        return fault;
    }
    
    
    /**
     * faultCode and qualityLevel must be the schema values of FaultCodeType and QualityLevelType.
     */
    public JAXBElement createJAXBFault(String requestID, String responseID, String faultCode, int descriptionCode, String qualityLevel, String description, boolean testCase, String userAgent) {
        ObjectFactory factory = new ObjectFactory();
        return factory.createSalaryDeclarationFault(createFault(requestID, responseID, FaultCodeType.fromValue(faultCode), descriptionCode, QualityLevelType.fromValue(qualityLevel), description, testCase, userAgent));
    }
    
    
    /**
     * create a SalaryDeclarationFault
     * 
     * @param description the description of the fault
     * @param descriptionCode the description-Code of the fault
     * @param qualityLevel the quality-level of the fault
     * @param faultCode the type of the fault
     * @param requestContext the original request
     * @param sdstID the ID used as responseID of the fault
     * @param userAgent the user agent name
     * @return the created SalaryDeclarationFault
     */
    public SalaryDeclarationFault createSalaryDeclarationFault(String description, int descriptionCode, QualityLevelType qualityLevel, FaultCodeType faultCode, RequestContextType requestContext, String sdstID, String userAgent) {
        // requestContext must not be null. The fault copies the request's test-case flag and uses
        // sdstID as its responseID.
        SalaryDeclarationFaultType fault = createFault(requestContext.getRequestID(), sdstID, faultCode, descriptionCode, qualityLevel, description, requestContext.getTestCase()!=null, userAgent);
        // The message text is fixed; the details travel in the fault bean.
        return new SalaryDeclarationFault("See below for details", fault);
    }

    /**
     * throws a SalaryDeclarationFault
     * 
     * @param description the description of the fault
     * @param descriptionCode the description-Code of the fault
     * @param qualityLevel the quality-level of the fault
     * @param faultCode the type of the fault
     * @param requestContext the original request
     * @param sdstID the ID used as responseID of the fault
     * @param userAgent the user agent name
     * @throws SalaryDeclarationFault
     */
    public void throwSalaryDeclarationFault(String description, int descriptionCode, QualityLevelType qualityLevel, FaultCodeType faultCode, RequestContextType requestContext, String sdstID, String userAgent) throws SalaryDeclarationFault {
        // Always throws; it never returns normally.
        throw createSalaryDeclarationFault(description, descriptionCode, qualityLevel, faultCode, requestContext, sdstID, userAgent);
    }
}
