package ch.telvaro.step.shared.elm;

/**
 * The string values differ from the constant names, e.g. GENERAL_COMMENT maps to "general", so
 * lookups must use the value, not name().
 */
public enum ElmNotificationEnum {
    RESPONSE("response"),
    INTERNAL("internal"),
    GENERAL_COMMENT("general"),
    INSTITUTION_COMMENT("institution");

    private String value;

    ElmNotificationEnum(String value) {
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
     * Returns the enum element (ElmNotificationEnum) corresponding to a given String.
     * 
     * @param type, String to be parsed
     * @return the related enum element (ElmNotificationEnum)
     * @throws IllegalArgumentException if there is no NotificationType corresponding with the parameter type
     */
    public static ElmNotificationEnum fromValue(String type) {
        // Exact match only; null or an unknown type falls through to the exception, unlike
        // DialogParagraphEnum which returns null.
        for (ElmNotificationEnum element : values()) {
            if (element.getValue().equals(type)) {
                return element;
            }
        }

        throw new IllegalArgumentException("No ElmNotificationType found with type " + type);
    }

}
