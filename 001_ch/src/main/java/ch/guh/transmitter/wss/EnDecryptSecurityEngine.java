package ch.guh.transmitter.wss;

import javax.xml.namespace.QName;

import org.apache.ws.security.WSSecurityEngine;

/**
 * Verarbeitet nur verschlüsselte Schlüssel und Referenzlisten.
 * 
 */

public class EnDecryptSecurityEngine extends TSSecurityEngine {

	/**
	 * Selects exactly the two element types that SignatureSecurityEngine excludes, so the two
	 * engines split the header elements between them.
	 */
	@Override
	protected boolean doProcess(QName el) {
		return el.equals(WSSecurityEngine.ENCRYPTED_KEY)
				|| el.equals(WSSecurityEngine.REFERENCE_LIST);
	}

}
// end of class
