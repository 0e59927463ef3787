/*
 * Lets the signature engine handle every security header element except encrypted keys and
 * reference lists, which are exactly the two elements EnDecryptSecurityEngine accepts.
 */
package ch.guh.transmitter.wss;

import javax.xml.namespace.QName;

import org.apache.ws.security.WSSecurityEngine;

/**
 * Verarbeitet alle Elemente ausser verschlüsselten Schlüsseln und
 * Referenzlisten.
 * 
 */
public class SignatureSecurityEngine extends TSSecurityEngine {

    @Override
    protected boolean doProcess(final QName el) {
        return el.equals(WSSecurityEngine.ENCRYPTED_KEY) == false && el.equals(WSSecurityEngine.REFERENCE_LIST) == false;
    }

}
