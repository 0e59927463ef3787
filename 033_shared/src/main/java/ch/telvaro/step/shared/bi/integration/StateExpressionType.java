package ch.telvaro.step.shared.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StateExpressionType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="StateExpressionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Id" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="Ordinal" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="InternalState" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="Expression" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Direction" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StateExpressionType", propOrder = {
        "id",
        "ordinal",
        "internalState",
        "expression",
        "direction"
})
public class StateExpressionType {

    // Id and Ordinal are boxed because they are optional, while InternalState and Direction are
    // primitives that default to 0 when missing.
    @XmlElement(name = "Id")
    protected Integer id;
    @XmlElement(name = "Ordinal")
    protected Integer ordinal;
    @XmlElement(name = "InternalState")
    protected int internalState;
    // Required, but nothing here checks it, so a null expression is marshalled as an absent
    // element.
    @XmlElement(name = "Expression", required = true)
    protected String expression;
    // The meaning of the direction values is not defined in this class; any int passes.
    @XmlElement(name = "Direction")
    protected int direction;

    /**
     * Gets the value of the id property.
     *
     * @return possible object is
     *         {@link Integer }
     *
     */
    public Integer getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is
     *              {@link Integer }
     *
     */
    public void setId(Integer value) {
        this.id = value;
    }

    /**
     * Gets the value of the ordinal property.
     *
     * @return possible object is
     *         {@link Integer }
     *
     */
    public Integer getOrdinal() {
        return ordinal;
    }

    /**
     * Sets the value of the ordinal property.
     *
     * @param value allowed object is
     *              {@link Integer }
     *
     */
    public void setOrdinal(Integer value) {
        this.ordinal = value;
    }

    /**
     * Gets the value of the internalState property.
     *
     */
    public int getInternalState() {
        return internalState;
    }

    /**
     * Sets the value of the internalState property.
     *
     */
    public void setInternalState(int value) {
        this.internalState = value;
    }

    /**
     * Gets the value of the expression property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getExpression() {
        return expression;
    }

    /**
     * Sets the value of the expression property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setExpression(String value) {
        this.expression = value;
    }

    /**
     * Gets the value of the direction property.
     *
     */
    public int getDirection() {
        return direction;
    }

    /**
     * Sets the value of the direction property.
     *
     */
    public void setDirection(int value) {
        this.direction = value;
    }

}
