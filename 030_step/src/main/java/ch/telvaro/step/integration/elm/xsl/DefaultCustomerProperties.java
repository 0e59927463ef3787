/*
 * Spring component that supplies no customer-specific PDF parameters: every locale gets a new,
 * empty, mutable map.
 */
package ch.telvaro.step.integration.elm.xsl;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class DefaultCustomerProperties implements CustomerPDFProperties {

    @Override
    public Map<String, String> customerParameters(Locale languageWanted){
        return new HashMap<>();
    }

}
