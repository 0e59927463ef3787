package ch.telvaro.step.testtool._20130514.domains;

import java.util.HashMap;
import java.util.Map;

import javax.transaction.NotSupportedException;

import org.springframework.stereotype.Component;

/** Selects with the domains, the correct Domain handler gets chosen. */
@Component
public class Domain20130514Strategy {

	/**
	 * Keys are the values returned by getDomain(). HashMap is not synchronized, so all
	 * registration should finish during context startup before any lookup.
	 */
	private Map<String, AbstractDomain20130514> domains = new HashMap<String, AbstractDomain20130514>();

	/**
	 * Registers a new implemented domain.
	 * 
	 * @param domain
	 *            Implementation of the abstract method thus creating a new domain.
	 */
	public void register(AbstractDomain20130514 domain) {
		// A second domain with the same key silently replaces the first.
		domains.put(domain.getDomain(), domain);
	}

	/**
	 * Returns the corresponding domain object.
	 * 
	 * @param domain
	 *            target domain
	 * @return domain object
	 * @throws NotSupportedException
	 *             if there is no support for chosen domain
	 */
	public AbstractDomain20130514 getDomain(String domain) throws NotSupportedException {
		// An unknown key, including null when none was registered under it, is reported as
		// NotSupportedException rather than returning null.
		if (!domains.containsKey(domain)) {
			throw new NotSupportedException("Domain: " + domain + " is not supported yet!");
		}
		return domains.get(domain);
	}

}
