/*
 * Decides, per salary declaration domain, whether a declaration needs processing, whether a test
 * case is reported as a fake success, and when its result is expected. Every decision reads that
 * domain's string map from the injected ProcessingProperties, using the keys "required",
 * "required_testcase", "fake_success" and "expected". Domains outside the ten listed fall back to
 * false or to the default expected hours. The expected time is the receiving date plus the
 * domain's hours, pushed to Monday when it lands on a weekend.
 */
package ch.telvaro.step.shared.elm.service;

import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.bi.ProcessingRequiredService;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.jaxb.XMLUtils;
import ch.telvaro.step.shared.elm.properties.ProcessingProperties;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ProcessingRequiredServiceImpl implements ProcessingRequiredService {

    /**
     * Holds one string map per domain plus the default expected hours and the hide-expired flag;
     * the methods here only read it.
     */
    @Resource
    private ProcessingProperties processingProperties;

    @Override
    public boolean processingRequired(SalaryDeclarationIntegration salarydeclaration) {
        // A null declaration never needs processing; a declaration counts as a test case whenever
        // getTestCase() is non-null, whatever that object contains.
        if (null == salarydeclaration) return false;
        return processingRequired(salarydeclaration.getDomain(), salarydeclaration.getTestCase() != null);
    }

    @Override
    public boolean processingRequired(DomainType domain, boolean testcase) {
        // Each listed domain selects its own property map; any other domain value is never
        // processed.
        return switch (domain) {
            case UVG -> processingRequiredDomain(processingProperties.getUvg(), testcase);
            case UVGZ -> processingRequiredDomain(processingProperties.getUvgz(), testcase);
            case KTG -> processingRequiredDomain(processingProperties.getKtg(), testcase);
            case BVG -> processingRequiredDomain(processingProperties.getBvg(), testcase);
            case AHV -> processingRequiredDomain(processingProperties.getAhv(), testcase);
            case FAK -> processingRequiredDomain(processingProperties.getFak(), testcase);
            case TAX -> processingRequiredDomain(processingProperties.getTax(), testcase);
            case TAS -> processingRequiredDomain(processingProperties.getTas(), testcase);
            case TAC -> processingRequiredDomain(processingProperties.getTac(), testcase);
            case TUC -> processingRequiredDomain(processingProperties.getTuc(), testcase);
            default -> false;
        };
    }

    private boolean processingRequiredDomain(Map<String, String> map, boolean testcase) {
        // A test case is required when "required_testcase" is "true" (Boolean.valueOf ignores case
        // and treats a missing key as false); otherwise it falls through to the general "required"
        // flag, so a test case is also processed when only "required" is set.
        if (testcase && Boolean.TRUE.equals(Boolean.valueOf(map.get("required_testcase"))))
            return true;
        return Boolean.TRUE.equals(Boolean.valueOf(map.get("required")));
    }

    @Override
    public boolean fakeSuccess(SalaryDeclarationIntegration salarydeclaration) {
        // Only test cases can fake success; a real declaration returns false before its domain is
        // looked at.
        if (salarydeclaration.getTestCase() == null) return false;
        DomainType domain = salarydeclaration.getDomain();
        switch (domain) {
            case UVG -> {
                return fakeSuccess(processingProperties.getUvg());
            }
            case UVGZ -> {
                return fakeSuccess(processingProperties.getUvgz());
            }
            case KTG -> {
                return fakeSuccess(processingProperties.getKtg());
            }
            case BVG -> {
                return fakeSuccess(processingProperties.getBvg());
            }
            case AHV -> {
                return fakeSuccess(processingProperties.getAhv());
            }
            case FAK -> {
                return fakeSuccess(processingProperties.getFak());
            }
            case TAX -> {
                return fakeSuccess(processingProperties.getTax());
            }
            case TAS -> {
                return fakeSuccess(processingProperties.getTas());
            }
            case TAC -> {
                return fakeSuccess(processingProperties.getTac());
            }
            case TUC -> {
                return fakeSuccess(processingProperties.getTuc());
            }
            default -> {
                return false;
            }
        }
    }

    private boolean fakeSuccess(Map<String, String> map) {
        // A missing "fake_success" key gives false, since Boolean.valueOf(null) is false.
        return Boolean.TRUE.equals(Boolean.valueOf(map.get("fake_success")));
    }

    @Override
    public LocalDateTime expected(SalaryDeclarationIntegration salarydeclaration) {
        // The base time is the receiving date of the distributor request, converted from its XML
        // value by XMLUtils.
        LocalDateTime received = XMLUtils.getLocalDateTime(salarydeclaration.getDistributorRequest().getReceivingDate());
        int expectedHours = expectedHours(salarydeclaration);
        LocalDateTime expected = expectedAvailability(received, expectedHours);
        // With hideExpired set, a time already in the past is returned as null, so callers must
        // handle a null result.
        if (expected.isBefore(LocalDateTime.now()) && processingProperties.isHideExpired()) return null;
        return expected;
    }

    private LocalDateTime expectedAvailability(LocalDateTime received, int expectedHours) {
        // Example: received Friday 10:00 with 24 hours gives Saturday 10:00, moved two days to
        // Monday 10:00; with 48 hours it gives Sunday 10:00, moved one day to Monday 10:00. Only
        // the day changes, the time of day stays.
        LocalDateTime expected = received.plusHours(expectedHours);
        if (expected.getDayOfWeek().equals(DayOfWeek.SATURDAY))
            return received.plusHours(expectedHours).plusDays(2);
        if (expected.getDayOfWeek().equals(DayOfWeek.SUNDAY))
            return received.plusHours(expectedHours).plusDays(1);
        return received.plusHours(expectedHours);
    }

    public int expectedHours(SalaryDeclarationIntegration salarydeclaration) {
        // A null declaration or an unlisted domain uses the default; listed domains parse their
        // "expected" entry, so a missing or non-numeric value throws NumberFormatException.
        if (null == salarydeclaration) return processingProperties.getDefaultExpected();
        return switch (salarydeclaration.getDomain()) {
            case UVG -> Integer.parseInt(processingProperties.getUvg().get("expected"));
            case UVGZ -> Integer.parseInt(processingProperties.getUvgz().get("expected"));
            case KTG -> Integer.parseInt(processingProperties.getKtg().get("expected"));
            case BVG -> Integer.parseInt(processingProperties.getBvg().get("expected"));
            case AHV -> Integer.parseInt(processingProperties.getAhv().get("expected"));
            case FAK -> Integer.parseInt(processingProperties.getFak().get("expected"));
            case TAX -> Integer.parseInt(processingProperties.getTax().get("expected"));
            case TAS -> Integer.parseInt(processingProperties.getTas().get("expected"));
            case TAC -> Integer.parseInt(processingProperties.getTac().get("expected"));
            case TUC -> Integer.parseInt(processingProperties.getTuc().get("expected"));
            default -> processingProperties.getDefaultExpected();
        };
    }
}
