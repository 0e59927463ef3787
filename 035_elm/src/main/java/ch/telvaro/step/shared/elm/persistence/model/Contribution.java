/*
 * Maps one row of the CONTRIBUTION table: a set of codes and amounts that belong to one
 * Insuranceperson, joined through INSURANCEPERSON_ID. The owning Insuranceperson keeps the inverse
 * set with cascade ALL and orphan removal. Saving or deleting that person therefore does the same
 * to its contributions, and taking an entry out of the person's set deletes its row. Every
 * accessor is a plain field read or write. The annotations decide what is checked, and Bean
 * Validation runs them when the entity is validated, not when a setter is called.
 */
package ch.telvaro.step.shared.elm.persistence.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

/**
 * This entity represents a contribution of an insured.
 */
@Entity
@Table(name = "CONTRIBUTION")
public class Contribution implements Serializable {
    
    /**
     * The key is generated by the provider on persist, so a new instance has a null id until it is
     * saved and flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "contribution_seq")
    @GenericGenerator(name = "contributiion_id_seq", strategy = "contribution_seq")
    @Column(name = "ID", nullable = false)
    private Integer id;
    
    /**
     * This is the owning side of the link, so this field, not the person's contribution set,
     * writes INSURANCEPERSON_ID; set both sides to keep the objects in memory consistent. It is
     * loaded lazily, so reading the person's fields after the session has closed can fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "INSURANCEPERSON_ID", nullable = false)
    private Insuranceperson insuranceperson;
    
    /**
     * Status code.
     */
    @Column(name = "STATUS", nullable = false)
    @NotNull
    private Integer status;
    
    /**
     * Code of the contribution.
     */
    @Column(name = "CODE", length = 8)
    @Length(max = 8)
    private String code;
    
    /**
     * Reference code.
     */
    @Column(name = "REFCODE", length = 8)
    @Length(max = 8)
    private String refcode;

    /**
     * Contribution group code.
     */
    @Column(name = "PGROUP", length = 25)
    @Length(max = 25)
    private String group;
    
    /**
     * Employee contribution.
     */
    @Column(name = "EMPLOYEECONTRIBUTION", precision = 20)
    private BigDecimal employeecontribution;
    
    /**
     * Employer contribution.
     */
    @Column(name = "EMPLOYERCONTRIBUTION", precision = 20)
    private BigDecimal employercontribution;
    
    /**
     * Third party contribution.
     */
    @Column(name = "THIRDPARTYCONTRIBUTION", precision = 20)
    private BigDecimal thirdpartycontribution;
    
    /**
     * Contribution valid as of date.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "VALIDASOF", length = 10)
    private Date validasof;

    /**
     * JPA default constructor.
     */
    public Contribution() {
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Insuranceperson getInsuranceperson() {
        return this.insuranceperson;
    }

    public void setInsuranceperson(Insuranceperson insuranceperson) {
        this.insuranceperson = insuranceperson;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRefcode() {
        return this.refcode;
    }

    public void setRefcode(String refcode) {
        this.refcode = refcode;
    }
    
    public String getGroup() {
        return this.group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
    
    /**
     * The three amounts are independent nullable columns; nothing here sums them or checks their
     * sign.
     */
    public BigDecimal getEmployeecontribution() {
        return this.employeecontribution;
    }

    public void setEmployeecontribution(BigDecimal employeecontribution) {
        this.employeecontribution = employeecontribution;
    }

    public BigDecimal getEmployercontribution() {
        return this.employercontribution;
    }

    public void setEmployercontribution(BigDecimal employercontribution) {
        this.employercontribution = employercontribution;
    }
    public BigDecimal getThirdpartycontribution() {
        return this.thirdpartycontribution;
    }

    public void setThirdpartycontribution(BigDecimal thirdpartycontribution) {
        this.thirdpartycontribution = thirdpartycontribution;
    }
    /**
     * The column is a DATE, so the time of day is dropped on save: a Date for 14:30 on a given day
     * reads back as midnight of that day.
     */
    public Date getValidasof() {
        return this.validasof;
    }

    public void setValidasof(Date validasof) {
        this.validasof = validasof;
    }

}
