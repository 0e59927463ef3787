package ch.telvaro.step.shared.elm.jaxb;

import java.util.ArrayList;

/**
 * Actual databinding for {@link java.util.Map}.
 */
public class JaxbSerializableMap
        extends ArrayList<JaxbSerializableMapEntry>
{
}
