/*
 * Sends the three SOAP operations of the 20130514 salary declaration consumer service and saves
 * every request with its response through SchemaUtil20130514. Each call builds a new port in
 * getPort, which points it at the configured URL, adds the security interceptors from
 * AbstractInvoker and sets the HTTP options. Files are written only after the remote call returns,
 * so a fault leaves nothing on disk. Ping is saved without a process identifier; the two
 * declaration operations take the caller's identifier.
 */
package ch.telvaro.step.testtool._20130514;

import ch.telvaro.step.testtool.AbstractInvoker;
import ch.telvaro.step.testtool.TestSetting;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.PingConsumerResponseType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.PingConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerFault;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservice.SalaryDeclarationConsumerService;

import javax.annotation.Resource;

import org.apache.cxf.endpoint.ClientImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class Invoker20130514 extends AbstractInvoker {
	private static final Logger LOG = LoggerFactory.getLogger(Invoker20130514.class);

	@Resource
	private SchemaUtil20130514 schemaUtil20130514;

	public PingConsumerResponseType pingConsumer(final TestSetting setting, final PingConsumerType request) {

		// The in-interceptors can only be removed here, after getPort has installed them on the
		// new client.
		final SalaryDeclarationConsumerPort port = getPort(setting);
		// The 20130514 ping is answered without WS-Security, so its answer is not checked.
		org.apache.cxf.frontend.ClientProxy.getClient(port).getInInterceptors()
				.removeIf(org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor.class::isInstance);
		final PingConsumerResponseType response = port.pingConsumer(request);

		// The four-argument overload passes a null process identifier, so the folder for a ping
		// has the segment "null" in its path.
		schemaUtil20130514.writeRequest(SchemaUtil20130514.SalaryDeclarationOperation.PING, setting, request, response);

		return response;
	}

	public DeclareSalaryConsumerResponseType declareSalaryConsumer(final TestSetting setting,
			final DeclareSalaryConsumerType request, final String processIdentifier)
			throws SalaryDeclarationConsumerFault {

		// If the service answers with SalaryDeclarationConsumerFault, the exception leaves the
		// method before writeRequest, so no files are written for a failed declaration.
		final DeclareSalaryConsumerResponseType response = getPort(setting).declareSalaryConsumer(request);

		schemaUtil20130514.writeRequest(SchemaUtil20130514.SalaryDeclarationOperation.DECLARE_SALARY, processIdentifier, setting,
				request, response);

		return response;
	}

	public GetResultFromDeclareSalaryConsumerResponseType getResultFromDeclareSalaryConsumer(
			final TestSetting setting, final GetResultFromDeclareSalaryConsumerType request,
			final String processIdentifier) throws SalaryDeclarationConsumerFault {
		LOG.info("Sending GetResult of Domain {} to Receiver", setting.getDomain());

		// The response is saved under the same process identifier as the declaration, so both
		// exchanges end up in one folder.
		GetResultFromDeclareSalaryConsumerResponseType response = getPort(setting)
				.getResultFromDeclareSalaryConsumer(request);

		schemaUtil20130514.writeRequest(SchemaUtil20130514.SalaryDeclarationOperation.GET_RESULT_FROM_DECLARE_SALARY, processIdentifier,
				setting, request, response);

		return response;
	}

	/**
	 * A new service and port are built from the WSDL on the classpath for every call, so settings
	 * on one client never carry over to the next call.
	 */
	private SalaryDeclarationConsumerPort getPort(final TestSetting setting) {
		final SalaryDeclarationConsumerPort port = new SalaryDeclarationConsumerService(
				Thread.currentThread().getContextClassLoader()
						.getResource("20130514/wsdl/SalaryDeclarationConsumerService.wsdl"))
				.getSalaryDeclarationConsumer();

		org.apache.cxf.endpoint.ClientImpl client = (ClientImpl) org.apache.cxf.frontend.ClientProxy.getClient(port);
		// The endpoint address from the setting replaces the address in the WSDL, so the same WSDL
		// can be used for any target server.
		client.getRequestContext().put(org.apache.cxf.message.Message.ENDPOINT_ADDRESS, setting.getUrl());
		addSecurityOutInterceptor(client);
		addSecurityInInterceptor(client);
		org.apache.cxf.transport.http.HTTPConduit httpConduit = (org.apache.cxf.transport.http.HTTPConduit) client
				.getConduit();
		org.apache.cxf.transports.http.configuration.HTTPClientPolicy httpClientPolicy = httpConduit
				.getClient();

		// Wichtig, output wird sonst gechunked (... Transfer-Encoding: chunked)
		httpClientPolicy.setAllowChunking(false);
		// Each request uses its own HTTP connection, which is closed after the response.
		httpClientPolicy.setConnection(org.apache.cxf.transports.http.configuration.ConnectionType.CLOSE);

		return port;
	}
}
