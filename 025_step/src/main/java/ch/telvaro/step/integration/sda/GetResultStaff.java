package ch.telvaro.step.integration.sda;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Root element for the staff result; every child is optional, so each getter may return null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "changesConsideredUpTo",
    "generalValidAsOf",
    "codeDescriptions",
    "identified",
    "unknown",
    "missing",
    "taxAtSourceQuittance"
})
@XmlRootElement(name = "GetResultStaff")
public class GetResultStaff {

    // Both dates are date-only schema types, so time fields on the calendars are not exchanged.
    @XmlElement(name = "ChangesConsideredUpTo")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar changesConsideredUpTo;
    @XmlElement(name = "GeneralValidAsOf")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar generalValidAsOf;
    @XmlElement(name = "CodeDescriptions")
    protected GetResultStaff.CodeDescriptions codeDescriptions;
    // Identified and Unknown share GetResultPersonType, while Missing uses the subclass that adds
    // the returnMissingDetails attribute.
    @XmlElement(name = "Identified")
    protected GetResultPersonType identified;
    @XmlElement(name = "Unknown")
    protected GetResultPersonType unknown;
    // Declared as the subclass, so the attribute returnMissingDetails is read and written on this
    // element only.
    @XmlElement(name = "Missing")
    protected GetResultStaff.Missing missing;
    @XmlElement(name = "TaxAtSource-Quittance")
    protected TaxAtSourceQuittanceType taxAtSourceQuittance;

    /**
     * Gets the value of the changesConsideredUpTo property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getChangesConsideredUpTo() {
        return changesConsideredUpTo;
    }

    /**
     * Sets the value of the changesConsideredUpTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setChangesConsideredUpTo(XMLGregorianCalendar value) {
        this.changesConsideredUpTo = value;
    }

    /**
     * Gets the value of the generalValidAsOf property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getGeneralValidAsOf() {
        return generalValidAsOf;
    }

    /**
     * Sets the value of the generalValidAsOf property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setGeneralValidAsOf(XMLGregorianCalendar value) {
        this.generalValidAsOf = value;
    }

    /**
     * Gets the value of the codeDescriptions property.
     * 
     * @return
     *     possible object is
     *     {@link GetResultStaff.CodeDescriptions }
     *     
     */
    public GetResultStaff.CodeDescriptions getCodeDescriptions() {
        return codeDescriptions;
    }

    /**
     * Sets the value of the codeDescriptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetResultStaff.CodeDescriptions }
     *     
     */
    public void setCodeDescriptions(GetResultStaff.CodeDescriptions value) {
        this.codeDescriptions = value;
    }

    /**
     * Gets the value of the identified property.
     * 
     * @return
     *     possible object is
     *     {@link GetResultPersonType }
     *     
     */
    public GetResultPersonType getIdentified() {
        return identified;
    }

    /**
     * Sets the value of the identified property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetResultPersonType }
     *     
     */
    public void setIdentified(GetResultPersonType value) {
        this.identified = value;
    }

    /**
     * Gets the value of the unknown property.
     * 
     * @return
     *     possible object is
     *     {@link GetResultPersonType }
     *     
     */
    public GetResultPersonType getUnknown() {
        return unknown;
    }

    /**
     * Sets the value of the unknown property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetResultPersonType }
     *     
     */
    public void setUnknown(GetResultPersonType value) {
        this.unknown = value;
    }

    /**
     * Gets the value of the missing property.
     * 
     * @return
     *     possible object is
     *     {@link GetResultStaff.Missing }
     *     
     */
    public GetResultStaff.Missing getMissing() {
        return missing;
    }

    /**
     * Sets the value of the missing property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetResultStaff.Missing }
     *     
     */
    public void setMissing(GetResultStaff.Missing value) {
        this.missing = value;
    }

    /**
     * Gets the value of the taxAtSourceQuittance property.
     * 
     * @return
     *     possible object is
     *     {@link TaxAtSourceQuittanceType }
     *     
     */
    public TaxAtSourceQuittanceType getTaxAtSourceQuittance() {
        return taxAtSourceQuittance;
    }

    /**
     * Sets the value of the taxAtSourceQuittance property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaxAtSourceQuittanceType }
     *     
     */
    public void setTaxAtSourceQuittance(TaxAtSourceQuittanceType value) {
        this.taxAtSourceQuittance = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{http://www.elm.ch/v4/sda/types}CodeDescription" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "codeDescription"
    })
    public static class CodeDescriptions {

        // Schema requires at least one CodeDescription; unmarshalled data may still yield an empty
        // list.
        @XmlElement(name = "CodeDescription", required = true)
        protected List<GetResultStaff.CodeDescriptions.CodeDescription> codeDescription;

        /**
         * Gets the value of the codeDescription property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the codeDescription property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getCodeDescription().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link GetResultStaff.CodeDescriptions.CodeDescription }
         * 
         * 
         * @return
         *     The value of the codeDescription property.
         */
        public List<GetResultStaff.CodeDescriptions.CodeDescription> getCodeDescription() {
            // Lazy creation keeps the getter from returning null; callers add entries through the
            // returned live list.
            if (codeDescription == null) {
                codeDescription = new ArrayList<GetResultStaff.CodeDescriptions.CodeDescription>();
            }
            return this.codeDescription;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{http://www.elm.ch/v4/sda/types}Code"/>
         *         &lt;element ref="{http://www.elm.ch/v4/sda/types}Description"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "code",
            "description"
        })
        public static class CodeDescription {

            // The code is an NMTOKEN with whitespace collapsed on unmarshal, so lookups by code
            // should use trimmed keys.
            @XmlElement(name = "Code", required = true)
            @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
            @XmlSchemaType(name = "NMTOKEN")
            protected String code;
            @XmlElement(name = "Description", required = true)
            protected String description;

            /**
             * Gets the value of the code property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCode() {
                return code;
            }

            /**
             * Sets the value of the code property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCode(String value) {
                this.code = value;
            }

            /**
             * Gets the value of the description property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getDescription() {
                return description;
            }

            /**
             * Sets the value of the description property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setDescription(String value) {
                this.description = value;
            }

        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{http://www.elm.ch/v4/sda/types}GetResultPersonType">
     *       &lt;attribute name="returnMissingDetails" type="{http://www.elm.ch/v4/sda/types}MissingReturnType" />
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Missing
        extends GetResultPersonType
    {

        /**
         * Carried as an XML attribute, not an element; null when the attribute is absent.
         */
        @XmlAttribute(name = "returnMissingDetails")
        protected MissingReturnType returnMissingDetails;

        /**
         * Gets the value of the returnMissingDetails property.
         * 
         * @return
         *     possible object is
         *     {@link MissingReturnType }
         *     
         */
        public MissingReturnType getReturnMissingDetails() {
            return returnMissingDetails;
        }

        /**
         * Sets the value of the returnMissingDetails property.
         * 
         * @param value
         *     allowed object is
         *     {@link MissingReturnType }
         *     
         */
        public void setReturnMissingDetails(MissingReturnType value) {
            this.returnMissingDetails = value;
        }

    }

}
