/*
 * Addresses statistic deliveries by presence alone: the configured id is never compared, so any
 * customer or domain identification with a non-null statistic part counts as addressed, and the
 * addressee set only needs processByDistributor=true. The month-total overloads are not
 * overridden, so the base versions that return false apply.
 */
package ch.telvaro.step.receiver.elm.addressee;

import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.AddresseeType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.DomainIdentificationType;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component("elmBfsAddressee")
@ConfigurationProperties("elm.bfs")
public class BfsAddressee extends AbstractAddressee {

	@Override
	public String getDomain() {

		return DomainType.BFS.value();
	}

	@Override
	protected boolean isCustomerIdentified(final CustomerIdentificationType customer) {

		return isStatisticAddressed(customer.getStatistic());
	}

	@Override
	protected boolean isDomainIdentified(final DomainIdentificationType domain) {

		return isStatisticAddressed(domain.getStatisticIdentification());
	}

	@Override
	protected boolean isAddressed(final AddresseeType addressees) {

		// Statistic is a single controls set rather than a list, so it is passed on directly
		// without taking an index.
		return isAddresseeSetProcessed(addressees.getStatistic());
	}

	/**
	 * Check if the given customer is addressed to this statistic domain.
	 *
	 * @param statistic statistic identification selector
	 * @return true if customer identification is addressed, otherwise false.
	 */
	private boolean isStatisticAddressed(final Object statistic) {
		return statistic != null;
	}
}
