package ch.telvaro.step.shared.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Filter complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Filter", propOrder = {
        "first",
        "size",
        "filters"
})
public class Filter {

    // First and Size are primitives, so an absent element reads as 0 and cannot be told apart from
    // an explicit 0.
    @XmlElement(name = "First")
    protected int first;
    @XmlElement(name = "Size")
    protected int size;
    @XmlElement(name = "Filters")
    protected List<FilterType> filters;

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

    // Returns the live list, created empty on first call so it is never null; filters are added
    // through it.
    public List<FilterType> getFilters() {
        if (filters == null) {
            filters = new ArrayList<>();
        }
        return this.filters;
    }

}
