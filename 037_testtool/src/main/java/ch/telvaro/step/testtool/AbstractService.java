/*
 * Base for the tool's test runners: subclasses print usage and run a test from a TestSetting,
 * while the shared methods report bad arguments and typical failures through one logger.
 */
package ch.telvaro.step.testtool;

import java.io.FileNotFoundException;

import javax.transaction.NotSupportedException;
import javax.xml.bind.JAXBException;
import javax.xml.ws.soap.SOAPFaultException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractService {
    private static final Logger LOG = LoggerFactory.getLogger(AbstractService.class);

    /**
     * Prints the usage text of the tool.
     */
    public abstract void help();

    /**
     * Runs the test the setting selects.
     */
    public abstract void test(TestSetting setting) throws NotSupportedException;

    /**
     * Called for a rejected command-line argument; logs the key=value pair as a warning, then an
     * error pointing to -help.
     */
    public void error(final String key, final String value) {
        LOG.warn("{}={} is not an accepted input argument!", key, value);
        LOG.error("Running Tests failed... Try with -help");
    }

    /**
     * Each exception report logs only the message at error level and keeps the stack trace for
     * debug logging.
     */
    public void jaxbException(final JAXBException e) {
        LOG.error("JAXBException: {}", e.getMessage());
        LOG.debug("Details: ", e);
    }

    public void fileNotFoundException(final FileNotFoundException e) {
        LOG.error("FileNotFoundException: {}", e.getMessage());
        LOG.debug("Details: ", e);
    }

    public void soapFault(final SOAPFaultException e) {
        LOG.error("SOAPFaultException: {}", e.getMessage());
        LOG.error("... You should check the LOG's on the STEPrx Receiver");
        LOG.debug("Details: ", e);
    }

    public void notSupported(final NotSupportedException e) {
        LOG.error("NotSupportedException: {}", e.getMessage());
        LOG.debug("Details: ", e);
    }

}
