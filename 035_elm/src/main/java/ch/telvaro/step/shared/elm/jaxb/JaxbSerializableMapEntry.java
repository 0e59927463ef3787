/*
 * Holds one key and value as plain properties so JAXB can write and read a map as a list of
 * entries.
 */
package ch.telvaro.step.shared.elm.jaxb;

/**
 * One key/value pair of a {@link JaxbSerializableMap}.
 */
public class JaxbSerializableMapEntry
{
    private String key;
    private String value;

    /**
     * JAXB needs this no-argument constructor to create the entry before it sets the key and the
     * value.
     */
    public JaxbSerializableMapEntry() {
    }

    public JaxbSerializableMapEntry( String key, String value ) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey( String key ) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue( String value ) {
        this.value = value;
    }
}
