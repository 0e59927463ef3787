package ch.dorreno.schema.sd._20090803.addressees;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ch.dorreno.schema.sd._20090803.addressees package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * This namespace must match the one in package-info. Otherwise the root element and its
     * qualified child elements end up in different namespaces.
     */
    private final static QName _Addressees_QNAME = new QName("http://www.dorreno.ch/schema/sd/20090803/Addressees", "Addressees");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ch.dorreno.schema.sd._20090803.addressees
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link AddresseesType }
     * 
     */
    public AddresseesType createAddresseesType() {
        return new AddresseesType();
    }

    /**
     * Create an instance of {@link InstitutionType }
     * 
     */
    public InstitutionType createInstitutionType() {
        return new InstitutionType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddresseesType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dorreno.ch/schema/sd/20090803/Addressees", name = "Addressees")
    public JAXBElement<AddresseesType> createAddressees(AddresseesType value) {
        // AddresseesType has no XmlRootElement, so this wrapper must be passed to a Marshaller to
        // write a document. The null scope marks Addressees as a global element declaration.
        return new JAXBElement<AddresseesType>(_Addressees_QNAME, AddresseesType.class, null, value);
    }

}
