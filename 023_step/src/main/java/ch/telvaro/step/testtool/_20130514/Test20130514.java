/*
 * Lists the test cases a run can choose, each with its identifier, the name of its test file and
 * the domains it may run in. getTest matches the identifier without regard to letter case and
 * falls back to DECLARE_SALARY for anything unknown. isSupported checks a domain against that
 * case's set.
 */
package ch.telvaro.step.testtool._20130514;

import ch.telvaro.step.testtool.util.TesttoolUtil;

import java.util.Set;

public enum Test20130514 {
    PING("Ping", "", Set.of(TesttoolUtil.Domain.TAX, TesttoolUtil.Domain.TAS)),
    DUPLICATE("Duplicate", "DeclareSalaryConsumer", Set.of(TesttoolUtil.Domain.TAX, TesttoolUtil.Domain.TAS)),
    DECLARE_SALARY("DeclareSalary", "DeclareSalaryConsumer", Set.of(TesttoolUtil.Domain.TAX, TesttoolUtil.Domain.TAS));

    private final String identifier;
    private final String testfile;
    private final Set<TesttoolUtil.Domain> domains;

    Test20130514(String identifier, String testfile, Set<TesttoolUtil.Domain> domains) {
        this.identifier = identifier;
        this.testfile = testfile;
        this.domains = domains;
    }

    /**
     * Example: "ping" returns PING, while "foo" returns DECLARE_SALARY. A null identifier throws
     * NullPointerException.
     */
    public static Test20130514 getTest(String identifier) {
        for (Test20130514 test : Test20130514.values()) {
            if (identifier.equalsIgnoreCase(test.getIdentifier())) {
                return test;
            }
        }
        return DECLARE_SALARY;
    }

    public boolean isSupported(TesttoolUtil.Domain domain) {
        return getDomains().contains(domain);
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getTestfile() {
        return testfile;
    }

    public Set<TesttoolUtil.Domain> getDomains() {
        return domains;
    }

}
