package ch.telvaro.step.integration.persistence.model;

import java.io.Serializable;

import javax.persistence.CascadeType;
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
 * Rows of step_adminauthorities, indexed on user_id so lookups by user avoid a full scan.
 */
@Entity
@Table(name = "step_adminauthorities", indexes = {
        @Index(name = "idx_fk_adminauthorities_adminuser", columnList = "user_id")
})
public class AdminAuthorities implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "step_adminauthorities_seq")
    private Integer id;

    // Cascading every operation except REMOVE means saving an authority also saves its AdminUser,
    // while removing one grant leaves the user in place. NO_ACTION leaves the database to reject
    // deleting a user that still has authority rows.
    @ManyToOne(cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH},
            fetch = FetchType.LAZY)
    @OnDelete(action = OnDeleteAction.NO_ACTION)
    @JoinColumn(name = "user_id", foreignKey = @ForeignKey(name = "fk_adminauthorities_adminuser"))
    private AdminUser user;

    private String authority;

    public Integer getId() {
        return id;
    }

    public AdminUser getUser() {
        return user;
    }

    public String getAuthority() {
        return authority;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUser(AdminUser user) {
        this.user = user;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }
}
