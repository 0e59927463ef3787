package ch.telvaro.step.shared.elm;

/**
 * The numbers run 0 to 3 with no gaps and must match the switch in fromInteger.
 */
public enum ExistingEnum {

    NONE(0),
    SUBSTITUTION(1),
    DUPLICATE(2),
    EXISTING(3);

    private int number;

    ExistingEnum(int number) {
        this.number = number;
    }

    /**
     * Transforms this ExistingEnum to its integer-value.
     * 
     * @return the integer-value of an ExistingEnum
     */
    public int toInteger() {
        // This returns the same value as getNumber.
        return number;
    }

    /**
     * Transforms an integer to its appropriate ExistingEnum-value.
     * 
     * @param number the integer-value that should be transformed into an ExistingEnum
     * @return correct ExistingEnum for the given value (number)
     * @throws IllegalArgumentException if there is no ExistingEnum corresponding with the parameter type
     */
    public static ExistingEnum fromInteger(final int number) {
        final ExistingEnum ee;

        // A new constant needs a case here as well as its number, otherwise fromInteger rejects
        // it.
        switch (number) {
        case 0:
            ee = ExistingEnum.NONE;
            break;
        case 1:
            ee = ExistingEnum.SUBSTITUTION;
            break;
        case 2:
            ee = ExistingEnum.DUPLICATE;
            break;
        case 3:
            ee = ExistingEnum.EXISTING;
            break;
        default:
            // Any value outside 0 to 3, e.g. -1 or 4, throws without a message.
            throw new IllegalArgumentException();
        }

        return ee;
    }

    /**
     * Returns the value
     * 
     * @return the value
     */
    public int getNumber() {
        return number;
    }
}
