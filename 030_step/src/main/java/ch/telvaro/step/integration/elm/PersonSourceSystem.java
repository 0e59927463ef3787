package ch.telvaro.step.integration.elm;

/**
 * The possible source systems for persons in step
 */
public enum PersonSourceSystem {
    /**
     * The integer codes come from toInteger, not from the ordinal.
     */
    ERP(0),
    COMPLETION(1);

    private int number;

    PersonSourceSystem(int number) {
        this.number = number;
    }

    public int toInteger() {
        return number;
    }

}
