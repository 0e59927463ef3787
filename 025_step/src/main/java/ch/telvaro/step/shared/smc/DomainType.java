/*
 * Maps the four allowed Domain codes to constants; value and fromValue use the constant name as
 * the XML text, and fromValue throws on an unknown name.
 */
package ch.telvaro.step.shared.smc;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DomainType")
@XmlEnum
public enum DomainType {
   TAC,
   TAS,
   TAX,
   TUC;

   public String value() {
      return name();
   }

   public static DomainType fromValue(String v) {
      return valueOf(v);
   }
}
