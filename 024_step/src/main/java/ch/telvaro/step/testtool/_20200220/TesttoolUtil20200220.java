/*
 * Builds the user-agent block that identifies this test tool in outgoing requests, as used for the
 * Ping request.
 */
package ch.telvaro.step.testtool._20200220;

import ch.dorreno.schema.common._20200220.common.UserAgentType;

import java.math.BigDecimal;

public class TesttoolUtil20200220 {

    public static UserAgentType getUserAgent() {
        UserAgentType userAgentType = new UserAgentType();
        userAgentType.setProducer("Example Vendor");
        userAgentType.setName("STEPrx :: Testtool");
        userAgentType.setVersion("1.0");
        // BigDecimal.valueOf(0.2) goes through Double.toString, giving exactly 0.2 with scale 1.
        userAgentType.setStandardVersion(BigDecimal.valueOf(0.2));
        userAgentType.setCertificate("n/a");
        return userAgentType;
    }
}
