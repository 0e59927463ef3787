package ch.telvaro.step.console.model;

import ch.telvaro.step.shared.bi.integration.MaintenanceType;
import ch.telvaro.step.shared.util.XMLUtils;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * Item to represent a Maintenance.
 * <p>Maintenance are used to indicate the user that the system will not
 * be available.</p>
 *
 * @see ch.telvaro.step.shared.bi.integration.MaintenanceType
 *
 */
public class MaintenanceItem implements Serializable {
	
	/** Maintenance id. */
	private Integer id;
	/** Enabled status. */
	private boolean enabled;
	/** Start date. */
	private LocalDateTime fromDate;
	/** End Date. */
	private LocalDateTime untilDate;
	/** Registered status. */
	private boolean registered;
	/** Message to send to registered users.*/
	private String template;

	/**
	 * Construct item.
	 *
	 * @param maintenance MaintenanceType
	 */
	public MaintenanceItem(MaintenanceType maintenance) {
		// Start and end are converted once at construction; later changes to the item are not
		// written back to the MaintenanceType.
		id = maintenance.getPkId();
		enabled = maintenance.isEnabled();
		fromDate = XMLUtils.getLocalDateTime(maintenance.getStart());
		untilDate = XMLUtils.getLocalDateTime(maintenance.getEnd());
		registered = maintenance.isRegistered();
		template = maintenance.getMessagetemplate();
	}

	public Integer getId() {
		return id;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public LocalDateTime getFromDate() {
		return fromDate;
	}

	public LocalDateTime getUntilDate() {
		return untilDate;
	}

	public boolean isRegistered() {
		return registered;
	}

	public String getTemplate() {
		return template;
	}

	public void setId(final Integer id) {
		// Setters only change this item, never the source MaintenanceType.
		this.id = id;
	}

	public void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}

	public void setFromDate(final LocalDateTime fromDate) {
		this.fromDate = fromDate;
	}

	public void setUntilDate(final LocalDateTime untilDate) {
		this.untilDate = untilDate;
	}

	public void setRegistered(final boolean registered) {
		this.registered = registered;
	}

	public void setTemplate(final String template) {
		this.template = template;
	}
}
