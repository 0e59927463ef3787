package ch.telvaro.step.integration.services;

import ch.telvaro.step.integration.persistence.model.Messagetemplate;
import ch.telvaro.step.integration.persistence.repository.MaintenanceRepository;
import ch.telvaro.step.integration.persistence.repository.MessagetemplateRepository;
import ch.telvaro.step.shared.bi.MessageTemplateService;
import ch.telvaro.step.shared.bi.integration.MessageTemplateType;
import ch.telvaro.step.shared.exception.ApplicationException;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Class implements the Message-Template Webservice
 *
 */
@Service
public class MessageTemplateServiceImpl extends AbstractService implements MessageTemplateService {

    private static final Logger LOG = LoggerFactory.getLogger(MessageTemplateServiceImpl.class);

    @Resource
    private MessagetemplateRepository messagetemplateRepository;

    @Resource
    private MaintenanceRepository maintenanceRepository;


    @PostConstruct
    public void init() {
        // Seeds the default maintenance template only on an empty table, so restarts never add
        // duplicates and edited templates are kept.
        if (messagetemplateRepository.count() == 0) {
            // Default Template for Maintenance Window
            LOG.debug("Default Template (Maintenance Window) initialized!");
            Messagetemplate template = new Messagetemplate();
            // The name "maintenance" is the value saveMaintenance resolves by name.
            template.setName("maintenance");
            template.setMessageDe("Geplantes Wartungsfenster");
            template.setMessageFr("Fenêtre de maintenance planifiée");
            template.setMessageIt("Finestra di manutenzione programmata");
            messagetemplateRepository.save(template);
        }
    }


    /**
     * Retrieve Message Templates
     *
     * @return Message Templates
     */
    public List<MessageTemplateType> getTemplates() {
        List<MessageTemplateType> messageTemplates = new ArrayList<>();
        for (Messagetemplate messagetemplate : messagetemplateRepository.findAll()) {
            messageTemplates.add(map(messagetemplate));
        }
        return messageTemplates;
    }

    /**
     * Retrieve a MEssage Template by primary key
     *
     * @param pkId Primary Key of Message Template
     * @return Message Template (XSD Type)
     */
    public MessageTemplateType getTemplate(Integer pkId) {
        // Throws ApplicationException for an unknown key instead of returning null.
        Optional<Messagetemplate> optional = messagetemplateRepository.findById(pkId);
        if (optional.isPresent()) {
            return map(optional.get());
        }
        throw new ApplicationException();
    }

    /**
     * Delete Message Template by primary key
     *
     * @param pkId Primary Key of Message Template
     */
    public void deleteTemplate(Integer pkId) {
        // Does not check isErasable itself; callers must check first if windows may still
        // reference this template.
        messagetemplateRepository.deleteById(pkId);
    }


    /**
     * Save MessageTemplateType
     *
     * @param messageTemplate MessageTemplateType
     * @return Id of saved MessageTemplateType
     */
    public Integer saveTemplate(MessageTemplateType messageTemplate) {
        // A null or unknown pkId creates a new template rather than failing.
        Messagetemplate messagetemplate = new Messagetemplate();
        if (messageTemplate.getPkId() != null) {
            Optional<Messagetemplate> optional = messagetemplateRepository.findById(messageTemplate.getPkId());
            if (optional.isPresent()) {
                messagetemplate = optional.get();
            }
        }
        // The key field of the XSD type is stored as the template name.
        messagetemplate.setName(messageTemplate.getKey());
        messagetemplate.setMessageDe(messageTemplate.getDe());
        messagetemplate.setMessageFr(messageTemplate.getFr());
        messagetemplate.setMessageIt(messageTemplate.getIt());
        messagetemplateRepository.save(messagetemplate);
        messageTemplate.setPkId(messagetemplate.getId());
        return messageTemplate.getPkId();
    }

    /**
     * Is MessageTemplateType erasable
     *
     * @param pkId Primary Key of Message Template
     * @return true if MessageTemplateType erasable otherwise false
     */
    public boolean isErasable(Integer pkId) {
        // Erasable only when no Maintenance Window references the template; zero references
        // returns true.
        return maintenanceRepository.countAllByMessagetemplate_Id(pkId).intValue() == 0;
    }


    /**
     * Map Entity-Model to Webservice Request/Response XSD Types
     *
     * @param messagetemplate Model Type
     * @return XSD type
     */
    private MessageTemplateType map(Messagetemplate messagetemplate) {
        MessageTemplateType messageTemplateType = new MessageTemplateType();
        messageTemplateType.setPkId(messagetemplate.getId());
        messageTemplateType.setKey(messagetemplate.getName());
        messageTemplateType.setDe(messagetemplate.getMessageDe());
        messageTemplateType.setFr(messagetemplate.getMessageFr());
        messageTemplateType.setIt(messagetemplate.getMessageIt());
        return messageTemplateType;
    }
}
