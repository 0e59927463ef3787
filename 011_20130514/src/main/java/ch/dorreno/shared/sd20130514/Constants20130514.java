package ch.dorreno.shared.sd20130514;

import javax.xml.namespace.NamespaceContext;

public class Constants20130514 {
    public final static String NS_SD    = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclaration";
    public final static String NS_SDC   = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationContainer";
    public final static String NS_SDST  = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationServiceTypes";
    public final static String NS_SDS   = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationService";

    /**
     * Domain and insurance id share the same literal.
     */
    public final static String DISTRIBUTOR_COMPLETION_DOMAIN = "distributor";
    public final static String DISTRIBUTOR_COMPLETION_INSURANCEID = "distributor";
    
    /**
     * The number in each name is the notification code that the text belongs to.
     */
    public static final String NOTIFICATION_3204 = "Resultat mit Personen aus einer Einzelmeldung (EMA)";
    public static final String NOTIFICATION_3203 = "Resultat mit Personen aus einer Gesamtmeldung (Deklaration)";

    /**
     * One shared instance; Namespace20130514 keeps no state of its own.
     */
    public static final NamespaceContext NAMESPACE20130514 = new Namespace20130514();
    
    // vv constants for the check interoperability endpoint vv
    public static final String CHECK_INTEROP_UMLAUT_STRING_UPPER =
        // Ä         Ë         Ö          Ü         Á         É         Ó           Ú         À         È          Ò           Ù         Â         Ê          Ô          Û
        "\u00C4" + "\u00CB" + "\u00D6" + "\u00DC" + "\u00C1" + "\u00C9" + "\u00D3" + "\u00DA" + "\u00C0" + "\u00C8" + "\u00D2" + "\u00D9" + "\u00C2" + "\u00CA" + "\u00D4" + "\u00DB";

    public static final String CHECK_INTEROP_UMLAUT_STRING_LOWER =
        // ä         ë         ö          ü          á         é         ó            ú          à        è           ò           ù         â          ê         ô           û
        "\u00E4" + "\u00EB" + "\u00F6" + "\u00FC" + "\u00E1" + "\u00E9" + "\u00F3" + "\u00FA" + "\u00E0" + "\u00E8" + "\u00F2" + "\u00F9" + "\u00E2" + "\u00EA" + "\u00F4" + "\u00FB";

    /**
     * 999000000000 is below 2^53, so a double holds it exactly.
     */
    public static final double CHECK_INTEROP_FIRST_OPERAND  = 999000000000d;
    // ^^ constants for the check interoperability endpoint ^^
}
