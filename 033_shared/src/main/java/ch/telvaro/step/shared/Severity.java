/*
 * Holds the same three levels and numbers as NotificationSeverity, converted by toInteger and
 * fromValue.
 */
package ch.telvaro.step.shared;

/**
 * Possible incident types: INFO, WARNING, ERROR.
 */
public enum Severity 
{
	INFO(1),
	WARNING(2),
	ERROR(3);
	
	private int number;
	
	private Severity(final int number)
	{
		this.number = number;
	}
	
	public int toInteger()
	{
		return this.number;
	}

	public static Severity fromValue(final int id)
	{
		switch (id)
		{
		case(1):
			return INFO;
		case(2):
			return WARNING;
		case(3):
			return ERROR;
		// Unknown numbers such as 0 or 4 map to ERROR instead of throwing.
		default:
			return ERROR;
		}
	}
}
