/*
 * Persists one queued unit of work per row in step_backend_queue: a business method name and
 * business id, the time the entry was created, how often it has been retried and when it is next
 * due. Ids are drawn from the step_backend_queue_seq generator, and every other member is a plain
 * getter or setter.
 */
package ch.telvaro.step.integration.persistence.model;

import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "step_backend_queue")
public class BackendQueue {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "step_backend_queue_seq")
    private Integer id;

    private LocalDateTime init;

    private String businessMethod;

    private Integer businessId;

    /**
     * A primitive int, so a new instance starts at 0 retries rather than null.
     */
    private int retries;

    /**
     * Earliest time the entry is due again; stays null until set. Quoted: NEXT is a reserved word on Derby.
     */
    @Column(name = "\"NEXT\"")
    private LocalDateTime next;

    public Integer getId() {
        return id;
    }

    public LocalDateTime getInit() {
        return init;
    }

    public String getBusinessMethod() {
        return businessMethod;
    }

    public Integer getBusinessId() {
        return businessId;
    }

    public int getRetries() {
        return retries;
    }

    public LocalDateTime getNext() {
        return next;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInit(LocalDateTime init) {
        this.init = init;
    }

    public void setBusinessMethod(String businessMethod) {
        this.businessMethod = businessMethod;
    }

    public void setBusinessId(Integer businessId) {
        this.businessId = businessId;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setNext(LocalDateTime next) {
        this.next = next;
    }
}
