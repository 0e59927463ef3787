/*
 * Every result and error callback enters this handler's monitor and calls notify, waking one
 * thread waiting on the handler, so a caller can start an asynchronous call and then wait on it.
 * Nothing records that a callback happened, so a thread that begins waiting only after the notify
 * is not woken by it.
 */
package ch.dorreno.samples.transmitter;

import ch.dorreno.samples.transmitter.stub.SalaryDeclarationServiceCallbackHandler;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.DeclareSalaryDeferredResponseType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.SalaryDeclarationStatusResponseType;
import ch.dorreno.schema.sd._20051002.salarydeclarationservicetypes.CheckInteroperabilityResponseType;
import ch.dorreno.schema.sd._20051002.salarydeclarationservicetypes.PingType;

/**
 * Callback handler which wakes up threads waiting on it whenever a result or an error arrives.
 */
public class NotifyCallbackHandlerImpl extends  SalaryDeclarationServiceCallbackHandler {
	public NotifyCallbackHandlerImpl() {}

	/**
	 * Hands the client data to the generated base handler.
	 */
	public NotifyCallbackHandlerImpl(Object clientData) {
		super(clientData);
	}

	public void receiveResultPing(PingType result) {
		// notify requires holding this object's monitor; without the synchronized block it throws
		// IllegalMonitorStateException.
		synchronized (this) {
			notify();
		}
	}
	
	public void receiveErrorPing(Exception e) {
		synchronized (this) {
			notify();
		}
	}
	
	
	public void receiveResultCheckInteroperability(CheckInteroperabilityResponseType result) {
		synchronized (this) {
			notify();
		}
	}
	
	public void receiveErrorCheckInteroperability(Exception e) {
		synchronized (this) {
			notify();
		}
	}

	public void receiveResultDeclareSalaryDeferred(DeclareSalaryDeferredResponseType result) {
		synchronized (this) {
			notify();
		}
	}

	public void receiveErrorDeclareSalaryDeferred(Exception e) {
		synchronized (this) {
			notify();
		}
	}

	public void receiveResultDeclareSalary(SalaryDeclarationStatusResponseType result) {
		synchronized (this) {
			notify();
		}
	}

	public void receiveErrorDeclareSalary(Exception e) {
		synchronized (this) {
			notify();
		}
	}

	public void receiveResultGetStatusFromDeferredDeclaration(SalaryDeclarationStatusResponseType result) {
		synchronized (this) {
			notify();
		}
	}

	public void receiveErrorGetStatusFromDeferredDeclaration(Exception e) {
		synchronized (this) {
			notify();
		}
	}
}
