/*
 * Maps one row of elm_internalstate: a timestamped integer state recorded against a salary
 * declaration, optionally with the name of the user who set it. The row cannot exist without its
 * declaration, and the database removes the row when that declaration row is deleted.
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

@Entity
@Table(name = "elm_internalstate",
       indexes = @Index(name = "idx_fk_elm_internalstate", columnList = "SALARYDECLARATION_ID"))
public class Internalstate implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO,
                    generator = "elm_internalstate_seq")
    private Integer id;

    /**
     * The declaration is loaded lazily, so loading this row does not load it, and in Hibernate
     * reading its fields after the persistence session has closed fails. The ON DELETE CASCADE is
     * placed on the foreign key itself, so the delete happens inside the database and no JPA
     * callbacks run for it.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @OnDelete(action = OnDeleteAction.CASCADE)
    @JoinColumn(name = "SALARYDECLARATION_ID",
                nullable = false,
                foreignKey = @ForeignKey(name = "fk_internalstate_salarydeclaration"))
    private Salarydeclaration salarydeclaration;

    /**
     * Both ts and state are NOT NULL columns, so persisting an instance before setting them fails
     * at insert with a constraint violation.
     */
    @Column(name = "TS", length = 26, nullable = false)
    private LocalDateTime ts;

    @Column(name = "STATE", nullable = false)
    private Integer state;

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
