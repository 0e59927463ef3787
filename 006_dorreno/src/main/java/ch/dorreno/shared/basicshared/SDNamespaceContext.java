/*
 * Maps the standard's short prefixes to versioned namespace URIs and back. A URI is the fixed
 * base, the version value, a slash and a schema name. The SOAP envelope prefix is the same for
 * every version. Both directions use the private prefix-to-name table.
 */
package ch.dorreno.shared.basicshared;

import javax.xml.namespace.NamespaceContext;

/**
 * Base of the per-version namespace contexts: resolves the standard's prefixes for a given version.
 */
public abstract class SDNamespaceContext implements NamespaceContext {

	private static final String NS_BASE = "http://www.dorreno.ch/schema/sd/";

	private static final String NS_SOAPENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public String getNamespaceURI(String prefix, Version version) {
		if ("soap".equals(prefix)) {
			return NS_SOAPENV;
		}
		String name = localName(prefix);
		if (name == null) {
			// An unknown prefix yields the empty string, not null.
			return "";
		}
		// For "sd" and version value 20130514 this gives the base followed by
		// 20130514/SalaryDeclaration.
		return NS_BASE + version.value() + "/" + name;
	}

	@Override
	public String getPrefix(String namespaceURI) {
		if (NS_SOAPENV.equals(namespaceURI)) {
			return "soap";
		}
		if (namespaceURI == null || !namespaceURI.startsWith(NS_BASE)) {
			return null;
		}
		// Only the text after the last slash is compared, so the version segment is ignored. "sdc"
		// is not in the loop, so the container URI maps back to "ct".
		String name = namespaceURI.substring(namespaceURI.lastIndexOf('/') + 1);
		for (String prefix : new String[] { "sd", "ct", "sdst", "sdcc", "sdcst" }) {
			if (name.equals(localName(prefix))) {
				return prefix;
			}
		}
		return null;
	}

	private static String localName(String prefix) {
		if ("sd".equals(prefix)) {
			return "SalaryDeclaration";
		} else if ("ct".equals(prefix) || "sdc".equals(prefix)) {
			return "SalaryDeclarationContainer";
		} else if ("sdst".equals(prefix)) {
			return "SalaryDeclarationServiceTypes";
		} else if ("sdcc".equals(prefix)) {
			return "SalaryDeclarationConsumerContainer";
		} else if ("sdcst".equals(prefix)) {
			return "SalaryDeclarationConsumerServiceTypes";
		}
		return null;
	}
}
