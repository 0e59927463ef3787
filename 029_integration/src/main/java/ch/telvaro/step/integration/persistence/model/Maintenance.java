/*
 * Persists maintenance windows in step_maintenance, each with required enabled, registered and
 * remote flags, a required fromDate and untilDate, and an optional Messagetemplate. The named
 * query Maintenance.getNextMaintenance selects the active windows. Ids come from the
 * step_maintenance_seq generator.
 */
package ch.telvaro.step.integration.persistence.model;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * The named query returns enabled entries whose untilDate is still after the database's current
 * time, earliest untilDate first, so the first result is the window that ends soonest. fromDate is
 * not checked, so windows already running and ones starting later both match. The flag is compared
 * with 1, so it relies on how the boolean column is stored.
 */
@Entity
@Table(name = "step_maintenance", indexes={
		@Index(name = "idx_fk_maintenance_messagetemplate", columnList = "messagetemplate_id")
})
@NamedQuery(name="Maintenance.getNextMaintenance", query="from Maintenance as maint where maint.enabled = 1 and maint.untilDate>now() order by untilDate asc")
public class Maintenance implements Serializable {

	@Id
	@GeneratedValue(strategy=GenerationType.AUTO, generator="step_maintenance_seq")
	private Integer id;

	// All three flags are primitive booleans that start as false and are declared non-null, so a
	// new window stays disabled until setEnabled(true) is called.
	@Column(nullable = false)
	private boolean enabled = false;

	@Column(nullable = false)
	private boolean registered = false;

	@Column(nullable = false)
	private boolean remote = false; 
	
	@Column(nullable = false)
	private LocalDateTime fromDate;

	@Column(nullable = false)
	private LocalDateTime untilDate;
	
	// Loaded lazily and without cascade, so the template must already be persisted before it is
	// linked. The ON DELETE CASCADE clause lets the database delete these windows when their
	// template row is deleted.
	@ManyToOne(fetch = FetchType.LAZY)
	@OnDelete(action = OnDeleteAction.CASCADE)
	@JoinColumn(name = "messagetemplate_id", foreignKey = @ForeignKey(name = "fk_maintenance_messagetemplate"))
	private Messagetemplate messagetemplate;
	
	public Integer getId() {
		return id;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public boolean isRegistered() {
		return registered;
	}
	public boolean isRemote() {
		return remote;
	}
	public LocalDateTime getFromDate() {
		return fromDate;
	}
	public LocalDateTime getUntilDate() {
		return untilDate;
	}
	public Messagetemplate getMessagetemplate() {
		return messagetemplate;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public void setRegistered(boolean registered) {
		this.registered = registered;
	}
	public void setRemote(boolean remote) {
		this.remote = remote;
	}
	public void setFromDate(LocalDateTime fromDate) {
		this.fromDate = fromDate;
	}
	public void setUntilDate(LocalDateTime untilDate) {
		this.untilDate = untilDate;
	}
	public void setMessagetemplate(Messagetemplate messagetemplate) {
		this.messagetemplate = messagetemplate;
	}
}
