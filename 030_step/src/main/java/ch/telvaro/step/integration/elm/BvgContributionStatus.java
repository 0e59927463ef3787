package ch.telvaro.step.integration.elm;

/**
 * 0    Anzahl BVG-Personen mit I-Status Identifiziert
 * 1    - darunter Anzahl BVG-Personen mit I-Status, die auf identifizierte Person gemappt werden
 * 2    - darunter Anzahl BVG-Personen mit I-Status, deren Mutation manuell auf neue Person erfasst werden muss
 * 3    - darunter Anzahl BVG-Personen mit I-Status, die gemäss Mutationsregeln automatisch mutiert werden
 * 4    - darunter Anzahl BVG-Personen mit I-Status bei denen die Mutationen bereits gemäss Mutationsregeln automatisch verarbeitet wurden
 * 10   Anzahl BVG-Personen mit U-Status (Unbekannte Personen)
 * 13   - darunter Anzahl BVG-Personen mit DO-Status, die auf identifizierte Person gemappt werden
 * 14   - darunter Anzahl BVG-Personen mit DO-Status, deren Mutation manuell auf neue Person erfasst werden muss
 * 15   - darunter Anzahl BVG-Personen mit DO-Status, die gemäss Mutationsregeln automatisch mutiert werden
 * 16   - darunter Anzahl BVG-Personen mit DO-Status bei denen die Mutationen bereits gemäss Mutationsregeln automatisch verarbeitet wurden
 */
public enum BvgContributionStatus {
    /**
     * Each constant carries a fixed number; 5 to 9 are unused and 11 and 12 have no entry in the
     * list above.
     */
    identified(0),
    identified_mappingFrom(1),
    identified_manualMutationRequiredFrom(2),
    identified_automaticMutationPossibleFrom(3),
    identified_automaticMutationProcessedFrom(4),
    unknown(10),
    missing(11),
    noContributionsAvailable(12),
    noContributionsAvailable_mappingFrom(13),
    noContributionsAvailable_manualMutationRequiredFrom(14),
    noContributionsAvailable_automaticMutationPossibleFrom(15),
    noContributionsAvailable_automaticMutationProcessedFrom(16)
    ;
    /**
     * toInteger returns this number, not ordinal(), so reordering or inserting constants keeps the
     * stored values.
     */
    private int number;

    BvgContributionStatus(int number) {
        this.number = number;
    }

    public int toInteger(){
        return number;
    }
}
