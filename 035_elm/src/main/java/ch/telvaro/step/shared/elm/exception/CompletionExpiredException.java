package ch.telvaro.step.shared.elm.exception;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.WebFault;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This extends Exception directly, not ApplicationException, so it is a checked fault that callers
 * must declare.
 */
@WebFault(name = "CompletionExpiredException", targetNamespace = "http://www.telvaro.ch/step/elm")
public class CompletionExpiredException
    extends Exception
{

    private static final Logger LOG = LoggerFactory.getLogger(CompletionExpiredException.class);
    private XMLGregorianCalendar expiryDate;

    /**
     * Creates a new Fault without expiry date and logs that the completion link has expired.
     */
    @SuppressWarnings( "squid:S1165" )
    public CompletionExpiredException() {
        // Only this no-argument constructor logs, and the dated constructor stays silent.
        LOG.info("CompletionExpiredException: Completion link has expired");
        // A null expiry date means the expiry moment is unknown.
        this.expiryDate = null;
    }

    /**
     * Creates a new Fault with the given expiry date.
     */
    public CompletionExpiredException(XMLGregorianCalendar expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     *
     * @return expiry date of the completion token
     */
    public XMLGregorianCalendar getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate( XMLGregorianCalendar expiryDate ) { this.expiryDate = expiryDate; }
}
