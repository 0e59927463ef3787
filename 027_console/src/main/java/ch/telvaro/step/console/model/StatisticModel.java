package ch.telvaro.step.console.model;

import ch.telvaro.step.shared.bi.integration.StatisticType;
import ch.telvaro.step.shared.util.XMLUtils;

import java.time.LocalDate;

/**
 * Model to handle one statistic.
 *
 */
public class StatisticModel {
	
	/** Identifier of statistic. */
	private String identifier;
	/** Statistic type. */
	private StatisticType statisticType;
	/** Start date. */
	private LocalDate from;
	/** End date. */
	private LocalDate until;

	/**
	 * Instantiate new object.
	 * @param identifier String
	 */
	public StatisticModel(String identifier) {
		this.identifier = identifier;
	}

	/**
	 * Sets the type.
	 * @param statisticType StatisticType
	 */
	public void setStatisticType(StatisticType statisticType) {
		// The dates are read from the definition, so the type must have a definition and be set
		// before setFrom or setUntil.
		this.from = XMLUtils.getLocalDate(statisticType.getDefinition().getFrom());
		this.until = XMLUtils.getLocalDate(statisticType.getDefinition().getUntil());
	
		this.statisticType = statisticType;
	}

	/**
	 * Sets from date.
	 *
	 * @param from LocalDate
	 */
	public void setFrom(LocalDate from) {
		// Writes into the shared definition as well as the local field, keeping the two in step;
		// throws if no type has been set yet.
		statisticType.getDefinition().setFrom(XMLUtils.getXMLGregorianCalendar(from));
		this.from = from;
	}

	/**
	 * Sets until date.
	 *
	 * @param until LocalDate
	 */
	public void setUntil(LocalDate until) {
		statisticType.getDefinition().setUntil(XMLUtils.getXMLGregorianCalendar(until));
		this.until = until;
	}

	public String getIdentifier() {
		return identifier;
	}

	public StatisticType getStatisticType() {
		return statisticType;
	}

	public LocalDate getFrom() {
		return from;
	}

	public LocalDate getUntil() {
		return until;
	}
}
