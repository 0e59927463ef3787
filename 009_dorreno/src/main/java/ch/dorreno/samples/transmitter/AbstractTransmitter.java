/*
 * Builds configured Axis2 stubs for the salary declaration service and fills request contexts for
 * the requests sent through them. Settings come from properties.xml, which is loaded once into
 * static properties shared by all transmitters. The constructor reads the endpoint and timeout,
 * and the setters override them per instance. createServiceStub loads the Axis2 repository through
 * readConfiguration, builds the stub, then configure applies logging, endpoint, user agent and
 * timeout. Setters therefore affect only stubs created after they are called.
 */
package ch.dorreno.samples.transmitter;

import ch.dorreno.samples.transmitter.stub.SalaryDeclarationServiceStub;
import ch.dorreno.schema.sd._20051002.salarydeclaration.CompanyNameType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.LanguageCodeType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.RequestContextType;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Properties;
import java.util.UUID;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.Options;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.ConfigurationContextFactory;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AbstractTransmitter {
	private static final Log log = LogFactory.getLog(AbstractTransmitter.class);
	/**
	 * Shared by every instance and subclass and filled once at class initialisation, so a change
	 * made through this field is seen by all transmitters.
	 */
	protected static final Properties properties = new Properties();
	private String endpoint;
	private int timeout;

	static {
		try {
			// If reading fails the error is only logged and the properties stay empty, so the
			// constructor's timeout parse then throws NumberFormatException.
			properties.loadFromXML(Context.getInstance().getResource("properties.xml").openStream());
		} catch (IOException e) {
			log.error(e.getMessage(), e);
		}
	}
	
	public AbstractTransmitter() {
		this.endpoint = properties.getProperty("endpoint.url");
		// socket.timeout must hold a decimal integer in milliseconds, such as "30000"; a missing
		// or non-numeric value throws NumberFormatException.
		this.timeout = Integer.parseInt(properties.getProperty("socket.timeout"));
	}
	
	/** 
	 * Explicitly sets connection timeout for subsequent communication with endpoint
	 * @param timeout Timeout in ms
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
	
	/**
	 * Explicitly sets the endpoint for each subsequent communication
	 */
	public void setEndpoint(String endpoint) {
		this.endpoint  = endpoint;
	}

	/**
	 * Configure the service client.
	 * @throws TransmitterException 
	 */
	protected void configure(ServiceClient client) throws TransmitterException {
		Options options = client.getOptions();
		try {
			// The logging module must exist in the Axis2 repository loaded by readConfiguration; a
			// failure is wrapped as TransmitterException.
			client.engageModule("logging");
		} catch (AxisFault f) {
			throw new TransmitterException("Error loading logging module", f);
		}
		log.info("Configuring endpoint to " + endpoint);
		options.setTo(new EndpointReference(endpoint));
		// Sent as name/version: ua.name "Tx" and ua.version "1.0" give "Tx/1.0".
		options.setProperty("userAgent", properties.getProperty("ua.name")+"/"+properties.getProperty("ua.version"));
		options.setTimeOutInMilliSeconds(timeout);
	}

	/**
	 * Creates and configures the stub to access the SalaryDeclarationService.
	 * @throws TransmitterException 
	 */
	protected SalaryDeclarationServiceStub createServiceStub() throws TransmitterException {
		log.info("Configuring client");

		try {
			// The stub is built on the repository context first and its service client is
			// reconfigured afterwards, so this instance's current endpoint and timeout apply to
			// the returned stub.
			SalaryDeclarationServiceStub stub = new SalaryDeclarationServiceStub(readConfiguration());
			ServiceClient client = stub._getServiceClient();
			configure(client);
			return stub;
		} catch (AxisFault f) {
			throw new TransmitterException("Error initializing stub endpoint", f);
		}
	}

	protected ConfigurationContext readConfiguration() throws TransmitterException {
		ConfigurationContext ctx;
		try {
			// Going through a URI decodes escapes, so file:/a%20b/axis becomes the path /a b/axis.
			ctx = ConfigurationContextFactory.createConfigurationContextFromFileSystem(
					Context.getInstance().getResource("axis").toURI().getPath());
		} catch (AxisFault f) {
			throw new TransmitterException("Error loading configuration context", f);
		} catch (URISyntaxException e) {
			throw new TransmitterException("URI not valid for configuration context", e);
		} catch (Exception e) {
			throw new TransmitterException("Error loading configuration context", e);
		}
		return ctx;
	}

	protected RequestContextType createRequestContext() {
		return createRequestContext("", true);
	}

	protected RequestContextType createRequestContext(String companyHRRCName, boolean testcase) {
		RequestContextType context = new RequestContextType();
		new CompanyNameType();
		// A new random UUID on each call gives every request its own ID.
		context.setRequestID(UUID.randomUUID().toString());
		try {
			context.setTransmissionDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(
					(GregorianCalendar)Calendar.getInstance()));
		} catch (DatatypeConfigurationException e) {
			// The transmission date is then left unset and the context is still returned.
			log.error(e.getMessage(), e);
		}
		context.setLanguageCode(LanguageCodeType.DE);
		context.setMonitoringID(properties.getProperty("monitoring.id"));
		return context;
	}
}
