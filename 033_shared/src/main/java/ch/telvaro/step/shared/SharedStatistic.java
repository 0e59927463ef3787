/*
 * Names the statistics STEP shows, each with a string identifier that getStatistic resolves back
 * to its constant.
 */
package ch.telvaro.step.shared;

/**
 * Statistics measured and shown by STEP.
 */
public enum SharedStatistic 
{
    /** Number of operations by specification */
	OPERATIONS_BY_STANDARDS("operations");
	
	private final String identifier;
	
	private SharedStatistic(final String identifier)
	{
		this.identifier = identifier;
	}
	
	public static SharedStatistic getStatistic(final String identifier)
	{
		for (SharedStatistic statistic : SharedStatistic.values())
		{
			// The comparison ignores case, so OPERATIONS matches. A null identifier throws
			// NullPointerException, and an unmatched name throws IllegalArgumentException.
			if(identifier.equalsIgnoreCase(statistic.getIdentifier()))
			{
				return statistic;
			}
		}
		
		throw new IllegalArgumentException("No Statistic known for " + identifier);
	}
	
	public String getIdentifier()
	{
		return this.identifier;
	}
}
