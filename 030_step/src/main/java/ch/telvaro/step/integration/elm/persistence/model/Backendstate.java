/*
 * Stores one timestamped state value per row for a Salarydeclaration, with an optional user name,
 * as a JPA entity in table elm_backendstate. Each row must point to a declaration, and the
 * database deletes the row together with that declaration.
 */
package ch.telvaro.step.integration.elm.persistence.model;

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
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * The index on SALARYDECLARATION_ID supports looking up the state rows that belong to one
 * declaration.
 */
@Entity
@Table(name = "elm_backendstate", indexes = {
    @Index(name = "idx_fk_elm_backendstate", columnList = "SALARYDECLARATION_ID") })
public class Backendstate implements Serializable {

    // The id is assigned by the persistence provider on persist, so it stays null on a new
    // instance until it is flushed.
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "elm_backendstate_seq")
    private Integer id;

    // The column is non-null, so a declaration must be set before persisting. The declaration is
    // loaded lazily on first access. Because of OnDelete CASCADE, the database itself removes
    // these rows when the declaration row is deleted.
    @ManyToOne(fetch = FetchType.LAZY)
    @OnDelete(action = OnDeleteAction.CASCADE)
    @JoinColumn(name = "SALARYDECLARATION_ID", nullable = false, foreignKey = @ForeignKey(name = "fk_backendstate_salarydeclaration"))
    private Salarydeclaration salarydeclaration;

    // Both the timestamp and the state are required columns. Persisting with either one null fails
    // at the database.
    @Column(name = "TS", nullable = false, length = 26)
    private LocalDateTime ts;

    @Column(name = "STATE", nullable = false)
    private Integer state;

    // The Java field is named user, but it maps to column USERNAME, and it may be null.
    @Column(name = "USERNAME")
    private String user;

    public Integer getId() {
        return id;
    }


    public Salarydeclaration getSalarydeclaration() {
        return salarydeclaration;
    }


    public LocalDateTime getTs() {
        return ts;
    }


    public Integer getState() {
        return state;
    }


    public String getUser() {
        return user;
    }


    public void setId(final Integer id) {
        this.id = id;
    }


    public void setSalarydeclaration(final Salarydeclaration salarydeclaration) {
        this.salarydeclaration = salarydeclaration;
    }


    public void setTs(final LocalDateTime ts) {
        this.ts = ts;
    }


    public void setState(final Integer state) {
        this.state = state;
    }


    public void setUser(final String user) {
        this.user = user;
    }

}
