/*
 * Pairs each constant with a fixed SalaryGroup tag text, set once by the constructor and returned
 * unchanged by getName.
 */
package ch.telvaro.step.shared.elm;

/**
 * Names of the SalaryGroup tags from SalaryDeclarationCompleted.
 * 
 */
public enum SalaryGroupName {
    TAS_MONTH("TotalMonth"),
    TAS_CORRECTION("CorrectionMonth"),
    TAS_YEAR("TotalYear"),
    TAC_PERIOD("Period");

    private String name;

    SalaryGroupName(final String n) {
        name= n;
    }

    public String getName() {
        return name;
    }
}
