/*
 * JAXB binding for the SubstitutionMapping element that Envelope may carry: two string fields,
 * each mapped by field access to a required child element.
 */
package ch.telvaro.step.shared.smc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubstitutionMappingType",
        propOrder = {"mappedPredecessorDistributorRequestID", "mappedPredecessorConsumerResponseID"})
public class SubstitutionMappingType {

   // Both fields start null; required is not checked when marshalling, so a null ID is simply left
   // out of the output.
   @XmlElement(name = "MappedPredecessorDistributorRequestID", required = true)
   protected String mappedPredecessorDistributorRequestID;
   @XmlElement(name = "MappedPredecessorConsumerResponseID", required = true)
   protected String mappedPredecessorConsumerResponseID;

   public String getMappedPredecessorDistributorRequestID() {
      return mappedPredecessorDistributorRequestID;
   }

   public void setMappedPredecessorDistributorRequestID(String value) {
      this.mappedPredecessorDistributorRequestID = value;
   }

   public String getMappedPredecessorConsumerResponseID() {
      return mappedPredecessorConsumerResponseID;
   }

   public void setMappedPredecessorConsumerResponseID(String value) {
      this.mappedPredecessorConsumerResponseID = value;
   }
}
