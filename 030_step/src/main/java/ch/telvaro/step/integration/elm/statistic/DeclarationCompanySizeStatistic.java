/*
 * Builds the distribution of salary declarations over five company size bands within the
 * definition's from/until range. For each supported interval, buildStatistic loops over
 * CompanySize and passes that band's min and max to SalarydeclarationStatisticRepository,
 * producing one grid row, donut part or chart bar per band. Grid, pie, hour, day-of-month, month
 * and year use repository count queries. Day-of-week and both week intervals load the declarations
 * and group their receive timestamps in memory. Intervals without a case mark the statistic
 * unavailable.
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
 * Implementation of {@link AbstractElmStatistic} to display declaration company size distribution statistic
 */
@Component
public class DeclarationCompanySizeStatistic extends AbstractElmStatistic {

	private static final Logger LOG = LoggerFactory.getLogger(DeclarationCompanySizeStatistic.class);

	private static final String IDENTIFIER = ElmStatistic.DECLARATIONS_COMPANY_SIZE.getIdentifier();
	private static final StatisticInterval DEFAULT_INTERVAL = StatisticInterval.GRID;
	private static final EmptyType SUPPORTS_PERIOD = new EmptyType();
	private static final List<String> SUPPORTED_INTERVALS = StatisticInterval.multiStatistics();

	@Resource
	private SalarydeclarationStatisticRepository salarydeclarationStatisticRepository;

	@Override
	public void buildStatistic(final StatisticType statisticType) {

		// Reset and interval lookup come before the range is read, and the same from and until go
		// unchanged into every repository call below.
		reset(statisticType);
		final StatisticInterval interval = getInterval(statisticType);

		// calculate date range according to definition
		final LocalDateTime from = getFrom(statisticType.getDefinition());
		final LocalDateTime until = getUntil(statisticType.getDefinition());

		switch (interval) {

			case GRID: {

				final StatisticGridType grid = new StatisticGridType();
				// CompanySize.values() keeps declaration order, so rows run from S to XXL, and the
				// same order holds for donut parts and chart bars.
				for (final CompanySize size : CompanySize.values()) {
					grid.getLine().add(createKeyValue(size.getIdentifier(),
							salarydeclarationStatisticRepository.countCompanySize(size.getMin(), size.getMax(), from, until)));
				}

				statisticType.getGrids().add(grid);
				break;
			}
			case PIE: {

				// Same per-band counts as the grid, but added as key/float donut parts keyed by
				// the band identifier.
				final StatisticDonutType donut = new StatisticDonutType();
				for (final CompanySize size : CompanySize.values()) {
					donut.getPart().add(createKeyFloat(size.getIdentifier(),
							salarydeclarationStatisticRepository.countCompanySize(size.getMin(), size.getMax(), from, until)));
				}

				statisticType.getDonuts().add(donut);
				break;
			}
			case CHART_BY_HOUR_OF_DAY: {

				// Hour, day-of-month, month and year counts arrive already grouped from the
				// repository and pass through getEntriesInteger before the bar builder sees them.
				final StatisticChartType chart = new StatisticChartType();
				for (final CompanySize size : CompanySize.values()) {
					chart.getBars().add(createEntriesHoursByDay(size.getIdentifier(),
							getEntriesInteger(salarydeclarationStatisticRepository.countByHourCompanySize(size.getMin(), size.getMax(), from, until))));
				}

				statisticType.getCharts().add(chart);
				break;
			}
			case CHART_BY_DAY_OF_WEEK: {

				final StatisticChartType chart = new StatisticChartType();
				for (final CompanySize size : CompanySize.values()) {
					// Each band's declarations are grouped by the DayOfWeek of receivets. A
					// weekday with no declaration is absent from the map rather than mapped to
					// zero, and filling that gap is left to createEntriesDayOfWeek.
					chart.getBars().add(createEntriesDayOfWeek(size.getIdentifier(),
							salarydeclarationStatisticRepository.findCompanySize(size.getMin(), size.getMax(), from, until).stream()
									.collect(Collectors.groupingBy(e -> e.getReceivets().getDayOfWeek(), Collectors.counting()))));
				}

				statisticType.getCharts().add(chart);
				break;
			}
			case CHART_BY_DAY_OF_MONTH: {

				final StatisticChartType chart = new StatisticChartType();
				for (final CompanySize size : CompanySize.values()) {
					chart.getBars().add(createEntriesDayOfMonth(size.getIdentifier(),
							getEntriesInteger(salarydeclarationStatisticRepository.countByDayCompanySize(size.getMin(), size.getMax(), from, until))));
				}

				statisticType.getCharts().add(chart);
				break;
			}
			case CHART_BY_WEEK_OF_MONTH: {

				final StatisticChartType chart = new StatisticChartType();
				for (final CompanySize size : CompanySize.values()) {
					// ALIGNED_WEEK_OF_MONTH counts seven-day blocks from the first of the month,
					// so days 1 to 7 are week 1 and a declaration received on the 15th falls in
					// week 3. Days 29 to 31 make week 5.
					chart.getBars().add(createEntriesWeekOfMonth(size.getIdentifier(),
							salarydeclarationStatisticRepository.findCompanySize(size.getMin(), size.getMax(), from, until).stream()
									.collect(Collectors.groupingBy(e -> e.getReceivets().get(ChronoField.ALIGNED_WEEK_OF_MONTH), Collectors.counting()))));
				}

				statisticType.getCharts().add(chart);
				break;
			}
			case CHART_BY_WEEK_OF_YEAR: {

				final StatisticChartType chart = new StatisticChartType();
				for (final CompanySize size : CompanySize.values()) {
					// ALIGNED_WEEK_OF_YEAR counts seven-day blocks from the first day of the year,
					// so day of year 41 gives (41 - 1) / 7 + 1 = 6, and day 365 gives week 53.
					chart.getBars().add(createEntriesWeekOfYear(size.getIdentifier(),
							salarydeclarationStatisticRepository.findCompanySize(size.getMin(), size.getMax(), from, until).stream()
									.collect(Collectors.groupingBy(e -> e.getReceivets().get(ChronoField.ALIGNED_WEEK_OF_YEAR), Collectors.counting()))));
				}

				statisticType.getCharts().add(chart);
				break;
			}
			case CHART_BY_MONTH: {

				final StatisticChartType chart = new StatisticChartType();
				for (final CompanySize size : CompanySize.values()) {
					chart.getBars().add(createEntriesByMonth(size.getIdentifier(),
							getEntriesInteger(salarydeclarationStatisticRepository.countByMonthCompanySize(size.getMin(), size.getMax(), from, until))));
				}

				statisticType.getCharts().add(chart);
				break;
			}
			case CHART_BY_YEAR: {

				final StatisticChartType chart = new StatisticChartType();

				// first and last are searched over all declarations, not per band, so every bar
				// gets the same year span. With the earliest in one year and the latest two years
				// later, each bar covers three years.
				final Salarydeclaration first = salarydeclarationStatisticRepository.findFirstByReceivetsIsAfterOrderByReceivets(from);
				final Salarydeclaration last = salarydeclarationStatisticRepository.findFirstByReceivetsIsBeforeOrderByReceivetsDesc(until);
				// If either end is missing, which happens when the range holds no declarations,
				// the chart is added empty.
				if(first != null && last != null) {

					for (final CompanySize size : CompanySize.values()) {
						chart.getBars().add(createEntriesByYear(size.getIdentifier(),
								getEntriesInteger(salarydeclarationStatisticRepository.countByYearCompanySize(size.getMin(), size.getMax(), from, until)),
								first.getReceivets().getYear(),
								last.getReceivets().getYear()));
					}
				}

				statisticType.getCharts().add(chart);
				break;
			}
			// Any interval not listed above adds nothing and only sets the unavailable marker.
			default: {
				statisticType.setUnavailable(new EmptyType());
				break;
			}
		}
	}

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

	/**
	 * This enum is a helper for displaying company size information
	 */
	private enum CompanySize {

		/**
		 * Each min is one above the previous max, so the bands leave no integer between 1 and
		 * 999999 uncovered. The identifier doubles as the row, part and bar key.
		 */
		S("1-9", 1, 9),
		M("10-99", 10, 99),
		L("100-249", 100, 249),
		XL("250-999", 250, 999),
		/**
		 * 999999 gives the open-ended "1000+" band a concrete max, since every band hands both
		 * bounds to the repository.
		 */
		XXL("1000+", 1000, 999999);

		private final String identifier;
		private final int min;
		private final int max;

		CompanySize(String identifier, int min, int max) {
			this.identifier = identifier;
			this.min = min;
			this.max = max;
		}

		public String getIdentifier() {
			return identifier;
		}

		public int getMin() {
			return min;
		}

		public int getMax() {
			return max;
		}
	}
}
