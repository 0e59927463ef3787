package ch.telvaro.step.integration.elm;

/**
 * 0 Anzahl Lohnbuchhaltungspersonen mit L-Status (= Lohnbuchhaltung)
 * 1 Anzahl Lohnbuchhaltungspersonen mit A-Status (= Anmelden, ändern oder abmelden) beim Steueramt
 */

public enum LobuPersonStatus {
    /**
     * The numbers are fixed codes rather than ordinals, so keep them when adding constants.
     */
    lobu(0),
    completion(1);

    private int number;

    LobuPersonStatus(int number) {
        this.number = number;
    }

    public int toInteger() {
        return number;
    }
}
