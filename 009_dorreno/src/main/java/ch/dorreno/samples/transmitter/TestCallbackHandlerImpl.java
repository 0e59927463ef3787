/*
 * Extends the tracing callback so that, once an asynchronous call has completed, a caller can ask
 * whether it failed and with which exception. It also logs a readable summary of salary
 * declaration results. Every error override first runs the superclass handling and then stores the
 * exception in one shared field, which hasFailed and getException read. An interoperability result
 * is checked with junit assertions before it is passed on. A declare-salary result is walked from
 * its response context through the plausibility job state to each institution's working state,
 * logging completion details, notifications and outcomes.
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
 * A callback implementation used for testing.
 */
class TestCallbackHandlerImpl extends TraceCallbackHandlerImpl {

    private static final Log log = LogFactory.getLog(TestCallbackHandlerImpl.class);

    /**
     * Holds the most recent exception from any error override; null means no error has arrived. It
     * is never reset, so once set the handler stays failed, and a later error replaces an earlier
     * one.
     */
    private Exception e;

    /**
     * Becomes true only after an error override has stored an exception, for example
     * receiveErrorDeclareSalary; result callbacks never change it.
     */
    public boolean hasFailed() {

        return null != e;
    }

    /**
     * Returns the stored exception, or null while hasFailed is false.
     */
    public Exception getException() {

        return e;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * ch.dorreno.samples.transmitter.TraceCallbackHandlerImpl#receiveErrorPing(java.lang.Exception)
     */
    @Override
    public void receiveErrorPing(Exception e) {

        // The tracing superclass logs and forwards the error first; only after that returns is the
        // exception recorded for hasFailed.
        super.receiveErrorPing(e);

        this.e = e;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * ch.dorreno.samples.transmitter.TraceCallbackHandlerImpl#receiveErrorCheckInteroperability(java
     * .lang.Exception)
     */
    @Override
    public void receiveErrorCheckInteroperability(Exception e) {

        // Same order as receiveErrorPing: superclass handling first, then the exception is stored.
        super.receiveErrorCheckInteroperability(e);

        this.e = e;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * ch.dorreno.samples.transmitter.TraceCallbackHandlerImpl#receiveErrorDeclareSalaryDeferred(java
     * .lang.Exception)
     */
    @Override
    public void receiveErrorDeclareSalaryDeferred(Exception e) {

        // Same order as receiveErrorPing: superclass handling first, then the exception is stored.
        super.receiveErrorDeclareSalaryDeferred(e);

        this.e = e;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * ch.dorreno.samples.transmitter.TraceCallbackHandlerImpl#receiveErrorDeclareSalary(java.lang
     * .Exception)
     */
    @Override
    public void receiveErrorDeclareSalary(Exception e) {

        // Same order as receiveErrorPing: superclass handling first, then the exception is stored.
        super.receiveErrorDeclareSalary(e);

        this.e = e;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * ch.dorreno.samples.transmitter.TraceCallbackHandlerImpl#receiveErrorGetStatusFromDeferredDeclaration
     * (java.lang.Exception)
     */
    @Override
    public void receiveErrorGetStatusFromDeferredDeclaration(Exception e) {

        // Same order as receiveErrorPing: superclass handling first, then the exception is stored.
        super.receiveErrorGetStatusFromDeferredDeclaration(e);

        this.e = e;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * ch.dorreno.samples.transmitter.TraceCallbackHandlerImpl#receiveResultCheckInteroperability
     * (ch.dorreno.schema.sd._20051002.salarydeclarationservicetypes
     * .CheckInteroperabilityResponseType)
     */
    @Override
    public void receiveResultCheckInteroperability(CheckInteroperabilityResponseType result) {

        // Assertions run before anything else. A failing one throws junit's AssertionFailedError
        // out of this method, and the superclass call below is then never reached.
        Assert.assertTrue("First operand not valid", result.isFirstOperandIsCorrect());

        Assert.assertTrue("Umlaut string not correct", result.isUmlautStringIsCorrect());

        // Reached only when both server-side flags are true.
        super.receiveResultCheckInteroperability(result);
    }

    @Override
    public void receiveResultDeclareSalary(SalaryDeclarationStatusResponseType result) {

        // The summary is logged before the superclass traces the raw XML, so the readable lines
        // come first in the log.
        printStatusResponse(result);

        super.receiveResultDeclareSalary(result);
    }

    /**
     * Requires a non-null response context carrying information. The plausibility part is
     * optional.
     */
    private void printStatusResponse(SalaryDeclarationStatusResponseType result) {

        log.info("Job finished:" + result.isJobFinished());

        printCompletion(result.getResponseContext().getInformation());

        PlausibilityStateType plausibilityState = result.getPlausibilityState();

        // When no plausibility state is present, only the job-finished flag and the completion
        // details are printed.
        if (null != plausibilityState) {

            printNotifications(plausibilityState.getPlausible().getInfo());

            printNotifications(plausibilityState.getPlausible().getWarning());

            // Once a plausibility state exists, its plausible part and job state are dereferenced
            // without checks, so both must be present.
            JobStateType js = plausibilityState.getPlausible().getJobState();

            // Each of the six institution lists logs a short label with the institution ID
            // reference, followed by that institution's working state. An empty list logs nothing.
            for (WorkingStateMultiType workingStateMultiType : js.getAHVAVS()) {

                log.info("AHV " + workingStateMultiType.getInstitutionIDRef());

                printWorkingState(workingStateMultiType);
            }

            for (WorkingStateMultiType workingStateMultiType : js.getUVGLAA()) {

                log.info("UVG " + workingStateMultiType.getInstitutionIDRef());

                printWorkingState(workingStateMultiType);
            }

            for (WorkingStateMultiType workingStateMultiType : js.getUVGZLAAC()) {

                log.info("UVGZ " + workingStateMultiType.getInstitutionIDRef());

                printWorkingState(workingStateMultiType);
            }

            for (WorkingStateMultiType workingStateMultiType : js.getKTGAMC()) {

                log.info("KTG " + workingStateMultiType.getInstitutionIDRef());

                printWorkingState(workingStateMultiType);
            }

            for (WorkingStateMultiType workingStateMultiType : js.getFAKCAF()) {

                log.info("FAK " + workingStateMultiType.getInstitutionIDRef());

                printWorkingState(workingStateMultiType);
            }

            for (WorkingStateMultiType workingStateMultiType : js.getBVGLPP()) {

                log.info("BVG " + workingStateMultiType.getInstitutionIDRef());

                printWorkingState(workingStateMultiType);
            }

            // The tax and BFS entries are single working states rather than lists. The label is
            // always logged, but a null state adds nothing after it.
            log.info("Tax");

            printWorkingState(js.getCantonalTaxAdministration());

            log.info("BFS");

            printWorkingState(js.getSwissFederalStatisticalOffice());

        }

    }

    /**
     * Logs whichever outcomes a working state carries, followed by a separator line.
     */
    private void printWorkingState(WorkingStateType workingState) {

        // A null state returns here, before the separator is written.
        if (null == workingState) {

            return;
        }

        // The delayed, error, ignored and success outcomes are checked independently, so a state
        // that carries several of them logs each one.
        DelayedResponseType delayed = workingState.getDelayed();
        if (delayed != null) {

            log.info(delayed.getEndUserInformation());
        }

        ErrorResponseType error = workingState.getError();
        if (error != null) {

            log.info(error.getEndUserInformation());
        }

        EmptyType ignored = workingState.getIgnored();
        if (ignored != null) {

            log.info("Ignored");
        }

        SuccessResponseType success = workingState.getSuccess();
        if (success != null) {

            // The success branch dereferences the response state and the addressee context, so
            // both must be set whenever success is present.
            printNotifications(success.getResponseState().getInfo());

            printNotifications(success.getResponseState().getWarning());

            printCompletion(success.getAddresseeContext().getCompletion());

        }

        // Written once for every non-null working state, which visually separates the institutions
        // in the log.
        log.info("--------------------------------------------------");

    }

    /**
     * Accepts null and then logs nothing. Otherwise it logs each notification's description on its
     * own line.
     */
    private void printNotifications(NotificationsType notifications) {

        if (null == notifications) {

            return;
        }

        for (NotificationType notification : notifications.getNotification()) {

            log.info(notification.getDescription());
        }
    }

    /**
     * The completion must not be null. URL, key and password are each logged on their own line at
     * info level.
     */
    private void printCompletion(AccessInformationType completion) {

        log.info("Completion URL:" + completion.getUrl());

        log.info("Completion Key:" + completion.getKey());

        log.info("Completion Password:" + completion.getPassword());
    }
}
