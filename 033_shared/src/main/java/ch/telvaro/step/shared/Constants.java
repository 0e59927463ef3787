/*
 * Collects shared static string keys, the field separator and the integer dependency-check type
 * codes; the class is abstract, so it is not instantiated directly and is only read through its
 * static fields.
 */
package ch.telvaro.step.shared;

/**
 * Holds central String references.
 *
 */
public abstract class Constants 
{
    public static final String SEPERATOR = ";";
    
    public static final String ACCESS_LOGGER = "access";
    
    /**
     * The last-ping keys are a general key plus one key for each of elm, kle and sua, each formed
     * by a dotted suffix.
     */
    public static final String DISTRIBUTOR_LASTPING = "distributor.lastping";
    
    public static final String DISTRIBUTOR_LASTPING_ELM = "distributor.lastping.elm";
    
    public static final String DISTRIBUTOR_LASTPING_KLE = "distributor.lastping.kle";
    
    public static final String DISTRIBUTOR_LASTPING_SUA = "distributor.lastping.sua";
    
    public static final String HOUSEKEEPING_LOCK = "housekeeping.lock";
    
    /**
     * No Dependency Check
     */
    public static final int DEPENDENCY_TYPE_NONE = 0;
    
    /**
     * Dependency Check Type Substitution
     */
    public static final int DEPENDENCY_TYPE_SUBSTITUTION = 1;
    
    /**
     * Dependency Check Type Duplicate
     */
    public static final int DEPENDENCY_TYPE_DUPLICATE = 2;
    
    /**
     * Dependency Check Type Existing
     */
    public static final int DEPENDENCY_TYPE_EXISTING = 3;
}
