package ch.telvaro.step.shared.elm.bi.integration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"salaryDeclarationIntegration", "accessInformation"})
@XmlRootElement(name = "Completion", namespace = "http://www.telvaro.ch/step/elm")
public class Completion {

    // This is the only required child. Even so, JAXB does not reject a null value on marshal by
    // default, so callers must set it.
    @XmlElement(name = "SalaryDeclarationIntegration", namespace = "http://www.telvaro.ch/step/elm", required = true)
    protected SalaryDeclarationIntegration salaryDeclarationIntegration;
    // The access information is optional and may be null.
    @XmlElement(name = "AccessInformation", namespace = "http://www.telvaro.ch/step/elm")
    protected AccessInformationType accessInformation;

    /**
     * Gets the value of the salaryDeclarationIntegration property.
     *
     * @return possible object is
     * {@link SalaryDeclarationIntegration }
     */
    public SalaryDeclarationIntegration getSalaryDeclarationIntegration() {
        return salaryDeclarationIntegration;
    }

    /**
     * Sets the value of the salaryDeclarationIntegration property.
     *
     * @param value allowed object is
     *              {@link SalaryDeclarationIntegration }
     */
    public void setSalaryDeclarationIntegration(SalaryDeclarationIntegration value) {
        this.salaryDeclarationIntegration = value;
    }

    /**
     * Gets the value of the accessInformation property.
     *
     * @return possible object is
     * {@link AccessInformationType }
     */
    public AccessInformationType getAccessInformation() {
        return accessInformation;
    }

    /**
     * Sets the value of the accessInformation property.
     *
     * @param value allowed object is
     *              {@link AccessInformationType }
     */
    public void setAccessInformation(AccessInformationType value) {
        this.accessInformation = value;
    }

}
