/*
 * Holds a list of key/value entries bound to repeated Property elements. The list is created on
 * first read, and with no setter, callers change contents through the returned list itself.
 */
package ch.telvaro.step.shared.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for KeyValueListType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KeyValueListType", propOrder = {
        "property"
})
public class KeyValueListType {

    @XmlElement(name = "Property")
    protected List<KeyValueType> property;

    public List<KeyValueType> getProperty() {
        // A null field becomes an empty list here, so callers never receive null.
        if (property == null) {
            property = new ArrayList<>();
        }
        return this.property;
    }

}
