/*
 * Exposes maintenance windows and turns them into a guard for other calls. Windows are stored as
 * entities and converted both ways: map turns an entity into a webservice type, and
 * saveMaintenance writes a type back into an entity. toggleEnabled chains the two: it reads a
 * window through getMaintenance, flips its flag and writes it back through saveMaintenance, so the
 * message template travels as its name and is looked up again on save. getNextMaintenance
 * announces the upcoming window with its text in German, French and Italian. checkMaintenance
 * throws while the current time lies inside an enabled window. All state lives in the two
 * repositories.
 */
package ch.telvaro.step.integration.services;

import ch.telvaro.step.integration.persistence.model.Maintenance;
import ch.telvaro.step.integration.persistence.repository.MaintenanceRepository;
import ch.telvaro.step.integration.persistence.repository.MessagetemplateRepository;
import ch.telvaro.step.shared.bi.MaintenanceService;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.MaintenanceType;
import ch.telvaro.step.shared.bi.integration.MessageType;
import ch.telvaro.step.shared.bi.integration.PlannedMaintenanceType;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.exception.MaintenanceException;
import ch.telvaro.step.shared.util.XMLUtils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Class implements the Maintenance Window Webservice
 *
 */
@Service
public class MaintenanceServiceImpl extends AbstractService implements MaintenanceService {

    private static final Logger LOG = LoggerFactory.getLogger(MaintenanceServiceImpl.class);

    /**
     * Source of maintenance-window entities for every read, save and delete in this class.
     */
    @Resource
    private MaintenanceRepository maintenanceRepository;

    /**
     * Only used to resolve a template by name when saving, so the link from a window to its
     * template is made by name, not by id.
     */
    @Resource
    private MessagetemplateRepository messagetemplateRepository;


    public MaintenanceType getMaintenance(Integer pkId) {
        Optional<Maintenance> optional = maintenanceRepository.findById(pkId);
        if (optional.isEmpty()) {
            // An unknown id fails with an ApplicationException instead of returning null.
            throw new ApplicationException();
        }
        return map(optional.get());
    }

    public List<MaintenanceType> getMaintenances() {
        List<MaintenanceType> maintenanceTypes = new ArrayList<>();
        // The repository returns the windows ordered by window start, and the loop below keeps
        // that order.
        List<Maintenance> maintenances = maintenanceRepository.findAllByOrderByFromDate();
        for (Maintenance maintenance : maintenances) {
            maintenanceTypes.add(map(maintenance));
        }
        return maintenanceTypes;
    }


    /**
     * Retrieve the next enabled Maintenance Window that has not ended yet (ordered by Window Start)
     *
     * @return next Maintenance or null if none
     */
    @Override
    public PlannedMaintenanceType getNextMaintenance() {
        // A window qualifies while its end is still after now, so a window already running is
        // returned as well as future ones. Among those the earliest start wins, and disabled
        // windows are skipped.
        Maintenance maintenance = maintenanceRepository.findFirst1ByEnabledTrueAndUntilDateIsAfterOrderByFromDate(LocalDateTime.now());
        if (maintenance != null) {
            LOG.debug("Found and Return Maintenance Window");
            PlannedMaintenanceType plannedMaintenanceType = new PlannedMaintenanceType();

            // Set Dates
            plannedMaintenanceType.setStart(XMLUtils.getXMLGregorianCalendar(maintenance.getFromDate()));
            plannedMaintenanceType.setEnd(XMLUtils.getXMLGregorianCalendar(maintenance.getUntilDate()));

            // Set Message (DE)
            MessageType de = new MessageType();
            // Messages are added in the order DE, FR, IT, all taken from the same template of the
            // window.
            de.setLanguage(LanguageCodeType.DE);
            de.setValue(maintenance.getMessagetemplate().getMessageDe());
            plannedMaintenanceType.getMessages().add(de);

            // Set Message (FR)
            MessageType fr = new MessageType();
            fr.setLanguage(LanguageCodeType.FR);
            fr.setValue(maintenance.getMessagetemplate().getMessageFr());
            plannedMaintenanceType.getMessages().add(fr);

            // Set Message (IT)
            MessageType it = new MessageType();
            it.setLanguage(LanguageCodeType.IT);
            it.setValue(maintenance.getMessagetemplate().getMessageIt());
            plannedMaintenanceType.getMessages().add(it);

            return plannedMaintenanceType;
        }
        // When no window qualifies the result is null, not an exception.
        return null;
    }

    /**
     * Delete an Maintenance-Window
     *
     * @param pkId Primary Key of Maintenance Window
     */
    public void deleteMaintenance(Integer pkId) {
        maintenanceRepository.deleteById(pkId);
    }


    /**
     * Delete All Maintenance-Window
     */
    public void deleteAllMaintenance() {
        maintenanceRepository.deleteAll();
    }


    /**
     * Enable/Disable Maintenance-Window
     *
     * @param pkId Primary Key of Maintenance Window
     */
    public void toggleEnabled(Integer pkId) {
        MaintenanceType maintenance = getMaintenance(pkId);
        // This works on the mapped copy, so the save below rereads the entity and overwrites its
        // dates, flag and template from that copy.
        maintenance.setEnabled(!maintenance.isEnabled());
        saveMaintenance(maintenance);
    }


    /**
     * Save Maintenance-Window
     *
     * @param maintenance MaintenanceType
     * @return Id of saved MaintenanceType
     */
    public Integer saveMaintenance(MaintenanceType maintenance) {

        Maintenance maintenanceEntity = new Maintenance();
        // A null id, or an id that no longer exists, falls through to a fresh entity, so the save
        // inserts a new row instead of failing.
        if (maintenance.getPkId() != null) {
            Optional<Maintenance> optional = maintenanceRepository.findById(maintenance.getPkId());
            if (optional.isPresent()) {
                maintenanceEntity = optional.get();
            }
        }

        maintenanceEntity.setFromDate(XMLUtils.getLocalDateTime(maintenance.getStart()));
        maintenanceEntity.setUntilDate(XMLUtils.getLocalDateTime(maintenance.getEnd()));
        maintenanceEntity.setEnabled(maintenance.isEnabled());
        // The template is found by its name, and the first match is taken if names repeat.
        maintenanceEntity.setMessagetemplate(messagetemplateRepository.findFirstByNameEquals(maintenance.getMessagetemplate()));

        maintenanceRepository.save(maintenanceEntity);
        // Writes the id back into the caller's object, so after an insert the caller holds the new
        // key.
        maintenance.setPkId(maintenanceEntity.getId());

        return maintenanceEntity.getId();
    }


    /**
     * Check if Currently is a Maintenance-Window
     *
     * @throws MaintenanceException If a maintenance window would be found
     */
    public void checkMaintenance() throws MaintenanceException {
        LocalDateTime now = LocalDateTime.now();
        // Passing now as both bounds asks for fromDate < now < untilDate. Both comparisons are
        // strict, so a window whose start or end equals now exactly does not count.
        Optional<Maintenance> optional = maintenanceRepository.findFirst1ByEnabledTrueAndFromDateIsBeforeAndUntilDateIsAfter(now, now);
        if (optional.isPresent()) {
            Maintenance maintenance = optional.get();
            // The end time appears in the message as day.month.year hour:minute, telling callers
            // when to retry.
            throw new MaintenanceException("System is in a Maintenance Mode! Please try again after " +
                    maintenance.getUntilDate().format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")));
        }
    }


    /**
     * Map Entity-Model to Webservice Request/Response XSD Types
     *
     * @param maintenance Model Type
     * @return XSD type
     */
    private MaintenanceType map(Maintenance maintenance) {
        MaintenanceType maintenanceType = new MaintenanceType();
        maintenanceType.setPkId(maintenance.getId());
        // Only the template's name is copied, which matches the name lookup in saveMaintenance.
        maintenanceType.setMessagetemplate(maintenance.getMessagetemplate().getName());
        maintenanceType.setEnabled(maintenance.isEnabled());
        maintenanceType.setRegistered(maintenance.isRegistered());
        maintenanceType.setStart(XMLUtils.getXMLGregorianCalendar(maintenance.getFromDate()));
        maintenanceType.setEnd(XMLUtils.getXMLGregorianCalendar(maintenance.getUntilDate()));
        return maintenanceType;
    }

}
