/*
 * Spring bean that keeps one addressee per domain; registering a domain a second time replaces the
 * earlier addressee, since HashMap.put overwrites the existing key.
 */
package ch.telvaro.step.receiver.elm.addressee;

import ch.telvaro.step.shared.bi.integration.DomainType;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class AddresseeRegistry {

	private Map<DomainType, AbstractAddressee> addressees = new HashMap<>();

	public void register(final DomainType domain, final AbstractAddressee addressee) {
		addressees.put(domain, addressee);
	}
}
