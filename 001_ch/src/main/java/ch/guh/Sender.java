package ch.guh;

import ch.guh.transmitter.Transmitter;
import ch.guh.util.Config;
import ch.guh.util.Utils;
import ch.guh.util.XmlDocument;
import ch.dorreno.schema.sd._20130514.salarydeclaration.CompanyNameType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.DeclareSalaryResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.EmptyType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.GetResultFromDeclareSalaryResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.GetResultFromDeclareSalaryType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.GetStatusFromDeclareSalaryType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.LanguageCodeType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.RequestContextType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.SalaryDeclarationRequestType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.SalaryDeclarationStatusResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.UserAgentType;
import ch.dorreno.schema.sd._20130514.salarydeclarationservicetypes.CheckInteroperabilityResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationservicetypes.CheckInteroperabilityType;
import ch.dorreno.schema.sd._20130514.salarydeclarationservicetypes.ObjectFactory;
import ch.dorreno.schema.sd._20130514.salarydeclarationservicetypes.PingType;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Properties;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;

/**
 * This class serves as a Sender for the Dorreno Salary declaration protocol.
 * You can use it in two ways:
 * <ul>
 * <li>Call it from the command line (see {@link Sender#main(String[])})</li>
 * <li>Use its methods in your application, as they are partially public</li>
 * </ul>
 * <p>
 * The method {@link Sender#main(String[])} hands the command line over to
 * {@link Sender#parseCmdLine(String[])}, which contains the handling for all
 * available commands.
 */
public class Sender {

	static Logger LOG = Logger.getLogger(Sender.class);

	ObjectFactory objectFactory;

	DocumentBuilderFactory documentBuilderFactory;
	TransformerFactory transformerFactory;

	Transmitter transmitter;

	/**
	 * Constructs a Sender instance with its own {@link Transmitter}.
	 */
	public Sender() {
		objectFactory = new ObjectFactory();
		documentBuilderFactory = DocumentBuilderFactory.newInstance();
		transformerFactory = TransformerFactory.newInstance();
		// Each Sender owns one Transmitter, used for every request it sends.
		transmitter = new Transmitter();

	}

	/**
	 * Write the {@link Sender#readLastJobKey() last job key} into this file for later reuse
	 * 
	 * @param  file to write the last job key to
	 * @param  jobKey to write into the file
	 */
	protected synchronized void writeLastJobKey(File file, String jobKey) {

		// The file is opened with append false, so it holds only the latest job key followed by a
		// line break.
		try (FileWriter fw = new FileWriter(file, false);
				BufferedWriter bw = new BufferedWriter(fw);) {

			bw.write(jobKey);
			bw.newLine();
			bw.flush();

		} catch (Exception ex) {
			String errTxt = "Can not write last job key!";
			LOG.fatal(errTxt);
			throw new FatalException(errTxt, ex);
		}
	}

	/**
	 * Write the {@link Sender#readLastJobKey() last job key} into the
	 * resource file /lastjobkey.dat.
	 * 
	 * @param jobKey
	 *            the jobkey to write into the file
	 */
	protected synchronized void writeLastJobKey(String jobKey) {

		String filename = "/lastjobkey.dat";
		URL url = Config.class.getResource(filename);

		// Like sequence.dat, lastjobkey.dat must be a plain file on the class path, since it is
		// written through new File(URI).
		try (FileWriter fw = new FileWriter(new File(url.toURI()), false);
				BufferedWriter bw = new BufferedWriter(fw);) {

			bw.write(jobKey);
			bw.newLine();
			bw.flush();

		} catch (Exception ex) {
			String errTxt = "Can not write last job key!";
			LOG.fatal(errTxt);
			throw new FatalException(errTxt, ex);
		}
	}

	/**
	 * Just read the last job key from the resource file /lastjobkey.dat.
	 * 
	 * @return returns the last job key
	 */
	protected String readLastJobKey() {

		String filename = "/lastjobkey.dat";
		URL url = Config.class.getResource(filename);

		try (FileReader fr = new FileReader(new File(url.toURI()));
				BufferedReader br = new BufferedReader(fr);) {

			// Only the first line is returned; an empty file gives null.
			return br.readLine();

		} catch (Exception ex) {
			String errTxt = "Can not read last job key!";
			LOG.fatal(errTxt);
			throw new FatalException(errTxt, ex);
		}
	}

	/**
	 * Read the properties resource file /sequence.dat holding a line like
	 * i.e. 'next_sequence=12'. Return this value and increase and store the
	 * increased number for the next call of this function. Use in this
	 * program whenever you need a number to distinguish two requests.
	 * 
	 * @return returns the next available sequence number
	 */
	protected synchronized String getNextSequenceNumber() {

		// synchronized locks only this Sender instance. Other instances, or other processes
		// sharing the same file, are not excluded.
		Properties properties = new Properties();
		InputStream inputStream = null;

		try {
			String filename = "/sequence.dat";
			URL url = Config.class.getResource(filename);
			// The resource is read through the class path but written back through its URL as a
			// File. So sequence.dat must exist as a plain file in a directory on the class path:
			// new File(URI) accepts only file: URIs and throws for a resource inside a jar.
			inputStream = Config.class.getResourceAsStream(filename);

			properties.load(inputStream);

			String key = "next_sequence";

			// Read and increase seqNumber and write back to file
			String seqNumberTxt = properties.getProperty(key);
			long seqNumber = Long.parseLong(seqNumberTxt);
			// The value read is returned and the value plus one is stored. For example,
			// next_sequence=12 returns "12" and leaves 13 in the file. Properties.store rewrites
			// the whole file, including a comment header.
			properties.setProperty(key, Long.toString(seqNumber + 1));
			try (FileOutputStream fileOutputStream = new FileOutputStream(new File(
					url.toURI()))) {

				properties.store(fileOutputStream, "Next sequence");
			}

			return Long.toString(seqNumber);
		} catch (Exception ex) {
			// Any failure here ends in a FatalException with this same message, whether the
			// resource is missing, the value is not numeric or the write fails.
			String errTxt = "File sequence.dat not found.";
			LOG.fatal(errTxt);
			throw new FatalException(errTxt, ex);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					// ignored
				}
			}
		}

	}

	/**
	 * Write a XML representation of an object to a file.
	 * 
	 * @param  file
	 *            the file to write this object to
	 * @param  object
	 *            the object to serialize to the file
	 * @param  clazz
	 *            the class this object belongs to
	 * @throws  IOException
	 *             is thrown from the constructor of the {@link FileOutputStream}
	 * @throws  ParserConfigurationException
	 *             thrown from {@link DocumentBuilderFactory#newDocumentBuilder()}
	 * @throws  JAXBException
	 *             thrown from {@link JAXBContext#newInstance(Class...)} or
	 *             {@link Marshaller#marshal(Object, org.w3c.dom.Node)}
	 * @throws  TransformerException
	 *             thrown from the transform method
	 */
	protected void writeXMLFile(File file, Object object, Class<?> clazz)
			throws IOException, ParserConfigurationException, JAXBException,
			TransformerException {

		// The stream is opened, and the file truncated, before marshalling. A failure below
		// therefore leaves an empty or partial file behind.
		try (FileOutputStream fileStream = new FileOutputStream(file);) {

			DocumentBuilder db = documentBuilderFactory.newDocumentBuilder();
			Document document = db.newDocument();
			JAXBContext contextObj = JAXBContext.newInstance(clazz);
			Marshaller marshallerObj = contextObj.createMarshaller();

			marshallerObj.marshal(object, document);

			Transformer t = transformerFactory.newTransformer();

			t.setOutputProperty(OutputKeys.INDENT, "yes");
			// Sets the indent width. This key is understood by the Xalan-based transformer shipped
			// with the JDK; INDENT alone does not fix the number of spaces.
			t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");

			DOMSource source = new DOMSource(document);
			StreamResult result = new StreamResult(fileStream);
			t.transform(source, result);

		}

	}

	/**
	 * Extends the given requestContext with values from the config, a fresh
	 * request id and the current transmission date. Non-empty values from the
	 * config overwrite items already provided in the xml/inputfile. Be careful
	 * here. This method is called from most of the public methods within this
	 * class.
	 * 
	 * @param requestContext
	 *            the raw request context to be adapted by properties from the
	 *            config on one hand and by a fresh request id and transmission
	 *            date internally
	 * @return the filled in {@link RequestContextType}
	 * @see {@link Sender#declareSalary(SalaryDeclarationRequestType)} and related
	 */
	protected RequestContextType createRequestContext(RequestContextType requestContext) {

		// Precondition: requestContext must not be null, since it is dereferenced at once. The
		// object is modified in place and also returned.
		Config c = Config.getInstance();

		// Create the user agent if missing
		if (requestContext.getUserAgent() == null) {
			requestContext.setUserAgent(new UserAgentType());
		}
		// requestContext.userAgent.name
		if (!c.getProperty("ua.name").isEmpty()) {
			requestContext.getUserAgent().setName(
					c.getProperty("ua.name"));
		}

		// requestContext.userAgent.producer
		if (!c.getProperty("ua.producer").isEmpty()) {
			requestContext.getUserAgent().setProducer(
					c.getProperty("ua.producer"));
		}

		// requestContext.userAgent.version
		if (!c.getProperty("ua.version").isEmpty()) {
			requestContext.getUserAgent().setVersion(
					c.getProperty("ua.version"));
		}

		// requestContext.userAgent.certificate
		if (!c.getProperty("ua.certificate").isEmpty()) {
			requestContext.getUserAgent().setCertificate(
					c.getProperty("ua.certificate"));
		}

		// requestContext.userAgent.eLMSalaryStandardVersion
		if (!c.getProperty("ua.elmStdVersion").isEmpty()) {
			// The version is parsed as a BigDecimal; a non-numeric value throws
			// NumberFormatException out of this method.
			requestContext.getUserAgent().setELMSalaryStandardVersion(
					new BigDecimal(c
							.getProperty("ua.elmStdVersion")));
		}

		if (!c.getProperty("company_name").isEmpty()) {
			if (requestContext.getCompanyName() == null) {
				requestContext.setCompanyName(new CompanyNameType());

			}
			requestContext.getCompanyName().setHRRCName(
					c.getProperty("company_name"));
		}

		// requestContext.CompanyName.ComplementaryLine
		if (!c.getProperty("company_complementaryline_1")
				.isEmpty()) {
			// Complementary lines are appended to the existing list. Lines from the input are
			// kept, and the configured ones follow them.
			requestContext
					.getCompanyName()
					.getComplementaryLine()
					.add(c.getProperty("company_complementaryline_1"));
		}

		if (!c.getProperty("company_complementaryline_2")
				.isEmpty()) {
			requestContext
					.getCompanyName()
					.getComplementaryLine()
					.add(c.getProperty("company_complementaryline_2"));
		}

		// Every call consumes a fresh sequence number, so each request context built here gets its
		// own request ID.
		requestContext.setRequestID(getNextSequenceNumber());

		try {
			requestContext
					.setTransmissionDate(DatatypeFactory.newInstance()
							.newXMLGregorianCalendar(
									(GregorianCalendar) Calendar.getInstance()));
		} catch (DatatypeConfigurationException e) {
			// Without a DatatypeFactory the error is only logged, and the context is returned
			// without a new transmission date.
			LOG.error(e.getMessage(), e);
		}

		// Unlike the fields above, the monitoring ID is set unconditionally and replaces any value
		// from the input.
		requestContext.setMonitoringID(c.getProperty("monitoringID"));

		// The language code from the input is kept. The configured value, default "de", fills it
		// in only when absent, and it must be a value LanguageCodeType.fromValue accepts.
		if (requestContext.getLanguageCode() == null) {
			requestContext
				.setLanguageCode(LanguageCodeType
						.fromValue(c.getProperty("languageCode", "de")));
		}

		// requestContext.TestCase
		if (Boolean.valueOf(c.getProperty("testcase")))
			requestContext.setTestCase(new EmptyType());

		return requestContext;
	}

	/**
	 * Possibility to call the {@link Transmitter#ping()} method
	 * 
	 * @param file
	 *            the file to write the result to
	 */
	public void ping(File file) {
		PingType pingRequest = new PingType();
		GregorianCalendar now = new GregorianCalendar();

		try {
			pingRequest.setSystemDateTime(Utils.getXMLGregorianCalendar(now));
			PingType pingResponse = transmitter.ping(pingRequest);
			JAXBElement<PingType> jaxbElement = objectFactory
					.createPing(pingResponse);
			writeXMLFile(file, jaxbElement, PingType.class);
		} catch (Exception e) {
			String errTxt = "Ping failed! Message: " + e.getMessage();
			LOG.error(errTxt, e);
			throw new FatalException(errTxt, e);
		}
	}

	/**
	 * Possibility to call the {@link Transmitter#checkInteroperability()} method
	 * 
	 * @param file
	 *            the file to write the result to
	 */
	public void checkInteroperability(File file) {
		CheckInteroperabilityType reqType = new CheckInteroperabilityType();
		// The operands are parsed before the try block. A malformed value therefore escapes as a
		// NumberFormatException, without the log entry and the FatalException wrapping below.
		double operand1 = Double.parseDouble(Config.getInstance().getProperty(
				"interop.firstoperand"));
		double operand2 = Double.parseDouble(Config.getInstance().getProperty(
				"interop.secondoperand"));
		reqType.setFirstOperand(Utils.get2DecimalPlaceValueFromDouble(operand1));
		reqType.setSecondOperand(Utils.get2DecimalPlaceValueFromDouble(operand2));
		reqType.setMonitoringID(Config.getInstance().getProperty(
				"monitoringID"));

		GregorianCalendar now = new GregorianCalendar();

		try {
			reqType.setSystemDateTime(Utils.getXMLGregorianCalendar(now));
			reqType.setUmlautString(Config.getInstance().getProperty(
					"interop.umlautstring"));
			CheckInteroperabilityResponseType infoRequest = transmitter
					.checkInteroperability(reqType);
			JAXBElement<CheckInteroperabilityResponseType> jaxbElement = objectFactory
					.createCheckInteroperabilityResponse((infoRequest));
			writeXMLFile(file, jaxbElement,
					CheckInteroperabilityResponseType.class);
		} catch (Exception e) {
			String errTxt = "CheckInteroperability failed! Message: "
					+ e.getMessage();
			LOG.error(errTxt, e);
			throw new FatalException(errTxt, e);
		}
	}

	/**
	 * A more powerful version of
	 * {@link Sender#declareSalary(File file, File response)}
	 * 
	 * @param payrollDeclaration
	 *            the payroll declaration to send
	 * @return the response of the server as {@link DeclareSalaryResponseType}
	 */
	public DeclareSalaryResponseType declareSalary(
			SalaryDeclarationRequestType payrollDeclaration) {
		try {
			// The caller's object is modified: its request context is completed before sending.
			// The input must therefore already carry a request context.
			payrollDeclaration.setRequestContext(createRequestContext(payrollDeclaration
					.getRequestContext()));

			return transmitter.declareSalary(payrollDeclaration);

		} catch (Exception e) {
			String errTxt = "DeclareSalary failed! Message: " + e.getMessage();
			LOG.error(errTxt, e);
			throw new FatalException(errTxt, e);
		}
	}

	/**
	 * This method sends a {@link SalaryDeclarationRequestType} loaded from a
	 * xml file to the certificate service provider. You will receive a
	 * {@link DeclareSalaryResponseType} analyse-able via
	 * {@link Sender#getStatusFromDeclareSalary(String)} (see below).
	 * 
	 * @param file
	 *            file must contain a valid {@link SalaryDeclarationRequestType}
	 * @param responseFile
	 *            if you provide a file here the response is written as xml into
	 *            this file
	 * @return the jobkey as String to retrieve response status from the
	 *         certification service provider
	 */
	public String declareSalary(File file, File responseFile) {
		try {
			XmlDocument doc = new XmlDocument(file);
			JAXBElement<?> jaxbElement = doc.getAsJAXBElement();			
			// The root element must be a SalaryDeclarationRequestType. Any other document fails
			// the cast and is reported as a FatalException.
			SalaryDeclarationRequestType payrollDeclaration = (SalaryDeclarationRequestType) jaxbElement.getValue();
			DeclareSalaryResponseType responseType = declareSalary(payrollDeclaration);
			
			// With a null response file, the response is used only for its job key; dsNoSend
			// relies on this.
			if (responseFile != null) {
				JAXBElement<DeclareSalaryResponseType> jaxbElement1 = objectFactory
						.createDeclareSalaryResponse(responseType);
				writeXMLFile(responseFile, jaxbElement1,
						DeclareSalaryResponseType.class);
			}

			return responseType.getJobKey();

		} catch (Exception e) {
			String errTxt = "DeclareSalary failed! Message: " + e.getMessage();
			LOG.error(errTxt, e);
			throw new FatalException(errTxt, e);
		}
	}

	/**
	 * Request for a response through the {@link Transmitter#getStatusFromDeclareSalary()}
	 * method.
	 * 
	 * @param jobKey
	 *            you will get by the response of a declare salary
	 * @return a SalaryDeclarationStatusResponseType with the response history
	 *         of the previous payroll declarations
	 */
	public SalaryDeclarationStatusResponseType getStatusFromDeclareSalary(
			String jobKey) {
		try {
			int timeout = Integer.parseInt(Config.getInstance().getProperty(
					"timeout.getStatusFromDeclareSalary", "30"));
			int maxpolling = Integer.parseInt(Config.getInstance().getProperty(
					"maxpolling.getStatusFromDeclareSalary", "3"));
			GetStatusFromDeclareSalaryType statusRequest = new GetStatusFromDeclareSalaryType();
			statusRequest.setJobKey(jobKey);
			statusRequest
					.setRequestContext(createRequestContext(new RequestContextType()));

			SalaryDeclarationStatusResponseType responseType;
			int cpt = 0;
			// Polling rule: the first status request goes out at once, and each later one only
			// after waiting timeout seconds (1000 * timeout milliseconds). The loop stops on a
			// finished job or after maxpolling + 1 requests. With the defaults 30 and 3 that is at
			// most 4 requests and 90 seconds of sleep. An unfinished response is returned as it
			// stands, so callers must check isJobFinished themselves.
			do {
				if (cpt > 0) {
					Thread.sleep(1000 * timeout);
				}
				GregorianCalendar now = new GregorianCalendar();
				// Only the transmission date is refreshed per poll. The request ID drawn once by
				// createRequestContext stays the same for every repetition.
				statusRequest.getRequestContext().setTransmissionDate(
						Utils.getXMLGregorianCalendar(now));
				responseType = transmitter
						.getStatusFromDeclareSalary(statusRequest);
				cpt++;
			} while (responseType.isJobFinished() == false && cpt <= maxpolling);

			return responseType;

		} catch (Exception e) {
			String errTxt = "GetStatusFromDeclareSalary failed! Message: "
					+ e.getMessage();
			LOG.error(errTxt, e);
			throw new FatalException(errTxt, e);
		}
	}

	/**
	 * Request for a response through the {@link Transmitter#getStatusFromDeclareSalary()}
	 * method.
	 * 
	 * @param jobKey
	 *            you will get by the response of a declare salary
	 * @param responseFile
	 *            the detailed response data will be written into the given
	 *            response file
	 */
	public void getStatusFromDeclareSalary(String jobKey, File responseFile) {
		try {

			SalaryDeclarationStatusResponseType responseType = getStatusFromDeclareSalary(jobKey);
			JAXBElement<SalaryDeclarationStatusResponseType> jaxbElement = objectFactory
					.createGetStatusFromDeclareSalaryResponse(responseType);
			writeXMLFile(responseFile, jaxbElement,
					SalaryDeclarationStatusResponseType.class);

		} catch (Exception e) {
			String errTxt = "GetStatusFromDeclareSalary failed! Message: "
					+ e.getMessage();
			LOG.error(errTxt, e);
			throw new FatalException(errTxt, e);
		}
	}

	/**
	 * This method sends a {@link SalaryDeclarationRequestType} loaded from a
	 * xml file to the certificate service provider and polls for the result.
	 * 
	 * @param file
	 *            file must contain a valid {@link SalaryDeclarationRequestType}
	 * @param responseFile
	 *            if you provide a file here the response is written as xml into
	 *            this file
	 * @param responseStatusFile
	 *            the detailed response data will be written into the given
	 *            response file
	 */
	public void declareSalary(File file, File responseFile,
			File responseStatusFile) {
		try {
			// Failures from the inner calls have already been logged and wrapped; here they are
			// logged and wrapped once more.
			String jobKey = declareSalary(file, responseFile);
			getStatusFromDeclareSalary(jobKey, responseStatusFile);
			
		} catch (Exception e) {
			String errTxt = "DeclareSalary failed! Message: " + e.getMessage();
			LOG.error(errTxt, e);
			throw new FatalException(errTxt, e);
		}
	}

	/**
	 * This method sends a {@link SalaryDeclarationRequestType} loaded from a
	 * xml file to the certificate service provider and polls for the result.
	 * 
	 * @param file
	 *            file must contain a valid {@link SalaryDeclarationRequestType}
	 * @param responseFile
	 *            if you provide a file here the response is written as xml into
	 *            this file
	 * @param responseStatusFile
	 *            the detailed response data will be written into the given
	 *            response file
	 * @param keyFile
	 *            The JobKey of the DS will be writen to this file
	 */
	public void declareSalary(File file, File responseFile,
			File responseStatusFile, File keyFile) {
		try {
			String jobKey = declareSalary(file, responseFile);
			// The job key is saved before polling, so it survives a failed or unfinished status
			// request and can be used later with gsfds.
			writeLastJobKey(keyFile, jobKey);
			getStatusFromDeclareSalary(jobKey, responseStatusFile);
		} catch (Exception e) {
			String errTxt = "DeclareSalary failed! Message: " + e.getMessage();
			LOG.error(errTxt, e);
			throw new FatalException(errTxt, e);
		}
	}

	/**
	 * Request for a response through the {@link Transmitter#getResultFromDeclareSalary()}
	 * method.
	 * 
	 * @param file
	 *            file with xml representation of a
	 *            {@link GetResultFromDeclareSalaryType} instance (minimal
	 *            request context with jobkey inside)
	 * @param responseFile
	 *            file for the response xml
	 */
	public void getResultFromDeclareSalary(File file, File responseFile) {
		try {

			XmlDocument doc = new XmlDocument(file);
			JAXBElement<?> jaxbElement = doc.getAsJAXBElement();			
			
			// The file must hold a GetResultFromDeclareSalaryType. Its request context is
			// completed the same way as for a declaration.
			GetResultFromDeclareSalaryType requestType = (GetResultFromDeclareSalaryType) jaxbElement
					.getValue();

			requestType.setRequestContext(createRequestContext(requestType
					.getRequestContext()));

			GetResultFromDeclareSalaryResponseType responseType = transmitter
					.getResultFromDeclareSalary(requestType);

			JAXBElement<GetResultFromDeclareSalaryResponseType> jaxbElement1 = objectFactory
					.createGetResultFromDeclareSalaryResponse(responseType);

			writeXMLFile(responseFile, jaxbElement1,
					GetResultFromDeclareSalaryResponseType.class);

		} catch (Exception e) {
			String errTxt = "GetResultFromDeclareSalary failed! Message: "
					+ e.getMessage();
			LOG.error(errTxt, e);
			throw new FatalException(errTxt, e);
		}
	}

	/**
	 * A more powerful version of
	 * {@link Sender#synchronizeContract(File file, File response)}
	 * 
	 * @param payrollDeclaration
	 *            the payroll declaration to send
	 * @return the response of the server as {@link DeclareSalaryResponseType}
	 */
	public DeclareSalaryResponseType synchronizeContract(
			SalaryDeclarationRequestType payrollDeclaration) {
		try {
			payrollDeclaration.setRequestContext(createRequestContext(payrollDeclaration
					.getRequestContext()));

			return transmitter.synchronizeContract(payrollDeclaration);

		} catch (Exception e) {
			String errTxt = "SynchronizeContract failed! Message: "
					+ e.getMessage();
			LOG.error(errTxt, e);
			throw new FatalException(errTxt, e);
		}
	}

	/**
	 * This method sends a {@link SalaryDeclarationRequestType} loaded from a
	 * xml file to the certificate service provider. You will receive a
	 * {@link DeclareSalaryResponseType} analyse-able via
	 * {@link Sender#getStatusFromSynchronizeContract(String)} (see below).
	 * 
	 * @param file
	 *            file must contain a valid {@link SalaryDeclarationRequestType}
	 * @param responseFile
	 *            the response is written as xml into this file
	 * @return the jobkey as String to retrieve response status from the
	 *         certification service provider
	 */
	public String synchronizeContract(File file, File responseFile) {
		try {
			XmlDocument doc = new XmlDocument(file);
			JAXBElement<?> jaxbElement = doc.getAsJAXBElement();			

			SalaryDeclarationRequestType sdrt = (SalaryDeclarationRequestType) jaxbElement.getValue();
			DeclareSalaryResponseType responseType = synchronizeContract(sdrt);

			JAXBElement<DeclareSalaryResponseType> jaxbElement1 = objectFactory
					.createDeclareSalaryResponse(responseType);
			writeXMLFile(responseFile, jaxbElement1,
					DeclareSalaryResponseType.class);

			return responseType.getJobKey();

		} catch (Exception e) {
			String errTxt = "SynchronizeContract failed! Message: "
					+ e.getMessage();
			LOG.error(errTxt, e);
			throw new FatalException(errTxt, e);
		}
	}

	/**
	 * Request for a response through the {@link Transmitter#getStatusFromSynchronizeContract()}
	 * method.
	 * 
	 * @param jobKey
	 *            you get by the response of a synchronize contract
	 * @return a SalaryDeclarationStatusResponseType with the response history
	 *         of the previous payroll declarations
	 */
	public SalaryDeclarationStatusResponseType getStatusFromSynchronizeContract(
			String jobKey) {
		try {

			int timeout = Integer.parseInt(Config.getInstance().getProperty(
					"timeout.getStatusFromSynchronizeContract", "30"));
			int maxpolling = Integer.parseInt(Config.getInstance().getProperty(
					"maxpolling.getStatusFromSynchronizeContract", "3"));
			// The synchronize contract status request uses the same request and response types as
			// declare salary.
			GetStatusFromDeclareSalaryType statusRequest = new GetStatusFromDeclareSalaryType();
			statusRequest.setJobKey(jobKey);
			statusRequest
					.setRequestContext(createRequestContext(new RequestContextType()));

			SalaryDeclarationStatusResponseType responseType;
			int cpt = 0;
			// Same polling rule as for declare salary: up to maxpolling + 1 requests, timeout
			// seconds apart. The last response is returned whether the job finished or not.
			do {
				if (cpt > 0) {
					Thread.sleep(1000 * timeout);
				}
				GregorianCalendar now = new GregorianCalendar();
				statusRequest.getRequestContext().setTransmissionDate(
						Utils.getXMLGregorianCalendar(now));
				responseType = transmitter
						.getStatusFromSynchronizeContract(statusRequest);
				cpt++;
			} while (responseType.isJobFinished() == false && cpt <= maxpolling);

			return responseType;

		} catch (Exception e) {
			String errTxt = "GetStatusFromSynchronizeContract failed! Message: "
					+ e.getMessage();
			LOG.error(errTxt, e);
			throw new FatalException(errTxt, e);
		}
	}

	/**
	 * Request for a response through the {@link Transmitter#getStatusFromSynchronizeContract()}
	 * method.
	 * 
	 * @param jobKey
	 *            you will get by the response of a synchronize contract
	 * @param file
	 *            the detailed response data will be written into the given
	 *            response file
	 */
	public void getStatusFromSynchronizeContract(String jobKey, File file) {
		try {

			SalaryDeclarationStatusResponseType responseType = getStatusFromSynchronizeContract(jobKey);

			// The status is written under the declare salary status element, the same one
			// getStatusFromDeclareSalary uses.
			JAXBElement<SalaryDeclarationStatusResponseType> jaxbElement = objectFactory
					.createGetStatusFromDeclareSalaryResponse(responseType);
			writeXMLFile(file, jaxbElement,
					SalaryDeclarationStatusResponseType.class);

		} catch (Exception e) {
			String errTxt = "GetStatusFromDeclareSalary failed! Message: "
					+ e.getMessage();
			LOG.error(errTxt, e);
			throw new FatalException(errTxt, e);
		}
	}

	/**
	 * This method sends a {@link SalaryDeclarationRequestType} loaded from a
	 * xml file to the certificate service provider and polls for the result.
	 * 
	 * @param file
	 *            file must contain a valid {@link SalaryDeclarationRequestType}
	 * @param responseFile
	 *            the response is written as xml into this file
	 * @param responseStatusFile
	 *            the detailed response data will be written into the given
	 *            response file
	 */
	public void synchronizeContract(File file, File responseFile,
			File responseStatusFile) {
		try {

			String jobkey = synchronizeContract(file, responseFile);
			getStatusFromSynchronizeContract(jobkey, responseStatusFile);

		} catch (Exception e) {
			String errTxt = "SynchronizeContract failed! Message: "
					+ e.getMessage();
			LOG.error(errTxt, e);
			throw new FatalException(errTxt, e);
		}
	}

	/**
	 * This method sends a {@link SalaryDeclarationRequestType} loaded from a
	 * xml file to the certificate service provider and polls for the result.
	 * 
	 * @param file
	 *            file must contain a valid {@link SalaryDeclarationRequestType}
	 * @param responseFile
	 *            the response is written as xml into this file
	 * @param responseStatusFile
	 *            the detailed response data will be written into the given
	 *            response file
	 * @param keyFile
	 *            The JobKey of the SC will be writen to this file
	 */
	public void synchronizeContract(File file, File responseFile,
			File responseStatusFile, File keyFile) {
		try {

			String jobkey = synchronizeContract(file, responseFile);
			// The job key is saved before polling, so it survives a failed or unfinished status
			// request and can be used later with gsfsc.
			writeLastJobKey(keyFile, jobkey);
			getStatusFromSynchronizeContract(jobkey, responseStatusFile);

		} catch (Exception e) {
			String errTxt = "SynchronizeContract failed! Message: "
					+ e.getMessage();
			LOG.error(errTxt, e);
			throw new FatalException(errTxt, e);
		}
	}

	/**
	 * Request for a response through the {@link Transmitter#getResultFromSynchronizeContract()}
	 * method.
	 * 
	 * @param file
	 *            file with xml representation of a
	 *            {@link GetResultFromDeclareSalaryType} instance (minimal
	 *            request context with jobkey inside)
	 * @param responseFile
	 *            file for the response xml
	 */
	public void getResultFromSynchronizeContract(File file, File responseFile) {
		try {
			XmlDocument doc = new XmlDocument(file);
			JAXBElement<?> jaxbElement = doc.getAsJAXBElement();			

			// Synchronize contract results are requested with the same type as declare salary
			// results.
			GetResultFromDeclareSalaryType requestType = (GetResultFromDeclareSalaryType) jaxbElement
					.getValue();

			requestType.setRequestContext(createRequestContext(requestType
					.getRequestContext()));

			GetResultFromDeclareSalaryResponseType responseType = transmitter
					.getResultFromSynchronizeContract(requestType);

			JAXBElement<GetResultFromDeclareSalaryResponseType> jaxbElement1 = objectFactory
					.createGetResultFromDeclareSalaryResponse(responseType);
			writeXMLFile(responseFile, jaxbElement1,
					GetResultFromDeclareSalaryResponseType.class);

		} catch (Exception e) {
			String errTxt = "GetResultFromSynchronizeContract failed! Message: "
					+ e.getMessage();
			LOG.error(errTxt, e);
			throw new FatalException(errTxt, e);
		}
	}

	/**
	 * Display all available different method calls for easier handling of the
	 * help system.
	 */
	protected void printSyntax() {
		System.out.println("Invalid Syntax!");
		System.out.println("Use one of the following commands:");
		System.out
				.println("\tds        path_to_input_filename path_to_output_filename path_to_output_filename_jobkey");
		System.out.println("\tds2       path_to_input_filename path_to_output_filename");
		System.out.println("\tdsNoSend  path_to_input_filename path_to_output_filename");
		System.out.println("\tgsfds     jobkey path_to_output_filename");
		System.out
				.println("\tds_gsfds  path_to_input_filename path_to_output_filename1, path_to_output_filename2");
		System.out
				.println("\tds_gsfds2 path_to_input_filename path_to_output_filename1, path_to_output_filename2 path_to_output_filename_jobkey");
		System.out.println("\tgrfds     path_to_input_filename path_to_output_filename\n");
		System.out
				.println("\tsc        path_to_input_filename path_to_output_filename path_to_output_filename_jobkey");
		System.out.println("\tgsfsc     jobkey path_to_output_filename");
		System.out
				.println("\tsc_gsfsc  path_to_input_filename path_to_output_filename1, path_to_output_filename2");
		System.out
				.println("\tsc_gsfsc2 path_to_input_filename path_to_output_filename1, path_to_output_filename2 path_to_output_filename_jobkey");
		System.out.println("\tgrfsc     path_to_input_filename path_to_output_filename\n");
		System.out.println("\tping      path_to_output_filename");
		System.out.println("\tinterop   path_to_output_filename");
		System.out.println("\nLegend:");
		System.out.println("\tds:       declare salary");
		System.out.println("\tgsfds:    get status from declare salary");
		System.out.println("\tgrfds:    get result from declare salary");
		System.out.println("\tsc:       synchronize contract");
		System.out.println("\tgsfsc:    get status from synchronize contract");
		System.out.println("\tgrfsc:    get result from synchronize contract\n");
	}

	/**
	 * Converts and check for a string to become a valid File
	 * 
	 * @param name
	 *            of the file to be converted into a File instance
	 * @return the corresponding {@link File}
	 */
	protected File checkAndConvertToFile(String name) {
		try {
			return Utils.checkAndConvertToFile(name);
		} catch (IOException e) {
			String errTxt = "Invalid filename: " + name;
			LOG.fatal(errTxt);
			// Unlike the other methods, this throws a plain RuntimeException naming the rejected
			// file.
			throw new RuntimeException(errTxt, e);
		}
	}

	/**
	 * Runs the specified command with the provided files. If invoked with no
	 * arguments than description is printed. There is a strict order when using
	 * multiple files. Always input file first than output files.
	 * 
	 * @param args
	 *            Extract command and files from arguments
	 */
	protected void parseCmdLine(String args[]) {

		// Too few arguments print the syntax; arguments beyond those a command uses are ignored.
		if (args.length > 0) {
			switch (args[0]) {
			case "dsNoSend": // Declare salary with the TransmitterDontSend
								// system property set
				// Parameter: inputfilename value_for_TransmitterDontSend
				if (args.length < 3) {
					printSyntax();
				} else {
					// This goes into the JVM-wide system properties before declaring and stays set
					// for the rest of the run. No response file is written for this command.
					System.getProperties().setProperty("TransmitterDontSend", args[2]);
					declareSalary(checkAndConvertToFile(args[1]), null);
				}
				break;
			case "ds": // Declare salary (Deklaration senden)
				// Parameter: inputfilename outputfilename outputfilename_jobkey
				if (args.length < 4) {
					printSyntax();
				} else {
					// The key file path is checked before sending, so an invalid path stops the
					// command before the declaration goes out.
					File jobKeyFile = checkAndConvertToFile(args[3]);
					String jobKey = declareSalary(checkAndConvertToFile(args[1]),
							checkAndConvertToFile(args[2]));
					writeLastJobKey(jobKeyFile, jobKey);
				}
				break;
			case "ds2": // Declare salary (Deklaration senden)
				// Parameter: inputfilename outputfilename
				if (args.length < 3) {
					printSyntax();
				} else {
					String jobKey = declareSalary(checkAndConvertToFile(args[1]),
							checkAndConvertToFile(args[2]));
					// ds2 stores the key in the lastjobkey.dat resource, where gsfds2 reads it
					// back.
					writeLastJobKey(jobKey);
				}
				break;
			case "gsfds": // Get status from declare salary
				// Parameter: jobkey outputfilename
				if (args.length < 3) {
					printSyntax();
				} else {
					getStatusFromDeclareSalary(args[1],
							checkAndConvertToFile(args[2]));
				}
				break;
			case "gsfds2": // Get status from declare salary for the last job key
				// Parameter: (ignored) outputfilename
				if (args.length < 3) {
					printSyntax();
				} else {
					// args[1] is not used but must be present. The job key comes from the
					// lastjobkey.dat resource written by ds2.
					getStatusFromDeclareSalary(readLastJobKey(),
							checkAndConvertToFile(args[2]));
				}
				break;
			case "ds_gsfds": // Declare salary and get status from declare salary
				// Parameter: inputfilename outputfilename_ds output_filename_gsfds
				if (args.length < 4) {
					printSyntax();
				} else {
					declareSalary(checkAndConvertToFile(args[1]),
							checkAndConvertToFile(args[2]),
							checkAndConvertToFile(args[3]));
				}
				break;
			case "ds_gsfds2": // Declare salary and get status from declare salary
				// Parameter: inputfilename outputfilename_ds output_filename_gsfds jobkey_file
				if (args.length < 5) {
					printSyntax();
				} else {
					declareSalary(checkAndConvertToFile(args[1]),
							checkAndConvertToFile(args[2]),
							checkAndConvertToFile(args[3]),
							checkAndConvertToFile(args[4]));
				}
				break;

			case "grfds": // Get result from declare salary
				// Parameter: inputfilename outputfilename
				if (args.length < 3) {
					printSyntax();
				} else {
					getResultFromDeclareSalary(checkAndConvertToFile(args[1]),
							checkAndConvertToFile(args[2]));
				}
				break;

			case "sc": // Synchronize contract
				// Parameter: inputfilename outputfilename outputfilename_jobkey
				if (args.length < 4) {
					printSyntax();
				} else {
					// The key file path is checked before sending, so an invalid path stops the
					// command before the contract is sent.
					File jobKeyFile = checkAndConvertToFile(args[3]);
					String jobKey = synchronizeContract(checkAndConvertToFile(args[1]),
							checkAndConvertToFile(args[2]));
					writeLastJobKey(jobKeyFile, jobKey);
				}
				break;
			case "gsfsc": // Get status from synchronize contract
				// Parameter: jobkey outputfilename
				if (args.length < 3) {
					printSyntax();
				} else {
					getStatusFromSynchronizeContract(args[1], checkAndConvertToFile(args[2]));
				}
				break;
			case "sc_gsfsc": // Synchronize contract and get status from synchronize
								// contract
				// Parameter: inputfilename outputfilename_sc output_filename_gsfsc
				if (args.length < 4) {
					printSyntax();
				} else {
					synchronizeContract(checkAndConvertToFile(args[1]),
							checkAndConvertToFile(args[2]), checkAndConvertToFile(args[3]));
				}
				break;
			case "sc_gsfsc2": // Synchronize contract and get status from synchronize
								// contract
				// Parameter: inputfilename outputfilename_sc output_filename_gsfsc
				// jobkey_file
				if (args.length < 5) {
					printSyntax();
				} else {
					synchronizeContract(checkAndConvertToFile(args[1]),
							checkAndConvertToFile(args[2]), checkAndConvertToFile(args[3]),
							checkAndConvertToFile(args[4]));
				}
				break;
			case "grfsc": // Get result from synchronize contract
				// Parameter: inputfilename outputfilename
				if (args.length < 3) {
					printSyntax();
				} else {
					getResultFromSynchronizeContract(checkAndConvertToFile(args[1]),
							checkAndConvertToFile(args[2]));
				}
				break;
			case "ping": // Send a ping request
				// Parameter: outputfilename
				if (args.length < 2) {
					printSyntax();
				} else {
					ping(checkAndConvertToFile(args[1]));
				}
				break;
			case "interop": // Send an interoperability check request.
				// Parameter: outputfilename
				if (args.length < 2) {
					printSyntax();
				} else {
					checkInteroperability(checkAndConvertToFile(args[1]));
				}
				break;
			default:
				printSyntax();
				break;
			}
		} else {
			printSyntax();
		}
	}
	
	/**
	 * Main class calling the {@link Sender#parseCmdLine} method
	 * and hand over necessary arguments therein.
	 * 
	 * @param args
	 *            Parameter strings taken from your command line
	 */
	public static void main(String args[]) {
		Sender sender = new Sender();
		sender.parseCmdLine(args);
	}

}
