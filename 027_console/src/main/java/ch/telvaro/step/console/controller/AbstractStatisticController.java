/*
 * Loads statistics from a StatisticService and turns them into PrimeFaces donut and bar chart
 * models. Loaded models are cached per identifier in this instance, so repeated getStatistic calls
 * do not hit the service again; reloadStatistic refreshes a cached model in place. When a service
 * call fails, a localized warning is shown and the statistic is marked unavailable instead of an
 * exception being raised. Chart labels are localized through "statistic." message keys unless they
 * are numeric. Colors are taken from a fixed palette by position.
 */
package ch.telvaro.step.console.controller;

import ch.telvaro.step.console.model.StatisticModel;
import ch.telvaro.step.shared.bi.StatisticService;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.KeyFloatType;
import ch.telvaro.step.shared.bi.integration.KeyIntegerType;
import ch.telvaro.step.shared.bi.integration.StatisticChartBarType;
import ch.telvaro.step.shared.bi.integration.StatisticChartType;
import ch.telvaro.step.shared.bi.integration.StatisticDefinitionType;
import ch.telvaro.step.shared.bi.integration.StatisticDonutType;
import ch.telvaro.step.shared.bi.integration.StatisticType;
import ch.telvaro.step.shared.controller.AbstractController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.primefaces.model.charts.ChartData;
import org.primefaces.model.charts.bar.BarChartDataSet;
import org.primefaces.model.charts.bar.BarChartModel;
import org.primefaces.model.charts.donut.DonutChartDataSet;
import org.primefaces.model.charts.donut.DonutChartModel;
import org.primefaces.model.charts.donut.DonutChartOptions;

public abstract class AbstractStatisticController extends AbstractController implements StatisticController {

    /**
     * Chart palette indexed by position; getColor wraps around it, so series beyond its 38 entries
     * reuse colors, and some entries such as #9B59B6 appear twice.
     */
    private static final List<String> BG_COLORS = Arrays.asList(
            "#4A90E2", "#2ECC71", "#9B59B6", "#F1C40F", "#1ABC9C",
            "#D35400", "#3498DB", "#34495E", "#27AE60", "#2980B9",
            "#F39C12", "#16A085", "#8E44AD", "#C0392B", "#FF5733",
            "#E74C3C", "#9B59B6", "#BDC3C7", "#7F8C8D", "#E67E22",
            "#F4D03F", "#ECF0F1", "#D35400", "#1F618D", "#7D3C98",
            "#AF7AC5", "#1C2833", "#F5B041", "#7FB3D5", "#28B463",
            "#F7DC6F", "#CA6F1E", "#F1948A", "#A569BD", "#138D75",
            "#48C9B0", "#CD6155", "#85C1E9");

    /**
     * Set through setStatisticService by the concrete subclass; every load and reload calls it.
     */
    private StatisticService statisticService;
    /**
     * Cache of loaded models keyed by the caller's identifier, not by statistic id or interval.
     */
    private Map<String, StatisticModel> statisticModels = new HashMap<>();

    @Override
    public StatisticModel getStatistic(final String identifier, final String statistic, final String interval) {
        if (!statisticModels.containsKey(identifier)) {
            final var definition = new StatisticDefinitionType();
            definition.setTitle(identifier);
            definition.setIdentifier(statistic);
            definition.setInterval(interval);
            final StatisticModel statisticModel = loadStatistic(identifier, definition);
            statisticModels.put(identifier, statisticModel);
        }
        return statisticModels.get(identifier);
    }

    @Override
    public void reloadStatistic(final String identifier) {
        final StatisticModel statisticModel = statisticModels.get(identifier);
        try {
            statisticModel.setStatisticType(statisticService.getStatistic(statisticModel.getStatisticType()));
        } catch (Exception e) {
            warn("statistic.failed", new Object[]{messageController.getMessage("statistic.".concat(identifier))});
            statisticModel.getStatisticType().setUnavailable(new EmptyType());
        }
    }

    @Override
    public StatisticModel loadStatistic(final String identifier, final StatisticDefinitionType definition) {
        final StatisticType statisticType = new StatisticType();
        statisticType.setDefinition(definition);
        final StatisticModel statisticModel = new StatisticModel(identifier);
        statisticModel.setStatisticType(statisticType);
        try {
            statisticModel.setStatisticType(statisticService.getStatistic(statisticModel.getStatisticType()));
        } catch (Exception e) {
            warn("statistic.failed", new Object[]{messageController.getMessage("statistic.".concat(identifier))});
            statisticModel.getStatisticType().setUnavailable(new EmptyType());
        }
        return statisticModel;
    }

    @Override
    public DonutChartModel createDonut(final StatisticDonutType donutType) {
        final DonutChartModel donutModel = new DonutChartModel();
        final ChartData data = new ChartData();
        final DonutChartOptions options = new DonutChartOptions();
        donutModel.setOptions(options);
        final DonutChartDataSet dataSet = new DonutChartDataSet();

        final List<String> labels = new ArrayList<>();
        final List<Number> values = new ArrayList<>();
        for (final KeyFloatType part : donutType.getPart()) {
            labels.add(getLabel(part.getName()));
            values.add(part.getValue());
        }
        data.setLabels(labels);
        dataSet.setData(values);
        final List<String> bgColors = new ArrayList<>();
        for (var i = 0; i < labels.size(); i++) {
            bgColors.add(getColor(i));
        }
        dataSet.setBackgroundColor(bgColors);
        data.addChartDataSet(dataSet);
        donutModel.setData(data);
        return donutModel;
    }

    @Override
    public BarChartModel createChart(final StatisticChartType chartType) {
        final BarChartModel barModel = new BarChartModel();
        final var data = new ChartData();

        final List<String> labels = new ArrayList<>();
        for (final KeyIntegerType first : chartType.getBars().get(0).getBar()) {
            labels.add(getLabel(first.getName()));
        }
        data.setLabels(labels);

        var count = 0;
        for (final StatisticChartBarType bar : chartType.getBars()) {
            final var barDataSet = new BarChartDataSet();
            barDataSet.setLabel(getLabel(bar.getKey()));
            barDataSet.setBackgroundColor(getColor(count));
            barDataSet.setBorderWidth(1);
            final List<Number> values = new ArrayList<>();
            for (final KeyIntegerType element : bar.getBar()) {
                values.add(element.getValue());
            }
            barDataSet.setData(values);
            data.addChartDataSet(barDataSet);
            count++;
        }
        barModel.setData(data);
        return barModel;
    }

    @Override
    public String getLabel(final String label) {
        if (isNumeric(label) || !messageController.hasMessage("statistic.".concat(label))) {
            return label;
        }
        return messageController.getMessage("statistic.".concat(label));
    }

    /**
     * Null is treated as non-numeric; anything Double.parseDouble accepts, such as "3.5" or "1e3",
     * counts as numeric.
     */
    private static boolean isNumeric(final String strNum) {
        if (strNum == null) {
            return false;
        }
        try {
            Double.parseDouble(strNum);
        } catch (final NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Wraps the index with modulo over the palette size: index 40 gives 40 % 38 = 2, which is
     * "#9B59B6".
     */
    private String getColor(final int count) {
        final var index = count % BG_COLORS.size();
        return BG_COLORS.get(index);
    }

    /**
     * Must be called before any statistic is loaded or reloaded.
     */
    public void setStatisticService(final StatisticService statisticService) {
        this.statisticService = statisticService;
    }
}
