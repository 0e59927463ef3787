package ch.telvaro.step.shared.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LazyFilterType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LazyFilterType", propOrder = {
        "first",
        "size",
        "keyValue"
})
public class LazyFilterType {

    // Paging values are primitives, so an absent First or Size is indistinguishable from 0.
    @XmlElement(name = "First")
    protected int first;
    @XmlElement(name = "Size")
    protected int size;
    // Filters here are generic key value pairs, unlike Filter, which uses typed FilterType
    // entries.
    @XmlElement(name = "KeyValue")
    protected List<KeyValueType> keyValue;

    /**
     * Gets the value of the first property.
     */
    public int getFirst() {
        return first;
    }

    /**
     * Sets the value of the first property.
     */
    public void setFirst(int value) {
        this.first = value;
    }

    /**
     * Gets the value of the size property.
     */
    public int getSize() {
        return size;
    }

    /**
     * Sets the value of the size property.
     */
    public void setSize(int value) {
        this.size = value;
    }

    /**
     * Gets the value of the keyValue property.
     */
    public List<KeyValueType> getKeyValue() {
        if (keyValue == null) {
            keyValue = new ArrayList<>();
        }
        return this.keyValue;
    }

}
