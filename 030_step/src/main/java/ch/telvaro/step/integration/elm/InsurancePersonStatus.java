package ch.telvaro.step.integration.elm;

/**
 * The possible values for the insurance relation status
 */
public enum InsurancePersonStatus {
    /**
     * The numbers are fixed codes from toInteger; reordering the constants does not change them.
     */
    identified(0),
    unknown(1),
    missing(2);

    private int number;

    InsurancePersonStatus(int number) {
        this.number = number;
    }

    public int toInteger() {
        return number;
    }

}
