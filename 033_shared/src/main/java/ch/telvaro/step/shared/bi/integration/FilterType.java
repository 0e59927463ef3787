package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for FilterType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilterType", propOrder = {
        "key",
        "value"
})
public class FilterType {

    // Key is required while Value is optional, so a filter may carry a key with no value at all.
    @XmlElement(name = "Key", required = true)
    protected SearchKey key;
    // Value is the nested static class below, not a java.lang type, and is null when the element
    // is absent.
    @XmlElement(name = "Value")
    protected Value value;

    /**
     * Gets the value of the key property.
     *
     * @return possible object is
     * {@link SearchKey }
     */
    public SearchKey getKey() {
        return key;
    }

    /**
     * Sets the value of the key property.
     *
     * @param value allowed object is
     *              {@link SearchKey }
     */
    public void setKey(SearchKey value) {
        this.key = value;
    }

    /**
     * Gets the value of the value property.
     *
     * @return possible object is
     * {@link Value }
     */
    public Value getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is
     *              {@link Value }
     */
    public void setValue(Value value) {
        this.value = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "string",
            "integer",
            "date",
            "datetime"
    })
    public static class Value {

        // The four fields look like alternatives, but nothing here enforces that only one is set;
        // all four may be filled or none.
        @XmlElement(name = "String")
        protected String string;
        // Integer is boxed, so an absent element stays null rather than becoming 0, unlike First
        // and Size in Filter.
        @XmlElement(name = "Integer")
        protected Integer integer;
        // Date uses the XML date schema type and carries no time part, while Datetime below uses
        // dateTime.
        @XmlElement(name = "Date")
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar date;
        // Both calendar fields use XMLGregorianCalendar, which may or may not carry a timezone
        // depending on the input text.
        @XmlElement(name = "Datetime")
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar datetime;

        /**
         * Gets the value of the string property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getString() {
            return string;
        }

        /**
         * Sets the value of the string property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setString(String value) {
            this.string = value;
        }

        /**
         * Gets the value of the integer property.
         *
         * @return possible object is
         * {@link Integer }
         */
        public Integer getInteger() {
            return integer;
        }

        /**
         * Sets the value of the integer property.
         *
         * @param value allowed object is
         *              {@link Integer }
         */
        public void setInteger(Integer value) {
            this.integer = value;
        }

        /**
         * Gets the value of the date property.
         *
         * @return possible object is
         * {@link XMLGregorianCalendar }
         */
        public XMLGregorianCalendar getDate() {
            return date;
        }

        /**
         * Sets the value of the date property.
         *
         * @param value allowed object is
         *              {@link XMLGregorianCalendar }
         */
        public void setDate(XMLGregorianCalendar value) {
            this.date = value;
        }

        /**
         * Gets the value of the datetime property.
         *
         * @return possible object is
         * {@link XMLGregorianCalendar }
         */
        public XMLGregorianCalendar getDatetime() {
            return datetime;
        }

        /**
         * Sets the value of the datetime property.
         *
         * @param value allowed object is
         *              {@link XMLGregorianCalendar }
         */
        public void setDatetime(XMLGregorianCalendar value) {
            this.datetime = value;
        }

    }

}
