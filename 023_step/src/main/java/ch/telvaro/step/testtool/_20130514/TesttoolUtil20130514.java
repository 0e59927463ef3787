/*
 * Builds the fixed user-agent record identifying this test tool, with version "1.0", salary
 * standard version 4.0 and certificate "n/a".
 */
package ch.telvaro.step.testtool._20130514;

import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.UserAgentType;

import java.math.BigDecimal;

public class TesttoolUtil20130514 {

    /**
     * Returns a new object on each call.
     */
    public static UserAgentType getUserAgent() {
        UserAgentType userAgentType = new UserAgentType();
        userAgentType.setProducer("Sample Vendor Ltd");
        userAgentType.setName("STEPrx :: Testtool");
        userAgentType.setVersion("1.0");
        userAgentType.setELMSalaryStandardVersion(BigDecimal.valueOf(4.0));
        userAgentType.setCertificate("n/a");
        return userAgentType;
    }

}
