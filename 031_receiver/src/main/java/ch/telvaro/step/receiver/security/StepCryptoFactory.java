/*
 * Builds a WSS4J Crypto from the given properties, so callers can supply how it is created.
 */
package ch.telvaro.step.receiver.security;

import java.util.Properties;

import org.apache.wss4j.common.crypto.Crypto;
import org.apache.wss4j.common.ext.WSSecurityException;

public interface StepCryptoFactory {
    Crypto createWith(Properties properties) throws WSSecurityException;
}
