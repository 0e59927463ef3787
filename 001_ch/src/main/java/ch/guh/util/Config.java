/*
 * Loads config.properties once from the classpath, derives an environment prefix from it and
 * optionally merges a second resource named by properties.path. Lookups try the
 * environment-prefixed key first and then the plain key. The set*Config methods fill WSS4J option
 * maps for outbound and inbound signing and encryption, using defaults where keys are absent. Each
 * method then finishes with the same Merlin keystore entries.
 */
package ch.guh.util;

import ch.guh.FatalException;
import ch.guh.transmitter.wss.PWCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * - Singleton -Datei - 1. default-properties aus <code>config.properties</code>
 * werden geladen. - 2. Abschnittabfolge "environment" muss als
 * default-properties in Datei: <code>config.properties</code> definiert sein. -
 * 3. Umgebungsspezifische-Properties werden mit der in Abschnitt 2:
 * "environment" genannten Umgebung ergänzt. - 4. Umgebungsspezifische
 * Properties werden aus der in Abschnitt 3: "properties.path"
 * genannten Datei ergänzt.
 * 
 */
public final class Config {

	private static Logger LOG = Logger.getLogger(Config.class);

	/**
	 * Set once by getInstance and never reset, so the properties are read only once per class
	 * loader.
	 */
	private static Config config; // Einziges Objekt der Klasse
	private Properties properties;
	/**
	 * Prefix with a trailing dot, e.g. "test." for environment=test; if the key is absent it
	 * becomes "null." because string concatenation turns null into "null".
	 */
	private String environment;
	private PWCallback pwCallback = new PWCallback();
	
	// Konstruktor
	private Config() {
		properties = new Properties();
		InputStream inputStream = null;
		// Basis Properties laden
		try {
			inputStream = Config.class
					.getResourceAsStream("/config.properties");
			// getResourceAsStream returns null for a missing resource, so it is turned into an
			// IOException to reach the fatal path below.
			if (inputStream == null) {
				throw new IOException("config.properties not found.");
			}
			properties.load(inputStream);
		} catch (IOException ex) {
			String error = "config.properties not found.";
			LOG.fatal(error);
			// A missing base file aborts construction, so getInstance throws and config stays
			// null; a later getInstance call tries to load again.
			throw new FatalException(error,ex);
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException ex) {
				// doNothing
			}
		}
		// Environment holen
		environment = properties.getProperty("environment") + ".";
		// Read after environment is set, so an environment-specific properties.path takes
		// precedence over the plain one.
		String path = getProperty("properties.path");
		if (path != null) {
			Properties ptmp = new Properties();
			try {
				inputStream = Config.class.getResourceAsStream("/" + path);
				if (inputStream == null) {
					throw new IOException(path + " not found.");
				}
				ptmp.load(inputStream);
				// putAll lets the second file replace same-named base entries, including
				// environment-prefixed ones.
				properties.putAll(ptmp);
			} catch (IOException ex) {
				String error = path + " not found.";
				// Unlike the base file, a missing second file is only logged and the base
				// properties stay in use.
				LOG.error(error);
			} finally {
				try {
					if (inputStream != null) {
						inputStream.close();
					}
				} catch (IOException ex) {
					// doNothing
				}
			}
		}
	}

	/**
	 * Liefert den mit id angeforderten Property Wert aus dem
	 * Properties-Objekt, der im Fehlerfall der Defaultwert
	 * <code>defaultValue</code>ist.
	 * 
	 * @param id
	 * @param defaultValue
	 * @return
	 */
	public String getProperty(String id, String defaultValue) {
		// Order is environment-prefixed key, then plain key, then defaultValue, and a
		// whitespace-only value counts as missing at each step. Example with environment test and
		// id keystore.type: test.keystore.type=" " is skipped, keystore.type is absent, so the
		// caller's default "jks" is returned.
		String value = properties.getProperty(environment + id);
		if ((value == null) || (value.trim().length() == 0)) {
			value = properties.getProperty(id);
			if ((value == null) || (value.trim().length() == 0)) {
				return defaultValue;
			} else {
				return value;
			}
		} else {
			return value;
		}
	}

	/**
	 * Liefer den mit id angeforderten Property Wert aus dem Properties-Objekt.
	 * 
	 * @param id
	 * @return
	 */
	public String getProperty(String id) {
		// Same order without a default: the result is null when both keys are absent, and it can
		// be the plain key's blank value, which is returned as-is after the info log.
		String value = properties.getProperty(environment + id);
		if ((value == null) || (value.trim().length() == 0)) {
			value = properties.getProperty(id);
		}
		if ((value == null) || (value.trim().length() == 0)) {
			LOG.info("Property " + id + " not found.");
		}
		return value;
	}

	/**
	 * Stellt das Config Objekt zur Verfügung. Wenn noch nicht vorhanden wird
	 * ein neues Objekt erstellt.
	 * 
	 * @return
	 */
	public static synchronized Config getInstance() {
		// synchronized makes the null check and creation atomic, so concurrent first calls build
		// only one instance.
		if (config == null) {
			config = new Config();
		}
		return config;
	}
	
	private void getProvider(Map<String,Object> map){
		// Keystore settings appended to every signature and encryption map; password, file and
		// alias have no default and are put as null when absent.
		map.put("org.apache.ws.security.crypto.provider", getInstance().getProperty("crypto.provider",
			"org.apache.ws.security.components.crypto.Merlin"));
		map.put("org.apache.ws.security.crypto.merlin.keystore.type", getInstance().getProperty("keystore.type", "jks"));
		map.put("org.apache.ws.security.crypto.merlin.keystore.password", getInstance().getProperty("keystore.password"));
		map.put("org.apache.ws.security.crypto.merlin.file", getInstance().getProperty("keystore.file"));
		map.put("org.apache.ws.security.crypto.merlin.keystore.alias", getInstance().getProperty("keystore.alias"));
	}

	// Outbound Signaturkonfiguration
	public void setOutSignatureConfig(Map<String,Object> map) {
	
		map.put("action", getInstance().getProperty("signature.out.action", "Timestamp Signature"));
		map.put("isBSPCompliant", getInstance().getProperty("signature.out.isBSPCompliant", "false"));
		map.put("timeToLive", getInstance().getProperty("signature.out.timeToLive", "900"));
		map.put("futureTimeToLive", getInstance().getProperty("signature.out.futureTimeToLive", "900"));
		map.put("precisionInMilliseconds",getInstance().getProperty("signature.out.precisionInMilliseconds", "true"));
		map.put("passwordCallbackRef", pwCallback);
		// Default is a semicolon-separated list of {}{namespace}localName entries: {}{SOAP
		// envelope namespace}Body and {}{WSS utility namespace}Timestamp, so the body and the
		// timestamp are signed.
		map.put("signatureParts",getInstance().getProperty("signature.out.signatureParts",
				          "{}{http://schemas.xmlsoap.org/soap/envelope/}Body;{}"
				        + "{http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd}Timestamp"));
		map.put("user", getInstance().getProperty("signature.out.user"));
		map.put("signatureKeyIdentifier", getInstance().getProperty("signature.out.signatureKeyIdentifier", "DirectReference"));
		map.put("mustUnderstand", getInstance().getProperty("signature.out.mustUnderstand", "false"));
		map.put("enableSignatureConfirmation", getInstance().getProperty("signature.out.enableSignatureConfirmation", "false"));
		getProvider(map);
	}

	// Inbound Signaturkonfiguration
	public void setInSignatureConfig(Map<String,Object> map) {

		map.put("action", getInstance().getProperty("signature.in.action", "Signature Timestamp"));
		map.put("isBSPCompliant", getInstance().getProperty("signature.in.isBSPCompliant", "false"));
		map.put("timeToLive", getInstance().getProperty("signature.in.timeToLive", "1800"));
		map.put("futureTimeToLive", getInstance().getProperty("signature.in.futureTimeToLive", "1800"));
		map.put("enableSignatureConfirmation", getInstance().getProperty("signature.in.enableSignatureConfirmation", "false"));
		getProvider(map);
	}

	// Outbound Verschlüsselungskonfiguration
	public void setOutEncryptionConfig(Map<String,Object> map) {
		
		map.put("action", getInstance().getProperty("encryption.out.action", "Encrypt"));
		map.put("isBSPCompliant", getInstance().getProperty("encryption.out.isBSPCompliant", "false"));
		map.put("encryptionParts", getInstance().getProperty("encryption.out.encryptionParts",
								         "{}{http://schemas.xmlsoap.org/soap/envelope/}Body;"));
		map.put("user", getInstance().getProperty("encryption.out.user", "receiver"));
		map.put("mustUnderstand", getInstance().getProperty("encryption.out.mustUnderstand", "true"));
		map.put("encryptionKeyIdentifier", getInstance().getProperty("encryption.out.encryptionKeyIdentifier", "SKIKeyIdentifier"));
		map.put("encryptionSymAlgorithm", getInstance().getProperty("encryption.out.encryptionSymAlgorithm", "http://www.w3.org/2001/04/xmlenc#aes256-cbc"));
		map.put("enableSignatureConfirmation", getInstance().getProperty("encryption.out.enableSignatureConfirmation", "false"));
		getProvider(map);
	}
	
	// Inbound Entschlüsselungskonfiguration
	public void setInDecryptionConfig(Map<String,Object> map) {

		map.put("action", getInstance().getProperty("encryption.in.action", "Encrypt"));
		map.put("isBSPCompliant", getInstance().getProperty("encryption.in.isBSPCompliant", "false"));
		// The same pwCallback object used for outbound signing also supplies the password here.
		map.put("passwordCallbackRef", pwCallback);
		
		getProvider(map);
	}
	
	
}
//end of class
