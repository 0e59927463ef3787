/*
 * Enumerates backend states, each tied to a fixed int code so that a state can be stored as a
 * number and mapped back through fromCode.
 */
package ch.telvaro.step.shared;

public enum BackendState 
{
    NOT_READY(0), 
    NOT_ALLOWED(1),
    
    FIRST_INIT(10),
    FIRST_IN_PROGRESS(11),
    FIRST_SUCCESS(12),
    
    SECOND_INIT(20),
    SECOND_IN_PROGRESS(21),
    SECOND_SUCCESS(22),
    
    SUCCESS(100),
    
    FAILED(199);
    
    private final int code;
    
    private BackendState(int code)
    {
        this.code = code;
    }
    
    /**
     * Scans every constant in turn; a code that matches none, such as 13, throws
     * IllegalArgumentException instead of returning null.
     */
    public static BackendState fromCode(int intToConvert)
    {
        for (final BackendState state : BackendState.values())
        {
            if (state.getCode() == intToConvert)
            {
                return state;
            }
        }
        
        throw new IllegalArgumentException("No BackendState found for Code " + intToConvert);
    }
    
    public int getCode()
    {
        return this.code;
    }
}
