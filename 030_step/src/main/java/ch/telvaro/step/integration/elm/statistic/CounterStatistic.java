/*
 * Builds the ELM counter statistic, which only produces grids. buildStatistic reads the interval
 * and the from/until range from the statistic's definition. For the GRID interval it fills two
 * key/value grids, one of request counts from RequestRepository and one of salary declaration
 * counts from SalarydeclarationStatisticRepository. Every other interval marks the statistic
 * unavailable. The inherited post-construct register step puts this bean into the registry under
 * IDENTIFIER once its repositories are injected.
 */
package ch.telvaro.step.integration.elm.statistic;

import ch.telvaro.step.integration.elm.persistence.repository.SalarydeclarationStatisticRepository;
import ch.telvaro.step.integration.persistence.repository.RequestRepository;
import ch.telvaro.step.shared.StatisticInterval;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.OperationType;
import ch.telvaro.step.shared.bi.integration.ProcessType;
import ch.telvaro.step.shared.bi.integration.StatisticGridType;
import ch.telvaro.step.shared.bi.integration.StatisticType;
import ch.telvaro.step.shared.elm.ElmStatistic;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Statistic implementation to display the most common counter values, like request by operation and process.
 */
@Component
public class CounterStatistic extends AbstractElmStatistic {

	private static final Logger LOG = LoggerFactory.getLogger(DeclarationStatistic.class);

	private static final String IDENTIFIER = ElmStatistic.COUNTER.getIdentifier();
	private static final StatisticInterval DEFAULT_INTERVAL = StatisticInterval.GRID;
	private static final EmptyType SUPPORTS_PERIOD = new EmptyType();
	/**
	 * Left empty, unlike the company size and domain statistics, which use
	 * StatisticInterval.multiStatistics().
	 */
	private static final List<String> SUPPORTED_INTERVALS = new ArrayList<>();

	@Resource
	private RequestRepository requestRepository;

	@Resource
	private SalarydeclarationStatisticRepository salarydeclarationStatisticRepository;

	@Override
	public void buildStatistic(final StatisticType statisticType) {

		// Reset happens before any grid is appended, and the interval read next selects the switch
		// branch.
		reset(statisticType);
		final StatisticInterval interval = getInterval(statisticType);

		// calculate date range according to definition
		final LocalDateTime from = getFrom(statisticType.getDefinition());
		final LocalDateTime until = getUntil(statisticType.getDefinition());

		// process according to statistic interval type
		switch (interval) {

			case GRID: {

				// Process related statistic
				final StatisticGridType requestGrid = new StatisticGridType();
				// The total counts every ELM request in the range whatever its operation, so it
				// need not equal the sum of the three per-operation rows that follow.
				requestGrid.getLine().add(createKeyValue("counter.requests",
						requestRepository.countAllByProcessAndReceivetsIsAfterAndReceivetsIsBefore(ProcessType.ELM.value(), from, until)));
				requestGrid.getLine().add(createKeyValue("counter.requests.ping",
						requestRepository.countAllByProcessAndOperationAndReceivetsIsAfterAndReceivetsIsBefore(ProcessType.ELM.value(), OperationType.PING.value(), from, until)));
				requestGrid.getLine().add(createKeyValue("counter.requests.declareSalaries",
						requestRepository.countAllByProcessAndOperationAndReceivetsIsAfterAndReceivetsIsBefore(ProcessType.ELM.value(), OperationType.DECLARE_SALARY.value(), from, until)));
				requestGrid.getLine().add(createKeyValue("counter.requests.getResult",
						requestRepository.countAllByProcessAndOperationAndReceivetsIsAfterAndReceivetsIsBefore(ProcessType.ELM.value(), OperationType.GET_RESULT_FROM_DECLARE_SALARY.value(), from, until)));

				// The request grid is appended before the declaration grid, so the grids list
				// holds them in that order.
				statisticType.getGrids().add(requestGrid);

				// Specific process statistic
				final StatisticGridType sdGrid = new StatisticGridType();
				// sd.count is not filtered by the testcase flag, while the next two rows split by
				// it: flag 0 is reported as sd.productive and flag 1 as sd.testcase.
				sdGrid.getLine().add(createKeyValue("sd.count",
						salarydeclarationStatisticRepository.countAllByReceivetsIsAfterAndReceivetsIsBefore(from, until)));
				sdGrid.getLine().add(createKeyValue("sd.productive",
						salarydeclarationStatisticRepository.countAllByTestcaseAndReceivetsIsAfterAndReceivetsIsBefore(0, from, until)));
				sdGrid.getLine().add(createKeyValue("sd.testcase",
						salarydeclarationStatisticRepository.countAllByTestcaseAndReceivetsIsAfterAndReceivetsIsBefore(1, from, until)));

				statisticType.getGrids().add(sdGrid);

				break;
			}
			// Any interval other than GRID, chart or pie alike, adds no grids and only sets the
			// unavailable marker.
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

	/**
	 * Returns the static list itself, so anything a caller adds to it is seen by every later
	 * caller.
	 */
	public List<String> getSupportedIntervals() {
		return SUPPORTED_INTERVALS;
	}

	// Access

	public RequestRepository getRequestRepository() {
		return requestRepository;
	}

	public SalarydeclarationStatisticRepository getSalarydeclarationStatisticRepository() {
		return salarydeclarationStatisticRepository;
	}
}
