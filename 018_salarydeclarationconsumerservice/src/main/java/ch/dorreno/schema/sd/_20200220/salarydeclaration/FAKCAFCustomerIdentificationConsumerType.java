/*
 * Binds the schema type FAK-CAF-CustomerIdentificationConsumerType with no fields of its own, so
 * it carries only what FAKCAFCustomerIdentificationBaseType defines.
 */
package ch.dorreno.schema.sd._20200220.salarydeclaration;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "FAK-CAF-CustomerIdentificationConsumerType"
)
public class FAKCAFCustomerIdentificationConsumerType extends FAKCAFCustomerIdentificationBaseType implements Serializable {
    public FAKCAFCustomerIdentificationConsumerType() {
    }
}
