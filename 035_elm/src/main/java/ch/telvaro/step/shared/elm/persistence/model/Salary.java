/*
 * Maps one SALARY row: a required amount and an optional second amount for a product group over an
 * optional date period, belonging to one Lobuperson. It owns a set of DeclarationCategory rows
 * that are saved, deleted and orphan-removed along with it. It also holds a plain
 * declarationcategory code string, stored separately from that set.
 */
package ch.telvaro.step.shared.elm.persistence.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "SALARY")
public class Salary implements Serializable {
  @Id
  @GeneratedValue(strategy = GenerationType.AUTO, generator = "salary_seq")
  @GenericGenerator(name = "salary_id_seq", strategy = "salary_seq")
  @Column(name = "ID", nullable = false)
  private Integer id;

  /**
   * JPA needs this no-argument constructor to create instances when loading rows; every field
   * starts null and the category set starts empty.
   */
  public Salary()
  {

  }

  /**
   * Sets exactly the three values whose columns are NOT NULL (person, product group, first
   * amount), so an instance built here meets those column rules. Nulls are not checked here; they
   * only fail later, at validation or insert.
   */
  public Salary(Lobuperson person,String productgroup, BigDecimal amount1)
  {
    this.person = person;
    this.productgroup = productgroup;
    this.amount1 = amount1;
  }



  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public Lobuperson getPerson() {
    return person;
  }

  public void setPerson(Lobuperson person) {
    this.person = person;
  }

	/**
	 * Lazily loaded owner; its PERSON_ID column is NOT NULL, so a salary must belong to a person
	 * before it is inserted.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="PERSON_ID" , nullable=false)
  private Lobuperson person;

  /**
   * Stored as SQL DATE, so any time of day in the given Date is dropped and the value reads back
   * with only its date part; perioduntil below works the same way.
   */
  @Column(name = "PERIODFROM", length = 10)
  @Temporal(TemporalType.DATE)
  private Date periodfrom;

  public Date getPeriodfrom() {
    return periodfrom;
  }

  public void setPeriodfrom(Date periodfrom) {
    this.periodfrom = periodfrom;
  }

  @Column(name = "PERIODUNTIL", length = 10)
  @Temporal(TemporalType.DATE)
  private Date perioduntil;

  public Date getPerioduntil() {
    return perioduntil;
  }

  public void setPerioduntil(Date perioduntil) {
    this.perioduntil = perioduntil;
  }

  @Column(name = "PRODUCTGROUP", nullable = false, length = 8)
  @NotNull
  @org.hibernate.validator.constraints.Length(max = 8)
  private String productgroup;

  public String getProductgroup() {
    return productgroup;
  }

  public void setProductgroup(String productgroup) {
    this.productgroup = productgroup;
  }

  @Column(name = "PRODUCTCATEGORY", length = 8)
  @org.hibernate.validator.constraints.Length(max = 8)
  private String productcategory;

  public String getProductcategory() {
    return productcategory;
  }

  public void setProductcategory(String productcategory) {
    this.productcategory = productcategory;  }

  /**
   * Required amount; precision 20 caps the total number of digits the column holds.
   */
  @Column(name = "AMOUNT1", nullable = false, precision = 20)
  @NotNull
  private BigDecimal amount1;

  public BigDecimal getAmount1() {
    return amount1;
  }

  public void setAmount1(BigDecimal amount1) {
    this.amount1 = amount1;
  }

  @Column(name = "AMOUNT2", precision = 20)
  private BigDecimal amount2;

  public BigDecimal getAmount2() {
    return amount2;
  }

  public void setAmount2(BigDecimal amount2) {
    this.amount2 = amount2;
  }

  @Column(name = "DECLARATIONCATEGORY", length = 8)
  @org.hibernate.validator.constraints.Length(max = 8)
  private String declarationcategory;

  public String getDeclarationcategory() {
    return declarationcategory;
  }

  public void setDeclarationcategory(String declarationcategory) {
    this.declarationcategory = declarationcategory;
  }

  public Set<DeclarationCategory> getDeclarationcategorytype() {
    return declarationcategorytype;
  }

  public void setDeclarationcategorytype(Set<DeclarationCategory> declarationcategorytype) {
    this.declarationcategorytype = declarationcategorytype;
  }

  /**
   * Inverse side of DeclarationCategory's salary field, with cascade ALL and orphan removal:
   * removing an entry deletes its row on flush. On a managed entity, edit this set in place rather
   * than replacing it through the setter.
   */
  @OneToMany(fetch=FetchType.LAZY,mappedBy="salary",orphanRemoval=true)
  @Cascade({ CascadeType.ALL })
  private Set<DeclarationCategory> declarationcategorytype = new HashSet<DeclarationCategory>(0);

}
