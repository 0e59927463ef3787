/*
 * Session-scoped backing bean for maintenance windows. It keeps a local list of windows loaded
 * from MaintenanceService and a form object for a new entry. addMaintenance validates the form,
 * expands it into one or more windows according to the repeat mode, and saves each window
 * separately through saveMaintenance. That list stays in sync with the service as windows are
 * added or deleted. After every add the form is rebuilt with the current message templates.
 */
package ch.telvaro.step.console.controller;

import ch.telvaro.step.console.model.MaintenanceItem;
import ch.telvaro.step.console.model.MaintenanceNewItem;
import ch.telvaro.step.shared.bi.MaintenanceService;
import ch.telvaro.step.shared.bi.MessageTemplateService;
import ch.telvaro.step.shared.bi.integration.MaintenanceType;
import ch.telvaro.step.shared.controller.AbstractController;
import ch.telvaro.step.shared.util.XMLUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeListener;
import javax.faces.model.SelectItem;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Controller;

@Controller
@Scope(value = "session")
public class MaintenanceController extends AbstractController {

    /**
     * Repeat mode codes shared by the select items in getRepeatTypes and the switches in isValid
     * and addMaintenance.
     */
    private static final int MAINTENANCE_ONCE = 0;
    private static final int MAINTENANCE_DAILY = 1;
    private static final int MAINTENANCE_WEEKLY = 2;
    private static final int MAINTENANCE_MONTHLY = 3;

    @Resource
    private MaintenanceService maintenanceService;
    @Resource
    private MessageTemplateService messageTemplateService;

    /**
     * Local copy of the service's windows; it is re-sorted by start time after each save.
     */
    private List<MaintenanceItem> items;
    private MaintenanceNewItem maintenance;
    private ValueChangeListener toggle;

    @PostConstruct
    public void init() {
        initData();
    }

    /**
     * Rebuilds the list from the service, treating a null result as empty, and then resets the
     * form.
     */
    public void initData() {
        items = new ArrayList<>();
        final List<MaintenanceType> maintenances = maintenanceService.getMaintenances();
        if (maintenances != null) {
            for (final MaintenanceType maintenanceType : maintenances) {
                items.add(new MaintenanceItem(maintenanceType));
            }
        }
        initMaintenance();
    }

    private void initMaintenance() {
        // A fresh form is built with the current template list from the service each time.
        maintenance = new MaintenanceNewItem(messageTemplateService.getTemplates());
    }

    private boolean isValid() {
        // The total duration must be positive: 0h 0m is rejected, while 0h 30m passes.
        if (maintenance.getHourDuration() <= 0 && maintenance.getMinuteDuration() <= 0) {
            warn("maintenance.error.duration");
            return false;
        }
        if (maintenance.getHourFrom() < 0 || maintenance.getHourFrom() > 23 || maintenance.getMinuteFrom() < 0 || maintenance.getMinuteFrom() > 59) {
            warn("maintenance.error.start");
            return false;
        }
        // Only repeating modes check the end date; a one-time window ignores dateUntil.
        switch (maintenance.getRepeat()) {
            case MAINTENANCE_DAILY:
            case MAINTENANCE_WEEKLY:
            case MAINTENANCE_MONTHLY:
                if (maintenance.getDateUntil().isBefore(maintenance.getDateFrom())) {
                    warn("maintenance.error.overlap");
                    return false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void addMaintenance() {
        if (!isValid()) {
            return;
        }
        // Only the hour and minute are replaced, so any seconds in dateFrom carry over into the
        // start.
        LocalDateTime from = maintenance.getDateFrom().withHour(maintenance.getHourFrom()).withMinute(maintenance.getMinuteFrom());
        LocalDateTime until = from.plusHours(maintenance.getHourDuration()).plusMinutes(maintenance.getMinuteDuration());
        // Cut-off for repeats: if dateUntil is at 00:00, this is 23:59:59 on that day. For
        // example, a daily 22:00 start on Monday with dateUntil on Wednesday saves three windows,
        // on Monday, Tuesday and Wednesday.
        final LocalDateTime last = maintenance.getDateUntil().plusHours(23).plusMinutes(59).plusSeconds(59);
        switch (maintenance.getRepeat()) {
            case MAINTENANCE_ONCE:
                saveMaintenance(from, until);
                break;
            case MAINTENANCE_DAILY:
                // Start and end advance together, so each daily window keeps the same length.
                while (from.isBefore(last)) {
                    saveMaintenance(from, until);
                    from = from.plusDays(1);
                    until = until.plusDays(1);
                }
                break;
            case MAINTENANCE_WEEKLY:
                while (from.isBefore(last)) {
                    saveMaintenance(from, until);
                    from = from.plusDays(7);
                    until = until.plusDays(7);
                }
                break;
            case MAINTENANCE_MONTHLY:
                // The first start is kept so that each month is computed from it rather than from
                // the previous, possibly clamped, date.
                final LocalDateTime first = from;
                int months = 0;
                while (from.isBefore(last)) {
                    saveMaintenance(from, until);
                    // plusMonths clamps to month end, e.g. Jan 31 gives Feb 28; each month is
                    // counted from the first start, so later months return to the 31st.
                    months++;
                    from = first.plusMonths(months);
                    // The end is recalculated from the new start instead of being shifted, so the
                    // duration stays the same.
                    until = from.plusHours(maintenance.getHourDuration()).plusMinutes(maintenance.getMinuteDuration());
                }
                break;
            default:
                break;
        }
        // The form is reset and the message shown once, after all windows of the series are saved.
        initMaintenance();
        info("maintenance.message.add");
    }

    /**
     * Each call stores one window with the enabled flag and template of the current form, looking
     * up the template key through the service every time. The returned id is kept on the local
     * item before it is added and the list is re-sorted.
     */
    public void saveMaintenance(final LocalDateTime from, final LocalDateTime until) {
        final MaintenanceType mtn = new MaintenanceType();
        mtn.setEnabled(maintenance.isEnabled());
        mtn.setStart(XMLUtils.getXMLGregorianCalendar(from));
        mtn.setEnd(XMLUtils.getXMLGregorianCalendar(until));
        mtn.setMessagetemplate(messageTemplateService.getTemplate(maintenance.getMessagetemplate()).getKey());
        mtn.setRegistered(false);
        mtn.setPkId(maintenanceService.saveMaintenance(mtn));
        items.add(new MaintenanceItem(mtn));
        sort(items);
    }

    public void deleteMaintenance(final ActionEvent event) {
        // The clicked row is taken from the table's UIData; the window is deleted in the service
        // before it is removed from the local list.
        final MaintenanceItem item = (MaintenanceItem) getUIData(event).getRowData();
        final Integer id = item.getId();
        maintenanceService.deleteMaintenance(id);
        items.remove(item);
        info("maintenance.message.delete");
    }

    public void deleteAllMaintenance() {
        // Clears all windows in the service and then empties the local list.
        maintenanceService.deleteAllMaintenance();
        items.clear();
        info("maintenance.message.deleteAll");
    }

    private void sort(final List<MaintenanceItem> items) {
        items.sort(Comparator.comparing(MaintenanceItem::getFromDate));
    }

    public SelectItem[] getRepeatTypes() {
        // Values match the repeat constants, and labels are looked up again on each call, so they
        // follow the current language.
        return new SelectItem[]{new SelectItem(MAINTENANCE_ONCE, messageController.getMessage("maintenance.once")),
                new SelectItem(MAINTENANCE_DAILY, messageController.getMessage("maintenance.daily")),
                new SelectItem(MAINTENANCE_WEEKLY, messageController.getMessage("maintenance.weekly")),
                new SelectItem(MAINTENANCE_MONTHLY, messageController.getMessage("maintenance.monthly"))};
    }

    public List<MaintenanceItem> getItems() {
        return items;
    }

    public void setItems(final List<MaintenanceItem> items) {
        this.items = items;
    }

    public MaintenanceNewItem getMaintenance() {
        // Builds the form lazily if it has not been created yet.
        if (maintenance == null) {
            initMaintenance();
        }
        return maintenance;
    }

    public void setMaintenance(final MaintenanceNewItem maintenance) {
        this.maintenance = maintenance;
    }

    public void toggle(final MaintenanceItem item) {
        // Only the service flips the flag by id; the message is chosen from the item's isEnabled
        // value, and the item itself is not changed here.
        maintenanceService.toggleEnabled(item.getId());
        if (item.isEnabled()) {
            info("maintenance.message.activated");
        } else {
            info("maintenance.message.deactivated");
        }
    }
}
