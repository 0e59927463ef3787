package ch.guh.util;

import ch.guh.jaxb.JaxbContexts;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.collections.map.LRUMap;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds the raw bytes, read once, and parses them into a DOM on first use.
 */
public class XmlDocument {
	private byte[] xml; // XML Doc in a byte array
	private Document xmlDoc = null; // XML in tree (DOM)
	private String filename;
	/**
	 * Caches getSingleNodeText results, including null, in an LRUMap with its default capacity.
	 * Entries are not refreshed when the DOM changes.
	 */
	private LRUMap elementsText = new LRUMap();

	private static SDNamespaceContext sdNamespaceContext = new SDNamespaceContext();
	private static DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

	static {
		// Namespace awareness is required for the getElementsByTagNameNS lookups. If the parser
		// rejects the entity features, that is ignored and parsing proceeds without them.
		dbf.setNamespaceAware(true);
		// keine externen Entitäten auflösen
		try {
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// Parser unterstützt die Features nicht
		}
		dbf.setExpandEntityReferences(false);
	}

	/**
	 * Creates a new XmlDocument object from the given XML file
	 * 
	 * @param xmlFile
	 * @throws IOException
	 */

	public XmlDocument(File xmlFile) throws IOException {
		this(new ByteArrayInputStream(Files.readAllBytes(xmlFile.toPath())), xmlFile.getAbsolutePath());
	}

	public XmlDocument(String xmlFile) throws IOException {
		this(new ByteArrayInputStream(Files.readAllBytes(Paths.get(xmlFile))), xmlFile);
	}

	public XmlDocument(InputStream xmlStream, String fileName) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte buffer[] = new byte[4096];
		int bytesread;
		// Reads the whole stream into memory before any parsing.
		while ((bytesread = xmlStream.read(buffer)) > 0) {
			out.write(buffer, 0, bytesread);
		}
		out.flush();

		xml = out.toByteArray();
		filename = fileName;
	}

	/**
	 * Gets the file in DOM
	 * 
	 * @return DOM document
	 */
	public Document getDOM() {
		if (xmlDoc == null) {
			try {
				// A new builder is made per parse from the shared static factory. A parse failure
				// is rethrown unchecked and leaves xmlDoc null, so a later call parses again.
				DocumentBuilder db = dbf.newDocumentBuilder();
				xmlDoc = db.parse(new ByteArrayInputStream(xml));
			} catch (Exception e) {
				throw new RuntimeException("Building DOM failed", e);
			}
		}

		return xmlDoc;
	}

	/**
	 * Save the file
	 * 
	 * @throws IOException
	 */
	public void save(String filename) throws IOException {
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");

			StreamResult result = new StreamResult(new File(filename));
			// Writes the current DOM with indentation, not the original bytes, so DOM edits are
			// saved.
			DOMSource source = new DOMSource(getDOM());
			transformer.transform(source, result);
		} catch (TransformerException trE) {
			throw new IOException(trE.getMessage());
		}
	}

	public void save() throws IOException {
		save(filename);
	}

	/**
	 * Gets the text of the element context/element
	 * 
	 * @param contextElement
	 * @param contextNamespace
	 * @param element
	 * @param namespace
	 * @return
	 */
	public String getSingleNodeText(String contextElement, String contextNamespace, String element, String namespace) {
		String key = contextElement + contextNamespace + element + namespace;
		String value = (String) elementsText.get(key);

		// containsKey distinguishes a cached null, meaning not found, from a key never looked up.
		if ((value == null) && (!(elementsText.containsKey(key)))) {
			Element context = (Element) getSingleNode(getDOM().getDocumentElement(), contextNamespace,
					contextElement);
			value = (context == null) ? null : getSingleNodeText(context, namespace, element);
			elementsText.put(key, value);
		}
		return value;
	}

	/**
	 * Sucht im XML nach einem Element und liefert dessen Text (per
	 * Namespace/localname)
	 * 
	 * @param element
	 * @param namespace
	 * @param localName
	 * @return
	 */
	protected String getSingleNodeText(Element element, String namespace, String localName) {
		Node resultNode = getSingleNode(element, namespace, localName);
		String result = null;

		if (resultNode != null && resultNode.hasChildNodes()) {
			// Returns the value of the first child node only.
			result = resultNode.getChildNodes().item(0).getNodeValue();
		}

		return result;
	}

	/**
	 * Liefert einen Knoten
	 * 
	 * @param element
	 * @param namespace
	 * @param localName
	 * @return
	 */
	public Node getSingleNode(Element element, String namespace, String localName) {
		Node result = null;
		NodeList list = element.getElementsByTagNameNS(namespace, localName);

		// Zero or several matches both yield null. Only a unique element is returned.
		if (list.getLength() == 1) {
			result = list.item(0);
		}

		return result;
	}

	/**
	 * Liefert nun einen Element-Knoten, bei dem der Inhalt des untergeordneten
	 * Textknotens <inhalt> entspricht
	 * 
	 * @param rootNode
	 * @param inhalt
	 * @return
	 */
	public Node getNodeByInhalt(Node rootNode, String inhalt) {
		// Depth-first search in document order, where the first node whose value equals inhalt
		// wins. Elements have a null value, so only text-like nodes match. inhalt must not be
		// null.
		if (inhalt.equals(rootNode.getNodeValue())) {
			return rootNode;
		} else {
			if (rootNode.hasChildNodes()) {
				int i = 0;
				Node result = null;

				while ((i < rootNode.getChildNodes().getLength()) && (result == null)) {
					result = getNodeByInhalt(rootNode.getChildNodes().item(i), inhalt);
					i++;
				}

				return result;
			} else {
				return null;
			}
		}
	}

	public JAXBElement getAsJAXBElement() throws JAXBException {
		// Always unmarshals with the 20130514 service-types context, whatever getVersion reports.
		return (JAXBElement) JaxbContexts.JAXB_CONTEXT_SDST_20130514.createUnmarshaller().unmarshal(
				new ByteArrayInputStream(xml));
	}

	/**
	 * Liefert die Dorreno Version der Datei
	 * 
	 * @return
	 */
	public Version getVersion() {
		// Versions are tried in declaration order. The first whose container namespace holds
		// exactly one SalaryDeclaration or SalaryResult element wins.
		for (Version version : Version.values()) {
			if (getDOM().getElementsByTagNameNS(sdNamespaceContext.getNamespaceURI(Constants.NS_SDC_PRAEFIX, version),
					"SalaryDeclaration").getLength() == 1) {
				return version;
			}

			if (getDOM().getElementsByTagNameNS(sdNamespaceContext.getNamespaceURI(Constants.NS_SDC_PRAEFIX, version),
					"SalaryResult").getLength() == 1) {

				return version;
			}
		}
		return Version.UNKNOWN;
	}
	
} // end of class
