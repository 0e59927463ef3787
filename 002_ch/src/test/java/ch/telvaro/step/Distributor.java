package ch.telvaro.step;

import ch.telvaro.step.testtool.AbstractInvoker;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

import org.apache.cxf.endpoint.ClientImpl;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;

/**
 * A distributor as the test tools send: CXF clients of the ELM4 (20130514) and ELM5 (20200220)
 * consumer services, with the test tool's WS-Security (timestamp, signature, encryption with the
 * test keystore security/TestDistributor.p12).
 */
class Distributor extends AbstractInvoker {

	private final String services;

	Distributor(int port) {
		this.services = "http://localhost:" + port + "/services";
	}

	ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort elm4(String domain) {
		return secured(elm4Unsecured(domain));
	}

	/**
	 * ELM4 PingConsumer goes without WS-Security, and its response comes back without.
	 */
	ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort elm4Unsecured(String domain) {
		return create(ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort.class,
				"/" + domain + "/SalaryDeclarationConsumerService");
	}

	ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort elm5(String domain) {
		return secured(create(ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort.class,
				"/" + domain + "/SalaryDeclarationConsumerService20200220"));
	}

	private <T> T create(Class<T> port, String path) {
		final JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
		factory.setServiceClass(port);
		factory.setAddress(services + path);
		return port.cast(factory.create());
	}

	private <T> T secured(T port) {
		final ClientImpl client = (ClientImpl) ClientProxy.getClient(port);
		addSecurityOutInterceptor(client);
		addSecurityInInterceptor(client);
		return port;
	}

	/**
	 * Reads a request made for the tests from src/test/resources/requests.
	 */
	static <T> T request(String name, Class<T> type) throws JAXBException {
		final InputStream xml = Distributor.class.getResourceAsStream("/requests/" + name);
		return JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new StreamSource(xml), type).getValue();
	}
}
