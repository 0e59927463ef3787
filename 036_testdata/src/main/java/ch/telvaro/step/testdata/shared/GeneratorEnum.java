/*
 * Holds the Standard and Domain enums. Each Domain lists the Standards it is valid for, and
 * Domain.fromValues resolves a domain name only within that list, so a lookup needs both enums.
 */
package ch.telvaro.step.testdata.shared;

import java.util.Arrays;
import java.util.List;

public class GeneratorEnum {

    public enum Standard {
        /**
         * Each constant carries a fixed code string that fromValue matches exactly, so these
         * strings must stay distinct or fromValue returns the first match in declaration order.
         */
        ELM_4x("20130514"),
        ELM_5x("20200220"),
        KLE_1_0("20180901"),
        KLE_1_1("20230901"),
        SUA_1_0("20190301"),
        SUA_1_1("20230301");

        private final String standard;

        Standard(final String standard) {
            this.standard = standard;
        }

        /**
         * Compares each constant's code case-sensitively. A null argument throws
         * NullPointerException, and an unmatched string throws IllegalArgumentException; for
         * example "ELM_5x" fails because it is a constant name, not a code.
         */
        public static Standard fromValue(final String standard) {
            for (var standardItem : values()) {
                if (standard.equals(standardItem.getStandard())) {
                    return standardItem;
                }
            }
            throw new IllegalArgumentException("No Standard found for " + standard);
        }

        public String getStandard() {
            return this.standard;
        }
    }

    public enum Domain {
        /**
         * The array lists the standards this domain exists under; for instance TUC appears only
         * under ELM_5x, and KU never appears under an ELM standard.
         */
        AHV(new Standard[]{Standard.ELM_4x, Standard.ELM_5x, Standard.SUA_1_0, Standard.SUA_1_1}, "AHV"),
        FAK(new Standard[]{Standard.ELM_4x, Standard.ELM_5x, Standard.SUA_1_0, Standard.SUA_1_1}, "FAK"),
        UVG(new Standard[]{Standard.ELM_4x, Standard.ELM_5x, Standard.KLE_1_0, Standard.KLE_1_1, Standard.SUA_1_0, Standard.SUA_1_1}, "UVG"),
        UVGZ(new Standard[]{Standard.ELM_4x, Standard.ELM_5x, Standard.KLE_1_0, Standard.KLE_1_1, Standard.SUA_1_0, Standard.SUA_1_1}, "UVGZ"),
        KTG(new Standard[]{Standard.ELM_4x, Standard.ELM_5x, Standard.KLE_1_0, Standard.KLE_1_1, Standard.SUA_1_0, Standard.SUA_1_1}, "KTG"),
        BVG(new Standard[]{Standard.ELM_4x, Standard.ELM_5x, Standard.SUA_1_0, Standard.SUA_1_1}, "BVG"),
        TAX(new Standard[]{Standard.ELM_4x, Standard.ELM_5x, Standard.SUA_1_0, Standard.SUA_1_1}, "TAX"),
        TAS(new Standard[]{Standard.ELM_4x, Standard.ELM_5x, Standard.SUA_1_0, Standard.SUA_1_1}, "TAS"),
        TAC(new Standard[]{Standard.ELM_4x, Standard.ELM_5x}, "TAC"),
        TUC(new Standard[]{Standard.ELM_5x}, "TUC"),
        BFS(new Standard[]{Standard.ELM_4x, Standard.ELM_5x, Standard.SUA_1_0, Standard.SUA_1_1}, "BFS"),
        KU(new Standard[]{Standard.KLE_1_0, Standard.KLE_1_1, Standard.SUA_1_0, Standard.SUA_1_1}, "KU"),
        OTHER(new Standard[]{Standard.SUA_1_0, Standard.SUA_1_1}, "OTHER");

        private final String domain;
        private final List<Standard> standard;

        Domain(final Standard[] standard, final String domain) {
            // Arrays.asList returns a fixed-size list backed by the array, so callers of
            // getStandard cannot add or remove entries.
            this.standard = Arrays.asList(standard);
            this.domain = domain;
        }

        /**
         * Matches the name ignoring case, but only among domains whose list contains the standard.
         * So fromValues(KLE_1_0, "ahv") throws, because AHV lists no KLE standard, while
         * fromValues(SUA_1_0, "ahv") returns AHV.
         */
        public static Domain fromValues(final Standard standard, final String domain) {
            for (var domainItem : values()) {
                if (domainItem.getStandard().contains(standard) && domain.equalsIgnoreCase(domainItem.getDomain())) {
                    return domainItem;
                }
            }
            throw new IllegalArgumentException("No Domain (" + domain + ") found for " + standard.getStandard());
        }

        /**
         * Counts four domains as tax domains: TAX, TAS, TAC and TUC. A null argument throws
         * NullPointerException.
         */
        public static boolean isTaxDomain(final Domain domain) {
            return domain.equals(Domain.TAX) || domain.equals(Domain.TAS) || domain.equals(Domain.TAC) || domain.equals(Domain.TUC);
        }

        public String getDomain() {
            return this.domain;
        }

        public List<Standard> getStandard() {
            return this.standard;
        }
    }
}
