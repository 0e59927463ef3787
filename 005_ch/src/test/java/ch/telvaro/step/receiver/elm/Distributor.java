/*
 * Builds CXF client proxies of the ELM5 consumer service at
 * /services/<domain>/SalaryDeclarationConsumerService20200220 on the given port, and reads test
 * requests from the classpath. port adds AbstractInvoker's security interceptors for both
 * directions. unknownPort adds only an outgoing WS-Security interceptor that uses a different
 * keystore, and unsecuredPort sends and reads plain SOAP. Every call returns a new proxy.
 */
package ch.telvaro.step.receiver.elm;

import ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort;
import ch.telvaro.step.testtool.AbstractInvoker;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

import org.apache.cxf.endpoint.ClientImpl;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;
import org.apache.wss4j.common.EncryptionActionToken;
import org.apache.wss4j.common.SignatureActionToken;
import org.apache.wss4j.dom.WSConstants;
import org.apache.wss4j.dom.handler.HandlerAction;
import org.apache.wss4j.dom.handler.WSHandlerConstants;

/**
 * A distributor as the test tool sends: the test tool's WS-Security (timestamp, signature, encryption
 * with the test keystore security/TestDistributor.p12) on a CXF client of the ELM5 consumer service.
 */
class Distributor extends AbstractInvoker {

	private final String services;

	Distributor(int port) {
		this.services = "http://localhost:" + port + "/services";
	}

	SalaryDeclarationConsumerPort port(String domain) {
		// Starts from the plain proxy and adds the interceptors to that proxy's own client, so
		// proxies from unsecuredPort stay free of WS-Security.
		final SalaryDeclarationConsumerPort port = unsecuredPort(domain);
		final ClientImpl client = (ClientImpl) ClientProxy.getClient(port);
		addSecurityOutInterceptor(client);
		addSecurityInInterceptor(client);
		return port;
	}

	/**
	 * The same security, but signed with the key of security/UnknownDistributor.p12, whose certificate the receiver does not trust.
	 */
	SalaryDeclarationConsumerPort unknownPort(String domain) {
		// No incoming security interceptor is added, so the receiver's answer is read without
		// WS-Security processing.
		final SalaryDeclarationConsumerPort port = unsecuredPort(domain);
		final SignatureActionToken signature = new SignatureActionToken();
		// The signing alias in the keystore named by the UnknownDistributor properties file.
		signature.setUser("1");
		signature.setCryptoProperties("security/UnknownDistributor-out.properties");
		signature.setKeyIdentifierId(1);
		final EncryptionActionToken encryption = new EncryptionActionToken();
		// Encrypts for the certificate under the alias receiver, looked up through the same
		// properties file.
		encryption.setUser("receiver");
		encryption.setCryptoProperties("security/UnknownDistributor-out.properties");
		// WSS4J runs the actions in list order: timestamp, then signature, then encryption.
		final List<HandlerAction> actions = List.of(new HandlerAction(WSConstants.TS), new HandlerAction(WSConstants.SIGN, signature),
				new HandlerAction(WSConstants.ENCR, encryption));
		// PW_CALLBACK_CLASS names the handler that WSS4J asks for the private key password.
		ClientProxy.getClient(port).getOutInterceptors().add(new WSS4JOutInterceptor(Map.of(WSHandlerConstants.HANDLER_ACTIONS, actions,
				WSHandlerConstants.PW_CALLBACK_CLASS, PasswordCallbackHandler.class.getName())));
		return port;
	}

	SalaryDeclarationConsumerPort unsecuredPort(String domain) {
		final JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
		factory.setServiceClass(SalaryDeclarationConsumerPort.class);
		factory.setAddress(services + "/" + domain + "/SalaryDeclarationConsumerService20200220");
		return (SalaryDeclarationConsumerPort) factory.create();
	}

	/**
	 * Reads a request made for the tests from src/test/resources/requests.
	 */
	static <T> T request(String name, Class<T> type) throws JAXBException {
		final InputStream xml = Distributor.class.getResourceAsStream("/requests/" + name);
		// Unmarshalling with the declared type accepts the file's root element whatever its name,
		// and getValue unwraps the JAXBElement; a new JAXBContext is built on every call.
		return JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new StreamSource(xml), type).getValue();
	}
}
