/*
 * Supplies the private key password to WSS4J when it decrypts or signs, and does nothing for other
 * callback usages. The password comes from a property, or from a properties file named by one of
 * two optional settings, with the private key file taking precedence. If the encrypted flag is
 * set, the value is decrypted before it is handed over.
 */
package ch.telvaro.step.receiver.security;

import ch.telvaro.step.shared.util.EncryptionUtil;

import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;

import org.apache.wss4j.common.ext.WSPasswordCallback;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class ReceiverPasswordHandler implements CallbackHandler {
    /*
     * We expect to receive the private key password here (for signing, decryption).
     */

    protected static final Logger LOG = LoggerFactory.getLogger(ReceiverPasswordHandler.class);


    @Value("${wss4j.privateKeyPassword.encrypted}")
    private boolean encrypted;

    @Value("${wss4j.privateKeyPassword}")
    private String password;

    /**
     * Defaults to null when the property is unset, which handle treats the same as an empty value.
     */
    @Value("${wss4j.encryptionPropFile:#{null}}")
    protected String encryptionPropFile;

    @Value("${wss4j.privateKeyFile:#{null}}")
    private String passwordFile;

    @Override
    public void handle(final Callback[] callbacks) throws IOException {
        // Only the first callback is inspected, and the cast expects a WSPasswordCallback.
        WSPasswordCallback pc = (WSPasswordCallback) callbacks[0];

        if (pc.getUsage() == WSPasswordCallback.DECRYPT
                || pc.getUsage() == WSPasswordCallback.SIGNATURE) {

            // gather password from file
            if (passwordFile != null && !passwordFile.isEmpty()) {
                // The value read from the file overwrites the stored field, and a failed read
                // stores null.
                this.password = readPrivateKeyPassword(passwordFile);
            } else if (encryptionPropFile != null && !encryptionPropFile.isEmpty()) {
                this.password = readPrivateKeyPassword(encryptionPropFile);
            }

            // set password into WS-security property
            if (encrypted) {
                // When the flag is set, the value must be in a form that EncryptionUtil.decrypt
                // accepts, whether it came from the property or from a file.
                pc.setPassword(EncryptionUtil.decrypt(password));
            } else {
                pc.setPassword(password);
            }
        }
    }

    /**
     * Returns the wss4j.privateKeyPassword entry, or null if the key is missing or the file can't
     * be read; read errors are logged, not thrown.
     */
    private String readPrivateKeyPassword(final String propertiesFile) {
        try (FileReader reader = new FileReader(propertiesFile, StandardCharsets.UTF_8)) {
            Properties properties = new Properties();
            properties.load(reader);
            return (String) properties.get("wss4j.privateKeyPassword");
        } catch (IOException e) {
            LOG.error("Could not read wss4j.privateKeyPassword from {} : {}", propertiesFile, e.getMessage());
        }
        return null;
    }
}
