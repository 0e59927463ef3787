/*
 * Maps the statistic identifier strings to constants and back; getElmStatistic scans the constants
 * in declaration order and returns the first whose identifier matches ignoring case, otherwise it
 * throws IllegalArgumentException.
 */
package ch.telvaro.step.shared.elm;

public enum ElmStatistic {
    DECLARATIONS("declarations"),
    DECLARATIONS_TESTCASE("declarations.testcase"),
    DECLARATIONS_DUPLICATE("declarations.duplicate"),
    DECLARATIONS_VERSION("declarations.version"),
    DECLARATIONS_DOMAIN("declarations.domain"),
    DECLARATIONS_USERAGENT("declarations.useragent"),
    DECLARATIONS_COMPANY("declarations.company"),
    DECLARATIONS_COMPANY_SIZE("declarations.company.size"),
    COUNTER("counter"),
    OPERATIONS_DONUT("operations.donut"),
    NUMBER_OF_DECLARATIONS("declarations.count"),
    NUMBER_OF_PERSONS("persons.count"),
    DECLARATIONS_BY_TYPE("declarations.type"),
    /**
     * Shares "declarations.useragent" with DECLARATIONS_USERAGENT, which is declared earlier, so
     * getElmStatistic returns DECLARATIONS_USERAGENT for that string and never this constant.
     */
    DECLARATIONS_BY_USERAGENT("declarations.useragent"),
    DECLARATIONS_BY_IPR("declarations.ipr"),
    DECLARATIONS_BY_ERP("declarations.erp"),
    PLAUSIBILITY_CODES("plausibility.code"),
    VERSIONS_DONUT("versions.donut");




    private final String identifier;

    ElmStatistic(final String identifier) {
        this.identifier = identifier;
    }

    public static ElmStatistic getElmStatistic(final String identifier) {
        for (final ElmStatistic statistic : values()) {
            // The call is made on the argument, so a null identifier raises NullPointerException;
            // matching ignores case, so "DECLARATIONS.COUNT" yields NUMBER_OF_DECLARATIONS.
            if (identifier.equalsIgnoreCase(statistic.getIdentifier())) {
                return statistic;
            }
        }
        throw new IllegalArgumentException("No Statistic known for " + identifier);
    }

    /**
     * Returns the identifier
     * 
     * @return the identifier
     */
    public String getIdentifier() {
        return this.identifier;
    }

}
