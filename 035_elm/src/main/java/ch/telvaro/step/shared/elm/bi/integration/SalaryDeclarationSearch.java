package ch.telvaro.step.shared.elm.bi.integration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Search parameters for search via web service
 * 
 * <p>Java class for SalaryDeclarationSearch complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalaryDeclarationSearch", propOrder = {
        "domain",
        "afterTs",
        "beforeTs",
        "testcase",
        "state",
        "internalstate",
        "ilike"
})
public class SalaryDeclarationSearch {

    // Without a name attribute the XML element names are the field names in lower camel case,
    // unlike the capitalised names in the other types; renaming a field changes the wire format.
    @XmlElement(required = true)
    protected String domain;
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar afterTs;
    // Together with afterTs this marks the search time window; both are required in the schema,
    // but nothing here checks that afterTs comes before beforeTs.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar beforeTs;
    // The boxed filters are optional: null means the element is absent, so that criterion is not
    // sent.
    protected Boolean testcase;
    protected Integer state;
    protected Integer internalstate;
    protected List<Ilike> ilike;

    /**
     * Salary declaration domain
     */
    public String getDomain() {
        return domain;
    }

    public void setDomain(String value) {
        this.domain = value;
    }

    public XMLGregorianCalendar getAfterTs() {
        return afterTs;
    }

    public void setAfterTs(XMLGregorianCalendar value) {
        this.afterTs = value;
    }

    public XMLGregorianCalendar getBeforeTs() {
        return beforeTs;
    }

    public void setBeforeTs(XMLGregorianCalendar value) {
        this.beforeTs = value;
    }

    // The "is" prefix on a boxed Boolean is not a JavaBeans getter, so bean tools may not see this
    // property; JAXB is unaffected because it binds through the field.
    public Boolean isTestcase() {
        return testcase;
    }

    public void setTestcase(Boolean value) {
        this.testcase = value;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer value) {
        this.state = value;
    }

    public Integer getInternalstate() {
        return internalstate;
    }

    public void setInternalstate(Integer value) {
        this.internalstate = value;
    }

    /**
     * Gets the value of the ilike property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIlike().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Ilike }
     */
    public List<Ilike> getIlike() {
        // Never null after this call; an empty list means no attribute filters are sent.
        if (ilike == null) {
            ilike = new ArrayList<>();
        }
        return this.ilike;
    }

    /**
     * Attribute and value pair used as a search filter
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "attribute",
            "value"
    })
    public static class Ilike {

        // Attribute and value are both required, so every filter entry must carry a pair.
        @XmlElement(required = true)
        protected String attribute;
        @XmlElement(required = true)
        protected String value;

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String value) {
            this.attribute = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

}
