/*
 * Pairs each constant with a fixed SalaryCat tag text, set once by the constructor and returned
 * unchanged by getName.
 */
package ch.telvaro.step.shared.elm;

/**
 * Names of some SalaryCat tags.
 *
 */
public enum SalaryCategoryName {
    TAS_TAXEARNINGS("TaxableEarnings"),
    TAS_COMMISSION("Commission"),
    TAS_TAS("TaxAtSource"),
    /**
     * Correction constants repeat the three tags above with a Correction prefix.
     */
    TAS_CORRECTION_TAXEARNINGS("CorrectionTaxableEarnings"),
    TAS_CORRECTION_COMMISSION("CorrectionCommission"),
    TAS_CORRECTION_TAS("CorrectionTaxAtSource");

    private String name;

    SalaryCategoryName(final String n) {
        name= n;
    }

    public String getName() {
        return name;
    }
}
