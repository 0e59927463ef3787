/*
 * Maps one row of PRODUCERNOTIFICATION, a notification attached to one Salarydeclaration. It holds
 * a numeric code, an optional subcode, a severity and a generator, plus an optional quality level
 * and message text. Only the key is generated; every other field is set through the setters, and
 * the required ones are checked by Bean Validation before the row is written.
 */
package ch.telvaro.step.shared.elm.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

/**
 * No constructor is declared, so the implicit public no-argument one serves JPA and callers alike.
 */
@Entity
@Table(name = "PRODUCERNOTIFICATION")
public class Producernotification implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "producernotification_seq")
    @GenericGenerator(name = "producernotification_id_seq", strategy = "producernotification_seq")
    @Column(name = "ID", nullable = false)
    private Integer id;
    
    /**
     * Lazily loaded owning side; SALARYDECLARATION_ID must be set before insert because the column
     * is not nullable.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SALARYDECLARATION_ID", nullable = false)
    private Salarydeclaration salarydeclaration;

    @Column(name = "CODE", nullable = false)
    @NotNull
    private Integer code;
    
    /**
     * The subcode may be null, unlike code, severity and generator.
     */
    @Column(name = "SUBCODE")
    private Integer subcode;
    
    /**
     * Optional, at most 12 characters under validation.
     */
    @Column(name = "QUALITYLEVEL", length = 12)
    @Length(max = 12)
    private String qualitylevel;
    
    @Column(name = "SEVERITY", nullable = false)
    @NotNull
    private Integer severity;
    
    /**
     * Validation rejects more than 250 characters: a 251-character message fails, while one of 250
     * passes.
     */
    @Column(name = "MESSAGE", length = 250)
    @Length(max = 250)
    private String message;
    
    @Column(name = "GENERATOR", nullable = false)
    @NotNull
    private Integer generator;

    /**
     * Null until the entity is persisted, since the key is generated.
     */
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Salarydeclaration getSalarydeclaration() {
        return this.salarydeclaration;
    }

    public void setSalarydeclaration(Salarydeclaration salarydeclaration) {
        this.salarydeclaration = salarydeclaration;
    }
    
    public Integer getCode() {
        return this.code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Integer getSubcode() {
        return this.subcode;
    }

    public void setSubcode(Integer subcode) {
        this.subcode = subcode;
    }

    public String getQualitylevel() {
        return this.qualitylevel;
    }

    public void setQualitylevel(String qualitylevel) {
        this.qualitylevel = qualitylevel;
    }

    public Integer getSeverity() {
        return this.severity;
    }

    public void setSeverity(Integer severity) {
        this.severity = severity;
    }
  
    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getGenerator() {
        return this.generator;
    }

    public void setGenerator(Integer generator) {
        this.generator = generator;
    }
}
