/*
 * Registry that maps each handler's getDomain() key to the handler. A second handler registered
 * with the same key replaces the first.
 */
package ch.telvaro.step.testtool._20200220.domains;

import java.util.HashMap;
import java.util.Map;

import javax.transaction.NotSupportedException;

import org.springframework.stereotype.Component;

@Component
public class Domain20200220Strategy {

	private Map<String, AbstractDomain20200220> domains = new HashMap<String, AbstractDomain20200220>();

	public void register(final AbstractDomain20200220 domain) {
		this.domains.put(domain.getDomain(), domain);
	}

	/**
	 * Unknown keys throw the checked NotSupportedException instead of returning null.
	 */
	public AbstractDomain20200220 getDomain(final String domain) throws NotSupportedException {
		if (!domains.containsKey(domain)) {
			throw new NotSupportedException("Domain: " + domain + " is not supported yet!");
		}

		return domains.get(domain);
	}
}
