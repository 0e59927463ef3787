package ch.telvaro.step.integration.sda;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for TaxAtSourceQuittanceType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxAtSourceQuittanceType", propOrder = {
    "totalMonth",
    "correctionMonth"
})
public class TaxAtSourceQuittanceType {

    // Exactly one monthly total is required; null leaves the element out.
    @XmlElement(name = "TotalMonth", required = true)
    protected TaxAtSourceQuittanceType.TotalMonth totalMonth;
    // Zero or more corrections, each written as its own CorrectionMonth element after TotalMonth,
    // as propOrder demands.
    @XmlElement(name = "CorrectionMonth")
    protected List<TaxAtSourceQuittanceType.CorrectionMonth> correctionMonth;

    /**
     * Gets the value of the totalMonth property.
     * 
     * @return
     *     possible object is
     *     {@link TaxAtSourceQuittanceType.TotalMonth }
     *     
     */
    public TaxAtSourceQuittanceType.TotalMonth getTotalMonth() {
        return totalMonth;
    }

    /**
     * Sets the value of the totalMonth property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaxAtSourceQuittanceType.TotalMonth }
     *     
     */
    public void setTotalMonth(TaxAtSourceQuittanceType.TotalMonth value) {
        this.totalMonth = value;
    }

    /**
     * Gets the value of the correctionMonth property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCorrectionMonth().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TaxAtSourceQuittanceType.CorrectionMonth }
     * 
     * 
     */
    public List<TaxAtSourceQuittanceType.CorrectionMonth> getCorrectionMonth() {
        // Lazily created so callers always get a list; an untouched instance writes no
        // CorrectionMonth elements.
        if (correctionMonth == null) {
            correctionMonth = new ArrayList<TaxAtSourceQuittanceType.CorrectionMonth>();
        }
        // The live list is returned; changes through it are marshalled.
        return this.correctionMonth;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "totalTaxableEarning",
        "totalTaxAtSource",
        "totalCommission",
        "month"
    })
    public static class CorrectionMonth {

        // Same three amounts as TotalMonth, but for a past month named by the Month element.
        @XmlElement(name = "TotalTaxableEarning", required = true)
        protected BigDecimal totalTaxableEarning;
        @XmlElement(name = "TotalTaxAtSource", required = true)
        protected BigDecimal totalTaxAtSource;
        @XmlElement(name = "TotalCommission", required = true)
        protected BigDecimal totalCommission;
        // gYearMonth carries only year and month, for example 2020-03; day and time fields on the
        // calendar must stay undefined or the value is invalid.
        @XmlElement(name = "Month", required = true)
        @XmlSchemaType(name = "gYearMonth")
        protected XMLGregorianCalendar month;

        /**
         * Gets the value of the totalTaxableEarning property.
         * 
         * @return
         *     possible object is
         *     {@link BigDecimal }
         *     
         */
        public BigDecimal getTotalTaxableEarning() {
            return totalTaxableEarning;
        }

        /**
         * Sets the value of the totalTaxableEarning property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigDecimal }
         *     
         */
        public void setTotalTaxableEarning(BigDecimal value) {
            this.totalTaxableEarning = value;
        }

        /**
         * Gets the value of the totalTaxAtSource property.
         * 
         * @return
         *     possible object is
         *     {@link BigDecimal }
         *     
         */
        public BigDecimal getTotalTaxAtSource() {
            return totalTaxAtSource;
        }

        /**
         * Sets the value of the totalTaxAtSource property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigDecimal }
         *     
         */
        public void setTotalTaxAtSource(BigDecimal value) {
            this.totalTaxAtSource = value;
        }

        /**
         * Gets the value of the totalCommission property.
         * 
         * @return
         *     possible object is
         *     {@link BigDecimal }
         *     
         */
        public BigDecimal getTotalCommission() {
            return totalCommission;
        }

        /**
         * Sets the value of the totalCommission property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigDecimal }
         *     
         */
        public void setTotalCommission(BigDecimal value) {
            this.totalCommission = value;
        }

        /**
         * Gets the value of the month property.
         * 
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public XMLGregorianCalendar getMonth() {
            return month;
        }

        /**
         * Sets the value of the month property.
         * 
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public void setMonth(XMLGregorianCalendar value) {
            this.month = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "totalTaxableEarning",
        "totalTaxAtSource",
        "totalCommission",
        "currentMonth"
    })
    public static class TotalMonth {

        // Required total; BigDecimal keeps the given scale on output.
        @XmlElement(name = "TotalTaxableEarning", required = true)
        protected BigDecimal totalTaxableEarning;
        @XmlElement(name = "TotalTaxAtSource", required = true)
        protected BigDecimal totalTaxAtSource;
        @XmlElement(name = "TotalCommission", required = true)
        protected BigDecimal totalCommission;
        // gYearMonth value for the month being reported; set only the year and month, for example
        // 2020-03.
        @XmlElement(name = "CurrentMonth", required = true)
        @XmlSchemaType(name = "gYearMonth")
        protected XMLGregorianCalendar currentMonth;

        /**
         * Gets the value of the totalTaxableEarning property.
         * 
         * @return
         *     possible object is
         *     {@link BigDecimal }
         *     
         */
        public BigDecimal getTotalTaxableEarning() {
            return totalTaxableEarning;
        }

        /**
         * Sets the value of the totalTaxableEarning property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigDecimal }
         *     
         */
        public void setTotalTaxableEarning(BigDecimal value) {
            this.totalTaxableEarning = value;
        }

        /**
         * Gets the value of the totalTaxAtSource property.
         * 
         * @return
         *     possible object is
         *     {@link BigDecimal }
         *     
         */
        public BigDecimal getTotalTaxAtSource() {
            return totalTaxAtSource;
        }

        /**
         * Sets the value of the totalTaxAtSource property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigDecimal }
         *     
         */
        public void setTotalTaxAtSource(BigDecimal value) {
            this.totalTaxAtSource = value;
        }

        /**
         * Gets the value of the totalCommission property.
         * 
         * @return
         *     possible object is
         *     {@link BigDecimal }
         *     
         */
        public BigDecimal getTotalCommission() {
            return totalCommission;
        }

        /**
         * Sets the value of the totalCommission property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigDecimal }
         *     
         */
        public void setTotalCommission(BigDecimal value) {
            this.totalCommission = value;
        }

        /**
         * Gets the value of the currentMonth property.
         * 
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public XMLGregorianCalendar getCurrentMonth() {
            return currentMonth;
        }

        /**
         * Sets the value of the currentMonth property.
         * 
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public void setCurrentMonth(XMLGregorianCalendar value) {
            this.currentMonth = value;
        }

    }

}
