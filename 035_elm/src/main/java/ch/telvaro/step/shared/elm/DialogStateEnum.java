package ch.telvaro.step.shared.elm;

/**
 * Each state maps to a lowercase string used for conversion in both directions.
 */
public enum DialogStateEnum {
    CREATED("created"),
    TRANSMITTED("transmitted"),
    ANSWERED("answered");

    private String value;

    DialogStateEnum(String value) {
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
     * Returns the enum element (DialogStateEnum) corresponding to a given String.
     * 
     * @param type, String to be parsed
     * @return the related enum element (DialogStateEnum)
     * @throws IllegalArgumentException if there is no DialogStateEnum corresponding with the parameter type
     */
    public static DialogStateEnum fromValue(String type) {
        // Exact, case-sensitive match on the lowercase value; a null type finds nothing and ends
        // in the exception below.
        for (DialogStateEnum element : values()) {
            if (element.getValue().equals(type)) {
                return element;
            }
        }

        throw new IllegalArgumentException("No DialogStateEnum found with type " + type);
    }
}
