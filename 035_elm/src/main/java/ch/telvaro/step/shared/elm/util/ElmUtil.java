/*
 * Static helpers for salary declaration messages: version checks on a distributor request that may
 * carry both a current and an original version, a test for whether a declaration involves a given
 * domain, and a log summary of a declaration. Versions compare first by the integer major number,
 * then by the BigDecimal minor through compareTo, so minor values 0.10 and 0.1 count as equal.
 */
package ch.telvaro.step.shared.elm.util;

import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.QualityLevelType;
import ch.telvaro.step.shared.bi.integration.DorrenoVersionType;
import ch.telvaro.step.shared.elm.bi.integration.NeedOtherDomainType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;

import java.math.BigDecimal;
import java.math.BigInteger;

public class ElmUtil {

    /**
     * Each completion code pairs with the quality level of the same name two lines below.
     */
    public static final BigInteger COMPLETION_WARNING_CODE = BigInteger.valueOf(8715);
    public static final BigInteger COMPLETION_DELIVERED_CODE = BigInteger.valueOf(8716);
    public static final QualityLevelType COMPLETION_WARNING_QUALITY = QualityLevelType.ACCEPTANCE;
    public static final QualityLevelType COMPLETION_DELIVERED_QUALITY = QualityLevelType.COMMENT;


    /**
     * Without an original version the current version is used; with one, the lower of the two
     * wins, and on a tie the original is returned.
     */
    public static DorrenoVersionType getVersion(DistributorRequestType distributorRequest) {
        if (distributorRequest.getOriginalVersion() == null)
            return distributorRequest.getVersion();
        else
            return getLowerVersion(distributorRequest);
    }

    public static boolean isVersionHigherThan(Integer version, BigDecimal minor, DistributorRequestType distributorRequest) {
        // The original version is the reference only when it is strictly lower than the current
        // one; otherwise the current version is. Example: current 3.0, original 2.5, asking 2 with
        // minor 0.7 gives 2 equal to 2 and 0.7 above 0.5, so true.
        if (distributorRequest.getOriginalVersion() != null && isLower(distributorRequest.getOriginalVersion(), distributorRequest.getVersion())) {
            if (version > distributorRequest.getOriginalVersion().getVersion()) return true;
            if (version < distributorRequest.getOriginalVersion().getVersion()) return false;
            return minor.compareTo(distributorRequest.getOriginalVersion().getMinor()) > 0;
        } else {
            if (version > distributorRequest.getVersion().getVersion()) return true;
            if (version < distributorRequest.getVersion().getVersion()) return false;
            return minor.compareTo(distributorRequest.getVersion().getMinor()) > 0;
        }
    }

    public static boolean isVersionLowerThan(Integer version, BigDecimal minor, DistributorRequestType distributorRequest) {
        // Unlike isVersionHigherThan, any original version present becomes the reference, even one
        // higher than the current version.
        if (distributorRequest.getOriginalVersion() != null) {
            if (version > distributorRequest.getOriginalVersion().getVersion()) return false;
            if (version < distributorRequest.getOriginalVersion().getVersion()) return true;
            return minor.compareTo(distributorRequest.getOriginalVersion().getMinor()) < 0;
        } else {
            if (version > distributorRequest.getVersion().getVersion()) return false;
            if (version < distributorRequest.getVersion().getVersion()) return true;
            return minor.compareTo(distributorRequest.getVersion().getMinor()) < 0;
        }
    }

    private static DorrenoVersionType getLowerVersion(DistributorRequestType distributorRequest) {
        if (isLower(distributorRequest.getVersion(), distributorRequest.getOriginalVersion()))
            return distributorRequest.getVersion();
        else
            return distributorRequest.getOriginalVersion();
    }

    /**
     * Strictly lower: equal major and equal minor numbers give false.
     */
    private static boolean isLower(DorrenoVersionType compare, DorrenoVersionType version) {
        if (compare.getVersion() < version.getVersion()) return true;
        if (compare.getVersion() > version.getVersion()) return false;
        return compare.getMinor().compareTo(version.getMinor()) < 0 ? true : false;
    }

    public static boolean containsDomain(SalaryDeclarationIntegration sdi, DomainType domain) {
        // The declaration's own domain is checked first, then each entry of its need-other-domain
        // list; with an empty list only the own domain can match.
        if (sdi.getDomain().equals(domain)) return true;
        for (NeedOtherDomainType otherDomain : sdi.getNeedOtherDomain()) {
            if (otherDomain.getDomain().equals(domain)) return true;
        }
        return false;
    }

    public static String DeclarationInfo(SalaryDeclarationIntegration salaryDeclarationIntegration) {
        StringBuilder sb = new StringBuilder();
        sb.append("Domain=").append(salaryDeclarationIntegration.getDomain().value());
        sb.append(";DeclarationID=").append(salaryDeclarationIntegration.getDeclarationID());
        sb.append(";CustomerIdentity=").append(salaryDeclarationIntegration.getContract().getCustomerIdentity());
        // ContractIdentity is left out entirely when null, whereas ElmLoggerImpl prints it as
        // "null".
        if (salaryDeclarationIntegration.getContract().getContractIdentity() != null) {
            sb.append(";ContractIdentity=").append(salaryDeclarationIntegration.getContract().getContractIdentity());
        }
        return sb.toString();
    }
}
