/*
 * Extends the WSS4J Merlin so that one certificate given as bytes serves as the crypto source. The
 * constructor reads the bytes as text, trims every line and rejoins the lines with newlines.
 * getX509Certificates parses that text with the inherited loadCertificate and returns it as a
 * one-element array, whatever CryptoType is asked for.
 */
package ch.telvaro.step.testtool.sda;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.cert.X509Certificate;

import org.apache.wss4j.common.crypto.CryptoType;
import org.apache.wss4j.common.ext.WSSecurityException;

public class Merlin extends org.apache.wss4j.common.crypto.Merlin {

	protected String cert = null;
	public Merlin(byte[] cert) {
		BufferedReader					br		= new BufferedReader(new InputStreamReader( new ByteArrayInputStream( cert ) ));
		
		StringBuilder sb = new StringBuilder();
		try {
			for ( String currentLine = null; (currentLine = br.readLine()) != null;  ) {
			    sb.append( currentLine.trim() + "\n" );
			}
			this.cert = sb.toString();
			
		} catch (IOException e) {
			this.cert = String.valueOf( cert );	
		}
	}
	
	
    public X509Certificate[] getX509Certificates(CryptoType cryptoType)
        throws WSSecurityException {
		
		if ( cert == null) {
			return null;
		} else {
			
	        X509Certificate[]	x509certs	= new X509Certificate[1];
	        
	        // getBytes uses the platform default charset, the same one the constructor's reader
	        // used.
	        ByteArrayInputStream bais = new ByteArrayInputStream( cert.getBytes() );
			x509certs[0] = loadCertificate(bais);		
			return x509certs;
		}
	}
}
