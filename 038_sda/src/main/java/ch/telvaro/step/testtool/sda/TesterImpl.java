/*
 * Calls a salary-declaration web service in either of two schema generations, each time through a
 * CXF client proxy built fresh from a WSDL bundled on the classpath. Every proxy gets the same
 * WS-Security setup: outgoing messages are timestamped, signed and body-encrypted, and incoming
 * ones are checked for timestamp, signature and encryption. Every proxy also gets an HTTP policy
 * and, for https endpoints, TLS material assembled by buildSSLKeystore. All connection settings
 * come from the Properties given to the constructor: "version", "endpointURL", "sslkey", "sslcert"
 * and "sslpartnercacert". The static block registers the BouncyCastle provider before any key is
 * parsed, because private keys are decoded through the "BC" provider.
 */
package ch.telvaro.step.testtool.sda;

import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice.SalaryDeclarationConsumerService;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManagerFactory;

import org.apache.cxf.configuration.jsse.TLSClientParameters;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.endpoint.ClientImpl;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.message.Message;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transports.http.configuration.ConnectionType;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;
import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;
import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;
import org.apache.wss4j.common.EncryptionActionToken;
import org.apache.wss4j.common.SignatureActionToken;
import org.apache.wss4j.common.WSEncryptionPart;
import org.apache.wss4j.common.util.Loader;
import org.apache.wss4j.dom.WSConstants;
import org.apache.wss4j.dom.handler.HandlerAction;
import org.apache.wss4j.dom.handler.WSHandlerConstants;

public class TesterImpl {
    /**
     * The reference is kept, not copied, and is read again on every port build, so changes made to
     * this object after construction affect later calls.
     */
    private final Properties config;
    /**
     * Stays ELM_20200220 when "version" matches neither case. Within this class it is only read by
     * getDorrenoVersion; which port gets built depends on the method the caller invokes.
     */
    private DorrenoVersion dorrenoVersion = DorrenoVersion.ELM_20200220;

    /**
     * Protects both the in-memory JKS store and its "client" key entry. The KeyManagerFactory must
     * be given the same value, or it cannot recover the key.
     */
    private static final String PASSWORD = "distributor";

    private static final String JCE_PROVIDER = "org.bouncycastle.jce.provider.BouncyCastleProvider";

    private static final String JCE_PROVIDER_ID = "BC";

    static {
        // This is a JVM-wide system property set once when the class loads, so it also applies to
        // TLS connections opened by other code in the same process.
        System.setProperty("sun.security.ssl.allowUnsafeRenegotiation", "false");
        try {
            // The provider is loaded by name and added only if none with id "BC" is registered, so
            // repeated loading adds no duplicate. A reflection failure makes class initialization
            // fail, and every later use of TesterImpl then fails too.
            Class<?> providerClass = Loader.loadClass(JCE_PROVIDER);
            if (null == Security.getProvider(JCE_PROVIDER_ID)) {
                Security.addProvider((Provider) providerClass.newInstance());
            }
        } catch (IllegalAccessException | InstantiationException | ClassNotFoundException e) {
            throw new RuntimeException("Adding BouncyCastle provider failed", e);
        }
    }

    /**
     * Builds a new 20200220 proxy for this single request, so the WSDL is parsed and the
     * interceptors and TLS are set up again on every call. Failures from setup or from the service
     * propagate to the caller.
     */
    public DeclareSalaryConsumerResponseType declareSalaryConsumer20200220(DeclareSalaryConsumerType request) throws Exception {
        SalaryDeclarationConsumerPort port = getPort20200220();
        return port.declareSalaryConsumer(request);
    }

    /**
     * Uses its own freshly built proxy and shares no client state with
     * declareSalaryConsumer20200220, so anything linking the two calls must travel inside the
     * request object.
     */
    public GetResultFromDeclareSalaryConsumerResponseType getResultConsumer20200220(GetResultFromDeclareSalaryConsumerType request) throws Exception {
        SalaryDeclarationConsumerPort port = getPort20200220();
        return port.getResultFromDeclareSalaryConsumer(request);
    }

    /**
     * Follows the same flow as the 20200220 methods, but uses the 20130514 WSDL and generated
     * types; the security and TLS setup is identical.
     */
    public ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType declareSalaryConsumer20130514(ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType request) throws Exception {
        ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort port = getPort20130514();
        return port.declareSalaryConsumer(request);
    }

    public ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType getResultConsumer20130514(ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType request) throws Exception {
        ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort port = getPort20130514();
        return port.getResultFromDeclareSalaryConsumer(request);
    }

    public TesterImpl(Properties config) {
        this.config = config;
        // A switch on a String throws NullPointerException when "version" is absent, so that
        // property is required. An unrecognised value keeps the 20200220 default.
        switch (config.getProperty("version")) {
            case "20130514":
                dorrenoVersion = DorrenoVersion.ELM_20130514;
                break;
            case "20200220":
                dorrenoVersion = DorrenoVersion.ELM_20200220;
                break;
        }
    }

    /**
     * The order of steps matters: the endpoint address is set, the interceptors are attached
     * before any call, and the conduit is configured last. A missing "endpointURL" makes the https
     * check below throw NullPointerException.
     */
    protected SalaryDeclarationConsumerPort getPort20200220() {

        // getResource returns null when no WSDL exists at this classpath path.
        SalaryDeclarationConsumerPort port = new SalaryDeclarationConsumerService(
                this.getClass().getClassLoader().getResource("20200220/SalaryDeclarationConsumerService.wsdl")).getSalaryDeclarationConsumer();
        ClientImpl client = (ClientImpl) ClientProxy.getClient(port);
        // This overrides the address written in the WSDL, so the same bundled file can target
        // whichever server the configuration names.
        client.getRequestContext().put(Message.ENDPOINT_ADDRESS, config.getProperty("endpointURL"));

        addSecurityOutInterceptor(client);
        addSecurityInInterceptor(client);

        HTTPConduit httpConduit = (HTTPConduit) client.getConduit();
        HTTPClientPolicy httpClientPolicy = httpConduit.getClient();

        // no chunking, close connections after each call, no timeouts
        httpClientPolicy.setAllowChunking(false);
        httpClientPolicy.setConnection(ConnectionType.CLOSE);
        httpClientPolicy.setConnectionTimeout(0);
        httpClientPolicy.setReceiveTimeout(0);

        // TLS
        if (config.getProperty("endpointURL").startsWith("https://")) {
            // The "client" key entry from buildSSLKeystore is handed to a KeyManager, so the
            // client certificate is sent when the server asks for it.
            try {
                // Only https endpoints reach this point. For plain http the key store is never
                // built, so missing or malformed PEM properties cause no error.
                TLSClientParameters tlsClientParameters = new TLSClientParameters();
                TrustManagerFactory trustManagerFactory = TrustManagerFactory
                        .getInstance(TrustManagerFactory.getDefaultAlgorithm());
                KeyStore keyStore = buildSSLKeystore();
                // Initializing with a non-null store replaces the JVM default trust store, so the
                // server chain must lead to a certificate that buildSSLKeystore placed in this
                // store.
                trustManagerFactory.init(keyStore);
                tlsClientParameters.setTrustManagers(trustManagerFactory.getTrustManagers());
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                // The same store also serves as the key store, so the password must match the one
                // used for setKeyEntry. If no "client" entry was added, no client certificate can
                // be offered.
                keyManagerFactory.init(keyStore, PASSWORD.toCharArray());
                tlsClientParameters.setKeyManagers(keyManagerFactory.getKeyManagers());

                httpConduit.setTlsClientParameters(tlsClientParameters);
            } catch (Exception e) {
                throw new RuntimeException("could not initialize tls keystore", e);
            }
        }
        return port;
    }

    /**
     * Builds the port the same way as getPort20200220, but from the 20130514 WSDL. Key material
     * still goes through buildSSLKeystore, which always decodes PEM with Util20200220.
     */
    protected ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort getPort20130514() {

        ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort port = new ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerService(
                this.getClass().getClassLoader().getResource("20130514/SalaryDeclarationConsumerService.wsdl")).getSalaryDeclarationConsumer();
        ClientImpl client = (ClientImpl) ClientProxy.getClient(port);
        client.getRequestContext().put(Message.ENDPOINT_ADDRESS, config.getProperty("endpointURL"));

        addSecurityOutInterceptor(client);
        addSecurityInInterceptor(client);

        HTTPConduit httpConduit = (HTTPConduit) client.getConduit();
        HTTPClientPolicy httpClientPolicy = httpConduit.getClient();

        // no chunking, close connections after each call, no timeouts
        httpClientPolicy.setAllowChunking(false);
        httpClientPolicy.setConnection(ConnectionType.CLOSE);
        httpClientPolicy.setConnectionTimeout(0);
        httpClientPolicy.setReceiveTimeout(0);

        // TLS
        if (config.getProperty("endpointURL").startsWith("https://")) {
            // Any failure while building TLS material is rethrown as a RuntimeException, so the
            // caller of a declare or getResult method sees it wrapping the original cause.
            try {
                TLSClientParameters tlsClientParameters = new TLSClientParameters();
                TrustManagerFactory trustManagerFactory = TrustManagerFactory
                        .getInstance(TrustManagerFactory.getDefaultAlgorithm());
                KeyStore keyStore = buildSSLKeystore();
                trustManagerFactory.init(keyStore);
                tlsClientParameters.setTrustManagers(trustManagerFactory.getTrustManagers());
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagerFactory.init(keyStore, PASSWORD.toCharArray());
                tlsClientParameters.setKeyManagers(keyManagerFactory.getKeyManagers());

                httpConduit.setTlsClientParameters(tlsClientParameters);
            } catch (Exception e) {
                throw new RuntimeException("could not initialize tls keystore", e);
            }
        }
        return port;
    }

    /**
     * WSS4J runs the actions in list order. The timestamp comes first so that the Timestamp header
     * exists when the signature covering it is computed. Signing of Body and Timestamp follows,
     * and encryption of the Body content comes last, so the signature is taken over the plaintext
     * body.
     */
    private void addSecurityOutInterceptor(ClientImpl client) {

        // Outgoing
        Map<String, Object> properties = new HashMap<>();
        // WS Security signature
        SignatureActionToken signatureToken = new SignatureActionToken();
        // "1" is the alias of the signing key, looked up through the crypto configuration named
        // "TestDistributor-out.properties"; PwCallback is asked for that key's password.
        signatureToken.setUser("1");
        signatureToken.setCryptoProperties("TestDistributor-out.properties");
        signatureToken.setKeyIdentifierId(1);

        // An empty encoding string makes WSS4J sign the whole element rather than only its
        // content.
        WSEncryptionPart signatureBody = new WSEncryptionPart("Body", "http://schemas.xmlsoap.org/soap/envelope/",
                "");
        WSEncryptionPart signatureTimestamp = new WSEncryptionPart("Timestamp",
                "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd", "");
        signatureToken.setParts(Arrays.asList(signatureBody, signatureTimestamp));

        // WS Security encryption
        EncryptionActionToken encryptionToken = new EncryptionActionToken();
        // "receiver" is the alias of the certificate whose public key encrypts the body, resolved
        // through the same crypto configuration as the signing key.
        encryptionToken.setUser("receiver");
        encryptionToken.setCryptoProperties("TestDistributor-out.properties");
        // "Content" encrypts only the children of the SOAP Body and leaves the Body element itself
        // in place, so the envelope keeps its structure.
        WSEncryptionPart encryptedBody = new WSEncryptionPart("Body", "http://schemas.xmlsoap.org/soap/envelope/",
                "Content");
        encryptionToken.setParts(Arrays.asList(encryptedBody));

        // security header actions
        List<HandlerAction> actions = new ArrayList<>();
        actions.add(new HandlerAction(WSConstants.TS, null));
        actions.add(new HandlerAction(WSConstants.SIGN, signatureToken));
        actions.add(new HandlerAction(WSConstants.ENCR, encryptionToken));
        properties.put(WSHandlerConstants.HANDLER_ACTIONS, actions);

        // passwortCallback
        properties.put(WSHandlerConstants.PW_CALLBACK_CLASS, PwCallback.class.getName());

        // add interceptor
        client.getOutInterceptors().add(new WSS4JOutInterceptor(properties));
    }

    /**
     * Checks each response with WSS4J, which rejects a reply that lacks any of the three listed
     * actions. The decryption key and the trust for signature checks both come from the same
     * crypto file used for outgoing messages.
     */
    private void addSecurityInInterceptor(Client client) {
        // Incoming
        Map<String, Object> properties = new HashMap<>();
        properties.put(WSHandlerConstants.ACTION, WSHandlerConstants.TIMESTAMP + " " + WSHandlerConstants.SIGNATURE
                + " " + WSHandlerConstants.ENCRYPT);
        properties.put(WSHandlerConstants.DEC_PROP_FILE, "TestDistributor-out.properties");
        properties.put(WSHandlerConstants.SIG_PROP_FILE, "TestDistributor-out.properties");

        // passwortCallback
        properties.put(WSHandlerConstants.PW_CALLBACK_CLASS, PwCallback.class.getName());

        // add interceptor
        client.getInInterceptors().add(new WSS4JInInterceptor(properties));
    }

    /**
     * Builds a new in-memory JKS on every call. The "client" entry is added only when both sslcert
     * and sslkey are non-empty, and "partnercacert" only when sslpartnercacert is non-empty. With
     * none of them set, the store comes back empty.
     */
    public KeyStore buildSSLKeystore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("jks");
        // Loading with a null stream initializes an empty store. Without this load call,
        // setKeyEntry and setCertificateEntry would throw KeyStoreException.
        keyStore.load(null, PASSWORD.toCharArray());

        String sslkey = config.getProperty("sslkey");
        String sslcert = config.getProperty("sslcert");
        String sslpartnercacert = config.getProperty("sslpartnercacert");

        // The chain holds only the single configured certificate, so the server receives just that
        // certificate and must validate it from its own trust anchors.
        if (sslcert != null && sslcert.length() > 0 && sslkey != null && sslkey.length() > 0) {
            X509Certificate cert = Util20200220.getCertificate(sslcert);
            X509Certificate[] x509Chain = new X509Certificate[1];
            x509Chain[0] = cert;
            PrivateKey privateKey = Util20200220.getPrivateKey(sslkey);
            keyStore.setKeyEntry("client", privateKey, PASSWORD.toCharArray(), x509Chain);
        }

        // This is stored as a trusted certificate entry, the kind of entry the trust manager uses
        // as an anchor when it validates the server.
        if (sslpartnercacert != null && !sslpartnercacert.equals("")) {
            X509Certificate caCert = Util20200220.getCertificate(sslpartnercacert);
            keyStore.setCertificateEntry("partnercacert", caCert);
        }
        return keyStore;
    }

    /**
     * Returns the generation chosen from "version" in the constructor, or ELM_20200220 when that
     * value matched neither case.
     */
    public DorrenoVersion getDorrenoVersion() {
        return dorrenoVersion;
    }
}
