package ch.telvaro.step.shared.elm;

/**
 * The numbers are not contiguous: 3 to 8 are unused and NOT_ACCEPTED is 9, so ordinal() must not
 * stand in for the number.
 */
public enum ExternalState {
    ACCEPTED(1),
    ACCEPTED_WITHWARNING(2),
    NOT_ACCEPTED(9);

    private int number;

    ExternalState(int number) {
        this.number = number;
    }

    /**
     * Transforms this ExternalState to its integer-value.
     * 
     * @return the integer-value of an ExternalState
     */
    public int toInteger() {
        return number;
    }

    /**
     * Transforms an integer to its appropriate ExternalState.
     * 
     * @param i the integer-value that should be transformed into an ExternalState
     * @return correct ExternalState for the given value (i)
     * @throws IllegalArgumentException if there is no ExternalState corresponding with the parameter i
     */
    public static ExternalState fromInteger(final int i) {
        // Only 1, 2 and 9 are accepted; every other value throws without a message.
        switch (i) {
        case 1:
            return ACCEPTED;
        case 2:
            return ACCEPTED_WITHWARNING;
        case 9:
            return NOT_ACCEPTED;
        default:
            throw new IllegalArgumentException();
        }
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
