package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.NotificationsType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java-Klasse für TaxAtSourceResultType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxAtSourceResultType", propOrder = { "taxAtSourceCanton",
        "taxAtSourceMunicipalityID", "currentMonth", "currentConfirmed",
        "correction" })
public class TaxAtSourceResultType {

    // Required by the schema, yet kept as a plain String, so no canton value check happens here.
    @XmlElement(name = "TaxAtSourceCanton", required = true)
    protected String taxAtSourceCanton;
    // Primitive int: a missing element unmarshals as 0.
    @XmlElement(name = "TaxAtSourceMunicipalityID")
    protected int taxAtSourceMunicipalityID;
    // gYearMonth holds only year and month, e.g. 2020-03; day and time fields must stay unset or
    // the lexical form will not match the schema type.
    @XmlElement(name = "CurrentMonth", required = true)
    @XmlSchemaType(name = "gYearMonth")
    protected XMLGregorianCalendar currentMonth;
    // Presence flag: non-null means the current month is confirmed, null omits the element.
    @XmlElement(name = "CurrentConfirmed")
    protected EmptyType currentConfirmed;
    // Repeating element; null until getCorrection() creates the list, and each entry may carry a
    // reversal, an awaited correction, or both, since neither is enforced here.
    @XmlElement(name = "Correction")
    protected List<TaxAtSourceResultType.Correction> correction;

    /**
     * Ruft den Wert der taxAtSourceCanton-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTaxAtSourceCanton() {
        return taxAtSourceCanton;
    }

    /**
     * Legt den Wert der taxAtSourceCanton-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTaxAtSourceCanton(String value) {
        this.taxAtSourceCanton = value;
    }

    /**
     * Ruft den Wert der taxAtSourceMunicipalityID-Eigenschaft ab.
     * 
     */
    public int getTaxAtSourceMunicipalityID() {
        return taxAtSourceMunicipalityID;
    }

    /**
     * Legt den Wert der taxAtSourceMunicipalityID-Eigenschaft fest.
     * 
     */
    public void setTaxAtSourceMunicipalityID(int value) {
        this.taxAtSourceMunicipalityID = value;
    }

    /**
     * Ruft den Wert der currentMonth-Eigenschaft ab.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getCurrentMonth() {
        return currentMonth;
    }

    /**
     * Legt den Wert der currentMonth-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setCurrentMonth(XMLGregorianCalendar value) {
        this.currentMonth = value;
    }

    /**
     * Ruft den Wert der currentConfirmed-Eigenschaft ab.
     * 
     * @return possible object is {@link EmptyType }
     * 
     */
    public EmptyType getCurrentConfirmed() {
        return currentConfirmed;
    }

    /**
     * Legt den Wert der currentConfirmed-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link EmptyType }
     * 
     */
    public void setCurrentConfirmed(EmptyType value) {
        this.currentConfirmed = value;
    }

    /**
     * Gets the value of the correction property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the correction property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCorrection().add(newItem);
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
        // Lazy creation keeps callers from getting null; an empty list marshals as no Correction
        // elements.
        if (correction == null) {
            correction = new ArrayList<TaxAtSourceResultType.Correction>();
        }
        return this.correction;
    }

    /**
     * Java-Klasse für anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "reversal", "awaitCorrectionFromCompany" })
    public static class Correction {

        // Both children are optional and independent in this class; either may be null.
        @XmlElement(name = "Reversal")
        protected TaxAtSourceResultType.Correction.Reversal reversal;
        @XmlElement(name = "AwaitCorrectionFromCompany")
        protected TaxAtSourceResultType.Correction.AwaitCorrectionFromCompany awaitCorrectionFromCompany;

        /**
         * Ruft den Wert der reversal-Eigenschaft ab.
         * 
         * @return possible object is
         *         {@link TaxAtSourceResultType.Correction.Reversal }
         * 
         */
        public TaxAtSourceResultType.Correction.Reversal getReversal() {
            return reversal;
        }

        /**
         * Legt den Wert der reversal-Eigenschaft fest.
         * 
         * @param value
         *            allowed object is
         *            {@link TaxAtSourceResultType.Correction.Reversal }
         * 
         */
        public void setReversal(
                TaxAtSourceResultType.Correction.Reversal value) {
            this.reversal = value;
        }

        /**
         * Ruft den Wert der awaitCorrectionFromCompany-Eigenschaft ab.
         * 
         * @return possible object is
         *         {@link TaxAtSourceResultType.Correction.AwaitCorrectionFromCompany }
         * 
         */
        public TaxAtSourceResultType.Correction.AwaitCorrectionFromCompany getAwaitCorrectionFromCompany() {
            return awaitCorrectionFromCompany;
        }

        /**
         * Legt den Wert der awaitCorrectionFromCompany-Eigenschaft fest.
         * 
         * @param value
         *            allowed object is
         *            {@link TaxAtSourceResultType.Correction.AwaitCorrectionFromCompany }
         * 
         */
        public void setAwaitCorrectionFromCompany(
                TaxAtSourceResultType.Correction.AwaitCorrectionFromCompany value) {
            this.awaitCorrectionFromCompany = value;
        }

        /**
         * Java-Klasse für anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "validAsOf", "taxAtSourceCategory",
                "comment" })
        public static class AwaitCorrectionFromCompany {

            // Optional gYearMonth; only year and month should be set.
            @XmlElement(name = "ValidAsOf")
            @XmlSchemaType(name = "gYearMonth")
            protected XMLGregorianCalendar validAsOf;
            // Required by the schema, null only rejected when validation is active.
            @XmlElement(name = "TaxAtSourceCategory", required = true)
            protected TaxAtSourceCategoryType taxAtSourceCategory;
            @XmlElement(name = "Comment")
            protected NotificationsType comment;

            /**
             * Ruft den Wert der validAsOf-Eigenschaft ab.
             * 
             * @return possible object is {@link XMLGregorianCalendar }
             * 
             */
            public XMLGregorianCalendar getValidAsOf() {
                return validAsOf;
            }

            /**
             * Legt den Wert der validAsOf-Eigenschaft fest.
             * 
             * @param value
             *            allowed object is {@link XMLGregorianCalendar }
             * 
             */
            public void setValidAsOf(XMLGregorianCalendar value) {
                this.validAsOf = value;
            }

            /**
             * Ruft den Wert der taxAtSourceCategory-Eigenschaft ab.
             * 
             * @return possible object is {@link TaxAtSourceCategoryType }
             * 
             */
            public TaxAtSourceCategoryType getTaxAtSourceCategory() {
                return taxAtSourceCategory;
            }

            /**
             * Legt den Wert der taxAtSourceCategory-Eigenschaft fest.
             * 
             * @param value
             *            allowed object is {@link TaxAtSourceCategoryType }
             * 
             */
            public void setTaxAtSourceCategory(TaxAtSourceCategoryType value) {
                this.taxAtSourceCategory = value;
            }

            /**
             * Ruft den Wert der comment-Eigenschaft ab.
             * 
             * @return possible object is {@link NotificationsType }
             * 
             */
            public NotificationsType getComment() {
                return comment;
            }

            /**
             * Legt den Wert der comment-Eigenschaft fest.
             * 
             * @param value
             *            allowed object is {@link NotificationsType }
             * 
             */
            public void setComment(NotificationsType value) {
                this.comment = value;
            }

        }

        /**
         * Java-Klasse für anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "month", "old", "_new", "comment" })
        public static class Reversal {

            // Year and month of the corrected period; required, so a valid reversal carries month,
            // old and new values.
            @XmlElement(name = "Month", required = true)
            @XmlSchemaType(name = "gYearMonth")
            protected XMLGregorianCalendar month;
            @XmlElement(name = "Old", required = true)
            protected TaxAtSourceCorrectionType old;
            // Named _new because new is a Java keyword; the XML element is still New, and the
            // accessors are getNew and setNew.
            @XmlElement(name = "New", required = true)
            protected TaxAtSourceCorrectionType _new;
            @XmlElement(name = "Comment")
            protected NotificationsType comment;

            /**
             * Ruft den Wert der month-Eigenschaft ab.
             * 
             * @return possible object is {@link XMLGregorianCalendar }
             * 
             */
            public XMLGregorianCalendar getMonth() {
                return month;
            }

            /**
             * Legt den Wert der month-Eigenschaft fest.
             * 
             * @param value
             *            allowed object is {@link XMLGregorianCalendar }
             * 
             */
            public void setMonth(XMLGregorianCalendar value) {
                this.month = value;
            }

            /**
             * Ruft den Wert der old-Eigenschaft ab.
             * 
             * @return possible object is {@link TaxAtSourceCorrectionType }
             * 
             */
            public TaxAtSourceCorrectionType getOld() {
                return old;
            }

            /**
             * Legt den Wert der old-Eigenschaft fest.
             * 
             * @param value
             *            allowed object is {@link TaxAtSourceCorrectionType }
             * 
             */
            public void setOld(TaxAtSourceCorrectionType value) {
                this.old = value;
            }

            /**
             * Ruft den Wert der new-Eigenschaft ab.
             * 
             * @return possible object is {@link TaxAtSourceCorrectionType }
             * 
             */
            public TaxAtSourceCorrectionType getNew() {
                return _new;
            }

            /**
             * Legt den Wert der new-Eigenschaft fest.
             * 
             * @param value
             *            allowed object is {@link TaxAtSourceCorrectionType }
             * 
             */
            public void setNew(TaxAtSourceCorrectionType value) {
                this._new = value;
            }

            /**
             * Ruft den Wert der comment-Eigenschaft ab.
             * 
             * @return possible object is {@link NotificationsType }
             * 
             */
            public NotificationsType getComment() {
                return comment;
            }

            /**
             * Legt den Wert der comment-Eigenschaft fest.
             * 
             * @param value
             *            allowed object is {@link NotificationsType }
             * 
             */
            public void setComment(NotificationsType value) {
                this.comment = value;
            }

        }

    }

}
