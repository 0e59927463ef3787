/*
 * JPA entity in table step_request that records one request: its routing keys (process, domain,
 * operation), receive and transmission timestamps, a domain id string and three correlation ids.
 * It owns its consumer and producer notifications, which hold the foreign key through their
 * request field. Every operation cascades to those notifications. An index covers process, domain
 * and operation together.
 */
package ch.telvaro.step.shared.persistence.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "step_request", indexes = {@Index(name = "IDX_REQUEST", columnList = "process,domain,operation")})
public class Request implements Serializable {
    
    // Integer rather than int, so the id is null until the provider assigns it on persist (AUTO
    // strategy).
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "step_request_seq")
    @GenericGenerator(name = "step_request_id_seq", strategy = "step_request_seq")
    private Integer id;
    private String  process;
    private String  domain;
    private String  operation;
    private String  originalversion;
    // RequestRepository lists and bulk-deletes requests whose receive time lies before a given
    // cutoff.
    private Date    receivets;
    private Date    transmissionts;
    // Bean Validation rejects values longer than 3500 characters when it runs. RequestRepository
    // matches the whole string by equality, so a single id inside a longer list of ids does not
    // match.
    @Length(max = 3500)
    private String  domainIds;
    // RequestRepository looks up one request by this id together with domain, process and
    // operation. More than one match makes that single-result query fail.
    private String  distrirequestid;
    private String  producerrequestid;
    private String  consumerresponseid;
    
    // Loaded lazily on first access, which needs an open persistence context. This is the inverse
    // side, so adding a notification here without setting its request field writes no link.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "request", fetch = FetchType.LAZY)
    private List<Consumernotification> consumernotifications = new ArrayList<>();
    // Same lazy, inverse mapping as the consumer list: each producer notification's own request
    // field decides which request row it links to.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "request", fetch = FetchType.LAZY)
    private List<Producernotification> producerNotifications = new ArrayList<>();
    
    // Every operation except remove cascades onto the shared many-to-one user agent, so deleting a
    // request leaves its user agent in place.
    @ManyToOne(cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH}, fetch = FetchType.LAZY)
    private Useragent useragent;
    
    public Integer getId( ) {
        return id;
    }
    
    public void setId( Integer id ) {
        this.id = id;
    }
    
    public String getProcess( ) {
        return process;
    }
    
    public void setProcess( String process ) {
        this.process = process;
    }
    
    public String getDomain( ) {
        return domain;
    }
    
    public void setDomain( String domain ) {
        this.domain = domain;
    }
    
    public String getOperation( ) {
        return operation;
    }
    
    public void setOperation( String operation ) {
        this.operation = operation;
    }
    
    public String getOriginalversion( ) {
        return originalversion;
    }
    
    public void setOriginalversion( String originalversion ) {
        this.originalversion = originalversion;
    }
    
    public Date getReceivets( ) {
        return receivets;
    }
    
    public void setReceivets( Date receivets ) {
        this.receivets = receivets;
    }
    
    public Date getTransmissionts( ) {
        return transmissionts;
    }
    
    public void setTransmissionts( Date transmissionts ) {
        this.transmissionts = transmissionts;
    }
    
    public String getDomainIds( ) {
        return domainIds;
    }
    
    public void setDomainIds( String domainIds ) {
        this.domainIds = domainIds;
    }
    
    public String getDistrirequestid( ) {
        return distrirequestid;
    }
    
    public void setDistrirequestid( String distrirequestid ) {
        this.distrirequestid = distrirequestid;
    }
    
    public String getProducerrequestid( ) {
        return producerrequestid;
    }
    
    public void setProducerrequestid( String producerrequestid ) {
        this.producerrequestid = producerrequestid;
    }
    
    public String getConsumerresponseid( ) {
        return consumerresponseid;
    }
    
    public void setConsumerresponseid( String consumerresponseid ) {
        this.consumerresponseid = consumerresponseid;
    }
    
    public List<Consumernotification> getConsumernotifications( ) {
        return consumernotifications;
    }
    
    // Replaces the list object itself. With no orphan removal, notifications dropped along with
    // the old list are not deleted.
    public void setConsumernotifications( List<Consumernotification> consumernotifications ) {
        this.consumernotifications = consumernotifications;
    }
    
    public List<Producernotification> getProducerNotifications( ) {
        return producerNotifications;
    }
    
    public void setProducerNotifications( List<Producernotification> producerNotifications ) {
        this.producerNotifications = producerNotifications;
    }
    
    public Useragent getUseragent( ) {
        return useragent;
    }
    
    public void setUseragent( Useragent useragent ) {
        this.useragent = useragent;
    }
    
}
