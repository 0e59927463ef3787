/*
 * Builds the distribution of salary declarations over their domains within the definition's
 * from/until range, defaulting to a pie. Unlike the company size statistic, the categories are not
 * a fixed enum but whatever domains the repository reports for the range, each becoming one grid
 * row, donut part or chart bar in list order. Counts come from per-domain count queries. The
 * exception is the day-of-week and week intervals, which load each domain's declarations and group
 * their receive timestamps in memory. Intervals without a case mark the statistic unavailable.
 */
package ch.telvaro.step.integration.elm.statistic;

import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.repository.SalarydeclarationStatisticRepository;
import ch.telvaro.step.shared.StatisticInterval;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.StatisticChartType;
import ch.telvaro.step.shared.bi.integration.StatisticDonutType;
import ch.telvaro.step.shared.bi.integration.StatisticGridType;
import ch.telvaro.step.shared.bi.integration.StatisticType;
import ch.telvaro.step.shared.elm.ElmStatistic;

import java.time.LocalDateTime;
import java.time.temporal.ChronoField;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Implementation of {@link AbstractElmStatistic} to display declaration domain distribution statistic
 */
@Component
public class DeclarationDomainStatistic extends AbstractElmStatistic {

	private static final Logger LOG = LoggerFactory.getLogger(DeclarationDomainStatistic.class);

	private static final String IDENTIFIER = ElmStatistic.DECLARATIONS_DOMAIN.getIdentifier();
	/**
	 * PIE default, whereas the counter and company size statistics default to GRID.
	 */
	private static final StatisticInterval DEFAULT_INTERVAL = StatisticInterval.PIE;
	private static final EmptyType SUPPORTS_PERIOD = new EmptyType();
	private static final List<String> SUPPORTED_INTERVALS = StatisticInterval.multiStatistics();

	@Resource
	private SalarydeclarationStatisticRepository salarydeclarationStatisticRepository;

	@Override
	public void buildStatistic(final StatisticType statisticType) {

		// Reset and interval lookup precede all queries, and from and until go unchanged into
		// getDomains and every per-domain call.
		reset(statisticType);
		final StatisticInterval interval = getInterval(statisticType);

		// calculate date range according to definition
		final LocalDateTime from = getFrom(statisticType.getDefinition());
		final LocalDateTime until = getUntil(statisticType.getDefinition());

		// Domains are loaded once before the switch and decide the rows, parts and bars of every
		// interval; with no domains the output is empty.
		final List<String> domains = salarydeclarationStatisticRepository.getDomains(from, until);
		switch (interval) {

			case GRID: {

				final StatisticGridType grid = new StatisticGridType();
				// One count query per domain, so a range with n domains issues n + 1 queries here,
				// counting getDomains.
				for (final String domain : domains) {
					grid.getLine().add(createKeyValue(domain,
							salarydeclarationStatisticRepository.countAllByDomainAndReceivetsIsAfterAndReceivetsIsBefore(domain, from, until)));
				}

				statisticType.getGrids().add(grid);
				break;
			}
			case PIE: {

				final StatisticDonutType donut = new StatisticDonutType();
				for (final String domain : domains) {
					// Same per-domain counts as the grid, but added as key/float donut parts keyed
					// by the domain string.
					donut.getPart().add(createKeyFloat(domain,
							salarydeclarationStatisticRepository.countAllByDomainAndReceivetsIsAfterAndReceivetsIsBefore(domain, from, until)));
				}

				statisticType.getDonuts().add(donut);
				break;
			}
			case CHART_BY_HOUR_OF_DAY: {

				final StatisticChartType chart = new StatisticChartType();
				for (final String domain : domains) {
					// Hour, day-of-month and month bars come from counts already grouped by the
					// repository, converted by getEntriesInteger.
					chart.getBars().add(createEntriesHoursByDay(domain,
							getEntriesInteger(salarydeclarationStatisticRepository.countByHourDomain(domain, from, until))));
				}

				statisticType.getCharts().add(chart);
				break;
			}
			case CHART_BY_DAY_OF_WEEK: {

				final StatisticChartType chart = new StatisticChartType();
				for (final String domain : domains) {
					// The full declarations of each domain are loaded and grouped by DayOfWeek, so
					// weekdays without declarations are missing from the map and left to
					// createEntriesDayOfWeek.
					chart.getBars().add(createEntriesDayOfWeek(domain,
							salarydeclarationStatisticRepository.findAllByDomainAndReceivetsIsAfterAndReceivetsIsBefore(domain, from, until).stream()
									.collect(Collectors.groupingBy(e -> e.getReceivets().getDayOfWeek(), Collectors.counting()))));
				}

				statisticType.getCharts().add(chart);
				break;
			}
			case CHART_BY_DAY_OF_MONTH: {

				final StatisticChartType chart = new StatisticChartType();
				for (final String domain : domains) {
					chart.getBars().add(createEntriesDayOfMonth(domain,
							getEntriesInteger(salarydeclarationStatisticRepository.countByDayDomain(domain, from, until))));
				}

				statisticType.getCharts().add(chart);
				break;
			}
			case CHART_BY_WEEK_OF_MONTH: {

				final StatisticChartType chart = new StatisticChartType();
				for (final String domain : domains) {
					// Days 1 to 7 of a month form aligned week 1, so a declaration received on day
					// 22 falls in week 4.
					chart.getBars().add(createEntriesWeekOfMonth(domain,
							salarydeclarationStatisticRepository.findAllByDomainAndReceivetsIsAfterAndReceivetsIsBefore(domain, from, until).stream()
									.collect(Collectors.groupingBy(e -> e.getReceivets().get(ChronoField.ALIGNED_WEEK_OF_MONTH), Collectors.counting()))));
				}

				statisticType.getCharts().add(chart);
				break;
			}
			case CHART_BY_WEEK_OF_YEAR: {

				final StatisticChartType chart = new StatisticChartType();
				for (final String domain : domains) {
					// Aligned week of year is (day of year - 1) / 7 + 1, so day 100 falls in week
					// 15.
					chart.getBars().add(createEntriesWeekOfYear(domain,
							salarydeclarationStatisticRepository.findAllByDomainAndReceivetsIsAfterAndReceivetsIsBefore(domain, from, until).stream()
									.collect(Collectors.groupingBy(e -> e.getReceivets().get(ChronoField.ALIGNED_WEEK_OF_YEAR), Collectors.counting()))));
				}

				statisticType.getCharts().add(chart);
				break;
			}
			case CHART_BY_MONTH: {

				final StatisticChartType chart = new StatisticChartType();
				for (final String domain : domains) {
					chart.getBars().add(createEntriesByMonth(domain,
							getEntriesInteger(salarydeclarationStatisticRepository.countByMonthDomain(domain, from, until))));
				}

				statisticType.getCharts().add(chart);
				break;
			}
			case CHART_BY_YEAR: {

				final StatisticChartType chart = new StatisticChartType();

				// The span comes from the earliest and latest declaration of any domain, so a
				// domain whose declarations start later still gets bars from the first year
				// onward.
				final Salarydeclaration first = salarydeclarationStatisticRepository.findFirstByReceivetsIsAfterOrderByReceivets(from);
				final Salarydeclaration last = salarydeclarationStatisticRepository.findFirstByReceivetsIsBeforeOrderByReceivetsDesc(until);
				// The chart stays empty when the range holds no declarations at either end.
				if(first != null && last != null) {

					for (final String domain : domains) {
						chart.getBars().add(createEntriesByYear(domain,
								getEntriesInteger(salarydeclarationStatisticRepository.countByYearDomain(domain, from, until)),
								first.getReceivets().getYear(),
								last.getReceivets().getYear()));
					}
				} else {
					LOG.debug("No declarations found in range for year chart");
				}

				statisticType.getCharts().add(chart);
				break;
			}
			// Any interval not listed above adds nothing and only sets the unavailable marker.
			default: {
				statisticType.setUnavailable(new EmptyType());
				break;
			}
		}	}

	@Override
	public String getIdentifier() {
		return IDENTIFIER;
	}

	public StatisticInterval getDefaultInterval() {
		return DEFAULT_INTERVAL;
	}

	public EmptyType getSupportsPeriod() {
		return SUPPORTS_PERIOD;
	}

	public List<String> getSupportedIntervals() {
		return SUPPORTED_INTERVALS;
	}

	// Access
	public SalarydeclarationStatisticRepository getSalarydeclarationStatisticRepository() {
		return salarydeclarationStatisticRepository;
	}
}
