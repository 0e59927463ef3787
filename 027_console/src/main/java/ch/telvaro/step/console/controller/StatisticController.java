/*
 * Contract for statistic controllers: obtaining statistic models either by identifier, statistic
 * and interval or by key and definition, building PrimeFaces donut and bar chart models, resolving
 * labels, and reloading a statistic by key.
 */
package ch.telvaro.step.console.controller;

import ch.telvaro.step.console.model.StatisticModel;
import ch.telvaro.step.shared.bi.integration.StatisticChartType;
import ch.telvaro.step.shared.bi.integration.StatisticDefinitionType;
import ch.telvaro.step.shared.bi.integration.StatisticDonutType;

import org.primefaces.model.charts.bar.BarChartModel;
import org.primefaces.model.charts.donut.DonutChartModel;

public interface StatisticController {
    StatisticModel getStatistic(final String identifier, final String statistic, final String interval);

    StatisticModel loadStatistic(final String key, final StatisticDefinitionType type);

    DonutChartModel createDonut(StatisticDonutType type);

    BarChartModel createChart(StatisticChartType type);

    String getLabel(final String key);

    void reloadStatistic(final String key);
}
