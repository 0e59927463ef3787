/*
 * Session-scoped editor for message templates held by MessageTemplateService, each with a key and
 * German, French and Italian text. initData loads all templates into a list of TemplateItem sorted
 * by key. Row edits and additions are written to the service at once and mirrored in that list.
 * deleteTemplate removes the item previously selected through setItem.
 */
package ch.telvaro.step.console.controller;

import ch.telvaro.step.console.model.TemplateItem;
import ch.telvaro.step.shared.bi.MessageTemplateService;
import ch.telvaro.step.shared.bi.integration.MessageTemplateType;
import ch.telvaro.step.shared.controller.AbstractController;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.primefaces.event.RowEditEvent;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Controller;

@Controller
@Scope("session")
public class TemplatesController extends AbstractController {

    @Resource
    private MessageTemplateService messageTemplateService;

    /**
     * Table rows; sorted by key on load, while later additions are appended at the end.
     */
    private List<TemplateItem> templateItems;

    /**
     * Row chosen for deletion; it must be set before deleteTemplate is called.
     */
    private TemplateItem item;

    @PostConstruct
    public void init() {
        initData();
    }

    /**
     * Rebuilds the list from the service; a null result leaves it empty.
     */
    public void initData() {
        this.templateItems = new ArrayList<>();

        final List<MessageTemplateType> templates = messageTemplateService.getTemplates();
        if (templates != null) {
            for (MessageTemplateType template : templates) {
                this.templateItems.add(new TemplateItem(template));
            }

            sort(this.templateItems);
        }
    }

    private void sort(final List<TemplateItem> items) {
        // Sorts in place by key in natural string order, so upper-case keys come before lower-case
        // ones.
        items.sort(Comparator.comparing(TemplateItem::getKey));
    }

    public void onAddNew() {
        // A placeholder row with default texts is saved immediately, so it has an id before the
        // user edits it.
        final TemplateItem item = new TemplateItem();
        item.setKey("Neu");
        item.setGerman("neu");
        item.setItalian("nuovo");
        item.setFrench("nouveau");

        final MessageTemplateType templateType = new MessageTemplateType();
        templateType.setKey(item.getKey());
        templateType.setDe(item.getGerman());
        templateType.setFr(item.getFrench());
        templateType.setIt(item.getItalian());
        // saveTemplate returns the id stored on the item, which links later edits to this
        // template.
        item.setId(messageTemplateService.saveTemplate(templateType));
        this.templateItems.add(item);
    }

    public void onRowEdit(RowEditEvent<TemplateItem> event) {
        final TemplateItem item = event.getObject();

        // All four values must be non-null; otherwise an info message is shown and nothing is
        // saved.
        if ((item.getKey() == null)
                || (item.getGerman() == null)
                || (item.getFrench() == null)
                || (item.getItalian() == null)) {
            info("messagetemplate.message.invalid");
            return;
        }

        final MessageTemplateType templateType;
        // Items without an id get a new template; others load the stored one, so fields not set
        // here keep their saved values.
        if (item.getId() == null) {
            templateType = new MessageTemplateType();
        } else {
            templateType = messageTemplateService.getTemplate(item.getId());
        }

        templateType.setKey(item.getKey());
        templateType.setDe(item.getGerman());
        templateType.setFr(item.getFrench());
        templateType.setIt(item.getItalian());
        // The returned id is written back, so a row saved for the first time is known by its id
        // from then on.
        item.setId(messageTemplateService.saveTemplate(templateType));

        // indexOf relies on TemplateItem equality; a row that is found is replaced by the edited
        // object, otherwise the edited object is appended.
        final int index = this.templateItems.indexOf(item);
        if (index >= 0) {
            this.templateItems.set(index, item);
        } else {
            this.templateItems.add(item);
        }
        info("messagetemplate.message.save");
    }

    public void onRowCancel() {
        info("messagetemplate.message.cancel");
    }

    public void deleteTemplate() {
        // Deletes by the selected item's id, then drops the item from the list and clears the
        // selection.
        messageTemplateService.deleteTemplate(item.getId());
        this.templateItems.remove(item);
        this.item = null;
        info("messagetemplate.message.delete");
    }

    public MessageTemplateService getMessageTemplateService() {
        return messageTemplateService;
    }

    public List<TemplateItem> getTemplateItems() {
        return templateItems;
    }

    public TemplateItem getItem() {
        return item;
    }

    public void setMessageTemplateService(final MessageTemplateService messageTemplateService) {
        this.messageTemplateService = messageTemplateService;
    }

    public void setTemplateItems(final List<TemplateItem> templateItems) {
        this.templateItems = templateItems;
    }

    public void setItem(final TemplateItem item) {
        this.item = item;
    }
}
