/*
 * Holds three JAXB contexts, one per generated schema package, built once when the class is first
 * used and then shared read-only through public static fields.
 */
package ch.guh.jaxb;

import javax.xml.bind.JAXBContext;

public class JaxbContexts {

    public static final JAXBContext JAXB_CONTEXT_SD_20130514;
    public static final JAXBContext JAXB_CONTEXT_SDC_20130514;
    public static final JAXBContext JAXB_CONTEXT_SDST_20130514;

    static {
        try {
            JAXB_CONTEXT_SD_20130514 = JAXBContext.newInstance("ch.dorreno.schema.sd._20130514.salarydeclaration");
            JAXB_CONTEXT_SDC_20130514 = JAXBContext.newInstance("ch.dorreno.schema.sd._20130514.salarydeclarationcontainer");
            JAXB_CONTEXT_SDST_20130514 = JAXBContext.newInstance("ch.dorreno.schema.sd._20130514.salarydeclarationservicetypes");
        } catch (Exception e) {
            // Any failure here aborts class initialization; the first access then fails with
            // ExceptionInInitializerError, and later accesses fail with NoClassDefFoundError.
            throw new RuntimeException("Initialization of JAXB_CONTEXTs failed!", e);
        }
    }

}
