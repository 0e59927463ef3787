package ch.dorreno.samples.transmitter;

import ch.dorreno.schema.sd._20051002.salarydeclarationservicetypes.ObjectFactory;

import java.net.URL;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.SAXException;

/**
 * Caching factory for some global constants
 */
public class Context {
	private static final Log log = LogFactory.getLog(Context.class);
	private static Context instance;
	private JAXBContext context;
	private Schema schema;

	/**
	 * Access the singleton instance of the application context
	 */
	public static synchronized Context getInstance() {
		// Lazy creation under the class lock, so concurrent first calls share one instance.
		if (null == instance) {
			instance = new Context();
		}
		return instance;	
	}
	
	private Context() {
		// private constructor for singleton
		try {
			// All three ObjectFactory classes are registered, so elements from each schema package
			// can be read and written through one context.
			context = JAXBContext.newInstance(
					ObjectFactory.class, 
					ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.ObjectFactory.class,
					ch.dorreno.schema.sd._20051002.salarydeclaration.ObjectFactory.class
					);
		} catch (JAXBException e) {
			log.error(e.getMessage(), e);
			// Only the message is carried into the RuntimeException; the stack trace is in the
			// log.
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Access an URL to some resource
	 */
	protected URL getResource(String name) {
		// Returns null when the resource is not on the classpath.
		return this.getClass().getClassLoader().getResource(name);
	}
	
	/**
	 * Loads (and caches) the SalaryDeclaration schema.
	 */
	public Schema getSchema() {
		if (null == schema) {
			schema = createSchema();
		}
		return schema;
	}

	/**
	 * Actually loads the SalaryDeclaration xsd schema.
	 */
	protected Schema createSchema() {
		SchemaFactory sf = SchemaFactory.newInstance(javax.xml.XMLConstants.W3C_XML_SCHEMA_NS_URI);
		try {
			// For simplicity we load only the types definition xsd
			return sf.newSchema(getResource("schema/SalaryDeclarationServiceTypes.xsd"));
		} catch (SAXException e) {
			log.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());
		}
	}	

	/**
	 * Provides a JAXB unmarshaller (for deserializing XML)
	 * @return Unmarshaller usable with SalaryDeclaration
	 */
	public Unmarshaller getUnmarshaller() {
		// A fresh unmarshaller per call, because JAXB unmarshallers are not thread-safe and are
		// never shared here.
		return createUnmarshaller();	
	}

	/**
	 * Actually loads the binding used to deserialize the xml into Java-Objects
	 */
	protected Unmarshaller createUnmarshaller() {
		try {
			Unmarshaller unmarshaller = context.createUnmarshaller();
			// With the schema set, input that does not match it makes unmarshal throw an
			// UnmarshalException.
			unmarshaller.setSchema(getSchema());
			return unmarshaller;
		} catch (JAXBException e) {
			log.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Provides the JAXB marshaller to serialize Java-Objects (into xml).
	 * @return Marshaller usable with SalaryDeclaration
	 */
	public Marshaller getMarshaller() {
		return createMarshaller();
	}
	
	/**
	 * Actually loads the binding used to serialize the Java-Objects into xml
	 */
	protected Marshaller createMarshaller() {
		try {
			Marshaller marshaller = context.createMarshaller();
			// Likewise, marshalling objects that do not fit the schema throws.
			marshaller.setSchema(getSchema());
			return marshaller;
		} catch (JAXBException e) {
			log.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());
		}
	}

}
