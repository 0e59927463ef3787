package ch.telvaro.step.shared.elm.bi.integration;

import ch.telvaro.step.shared.bi.integration.EmptyType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Data object for salary declaration process state
 *
 * <p>Java class for SalaryDeclarationProcess complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalaryDeclarationProcess", propOrder = {
        "internalStates",
        "backendStates",
        "credentials",
        "receipt",
        "exportedDate",
        "latestGetResultDate"
})
public class SalaryDeclarationProcess {

    // Both state lists use the fully qualified shared InternalStateType, which is a different
    // class from the InternalStateType in this package used by SalaryDeclarationInternal.
    @XmlElement(name = "InternalStates")
    protected List<ch.telvaro.step.shared.bi.integration.InternalStateType> internalStates;
    @XmlElement(name = "BackendStates")
    protected List<ch.telvaro.step.shared.bi.integration.InternalStateType> backendStates;
    @XmlElement(name = "Credentials")
    protected AccessInformationType credentials;
    // An empty marker element: presence (non-null) carries the meaning, and the value has no
    // content.
    @XmlElement(name = "Receipt")
    protected EmptyType receipt;
    @XmlElement(name = "ExportedDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar exportedDate;
    @XmlElement(name = "LatestGetResultDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar latestGetResultDate;

    /**
     * Gets the value of the internalStates property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInternalStates().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link ch.telvaro.step.shared.bi.integration.InternalStateType }
     */
    public List<ch.telvaro.step.shared.bi.integration.InternalStateType> getInternalStates() {
        // Lazy creation as elsewhere: never null, and callers must add to this live list because
        // there is no setter.
        if (internalStates == null) {
            internalStates = new ArrayList<>();
        }
        return this.internalStates;
    }

    /**
     * Gets the value of the backendStates property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBackendStates().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link ch.telvaro.step.shared.bi.integration.InternalStateType }
     */
    public List<ch.telvaro.step.shared.bi.integration.InternalStateType> getBackendStates() {
        // Same lazy rule: never null, and calling it creates the list.
        if (backendStates == null) {
            backendStates = new ArrayList<>();
        }
        return this.backendStates;
    }

    /**
     * Gets the value of the credentials property.
     *
     * @return possible object is
     * {@link AccessInformationType }
     */
    public AccessInformationType getCredentials() {
        return credentials;
    }

    public void setCredentials(AccessInformationType value) {
        this.credentials = value;
    }

    /**
     * Gets the value of the receipt property.
     *
     * @return possible object is
     * {@link EmptyType }
     */
    public EmptyType getReceipt() {
        return receipt;
    }

    public void setReceipt(EmptyType value) {
        this.receipt = value;
    }

    /**
     * Gets the value of the exportedDate property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getExportedDate() {
        return exportedDate;
    }

    public void setExportedDate(XMLGregorianCalendar value) {
        this.exportedDate = value;
    }

    /**
     * Gets the value of the latestGetResultDate property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getLatestGetResultDate() {
        return latestGetResultDate;
    }

    public void setLatestGetResultDate(XMLGregorianCalendar value) {
        this.latestGetResultDate = value;
    }
}
