package ch.telvaro.step.shared.util;

import org.jasypt.encryption.pbe.StandardPBEStringEncryptor;

/**
 * Decrypts operator-configured secrets (e.g. wss4j.privateKeyPassword with
 * wss4j.privateKeyPassword.encrypted=true). The value is a jasypt PBE text (jasypt's default
 * algorithm, base64); the master password is the setting step.encryption.password (Spring setting,
 * system property or environment variable STEP_ENCRYPTION_PASSWORD).
 */
public final class EncryptionUtil {

    private static final String PASSWORD_KEY = "step.encryption.password";

    private EncryptionUtil() {
    }

    public static String decrypt(final String encrypted) {
        StandardPBEStringEncryptor encryptor = new StandardPBEStringEncryptor();
        encryptor.setPassword(masterPassword());
        return encryptor.decrypt(encrypted);
    }

    private static String masterPassword() {
        String value = SpringContextHolder.getProperty(PASSWORD_KEY);
        if (value == null) {
            value = System.getProperty(PASSWORD_KEY);
        }
        if (value == null) {
            value = System.getenv("STEP_ENCRYPTION_PASSWORD");
        }
        if (value == null || value.isEmpty()) {
            throw new IllegalStateException("Setting " + PASSWORD_KEY + " is missing");
        }
        return value;
    }
}
