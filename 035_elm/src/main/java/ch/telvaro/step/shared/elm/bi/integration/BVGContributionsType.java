/*
 * JAXB-bound XML type grouping the BVG contribution data of one declaration. It holds the required
 * declaration, customer and contract identities, the ChangesConsideredUpTo date, and a list of
 * per-person BVGContributionPersonType entries, each with its own BVGContributionType list.
 */
package ch.telvaro.step.shared.elm.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BVGContributionsType", propOrder = {"declarationID", "customerIdentity", "contractIdentity", "changesConsideredUpTo", "contributionPersons"})
public class BVGContributionsType {
    // All three identities are held as text, so leading zeros and letters are kept.
    @XmlElement(name = "DeclarationID", required = true)
    protected String declarationID;
    @XmlElement(name = "CustomerIdentity", required = true)
    protected String customerIdentity;
    @XmlElement(name = "ContractIdentity", required = true)
    protected String contractIdentity;
    // Date-only, like ValidAsOf in BVGContributionType.
    @XmlElement(name = "ChangesConsideredUpTo", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar changesConsideredUpTo;
    // The persons list may be absent or empty in the XML; either way getContributionPersons
    // returns a non-null list.
    @XmlElement(name = "ContributionPersons")
    protected List<BVGContributionPersonType> contributionPersons;

    public BVGContributionsType() {
        super();
    }

    public String getDeclarationID() {
        return this.declarationID;
    }

    public void setDeclarationID(String value) {
        this.declarationID = value;
    }

    public String getCustomerIdentity() {
        return this.customerIdentity;
    }

    public void setCustomerIdentity(String value) {
        this.customerIdentity = value;
    }

    public String getContractIdentity() {
        return this.contractIdentity;
    }

    public void setContractIdentity(String value) {
        this.contractIdentity = value;
    }

    public XMLGregorianCalendar getChangesConsideredUpTo() {
        return this.changesConsideredUpTo;
    }

    public void setChangesConsideredUpTo(XMLGregorianCalendar value) {
        this.changesConsideredUpTo = value;
    }

    // Lazily creates the backing ArrayList and always hands out that same instance, so entries a
    // caller adds are the ones that get marshalled.
    public List<BVGContributionPersonType> getContributionPersons() {
        if (this.contributionPersons == null) {
            this.contributionPersons = new ArrayList<BVGContributionPersonType>();
        }

        return this.contributionPersons;
    }
}
