package ch.dorreno.samples.transmitter;

import ch.dorreno.samples.transmitter.stub.SalaryDeclarationServiceCallbackHandler;
import ch.dorreno.samples.transmitter.stub.SalaryDeclarationServiceStub;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.GetStatusFromDeferredDeclarationType;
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
 * Example transmitter implementation to use the <tt>DeclareSalaryDeferred</tt> and <tt>GetStatusFromDeferredDeclaration</tt> methods
 * exposed by the SalaryDeclarationService. 
 */
public class DeclareSalaryDeferredTransmitter extends SecureTransmitter {
	private static final Log log = LogFactory.getLog(DeclareSalaryDeferredTransmitter.class);
	
	/**
	 * Deserializes a <tt>SalaryDeclarationRequest</tt> from XML located at url and submits
	 * it to the salary declaration endpoint for a deferred declaration. 
	 */
	public void DeclareSalaryDeferred(SalaryDeclarationServiceCallbackHandler callback, URL declaration) 
	throws TransmitterException {
		DeclareSalaryDeferred(callback, declaration, properties.getProperty("monitoring.id"));
	}

	/**
	 * Deserializes a <tt>SalaryDeclarationRequest</tt> from XML located at url and submits
	 * it to the salary declaration endpoint for a deferred declaration. 
	 */
	public void DeclareSalaryDeferred(SalaryDeclarationServiceCallbackHandler callback, URL declaration, String monitoringID) 
	throws TransmitterException {
		try {
			Unmarshaller unmarshaller = Context.getInstance().getUnmarshaller();
			JAXBElement<SalaryDeclarationRequestType> request;
			try (InputStream in = declaration.openStream()) {
				// The generic cast is not checked. A document with another root type fails with
				// ClassCastException on getValue().
				request = (JAXBElement<SalaryDeclarationRequestType>) unmarshaller.unmarshal(in);
				// The document must carry a request context, or this throws NullPointerException.
				request.getValue().getRequestContext().setMonitoringID(monitoringID);
			} catch (IOException e) {
				throw new TransmitterException("Error reading declaration XML", e);
			}
			sendDeferredDeclaration(callback, request.getValue(), monitoringID);
		} catch (JAXBException e) {
			throw new TransmitterException("Error deserializing XML", e);
		}
	}
	
	/**
	 * Sends the submitted <tt>SalaryDeclarationRequest</tt> for a deferred declaration.
	 * @param callback The callback handler instance which should be notified of results
	 * @param request The salary declaration to send
	 * @throws TransmitterException 
	 */
	public void DeclareSalaryDeferred(SalaryDeclarationServiceCallbackHandler callback, SalaryDeclarationRequestType request) 
	throws TransmitterException {
		// The monitoring id comes from the properties.
		sendDeferredDeclaration(callback, request, properties.getProperty("monitoring.id"));
	}

	/**
	 * Sends the request for a deferred declaration with a fresh request context carrying the given monitoring id.
	 */
	private void sendDeferredDeclaration(SalaryDeclarationServiceCallbackHandler callback, SalaryDeclarationRequestType request, String monitoringID) 
	throws TransmitterException {
		SalaryDeclarationServiceStub stub = createServiceStub();
		
		try {
			// Replaces the request context with a fresh one: new request ID, current time and DE.
			request.setRequestContext(createRequestContext());
			request.getRequestContext().setMonitoringID(monitoringID);
			// Asynchronous: the job key arrives later through the callback, and
			// GetStatusFromDeferredDeclaration needs it.
			stub.startDeclareSalaryDeferred(request, callback);
		} catch (RemoteException e) {
			throw new TransmitterException("Communication with endpoint failed", e);
		}
	}
	
	/**
	 * Sends the jobkey to request an update of the declarations processing state. 
	 * @param callback The callback instance to report results to.
	 * @param jobkey The job key previously obtained on DeclareSalaryDeferred
	 * @throws TransmitterException 
	 */
	public void GetStatusFromDeferredDeclaration(SalaryDeclarationServiceCallbackHandler callback, String jobkey) 
	throws TransmitterException {
		GetStatusFromDeferredDeclarationType request = new GetStatusFromDeferredDeclarationType();
		// The context is built before the key is set, and the request then goes out through the
		// overload below.
		request.setRequestContext(createRequestContext());
		request.setJobKey(jobkey);
		
		GetStatusFromDeferredDeclaration(callback, request);
	}
	
	/**
	 * Queries the status of a previously submitted deferred declaration
	 * @param callback The callback instance which should be notified of the current state. 
	 * @param request The GetStatusFromDeferredDeclaration request
	 * @throws TransmitterException 
	 */
	public void GetStatusFromDeferredDeclaration(SalaryDeclarationServiceCallbackHandler callback, GetStatusFromDeferredDeclarationType request) 
	throws TransmitterException {
		// A new stub per call, so a status query goes to whatever endpoint is set at that moment,
		// even if it differs from the declaration's.
		SalaryDeclarationServiceStub stub = createServiceStub();
		try {
			// The monitoring id from the properties overrides whatever the request carried, and
			// the request must already have a context.
			request.getRequestContext().setMonitoringID(properties.getProperty("monitoring.id"));
			stub.startGetStatusFromDeferredDeclaration(request, callback);
		} catch (RemoteException e) {
			throw new TransmitterException("Communication with endpoint failed", e);
		}
	}

}
