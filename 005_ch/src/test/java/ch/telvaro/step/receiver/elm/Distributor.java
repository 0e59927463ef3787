package ch.telvaro.step.receiver.elm;

import ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort;
import ch.telvaro.step.testtool.AbstractInvoker;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

import org.apache.cxf.endpoint.ClientImpl;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;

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
		final SalaryDeclarationConsumerPort port = unsecuredPort(domain);
		final ClientImpl client = (ClientImpl) ClientProxy.getClient(port);
		addSecurityOutInterceptor(client);
		addSecurityInInterceptor(client);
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
		return JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new StreamSource(xml), type).getValue();
	}
}
