/*
 * Holds two optional expense parts, a TravelFoodAccommodation amount and an Other entry of
 * SortSumOptionalType, written in that order. The amount goes through
 * ch.dorreno.schema.common._20200220.common.Adapter1 to convert between decimal text and
 * BigDecimal.
 */
package ch.dorreno.schema.sd._20200220.salarydeclaration;

import ch.dorreno.schema.common._20200220.common.Adapter1;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "EffectiveType",
        propOrder = {"travelFoodAccommodation", "other"}
)
public class EffectiveType implements Serializable {
    @XmlElement(name = "TravelFoodAccommodation", type = String.class)
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal travelFoodAccommodation;
    // Other is a nested object without an adapter. It is left out of the output when null, and it
    // stays null after unmarshalling a document that lacks it, so callers must check it before
    // use.
    @XmlElement(name = "Other")
    protected SortSumOptionalType other;

    public EffectiveType() {
    }

    public BigDecimal getTravelFoodAccommodation() {
        return this.travelFoodAccommodation;
    }

    public void setTravelFoodAccommodation(BigDecimal value) {
        this.travelFoodAccommodation = value;
    }

    public SortSumOptionalType getOther() {
        return this.other;
    }

    public void setOther(SortSumOptionalType value) {
        this.other = value;
    }
}
