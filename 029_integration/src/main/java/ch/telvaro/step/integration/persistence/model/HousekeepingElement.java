/*
 * Holds a domain together with a business id, both as strings. It has no JPA annotations, so it is
 * never persisted itself and only carries values between callers. Both fields stay mutable after
 * construction.
 */
package ch.telvaro.step.integration.persistence.model;

public class HousekeepingElement {
	private String domain;
	private String businessId;
	
	public HousekeepingElement(String domain, String businessId) {
		this.domain = domain;
		this.businessId = businessId;
	}
	
	public String getDomain() {
		return domain;
	}
	
	public String getBusinessId() {
		return businessId;
	}
	
	public void setDomain(String domain) {
		this.domain = domain;
	}
	
	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}
}
