/*
 * Holds an ordered list of text rows, each written as one element.
 */
package ch.dorreno.schema.sd._20200220.salarydeclaration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "EndingSalutationRowsType",
        propOrder = {"row"}
)
public class EndingSalutationRowsType implements Serializable {
    // No name is given, so JAXB uses the field name, giving lowercase row elements unlike the
    // capitalised element names elsewhere in this package.
    @XmlElement(
            required = true
    )
    protected List<String> row;

    public EndingSalutationRowsType() {
    }

    // Creates the list on first access and returns the live list; the order of this list is the
    // order in which rows are written out.
    public List<String> getRow() {
        if (this.row == null) {
            this.row = new ArrayList();
        }

        return this.row;
    }
}
