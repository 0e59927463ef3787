/*
 * Stores the raw XML sent for one salary declaration and, once set, the raw response text, keyed
 * by that declaration itself.
 */
package ch.telvaro.step.shared.elm.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

/**
 * This entity represents the raw xml/response data of a salary declaration.
 */
@Entity
@Table(name = "DETAIL")
public class Detail implements Serializable {

    /**
     * The many-to-one link doubles as the primary key, so the declaration's id is this row's id
     * and each declaration can have at most one Detail row.
     */
    @Id
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SALARYDECLARATION_ID", nullable = false)
    private Salarydeclaration salarydeclaration;

    /**
     * Required at validation time, while the raw result column may stay null.
     */
    @Column(name = "RAWXML", nullable = false)
    @NotNull
    private String rawxml;
    
    /**
     * Nullable column, filled only through setRawresult.
     */
    @Column(name = "RAWRESULT")
    private String rawresult;

    /**
     * No-argument constructor that JPA needs to build instances when loading rows.
     */
    public Detail() {
    }
    
    /**
     * Initializing constructor.
     * 
     * @param salarydeclaration
     *            Associated salary declaration.
     * @param rawxml
     *            Underlying rawxml.
     * @param rawresult
     *            Raw result; not stored by this constructor.
     */
    public Detail(Salarydeclaration salarydeclaration, String rawxml, String rawresult) {
        this.salarydeclaration = salarydeclaration;
        this.rawxml = rawxml;
    }

    public Salarydeclaration getSalarydeclaration() {
        return this.salarydeclaration;
    }

    public void setSalarydeclaration(Salarydeclaration salarydeclaration) {
        this.salarydeclaration = salarydeclaration;
    }
    
    public String getRawxml() {
        return this.rawxml;
    }

    public void setRawxml(String rawxml) {
        this.rawxml = rawxml;
    }

    public String getRawresult() {
        return this.rawresult;
    }

    public void setRawresult(String rawresult) {
        this.rawresult = rawresult;
    }

}
