/*
 * JAXB registry with one no-argument factory method for each of four types in this package; each
 * returns a new, empty instance.
 */
package ch.telvaro.step.shared.smc;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
   public Envelope createEnvelope() {
      return new Envelope();
   }

   public EmptyType createEmptyType() {
      return new EmptyType();
   }

   public SubstitutionMappingType createSubstitutionMappingType() {
      return new SubstitutionMappingType();
   }

   public FilesType createFilesType() {
      return new FilesType();
   }
}
