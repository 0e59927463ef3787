/*
 * Sends each salary declaration operation to the configured endpoint and stores a record of the
 * exchange. Every public method gets a fresh port from getPort, calls one operation and then
 * passes the request and response to SchemaUtil20200220.writeRequest with the matching operation
 * constant. Files are written only after a call returns, so a SalaryDeclarationConsumerFault from
 * the port skips the write. getPort loads the WSDL from the classpath, redirects the client to the
 * setting's URL, adds the security interceptors from AbstractInvoker and switches off chunking and
 * keep-alive. Ping uses the writer overload without a process identifier.
 */
package ch.telvaro.step.testtool._20200220;

import ch.telvaro.step.testtool.AbstractInvoker;
import ch.telvaro.step.testtool.TestSetting;
import ch.dorreno.schema.common._20200220.common.PingConsumerResponseType;
import ch.dorreno.schema.common._20200220.common.PingConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareMonthTotalConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareMonthTotalConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareMonthTotalConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareMonthTotalConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice.SalaryDeclarationConsumerFault;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice.SalaryDeclarationConsumerPort;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumerservice.SalaryDeclarationConsumerService;

import javax.annotation.Resource;

import org.apache.cxf.endpoint.ClientImpl;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.message.Message;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transports.http.configuration.ConnectionType;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class Invoker20200220 extends AbstractInvoker {

    private static final Logger LOG = LoggerFactory.getLogger (Invoker20200220.class);

    /**
     * Writes every request/response pair to disk after the remote call has returned.
     */
    @Resource
    private SchemaUtil20200220 schemaUtil20200220;

    /**
     * No process identifier is passed, so the writer files this exchange under "Ping" below the
     * target directory.
     */
    public PingConsumerResponseType pingConsumer(final TestSetting setting, final PingConsumerType request) {
        final PingConsumerResponseType response = getPort (setting).pingConsumer (request);
        schemaUtil20200220.writeRequest (SchemaUtil20200220.SalaryDeclarationOperation.PING, setting, request, response);
        return response;
    }

    /**
     * processIdentifier becomes the directory below the setting's target, which groups all calls
     * of one process together.
     */
    public DeclareSalaryConsumerResponseType declareSalaryConsumer(final TestSetting setting, final DeclareSalaryConsumerType request, final String processIdentifier) throws SalaryDeclarationConsumerFault {
        final DeclareSalaryConsumerResponseType response = getPort (setting).declareSalaryConsumer (request);
        schemaUtil20200220.writeRequest (SchemaUtil20200220.SalaryDeclarationOperation.DECLARE_SALARY, processIdentifier, setting, request, response);
        return response;
    }

    public GetResultFromDeclareSalaryConsumerResponseType getResultFromDeclareSalaryConsumer(final TestSetting setting, final GetResultFromDeclareSalaryConsumerType request, final String processIdentifier) throws SalaryDeclarationConsumerFault {
        LOG.info ("Sending GetResult of Domain {} to Receiver", setting.getDomain ());
        final GetResultFromDeclareSalaryConsumerResponseType response = getPort (setting).getResultFromDeclareSalaryConsumer (request);
        schemaUtil20200220.writeRequest (SchemaUtil20200220.SalaryDeclarationOperation.GET_RESULT_FROM_DECLARE_SALARY, processIdentifier, setting, request, response);
        return response;
    }

    /**
     * writeRequest has no case for DECLARE_MONTH, so this exchange only produces a warning in the
     * log and no file.
     */
    public DeclareMonthTotalConsumerResponseType declareMonthTotalConsumer(final TestSetting setting, final DeclareMonthTotalConsumerType request, final String processIdentifier) throws SalaryDeclarationConsumerFault {
        final DeclareMonthTotalConsumerResponseType response = getPort (setting).declareMonthTotalConsumer (request);
        schemaUtil20200220.writeRequest (SchemaUtil20200220.SalaryDeclarationOperation.DECLARE_MONTH, processIdentifier, setting, request, response);
        return response;
    }

    /**
     * GET_RESULT_FROM_DECLARE_MONTH also falls to the writer's default branch, so nothing is saved
     * for it.
     */
    public GetResultFromDeclareMonthTotalConsumerResponseType getResultFromDeclareMonthTotalConsumer(final TestSetting setting, final GetResultFromDeclareMonthTotalConsumerType request, final String processIdentifier)throws SalaryDeclarationConsumerFault {
        final GetResultFromDeclareMonthTotalConsumerResponseType response = getPort (setting).getResultFromDeclareMonthTotalConsumer (request);
        schemaUtil20200220.writeRequest (SchemaUtil20200220.SalaryDeclarationOperation.GET_RESULT_FROM_DECLARE_MONTH, processIdentifier, setting, request, response);
        return response;
    }

    public GetDialogConsumerResponseType getDialogConsumer(final TestSetting setting, final GetDialogConsumerType request, final String processIdentifier) throws SalaryDeclarationConsumerFault {
        LOG.info ("Sending GetDialog of Domain {} to Receiver", setting.getDomain ());
        final GetDialogConsumerResponseType response = getPort (setting).getDialogConsumer (request);
        schemaUtil20200220.writeRequest (SchemaUtil20200220.SalaryDeclarationOperation.GET_DIALOG, processIdentifier, setting, request, response);
        return response;
    }

    public ReplyDialogConsumerResponseType replyDialogConsumer(final TestSetting setting, final ReplyDialogConsumerType request, final String processIdentifier) throws SalaryDeclarationConsumerFault {
        LOG.info ("Sending ReplyDialog of Domain {} to Receiver", setting.getDomain ());
        final ReplyDialogConsumerResponseType response = getPort (setting).replyDialogConsumer (request);
        schemaUtil20200220.writeRequest (SchemaUtil20200220.SalaryDeclarationOperation.REPLY_DIALOG, processIdentifier, setting, request, response);
        return response;
    }

    /**
     * A new service and port are built on every call, so no client configuration or connection is
     * carried over from one operation to the next.
     */
    private SalaryDeclarationConsumerPort getPort(TestSetting setting) {
        final SalaryDeclarationConsumerPort port = new SalaryDeclarationConsumerService (
            Thread.currentThread ().getContextClassLoader ().getResource ("20200220/wsdl/SalaryDeclarationConsumerService.wsdl")
        ).getSalaryDeclarationConsumer ();

        final ClientImpl client = (ClientImpl) ClientProxy.getClient (port);
        // Setting ENDPOINT_ADDRESS replaces the address given in the WSDL, so one bundled WSDL can
        // serve whatever URL the setting holds.
        client.getRequestContext ().put(Message.ENDPOINT_ADDRESS, setting.getUrl());

        // Both interceptors are attached before the port is returned, so they apply to its first
        // call.
        addSecurityOutInterceptor (client);

        addSecurityInInterceptor (client);

        final HTTPConduit httpConduit = (HTTPConduit) client.getConduit ();
        final HTTPClientPolicy httpClientPolicy = httpConduit.getClient ();
        // With chunking off, CXF sends the body with a Content-Length header. ConnectionType.CLOSE
        // makes the server close the connection after each response.
        httpClientPolicy.setAllowChunking (false);
        httpClientPolicy.setConnection (ConnectionType.CLOSE);

        return port;
    }
}
