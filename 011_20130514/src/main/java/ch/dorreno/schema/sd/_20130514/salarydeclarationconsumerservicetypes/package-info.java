/**
 * Message elements of the 20130514 consumer service. The package holds only the ObjectFactory that
 * wsdl2java generates, and xjc writes no package-info for such a package, so the namespace is given here.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationConsumerServiceTypes", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservicetypes;
