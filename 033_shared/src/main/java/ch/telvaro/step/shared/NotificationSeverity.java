/*
 * Defines three severity levels numbered 1 to 3, which toInteger and fromInteger convert in both
 * directions.
 */
package ch.telvaro.step.shared;

/**
 * Possible incident types: INFO, WARNING, ERROR.
 */
public enum NotificationSeverity 
{
	INFO(1),
	WARNING(2),
	ERROR(3);
	
	private int number;
	
	private NotificationSeverity(final int number)
	{
		this.number = number;
	}
	
	public int toInteger()
	{
		return this.number;
	}

	public static NotificationSeverity fromInteger(final int id)
	{
		switch (id)
		{
		case(1):
			return NotificationSeverity.INFO;
		case(2):
			return NotificationSeverity.WARNING;
		case(3):
			return NotificationSeverity.ERROR;
		// Any number outside 1 to 3, including 0, throws IllegalArgumentException, unlike
		// Severity.fromValue, which falls back to ERROR.
		default:
			throw new IllegalArgumentException();
		}
	}
}
