package ch.guh.transmitter.wss;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.ws.security.WSDocInfo;
import org.apache.ws.security.WSSConfig;
import org.apache.ws.security.WSSecurityEngine;
import org.apache.ws.security.WSSecurityEngineResult;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.handler.RequestData;
import org.apache.ws.security.processor.Processor;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Security engine that processes only those elements of the security header
 * that the subclass selects with {@link #doProcess(QName)}, so decryption and
 * signature verification can run in two separate interceptors.
 * 
 */
public abstract class TSSecurityEngine extends WSSecurityEngine {

	/**
	 * @param el
	 *            name of a child element of the security header
	 * @return true if this engine processes the element
	 */
	protected abstract boolean doProcess(QName el);

	@Override
	public List<WSSecurityEngineResult> processSecurityHeader(Element securityHeader, RequestData requestData)
			throws WSSecurityException {
		List<WSSecurityEngineResult> returnResults = new ArrayList<WSSecurityEngineResult>();
		if (securityHeader == null) {
			return returnResults;
		}

		if (requestData.getWssConfig() == null) {
			requestData.setWssConfig(getWssConfig());
		}

		WSDocInfo wsDocInfo = new WSDocInfo(securityHeader.getOwnerDocument());
		wsDocInfo.setCallbackLookup(getCallbackLookup());
		wsDocInfo.setCrypto(requestData.getSigCrypto());
		wsDocInfo.setSecurityHeader(securityHeader);

		final WSSConfig cfg = getWssConfig();
		Node node = securityHeader.getFirstChild();

		while (node != null) {
			Node nextSibling = node.getNextSibling();
			if (Node.ELEMENT_NODE == node.getNodeType()) {
				QName el = new QName(node.getNamespaceURI(), node.getLocalName());
				Processor p = cfg.getProcessor(el);
				if (p != null && doProcess(el)) {
					List<WSSecurityEngineResult> results = p.handleToken((Element) node, requestData, wsDocInfo);
					if (!results.isEmpty()) {
						returnResults.addAll(0, results);
					}
				}
			}
			// An EncryptedData element that was decrypted has no next sibling any more: go on
			// with the one stored before.
			if (node.getNextSibling() == null && nextSibling != null) {
				node = nextSibling;
			} else {
				node = node.getNextSibling();
			}
		}

		return returnResults;
	}

}
// end of class
