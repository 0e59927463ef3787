/*
 * Keeps the raw XML and the optional raw result text for a Salarydeclaration, in table elm_detail.
 * The declaration itself serves as the primary key, so each declaration has at most one Detail.
 * The row is removed in the database when the declaration is deleted.
 */
package ch.telvaro.step.integration.elm.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

@Entity
@Table(name = "elm_detail", indexes = {
    @Index(name = "idx_fk_elm_detail", columnList = "SALARYDECLARATION_ID") })
public class Detail implements Serializable {

    // Id on a ManyToOne makes the key of this row the declaration's key. Nothing is generated, so
    // the declaration must be set before persisting, and a second Detail for the same declaration
    // breaks the primary key.
    @Id
    @ManyToOne(fetch = FetchType.LAZY)
    @OnDelete(action = OnDeleteAction.CASCADE)
    @JoinColumn(name = "SALARYDECLARATION_ID", nullable = false, foreignKey = @ForeignKey(name = "fk_detail_salarydeclaration"))
    private Salarydeclaration salarydeclaration;

    // Null is rejected twice: by Bean Validation before writing and by the non-null column in the
    // database.
    @Lob
    @Column(name = "RAWXML", nullable = false)
    @NotNull
    private String rawxml;

    // The raw result may be null, so a Detail can be saved with only the XML.
    @Lob
    @Column(name = "RAWRESULT")
    private String rawresult;


    public Salarydeclaration getSalarydeclaration() {
        return salarydeclaration;
    }


    public String getRawxml() {
        return rawxml;
    }


    public String getRawresult() {
        return rawresult;
    }


    public void setSalarydeclaration(final Salarydeclaration salarydeclaration) {
        this.salarydeclaration = salarydeclaration;
    }


    public void setRawxml(final String rawxml) {
        this.rawxml = rawxml;
    }


    public void setRawresult(final String rawresult) {
        this.rawresult = rawresult;
    }

}
