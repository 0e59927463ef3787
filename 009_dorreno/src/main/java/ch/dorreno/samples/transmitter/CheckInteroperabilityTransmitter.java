package ch.dorreno.samples.transmitter;

import ch.dorreno.samples.transmitter.stub.SalaryDeclarationServiceCallbackHandler;
import ch.dorreno.samples.transmitter.stub.SalaryDeclarationServiceStub;
import ch.dorreno.schema.sd._20051002.salarydeclarationservicetypes.CheckInteroperabilityType;

import com.sun.org.apache.xerces.internal.jaxp.datatype.XMLGregorianCalendarImpl;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.GregorianCalendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Example transmitter implementation to use the <tt>CheckInteroperability</tt> method
 * exposed by the SalaryDeclarationService. 
 */
public class CheckInteroperabilityTransmitter extends SecureTransmitter {
	private static final Log log = LogFactory.getLog(CheckInteroperabilityTransmitter.class);

	/**
	 * Checks software interoperability using the values read from the properties file. 
	 */
	public void CheckInteroperability(SalaryDeclarationServiceCallbackHandler callback) throws TransmitterException {
		// Both operands must be set in the properties, or the conversion throws. new
		// BigDecimal(String) keeps the decimal as written, so "0.1" stays
		// 0.1.
		CheckInteroperability(callback,
				properties.getProperty("interop.umlautstring"), 
				new BigDecimal(properties.getProperty("interop.firstoperand").trim()),
				new BigDecimal(properties.getProperty("interop.secondoperand").trim()));
	}

	/**
	 * Checks software interoperability using the monitoring id read from the properties file.
	 * @param callback The callback handler instance which should be notified of results
	 * @param umlaut Some string which makes sense when printing on paper. E.g. "ÄÖÜäöü"
	 * @param firstoperand A decimal value
	 * @param secondoperand A decimal value
	 * @throws TransmitterException 
	 */
	public void CheckInteroperability(SalaryDeclarationServiceCallbackHandler callback, String umlaut, 
									  BigDecimal firstoperand, BigDecimal secondoperand) throws TransmitterException {
		CheckInteroperability(callback, properties.getProperty("monitoring.id"),
				umlaut,
				firstoperand,
				secondoperand);
	}

	/**
	 * Checks software interoperability.
	 * @param callback The callback handler instance which should be notified of results
	 * @param monitoring_id The monitoring id used on request
	 * @param umlaut Some string which makes sense when printing on paper. E.g. "ÄÖÜäöü"
	 * @param firstoperand A decimal value
	 * @param secondoperand A decimal value
	 * @throws TransmitterException 
	 */
	public void CheckInteroperability(SalaryDeclarationServiceCallbackHandler callback, String monitoring_id, String umlaut, 
			  						  BigDecimal firstoperand, BigDecimal secondoperand) 
	throws TransmitterException {
		// A new stub per request picks up the current endpoint and timeout.
		SalaryDeclarationServiceStub stub = createServiceStub();

		CheckInteroperabilityType request = new CheckInteroperabilityType();
		request.setMonitoringID(monitoring_id);
		request.setUmlautString(umlaut);
		request.setFirstOperand(firstoperand);
		request.setSecondOperand(secondoperand);
		GregorianCalendar c = new GregorianCalendar();
		c.setTimeInMillis(System.currentTimeMillis());
		// The calendar uses the default time zone, so the sent timestamp carries that offset.
		request.setSystemDateTime(new XMLGregorianCalendarImpl(c));

		try {
			// Returns before the reply arrives, and the outcome goes to the callback as a result
			// or an error. Only a failure to start the call is thrown here.
			stub.startCheckInteroperability(request, callback);
		} catch (RemoteException e) {
			throw new TransmitterException("Communication with endpoint failed", e);
		}
	}
}
