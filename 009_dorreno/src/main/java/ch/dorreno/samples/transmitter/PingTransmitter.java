package ch.dorreno.samples.transmitter;

import ch.dorreno.samples.transmitter.stub.SalaryDeclarationServiceCallbackHandler;
import ch.dorreno.samples.transmitter.stub.SalaryDeclarationServiceStub;
import ch.dorreno.schema.sd._20051002.salarydeclarationservicetypes.PingType;

import java.rmi.RemoteException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class shows how to send a Ping request as an example of a non secure transaction.
 */
public class PingTransmitter extends AbstractTransmitter {

    private static final Log log = LogFactory.getLog(PingTransmitter.class);

    public PingTransmitter() {
    }

    /**
     * Sends a Ping request with the echo string taken from the "ping.echo" property.
     */
    public void Ping(SalaryDeclarationServiceCallbackHandler callback) throws TransmitterException {

        // The echo is read from the properties on each call, so the value in effect at call time
        // is the one sent.
        String echo = properties.getProperty("ping.echo");
        Ping(callback, echo);
    }

    /**
     * The Ping method takes the string provided and passes it to the endpoint as part of the
     * request. The result is delivered asynchronously to the given callback.
     */
    public void Ping(SalaryDeclarationServiceCallbackHandler callback, String echo)
        throws TransmitterException {

        // A fresh stub is created for every request.
        SalaryDeclarationServiceStub stub = createServiceStub();

        // We create the body of the request message
        PingType ping = new PingType();
        ping.setEcho(echo);

        // And we call the Ping method asynchronously
        try {

            // Only failures raised while starting the call come back here as RemoteException; the
            // reply or any later error arrives solely through the callback.
            stub.startPing(ping, callback);

        } catch (RemoteException e) {

            throw new TransmitterException("Communication with endpoint failed", e);
        }

    }

}
