package ch.dorreno.schema.sd._20090803.salarydeclarationcontainer;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PartialDeclarationType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PartialDeclarationType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ProtocolVersion" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="PacketID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="DeclarationID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;choice>
 *           &lt;element name="Explicit">
 *             &lt;complexType>
 *               &lt;complexContent>
 *                 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                   &lt;sequence>
 *                     &lt;element name="ActualPart" type="{http://www.w3.org/2001/XMLSchema}positiveInteger"/>
 *                     &lt;element name="NumberOfParts" type="{http://www.w3.org/2001/XMLSchema}positiveInteger"/>
 *                   &lt;/sequence>
 *                 &lt;/restriction>
 *               &lt;/complexContent>
 *             &lt;/complexType>
 *           &lt;/element>
 *           &lt;element name="Implicit">
 *             &lt;complexType>
 *               &lt;complexContent>
 *                 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                   &lt;sequence>
 *                     &lt;element name="ExpectMoreParts" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}EmptyType" minOccurs="0"/>
 *                     &lt;element name="LastPart" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}EmptyType" minOccurs="0"/>
 *                   &lt;/sequence>
 *                 &lt;/restriction>
 *               &lt;/complexContent>
 *             &lt;/complexType>
 *           &lt;/element>
 *         &lt;/choice>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartialDeclarationType", propOrder = {
    "protocolVersion",
    "packetID",
    "declarationID",
    "explicit",
    "implicit"
})
public class PartialDeclarationType {

    // propOrder fixes the output order ProtocolVersion, PacketID, DeclarationID, then the choice,
    // matching the schema sequence. ProtocolVersion is xs:integer, held as BigInteger so no schema
    // value overflows. It is required, yet JAXB neither fills nor checks it, and a null value is
    // simply omitted.
    @XmlElement(name = "ProtocolVersion", required = true)
    protected BigInteger protocolVersion;
    // PacketID is required too. A null PacketID is dropped on output unless a schema is attached
    // to the marshaller for validation.
    @XmlElement(name = "PacketID", required = true)
    protected String packetID;
    // DeclarationID is the only optional scalar here (minOccurs 0), so null omits it.
    @XmlElement(name = "DeclarationID")
    protected String declarationID;
    // Explicit and Implicit together model one xs:choice, so keep exactly one of them non-null.
    // Neither is marked required because the choice needs either one, and nothing here stops both
    // or neither being set. If both are set, Explicit is written first.
    @XmlElement(name = "Explicit")
    protected Explicit explicit;
    // An Implicit with nothing set still satisfies the choice, because both of its children are
    // optional.
    @XmlElement(name = "Implicit")
    protected Implicit implicit;

    /**
     * Gets the value of the protocolVersion property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getProtocolVersion() {
        return protocolVersion;
    }

    /**
     * Sets the value of the protocolVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setProtocolVersion(BigInteger value) {
        this.protocolVersion = value;
    }

    /**
     * Gets the value of the packetID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPacketID() {
        return packetID;
    }

    /**
     * Sets the value of the packetID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPacketID(String value) {
        this.packetID = value;
    }

    /**
     * Gets the value of the declarationID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeclarationID() {
        return declarationID;
    }

    /**
     * Sets the value of the declarationID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeclarationID(String value) {
        this.declarationID = value;
    }

    /**
     * Gets the value of the explicit property.
     * 
     * @return
     *     possible object is
     *     {@link PartialDeclarationType.Explicit }
     *     
     */
    public Explicit getExplicit() {
        return explicit;
    }

    /**
     * Sets the value of the explicit property.
     * 
     * @param value
     *     allowed object is
     *     {@link PartialDeclarationType.Explicit }
     *     
     */
    public void setExplicit(Explicit value) {
        this.explicit = value;
    }

    /**
     * Gets the value of the implicit property.
     * 
     * @return
     *     possible object is
     *     {@link PartialDeclarationType.Implicit }
     *     
     */
    public Implicit getImplicit() {
        return implicit;
    }

    /**
     * Sets the value of the implicit property.
     * 
     * @param value
     *     allowed object is
     *     {@link PartialDeclarationType.Implicit }
     *     
     */
    public void setImplicit(Implicit value) {
        this.implicit = value;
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
     *         &lt;element name="ActualPart" type="{http://www.w3.org/2001/XMLSchema}positiveInteger"/>
     *         &lt;element name="NumberOfParts" type="{http://www.w3.org/2001/XMLSchema}positiveInteger"/>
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
        "actualPart",
        "numberOfParts"
    })
    public static class Explicit {

        // positiveInteger means 1 or more. BigInteger also holds zero and negative values, nothing
        // in this class rejects them, and only schema validation catches them.
        @XmlElement(name = "ActualPart", required = true)
        @XmlSchemaType(name = "positiveInteger")
        protected BigInteger actualPart;
        // NumberOfParts has the same range as ActualPart. Both are required inside Explicit.
        @XmlElement(name = "NumberOfParts", required = true)
        @XmlSchemaType(name = "positiveInteger")
        protected BigInteger numberOfParts;

        /**
         * Gets the value of the actualPart property.
         * 
         * @return
         *     possible object is
         *     {@link BigInteger }
         *     
         */
        public BigInteger getActualPart() {
            return actualPart;
        }

        /**
         * Sets the value of the actualPart property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigInteger }
         *     
         */
        public void setActualPart(BigInteger value) {
            this.actualPart = value;
        }

        /**
         * Gets the value of the numberOfParts property.
         * 
         * @return
         *     possible object is
         *     {@link BigInteger }
         *     
         */
        public BigInteger getNumberOfParts() {
            return numberOfParts;
        }

        /**
         * Sets the value of the numberOfParts property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigInteger }
         *     
         */
        public void setNumberOfParts(BigInteger value) {
            this.numberOfParts = value;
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
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="ExpectMoreParts" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}EmptyType" minOccurs="0"/>
     *         &lt;element name="LastPart" type="{http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer}EmptyType" minOccurs="0"/>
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
        "expectMoreParts",
        "lastPart"
    })
    public static class Implicit {

        // This is a presence flag. A non-null EmptyType writes an empty ExpectMoreParts element,
        // and null omits it.
        @XmlElement(name = "ExpectMoreParts")
        protected EmptyType expectMoreParts;
        // LastPart works the same way. The schema allows either flag, both or neither, and nothing
        // here ties them together.
        @XmlElement(name = "LastPart")
        protected EmptyType lastPart;

        /**
         * Gets the value of the expectMoreParts property.
         * 
         * @return
         *     possible object is
         *     {@link EmptyType }
         *     
         */
        public EmptyType getExpectMoreParts() {
            return expectMoreParts;
        }

        /**
         * Sets the value of the expectMoreParts property.
         * 
         * @param value
         *     allowed object is
         *     {@link EmptyType }
         *     
         */
        public void setExpectMoreParts(EmptyType value) {
            this.expectMoreParts = value;
        }

        /**
         * Gets the value of the lastPart property.
         * 
         * @return
         *     possible object is
         *     {@link EmptyType }
         *     
         */
        public EmptyType getLastPart() {
            return lastPart;
        }

        /**
         * Sets the value of the lastPart property.
         * 
         * @param value
         *     allowed object is
         *     {@link EmptyType }
         *     
         */
        public void setLastPart(EmptyType value) {
            this.lastPart = value;
        }

    }

}
