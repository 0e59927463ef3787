package ch.telvaro.step.console.model;

import ch.telvaro.step.shared.bi.integration.MessageTemplateType;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Item to represent a Maintenance.
 * <p>Maintenance are used to indicate the user that the system will not
 * be available.</p>
 *
 * @see ch.telvaro.step.shared.bi.integration.MaintenanceType
 *
 */
public class MaintenanceNewItem implements Serializable {
	/** Locale of application. */
	private Locale locale;
	/** Message keys. */
	private Map<Integer, String> messagetemplates = new HashMap<>();
	/** Message to send to registered users.*/
	private Integer messagetemplate;
	/** Repeat on (interval). */
	private int repeat;
	/** Enabled status. */
	private boolean enabled = true;
	/** Hour of start. */
	private Integer hourFrom;
	/** Minute of start. */
	private Integer minuteFrom;
	/** Hour of duration. */
	private Integer hourDuration;
	/** Minute of duration. */
	private Integer minuteDuration;
	/** Start date. */
	private LocalDateTime dateFrom = LocalDateTime.now();
	/** End Date. */
	private LocalDateTime dateUntil = LocalDateTime.now();

	/**
	 * Construct empty item.
	 * @param templates List<MessageTemplateType>
	 */
	public MaintenanceNewItem(List<MessageTemplateType> templates) {
		// A null template list leaves the map empty. Entries are keyed by template id, so two
		// templates with the same id keep only the last key.
		if(templates!=null) {
			for (MessageTemplateType messageTemplateType : templates) {
				// The map holds id to key, so a selection can store just the id in
				// messagetemplate.
				messagetemplates.put(messageTemplateType.getPkId(), messageTemplateType.getKey());
			}
		}
	}

	public Locale getLocale() {
		return locale;
	}

	public Map<Integer, String> getMessagetemplates() {
		return messagetemplates;
	}

	public Integer getMessagetemplate() {
		return messagetemplate;
	}

	public int getRepeat() {
		return repeat;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Start time and duration are kept as separate nullable hour and minute fields and are null
	 * until set.
	 */
	public Integer getHourFrom() {
		return hourFrom;
	}

	public Integer getMinuteFrom() {
		return minuteFrom;
	}

	public Integer getHourDuration() {
		return hourDuration;
	}

	public Integer getMinuteDuration() {
		return minuteDuration;
	}

	/**
	 * Both dates default to the moment of construction, so from and until start out equal.
	 */
	public LocalDateTime getDateFrom() {
		return dateFrom;
	}

	public LocalDateTime getDateUntil() {
		return dateUntil;
	}

	public void setLocale(final Locale locale) {
		this.locale = locale;
	}

	public void setMessagetemplates(final Map<Integer, String> messagetemplates) {
		this.messagetemplates = messagetemplates;
	}

	public void setMessagetemplate(final Integer messagetemplate) {
		this.messagetemplate = messagetemplate;
	}

	public void setRepeat(final int repeat) {
		this.repeat = repeat;
	}

	public void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}

	public void setHourFrom(final Integer hourFrom) {
		this.hourFrom = hourFrom;
	}

	public void setMinuteFrom(final Integer minuteFrom) {
		this.minuteFrom = minuteFrom;
	}

	public void setHourDuration(final Integer hourDuration) {
		this.hourDuration = hourDuration;
	}

	public void setMinuteDuration(final Integer minuteDuration) {
		this.minuteDuration = minuteDuration;
	}

	public void setDateFrom(final LocalDateTime dateFrom) {
		this.dateFrom = dateFrom;
	}

	public void setDateUntil(final LocalDateTime dateUntil) {
		this.dateUntil = dateUntil;
	}
}
