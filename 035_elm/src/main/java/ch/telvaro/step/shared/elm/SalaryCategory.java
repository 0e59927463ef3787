/*
 * Pairs each salary category with the exact string code it is stored under, and fromValue turns
 * such a code back into its constant by a linear scan over all values. Codes are compared
 * case-sensitively, so "Tuc" and "TUC" resolve to two different constants.
 */
package ch.telvaro.step.shared.elm;

public enum SalaryCategory {
    BVG_MASTER_TOTAL("MasterTotal"),
    BVG_PERIOD_BASIS("PeriodBasis"),
    BVG_PERIOD_CONTRIBUTORY("Contributory"),
    BVG_PERIOD_EMPLOYEE_CONTRIBUTION("EmployeeContribution"),
    BVG_PERIOD_EMPLOYER_CONTRIBUTION("EmployerContribution"),
    BVG_PERIOD_THIRDPARTY_CONTRIBUTION("ThirdpartyContribution"),
    BVG_ENTRY("Entry"),
    BVG_MUTATION("Mutation"),
    BVG_WITHDRAWAL("Withdrawal"),
    /**
     * The codes for these two are numeric strings compared as text, so "12" finds UVG_NBU but
     * "012" or " 12" match nothing and make fromValue throw.
     */
    UVG_NBU("12"),
    UVG_BU("3"),
    /**
     * Differs from BVG_MASTER_TOTAL only by the trailing "s"; since matching is exact,
     * "MasterTotal" yields the BVG constant and "MasterTotals" this one.
     */
    UVG_MASTER_TOTAL("MasterTotals"),
    UVG_NUMBER_OF_PERSONS("NumberPersons"),
    TAS_TAXEARNINGS("TaxableEarnings"),
    TAS_COMMISSION("Commission"),
    TAS_TAS("TaxAtSource"),
    TAS_CORRECTION_TAXEARNINGS("CorrectionTaxableEarnings"),
    TAS_CORRECTION_COMMISSION("CorrectionCommission"),
    TAS_CORRECTION_TAS("CorrectionTaxAtSource"),
    TAX("Tax"),
    TAX_ANNUITY("RB"),
    TAX_SALARY("LA"),
    TAX_OWNERSHIP("OR"),
    TUC("Tuc"),
    TUC_CERTIFICATES("TUC"),
    AHV_AHV_INCOME("AhvIncome"),
    AHV_AHV_OPEN("AhvOpen"),
    AHV_BASE("AhvBase"),
    AHV_ALV_INCOME("AlvIncome"),
    AHV_ALVZ_INCOME("AlvzIncome"),
    AHV_ALV_OPEN("AlvOpen"),
    AHV_FLG_INCOME("FlgIncome"),
    AHV_FLG_FAM_INCOME("FlgFamIncome"),
    AHV_WAIVE_PENSION_DEDUCT("WaiveDeduct"),
    AHV_MUTATION("EMA"),
    AHV_ENTRY("AhvEntry"),
    AHV_WITHDRAWAL("AhvWithdrawal"),
    AHV_INSURANCE_NONE("AhvInsuranceNone"),
    AHV_INSURANCE_NAME("AhvInsuranceName"),
    AHV_INSURANCE_UID("AhvInsuranceUid"),
    AHV_INSURANCE_VALID("AhvInsuranceValid"),
    FAK_SALARY("FakSalary"),
    FAK_FAMILY("FakFamily"),
    FAK_CONTRIBUTORY("FakContributory"),
    FAK_ENTRY("FakEntry"),
    FAK_WITHDRAWAL("FakWithdrawal"),
    AHV_FAK_PERSONS("AhvFakPersons");

    private String value;

    SalaryCategory(String value) {
        this.value = value;
    }

    /**
     * Returns the enum element (SalaryCategory) corresponding to a given String.
     * 
     * @param value, String to be parsed
     * @return the related enum element (SalaryCategory)
     * @throws IllegalArgumentException if there is no SalaryCategory corresponding with the parameter String
     */
    public static SalaryCategory fromValue(String value) {
        for (SalaryCategory name : values()) {
            // The argument is the receiver, so a null value raises NullPointerException rather
            // than the IllegalArgumentException below; a match needs full equality, not a prefix,
            // so "Tax" picks TAX and never TAS_TAS ("TaxAtSource").
            if (value.equals(name.getValue())) {
                return name;
            }
        }
        throw new IllegalArgumentException("SalaryCategoryName with value `" + value + "` does not exist!");
    }

    /**
     * Returns the value of the enum Element.
     * 
     * @return the value
     */
    public String getValue() {
        return value;
    }

}
