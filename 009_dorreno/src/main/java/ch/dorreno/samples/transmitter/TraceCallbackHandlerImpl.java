/*
 * Logs every asynchronous service result as XML at trace level and every error at error level,
 * then passes each call on to the superclass. Result handlers marshal the response with the shared
 * marshaller from Context into an in-memory string, after wrapping it in the matching root element
 * from ObjectFactory. A marshalling failure is logged and swallowed. The finally block makes sure
 * the superclass still receives the result, so its completion handling runs even when tracing
 * fails.
 */
package ch.dorreno.samples.transmitter;

import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.DeclareSalaryDeferredResponseType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.SalaryDeclarationStatusResponseType;
import ch.dorreno.schema.sd._20051002.salarydeclarationservicetypes.CheckInteroperabilityResponseType;
import ch.dorreno.schema.sd._20051002.salarydeclarationservicetypes.ObjectFactory;
import ch.dorreno.schema.sd._20051002.salarydeclarationservicetypes.PingType;

import java.io.StringWriter;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A callback implementation that traces the received results as XML and logs errors.
 */
public class TraceCallbackHandlerImpl extends NotifyCallbackHandlerImpl {

    private static final Log log = LogFactory.getLog(TraceCallbackHandlerImpl.class);

    public TraceCallbackHandlerImpl() {

        super();
    }

    /**
     * Passes clientData unchanged to the superclass constructor.
     */
    public TraceCallbackHandlerImpl(Object clientData) {

        super(clientData);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * ch.dorreno.samples.transmitter.NotifyCallbackHandlerImpl#receiveResultPing
     * (ch.dorreno.schema.sd._20051002.salarydeclarationservicetypes.PingType)
     */
    @Override
    public void receiveResultPing(PingType result) {

        // Tracing is best effort: a JAXBException is logged here and never reaches the caller.
        try {

            Marshaller marshaller = Context.getInstance().getMarshaller();
            StringWriter w = new StringWriter();
            // JAXB can only marshal a document with a root element, so ObjectFactory wraps the
            // result type in the Ping element before it is written to the StringWriter.
            marshaller.marshal(
                new ObjectFactory()
                    .createPing(result), w);

            log.trace(w.toString());

        } catch (JAXBException e) {

            log.error(e.getMessage(), e);

        } finally {

            // Runs whether marshalling succeeded, threw JAXBException, or threw a runtime
            // exception, so the superclass always gets the result.
            super.receiveResultPing(result);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * ch.dorreno.samples.transmitter.NotifyCallbackHandlerImpl#receiveErrorPing(java.lang.Exception)
     */
    @Override
    public void receiveErrorPing(Exception e) {

        // Logs the error with its stack trace before delegating, so the log entry exists even if
        // the superclass handling fails.
        log.error(e.getMessage(), e);

        super.receiveErrorPing(e);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * ch.dorreno.samples.transmitter.NotifyCallbackHandlerImpl#receiveResultCheckInteroperability
     * (ch.dorreno.schema.sd._20051002.salarydeclarationservicetypes
     * .CheckInteroperabilityResponseType)
     */
    @Override
    public void receiveResultCheckInteroperability(CheckInteroperabilityResponseType result) {

        try {

            Marshaller marshaller = Context.getInstance().getMarshaller();
            StringWriter w = new StringWriter();
            marshaller
                .marshal(
                    new ObjectFactory()
                        .createCheckInteroperabilityResponse(result), w);

            // The XML string is built even when trace logging is disabled.
            log.trace(w.toString());

        } catch (JAXBException e) {

            log.error(e.getMessage(), e);

        } finally {

            // Runs in every case, as in receiveResultPing.
            super.receiveResultCheckInteroperability(result);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * ch.dorreno.samples.transmitter.NotifyCallbackHandlerImpl#receiveErrorCheckInteroperability
     * (java.lang.Exception)
     */
    @Override
    public void receiveErrorCheckInteroperability(Exception e) {

        log.error(e.getMessage(), e);

        super.receiveErrorCheckInteroperability(e);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * ch.dorreno.samples.transmitter.NotifyCallbackHandlerImpl#receiveResultDeclareSalaryDeferred
     * (ch.dorreno.schema.sd._20051002.salarydeclarationcontainer
     * .DeclareSalaryDeferredResponseType)
     */
    @Override
    public void receiveResultDeclareSalaryDeferred(DeclareSalaryDeferredResponseType result) {

        try {

            Marshaller marshaller = Context.getInstance().getMarshaller();
            StringWriter w = new StringWriter();
            marshaller.marshal(
                new ObjectFactory()
                    .createDeclareSalaryDeferredResponse(result), w);

            log.trace(w.toString());

        } catch (JAXBException e) {

            log.error(e.getMessage(), e);

        } finally {

            // Runs in every case, as in receiveResultPing.
            super.receiveResultDeclareSalaryDeferred(result);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * ch.dorreno.samples.transmitter.NotifyCallbackHandlerImpl#receiveErrorDeclareSalaryDeferred(
     * java.lang.Exception)
     */
    @Override
    public void receiveErrorDeclareSalaryDeferred(Exception e) {

        log.error(e.getMessage(), e);

        super.receiveErrorDeclareSalaryDeferred(e);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * ch.dorreno.samples.transmitter.NotifyCallbackHandlerImpl#receiveResultDeclareSalary(ch.dorreno
     * .schema.sd._20051002.salarydeclarationcontainer .SalaryDeclarationStatusResponseType)
     */
    @Override
    public void receiveResultDeclareSalary(SalaryDeclarationStatusResponseType result) {

        try {

            Marshaller marshaller = Context.getInstance().getMarshaller();
            StringWriter w = new StringWriter();
            marshaller.marshal(
                new ObjectFactory()
                    .createDeclareSalaryResponse(result), w);

            log.trace(w.toString());

        } catch (JAXBException e) {

            log.error(e.getMessage(), e);

        } finally {

            // Runs in every case, as in receiveResultPing.
            super.receiveResultDeclareSalary(result);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * ch.dorreno.samples.transmitter.NotifyCallbackHandlerImpl#receiveErrorDeclareSalary(java.lang
     * .Exception)
     */
    @Override
    public void receiveErrorDeclareSalary(Exception e) {

        log.error(e.getMessage(), e);

        super.receiveErrorDeclareSalary(e);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * ch.dorreno.samples.transmitter.NotifyCallbackHandlerImpl
     * #receiveResultGetStatusFromDeferredDeclaration
     * (ch.dorreno.schema.sd._20051002.salarydeclarationcontainer
     * .SalaryDeclarationStatusResponseType)
     */
    @Override
    public void receiveResultGetStatusFromDeferredDeclaration(
        SalaryDeclarationStatusResponseType result) {
        try {

            Marshaller marshaller = Context.getInstance().getMarshaller();
            StringWriter w = new StringWriter();
            // Uses the same DeclareSalaryResponse wrapper element as receiveResultDeclareSalary,
            // since both handlers receive a SalaryDeclarationStatusResponseType.
            marshaller.marshal(
                new ObjectFactory()
                    .createDeclareSalaryResponse(result), w);

            log.trace(w.toString());

        } catch (JAXBException e) {

            log.error(e.getMessage(), e);

        } finally {

            // Runs in every case, as in receiveResultPing.
            super.receiveResultGetStatusFromDeferredDeclaration(result);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * ch.dorreno.samples.transmitter.NotifyCallbackHandlerImpl#receiveErrorGetStatusFromDeferredDeclaration
     * (java.lang.Exception)
     */
    @Override
    public void receiveErrorGetStatusFromDeferredDeclaration(Exception e) {

        // Logs the error with its stack trace, then delegates as the other error handlers do.
        log.error(e.getMessage(), e);

        super.receiveErrorGetStatusFromDeferredDeclaration(e);
    }
}
