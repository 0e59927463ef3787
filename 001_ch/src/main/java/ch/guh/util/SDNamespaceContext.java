/*
 * Resolves the prefixes ct, sd, sdc, sdst, sdcc, sdcst and soap to schema URIs and maps those URIs
 * back to prefixes. Both ct and sdc name the container schema. Unknown prefixes yield an empty
 * string, and unknown URIs yield a null prefix. XmlDocument uses the versioned overload to probe a
 * document for each Version.
 */
package ch.guh.util;

import java.util.Iterator;

import javax.xml.namespace.NamespaceContext;

/**
 * Maps prefixes to Dorreno schema namespaces. The NamespaceContext methods are fixed to version
 * 20130514, while the two-argument overload builds the URI for any Version.
 */
public class SDNamespaceContext implements NamespaceContext {

    /**
     * URI stem to which the versioned getNamespaceURI appends the version segment and the schema
     * name.
     */
    private static final String NS_BASE = "http://www.dorreno.ch/schema/sd/";

    protected static final String NS_SD = "http://www.dorreno.ch/schema/sd/" + Constants.VERSION20130514
            + "/SalaryDeclaration";
    protected static final String NS_SDC = "http://www.dorreno.ch/schema/sd/" + Constants.VERSION20130514
            + "/SalaryDeclarationContainer";
    protected static final String NS_SDST = "http://www.dorreno.ch/schema/sd/" + Constants.VERSION20130514
            + "/SalaryDeclarationServiceTypes";
    protected static final String NS_SDCC = "http://www.dorreno.ch/schema/sd/" + Constants.VERSION20130514
            + "/SalaryDeclarationConsumerContainer";
    protected static final String NS_SDCST = "http://www.dorreno.ch/schema/sd/" + Constants.VERSION20130514
            + "/SalaryDeclarationConsumerServiceTypes";

    protected static final String NS_SOAPENV = "http://schemas.xmlsoap.org/soap/envelope/";


    @Override
    public String getNamespaceURI(String praefix) {
        // Prefixes are compared case-sensitively; null or unrecognized prefixes fall through every
        // branch to the empty string.
        if ("ct".equals(praefix)) {
            return NS_SDC;
        } else if ("sd".equals(praefix)) {
            return NS_SD;
        } else if (Constants.NS_SDC_PRAEFIX.equals(praefix)) {
            return NS_SDC;
        } else if ("sdst".equals(praefix)) {
            return NS_SDST;
        } else if ("sdcc".equals(praefix)) {
            return NS_SDCC;
        } else if ("sdcst".equals(praefix)) {
            return NS_SDCST;
        } else if ("soap".equals(praefix)) {
            return NS_SOAPENV;
        }
        return "";
    }

    public String getNamespaceURI(String praefix, Version version) {
        if ("ct".equals(praefix)) {
            return NS_BASE + Version.valueOf(version) + "/SalaryDeclarationContainer";
        } else if ("sd".equals(praefix)) {
            return NS_BASE + Version.valueOf(version) + "/SalaryDeclaration";
        } else if (Constants.NS_SDC_PRAEFIX.equals(praefix)) {
            return NS_BASE + Version.valueOf(version) + "/SalaryDeclarationContainer";
        } else if ("sdst".equals(praefix)) {
            return NS_BASE + Version.valueOf(version) + "/SalaryDeclarationServiceTypes";
        } else if ("sdcc".equals(praefix)) {
            return NS_BASE + Version.valueOf(version) + "/SalaryDeclarationConsumerContainer";
        } else if ("sdcst".equals(praefix)) {
            return NS_BASE + Version.valueOf(version) + "/SalaryDeclarationConsumerServiceTypes";
        } else if ("soap".equals(praefix)) {
            return NS_SOAPENV;
        }
        return "";
    }

    @Override
    public String getPrefix(String namespaceURI) {
        // The container URI matches the first branch, so the reverse lookup returns ct for it;
        // only the 20130514 URIs and the SOAP envelope are recognized, and any other URI gives
        // null.
        if (NS_SDC.equals(namespaceURI)) {
            return "ct";
        } else if (NS_SD.equals(namespaceURI)) {
            return "sd";
        } else if (NS_SDC.equals(namespaceURI)) {
            return "sdc";
        } else if (NS_SDST.equals(namespaceURI)) {
            return "sdst";
        } else if (NS_SDCC.equals(namespaceURI)) {
            return "sdcc";
        } else if (NS_SDCST.equals(namespaceURI)) {
            return "sdcst";
        } else if (NS_SOAPENV.equals(namespaceURI)) {
            return "soap";
        }
        return null;
    }

    @Override
    public Iterator getPrefixes(String val) {
        return null;
    }
}
