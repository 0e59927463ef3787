package ch.dorreno.samples.transmitter;

import ch.dorreno.samples.transmitter.stub.SalaryDeclarationFault;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.NotificationType;
import ch.dorreno.schema.sd._20051002.salarydeclarationcontainer.SalaryDeclarationFaultType;
import ch.dorreno.schema.sd._20051002.salarydeclarationservicetypes.CheckInteroperabilityResponseType;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The main application. With the argument "interop" it runs a CheckInteroperability transaction,
 * otherwise it declares the salary data from the test data file.
 */
public class Sender {

    /**
     * Only a failure to load the properties exits with status 1; every later failure is logged and
     * main returns normally.
     */
    public static void main(String[] argv) {

        Properties properties = null;

        Log log = LogFactory.getLog(Sender.class);

        // Load the properties from a configuration file
        try {

            properties = new Properties();
            properties.loadFromXML(Context.getInstance().getResource("properties.xml").openStream());

        } catch (IOException e) {
            log.error(e.getMessage(), e);
            // Nothing below can run without the properties.
            System.exit(1);
        }

        // Only an exact first argument "interop" selects this branch; no argument or any other
        // argument declares the salary data.
        if (0 < argv.length && "interop".equals(argv[0])) {

            // Lets test the CheckInteroperability transmitter
            CheckInteroperabilityTransmitter t = new CheckInteroperabilityTransmitter();

            try {

                // We create the test parameters based on the configuration file
                final BigDecimal firstOperand = BigDecimal.valueOf(Double.parseDouble(properties
                    .getProperty("interop.firstoperand")));

                // For both operands, a missing or non-numeric entry makes Double.parseDouble
                // throw, and neither catch below handles that.
                final BigDecimal secondOperand = BigDecimal.valueOf(Double.parseDouble(properties
                    .getProperty("interop.secondoperand")));

                final String umlaut = properties.getProperty("interop.umlautstring");

                TestCallbackHandlerImpl callback = new TestCallbackHandlerImpl() {

                    @Override
                    public void receiveResultCheckInteroperability(CheckInteroperabilityResponseType result) {
                        
                        // The superclass runs its assertions first; if one fails,
                        // AssertionFailedError is thrown and the checks below are skipped.
                        super.receiveResultCheckInteroperability(result);
                        
                        // Only whole parts are compared: operands 2.7 and 1.5 give 4.2, which is
                        // checked as 4.
                        if( !(firstOperand.add(secondOperand).longValue() == result.getAdditionResult().longValue()) ) {
                            
                            log.error("Addition Result not valid");
                        }
                        
                        if( !(firstOperand.subtract(secondOperand).longValue() == result.getSubtractionResult().longValue()) ) {
                            
                            log.error("Subtraction Result not valid");                            
                        }

                        // The endpoint is expected to return the sent string in lower case;
                        // toLowerCase here uses the default locale.
                        if( !(result.getUmlautString().equals(umlaut.toLowerCase())) ) {
                            
                            log.error("Umlaut string not equal on the client");                            
                        }
                    }

                };

                // Execute the transaction while holding the callback's monitor, so the
                // notification cannot be delivered before the wait starts
                synchronized (callback) {

                    t.CheckInteroperability(callback, umlaut, firstOperand, secondOperand);

                    // Wait until the callback is notified.
                    // wait must hold the callback's monitor, otherwise
                    // IllegalMonitorStateException is thrown.
                    callback.wait();
                }

                // Now we see if the transaction failed
                if (callback.hasFailed()) {

                    Exception e = callback.getException();

                    log.error(e.getMessage(), e);
                }

            } catch (TransmitterException e) {

                log.error(e.getMessage(), e);

            } catch (InterruptedException e) {

                // An interrupted wait ends this branch without looking at the outcome.
                log.warn(e.getMessage(), e);
            }

        } else {

            // We execute the actual transaction
            DeclareSalaryTransmitter t = new DeclareSalaryTransmitter();

            try {

                TestCallbackHandlerImpl callback = new TestCallbackHandlerImpl();

                // Execute the transaction while holding the callback's monitor, so the
                // notification cannot be delivered before the wait starts
                synchronized (callback) {

                    t.DeclareSalary(callback, Context.getInstance().getResource("testdata/ULElm.xml"));

                    // Wait until the callback is notified
                    callback.wait();
                }

                // Now we see if the transaction failed
                if (callback.hasFailed()) {

                    Exception e = callback.getException();

                    log.error(e.getMessage(), e);

                    // If we have a specific fault we can further interpret
                    // it
                    if (e instanceof SalaryDeclarationFault) {

                        SalaryDeclarationFault fault = (SalaryDeclarationFault) e;

                        // Assumes the fault carries a message with a fault state; error, warning
                        // and info below are each optional.
                        SalaryDeclarationFaultType faultMessage = fault.getFaultMessage();

                        // There should be ..
                        if (null != faultMessage.getFaultState().getError()) {

                            for (NotificationType notification : faultMessage.getFaultState()
                                .getError().getNotification()) {

                                log.error(notification.getDescription());
                            }
                        }

                        // .. optionally some warnings and ..
                        if (null != faultMessage.getFaultState().getWarning()) {

                            for (NotificationType notification : faultMessage.getFaultState()
                                .getWarning().getNotification()) {

                                log.warn(notification.getDescription());
                            }
                        }

                        // .. optionally some information attached.
                        if (null != faultMessage.getFaultState().getInfo()) {

                            for (NotificationType notification : faultMessage.getFaultState()
                                .getInfo().getNotification()) {

                                log.info(notification.getDescription());
                            }
                        }

                    }

                    // Logged for every failure, after any fault details above.
                    log.fatal(e.getMessage());
                }

            } catch (TransmitterException e) {

                log.error(e.getMessage(), e);
                log.fatal(e.getMessage());

            } catch (InterruptedException e) {

                log.warn(e.getMessage(), e);
            }
        }
    }
}
