/*
 * Deletes salary declarations received before a cutoff date, on the schedule set by the backup
 * cron property. Each run clamps the day count to at least 60, opens the embedded Derby database,
 * binds the cutoff and runs one DELETE. SQL errors are logged, not thrown, and the connection is
 * closed afterwards.
 */
package ch.telvaro.step.integration.persistence;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * Removes salary declarations older than the configured number of days from the Derby database.
 */
@Component
public class DerbyHousekeepingController extends AbstractBackupController
{   
    private final static Log LOG = LogFactory.getLog(DerbyHousekeepingController.class);
    
    private final static String HOUSEKEEPING_STATEMENT
    = "DELETE FROM STEP.SALARYDECLARATION WHERE receivets < ?";
    /**
     * Spring injects the property after construction, replacing the 180 initializer.
     */
    @Value("${housekeeping.days}")
    private int threshholddays = 180;
    
    @Override
    @Scheduled(cron = "${backup.cron.expression}")
    public void backup()
    {
        LOG.info("Housekeeping job running ...");
        // The clamped value is written back to the field, so later runs skip this branch.
        if (threshholddays < 60) { 
            threshholddays = 60;
            LOG.info("Housekeepingdays set to a minimum of 60 days due to the Dorreno process.");
        }                       
        Connection conn = null;
        try
        {
            conn = DriverManager.getConnection("jdbc:derby:step;");
            final CallableStatement cs = conn.prepareCall(HOUSEKEEPING_STATEMENT);
            // For 180 days this subtracts 180 × 86,400,000 = 15,552,000,000 ms from now; the long
            // factor keeps the product from overflowing int.
            long thresholdMillis = System.currentTimeMillis() - (threshholddays * (1000L * 3600 * 24));
            Date threshold = new Date(thresholdMillis);
            LOG.info("Removing declarations older than " + threshold);
            cs.setDate(1, threshold);
            cs.execute();
            LOG.info("... housekeeping complete.");
            cs.close();
        } catch (SQLException e)
        {
            // The error is only logged, so later scheduled runs still take place.
            LOG.fatal("Housekeeping failed", e);
        } finally {
            try
            {
                // the connection is null when it could not be opened
                if (conn != null)
                {
                    conn.close();
                }
            } catch (SQLException e)
            {
                LOG.warn(e.getMessage(), e);
            }
        }
    }
}
