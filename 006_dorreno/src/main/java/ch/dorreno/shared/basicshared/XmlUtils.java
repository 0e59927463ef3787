/*
 * Evaluates an XPath expression against a DOM node, resolving its prefixes through the given
 * namespace context.
 */
package ch.dorreno.shared.basicshared;

import javax.xml.namespace.NamespaceContext;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;

/**
 * XML helpers.
 */
public final class XmlUtils {

	private XmlUtils() {
	}

	/**
	 * The first node the expression selects, or null.
	 */
	public static Node getNodeUsingXPath(Node node, String expression, NamespaceContext namespaceContext)
			throws XPathExpressionException {
		// A fresh XPath per call keeps no state between callers, at the cost of a factory lookup
		// each time.
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(namespaceContext);
		return (Node) xpath.evaluate(expression, node, XPathConstants.NODE);
	}
}
