/*
 * Lists the test scenarios by identifier, the name of their test file and the domains that support
 * them. The file name is empty for Ping. getTest looks an identifier up ignoring case and returns
 * DECLARE_SALARY for any name it does not recognise.
 */
package ch.telvaro.step.testtool._20200220;

import ch.telvaro.step.testtool.util.TesttoolUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public enum Test20200220 {

    /**
     * The first three scenarios copy every Domain constant into a mutable HashSet, so each domain
     * supports them.
     */
    PING ("Ping", "",
            new HashSet<> (Arrays.asList (TesttoolUtil.Domain.values ()))
    ),
    DUPLICATE ("Duplicate", "DeclareSalaryConsumer",
            new HashSet<> (Arrays.asList (TesttoolUtil.Domain.values ()))
    ),
    DECLARE_SALARY ("DeclareSalary", "DeclareSalaryConsumer",
            new HashSet<> (Arrays.asList (TesttoolUtil.Domain.values ()))
    ),
    /**
     * Set.of returns an immutable set, so these entries cannot gain domains while the program
     * runs.
     */
    EMA_ENTRY ("DeclareEntry", "OnePerson_Entry",
            Set.of (TesttoolUtil.Domain.BVG, TesttoolUtil.Domain.AHV, TesttoolUtil.Domain.FAK)
    ),
    EMA_MUTATION ("DeclareMutation", "OnePerson_Mutation",
            Set.of (TesttoolUtil.Domain.BVG)
    ),
    EMA_WITHDRAWAL ("DeclareWithdrawal", "OnePerson_Withdrawal",
            Set.of (TesttoolUtil.Domain.BVG, TesttoolUtil.Domain.AHV, TesttoolUtil.Domain.FAK)
    ),
    EMA_MULTIPLES ("DeclareMutations", "OnePerson_Multiple", Set.of (TesttoolUtil.Domain.BVG)
    ),
    EMA_MULTIPLE_MUTATIONS ("DeclareMultipleMutation", "MultiplePerson_MultipleMutations", Set.of (TesttoolUtil.Domain.BVG)
    );

    private final String identifier;
    private final String testfile;
    private final Set<TesttoolUtil.Domain> domains;

    Test20200220(final String identifier, String testfile, final Set<TesttoolUtil.Domain> domains) {
        this.identifier = identifier;
        this.testfile = testfile;
        this.domains = domains;
    }

    /**
     * "declareentry" returns EMA_ENTRY, while "foo" silently returns DECLARE_SALARY. A null
     * identifier throws NullPointerException.
     */
    public static Test20200220 getTest(final String identifier) {
        for (final Test20200220 test : Test20200220.values ()) {
            if (identifier.equalsIgnoreCase (test.getIdentifier ())) {
                return test;
            }
        }

        return Test20200220.DECLARE_SALARY;
    }

    /**
     * A null domain returns false for sets built as HashSet but throws NullPointerException for
     * sets built with Set.of.
     */
    public boolean isSupported(final TesttoolUtil.Domain domain) {
        return getDomains ().contains (domain);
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
