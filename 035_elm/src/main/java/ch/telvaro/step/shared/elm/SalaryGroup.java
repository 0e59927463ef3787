package ch.telvaro.step.shared.elm;

/**
 * The second argument says whether the group is used in a completion; only BVG, AHV, AHV_EMA, FAK
 * and FAK_EMA set it to true.
 */
public enum SalaryGroup {
    /**
     * "MasterTotals" also appears as the value of SalaryCategory.UVG_MASTER_TOTAL; the two enums
     * are looked up separately.
     */
    UVG_MASTER_TOTAL("MasterTotals", false),
    BVG("BVG", true),
    TAS_MONTH("TotalMonth", false),
    TAS_CORRECTION("CorrectionMonth", false),
    TAS_YEAR("TotalYear", false),
    TAC_PERIOD("Period", false),
    AHV("AHV", true),
    AHV_EMA("AHV_EMA", true),
    AHV_UVG("AHV_UVG", false),
    AHV_BVG("AHV_BVG", false),
    FAK("FAK", true),
    FAK_EMA("FAK_EMA", true),
    AHV_FAK("AHVFAK", false);

    private String value;
    private boolean completion;

    SalaryGroup(String value, boolean completion) {
        this.value = value;
        this.completion = completion;
    }

    /**
     * Returns if the SalaryGroup of the given String is used in a completion.
     * 
     * @param code, String representing a SalaryGroup
     * @return the completion flag of the corresponding SalaryGroup, true if the String corresponds to no SalaryGroup
     */
    public static boolean usedInCompletion(String code) {
        // A null code matches nothing, because equals is called on the group value.
        for (SalaryGroup group : values()) {
            if (group.getValue().equals(code)) {
                return group.isCompletion();
            }
        }

        // Unknown codes count as used in a completion, so a misspelled code is treated the same as
        // BVG rather than rejected.
        return true;
    }

    /**
     * Returns the enum element (SalaryGroup) corresponding to a given String.
     * 
     * @param value, String to be parsed
     * @return the related enum element (SalaryGroup)
     * @throws IllegalArgumentException if there is no SalaryGroup corresponding with the parameter String
     */
    public static SalaryGroup fromValue(String value) {
        // This is exact and case-sensitive; unlike usedInCompletion, an unknown value throws here.
        for (SalaryGroup group : values()) {
            if (group.getValue().equals(value)) {
                return group;
            }
        }

        throw new IllegalArgumentException("No SalaryGroup with" + value);
    }

    /**
     * Returns the value of the enum Element.
     * 
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns the boolean, if the SalaryGruoup is used in a completion.
     * 
     * @return true if the SalaryGroup is used in a completion, otherwise false
     */
    public boolean isCompletion() {
        return completion;
    }
}
