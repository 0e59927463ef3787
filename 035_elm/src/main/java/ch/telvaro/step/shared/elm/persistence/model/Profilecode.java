/*
 * Maps one PROFILECODE row: a code number with a short and a long description, owned by one
 * Payrollunit and owning a set of Profilegroup rows. The group set is the inverse side of the
 * link, so each Profilegroup's profilecode field decides the foreign key, while saves, deletes and
 * removals from the set carry through to the groups.
 */
package ch.telvaro.step.shared.elm.persistence.model;

import java.io.Serializable;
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
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "PROFILECODE")
public class Profilecode implements Serializable {
  @Id
  @GeneratedValue(strategy = GenerationType.AUTO, generator = "profilecode_seq")
  @GenericGenerator(name = "profilecode_id_seq", strategy = "profilecode_seq")
  @Column(name = "ID", nullable = false)
  private Integer id;


  /**
   * Cascade ALL with orphanRemoval: an element removed from this set is deleted on flush, and
   * deleting the code deletes its groups. Hibernate tracks this exact set instance, so on a
   * managed entity change its contents rather than passing a new set to the setter.
   */
  @OneToMany(fetch=FetchType.LAZY,mappedBy="profilecode",orphanRemoval=true)
  @Cascade({ CascadeType.ALL })
  private Set<Profilegroup> profilegroups = new HashSet<Profilegroup>(0);

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public Payrollunit getPayrollunit() {
    return payrollunit;
  }

  public void setPayrollunit(Payrollunit payrollunit) {
    this.payrollunit = payrollunit;
  }

	/**
	 * Required and lazily loaded: the join column is NOT NULL, so a code cannot be inserted
	 * without a payroll unit, and reading this field after the session has closed fails.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="PAYROLLUNIT_ID", nullable=false)
  private Payrollunit payrollunit;

  @Column(name = "CODENUMBER", length = 8)
  @org.hibernate.validator.constraints.Length(max = 8)
  private String codenumber;

  public String getCodenumber() {
    return codenumber;
  }

  public void setCodenumber(String codenumber) {
    this.codenumber = codenumber;  }

  @Column(name = "SHORTDESCRIPTION", nullable = false)
  @NotNull
  @org.hibernate.validator.constraints.Length(max = 255)
  private String shortdescription;

  public String getShortdescription() {
    return shortdescription;
  }

  public void setShortdescription(String shortdescription) {
    this.shortdescription = shortdescription;
  }

  @Column(name = "LONGDESCRIPTION")
  private String longdescription;

  public String getLongdescription() {
    return longdescription;
  }

  public void setLongdescription(String longdescription) {
    this.longdescription = longdescription;
  }

  public Set<Profilegroup> getProfilegroups() {
    return profilegroups;
  }

  public void setProfilegroups(Set<Profilegroup> profilegroups) {
    this.profilegroups = profilegroups;
  }
}
