package ch.telvaro.step.integration.persistence.model;

/**
 * Plain holder, not an entity: the id of a request that housekeeping may delete.
 */
public class RequestHousekeepingElement {
	private Integer id;

	public RequestHousekeepingElement(Integer id) {
		this.id = id;
	}

	public Integer getId() {
		return id;
	}
}
