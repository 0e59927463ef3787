package ch.telvaro.step.integration.sda;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for TaxAtSourceResultType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxAtSourceResultType", propOrder = {
    "taxAtSourceCanton",
    "taxAtSourceMunicipalityID",
    "currentMonth",
    "currentConfirmed",
    "correction"
})
public class TaxAtSourceResultType {

    // Required canton code; a null omits the element and the result fails schema validation.
    @XmlElement(name = "TaxAtSourceCanton", required = true)
    protected String taxAtSourceCanton;
    // Primitive int, so it is always written; an unset value is sent as 0.
    @XmlElement(name = "TaxAtSourceMunicipalityID")
    protected int taxAtSourceMunicipalityID;
    // gYearMonth: only year and month are meaningful.
    @XmlElement(name = "CurrentMonth", required = true)
    @XmlSchemaType(name = "gYearMonth")
    protected XMLGregorianCalendar currentMonth;
    // Element with no content; presence of a non-null EmptyType writes an empty CurrentConfirmed
    // element and null omits it, so the object itself is the flag.
    @XmlElement(name = "CurrentConfirmed")
    protected EmptyType currentConfirmed;
    // Zero or more Correction elements, written in list order after CurrentConfirmed.
    @XmlElement(name = "Correction")
    protected List<TaxAtSourceResultType.Correction> correction;

    /**
     * Gets the value of the taxAtSourceCanton property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaxAtSourceCanton() {
        return taxAtSourceCanton;
    }

    /**
     * Sets the value of the taxAtSourceCanton property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaxAtSourceCanton(String value) {
        this.taxAtSourceCanton = value;
    }

    /**
     * Gets the value of the taxAtSourceMunicipalityID property.
     * 
     */
    public int getTaxAtSourceMunicipalityID() {
        return taxAtSourceMunicipalityID;
    }

    /**
     * Sets the value of the taxAtSourceMunicipalityID property.
     * 
     */
    public void setTaxAtSourceMunicipalityID(int value) {
        this.taxAtSourceMunicipalityID = value;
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

    /**
     * Gets the value of the currentConfirmed property.
     * 
     * @return
     *     possible object is
     *     {@link EmptyType }
     *     
     */
    public EmptyType getCurrentConfirmed() {
        return currentConfirmed;
    }

    /**
     * Sets the value of the currentConfirmed property.
     * 
     * @param value
     *     allowed object is
     *     {@link EmptyType }
     *     
     */
    public void setCurrentConfirmed(EmptyType value) {
        this.currentConfirmed = value;
    }

    /**
     * Gets the value of the correction property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCorrection().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TaxAtSourceResultType.Correction }
     * 
     * 
     */
    public List<TaxAtSourceResultType.Correction> getCorrection() {
        // Lazily created so callers never see null; an empty list writes no Correction elements.
        if (correction == null) {
            correction = new ArrayList<TaxAtSourceResultType.Correction>();
        }
        // The live list is returned; edits through it are marshalled.
        return this.correction;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "reversal",
        "awaitCorrectionFromCompany"
    })
    public static class Correction {

        // Both children are optional here; the schema may expect exactly one per Correction, which
        // this class does not enforce.
        @XmlElement(name = "Reversal")
        protected TaxAtSourceResultType.Correction.Reversal reversal;
        @XmlElement(name = "AwaitCorrectionFromCompany")
        protected TaxAtSourceResultType.Correction.AwaitCorrectionFromCompany awaitCorrectionFromCompany;

        /**
         * Gets the value of the reversal property.
         * 
         * @return
         *     possible object is
         *     {@link TaxAtSourceResultType.Correction.Reversal }
         *     
         */
        public TaxAtSourceResultType.Correction.Reversal getReversal() {
            return reversal;
        }

        /**
         * Sets the value of the reversal property.
         * 
         * @param value
         *     allowed object is
         *     {@link TaxAtSourceResultType.Correction.Reversal }
         *     
         */
        public void setReversal(TaxAtSourceResultType.Correction.Reversal value) {
            this.reversal = value;
        }

        /**
         * Gets the value of the awaitCorrectionFromCompany property.
         * 
         * @return
         *     possible object is
         *     {@link TaxAtSourceResultType.Correction.AwaitCorrectionFromCompany }
         *     
         */
        public TaxAtSourceResultType.Correction.AwaitCorrectionFromCompany getAwaitCorrectionFromCompany() {
            return awaitCorrectionFromCompany;
        }

        /**
         * Sets the value of the awaitCorrectionFromCompany property.
         * 
         * @param value
         *     allowed object is
         *     {@link TaxAtSourceResultType.Correction.AwaitCorrectionFromCompany }
         *     
         */
        public void setAwaitCorrectionFromCompany(TaxAtSourceResultType.Correction.AwaitCorrectionFromCompany value) {
            this.awaitCorrectionFromCompany = value;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "validAsOf",
            "taxAtSourceCategory",
            "comment"
        })
        public static class AwaitCorrectionFromCompany {

            // Optional gYearMonth; null omits it, otherwise only year and month count.
            @XmlElement(name = "ValidAsOf")
            @XmlSchemaType(name = "gYearMonth")
            protected XMLGregorianCalendar validAsOf;
            // Required; a null category omits the element and yields invalid output.
            @XmlElement(name = "TaxAtSourceCategory", required = true)
            protected TaxAtSourceCategoryType taxAtSourceCategory;
            @XmlElement(name = "Comment")
            protected NotificationsType comment;

            /**
             * Gets the value of the validAsOf property.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getValidAsOf() {
                return validAsOf;
            }

            /**
             * Sets the value of the validAsOf property.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setValidAsOf(XMLGregorianCalendar value) {
                this.validAsOf = value;
            }

            /**
             * Gets the value of the taxAtSourceCategory property.
             * 
             * @return
             *     possible object is
             *     {@link TaxAtSourceCategoryType }
             *     
             */
            public TaxAtSourceCategoryType getTaxAtSourceCategory() {
                return taxAtSourceCategory;
            }

            /**
             * Sets the value of the taxAtSourceCategory property.
             * 
             * @param value
             *     allowed object is
             *     {@link TaxAtSourceCategoryType }
             *     
             */
            public void setTaxAtSourceCategory(TaxAtSourceCategoryType value) {
                this.taxAtSourceCategory = value;
            }

            /**
             * Gets the value of the comment property.
             * 
             * @return
             *     possible object is
             *     {@link NotificationsType }
             *     
             */
            public NotificationsType getComment() {
                return comment;
            }

            /**
             * Sets the value of the comment property.
             * 
             * @param value
             *     allowed object is
             *     {@link NotificationsType }
             *     
             */
            public void setComment(NotificationsType value) {
                this.comment = value;
            }

        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "month",
            "old",
            "_new",
            "comment"
        })
        public static class Reversal {

            // Required gYearMonth naming the month whose figures are replaced.
            @XmlElement(name = "Month", required = true)
            @XmlSchemaType(name = "gYearMonth")
            protected XMLGregorianCalendar month;
            // Old and New are both required and written in that order, pairing the previous
            // figures with their replacement.
            @XmlElement(name = "Old", required = true)
            protected TaxAtSourceCorrectionType old;
            // Field is named _new because new is a Java keyword; the XML element is New and the
            // accessors are getNew and setNew.
            @XmlElement(name = "New", required = true)
            protected TaxAtSourceCorrectionType _new;
            @XmlElement(name = "Comment")
            protected NotificationsType comment;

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

            /**
             * Gets the value of the old property.
             * 
             * @return
             *     possible object is
             *     {@link TaxAtSourceCorrectionType }
             *     
             */
            public TaxAtSourceCorrectionType getOld() {
                return old;
            }

            /**
             * Sets the value of the old property.
             * 
             * @param value
             *     allowed object is
             *     {@link TaxAtSourceCorrectionType }
             *     
             */
            public void setOld(TaxAtSourceCorrectionType value) {
                this.old = value;
            }

            /**
             * Gets the value of the new property.
             * 
             * @return
             *     possible object is
             *     {@link TaxAtSourceCorrectionType }
             *     
             */
            public TaxAtSourceCorrectionType getNew() {
                return _new;
            }

            /**
             * Sets the value of the new property.
             * 
             * @param value
             *     allowed object is
             *     {@link TaxAtSourceCorrectionType }
             *     
             */
            public void setNew(TaxAtSourceCorrectionType value) {
                this._new = value;
            }

            /**
             * Gets the value of the comment property.
             * 
             * @return
             *     possible object is
             *     {@link NotificationsType }
             *     
             */
            public NotificationsType getComment() {
                return comment;
            }

            /**
             * Sets the value of the comment property.
             * 
             * @param value
             *     allowed object is
             *     {@link NotificationsType }
             *     
             */
            public void setComment(NotificationsType value) {
                this.comment = value;
            }

        }

    }

}
