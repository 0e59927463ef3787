/*
 * Groups two required statistic values into one element: the company working time and the pay
 * agreement. Field access means JAXB reads the fields directly, and propOrder writes
 * CompanyWorkingTime before PayAgreement.
 */
package ch.dorreno.schema.sd._20051002.salarydeclaration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatisticType", propOrder = { "companyWorkingTime", "payAgreement" })
public class StatisticType {

    @XmlElement(name = "CompanyWorkingTime", required = true)
    protected CompanyWorkingTimeType companyWorkingTime;

    // Declared as NMTOKEN in the schema, so its XML form is a single token with no spaces.
    @XmlElement(name = "PayAgreement", required = true)
    @XmlSchemaType(name = "NMTOKEN")
    protected PayAgreementType payAgreement;

    public CompanyWorkingTimeType getCompanyWorkingTime() {
        return companyWorkingTime;
    }

    public void setCompanyWorkingTime(CompanyWorkingTimeType value) {
        this.companyWorkingTime = value;
    }

    public PayAgreementType getPayAgreement() {
        return payAgreement;
    }

    public void setPayAgreement(PayAgreementType value) {
        this.payAgreement = value;
    }

}
