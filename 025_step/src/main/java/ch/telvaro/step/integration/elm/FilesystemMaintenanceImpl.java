/*
 * Supplies the next planned maintenance from XML files in a configured directory. Each call
 * unmarshals every .xml file there and deletes the files whose maintenance has already ended. It
 * then returns the remaining entry with the earliest start, or null if none is left. The directory
 * is created when it is absent, and ApplicationException is thrown if that creation fails.
 */
package ch.telvaro.step.integration.elm;

import ch.telvaro.step.integration.services.MaintenanceServiceImpl;
import ch.telvaro.step.shared.bi.MaintenanceService;
import ch.telvaro.step.shared.bi.integration.PlannedMaintenanceType;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.util.XMLUtils;

import java.io.File;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

@Service()
@Primary
public class FilesystemMaintenanceImpl extends MaintenanceServiceImpl implements MaintenanceService {
    private static final Logger LOG = LoggerFactory.getLogger(FilesystemMaintenanceImpl.class);

    @Value("${maintenance.filesystem.parent.xml}")
    private String parentDirectoryMaintenance;

    public PlannedMaintenanceType getNextMaintenance() {
        List<PlannedMaintenanceType> maintenances = new ArrayList<>();
        Collection<File> toDelete = new ArrayList<>();
        File dir = new File(parentDirectoryMaintenance);
        if (!dir.exists()) {
            LOG.warn("Parent directory does not exist. Creating directory " + dir.getAbsolutePath());
            if (!dir.mkdirs()) {
                throw new ApplicationException("could not create non-existing directory " + dir.getAbsolutePath());
            }
        }

        Unmarshaller unmarshaller = XMLUtils.getUnmarshaller(XMLUtils.JAXB_CTX_SHARED);

        for (File child : dir.listFiles()) {
            if (".".equals(child.getName()) || "..".equals(child.getName()) || !child.getName().endsWith(".xml")) {
                continue;  // Ignore the self and parent aliases and non-XML files.
            }

            try {
                // Files that cannot be unmarshalled, or that lack a start or end value, are logged
                // and skipped; they are neither returned nor deleted.
                JAXBElement<PlannedMaintenanceType> maintenance = (JAXBElement<PlannedMaintenanceType>) unmarshaller.unmarshal(child);

                // XMLGregorianCalendar.compare returns -1 only when the end is strictly before
                // now. Equal or indeterminate results keep the item, so an end of 10:00 checked at
                // 11:00 is deleted while an end of 12:00 stays.
                if (maintenance.getValue().getEnd().compare(XMLUtils.getXMLGregorianCalendar(LocalDateTime.now())) == -1) {
                    // this item is outdated, delete it
                    toDelete.add(child);
                } else {
                    maintenances.add(maintenance.getValue());
                }

            } catch (Exception e) {
                LOG.error("could not read file " + child.getAbsolutePath(), e);
            }
        }

        // cleanup old files
        for (File file : toDelete) {
            // A failed delete only logs a warning. The file is read again, and found outdated
            // again, on the next call.
            if (!file.delete()) {
                LOG.warn("could not delete obsolete file " + file.getAbsolutePath());
            }
        }

        if (maintenances.size() > 0) {
            // sort by start and return the earliest one
            maintenances.sort((o1, o2) -> {
                // Checking for -1 and 1 explicitly makes an indeterminate comparison (value 2)
                // count as equal, so such starts do not change the order.
                if (o1.getStart().compare(o2.getStart()) == -1) {
                    return -1;
                } else if (o1.getStart().compare(o2.getStart()) == 1) {
                    return 1;
                } else {
                    return 0;
                }
            });
            return maintenances.get(0);
        } else {
            return null;
        }
    }
}
