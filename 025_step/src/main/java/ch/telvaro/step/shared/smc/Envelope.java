/*
 * JAXB binding for the root element envelope: each protected field maps to one child element named
 * in its XmlElement annotation, written in the order propOrder lists. Field access means JAXB
 * reads and writes the fields directly, so the getter and setter names, such as getHRRCName, play
 * no part in the mapping. Optional parts are held as null fields, which the marshaller leaves out.
 */
package ch.telvaro.step.shared.smc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"declarationID", "distributorRequestID", "hrrcName", "uidbfs", "cantonID", "transmissionDate", "testCase", "substitutionMapping", "domain", "elmVersion", "originalVersion", "resultIdentifier", "splittet", "files"})
@XmlRootElement(name = "envelope")
public class Envelope {

   // required only marks the element mandatory in the schema JAXB derives; marshalling a null
   // field still omits it unless a schema is set on the marshaller.
   @XmlElement(name = "DeclarationID", required = true)
   protected String declarationID;
   @XmlElement(name = "DistributorRequestID", required = true)
   protected String distributorRequestID;
   @XmlElement(name = "HR-RC-Name", required = true)
   protected String hrrcName;
   // On unmarshal the adapter trims leading and trailing whitespace and collapses inner runs to
   // one space; values being marshalled pass through unchanged.
   @XmlElement(name = "UID-BFS")
   @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
   @XmlSchemaType(name = "NMTOKEN")
   protected String uidbfs;
   @XmlElement(name = "CantonID", required = true)
   @XmlSchemaType(name = "NMTOKEN")
   protected CantonType cantonID;
   @XmlElement(name = "TransmissionDate", required = true)
   @XmlSchemaType(name = "dateTime")
   protected XMLGregorianCalendar transmissionDate;
   // Presence flag: a non-null EmptyType is written as an empty TestCase element and null omits
   // it; Splittet below works the same way.
   @XmlElement(name = "TestCase")
   protected EmptyType testCase;
   // Optional; when set, both of its child IDs are required by SubstitutionMappingType.
   @XmlElement(name = "SubstitutionMapping")
   protected SubstitutionMappingType substitutionMapping;
   // Written as the enum constant name, for example TAX.
   @XmlElement(name = "Domain", required = true)
   @XmlSchemaType(name = "NMTOKEN")
   protected DomainType domain;
   @XmlElement(name = "ELMVersion", required = true)
   protected String elmVersion;
   @XmlElement(name = "OriginalVersion")
   protected String originalVersion;
   @XmlElement(name = "ResultIdentifier", required = true)
   protected String resultIdentifier;
   @XmlElement(name = "Splittet")
   protected EmptyType splittet;
   @XmlElement(name = "Files", required = true)
   protected FilesType files;

   public String getDeclarationID() {
      return declarationID;
   }

   public void setDeclarationID(String value) {
      this.declarationID = value;
   }

   public String getDistributorRequestID() {
      return distributorRequestID;
   }

   public void setDistributorRequestID(String value) {
      this.distributorRequestID = value;
   }

   public String getHRRCName() {
      return hrrcName;
   }

   public void setHRRCName(String value) {
      this.hrrcName = value;
   }

   public String getUIDBFS() {
      return uidbfs;
   }

   public void setUIDBFS(String value) {
      this.uidbfs = value;
   }

   public CantonType getCantonID() {
      return cantonID;
   }

   public void setCantonID(CantonType value) {
      this.cantonID = value;
   }

   public XMLGregorianCalendar getTransmissionDate() {
      return transmissionDate;
   }

   public void setTransmissionDate(XMLGregorianCalendar value) {
      this.transmissionDate = value;
   }

   public EmptyType getTestCase() {
      return testCase;
   }

   public void setTestCase(EmptyType value) {
      this.testCase = value;
   }

   public SubstitutionMappingType getSubstitutionMapping() {
      return substitutionMapping;
   }

   public void setSubstitutionMapping(SubstitutionMappingType value) {
      this.substitutionMapping = value;
   }

   public DomainType getDomain() {
      return domain;
   }

   public void setDomain(DomainType value) {
      this.domain = value;
   }

   public String getELMVersion() {
      return elmVersion;
   }

   public void setELMVersion(String value) {
      this.elmVersion = value;
   }

   public String getOriginalVersion() {
      return originalVersion;
   }

   public void setOriginalVersion(String value) {
      this.originalVersion = value;
   }

   public String getResultIdentifier() {
      return resultIdentifier;
   }

   public void setResultIdentifier(String value) {
      this.resultIdentifier = value;
   }

   public EmptyType getSplittet() {
      return splittet;
   }

   public void setSplittet(EmptyType value) {
      this.splittet = value;
   }

   public FilesType getFiles() {
      return files;
   }

   public void setFiles(FilesType value) {
      this.files = value;
   }
}
