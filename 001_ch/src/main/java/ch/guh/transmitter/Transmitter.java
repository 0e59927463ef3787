/*
 * Wraps a generated JAX-WS port for the salary declaration service in an Apache CXF client and
 * reconfigures that client before every remote call. Each public operation calls configureClient,
 * which first calls getClient to set HTTP timeouts, no-cache headers, an optional proxy, TLS key
 * and trust material for https endpoints, and the endpoint address, then rebuilds the interceptor
 * chains. One port, one set of interceptor objects and one wrapping conduit selector are kept for
 * the instance's lifetime. Each step therefore removes what an earlier call added before adding it
 * again. Settings come from Config and are read once per instance.
 */
package ch.guh.transmitter;

import ch.guh.FatalException;
import ch.guh.transmitter.interceptor.MessageStoreAfterDecryptionInInterceptor;
import ch.guh.transmitter.interceptor.MessageStoreAfterEncryptionOutInterceptor;
import ch.guh.transmitter.interceptor.MessageStoreAfterSignatureOutInterceptor;
import ch.guh.transmitter.interceptor.MessageStoreInterceptor;
import ch.guh.transmitter.interceptor.WSS4JInDecryptInterceptor;
import ch.guh.transmitter.interceptor.WSS4JInSignatureInterceptor;
import ch.guh.transmitter.interceptor.WSS4JOutEncryptInterceptor;
import ch.guh.transmitter.interceptor.WSS4JOutSignatureInterceptor;

import ch.guh.util.Config;
import ch.dorreno.schema.sd._20130514.SalaryDeclarationFault;
import ch.dorreno.schema.sd._20130514.SalaryDeclarationPort;
import ch.dorreno.schema.sd._20130514.SalaryDeclarationService;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.DeclareSalaryResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.GetResultFromDeclareSalaryResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.GetResultFromDeclareSalaryType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.GetStatusFromDeclareSalaryType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.SalaryDeclarationRequestType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.SalaryDeclarationStatusResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationservicetypes.CheckInteroperabilityResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationservicetypes.CheckInteroperabilityType;
import ch.dorreno.schema.sd._20130514.salarydeclarationservicetypes.PingType;

import java.io.InputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.cxf.binding.soap.saaj.SAAJOutInterceptor;
import org.apache.cxf.configuration.jsse.TLSClientParameters;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.endpoint.ClientImpl;
import org.apache.cxf.endpoint.ConduitSelector;
import org.apache.cxf.endpoint.Endpoint;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.JaxWsClientFactoryBean;
import org.apache.cxf.message.Exchange;
import org.apache.cxf.message.Message;
import org.apache.cxf.transport.Conduit;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transports.http.configuration.ConnectionType;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;
import org.apache.log4j.Logger;

/**
 * Encryption, signature
 *
 */
public class Transmitter {

	static Logger LOG = Logger.getLogger(ch.guh.transmitter.Transmitter.class);

	/**
	 * 11 * 60 * 1000 = 660000 ms, one minute above the receive timeout; it is applied to the
	 * ClientImpl on every call, so a subclass may change it between calls.
	 */
	private static final int DEFAULT_SYNCHRONOUS_TIMEOUT = 11 * 60 * 1000;
	protected int synchronousTimeout = DEFAULT_SYNCHRONOUS_TIMEOUT;

	// default connection timeout
	private static final int DEFAULT_CONNECTION_TIMEOUT = 30 * 1000;
	/**
	 * 30 * 1000 = 30000 ms; read into a new HTTPClientPolicy on every getClient call.
	 */
	protected long connectionTimeout = DEFAULT_CONNECTION_TIMEOUT;

	// default receive timeout
	private static final int DEFAULT_RECEIVE_TIMEOUT = 10 * 60 * 1000;
	/**
	 * 10 * 60 * 1000 = 600000 ms, the time allowed for the server's response.
	 */
	protected long receiveTimeout = DEFAULT_RECEIVE_TIMEOUT;

	/**
	 * Created once in init; configureClient removes these from the chains by identity, so the
	 * fields must keep the same objects for the whole lifetime of the instance.
	 */
	private MessageStoreAfterSignatureOutInterceptor msgStoreAfterSignatureOutInterceptor;
	private MessageStoreAfterEncryptionOutInterceptor messageStoreAfterEncryptionOutInterceptor;
	private MessageStoreAfterDecryptionInInterceptor msgStoreAfterDecryptionInInterceptor;

	private WSS4JOutSignatureInterceptor wss4jOutSignatureInterceptor;
	private WSS4JOutEncryptInterceptor wss4jOutEncryptInterceptor;

	private WSS4JInSignatureInterceptor wss4jInSignatureInterceptor;
	private WSS4JInDecryptInterceptor wss4jInDecryptInterceptor;

	/**
	 * The wrapping selector last installed by getClient, compared by identity so the original
	 * selector is wrapped only once.
	 */
	private ConduitSelector configuredConduitSelector;

	/**
	 * Overwritten in init from the trustAllCertificates property; only when it is false is a
	 * truststore loaded.
	 */
	private boolean trustAllCertificate = true;

	/**
	 * Null means no proxy; the port is only parsed and used when a non-blank host is configured.
	 */
	private String httpProxyHost = null;
	private int httpProxyPort = 0;

	SalaryDeclarationService salaryDeclarationService;
	SalaryDeclarationPort salaryDeclarationPort;

	/**
	 * Field initializers run before the constructor body, so these values are read once per
	 * instance; endpoint.url must be set, because getClient calls startsWith on it.
	 */
	String endPointURL = Config.getInstance().getProperty("endpoint.url");
	String truststorePassword = Config.getInstance().getProperty("truststore.password");
	String truststoreFile = Config.getInstance().getProperty("truststore.file");
	String truststoreType = Config.getInstance().getProperty("truststore.type");

	String keystorePassword = Config.getInstance().getProperty("keystore.password");
	String keystoreAlias = Config.getInstance().getProperty("keystore.alias");
	String privateKeyPassword = Config.getInstance().getProperty("privateKey.password");
	String keystoreFile = Config.getInstance().getProperty("keystore.file");
	String keystoreType = Config.getInstance().getProperty("keystore.type");

	/**
	 * All setup happens in init; a FatalException thrown there aborts construction.
	 */
	public Transmitter() {
		init();
	}

	protected void init() {
		// read the properties
		String value = Config.getInstance().getProperty("trustAllCertificates");
		// Only "true", ignoring case and surrounding spaces, enables it; for example " TRUE "
		// enables, while an absent value or "yes" disables.
		if(null!=value && value.trim().toLowerCase().equals("true")) {
			this.trustAllCertificate = true;
		}
		else this.trustAllCertificate = false;

		this.msgStoreAfterSignatureOutInterceptor = new MessageStoreAfterSignatureOutInterceptor();
		this.messageStoreAfterEncryptionOutInterceptor = new MessageStoreAfterEncryptionOutInterceptor();
		this.msgStoreAfterDecryptionInInterceptor = new MessageStoreAfterDecryptionInInterceptor();

		this.wss4jOutSignatureInterceptor = new WSS4JOutSignatureInterceptor();
		this.wss4jOutEncryptInterceptor = new WSS4JOutEncryptInterceptor();
		this.wss4jInSignatureInterceptor = new WSS4JInSignatureInterceptor();
		this.wss4jInDecryptInterceptor = new WSS4JInDecryptInterceptor();

		// The port is created once; every operation shares it and therefore the same underlying
		// CXF client.
		this.salaryDeclarationService = new SalaryDeclarationService();
		this.salaryDeclarationPort = salaryDeclarationService.getSalaryDeclaration();

		value = Config.getInstance().getProperty("httpProxyHost");
		// A missing or non-numeric port, such as "80a" or a blank value, makes parseInt throw;
		// this is logged and rethrown as FatalException.
		if (null != value && value.trim().length() > 0) {
			this.httpProxyHost = value;
			value = Config.getInstance().getProperty("httpProxyPort");
			try {
				this.httpProxyPort = Integer.parseInt(value);
			} catch (NumberFormatException ex) {
				String invalidProxyPort = "Invalid proxy port defined. Please check the configuration config.properties.";
				LOG.fatal(invalidProxyPort, ex);
				throw new FatalException(invalidProxyPort, ex);
			}
		}

	}

	public String getEndPointURL() {
		return endPointURL;
	}

	/**
	 * Ping passes true so the WS-Security signing and encryption interceptors are left out of both
	 * chains for this call.
	 */
	public PingType ping(PingType pingRequest) {

		configureClient(true);
		return salaryDeclarationPort.ping(pingRequest);

	}

	/**
	 * Every other operation passes false, which restores signing and encryption before delegating
	 * to the port; a SalaryDeclarationFault from the port propagates unchanged.
	 */
	public CheckInteroperabilityResponseType checkInteroperability(CheckInteroperabilityType checkInterop) {

		configureClient(false);
		return salaryDeclarationPort.checkInteroperability(checkInterop);

	}

	public DeclareSalaryResponseType declareSalary(SalaryDeclarationRequestType salaryDeclarationRequest)
			throws SalaryDeclarationFault {
		configureClient(false);
		return salaryDeclarationPort.declareSalary(salaryDeclarationRequest);
	}

	public ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.SalaryDeclarationStatusResponseType getStatusFromDeclareSalary(
			GetStatusFromDeclareSalaryType getStatusFromDeclareSalary) throws SalaryDeclarationFault {

		configureClient(false);
		return salaryDeclarationPort.getStatusFromDeclareSalary(getStatusFromDeclareSalary);
	}

	public ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.GetResultFromDeclareSalaryResponseType getResultFromDeclareSalary(
			GetResultFromDeclareSalaryType getResultFromDeclareSalary) throws SalaryDeclarationFault {
		configureClient(false);
		return salaryDeclarationPort.getResultFromDeclareSalary(getResultFromDeclareSalary);
	}

	/**
	 * Contract synchronization reuses the declaration request and response types, and its status
	 * and result calls below reuse the declaration query types.
	 */
	public DeclareSalaryResponseType synchronizeContract(SalaryDeclarationRequestType salaryDeclarationRequest)
			throws SalaryDeclarationFault {

		configureClient(false);
		return salaryDeclarationPort.synchronizeContract(salaryDeclarationRequest);

	}

	public SalaryDeclarationStatusResponseType getStatusFromSynchronizeContract(
			GetStatusFromDeclareSalaryType getStatusFromDeclareSalary) throws SalaryDeclarationFault {
		configureClient(false);
		return salaryDeclarationPort.getStatusFromSynchronizeContract(getStatusFromDeclareSalary);
	}

	public ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.GetResultFromDeclareSalaryResponseType getResultFromSynchronizeContract(
			GetResultFromDeclareSalaryType getStatusFromDeclareSalary) throws SalaryDeclarationFault {
		configureClient(false);
		return salaryDeclarationPort.getResultFromSynchronizeContract(getStatusFromDeclareSalary);

	}

	/**
	 * Because the port and its client persist across calls, interceptors from the previous call
	 * are still attached; this method clears them, then adds back the set that matches the current
	 * flags and call type.
	 */
	private void configureClient(boolean isPing) {

		Client client = getClient(salaryDeclarationPort);

		((ClientImpl) client).setSynchronousTimeout(this.synchronousTimeout);

		// Runs after getClient, so this string value, which defaults to "true", replaces the
		// Boolean.TRUE that getClient stored under the same key.
		client.getRequestContext().put("schema-validation-enabled",
				Config.getInstance().getProperty("schema.validation.enabled", "true"));

		// SAAJOutInterceptor is matched by type and the others by identity; without this removal,
		// each call would append another copy of each interceptor.
		client.getOutInterceptors().removeIf(i -> i instanceof SAAJOutInterceptor
				|| i == this.msgStoreAfterSignatureOutInterceptor || i == this.messageStoreAfterEncryptionOutInterceptor
				|| i == this.wss4jOutSignatureInterceptor || i == this.wss4jOutEncryptInterceptor);
		client.getInInterceptors().removeIf(i -> i == this.msgStoreAfterDecryptionInInterceptor
				|| i == this.wss4jInSignatureInterceptor || i == this.wss4jInDecryptInterceptor);
		// The fault-store interceptors are created fresh on each call, so they can only be removed
		// by type.
		client.getOutFaultInterceptors().removeIf(i -> i instanceof MessageStoreInterceptor);
		client.getInFaultInterceptors().removeIf(i -> i instanceof MessageStoreInterceptor);

		client.getOutInterceptors().add(new SAAJOutInterceptor());

		// The value is lowercased but not trimmed, so " true" disables the store, and an absent
		// property counts as enabled.
		if (Config.getInstance().getProperty("enable_message_store", "true").toLowerCase()
				.equals("true")) {
			client.getOutInterceptors().add(this.msgStoreAfterSignatureOutInterceptor);
			client.getInInterceptors().add(this.msgStoreAfterDecryptionInInterceptor);
		}

		// Added regardless of the flags, including for ping.
		client.getOutInterceptors().add(this.messageStoreAfterEncryptionOutInterceptor);

		if (!isPing) {
			client.getOutInterceptors().add(this.wss4jOutSignatureInterceptor);
			client.getOutInterceptors().add(this.wss4jOutEncryptInterceptor);

			client.getInInterceptors().add(this.wss4jInSignatureInterceptor);
			client.getInInterceptors().add(this.wss4jInDecryptInterceptor);
		}

		// Uses the same rule as enable_message_store: an absent value enables it, and it is
		// lowercased but not trimmed.
		if (Config.getInstance().getProperty("enable_message_fault_store", "true").toLowerCase()
				.equals("true")) {
			client.getOutFaultInterceptors().add(new MessageStoreInterceptor("post-protocol", "OutFault"));
			client.getInFaultInterceptors().add(new MessageStoreInterceptor("post-invoke", "InFault"));
		}

	}

	/**
	 * Loads the port interface by name through this class's loader; getClient wraps a
	 * ClassNotFoundException in a RuntimeException.
	 */
	private Class getServiceClass() throws ClassNotFoundException {

		return this.getClass().getClassLoader().loadClass("ch.dorreno.schema.sd._20130514.SalaryDeclarationPort");
	}

	protected Client getClient(SalaryDeclarationPort salaryDeclarationPort) {

		JaxWsClientFactoryBean jaxWsClientFactoryBean = new JaxWsClientFactoryBean();

		try {
			jaxWsClientFactoryBean.setServiceClass(getServiceClass() );
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}

		// The returned client is the one behind the passed port, so everything configured below
		// affects every later call through that port.
		Client client = ClientProxy.getClient(salaryDeclarationPort);

		Map<String, Object> requestContext = client.getRequestContext();

		requestContext.put("schema-validation-enabled", Boolean.TRUE);

		// Assumes an HTTP transport; the conduit is configured here and later captured by the
		// wrapping selector.
		HTTPConduit httpConduit = (HTTPConduit) client.getConduit();

		// A new policy is built on each call, so timeout or proxy changes made since the previous
		// call take effect.
		HTTPClientPolicy httpClientPolicy = new HTTPClientPolicy();

		// timeout for initial connect
		httpClientPolicy.setConnectionTimeout(this.connectionTimeout);

		// this is how long the server has to process and respond
		httpClientPolicy.setReceiveTimeout(this.receiveTimeout);

		httpClientPolicy.setAllowChunking(false);
		httpClientPolicy.setConnection(ConnectionType.CLOSE);
		httpClientPolicy.setAutoRedirect(false);

		httpClientPolicy.setCacheControl("max-age=0, no-cache, no-store, must-revalidate");

		Map<String, List<String>> protocolHeaders = new LinkedHashMap<String, List<String>>();
		requestContext.put(Message.PROTOCOL_HEADERS, protocolHeaders);

		List<String> header = new ArrayList<>();
		header.add("no-cache");
		protocolHeaders.put("Pragma", header);

		if(null!=this.httpProxyHost && !this.httpProxyHost.isEmpty()) {
			httpClientPolicy.setProxyServer(this.httpProxyHost);
			httpClientPolicy.setProxyServerPort(this.httpProxyPort);
		}

		httpConduit.setClient(httpClientPolicy);

		String url = getEndPointURL();

		if (url.startsWith("https://")) {
			TLSClientParameters tlsClientParameters = new TLSClientParameters();

			try {

				KeyStore keyStore;
				InputStream inputStream;
				// Construct a custom keyStore

				keyStore = KeyStore.getInstance(this.keystoreType);
				// A relative path resolves against this class's package; a missing resource yields
				// null, and KeyStore.load(null, password) creates an empty store instead of
				// failing.
				inputStream = Transmitter.class.getResourceAsStream(this.keystoreFile);
				keyStore.load(inputStream, this.keystorePassword.toCharArray());
				if (inputStream != null) {
					inputStream.close();
				}

				// get key manager factory from keystore
				KeyManagerFactory keyFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				// The private key password is configured separately from the keystore password and
				// may differ from it.
				keyFactory.init(keyStore, this.privateKeyPassword.toCharArray());
				KeyManager km[] = keyFactory.getKeyManagers();
				tlsClientParameters.setKeyManagers(km);
				// select alias to use for this client
				tlsClientParameters.setCertAlias(this.keystoreAlias);

				// The truststore is loaded the same way as the keystore, from its own file, type
				// and password properties.
				if (!trustAllCertificate) {
					// Construct a trustStore

					// get trust store from keystore
					keyStore = KeyStore.getInstance(this.truststoreType);
					inputStream = Transmitter.class.getResourceAsStream(this.truststoreFile);
					keyStore.load(inputStream, this.truststorePassword.toCharArray());
					if (inputStream != null) {
						inputStream.close();
					}

					TrustManagerFactory trustFactory = TrustManagerFactory
							.getInstance(TrustManagerFactory.getDefaultAlgorithm());
					trustFactory.init(keyStore);
					TrustManager[] tm = trustFactory.getTrustManagers();
					tlsClientParameters.setTrustManagers(tm);
				}

			} catch (Exception ex) {
				String error = "Error in setup for ssl: " + ex.getMessage();
				LOG.fatal(error);
				throw new FatalException(error, ex);
			}

			// The protocol is TLS, the host name check stays on, and the offered cipher suites are
			// limited to getCipherSuiteList.
			tlsClientParameters.setSecureSocketProtocol("TLS");
			tlsClientParameters.setDisableCNCheck(false);

			tlsClientParameters.setCipherSuites(getCipherSuiteList());

			httpConduit.setTlsClientParameters(tlsClientParameters);
		}

		// The address is set on every call, so the configured URL is used for each request.
		client.getRequestContext().put(Message.ENDPOINT_ADDRESS, url);

		// On the first call the original selector is wrapped; later calls find that wrapper here
		// and return, so wrappers never nest.
		if (client.getConduitSelector() == this.configuredConduitSelector) {
			return client;
		}

		final ConduitSelector conduitSelector = client.getConduitSelector();

		// always use the conduit configured above, delegate everything else
		client.setConduitSelector(new ConduitSelector() {
			@Override
			public void prepare(Message message) {
				conduitSelector.prepare(message);
			}

			public Conduit selectConduit(Message message) {
				return httpConduit;
			}

			@Override
			public void complete(Exchange exchange) {
				conduitSelector.complete(exchange);
			}

			@Override
			public Endpoint getEndpoint() {
				return conduitSelector.getEndpoint();
			}

			@Override
			public void setEndpoint(Endpoint endpoint) {
				conduitSelector.setEndpoint(endpoint);
			}
		});
		this.configuredConduitSelector = client.getConduitSelector();

		return client;
	}

	/**
	 * Builds a new list on each call; the entries are offered in the order they are added.
	 */
	private List<String> getCipherSuiteList() {

		List<String> enabledCiphers = new ArrayList<String>();
		enabledCiphers.add("TLS_DHE_RSA_WITH_AES_256_CBC_SHA");
		enabledCiphers.add("TLS_DHE_DSS_WITH_AES_256_CBC_SHA");
		enabledCiphers.add("TLS_DHE_RSA_WITH_AES_128_CBC_SHA");
		enabledCiphers.add("TLS_DHE_DSS_WITH_AES_128_CBC_SHA");
		enabledCiphers.add("TLS_RSA_WITH_AES_256_CBC_SHA");
		enabledCiphers.add("TLS_RSA_WITH_AES_128_CBC_SHA");

		enabledCiphers.add("TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA");
		enabledCiphers.add("TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA");
		enabledCiphers.add("TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA");
		enabledCiphers.add("TLS_ECDH_RSA_WITH_AES_256_CBC_SHA");
		enabledCiphers.add("TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA");
		enabledCiphers.add("TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA");
		enabledCiphers.add("TLS_ECDH_RSA_WITH_AES_128_CBC_SHA");
		enabledCiphers.add("TLS_ECDH_ECDSA_WITH_AES_128_CBC_SHA");
		enabledCiphers.add("TLS_EMPTY_RENEGOTIATION_INFO_SCSV");

		return enabledCiphers;

	}

}
