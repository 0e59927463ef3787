/*
 * Extends the tracing callback handler: it records the latest error from any of the five error
 * callbacks, asserts the interoperability result flags and logs declaration status responses. Each
 * error callback traces through the superclass first and then stores the exception, which
 * hasFailed and getException expose to the waiting caller. printStatusResponse walks the
 * plausibility job state per institution type and delegates to printWorkingState,
 * printNotifications and printCompletion.
 */
package ch.dorreno.samples.transmitter;

import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.AccessInformationType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.DelayedResponseType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.EmptyType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.ErrorResponseType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.JobStateType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.NotificationType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.NotificationsType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.PlausibilityStateType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.SalaryDeclarationStatusResponseType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.SuccessResponseType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.WorkingStateMultiType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.WorkingStateType;
import ch.dorreno.schema.sd._20051002.salarydeclarationservicetypes.CheckInteroperabilityResponseType;

import junit.framework.Assert;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Callback handler which traces received messages through its superclass 
 * and keeps track of errors received. 
 */
class CallbackHandlerImpl extends TraceCallbackHandlerImpl {
	private static final Log log = LogFactory.getLog(CallbackHandlerImpl.class);
	/**
	 * Holds the most recent error only; a later error overwrites an earlier one, and nothing
	 * resets it to null.
	 */
	private Exception e;
	
	/**
	 * True once any error callback has stored a non-null exception.
	 */
	public boolean hasFailed() {
		return null!=e;
	}
	
	public Exception getException() {
		return e;
	}

	/**
	 * The superclass traces the error before it is stored here; each error callback below follows
	 * the same order.
	 */
	public void receiveErrorPing(Exception e) {
		super.receiveErrorPing(e);
		this.e = e;
	}

	public void receiveErrorCheckInteroperability(Exception e) {
		super.receiveErrorCheckInteroperability(e);
		this.e = e;
	}

	public void receiveErrorDeclareSalaryDeferred(Exception e) {
		super.receiveErrorDeclareSalaryDeferred(e);
		this.e = e;
	}

	public void receiveErrorDeclareSalary(Exception e) {
		super.receiveErrorDeclareSalary(e);
		this.e = e;
	}

	public void receiveErrorGetStatusFromDeferredDeclaration(Exception e) {
		super.receiveErrorGetStatusFromDeferredDeclaration(e);
		this.e = e;
	}

	public void receiveResultCheckInteroperability(CheckInteroperabilityResponseType result) {
		// A false flag throws AssertionFailedError on the thread delivering the callback, and the
		// superclass is then never reached for this result.
		Assert.assertTrue("First operand not valid", result.isFirstOperandIsCorrect());
		Assert.assertTrue("Umlaut string not correct", result.isUmlautStringIsCorrect());
		super.receiveResultCheckInteroperability(result);
	}
	
	public void receiveResultDeclareSalary(SalaryDeclarationStatusResponseType result) {
		printStatusResponse(result);
		super.receiveResultDeclareSalary(result);
	}

	/**
	 * Prints information in a (somewhat) readable form
	 */
	private void printStatusResponse(SalaryDeclarationStatusResponseType result) {
		// The response context and its information are always read, so both must be present; the
		// plausibility state is optional, but when present its plausible part and job state are
		// dereferenced without a check.
		log.info("Job finished:" + result.isJobFinished());
		printCompletion(result.getResponseContext().getInformation());
		PlausibilityStateType state = result.getPlausibilityState();
		if (null != state) {
			printNotifications(state.getPlausible().getInfo());
			printNotifications(state.getPlausible().getWarning());
			JobStateType job = state.getPlausible().getJobState();
			// Each institution list logs a label with the institution reference, then that entry's
			// working state.
			for (WorkingStateMultiType workingStateMultiType: job.getAHVAVS()) {
				log.info("AHV "+workingStateMultiType.getInstitutionIDRef());
				printWorkingState(workingStateMultiType);
			}
			for (WorkingStateMultiType workingStateMultiType: job.getUVGLAA()) {
				log.info("UVG "+workingStateMultiType.getInstitutionIDRef());
				printWorkingState(workingStateMultiType);
			}
			for (WorkingStateMultiType workingStateMultiType: job.getUVGZLAAC()) {
				log.info("UVGZ "+workingStateMultiType.getInstitutionIDRef());
				printWorkingState(workingStateMultiType);
			}
			for (WorkingStateMultiType workingStateMultiType: job.getKTGAMC()) {
				log.info("KTG "+workingStateMultiType.getInstitutionIDRef());
				printWorkingState(workingStateMultiType);
			}
			for (WorkingStateMultiType workingStateMultiType: job.getFAKCAF()) {
				log.info("FAK "+workingStateMultiType.getInstitutionIDRef());
				printWorkingState(workingStateMultiType);
			}
			for (WorkingStateMultiType workingStateMultiType: job.getBVGLPP()) {
				log.info("BVG "+workingStateMultiType.getInstitutionIDRef());
				printWorkingState(workingStateMultiType);
			}
			log.info("Tax");
			// The tax and statistics entries are single states; printWorkingState returns quietly
			// if either is null.
			printWorkingState(job.getCantonalTaxAdministration());
			log.info("BFS");
			printWorkingState(job.getSwissFederalStatisticalOffice());
		}
	}
	
	
	private void printWorkingState(WorkingStateType state) {
		if (null == state) {
			return;
		}
		// Delayed, error, ignored and success are checked independently, so every branch that is
		// set is logged, followed by one separator line.
		DelayedResponseType delayed = state.getDelayed();
		if (delayed != null) {
			log.info(delayed.getEndUserInformation());
		}
		ErrorResponseType error = state.getError();
		if (error != null) {
			log.info(error.getEndUserInformation());
		}
		EmptyType ignored = state.getIgnored();
		if (ignored != null) {
			log.info("Ignored");
		}
		SuccessResponseType success = state.getSuccess();
		if (success != null) {
			// A success state must carry both a response state and an addressee context.
			printNotifications(success.getResponseState().getInfo());
			printNotifications(success.getResponseState().getWarning());
			
			printCompletion(success.getAddresseeContext().getCompletion());
		}
		log.info("--------------------------------------------------");
	
	}

	private void printNotifications(NotificationsType notifications) {
		if (null == notifications) {
			return;
		}
		for (NotificationType notification: notifications.getNotification()) {
			log.info(notification.getDescription());
		}
	}

	/**
	 * The completion must not be null; URL, key and password are logged as received.
	 */
	private void printCompletion(AccessInformationType completion) {
		log.info("Completion URL:"+completion.getUrl());
		log.info("Completion Key:"+completion.getKey());
		log.info("Completion Password:"+completion.getPassword());
	}
}
