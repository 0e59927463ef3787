package ch.telvaro.step.shared.elm;

/**
 * Each constant carries a "Kind:Type" string; values before the colon are "Value" or "Answer",
 * after it one of eight data types, so both halves must stay in sync.
 */
public enum DialogParagraphEnum {
    VALUE_STRING("Value:String"),
    VALUE_INTEGER("Value:Integer"),
    VALUE_DOUBLE("Value:Double"),
    VALUE_BOOLEAN("Value:Boolean"),
    VALUE_DATE("Value:Date"),
    VALUE_DATE_TIME("Value:DateTime"),
    VALUE_YES_NO_UNKNOWN("Value:YesNoUnknown"),
    VALUE_AMOUNT("Value:Amount"),
    ANSWER_STRING("Answer:String"),
    ANSWER_INTEGER("Answer:Integer"),
    ANSWER_DOUBLE("Answer:Double"),
    ANSWER_BOOLEAN("Answer:Boolean"),
    ANSWER_DATE("Answer:Date"),
    ANSWER_DATE_TIME("Answer:DateTime"),
    ANSWER_YES_NO_UNKNOWN("Answer:YesNoUnknown"),
    ANSWER_AMOUNT("Answer:Amount");

    private String value;

    DialogParagraphEnum(String value) {
        this.value = value;
    }

    /**
     * Return the value of the enum Element.
     * 
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns the enum element (DialogParagraphEnum) corresponding to a given String.
     * 
     * @param type, String to be parsed
     * @return the related enum element (DialogParagraphEnum), or null if there is none corresponding with the parameter type
     */
    public static DialogParagraphEnum fromValue(String type) {
        // Matching is exact and case-sensitive; a null or unmatched type yields null rather than
        // an exception, so callers must check the result.
        for (DialogParagraphEnum element : values()) {
            if (element.getValue().equals(type)) {
                return element;
            }
        }
        return null;
    }
}
