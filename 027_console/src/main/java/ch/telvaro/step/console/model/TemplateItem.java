package ch.telvaro.step.console.model;

import ch.telvaro.step.shared.bi.integration.MessageTemplateType;

import java.io.Serializable;

/**
 * Item to represent a Template for handling Templates.
 *
 * @see ch.telvaro.step.shared.bi.integration.MessageTemplateType
 *
 */
public class TemplateItem implements Serializable {

	/** Status of the Item. (true ==> edit item.) */
	private boolean editing;
	/** Template id. */
	private Integer id;
	/** Template key.*/
	private String key;
	/** German content.*/
	private String german;
	/** French content. */
	private String french;
	/** Italian content.*/
	private String italian;

	/**
	 * Item is in edit mode by default.
	 */
	public TemplateItem() {
		// A blank item starts in edit mode so the new row opens ready for input; items built from
		// a template start not editing.
		this.editing = true;
	}

	/**
	 * Construct item.
	 * @param templateType MessageTemplateType
	 */
	public TemplateItem(MessageTemplateType templateType) {
		// Only the German, French and Italian texts are copied; the editing flag stays false.
		this.id = templateType.getPkId();
		this.key = templateType.getKey();
		this.german = templateType.getDe();
		this.french = templateType.getFr();
		this.italian = templateType.getIt();
	}

	public boolean isEditing() {
		return editing;
	}
	public Integer getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public String getGerman() {
		return german;
	}

	public String getFrench() {
		return french;
	}

	public String getItalian() {
		return italian;
	}

	public void setEditing(final boolean editing) {
		this.editing = editing;
	}

	public void setId(final Integer id) {
		this.id = id;
	}

	public void setKey(final String key) {
		this.key = key;
	}

	public void setGerman(final String german) {
		this.german = german;
	}

	public void setFrench(final String french) {
		this.french = french;
	}

	public void setItalian(final String italian) {
		this.italian = italian;
	}
}
