package ch.dorreno.samples.transmitter;

import ch.dorreno.samples.transmitter.stub.SalaryDeclarationServiceCallbackHandler;
import ch.dorreno.samples.transmitter.stub.SalaryDeclarationServiceStub;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.SalaryDeclarationRequestType;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Example transmitter implementation to use the <tt>DeclareSalary</tt> method
 * exposed by the SalaryDeclarationService. 
 */
public class DeclareSalaryTransmitter extends SecureTransmitter {
	private static final Log log = LogFactory.getLog(DeclareSalaryTransmitter.class);

	/**
	 * Deserializes a <tt>SalaryDeclarationRequest</tt> from XML located at url and submits
	 * it to the salary declaration endpoint. 
	 * @throws TransmitterException 
	 */
	public void DeclareSalary(SalaryDeclarationServiceCallbackHandler callback, URL declaration) 
	throws TransmitterException {
		DeclareSalary(callback, declaration, properties.getProperty("monitoring.id"));
	}

	/**
	 * Deserializes a <tt>SalaryDeclarationRequest</tt> from XML located at url and submits
	 * it to the salary declaration endpoint. 
	 * @throws TransmitterException 
	 */
	public void DeclareSalary(SalaryDeclarationServiceCallbackHandler callback, URL declaration, String monitoringId) 
	throws TransmitterException {
		// Boolean.valueOf gives true only for "true" in any letter case; a missing or other value
		// gives false.
		DeclareSalary(callback, declaration, monitoringId, Boolean.valueOf(properties.getProperty("testcase")));
	}
	
	/**
	 * Deserializes a <tt>SalaryDeclarationRequest</tt> from XML located at url and submits
	 * it to the salary declaration endpoint. 
	 * @throws TransmitterException 
	 */
	public void DeclareSalary(SalaryDeclarationServiceCallbackHandler callback, URL declaration, String monitoringId, boolean testcase) 
	throws TransmitterException {
		InputStream input;
		try {
			// Opened before unmarshalling, so a read failure is reported apart from a parse
			// failure.
			input = declaration.openStream();
		} catch (IOException e) {
			throw new TransmitterException("Error reading declaration XML", e);
		}
		try {
			Unmarshaller unmarshaller = Context.getInstance().getUnmarshaller();
			
			// Unmarshalling the salary declaration request
			JAXBElement<SalaryDeclarationRequestType> requestElement = (JAXBElement<SalaryDeclarationRequestType>)
							unmarshaller.unmarshal(input);			
			// The generic cast is not checked, so a different root type fails with
			// ClassCastException when the value is passed on.
			requestElement.getValue().getRequestContext().setMonitoringID(monitoringId);
			DeclareSalary(callback, requestElement.getValue());
		} catch (JAXBException e) {
			throw new TransmitterException("Error deserializing XML", e);
		} finally {
			try {
				input.close();
			} catch (IOException e) {
				log.warn("Error closing declaration XML stream", e);
			}
		}
	}
	
	/**
	 * Sends the submitted <tt>SalaryDeclarationRequest</tt>.
	 * @param callback The callback handler instance which should be notified of results
	 * @param request The declaration to send
	 * @throws TransmitterException 
	 */
	public void DeclareSalary(SalaryDeclarationServiceCallbackHandler callback, SalaryDeclarationRequestType request) 
	throws TransmitterException {
		SalaryDeclarationServiceStub stub = createServiceStub();

		try {
			// Sent with the request context exactly as read from the XML, unlike the deferred
			// transmitter, which builds a new one. Returns before the reply, and results go to the
			// callback.
			stub.startDeclareSalary(request, callback);
		} catch (RemoteException e) {
			throw new TransmitterException("Communication with endpoint failed", e);
		}
	}
	
}
