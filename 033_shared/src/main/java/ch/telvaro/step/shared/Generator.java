/*
 * Lists the activities that generate statistics, each carrying a fixed number from 1 to 4 that
 * toInteger returns.
 */
package ch.telvaro.step.shared;

/**
 * Possible activies eligible to generate statistics.
 */
public enum Generator 
{
    DISTRIUBTOR(1),
    RECEIVER(2),
    COMMENT(3),
    SPECIFIC_COMMENT(4);
    
    private int number;
    
    private Generator(final int number)
    {
        this.number = number;
    }
    
    public int toInteger()
    {
        return this.number;
    }
}
