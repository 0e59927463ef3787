package ch.telvaro.step.shared;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents all possible splits from statistics data.
 */
public enum StatisticInterval 
{
    /** Statistics by a grid */
    GRID("grid"),
	
	/** Statistics by a pie */
	PIE("pie"),
    
    /** Statistics by a chart based on the hours */
    CHART_BY_HOUR_OF_DAY("hour_of_day"),
    
    /** Statistics by a chart based on the days of a week */
    CHART_BY_DAY_OF_WEEK("day_of_week"),
    
    /** Statistics by a chart based on the days of a month */
    CHART_BY_DAY_OF_MONTH("day_of_month"),
    
    /** Statistics by a chart based on the weeks of a month */
    CHART_BY_WEEK_OF_MONTH("week_of_month"),
    
    /** Statistics by a chart based on the weeks of a year */
    CHART_BY_WEEK_OF_YEAR("week_of_year"),
    
    /** Statistics by a chart based on a month */
    CHART_BY_MONTH("month"),
    
    /** Statistics by a chart based on a year */
    CHART_BY_YEAR("year");
    
    private final String identifier;
    
    private StatisticInterval(final String identifier)
    {
        this.identifier = identifier;
    }
    
    public static StatisticInterval getStatisticInterval(final String identifier)
    {
        for (StatisticInterval statistic : StatisticInterval.values())
        {
            // Case-insensitive match, so "GRID" and "grid" both resolve; a null identifier throws
            // NullPointerException.
            if(identifier.equalsIgnoreCase(statistic.getIdentifier()))
            {
                return statistic;
            }
        }
        
        throw new IllegalArgumentException("No Statistic known for " + identifier);
    }
    
    /**
     * Every interval in declaration order, including grid and pie.
     */
    public static List<String> singleStatistics()
    {
    	// Each call builds a new list, so callers may change it freely.
    	final List<String> intervals = new ArrayList<String>();
    	
    	for (StatisticInterval interval : StatisticInterval.values())
    	{
    		intervals.add(interval.getIdentifier());
    	}
    	
    	return intervals;
    }
    
    /**
     * Subset offered for multi statistics; hour, day of month and week of year are left out.
     */
    public static List<String> multiStatistics()
    {
    	final List<String> intervals = new ArrayList<String>();
    	
    	intervals.add(StatisticInterval.GRID.getIdentifier());
    	intervals.add(StatisticInterval.PIE.getIdentifier());
    	intervals.add(StatisticInterval.CHART_BY_DAY_OF_WEEK.getIdentifier());
    	intervals.add(StatisticInterval.CHART_BY_WEEK_OF_MONTH.getIdentifier());
    	intervals.add(StatisticInterval.CHART_BY_MONTH.getIdentifier());
    	intervals.add(StatisticInterval.CHART_BY_YEAR.getIdentifier());
    	
    	return intervals;
    }
    
    public static List<String> singleCharts()
    {
    	final List<String> intervals = new ArrayList<String>();
    	
    	intervals.add(StatisticInterval.CHART_BY_HOUR_OF_DAY.getIdentifier());
    	intervals.add(StatisticInterval.CHART_BY_DAY_OF_WEEK.getIdentifier());
    	intervals.add(StatisticInterval.CHART_BY_DAY_OF_MONTH.getIdentifier());
    	intervals.add(StatisticInterval.CHART_BY_WEEK_OF_MONTH.getIdentifier());
    	intervals.add(StatisticInterval.CHART_BY_WEEK_OF_YEAR.getIdentifier());
    	intervals.add(StatisticInterval.CHART_BY_MONTH.getIdentifier());
    	intervals.add(StatisticInterval.CHART_BY_YEAR.getIdentifier());
    	
    	return intervals;
    }
    
    /**
     * Same as multiStatistics() minus grid and pie, the two non-chart views.
     */
    public static List<String> multiCharts()
    {
    	final List<String> intervals = new ArrayList<String>();
    	
    	intervals.add(StatisticInterval.CHART_BY_DAY_OF_WEEK.getIdentifier());
    	intervals.add(StatisticInterval.CHART_BY_WEEK_OF_MONTH.getIdentifier());
    	intervals.add(StatisticInterval.CHART_BY_MONTH.getIdentifier());
    	intervals.add(StatisticInterval.CHART_BY_YEAR.getIdentifier());
    	
    	return intervals;
    }
    
    /**
     * The identifiers that are not charts, listed so chart controls can be hidden for them.
     */
    public static List<String> hideCharts()
    {
    	final List<String> intervals = new ArrayList<String>();
    	
    	intervals.add(StatisticInterval.GRID.getIdentifier());
    	intervals.add(StatisticInterval.PIE.getIdentifier());
    	
    	return intervals;
    }
    
    public String getIdentifier()
    {
        return this.identifier;
    }
}
